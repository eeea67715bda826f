/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.world.World;

/** The game's crafting-table screen. */
public class GuiCrafting extends GuiContainer {
    public GuiCrafting(InventoryPlayer playerInventory, World world) {
        super(new ContainerWorkbench(playerInventory, world, playerInventory.field_70458_d.func_180425_c()));
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }
}
