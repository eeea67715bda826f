/*
 * Shows a crafting table screen with a workbench container tied to the player's current block
 * position, a custom background with a header image above it, and two buttons left of the panel.
 * "Menu" closes the workbench window and opens a CustomInventoryGui on the player's own container.
 * "Wiki" opens a web page in the system browser.
 */
package com.briterix;

import java.awt.Desktop;
import java.net.URI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class CustomGuiCrafting extends GuiContainer {

    private static final ResourceLocation CUSTOM_BACKGROUND = new ResourceLocation("mymodid:textures/crafting_table.png");

    private static final int BUTTON_ID = 0;

    public CustomGuiCrafting(InventoryPlayer playerInv, World world) {
        // The container is built for the block position the player stands at when the screen
        // opens.
        super(new ContainerWorkbench(playerInv, world, playerInv.field_70458_d.func_180425_c()));
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        int buttonWidth = 50;
        int buttonHeight = 20;
        int buttonX = this.field_147003_i - 55;
        int buttonY = this.field_147009_r + (this.field_147000_g - buttonHeight) / 2;

        this.field_146292_n.add(new GuiButton(BUTTON_ID, buttonX, buttonY, buttonWidth, buttonHeight, "Menu"));
        // The second button sits 25 pixels below the first, leaving a 5 pixel gap between them.
        this.field_146292_n.add(new GuiButton(1, buttonX, buttonY + buttonHeight + 5, buttonWidth, buttonHeight, "Wiki"));
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        this.field_146297_k.func_110434_K().func_110577_a(CUSTOM_BACKGROUND);

        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;

        // The background is one slice of the full panel size, taken from the texture's top-left
        // corner.
        func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);

        int imageWidth = 100;
        int imageHeight = 50;
        int imageX = (this.field_146294_l - imageWidth) / 2;
        int imageY = y - imageHeight + 19;

        // The header is centered, and its lower 19 pixels overlap the panel's top.
        drawImageAboveInventory(imageX, imageY, imageWidth, imageHeight, "mymodid:textures/inventory2.png");
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k == BUTTON_ID) {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            // Closes the crafting table's window on the server too.
            player.func_71053_j();
            Minecraft.func_71410_x().func_147108_a(new CustomInventoryGui(player.field_71069_bz));
        } else if (button.field_146127_k == 1) {
            // Any failure to open the browser, such as a system without desktop support, is
            // printed and the screen stays open.
            try {
                Desktop.getDesktop().browse(new URI("https://modsite.example/wiki"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void drawImageAboveInventory(int x, int y, int width, int height, String imagePath) {
        ResourceLocation imageTexture = new ResourceLocation(imagePath);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(imageTexture);
        func_146110_a(x, y, 0, 0, width, height, width, height);
    }
}
