// Stand-in for Minecraft 1.12.2: StatisticsManagerServer (kept in memory only).
package net.minecraft.stats;

public class StatisticsManagerServer extends StatisticsManager {
}
