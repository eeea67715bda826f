/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;

/** The game's creative inventory. */
public class GuiContainerCreative extends GuiContainer {
    public GuiContainerCreative(EntityPlayer player) {
        super(player.field_71069_bz);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }
}
