/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraftforge.event.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {
    private final IBlockState state;
    private final EntityPlayer player;

    BlockEvent(IBlockState state, EntityPlayer player) {
        this.state = state;
        this.player = player;
    }

    public IBlockState getState() {
        return state;
    }

    public EntityPlayer getPlayer() {
        return player;
    }

    /** A player breaks a block. */
    public static class BreakEvent extends BlockEvent {
        public BreakEvent(IBlockState state, EntityPlayer player) {
            super(state, player);
        }
    }

    /** A player places a block. */
    public static class PlaceEvent extends BlockEvent {
        public PlaceEvent(IBlockState state, EntityPlayer player) {
            super(state, player);
        }
    }
}
