/*
 * Replaces a container screen with a menu: ten icon buttons in two side panels around a 176×166
 * inventory background, a player preview that turns toward the mouse, a list of active potion
 * effects, and hover tooltips, plus an eleventh button when the check in func_73866_w_ passes. A
 * button id links the pieces: getTextureForButton, getButtonTooltip and the switch in
 * func_146284_a each map the same id to an icon, a label and an action. func_73866_w_ adds the
 * buttons. Each background draw then calls arrangeButtons, which overwrites their positions and
 * sizes. func_73863_a paints icons over the buttons by list position, so the order in which
 * buttons are added must match ids 1 to 10.
 */
package com.briterix;

import java.awt.Desktop;
import java.net.URI;
import java.util.Collection;
import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;

public class CustomInventoryGui extends GuiContainer {

    public CustomInventoryGui(Container inventorySlotsIn) {
        super(inventorySlotsIn);
    }

    /**
     * Drawn 176×166 at the centre of the screen. The side panels and the button layout are
     * measured from the same origin.
     */
    private static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("mymodid:textures/inventory3.png");
    /**
     * One 95×166 image, drawn once on each side of the inventory background.
     */
    private static final ResourceLocation BACKGROUND_BOUTON = new ResourceLocation("mymodid:textures/ground.png");

    private static final ResourceLocation SHOP_TEXTURE = new ResourceLocation("mymodid:textures/shop.png");
    private static final ResourceLocation MARKET_TEXTURE = new ResourceLocation("mymodid:textures/market.png");
    private static final ResourceLocation MAIL_TEXTURE = new ResourceLocation("mymodid:textures/mail.png");
    private static final ResourceLocation REWARD_TEXTURE = new ResourceLocation("mymodid:textures/reward.png");
    private static final ResourceLocation CRAFT_TEXTURE = new ResourceLocation("mymodid:textures/craft.png");
    private static final ResourceLocation ENDER_CHEST_TEXTURE = new ResourceLocation("mymodid:textures/ender.png");
    private static final ResourceLocation KIT_TEXTURE = new ResourceLocation("mymodid:textures/kit.png");
    private static final ResourceLocation WARP_TEXTURE = new ResourceLocation("mymodid:textures/warp.png");
    private static final ResourceLocation CLAN_TEXTURE = new ResourceLocation("mymodid:textures/clan.png");
    private static final ResourceLocation MONEY_TEXTURE = new ResourceLocation("mymodid:textures/money.png");

    /**
     * Any id outside 1 to 10 falls back to the warp icon rather than null, so the texture bind in
     * drawButtonImage always gets a texture.
     */
    private ResourceLocation getTextureForButton(int buttonId) {
        switch (buttonId) {
            case 1: return SHOP_TEXTURE;
            case 2: return MARKET_TEXTURE;
            case 3: return MAIL_TEXTURE;
            case 4: return REWARD_TEXTURE;
            case 5: return CRAFT_TEXTURE;
            case 6: return ENDER_CHEST_TEXTURE;
            case 7: return KIT_TEXTURE;
            case 8: return WARP_TEXTURE;
            case 9: return CLAN_TEXTURE;
            case 10: return MONEY_TEXTURE;
            default: return WARP_TEXTURE;
        }
    }

    /**
     * Adds buttons 1 to 10 with empty labels, so the icons drawn later are their only visible
     * face. The coordinates set here last only until the first background draw, when
     * arrangeButtons moves every button.
     */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        this.func_189646_b(new GuiButton(1, this.field_147003_i + 10, this.field_147009_r + 10, ""));
        this.func_189646_b(new GuiButton(2, this.field_147003_i + 10, this.field_147009_r + 30, ""));
        this.func_189646_b(new GuiButton(3, this.field_147003_i + 10, this.field_147009_r + 50, ""));
        this.func_189646_b(new GuiButton(4, this.field_147003_i + 10, this.field_147009_r + 70, ""));
        this.func_189646_b(new GuiButton(5, this.field_147003_i + 10, this.field_147009_r + 90, ""));
        this.func_189646_b(new GuiButton(6, this.field_147003_i + 10, this.field_147009_r + 110, ""));
        this.func_189646_b(new GuiButton(7, this.field_147003_i + 10, this.field_147009_r + 130, ""));
        this.func_189646_b(new GuiButton(8, this.field_147003_i + 10, this.field_147009_r + 150, ""));
        // Buttons 8, 9 and 10 start on the same row. arrangeButtons separates them before they are
        // shown.
        this.func_189646_b(new GuiButton(9, this.field_147003_i + 10, this.field_147009_r + 150, ""));
        this.func_189646_b(new GuiButton(10, this.field_147003_i + 10, this.field_147009_r + 150, ""));

