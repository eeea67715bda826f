/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.gui;

import standin.client.Frame;

public class FontRenderer {
    /** Draws a string; returns where it ends, at 6 pixels a character. */
    public int func_78276_b(String text, int x, int y, int color) {
        Frame.text(text, x, y);
        return x + 6 * text.length();
    }
}
