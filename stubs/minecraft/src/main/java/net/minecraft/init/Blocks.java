/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

public class Blocks {
    private static final Map<String, Block> BY_NAME = new HashMap<>();
    /** Obsidian. */
    public static final Block field_150343_Z = get("obsidian");

    /** The block of that name; the stand-in makes one for any name. */
    public static Block get(String name) {
        return BY_NAME.computeIfAbsent(name, Block::new);
    }
}
