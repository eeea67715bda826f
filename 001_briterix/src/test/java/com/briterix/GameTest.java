package com.briterix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.client.GameClient;

/** Starts the mod in the stand-in game client, as the game loads it, and drives it by the client's commands. */
abstract class GameTest {
    @TempDir
    File gameDir;
    GameClient client;
    String startOutput;

    interface Action {
        void run() throws Exception;
    }

    @BeforeEach
    void startGame() throws Exception {
        startOutput = capture(() -> client = new GameClient(new File("target/classes"), gameDir));
    }

    /** What the commands print, on standard output and error. */
    String run(String... lines) throws Exception {
        return capture(() -> {
            for (String line : lines) {
                client.execute(line);
            }
        });
    }

    static String capture(Action action) throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream into = new PrintStream(buffer, true, "UTF-8");
        System.setOut(into);
        System.setErr(into);
        try {
            action.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString("UTF-8");
    }

    EntityPlayerSP player() {
        return client.mc.field_71439_g;
    }

    String screenName() {
        return client.mc.field_71462_r == null ? null : client.mc.field_71462_r.getClass().getName();
    }

    /** Clicks into the open screen's text field of that id, then types the text. */
    String typeInto(int id, String text) throws Exception {
        Matcher m = Pattern.compile("field " + id + " \".*\"( focused)? at (\\d+),(\\d+)").matcher(client.describe());
        if (!m.find()) {
            throw new AssertionError("no field " + id + " in " + client.describe());
        }
        return run("click " + (Integer.parseInt(m.group(2)) + 2) + " " + (Integer.parseInt(m.group(3)) + 2), "type " + text);
    }

    /** The object of that class that the mod registered on the event bus. */
    @SuppressWarnings("unchecked")
    static <T> T registered(Class<T> type) throws Exception {
        Field f = MinecraftForge.EVENT_BUS.getClass().getDeclaredField("registered");
        f.setAccessible(true);
        for (Object each : (Set<Object>) f.get(MinecraftForge.EVENT_BUS)) {
            if (type.isInstance(each)) {
                return (T) each;
            }
        }
        return null;
    }

    static int count(String text, String part) {
        return text.split(Pattern.quote(part), -1).length - 1;
    }
}
