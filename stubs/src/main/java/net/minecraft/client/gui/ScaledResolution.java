// Stand-in for Minecraft 1.12.2: scaled screen size, of an 854x480 window at GUI scale 2.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    public ScaledResolution(Minecraft minecraftClient) {
    }

    public int func_78325_e() {
        return 2;
    }

    public int func_78326_a() {
        return 427;
    }

    public int func_78328_b() {
        return 240;
    }
}
