/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraftforge.fml.common.event;

/** The loading stage after every mod's init. */
public class FMLPostInitializationEvent {
}
