/*
 * Forge mod entry point: Forge calls the lifecycle handlers in order, where preInit puts event
 * listeners, including this instance, on the Forge bus and init swaps the client's music ticker
 * for a custom one by reflection. Once subscribed, opening the multiplayer screen adds a fixed
 * server entry unless a saved entry matches it, and pressing E with no screen open shows a custom
 * inventory screen. That press also queues a task on a one-thread scheduler that, three seconds
 * later, hands a Ctrl+O sequence to the client thread, written straight into LWJGL Keyboard's
 * static fields.
 */
package com.briterix.mymodid;

import com.briterix.CustomInventoryGui;
import com.briterix.CustomMusicHandler;
import com.briterix.EventHandlers;
import com.briterix.GuiEventHandler;
import com.briterix.ResetMissionsHandler;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;

@Mod(modid = Tags.MODID, version = Tags.VERSION, name = Tags.MODNAME, acceptedMinecraftVersions = "[1.12.2]")
public class MyMod {

    public static final Logger LOGGER = LogManager.getLogger(Tags.MODID);
    /**
     * One worker thread shared by every E press; it only forwards work to the client thread and
     * never touches input itself.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new EventHandlers());
        MinecraftForge.EVENT_BUS.register(new ResetMissionsHandler());
        MinecraftForge.EVENT_BUS.register(this);  // Register the keyboard input handling here
        MinecraftForge.EVENT_BUS.register(new GuiEventHandler());

        LOGGER.info("I am " + Tags.MODNAME + " + at version " + Tags.VERSION);
    }

    @SubscribeEvent
    public void registerRecipes(RegistryEvent.Register<IRecipe> event) {
    }

    @SubscribeEvent
    public void registerBlocks(RegistryEvent.Register<Block> event) {
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(this);
        Minecraft mc = Minecraft.func_71410_x();
        // Replace the vanilla music ticker with the custom one via reflection
        try {
            // Lookup is by this exact name; if it is absent, the exception is caught, printed, and
            // the vanilla ticker stays.
            Field musicTickerField = Minecraft.class.getDeclaredField("musicTicker");
            musicTickerField.setAccessible(true);
            MusicTicker customTicker = new CustomMusicHandler.CustomMusicTicker(mc);
            musicTickerField.set(mc, customTicker);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        MinecraftForge.EVENT_BUS.register(new GuiEventHandler());
    }

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        // Runs on every opening of the multiplayer screen, relying on the duplicate check below to
        // avoid repeat entries.
        if (event.getGui() instanceof GuiMultiplayer) {
            addServerToServerList();
        }
    }

    private void addServerToServerList() {
        Minecraft mc = Minecraft.func_71410_x();
        // A fresh list is built and filled by func_78853_a before searching, so the check does not
        // depend on any list the screen holds.
        ServerList serverList = new ServerList(mc);
        serverList.func_78853_a();

        ServerData serverData = new ServerData("Example Server", "mc.server.example", false);
        boolean serverExists = false;

        // Linear scan using exact String equality on one field; with three entries and a match at
        // index 1 it stops after two checks and writes nothing, while a case or spacing difference
        // counts as new.
        for (int i = 0; i < serverList.func_78856_c(); ++i) {
            ServerData data = serverList.func_78850_a(i);
            if (data.field_78845_b.equals(serverData.field_78845_b)) {
                serverExists = true;
                break;
            }
        }

        // Only a missing entry leads to the add and the call after it; a match leaves the list
        // untouched.
        if (!serverExists) {
            serverList.func_78849_a(serverData);
            serverList.func_78855_b();
        }
    }


    // Keybind E: open the custom inventory, and simulate Ctrl+O after 3 seconds
    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        // Only the key-down event of E acts, since the event state is false on release.
        if (Keyboard.getEventKey() == Keyboard.KEY_E && Keyboard.getEventKeyState()) {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            // Requires a player and field_71462_r empty; each accepted press schedules its own
            // task, so two quick presses give two sequences.
            if (player != null && Minecraft.func_71410_x().field_71462_r == null) {
                Minecraft.func_71410_x().func_147108_a(new CustomInventoryGui(player.field_71069_bz));
                // Schedule the Ctrl+O key combo 3 seconds after opening the inventory
                scheduler.schedule(this::triggerCtrlO, 3, TimeUnit.SECONDS);
            }
        }
    }

    private void triggerCtrlO() {
        // Simulate the key sequence for Ctrl+O on the main Minecraft thread
        Minecraft mc = Minecraft.func_71410_x();
        // The scheduler thread only queues this lambda; any reflection failure inside is caught
        // and printed on the client thread.
        mc.func_152344_a(() -> {
            try {
                // Enable repeat events for the Keyboard
                Keyboard.enableRepeatEvents(true);
                
                // Simulate pressing Left Control
                Keyboard.poll();  // Make sure the keyboard state is updated
                // Control is set down before O's press and cleared after O's release, nesting like
                // a real Ctrl+O.
                pressKey(Keyboard.KEY_LCONTROL);
                
                // Simulate pressing and releasing 'O'
                pressKey(Keyboard.KEY_O);
                releaseKey(Keyboard.KEY_O);
                
                // Simulate releasing Left Control
                releaseKey(Keyboard.KEY_LCONTROL);
                
                // Disable repeat events for the Keyboard
                Keyboard.enableRepeatEvents(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * keyCode must index inside keyDownBuffer, else the write throws and triggerCtrlO's catch
     * prints it; every call repeats the five field lookups.
     */
    private void pressKey(int keyCode) throws Exception {
        // Modify the Keyboard buffer to simulate key press
        Field keyDownBufferField = Keyboard.class.getDeclaredField("keyDownBuffer");
        keyDownBufferField.setAccessible(true);
        byte[] keyDownBuffer = (byte[]) keyDownBufferField.get(null);
        keyDownBuffer[keyCode] = 1;

        Field currentKeyField = Keyboard.class.getDeclaredField("currentKey");
        currentKeyField.setAccessible(true);
        currentKeyField.setInt(null, keyCode);

        Field currentEventKeyStateField = Keyboard.class.getDeclaredField("currentEventKeyState");
        currentEventKeyStateField.setAccessible(true);
        currentEventKeyStateField.setBoolean(null, true);

        // Reuse the character of the current keyboard event
        Field currentEventCharField = Keyboard.class.getDeclaredField("currentEventChar");
        currentEventCharField.setAccessible(true);
        currentEventCharField.setChar(null, Keyboard.getEventCharacter());

        // Set the event key to simulate the key press event
        Field eventKeyField = Keyboard.class.getDeclaredField("eventKey");
        eventKeyField.setAccessible(true);
        eventKeyField.setInt(null, keyCode);
    }

