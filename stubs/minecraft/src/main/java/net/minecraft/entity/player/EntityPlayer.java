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
    /** The container of the window open on the server: field_71069_bz when none is. */
    public Container field_71070_bA = field_71069_bz;
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    /** The same player back as a new entity, as after a respawn: same name and UUID. */
    public EntityPlayer(EntityPlayer old) {
        this(old.world, old.name);
        field_96093_i = old.field_96093_i;
    }

    /** Closes the open window. */
    public void func_71053_j() {
        field_71070_bA = field_71069_bz;
    }

    public String getName() {
        return name;
    }

    /** A message the player receives; one sent to a gone entity reaches nobody. */
    public void func_145747_a(TextComponentString message) {
        System.out.println("[chat] " + name + (field_70128_L ? "'s gone entity loses: " : " receives: ") + message);
    }
}