        // Only when this flag on the current player is set does the list get an eleventh entry.
        // arrangeButtons and the tooltip loop both handle either list length.
        if (Minecraft.func_71410_x().field_71439_g.field_71075_bZ.field_75098_d) {
            this.func_189646_b(new GuiButton(11, this.field_147003_i + 75, this.field_147009_r + 168, 150, 20, "C"));
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Cases 1 to 4 call func_147108_a with null and then func_175275_f. Cases 5 to 8 only pass
        // a command to the player's func_71165_d and leave this screen as it is. Ids without a
        // case, none of which are added here, do nothing.
        switch (button.field_146127_k) {
            case 1:
                field_146297_k.func_147108_a(null);
                func_175275_f("/oxygenc shop");
                break;
            case 2:
                field_146297_k.func_147108_a(null);
                func_175275_f("/oxygenc market");
                break;
            case 3:
                field_146297_k.func_147108_a(null);
                func_175275_f("/oxygenc mail");
                break;
            case 4:
                field_146297_k.func_147108_a(null);
                func_175275_f("/oxygenc dailyrewards");
                break;
            case 5:
                Minecraft.func_71410_x().field_71439_g.func_71165_d("/craft");
                break;
            case 6:
                Minecraft.func_71410_x().field_71439_g.func_71165_d("/ec");
                break;
            case 7:
                Minecraft.func_71410_x().field_71439_g.func_71165_d("/kit");
                break;
            case 8:
                Minecraft.func_71410_x().field_71439_g.func_71165_d("/warp");
                break;
            // Opens another screen in place of this one. The ClanGui is built fresh on each click.
            case 9:
                Minecraft.func_71410_x().func_147108_a(new ClanGui());
                break;
            case 10:
                // Any exception from opening the browser, such as a system without desktop
                // support, is only printed, so the click never breaks the GUI.
                try {
                    Desktop.getDesktop().browse(new URI("https://store.example/tebex"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                Minecraft.func_71410_x().func_147108_a(new GuiContainerCreative(Minecraft.func_71410_x().field_71439_g));
                break;
        }
    }


    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        this.func_146276_q_();

        // Centres the 176×166 background. For example, a 480×270 scaled screen gives inventoryX
        // 152 and inventoryY 52.
        int inventoryX = (this.field_146294_l - 176) / 2;
        int inventoryY = (this.field_146295_m - 166) / 2;

        this.field_146297_k.func_110434_K().func_110577_a(BACKGROUND_TEXTURE);
        this.func_73729_b(inventoryX, inventoryY, 0, 0, 176, 166);

        int imageWidth = 100;
        int imageHeight = 50;
        int imageX = (this.field_146294_l - imageWidth) / 2;
        // The 50-pixel-tall banner starts 50 above the inventory and is pushed down 19, so its
        // bottom 19 rows overlap the top of the background. With inventoryY 52 it spans rows 21 to
        // 70.
        int imageY = inventoryY - imageHeight + 19;
        drawImageAboveInventory(imageX, imageY, imageWidth, imageHeight, "mymodid:textures/inventory2.png");

        // The last two arguments are offsets from a point 50 pixels to the right of the
        // inventory's left edge and 25 rows below its top, so the model turns toward the mouse. A
        // cursor at that point gives 0 and 0 and a model facing straight ahead.
        drawPlayerModel(inventoryX + 50, inventoryY + 75, 30, inventoryX + 50 - mouseX, inventoryY + 75 - 50 - mouseY, this.field_146297_k.field_71439_g);

        // Runs on every background draw, so buttons follow the inventory when the screen is
        // resized. Clicks and icons use the positions set by the last call.
        arrangeButtons(inventoryX, inventoryY);

        drawBackgroundButton(inventoryX, inventoryY);
    }



    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);

        drawPotionEffects();

        // Lookup is by list index, not by id: index 0 must be button 1, and so on to index 9.
        // Button 11, when present, gets no icon.
        drawButtonImage(this.field_146292_n.get(0), 1);
        drawButtonImage(this.field_146292_n.get(1), 2);
        drawButtonImage(this.field_146292_n.get(2), 3);
        drawButtonImage(this.field_146292_n.get(3), 4);
        drawButtonImage(this.field_146292_n.get(4), 5);
        drawButtonImage(this.field_146292_n.get(5), 6);
        drawButtonImage(this.field_146292_n.get(6), 7);
        drawButtonImage(this.field_146292_n.get(7), 8);
        drawButtonImage(this.field_146292_n.get(8), 9);
        drawButtonImage(this.field_146292_n.get(9), 10);

        // Only the first hovered button in list order shows a tooltip, so overlapping buttons
        // never stack two boxes.
        for (GuiButton button : this.field_146292_n) {
            if (button.func_146115_a()) {
                String tooltip = getButtonTooltip(button.field_146127_k);
                this.drawHoveringText(Collections.singletonList(tooltip), mouseX, mouseY, this.field_146289_q);
                break;
            }
        }
    }

