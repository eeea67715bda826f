/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.gui;

/** The Multiplayer menu. */
public class GuiMultiplayer extends GuiScreen {
    public GuiMultiplayer(GuiScreen parent) {
    }
}
