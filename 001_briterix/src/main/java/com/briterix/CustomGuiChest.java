/*
 * Shows a chest screen whose top area grows with the chest's row count, with a header image above
 * the panel and a "Menu" button to its left. The constructor derives the row count and panel
 * height from the chest inventory's size. The background method then draws the texture in two
 * slices sized from that same row count. Pressing the button closes the chest window and opens a
 * CustomInventoryGui on the player's own container.
 */
package com.briterix;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;

public class CustomGuiChest extends GuiContainer {

    private static final ResourceLocation CHEST_GUI_TEXTURE = new ResourceLocation("mymodid:textures/generic_54.png");
    private final IInventory playerInventory;
    private final IInventory chestInventory;
    private int inventoryRows;

    private static final int BUTTON_ID = 0;

    public CustomGuiChest(IInventory playerInv, IInventory chestInv, Container container) {
        super(container);
        this.playerInventory = playerInv;
        this.chestInventory = chestInv;
        this.field_146291_p = false;

        int fullHeight = 222;
        int baseHeight = fullHeight - 108;

        int slots = chestInv.func_70302_i_();
        // Integer division: 27 slots give 3 rows and 54 give 6, and any slots beyond the last full
        // row of 9 add no height.
        this.inventoryRows = slots / 9;
        // Height is 222 - 108 + 18 per row: 168 for three rows, 222 for six.
        this.field_147000_g = baseHeight + this.inventoryRows * 18;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        int buttonWidth = 50;
        int buttonHeight = 20;
        // The button sits 5 pixels left of the panel's left edge and is centered vertically. With
        // three rows (height 168) it starts 74 pixels below the panel's top.
        int buttonX = this.field_147003_i - 55;
        int buttonY = this.field_147009_r + (this.field_147000_g - buttonHeight) / 2;

        this.field_146292_n.add(new GuiButton(BUTTON_ID, buttonX, buttonY, buttonWidth, buttonHeight, "Menu"));
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(CHEST_GUI_TEXTURE);

        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;

        // The upper slice covers the title strip and the chest rows (17 + 18 per row) from the
        // texture's top. The lower slice copies the fixed 96 pixel player inventory from v 126
        // directly beneath it, so the two line up for any row count.
        func_73729_b(x, y, 0, 0, this.field_146999_f, (this.inventoryRows * 18) + 17);
        func_73729_b(x, y + (this.inventoryRows * 18) + 17, 0, 126, this.field_146999_f, 96);

        int imageWidth = 100;
        int imageHeight = 50;
        int imageX = (this.field_146294_l - imageWidth) / 2;
        // The header is centered, and its lower 19 pixels overlap the panel's top.
        int imageY = y - imageHeight + 19;
        drawImageAboveInventory(imageX, imageY, imageWidth, imageHeight, "mymodid:textures/inventory2.png");
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // The darkened background goes first, then the slots and items, then the tooltip of the
        // hovered slot.
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k == BUTTON_ID) {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            // Closes the chest's window on the server too, then opens the inventory screen on the
            // player's own container in place of this one.
            player.func_71053_j();
            Minecraft.func_71410_x().func_147108_a(new CustomInventoryGui(player.field_71069_bz));
        }
    }

    private void drawImageAboveInventory(int x, int y, int width, int height, String imagePath) {
        ResourceLocation imageTexture = new ResourceLocation(imagePath);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(imageTexture);
        func_146110_a(x, y, 0, 0, width, height, width, height);
    }
}
