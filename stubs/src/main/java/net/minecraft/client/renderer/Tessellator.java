// Stand-in for Minecraft 1.12.2: tessellator (shell).
package net.minecraft.client.renderer;

public class Tessellator {
    /**
     * Null here; the game returns its shared tessellator.
     */
    public static Tessellator func_178181_a() {
        return null;
    }

    public BufferBuilder func_178180_c() {
        return null;
    }

    public void func_78381_a() {
    }
}
