// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): statue textures.
package com.pixelmonmod.pixelmon.enums;

public enum EnumStatueTextureType {
    OriginalTexture, Shiny
}
