package unnamed;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

public class StatueRenderer extends TileEntitySpecialRenderer<StatueTileEntity> {

    /**
     * Draws nothing.
     */
    public void render(StatueTileEntity op, double x, double y, double z, float peTi, int destroyStage, float v) {
    }

    @Override
    public void func_192841_a(StatueTileEntity op, double x, double y, double z, float peTi, int destroyStage, float v) {
        // Forwards to render, so overriding render changes what is drawn.
        render(op, x, y, z, peTi, destroyStage, v);
    }
}
