/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.potion;

public class PotionEffect {
    private final Potion potion;
    private int duration;

    public PotionEffect(Potion potion, int durationTicks) {
        this.potion = potion;
        this.duration = durationTicks;
    }

    public Potion func_188419_a() {
        return potion;
    }

    public int getDuration() {
        return duration;
    }

    /** One tick less; false once it has run out. */
    public boolean tick() {
        return --duration > 0;
    }
}
