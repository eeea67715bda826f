/*
 * Lists the mission kinds tracked per player, each pairing the count of matching actions that
 * completes it with the points it awards; PlayerMissions reads both values on every progress
 * update.
 */
package com.briterix;

enum MissionType {
    KILL_ZOMBIES(70, 1),
    KILL_VACHES(70, 1),
    KILL_PLAYERS(3, 1),
    BLOCS_CASSER(400, 1),
    BLOCS_PLACER(600, 1),
    OBSIDIAN_CASSER(120, 1);

    private final int goal;
    private final int rewardPoints;

    MissionType(int goal, int rewardPoints) {
        this.goal = goal;
        this.rewardPoints = rewardPoints;
    }

    public int getGoal() {
        return goal;
    }

    public int getRewardPoints() {
        return rewardPoints;
    }
}
