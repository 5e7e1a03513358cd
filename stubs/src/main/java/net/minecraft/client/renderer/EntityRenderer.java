// Stand-in for Minecraft 1.12.2: entity renderer; draws nothing (a name plate is noted as a label, see Gui.drawn).
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

public class EntityRenderer {
    public static void func_189692_a(FontRenderer fontRendererIn, String str, float x, float y, float z, int verticalShift, float viewerYaw, float viewerPitch, boolean isThirdPersonFrontal, boolean isSneaking) {
        if (Gui.drawn != null) {
            Gui.drawn.add("label \"" + str + "\"");
        }
    }
}
