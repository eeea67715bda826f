/*
 * Plays one of two registered music tracks at random on the client, then waits 3000 to 8999 client
 * ticks before the next one. onTick counts ticks down in the END phase only, so each client tick
 * counts once, and it resets the countdown after each track. registerSounds adds both sound events
 * to the registry. CustomMusicTicker is a music ticker whose per-tick method does nothing.
 */
package com.briterix;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber
public class CustomMusicHandler {

    private static final Random RANDOM = new Random();
    /**
     * Starts at 0, so the first END tick plays a track at once.
     */
    private static int ticksUntilNextMusic;

    private static final SoundEvent[] CUSTOM_MUSICS = {
            new SoundEvent(new ResourceLocation("mymodid", "music.custom_music"))
                    .setRegistryName("music.custom_music"),
            new SoundEvent(new ResourceLocation("mymodid", "music.custom_music2"))
                    .setRegistryName("music.custom_music2")
    };

    @SubscribeEvent
    public static void onTick(TickEvent.ClientTickEvent event) {
        // The pre-decrement runs only in the END phase, and short-circuiting skips it in the other
        // phase.
        if (event.phase == TickEvent.Phase.END && --ticksUntilNextMusic <= 0) {
            playCustomMusic();
            ticksUntilNextMusic = getRandomMusicDelay();
        }
    }

    private static void playCustomMusic() {
        // nextInt(length) picks index 0 or 1 with equal chance, so one track can play twice in a
        // row.
        SoundEvent customMusic = CUSTOM_MUSICS[RANDOM.nextInt(CUSTOM_MUSICS.length)];
        if (customMusic != null) {
            Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_184370_a(customMusic));
        }
    }

    private static int getRandomMusicDelay() {
        // nextInt(6000) returns 0 to 5999, so the next wait is 3000 to 8999 ticks.
        return 3000 + RANDOM.nextInt(6000);
    }

    @SubscribeEvent
    public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
        IForgeRegistry<SoundEvent> registry = event.getRegistry();
        for (SoundEvent customMusic : CUSTOM_MUSICS) {
            registry.register(customMusic);
        }
    }

    /**
     * Its empty override means no music is started or stopped on that tick.
     */
    public static class CustomMusicTicker extends MusicTicker {

        public CustomMusicTicker(Minecraft mc) {
            super(mc);
        }

        @Override
        public void func_73660_a() {
        }
    }
}
