// Stand-in for LWJGL 2: no-op Mouse.
package org.lwjgl.input;

public final class Mouse {
    private Mouse() {
    }

    public static int getX() {
        return 0;
    }
}
