/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.gui;

/** Draws textured rectangles; the stand-in has no window, so nothing shows. */
public class Gui {
    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
    }

    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
    }
}
