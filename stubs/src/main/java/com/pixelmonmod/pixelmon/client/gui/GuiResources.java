// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): GUI resource paths; a sprite's path is "sprites/[shiny]pokemon/<dex, 3 digits>[-form]".
package com.pixelmonmod.pixelmon.client.gui;

import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

public class GuiResources {
    public static String getSpritePath(EnumSpecies species, int form, Gender gender, String specialTexture, boolean shiny) {
        return "sprites/" + (shiny ? "shinypokemon/" : "pokemon/") + String.format("%03d", species.getNationalPokedexInteger()) + (form > 0 ? "-" + form : "");
    }

    public static String getSpritePath(EnumSpecies species, int form, Gender gender, boolean gmax, boolean shiny) {
        return getSpritePath(species, form, gender, "", shiny);
    }
}
