// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): the party overlay (only the selected slot).
package com.pixelmonmod.pixelmon.client.gui;

public class GuiPixelmonOverlay {
    public static int selectedPixelmon;
}
