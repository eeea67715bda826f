/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package mezz.jei.api;

/** Where a plug-in registers its recipes and items with JEI. */
public interface IModRegistry {
}
