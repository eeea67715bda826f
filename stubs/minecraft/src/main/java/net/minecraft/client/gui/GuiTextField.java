/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

import standin.client.Frame;

/** A one-line text field: a click inside focuses it, and it takes typed characters while focused. */
public class GuiTextField extends Gui {
    private final int id;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private boolean focused;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public String func_146179_b() {
        return text;
    }

    public boolean func_146192_a(int mouseX, int mouseY, int mouseButton) {
        focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        return focused;
    }

    /** Backspace deletes; printable characters are added, up to 32. */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused) {
            return false;
        }
        if (keyCode == Keyboard.KEY_BACK) {
            text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
        } else if (typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7' && text.length() < 32) {
            text += typedChar;
        } else {
            return false;
        }
        return true;
    }

    public void func_146194_f() {
        Frame.field(id, text, focused, x, y);
    }
}
