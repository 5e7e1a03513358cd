// Stand-in for Minecraft 1.12.2: entity renderer (shell).
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;

public class EntityRenderer {
    public static void func_189692_a(FontRenderer fontRendererIn, String str, float x, float y, float z, int verticalShift, float viewerYaw, float viewerPitch, boolean isThirdPersonFrontal, boolean isSneaking) {
    }
}
