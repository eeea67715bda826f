/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;

/** The game's chest screen. */
public class GuiChest extends GuiContainer {
    private final IInventory lowerChestInventory;

    public GuiChest(IInventory upperInventory, IInventory lowerInventory) {
        super(new Container());
        lowerChestInventory = lowerInventory;
        field_147000_g = 114 + lowerInventory.func_70302_i_() / 9 * 18;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }
}
