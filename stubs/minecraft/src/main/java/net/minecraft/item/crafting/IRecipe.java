/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public interface IRecipe {
    /** The output. */
    ItemStack func_77571_b();

    /** The ingredients, slot by slot. */
    NonNullList<Ingredient> func_192400_c();
}
