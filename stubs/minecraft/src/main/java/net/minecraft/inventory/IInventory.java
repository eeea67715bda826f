/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.inventory;

public interface IInventory {
    /** The number of slots. */
    int func_70302_i_();
}
