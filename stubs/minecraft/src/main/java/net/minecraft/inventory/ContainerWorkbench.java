/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.inventory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A crafting table's container at a position. */
public class ContainerWorkbench extends Container {
    public final BlockPos pos;

    public ContainerWorkbench(InventoryPlayer playerInventory, World world, BlockPos pos) {
        this.pos = pos;
    }
}
