/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** The client's own player. */
public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(World world, String name) {
        super(world, name);
    }

    public EntityPlayerSP(EntityPlayerSP old) {
        super(old);
    }

    /** Tells the server to close the open window, then closes the screen. */
    @Override
    public void func_71053_j() {
        System.out.println("[server] " + getName() + " closes the window");
        super.func_71053_j();
        Minecraft.func_71410_x().func_147108_a(null);
    }

    /** Sends a chat line or command to the server. */
    public void func_71165_d(String message) {
        System.out.println("[chat] " + getName() + " sends to server: " + message);
    }
}
