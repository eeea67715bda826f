/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

/** Draws entities; nothing shows without a window. */
public class RenderManager {
    public void func_178631_a(float playerViewY) {
    }

    public void func_178633_a(boolean renderShadow) {
    }

    public void func_188391_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean debug) {
    }
}
