package com.briterix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import org.junit.jupiter.api.Test;

class MissionsTest extends GameTest {

    @Test
    void killsBreaksAndPlacesCompleteMissionsAndRestartThem() throws Exception {
        PlayerMissions missions = EventHandlers.getPlayerMissions(player());
        assertFalse(run("kill zombie 69").contains("completed"));
        assertEquals(69, missions.getMissionProgress(MissionType.KILL_ZOMBIES));
        assertTrue(run("kill zombie").contains("Player receives: Mission KILL_ZOMBIES completed! Points: 1"));
        assertEquals(0, missions.getMissionProgress(MissionType.KILL_ZOMBIES));

        run("kill cow", "kill player 2");
        assertEquals(1, missions.getMissionProgress(MissionType.KILL_VACHES));
        assertEquals(2, missions.getMissionProgress(MissionType.KILL_PLAYERS));
        assertEquals(0, missions.getMissionProgress(MissionType.KILL_ZOMBIES));

        run("break obsidian", "break stone 2");
        assertEquals(1, missions.getMissionProgress(MissionType.OBSIDIAN_CASSER));
        assertEquals(2, missions.getMissionProgress(MissionType.BLOCS_CASSER));

        assertTrue(run("place dirt 600").contains("Mission BLOCS_PLACER completed! Points: 2"));
        assertEquals(0, missions.getMissionProgress(MissionType.BLOCS_PLACER));
        assertEquals(2, missions.getPoints());

        String out = run("respawn", "kill player");
        assertTrue(out.contains("Player receives: Mission KILL_PLAYERS completed! Points: 3"), out);
    }

    @Test
    void countersResetADayAfterTheLastResetAndPointsStay() throws Exception {
        @SuppressWarnings("unchecked")
        Map<EntityPlayer, Long> lastReset = (Map<EntityPlayer, Long>) field(registered(ResetMissionsHandler.class), "lastResetTimes");
        PlayerMissions missions = EventHandlers.getPlayerMissions(player());
        assertTrue(lastReset.containsKey(player()), "the player is registered at log-in");
        run("kill player 3", "break stone 5");

        lastReset.put(player(), System.currentTimeMillis() - 23 * 3600_000L);
        assertFalse(run("tick").contains("Missions reset!"));
        assertEquals(5, missions.getMissionProgress(MissionType.BLOCS_CASSER));

        lastReset.put(player(), System.currentTimeMillis() - 25 * 3600_000L);
        assertTrue(run("tick").contains("Player receives: Missions reset!"));
        assertEquals(0, missions.getMissionProgress(MissionType.BLOCS_CASSER));
        assertEquals(1, missions.getPoints());

        lastReset.put(player(), System.currentTimeMillis() - 25 * 3600_000L);
        String out = run("respawn", "tick");
        assertTrue(out.contains("Player receives: Missions reset!"), out);
        assertEquals(1, lastReset.size());
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
