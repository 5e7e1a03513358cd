// Stand-in for Minecraft 1.12.2: lighting helper (shell).
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74518_a() {
    }

    public static void func_74520_c() {
    }
}
