/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraft.entity;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    private final Map<Potion, PotionEffect> effects = new LinkedHashMap<>();
    /** Body yaw. */
    public float field_70761_aq;
    /** Head yaw. */
    public float field_70759_as;
    /** Head yaw at the last tick. */
    public float field_70758_at;

    public EntityLivingBase(World world) {
        super(world);
    }

    public Collection<PotionEffect> func_70651_bq() {
        return effects.values();
    }

    public void addEffect(PotionEffect effect) {
        effects.put(effect.func_188419_a(), effect);
    }

    /** One tick: each effect runs down and ends at 0. */
    public void tickEffects() {
        for (Iterator<PotionEffect> it = effects.values().iterator(); it.hasNext();) {
            if (!it.next().tick()) {
                it.remove();
            }
        }
    }
}
