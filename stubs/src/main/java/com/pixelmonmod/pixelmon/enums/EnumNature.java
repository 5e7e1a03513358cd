// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): natures.
package com.pixelmonmod.pixelmon.enums;

public enum EnumNature {
    Hardy, Lonely, Brave, Adamant, Naughty,
    Bold, Docile, Relaxed, Impish, Lax,
    Timid, Hasty, Serious, Jolly, Naive,
    Modest, Mild, Quiet, Bashful, Rash,
    Calm, Gentle, Sassy, Careful, Quirky
}
