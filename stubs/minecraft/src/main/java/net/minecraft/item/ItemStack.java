/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.item;

public class ItemStack {
    /** The empty stack. */
    public static final ItemStack field_190927_a = new ItemStack("Air");
    private final String displayName;

    public ItemStack(String displayName) {
        this.displayName = displayName;
    }

    public String func_82833_r() {
        return displayName;
    }

    public boolean isEmpty() {
        return this == field_190927_a;
    }
}
