/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import org.lwjgl.input.Keyboard;

import standin.client.Frame;

/** A screen on a container: a 176x166 panel centred, its foreground drawn relative to the panel. */
public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container container) {
        field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        Frame.offset(field_147003_i, field_147009_r);
        try {
            func_146979_b(mouseX, mouseY);
        } finally {
            Frame.offset(0, 0);
        }
    }

    /** The panel's place and size, for the client's description of the screen. */
    public String panel() {
        return field_147003_i + "," + field_147009_r + " " + field_146999_f + "x" + field_147000_g;
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /** The tooltip of the slot under the mouse; the stand-in's containers have no slots. */
    protected void func_191948_b(int mouseX, int mouseY) {
    }

    /** Escape and the inventory key close a container screen and its window. */
    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE || keyCode == Keyboard.KEY_E) {
            field_146297_k.field_71439_g.func_71053_j();
        }
    }
}
