/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.audio;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/** The game's own music: a track at the first tick, then every 12000 ticks. */
public class MusicTicker {
    private final Minecraft mc;
    private int ticksUntilMusic;

    public MusicTicker(Minecraft mc) {
        this.mc = mc;
    }

    /** One client tick. */
    public void func_73660_a() {
        if (--ticksUntilMusic <= 0) {
            mc.func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation("minecraft", "music.game")));
            ticksUntilMusic = 12000;
        }
    }
}
