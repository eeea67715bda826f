/*
 * Draws a clan panel where five icon tab buttons, with ids 100 to 104, switch between pages of
 * text fields and action buttons. Each action sends a "/f" chat command built from the typed text.
 * The tab state lives in currentScreen. Changing it calls updateScreenElements, which strips every
 * button below id 100 from the screen's list, rebuilds the page's fields and buttons into
 * activeFields and activeButtons, and appends those buttons. Key presses, clicks and drawing go to
 * the fields in activeFields, so only the current page's fields take input. Each frame draws the
 * background, a header image, the player's model, the fields, the buttons, the tab icons and
 * finally the hovered tab's tooltip.
 */
package com.briterix;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class ClanGui extends GuiScreen {

    private GuiTextField clanNameField;
    private GuiTextField depositAmountField;
    private GuiTextField withdrawAmountField;
    private GuiTextField kickPlayerField;
    private GuiTextField banPlayerField;
    private GuiTextField promotePlayerField;
    private GuiTextField demotePlayerField;
    /**
     * Holds the fields of the current page only. It is cleared and refilled on each tab change, so
     * a field left over from another page gets no keys, clicks or drawing.
     */
    private List<GuiTextField> activeFields = new ArrayList<>();
    /**
     * Page buttons for the current page, all with ids below 100, so the next rebuild can remove
     * them from the screen's button list.
     */
    private List<GuiButton> activeButtons = new ArrayList<>();

    private ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("mymodid:textures/clanground.png");
    private ResourceLocation BUTTON_TEXTURE_CREATION = new ResourceLocation("mymodid:textures/creation.png");
    private ResourceLocation BUTTON_TEXTURE_BANK = new ResourceLocation("mymodid:textures/bank.png");
    private ResourceLocation BUTTON_TEXTURE_GESTION = new ResourceLocation("mymodid:textures/gestion.png");
    private ResourceLocation BUTTON_TEXTURE_MEMBRE = new ResourceLocation("mymodid:textures/membre.png");
    private ResourceLocation BUTTON_TEXTURE_PERM = new ResourceLocation("mymodid:textures/perm.png");

    /**
     * Maps a tab id to its icon. Any other id, including the page buttons' ids below 100, gives
     * null.
     */
    public ResourceLocation getTextureForButton(int buttonId) {
        switch (buttonId) {
            case 100:
                return BUTTON_TEXTURE_CREATION;
            case 101:
                return BUTTON_TEXTURE_BANK;
            case 102:
                return BUTTON_TEXTURE_GESTION;
            case 103:
                return BUTTON_TEXTURE_MEMBRE;
            case 104:
                return BUTTON_TEXTURE_PERM;
            default:
                return null;
        }
    }

    private enum ScreenState {
        CREATION, BANK, GESTION, MEMBRE, PERM;
    }

    /**
     * Kept when the screen is initialised again, so a resize rebuilds the page that was open
     * instead of going back to CREATION.
     */
    private ScreenState currentScreen = ScreenState.CREATION;

    @Override
    public void func_73866_w_() {
        // The x origin matches the 310 by 166 background drawn in the render method. The y origin
        // sits 20 pixels below the background's top (height/2 - 83), so the first tab row is 30
        // pixels under the panel's top. On a 480 wide screen, textureX is 85, buttonX1 is 313 and
        // buttonX2 is 358.
        int textureX = this.field_146294_l / 2 - 155;
        int textureY = this.field_146295_m / 2 - 63;
        int buttonX1 = textureX + 333 - 105;
        int buttonX2 = buttonX1 + 45;
        int buttonY = textureY + 10;

        // Tabs form a two-column grid with 45 pixels between columns and between rows: 100 and 101
        // on the first row, 102 and 103 on the second, and 104 alone on the third. Their empty
        // labels are covered by the 40 pixel icons drawn over them.
        this.field_146292_n.add(new GuiButton(100, buttonX1, buttonY, 20, 20, ""));
        this.field_146292_n.add(new GuiButton(101, buttonX2, buttonY, 20, 20, ""));
        this.field_146292_n.add(new GuiButton(102, buttonX1, buttonY + 45, 20, 20, ""));
        this.field_146292_n.add(new GuiButton(103, buttonX2, buttonY + 45, 20, 20, ""));
        this.field_146292_n.add(new GuiButton(104, buttonX1, buttonY + 90, 20, 20, ""));

        // Builds the page for currentScreen. The tab buttons are already in the list, so they stay
        // ahead of the page buttons.
        updateScreenElements();
    }

    /**
     * Text fields are new objects on every call, so text typed on a page is lost when leaving that
     * page and coming back.
     */
    private void updateScreenElements() {
        activeFields.clear();
        activeButtons.clear();

        // Tab buttons use ids from 100 up; lower ids belong to the current tab
        this.field_146292_n.removeIf(button -> button.field_146127_k < 100);

        int buttonWidth = 80;
        int buttonHeight = 20;
        int fieldWidth = 80;
        int fieldHeight = 20;
        // Page content starts 13 pixels right of and 20 pixels below the background's top-left
        // corner. Each page stacks its fields and buttons downward from there in 25 pixel steps,
        // except that GESTION leaves 35 pixels after its first button.
        int xOffset = (this.field_146294_l / 2 - 155) + 13;
        int yOffset = (this.field_146295_m / 2 - 83) + 20;

        switch (currentScreen) {
            case CREATION:
                clanNameField = new GuiTextField(0, this.field_146289_q, xOffset, yOffset, fieldWidth, fieldHeight);
                activeFields.add(clanNameField);
                activeButtons.add(new GuiButton(1, xOffset, yOffset + 25, buttonWidth, buttonHeight, "Créer"));
                break;
            case BANK:
                depositAmountField = new GuiTextField(1, this.field_146289_q, xOffset, yOffset, fieldWidth, fieldHeight);
                activeFields.add(depositAmountField);
                activeButtons.add(new GuiButton(3, xOffset, yOffset + 25, buttonWidth, buttonHeight, "Déposer"));
                withdrawAmountField = new GuiTextField(2, this.field_146289_q, xOffset, yOffset + 50, fieldWidth, fieldHeight);
                activeFields.add(withdrawAmountField);
                activeButtons.add(new GuiButton(4, xOffset, yOffset + 75, buttonWidth, buttonHeight, "Retirer"));
                break;
            case GESTION:
                activeButtons.add(new GuiButton(2, xOffset, yOffset, buttonWidth, buttonHeight, "Stats"));
                kickPlayerField = new GuiTextField(3, this.field_146289_q, xOffset, yOffset + 35, fieldWidth, fieldHeight);
                activeFields.add(kickPlayerField);
                activeButtons.add(new GuiButton(6, xOffset, yOffset + 60, buttonWidth, buttonHeight, "Virer"));
                banPlayerField = new GuiTextField(4, this.field_146289_q, xOffset, yOffset + 85, fieldWidth, fieldHeight);
                activeFields.add(banPlayerField);
                activeButtons.add(new GuiButton(7, xOffset, yOffset + 110, buttonWidth, buttonHeight, "Bannir"));
                break;
            case MEMBRE:
                promotePlayerField = new GuiTextField(5, this.field_146289_q, xOffset, yOffset, fieldWidth, fieldHeight);
                activeFields.add(promotePlayerField);
                activeButtons.add(new GuiButton(8, xOffset, yOffset + 25, buttonWidth, buttonHeight, "Promouvoir"));
                demotePlayerField = new GuiTextField(6, this.field_146289_q, xOffset, yOffset + 50, fieldWidth, fieldHeight);
                activeFields.add(demotePlayerField);
                activeButtons.add(new GuiButton(9, xOffset, yOffset + 75, buttonWidth, buttonHeight, "Rétrograder"));
                break;
            case PERM:
                activeButtons.add(new GuiButton(10, xOffset, yOffset, buttonWidth, buttonHeight, "Perm"));
                break;
        }

        // Page buttons are added after the tab buttons, so they always follow the tabs in draw and
        // click order.
        this.field_146292_n.addAll(activeButtons);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Tab clicks only change the page and rebuild it; they send no command.
        if (button.field_146127_k >= 100) {
            switch (button.field_146127_k) {
                case 100:
                    currentScreen = ScreenState.CREATION;
                    break;
                case 101:
                    currentScreen = ScreenState.BANK;
                    break;
                case 102:
                    currentScreen = ScreenState.GESTION;
                    break;
                case 103:
                    currentScreen = ScreenState.MEMBRE;
                    break;
                case 104:
                    currentScreen = ScreenState.PERM;
                    break;
            }
            updateScreenElements();
            return;
        }

        // Each action sends its command only when its field has text. The text is appended
        // unchanged after a space, so a bank deposit of 500 sends "/f bank d 500". Ids 2 and 10
        // have no field and always send.
        switch (button.field_146127_k) {
            case 1:
                if (!clanNameField.func_146179_b().isEmpty()) {
                    func_175275_f("/f create " + clanNameField.func_146179_b());
                }
                break;
            case 2:
                func_175275_f("/f show");
                break;
            case 3:
                if (!depositAmountField.func_146179_b().isEmpty()) {
                    func_175275_f("/f bank d " + depositAmountField.func_146179_b());
                }
                break;
            case 4:
                if (!withdrawAmountField.func_146179_b().isEmpty()) {
                    func_175275_f("/f bank w " + withdrawAmountField.func_146179_b());
                }
                break;
            case 6:
                if (!kickPlayerField.func_146179_b().isEmpty()) {
                    func_175275_f("/f kick " + kickPlayerField.func_146179_b());
                }
                break;
            case 7:
                if (!banPlayerField.func_146179_b().isEmpty()) {
                    func_175275_f("/f ban " + banPlayerField.func_146179_b());
                }
                break;
            case 8:
                if (!promotePlayerField.func_146179_b().isEmpty()) {
                    func_175275_f("/f promote " + promotePlayerField.func_146179_b());
                }
                break;
            case 9:
                if (!demotePlayerField.func_146179_b().isEmpty()) {
                    func_175275_f("/f demote " + demotePlayerField.func_146179_b());
                }
                break;
            case 10:
                func_175275_f("/f perm");
                break;
        }
    }

    /**
     * Sends the text through the client player as a chat line, as if the player had typed it.
     */
    public void func_175275_f(String message) {
        this.field_146297_k.field_71439_g.func_71165_d(message);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // The superclass runs first, so a key that closes the screen is handled before the fields
        // see it. Every active field then receives the key, and only a focused field changes its
        // text.
        super.func_73869_a(typedChar, keyCode);
        for (GuiTextField field : activeFields) {
            field.func_146201_a(typedChar, keyCode);
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Each active field checks whether the click landed inside it and gains or loses focus to
        // match, so clicking one field unfocuses the others.
        super.func_73864_a(mouseX, mouseY, mouseButton);
        for (GuiTextField field : activeFields) {
            field.func_146192_a(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // The header image is 100 by 50 and centered horizontally. Its top sits 31 pixels above
        // the panel's top, so its lower 19 pixels overlap the panel.
        int imageWidth = 100;
        int imageHeight = 50;
        int imageX = (this.field_146294_l - imageWidth) / 2;
        int textureY = this.field_146295_m / 2 - 83;
        int imageY = textureY - imageHeight + 19;

        this.field_146297_k.func_110434_K().func_110577_a(BACKGROUND_TEXTURE);
        // The background is drawn as a whole 310 by 166 texture, centered on screen. On a 480 by
        // 270 screen its top-left corner is at 85, 52.
        func_146110_a(this.field_146294_l / 2 - 155, this.field_146295_m / 2 - 83, 0, 0, 310, 166, 310, 166);

        drawImageAboveInventory(imageX, imageY, imageWidth, imageHeight, "mymodid:textures/inventory2.png");

        // The model is anchored 60 pixels below the screen center and drawn at scale 60.
        int playerX = this.field_146294_l / 2;
        int playerY = this.field_146295_m / 2 + 60;
        int playerScale = 60;
        drawPlayerModel(playerX, playerY, playerScale, mouseX, mouseY, this.field_146297_k.field_71439_g);

        for (GuiTextField field : activeFields) {
            field.func_146194_f();
        }

        // The superclass draws the buttons after the fields. The tab icons follow so they cover
        // the plain tab buttons, and tooltips come last so nothing draws over them.
        super.func_73863_a(mouseX, mouseY, partialTicks);

        for (GuiButton button : this.field_146292_n) {
            drawButtonImage(button, button.field_146127_k);
        }

        // Only tab buttons have tooltips; a hovered page button gets null and is skipped.
        for (GuiButton button : this.field_146292_n) {
            if (button.func_146115_a()) {
                String tooltip = getButtonTooltip(button.field_146127_k);
                if (tooltip != null) {
                    drawHoveringText(Collections.singletonList(tooltip), mouseX, mouseY, this.field_146289_q);
                }
            }
        }
    }

    private void drawImageAboveInventory(int x, int y, int width, int height, String imagePath) {
        ResourceLocation imageTexture = new ResourceLocation(imagePath);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(imageTexture);

        func_146110_a(x, y, 0, 0, width, height, width, height);
    }

    /**
     * Returning false keeps the game running while the panel is open.
     */
    @Override
    public boolean func_73868_f() {
        return false;
    }

    /**
     * Sets the player's body, yaw, pitch and head rotation fields to 0 while rendering, so the
     * model always faces forward, then puts back the values the player had.
     */
    private void drawPlayerModel(int x, int y, int scale, float mouseX, float mouseY, EntityPlayer player) {
        // The pushed matrix keeps the translation, the mirrored scale and the rotations local to
        // the model. The matching pop further down must run before the GL state is reset.
        GlStateManager.func_179142_g();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(x, y, 50.0F);
        // The negative x scale mirrors the model, and the 180 degree turn about z flips it upright
        // for the GUI's downward y axis, so it faces the viewer.
        GlStateManager.func_179152_a(-scale, scale, scale);
        GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.func_179114_b(0.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.func_74519_b();
        GlStateManager.func_179114_b(0.0F, 1.0F, 0.0F, 0.0F);
        float savedRenderYawOffset = player.field_70761_aq;
        float savedRotationYaw = player.field_70177_z;
        float savedRotationPitch = player.field_70125_A;
        float savedPrevRotationYawHead = player.field_70758_at;
        float savedRotationYawHead = player.field_70759_as;
        player.field_70761_aq = 0;
        player.field_70177_z = 0;
        player.field_70125_A = 0;
        player.field_70759_as = player.field_70177_z;
        player.field_70758_at = player.field_70177_z;
        GlStateManager.func_179109_b(0.0F, 0.0F, 0.0F);
        RenderManager rendermanager = Minecraft.func_71410_x().func_175598_ae();
        // A viewing yaw of 180 makes the renderer draw the zeroed player facing the screen. Shadow
        // drawing is turned off only around this one render call.
        rendermanager.func_178631_a(180.0F);
        rendermanager.func_178633_a(false);
        rendermanager.func_188391_a(player, 0.0, 0.0, 0.0, 0.0F, 1.0F, false);
        rendermanager.func_178633_a(true);
        player.field_70761_aq = savedRenderYawOffset;
        player.field_70177_z = savedRotationYaw;
        player.field_70125_A = savedRotationPitch;
        player.field_70758_at = savedPrevRotationYawHead;
        player.field_70759_as = savedRotationYawHead;
        GlStateManager.func_179121_F();
        RenderHelper.func_74518_a();
        // Turns off normal rescaling, then switches to the second texture unit, disables texturing
        // there and switches back, so the state set up for the model does not affect later GUI
        // drawing.
        GlStateManager.func_179101_C();
        GlStateManager.func_179138_g(OpenGlHelper.field_77476_b);
        GlStateManager.func_179090_x();
        GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
    }

    /**
     * Only tab ids from 100 up draw an icon. The icon is a 40 by 40 texture centered on the 20 by
     * 20 button, so it extends 10 pixels past each edge; for a button at 313, 82 the icon starts
     * at 303, 72.
     */
    public void drawButtonImage(GuiButton button, int buttonId) {
        if (buttonId >= 100) {
            int scaledSize = 40;
            int imageX = button.field_146128_h + (button.field_146120_f - scaledSize) / 2;
            int imageY = button.field_146129_i + (button.field_146121_g - scaledSize) / 2;

            ResourceLocation texture = getTextureForButton(buttonId);

            Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
            Gui.func_146110_a(imageX, imageY, 0, 0, scaledSize, scaledSize, scaledSize, scaledSize);
        }
    }

    /**
     * Tab names for the hover text. Any id outside 100 to 104 gives null, which the render loop
     * skips.
     */
    private String getButtonTooltip(int buttonId) {
        switch (buttonId) {
            case 100:
                return "Creation";
            case 101:
                return "Banque";
            case 102:
                return "Licenciement";
            case 103:
                return "Gestion Membre";
            case 104:
                return "Gestion Permission";
            default:
                return null;
        }
    }
}
