// Stand-in for Minecraft 1.12.2: no-op GL state manager.
package net.minecraft.client.renderer;

/**
 * Every method does nothing here, while the game changes the OpenGL state (blending, depth,
 * matrices, colour) through these calls.
 */
public class GlStateManager {
    public static void func_179084_k() {
    }

    public static void func_179090_x() {
    }

    public static void func_179094_E() {
    }

    public static void func_179097_i() {
    }

    public static void func_179098_w() {
    }

    public static void func_179103_j(int mode) {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179112_b(int srcFactor, int dstFactor) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179118_c() {
    }

    public static void func_179121_F() {
    }

    public static void func_179124_c(float colorRed, float colorGreen, float colorBlue) {
    }

    public static void func_179126_j() {
    }

    public static void func_179131_c(float colorRed, float colorGreen, float colorBlue, float colorAlpha) {
    }

    public static void func_179137_b(double x, double y, double z) {
    }

    public static void func_179139_a(double x, double y, double z) {
    }

    public static void func_179140_f() {
    }

    public static void func_179141_d() {
    }

    public static void func_179145_e() {
    }

    public static void func_179147_l() {
    }

    public static void func_179152_a(float x, float y, float z) {
    }
}
