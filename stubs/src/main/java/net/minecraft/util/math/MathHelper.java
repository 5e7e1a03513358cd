// Stand-in for Minecraft 1.12.2: MathHelper (the pure functions the mod calls).
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76123_f(float value) {
        int i = (int) value;
        return value > i ? i + 1 : i;
    }

    public static int func_76143_f(double value) {
        int i = (int) value;
        return value > i ? i + 1 : i;
    }

    public static int func_76125_a(int num, int min, int max) {
        return num < min ? min : (num > max ? max : num);
    }

    public static float func_76131_a(float num, float min, float max) {
        return num < min ? min : (num > max ? max : num);
    }
}
