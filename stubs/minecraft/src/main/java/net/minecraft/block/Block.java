/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class Block {
    private final String name;

    public Block(String name) {
        this.name = name;
    }

    public IBlockState getDefaultState() {
        return () -> this;
    }

    @Override
    public String toString() {
        return name;
    }
}