    private String getButtonTooltip(int buttonId) {
        switch (buttonId) {
            case 1:
                return "Admin Shop";
            case 2:
                return "Hotel des ventes";
            case 3:
                return "Messages";
            case 4:
                return "Récompenses journalières";
            case 5:
                return "Atelier";
            case 6:
                return "Ender chest";
            case 7:
                return "Kit";
            case 8:
                return "Zone de teleportation";
            case 9:
                return "Gestion Clan";
            case 10:
                return "BOUTIQUE";
            case 11:
                return "Mode créatif";
            default:
                return "";
        }
    }

    /**
     * The panels sit flush against both sides of the 176-wide background. With inventoryX 152 the
     * left one spans x 57 to 152 and the right one 328 to 423. A nonzero offset would open a gap
     * of that size.
     */
    private void drawBackgroundButton(int inventoryX, int inventoryY) {
        int buttonWidth = 95;
        int buttonHeight = 166;
        int offset = 0;

        int buttonLeftX = inventoryX - buttonWidth - offset;
        int buttonY = inventoryY;

        Minecraft.func_71410_x().func_110434_K().func_110577_a(BACKGROUND_BOUTON);
        Gui.func_146110_a(buttonLeftX, buttonY, 0, 0, buttonWidth, buttonHeight, buttonWidth, buttonHeight);

        int buttonRightX = inventoryX + 176 + offset;

        Gui.func_146110_a(buttonRightX, buttonY, 0, 0, buttonWidth, buttonHeight, buttonWidth, buttonHeight);
    }

    private void drawButtonImage(GuiButton button, int buttonId) {
        int originalSize = 200;
        // 200 / 5 = 40, twice the 20×20 size that arrangeButtons gives the buttons. The icon is
        // centred on the button, so (20 − 40) / 2 = −10 makes it overhang by 10 pixels on each
        // side.
        int scaledSize = originalSize / 5;
        int imageX = button.field_146128_h + (button.field_146120_f - scaledSize) / 2;
        int imageY = button.field_146129_i + (button.field_146121_g - scaledSize) / 2;

        ResourceLocation texture = getTextureForButton(buttonId);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        Gui.func_146110_a(imageX, imageY, 0, 0, scaledSize, scaledSize, scaledSize, scaledSize);
    }

