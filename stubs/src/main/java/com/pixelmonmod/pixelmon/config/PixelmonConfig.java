// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): config values the add-on reads.
package com.pixelmonmod.pixelmon.config;

public class PixelmonConfig {
    public static int maxLevel = 100;
    public static int meltanSpawnChance = 500;
}
