/*
 * Resets a registered player's mission counts once 24 hours of wall-clock time have passed since
 * that player's last reset. Log-in and respawn register the player's entity with the current time.
 * Each server tick checks every registered entry; on a reset it restarts that player's clock and
 * sends a chat message.
 */
package com.briterix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ResetMissionsHandler {

    private static final long RESET_INTERVAL = 24 * 60 * 60 * 1000L; // 24 hours in milliseconds
    /**
     * registerPlayer keeps at most one entry per player UUID by moving an older entity's time to
     * the new one.
     */
    private final Map<EntityPlayer, Long> lastResetTimes = new HashMap<>();

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        long currentTime = System.currentTimeMillis();

        for (EntityPlayer player : lastResetTimes.keySet()) {
            // An entry registered at time T is reset on the first tick at or after T + 86,400,000
            // ms.
            if (currentTime - lastResetTimes.get(player) >= RESET_INTERVAL) {
                EventHandlers.getPlayerMissions(player).resetMissions();
                // Putting to an existing key only replaces its value, so the key set being
                // iterated keeps its entries.
                lastResetTimes.put(player, currentTime);
                player.func_145747_a(new TextComponentString("Missions reset!"));
            }
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        registerPlayer(event.player);
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        registerPlayer(event.player);
    }

    public void registerPlayer(EntityPlayer player) {
        // The player's new entity, after a respawn or a new log-in, takes the place of the old one
        // and keeps its time.
        for (EntityPlayer known : new ArrayList<>(lastResetTimes.keySet())) {
            if (known != player && known.func_110124_au().equals(player.func_110124_au())) {
                lastResetTimes.put(player, lastResetTimes.remove(known));
            }
        }
        // A brand-new player starts the 24-hour clock now; an entity already present keeps its
        // time.
        if (!lastResetTimes.containsKey(player)) {
            lastResetTimes.put(player, System.currentTimeMillis());
        }
    }
}
