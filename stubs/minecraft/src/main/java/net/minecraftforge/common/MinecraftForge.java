/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    /** The game's event bus; the client makes a new one each time it starts. */
    public static EventBus EVENT_BUS = new EventBus();
}
