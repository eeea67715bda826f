/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

/** What a recipe's slot accepts: stacks of the given items, or (none given) only the empty stack. */
public class Ingredient {
    private final ItemStack[] matching;

    public Ingredient(ItemStack... matching) {
        this.matching = matching;
    }

    public boolean apply(ItemStack stack) {
        if (matching.length == 0) {
            return stack.isEmpty();
        }
        for (ItemStack each : matching) {
            if (each.func_82833_r().equals(stack.func_82833_r())) {
                return true;
            }
        }
        return false;
    }

    public ItemStack[] func_193365_a() {
        return matching;
    }
}
