/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package org.lwjgl.input;

import java.lang.reflect.Field;
import java.util.Locale;

/** The keyboard: the client delivers each key event here, and the game reads it back. */
public class Keyboard {
    public static final int KEY_NONE = 0;
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_BACK = 14;
    public static final int KEY_E = 18;
    public static final int KEY_O = 24;
    public static final int KEY_RETURN = 28;
    public static final int KEY_LCONTROL = 29;

    private static byte[] keyDownBuffer = new byte[256];
    private static int currentKey;
    private static boolean currentEventKeyState;
    private static char currentEventChar;
    private static int eventKey;
    private static boolean repeatEvents;

    public static int getEventKey() {
        return eventKey;
    }

    public static boolean getEventKeyState() {
        return currentEventKeyState;
    }

    public static char getEventCharacter() {
        return currentEventChar;
    }

    public static void enableRepeatEvents(boolean enable) {
        repeatEvents = enable;
    }

    /** Reads the keyboard; the client has already delivered what there is. */
    public static void poll() {
    }

    public static boolean isKeyDown(int key) {
        return keyDownBuffer[key] != 0;
    }

    /** The client delivers a key going down or up. */
    public static void deliver(int key, char character, boolean down) {
        keyDownBuffer[key] = (byte) (down ? 1 : 0);
        currentKey = key;
        currentEventKeyState = down;
        currentEventChar = character;
        eventKey = key;
    }

    /** The code of KEY_NAME, or -1. */
    public static int getKeyIndex(String name) {
        try {
            return Keyboard.class.getField("KEY_" + name.toUpperCase(Locale.ROOT)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }

    public static String getKeyName(int key) {
        for (Field f : Keyboard.class.getFields()) {
            try {
                if (f.getInt(null) == key) {
                    return f.getName().substring(4);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return String.valueOf(key);
    }
}
