/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package mezz.jei.api;

/** What JEI offers a plug-in once it runs. */
public interface IJeiRuntime {
}
