// Stand-in for Minecraft 1.12.2: tile entity renderer base; its world and font are its dispatcher's.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
    protected TileEntityRendererDispatcher field_147501_a;

    /**
     * Empty here; the game's base draws the tile's name plate when the crosshair is on it.
     */
    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
    }

    public void func_147497_a(TileEntityRendererDispatcher rendererDispatcherIn) {
        this.field_147501_a = rendererDispatcherIn;
    }

    public FontRenderer func_147498_b() {
        return this.field_147501_a.func_147548_a();
    }

    protected World func_178459_a() {
        return this.field_147501_a.field_147550_f;
    }
}
