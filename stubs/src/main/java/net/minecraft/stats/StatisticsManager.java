// Stand-in for Minecraft 1.12.2: StatisticsManager (per-player stat values in memory, by stat id).
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;

public class StatisticsManager {
    protected final Map<String, Integer> statsData = new HashMap<String, Integer>();

    public void func_150871_b(EntityPlayer player, StatBase stat, int amount) {
        func_150873_a(player, stat, func_77444_a(stat) + amount);
    }

    public void func_150873_a(EntityPlayer player, StatBase stat, int value) {
        statsData.put(stat.statId, value);
    }

    public int func_77444_a(StatBase stat) {
        Integer value = statsData.get(stat.statId);
        return value == null ? 0 : value;
    }
}
