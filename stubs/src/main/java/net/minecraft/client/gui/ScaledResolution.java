// Stand-in for Minecraft 1.12.2: scaled screen size (shell).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    public ScaledResolution(Minecraft minecraftClient) {
    }

    public int func_78325_e() {
        return 0;
    }

    public int func_78326_a() {
        return 0;
    }

    public int func_78328_b() {
        return 0;
    }
}
