/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    private final String name;
    /** The player's own inventory container. */
    public final Container field_71069_bz = new Container();
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** A message the player receives. */
    public void func_145747_a(TextComponentString message) {
        System.out.println("[chat] " + name + " receives: " + message);
    }
}
