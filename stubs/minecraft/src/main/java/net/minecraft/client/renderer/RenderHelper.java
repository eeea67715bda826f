/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.renderer;

/** Lighting for drawing; nothing to light without a window. */
public class RenderHelper {
    public static void func_74519_b() {
    }

    public static void func_74518_a() {
    }
}
