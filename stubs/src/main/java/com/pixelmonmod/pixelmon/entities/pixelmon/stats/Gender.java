// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): pokemon genders.
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

public enum Gender {
    Male, Female, None
}
