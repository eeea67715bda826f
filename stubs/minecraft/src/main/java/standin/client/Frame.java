/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package standin.client;

import java.util.ArrayList;
import java.util.List;

/** What the last frame drew: strings, tooltips, items and text fields, at screen positions. */
public final class Frame {
    public static final List<String> TEXTS = new ArrayList<>();
    public static final List<String> TOOLTIPS = new ArrayList<>();
    public static final List<String> ITEMS = new ArrayList<>();
    public static final List<String> FIELDS = new ArrayList<>();
    private static int offsetX;
    private static int offsetY;

    private Frame() {
    }

    public static void clear() {
        TEXTS.clear();
        TOOLTIPS.clear();
        ITEMS.clear();
        FIELDS.clear();
    }

    /** Moves what is drawn next, as a container screen does for its foreground. */
    public static void offset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    public static void text(String text, int x, int y) {
        TEXTS.add("\"" + text + "\" at " + (x + offsetX) + "," + (y + offsetY));
    }

    public static void tooltip(List<String> lines, int x, int y) {
        TOOLTIPS.add(lines + " at " + (x + offsetX) + "," + (y + offsetY));
    }

    public static void item(String name, int x, int y) {
        ITEMS.add(name + " at " + (x + offsetX) + "," + (y + offsetY));
    }

    public static void field(int id, String text, boolean focused, int x, int y) {
        FIELDS.add(id + " \"" + text + "\"" + (focused ? " focused" : "") + " at " + (x + offsetX) + "," + (y + offsetY));
    }
}
