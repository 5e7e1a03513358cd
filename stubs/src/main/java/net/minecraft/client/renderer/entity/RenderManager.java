// Stand-in for Minecraft 1.12.2: entity render manager; draws nothing (the entity is noted, see Gui.drawn).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Gui;
import net.minecraft.entity.Entity;

public class RenderManager {
    public void func_188391_a(Entity entityIn, double x, double y, double z, float yaw, float partialTicks, boolean p_188391_10_) {
        if (Gui.drawn != null) {
            Gui.drawn.add("entity " + entityIn.func_70005_c_());
        }
    }
}
