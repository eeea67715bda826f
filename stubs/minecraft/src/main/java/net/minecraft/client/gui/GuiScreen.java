/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.gui;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import org.lwjgl.input.Keyboard;

import standin.client.Frame;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    protected FontRenderer field_146289_q;
    protected RenderItem field_146296_j;
    protected boolean field_146291_p = true;

    /** Sets the screen up at a size: the buttons go and initGui runs. */
    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.fontRenderer;
        field_146296_j = mc.renderItem;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            button.draw(mouseX, mouseY);
        }
    }

    /** Escape closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            field_146297_k.func_147108_a(null);
        }
    }

    /** A left click goes to the button under it. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) {
            return;
        }
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            if (button.isUnder(mouseX, mouseY)) {
                func_146284_a(button);
                return;
            }
        }
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    protected <T extends GuiButton> T func_189646_b(T button) {
        field_146292_n.add(button);
        return button;
    }

    /** Sends a chat line through the player. */
    public void func_175275_f(String message) {
        field_146297_k.field_71439_g.func_71165_d(message);
    }

    public void func_146276_q_() {
    }

    public boolean func_73868_f() {
        return true;
    }

    public void drawHoveringText(List<String> lines, int x, int y, FontRenderer font) {
        Frame.tooltip(lines, x, y);
    }

    protected void func_146279_a(String text, int x, int y) {
        drawHoveringText(Collections.singletonList(text), x, y, field_146289_q);
    }

    /** The client hands the key event in Keyboard to the screen; only keys going down count. */
    public void handleKeyboardInput() {
        if (Keyboard.getEventKeyState()) {
            try {
                func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void handleMouseClick(int mouseX, int mouseY, int mouseButton) {
        try {
            func_73864_a(mouseX, mouseY, mouseButton);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public List<GuiButton> getButtons() {
        return field_146292_n;
    }
}
