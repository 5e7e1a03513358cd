// Stand-in for Minecraft 1.12.2: tile entity renderer base (shell).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
    }

    public FontRenderer func_147498_b() {
        return null;
    }

    protected World func_178459_a() {
        return null;
    }
}
