/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.inventory;

/** An inventory of a given size, such as a chest's. */
public class InventoryBasic implements IInventory {
    private final int slots;

    public InventoryBasic(int slots) {
        this.slots = slots;
    }

    @Override
    public int func_70302_i_() {
        return slots;
    }
}
