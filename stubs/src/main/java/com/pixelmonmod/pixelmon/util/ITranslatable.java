// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): something with a display name.
package com.pixelmonmod.pixelmon.util;

public interface ITranslatable {
    String getLocalizedName();
}
