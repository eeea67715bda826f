/*
 * Counts one player's progress toward each mission type and awards points when a count reaches its
 * goal. Kill, break and place callbacks map the entity or block to a mission and add one.
 * updateProgress stores the new count; on reaching the goal it resets the count to zero, adds the
 * reward and sends the player a chat message with the running total. resetMissions clears only the
 * counts, never the points.
 */
package com.briterix;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.text.TextComponentString;

public class PlayerMissions {

    /** The player's current entity, set again by EventHandlers.getPlayerMissions. */
    EntityPlayer player;
    /**
     * Filled with zero for every type by the constructor, so the get in updateProgress never
     * returns null.
     */
    private final Map<MissionType, Integer> missionProgress = new EnumMap<>(MissionType.class);
    private int points;

    public PlayerMissions(EntityPlayer player) {
        this.player = player;
        resetMissions();
    }

    public void resetMissions() {
        for (MissionType mission : MissionType.values()) {
            missionProgress.put(mission, 0);
        }
    }

    public void onEntityKill(Entity entity) {
        // Tested with instanceof, so subclasses also count; any other entity advances no mission.
        if (entity instanceof EntityZombie) {
            updateProgress(MissionType.KILL_ZOMBIES, 1);
        } else if (entity instanceof EntityCow) {
            updateProgress(MissionType.KILL_VACHES, 1);
        } else if (entity instanceof EntityPlayer) {
            updateProgress(MissionType.KILL_PLAYERS, 1);
        }
    }

    public void onBlockBreak(Block block) {
        if (block == Blocks.field_150343_Z) { // Vérifiez si le bloc est de l'obsidienne
            updateProgress(MissionType.OBSIDIAN_CASSER, 1);
        } else {
            // Obsidian counts only toward its own mission; every other block counts toward
            // BLOCS_CASSER.
            updateProgress(MissionType.BLOCS_CASSER, 1);
        }
    }

    public void onBlockPlace(Block block) {
        // The block is ignored; every placement counts.
        updateProgress(MissionType.BLOCS_PLACER, 1);
    }

    private void updateProgress(MissionType mission, int increment) {
        int newProgress = missionProgress.get(mission) + increment;
        missionProgress.put(mission, newProgress);

        // With KILL_ZOMBIES' goal of 70, the 70th kill gives 70, so the count returns to 0 and
        // points rise by 1.
        if (newProgress >= mission.getGoal()) {
            missionProgress.put(mission, 0);
            points += mission.getRewardPoints();
            player.func_145747_a(new TextComponentString("Mission " + mission + " completed! Points: " + points));
        }
    }

    public int getPoints() {
        return points;
    }

    public int getMissionProgress(MissionType mission) {
        return missionProgress.getOrDefault(mission, 0);
    }
}
