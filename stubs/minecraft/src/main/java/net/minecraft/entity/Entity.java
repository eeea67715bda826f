/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Entity {
    protected UUID field_96093_i = UUID.randomUUID();
    /** Dead, or gone from the world. */
    public boolean field_70128_L;
    public final World world;
    /** Yaw. */
    public float field_70177_z;
    /** Pitch. */
    public float field_70125_A;

    public Entity(World world) {
        this.world = world;
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(0, 64, 0);
    }
}
