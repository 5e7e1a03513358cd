// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): the mega/dynamax item a player may hold.
package com.pixelmonmod.pixelmon.enums;

public enum EnumMegaItem {
    None, BraceletORAS, DynamaxBand
}
