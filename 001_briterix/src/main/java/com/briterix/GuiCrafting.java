/*
 * Shows every recipe in the Forge recipe registry as a paged grid of output icons, thirty per page
 * in rows of six, on a container screen. Two arrow buttons move the page index, and clicking an
 * icon stores that recipe as the selection. The foreground pass then draws the selected recipe's
 * ingredients in a three-wide grid and a tooltip for the hovered icon. The recipe list and page
 * count are built once in the constructor. Drawing, hover and click code each repeat the same page
 * window and 18-pixel grid arithmetic, so a layout change must be made in all three.
 */
package com.briterix;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class GuiCrafting extends GuiContainer {
    private static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("mymodid:textures/inventory2.png");
    /**
     * Sets the page window used by drawing, hovering, clicking and the page count; 30 icons fill
     * five rows of six.
     */
    private static final int RECIPES_PER_PAGE = 30;

    private NonNullList<IRecipe> allRecipes;
    private IRecipe selectedRecipe;
    private int currentPage = 0;
    /**
     * Stays zero when the registry is empty; the next button then never advances, because
     * currentPage < -1 is false.
     */
    private int totalPages = 0;

    public GuiCrafting(Container container) {
        super(container);
        this.allRecipes = NonNullList.func_191196_a();
        this.selectedRecipe = null;
        initRecipes();
    }

    private void initRecipes() {
        for (IRecipe recipe : ForgeRegistries.RECIPES) {
            allRecipes.add(recipe);
        }
        // Ceiling division so a partial last page still counts: 61 recipes give ceil(61 / 30.0) =
        // 3 pages, the last holding one icon.
        totalPages = (int) Math.ceil((double) allRecipes.size() / RECIPES_PER_PAGE);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;

        // Button ids 0 and 1 are the ones func_146284_a tests, so ids and positions must change
        // together.
        this.field_146292_n.add(new GuiButton(0, x - 80, y + 140, 20, 20, "<"));
        this.field_146292_n.add(new GuiButton(1, x + 60, y + 140, 20, 20, ">"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Keeps currentPage within 0 to totalPages - 1; nothing else is updated, because each
        // frame recomputes its page window from currentPage.
        if (button.field_146127_k == 0 && currentPage > 0) {
            currentPage--;
        } else if (button.field_146127_k == 1 && currentPage < totalPages - 1) {
            currentPage++;
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        this.field_146289_q.func_78276_b("Crafting GUI", 8, 6, 0x404040);

        // Foreground coordinates are relative to the panel, so the list sits 80 pixels to its
        // left.
        drawRecipesList(allRecipes, -80, 20, currentPage);

        if (selectedRecipe != null) {
            drawRecipe(selectedRecipe, 100, 20);
        }

        // The mouse position is the screen's, so the hover boxes are the drawn icons moved by
        // guiLeft/guiTop, in the same page window and 18-pixel, six-wide grid as drawRecipesList.
        int itemX = field_147003_i - 80;
        int itemY = field_147009_r + 20;
        int xOffset = 0;
        int yOffset = 0;
        int startIndex = currentPage * RECIPES_PER_PAGE;
        int endIndex = Math.min(startIndex + RECIPES_PER_PAGE, allRecipes.size());

        for (int i = startIndex; i < endIndex; i++) {
            IRecipe recipe = allRecipes.get(i);
            ItemStack output = recipe.func_77571_b();
            int itemPosX = itemX + xOffset * 18;
            int itemPosY = itemY + yOffset * 18;

            // Bounds are inclusive around a 16-pixel icon, leaving a 2-pixel gap to the next one
            // on the 18-pixel pitch.
            if (mouseX >= itemPosX && mouseX <= itemPosX + 16 && mouseY >= itemPosY && mouseY <= itemPosY + 16) {
                // The tooltip is drawn in panel-relative space, so the screen mouse position is
                // moved back by guiLeft and guiTop.
                this.func_146279_a(output.func_82833_r(), mouseX - field_147003_i, mouseY - field_147009_r);
            }

            xOffset++;
            if (xOffset >= 6) {
                xOffset = 0;
                yOffset++;
            }
        }
    }

    private void drawRecipesList(List<IRecipe> recipes, int x, int y, int page) {
        int yOffset = 0;
        int xOffset = 0;

        // Row-major layout: on page 1, index 37 is offset 7, so column 1 and row 1, drawn at x +
        // 18, y + 18.
        int startIndex = page * RECIPES_PER_PAGE;
        int endIndex = Math.min(startIndex + RECIPES_PER_PAGE, recipes.size());

        for (int i = startIndex; i < endIndex; i++) {
            IRecipe recipe = recipes.get(i);
            ItemStack output = recipe.func_77571_b();

            this.field_146296_j.func_180450_b(output, x + xOffset * 18, y + yOffset * 18);

            xOffset++;
            if (xOffset >= 6) {
                xOffset = 0;
                yOffset++;
            }
        }
    }

    private void drawRecipe(IRecipe recipe, int x, int y) {
        int xOffset = 0;
        int yOffset = 0;

        // The offset advances for every ingredient, empty or not, so blanks leave gaps and later
        // ingredients keep their grid slot.
        for (int i = 0; i < recipe.func_192400_c().size(); i++) {
            Ingredient ingredient = recipe.func_192400_c().get(i);
            // An ingredient that accepts the empty stack stands for an empty slot and gets no
            // icon.
            if (!ingredient.apply(ItemStack.field_190927_a)) {
                ItemStack[] matchingStacks = ingredient.func_193365_a();
                if (matchingStacks.length > 0) {
                    // Only the first matching stack is shown when an ingredient accepts several
                    // items.
                    ItemStack stack = matchingStacks[0];
                    this.field_146296_j.func_180450_b(stack, x + xOffset * 18, y + yOffset * 18);
                }
            }
            xOffset++;
            if (xOffset >= 3) {
                xOffset = 0;
                yOffset++;
            }
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(BACKGROUND_TEXTURE);
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        // The background is drawn 100 pixels left of the centred position; handleRecipeClick
        // subtracts the same 100.
        this.func_73729_b(x - 100, y, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);

        // The hit test runs after the parent's click handling and on every click, whatever the
        // mouse button.
        handleRecipeClick(mouseX, mouseY);
    }

    private void handleRecipeClick(int mouseX, int mouseY) {
        int x = (field_146294_l - field_146999_f) / 2 - 100;
        int y = (field_146295_m - field_147000_g) / 2;
        // The icons are drawn from guiLeft - 80, which is x + 20.
        int itemX = x + 20;
        int itemY = y + 20;

        int xOffset = 0;
        int yOffset = 0;

        int startIndex = currentPage * RECIPES_PER_PAGE;
        int endIndex = Math.min(startIndex + RECIPES_PER_PAGE, allRecipes.size());

        for (int i = startIndex; i < endIndex; i++) {
            if (mouseX >= itemX + xOffset * 18 && mouseX <= itemX + xOffset * 18 + 16 &&
                    mouseY >= itemY + yOffset * 18 && mouseY <= itemY + yOffset * 18 + 16) {
                // The first hit wins; a click outside every icon leaves the previous selection in
                // place.
                selectedRecipe = allRecipes.get(i);
                return;
            }

            xOffset++;
            if (xOffset >= 6) {
                xOffset = 0;
                yOffset++;
            }
        }
    }
}