    /**
     * Mirror of pressKey with the buffer byte 0 and the state released; currentKey and eventKey
     * still name the released key.
     */
    private void releaseKey(int keyCode) throws Exception {
        // Modify the Keyboard buffer to simulate key release
        Field keyDownBufferField = Keyboard.class.getDeclaredField("keyDownBuffer");
        keyDownBufferField.setAccessible(true);
        byte[] keyDownBuffer = (byte[]) keyDownBufferField.get(null);
        keyDownBuffer[keyCode] = 0;

        Field currentKeyField = Keyboard.class.getDeclaredField("currentKey");
        currentKeyField.setAccessible(true);
        currentKeyField.setInt(null, keyCode);

        Field currentEventKeyStateField = Keyboard.class.getDeclaredField("currentEventKeyState");
        currentEventKeyStateField.setAccessible(true);
        currentEventKeyStateField.setBoolean(null, false);

        // Reuse the character of the current keyboard event
        Field currentEventCharField = Keyboard.class.getDeclaredField("currentEventChar");
        currentEventCharField.setAccessible(true);
        currentEventCharField.setChar(null, Keyboard.getEventCharacter());

        // Set the event key to simulate the key release event
        Field eventKeyField = Keyboard.class.getDeclaredField("eventKey");
        eventKeyField.setAccessible(true);
        eventKeyField.setInt(null, keyCode);
    }
}
