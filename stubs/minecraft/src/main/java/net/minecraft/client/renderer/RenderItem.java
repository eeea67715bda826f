/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.renderer;

import net.minecraft.item.ItemStack;

import standin.client.Frame;

public class RenderItem {
    public void func_180450_b(ItemStack stack, int x, int y) {
        Frame.item(stack.func_82833_r(), x, y);
    }
}
