/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.resources;

/** Translation; the stand-in has no language files, so a key stands for itself, as the game shows a missing one. */
public class I18n {
    public static String func_135052_a(String key, Object... args) {
        return key;
    }
}
