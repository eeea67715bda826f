/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;

public class InventoryPlayer implements IInventory {
    /** The player it belongs to. */
    public final EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        field_70458_d = player;
    }

    /** 36 main slots, 4 armour slots and the off hand. */
    @Override
    public int func_70302_i_() {
        return 41;
    }
}
