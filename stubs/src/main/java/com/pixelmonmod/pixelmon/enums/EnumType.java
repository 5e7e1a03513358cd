// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): move / pokemon types.
package com.pixelmonmod.pixelmon.enums;

import com.pixelmonmod.pixelmon.util.ITranslatable;

public enum EnumType implements ITranslatable {
    Normal, Fire, Water, Electric, Grass, Ice, Fighting, Poison, Ground,
    Flying, Psychic, Bug, Rock, Ghost, Dragon, Dark, Steel, Fairy;

    /** No translation table here: the localized name is the constant name. */
    @Override
    public String getLocalizedName() {
        return name();
    }
}
