package com.briterix;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EventHandlers {
    /**
     * Static and shared by every EventHandlers instance. Entries are created on first use and
     * never removed here.
     */
    private static final Map<UUID, PlayerMissions> playerMissions = new HashMap<>();

    @SubscribeEvent
    public void onEntityKill(LivingDeathEvent event) {
        // instanceof is false for null, so kills with no such source are ignored.
        if (event.getSource().func_76346_g() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getSource().func_76346_g();
            getPlayerMissions(player).onEntityKill(event.getEntity());
        }
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        EntityPlayer player = event.getPlayer();
        getPlayerMissions(player).onBlockBreak(event.getState().func_177230_c());
    }

    @SubscribeEvent
    public void onBlockPlace(BlockEvent.PlaceEvent event) {
        EntityPlayer player = event.getPlayer();
        getPlayerMissions(player).onBlockPlace(event.getState().func_177230_c());
    }

    public static PlayerMissions getPlayerMissions(EntityPlayer player) {
        // A player gets a new entity on respawn and on log-in, so the PlayerMissions of that UUID
        // takes the entity passed each time and its messages reach the current one.
        PlayerMissions missions = playerMissions.computeIfAbsent(player.func_110124_au(), k -> new PlayerMissions(player));
        missions.player = player;
        return missions;
    }
}
