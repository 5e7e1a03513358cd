// Stand-in for LWJGL 2: the mouse, at the position last set (window pixels, y up).
package org.lwjgl.input;

public final class Mouse {
    private static int x, y;

    private Mouse() {
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static void setCursorPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }
}
