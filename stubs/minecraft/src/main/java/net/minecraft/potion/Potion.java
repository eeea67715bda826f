/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;

public class Potion {
    private static final Map<String, Potion> BY_NAME = new LinkedHashMap<>();
    private final String name;
    private final int iconIndex;

    private Potion(String name, int iconIndex) {
        this.name = name;
        this.iconIndex = iconIndex;
    }

    /** The effect of that name; the stand-in makes one for any name, its icon next in the sheet. */
    public static Potion get(String name) {
        return BY_NAME.computeIfAbsent(name, n -> new Potion("effect." + n, BY_NAME.size()));
    }

    /** Its translation key. */
    public String func_76393_a() {
        return name;
    }

    public boolean func_76400_d() {
        return true;
    }

    public int func_76392_e() {
        return iconIndex;
    }

    /** The time left, m:ss, the ticks scaled by factor. */
    public static String func_188410_a(PotionEffect effect, float factor) {
        int seconds = (int) (effect.getDuration() * factor) / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
