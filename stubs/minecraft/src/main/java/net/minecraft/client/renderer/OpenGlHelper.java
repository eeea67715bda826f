/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.renderer;

public class OpenGlHelper {
    /** The light-map texture unit. */
    public static int field_77476_b = 33985;
    /** The default texture unit. */
    public static int field_77478_a = 33984;
}
