package com.briterix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class ScreensTest extends GameTest {

    @Test
    void keyEOpensTheInventoryAndCtrlORunsLaterOnTheClientThread() throws Exception {
        assertTrue(run("key E").contains("opened com.briterix.CustomInventoryGui"));
        Thread.sleep(3300);
        assertEquals(Keyboard.KEY_E, Keyboard.getEventKey());
        assertTrue(run("tick").matches("(?s).*ran \\d+ scheduled task\\(s\\); last key event: LCONTROL up.*"));
        assertFalse(Keyboard.isKeyDown(Keyboard.KEY_O));

        run("key ESCAPE", "open multiplayer", "key E");
        assertEquals("net.minecraft.client.gui.GuiMultiplayer", screenName());
    }

    @Test
    void inventoryButtonsSendTheirCommands() throws Exception {
        String[] commands = {"/oxygenc shop", "/oxygenc market", "/oxygenc mail", "/oxygenc dailyrewards", "/craft", "/ec", "/kit", "/warp"};
        for (int id = 1; id <= commands.length; id++) {
            if (screenName() == null) {
                run("key E");
            }
            assertTrue(run("button " + id).contains("Player sends to server: " + commands[id - 1]), "button " + id);
            assertEquals(id > 4, screenName() != null, "button " + id + " leaves the screen open");
        }
    }

    @Test
    void storeClanAndCreativeButtons() throws Exception {
        run("key E");
        assertFalse(client.describe().contains("button 11 "));
        assertTrue(run("button 10").contains("HeadlessException"));
        assertEquals("com.briterix.CustomInventoryGui", screenName());
        run("button 9");
        assertEquals("com.briterix.ClanGui", screenName());

        run("key ESCAPE", "creative on", "key E", "button 11");
        assertEquals("net.minecraft.client.gui.inventory.GuiContainerCreative", screenName());
    }

    @Test
    void inventoryShowsTooltipsAndActiveEffects() throws Exception {
        run("effect speed 30", "key E", "move 82 75");
        String screen = client.describe();
        assertTrue(screen.contains("tooltip [Admin Shop] at 82,75"), screen);
        assertTrue(screen.contains("text \"effect.speed\" at 38,16"), screen);
        assertTrue(screen.contains("text \"0:30\" at 38,26"), screen);
    }

    @Test
    void everyScreenFindsItsTextures() throws Exception {
        String out = run("key E", "button 9", "key ESCAPE", "open crafting", "key ESCAPE", "open chest 27", "key ESCAPE",
                "open com.briterix.GuiCrafting");
        assertFalse(out.contains("Failed to load texture"), out);
    }

    @Test
    void craftingTableAndChestOpenTheModsScreens() throws Exception {
        assertTrue(run("open crafting").contains("opened com.briterix.CustomGuiCrafting"));
        assertTrue(run("button 1").contains("HeadlessException"));
        assertEquals("com.briterix.CustomGuiCrafting", screenName());
        run("button 0");
        assertEquals("com.briterix.CustomInventoryGui", screenName());
        assertSame(player().field_71069_bz, player().field_71070_bA, "the crafting window is closed");

        run("key ESCAPE", "open chest 54");
        assertEquals("com.briterix.CustomGuiChest", screenName());
        assertTrue(client.describe().contains("panel at 152,24 176x222"), client.describe());
        run("button 0");
        assertEquals("com.briterix.CustomInventoryGui", screenName());
        assertSame(player().field_71069_bz, player().field_71070_bA, "the chest window is closed");
    }

    @Test
    void multiplayerMenuAddsTheServerOnceByAddress() throws Exception {
        File saved = new File(gameDir, "servers.dat");
        run("open multiplayer", "key ESCAPE", "open multiplayer");
        assertEquals(Collections.singletonList("Example Server\tmc.server.example"), Files.readAllLines(saved.toPath()));

        Files.write(saved.toPath(), Arrays.asList("Mine\tmc.server.example"), StandardCharsets.UTF_8);
        run("key ESCAPE", "open multiplayer");
        assertEquals(Collections.singletonList("Mine\tmc.server.example"), Files.readAllLines(saved.toPath()));
    }
}
