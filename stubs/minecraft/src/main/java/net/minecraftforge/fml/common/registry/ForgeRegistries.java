/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.ForgeRegistry;

/** The game's registries; the client makes new ones each time it starts. */
public class ForgeRegistries {
    public static ForgeRegistry<Block> BLOCKS;
    public static ForgeRegistry<SoundEvent> SOUND_EVENTS;
    public static ForgeRegistry<IRecipe> RECIPES;

    static {
        reset();
    }

    public static void reset() {
        BLOCKS = new ForgeRegistry<>(Block.class);
        SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class);
        RECIPES = new ForgeRegistry<>(IRecipe.class);
    }
}