    /**
     * Starts at 10,10 on the screen, not relative to the inventory, and draws one 140×32 frame per
     * effect, moving down 33 pixels each time.
     */
    private void drawPotionEffects() {
        Collection<PotionEffect> activeEffects = Minecraft.func_71410_x().field_71439_g.func_70651_bq();
        if (activeEffects.isEmpty()) {
            return;
        }

        int x = 10;
        int y = 10;

        for (PotionEffect effect : activeEffects) {
            GlStateManager.func_179131_c(1, 1, 1, 1);
            this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("minecraft:textures/gui/container/inventory.png"));
            this.func_73729_b(x, y, 0, 166, 140, 32);

            if (effect.func_188419_a().func_76400_d()) {
                int iconIndex = effect.func_188419_a().func_76392_e();
                // Icons form a grid 8 wide with 18-pixel cells starting at v = 198 in the vanilla
                // inventory texture. For example, index 10 gives u = 2 × 18 = 36 and v = 198 + 1 ×
                // 18 = 216.
                this.func_73729_b(x + 6, y + 7, iconIndex % 8 * 18, 198 + iconIndex / 8 * 18, 18, 18);
            }

            String effectName = I18n.func_135052_a(effect.func_188419_a().func_76393_a());
            String duration = Potion.func_188410_a(effect, 1.0F);
            this.field_146289_q.func_78276_b(effectName, x + 28, y + 6, 16777215);
            this.field_146289_q.func_78276_b(duration, x + 28, y + 16, 8355711);

            y += 33;
        }
    }

    private void drawImageAboveInventory(int x, int y, int width, int height, String imagePath) {
        ResourceLocation imageTexture = new ResourceLocation(imagePath);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(imageTexture);

        Gui.func_146110_a(x, y, 0.0F, 0.0F, width, height, width, height);
    }

    /**
     * Writes mouse-based angles into the entity's five rotation fields to render it, then restores
     * the saved values. Without the restore, the live player would keep the preview's yaw and
     * pitch. atan limits the angles: body yaw stays under 20 × π/2 ≈ 31.4, and head yaw under
     * twice that.
     */
    private void drawPlayerModel(int x, int y, int scale, float mouseX, float mouseY, EntityLivingBase entity) {
        GlStateManager.func_179142_g();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(x, y, 50.0F);
        GlStateManager.func_179152_a(-scale, scale, scale);
        GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);

        float savedRenderYawOffset = entity.field_70761_aq;
        float savedRotationYaw = entity.field_70177_z;
        float savedRotationPitch = entity.field_70125_A;
        float savedPrevRotationYawHead = entity.field_70758_at;
        float savedRotationYawHead = entity.field_70759_as;

        GlStateManager.func_179114_b(135.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.func_74519_b();
        GlStateManager.func_179114_b(-135.0F, 0.0F, 1.0F, 0.0F);
        // The atan of mouseY / 40 bounds the vertical tilt. For example, an offset of 40 gives
        // atan(1) ≈ 0.785, so the tilt is about −15.7.
        GlStateManager.func_179114_b(-(float)Math.atan(mouseY / 40.0F) * 20.0F, 1.0F, 0.0F, 0.0F);

        entity.field_70761_aq = (float)Math.atan(mouseX / 40.0F) * 20.0F;
        entity.field_70177_z = (float)Math.atan(mouseX / 40.0F) * 40.0F;
        entity.field_70125_A = -(float)Math.atan(mouseY / 40.0F) * 20.0F;
        // Both head yaw fields are set to the new body rotation, so head and body turn together in
        // the preview.
        entity.field_70759_as = entity.field_70177_z;
        entity.field_70758_at = entity.field_70177_z;

        GlStateManager.func_179109_b(0.0F, 0.0F, 0.0F);
        RenderManager renderManager = Minecraft.func_71410_x().func_175598_ae();
        renderManager.func_178631_a(180.0F);
        renderManager.func_178633_a(false);
        renderManager.func_188391_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, false);
        renderManager.func_178633_a(true);

        entity.field_70761_aq = savedRenderYawOffset;
        entity.field_70177_z = savedRotationYaw;
        entity.field_70125_A = savedRotationPitch;
        entity.field_70758_at = savedPrevRotationYawHead;
        entity.field_70759_as = savedRotationYawHead;

        GlStateManager.func_179121_F();
        RenderHelper.func_74518_a();
        GlStateManager.func_179101_C();
        GlStateManager.func_179138_g(OpenGlHelper.field_77476_b);
        GlStateManager.func_179090_x();
        GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
    }

    /**
     * Sets every button to 20×20. The first eight alternate between two left columns, at
     * inventoryX − 80 and inventoryX − 35. Later buttons alternate between two right columns, at
     * inventoryX + 190 and + 235, which fall inside the 95-wide side panels.
     */
    private void arrangeButtons(int inventoryX, int inventoryY) {
        int buttonWidth = 20;
        int buttonHeight = 20;
        int verticalSpacing = 20;
        int totalButtons = this.field_146292_n.size();

        int buttonsPerColumn = 4;
        // Four rows with a 20-pixel gap: 4 × 40 − 20 = 140 pixels tall. On a screen 270 high,
        // startY is (270 − 140) / 2 = 65, so the rows sit at 65, 105, 145 and 185.
        int totalHeight = buttonsPerColumn * (buttonHeight + verticalSpacing) - verticalSpacing;
        int startY = (this.field_146295_m - totalHeight) / 2;

        int buttonX1 = inventoryX - 80;
        int buttonX2 = inventoryX - 35;
        int buttonX3 = inventoryX + 190;
        int buttonX4 = inventoryX + 235;

        int buttonY1 = startY;
        int buttonY2 = startY;
        int buttonY3 = startY;
        int buttonY4 = startY;

        for (int i = 0; i < totalButtons; i++) {
            GuiButton button = this.field_146292_n.get(i);
            button.field_146120_f = buttonWidth;
            button.field_146121_g = buttonHeight;

            // Indexes 0, 2, 4 and 6 fill the outer left column and 1, 3, 5 and 7 the inner one.
            // Each column keeps its own running y.
            if (i < 8) {
                if (i % 2 == 0) {
                    button.field_146128_h = buttonX1;
                    button.field_146129_i = buttonY1;
                    buttonY1 += buttonHeight + verticalSpacing;
                } else {
                    button.field_146128_h = buttonX2;
                    button.field_146129_i = buttonY2;
                    buttonY2 += buttonHeight + verticalSpacing;
                }
            } else {
                // Index 8 (button 9) goes to the inner right column and index 9 (button 10) to the
                // outer one. Index 10, the optional eleventh button, lands under button 9, one
                // 40-pixel row lower.
                if (i % 2 == 0) {
                    button.field_146128_h = buttonX3;
                    button.field_146129_i = buttonY3;
                    buttonY3 += buttonHeight + verticalSpacing;
                } else {
                    button.field_146128_h = buttonX4;
                    button.field_146129_i = buttonY4;
                    buttonY4 += buttonHeight + verticalSpacing;
                }
            }
        }
    }
}
