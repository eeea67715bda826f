package com.briterix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briterix.mymodid.MyMod;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {

    @Test
    void preInitRegistersTheHandlersAndLogsTheVersion() throws Exception {
        assertTrue(startOutput.contains("[mymodid]: I am MyMod + at version 1.0.0"), startOutput);
        for (Class<?> type : new Class<?>[] {EventHandlers.class, ResetMissionsHandler.class, MyMod.class, GuiEventHandler.class}) {
            assertNotNull(registered(type), type.getName());
        }
    }

    @Test
    void customTickerSilencesTheGameMusicAndPlaysTheModsTracks() throws Exception {
        Field ticker = Minecraft.class.getDeclaredField("musicTicker");
        ticker.setAccessible(true);
        assertTrue(ticker.get(client.mc) instanceof CustomMusicHandler.CustomMusicTicker);

        String first = run("tick");
        assertFalse(first.contains("minecraft:music.game"), first);
        assertTrue(first.matches("(?s).*Playing mymodid:music\\.custom_music2? \\(assets/mymodid/sounds/custom_music2?\\.ogg\\).*"), first);
        assertEquals(0, count(run("tick 2999"), "[Sound]"));
        // The next track starts within the longest delay (8999 ticks); a third starts in the same
        // window only when the two delays drawn add up to 8999 ticks or less.
        int plays = count(run("tick 6000"), "[Sound] Playing mymodid:");
        assertTrue(plays == 1 || plays == 2, "plays: " + plays);

        List<String> names = new ArrayList<>();
        for (SoundEvent event : ForgeRegistries.SOUND_EVENTS) {
            names.add(event.getSoundName().toString());
        }
        assertEquals(Arrays.asList("mymodid:music.custom_music", "mymodid:music.custom_music2"), names);
    }

    @Test
    void jeiHandsThePluginItsRegistryAndRuntime() {
        assertNotNull(MyModJEIPlugin.getModRegistry());
        assertNotNull(MyModJEIPlugin.getJeiRuntime());
    }
}
