/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraftforge.registries;

public interface IForgeRegistry<V> extends Iterable<V> {
    void register(V value);
}
