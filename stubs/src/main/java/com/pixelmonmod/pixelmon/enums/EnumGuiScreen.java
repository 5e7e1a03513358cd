// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): Pixelmon screens a server can open.
package com.pixelmonmod.pixelmon.enums;

public enum EnumGuiScreen {
    PC
}
