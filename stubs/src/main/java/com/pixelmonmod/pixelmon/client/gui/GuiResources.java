// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): GUI resource paths (shell).
package com.pixelmonmod.pixelmon.client.gui;

import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

public class GuiResources {
    public static String getSpritePath(EnumSpecies species, int form, Gender gender, String specialTexture, boolean shiny) {
        return null;
    }

    public static String getSpritePath(EnumSpecies species, int form, Gender gender, boolean gmax, boolean shiny) {
        return null;
    }
}
