// Stand-in for LWJGL 2: no-op GL11 with the members the mod calls.
package org.lwjgl.opengl;

public final class GL11 {
    public static final int GL_LIGHTING_BIT = 0x40;
    public static final int GL_LIGHTING = 0x0B50;

    private GL11() {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glPushAttrib(int mask) {
    }

    public static void glPopAttrib() {
    }
}
