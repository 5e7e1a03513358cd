// Stand-in for Minecraft 1.12.2: finds the renderer bound to a tile entity's class and calls it, at the tile's offset from the client player.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileEntityRendererDispatcher {
    public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();

    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>>();
    public World field_147550_f;

    /** The renderer of the class or its nearest superclass that has one, or null. */
    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b(TileEntity tileEntityIn) {
        // Nothing is cached, unlike the game, which stores a superclass's renderer under the
        // subclass on first lookup.
        for (Class<?> c = tileEntityIn == null ? null : tileEntityIn.getClass(); c != null && c != TileEntity.class; c = c.getSuperclass()) {
            TileEntitySpecialRenderer<? extends TileEntity> renderer = field_147559_m.get(c);
            if (renderer != null) {
                return (TileEntitySpecialRenderer<T>) renderer;
            }
        }
        return null;
    }

    public void func_180546_a(TileEntity tileentityIn, float partialTicks, int destroyStage) {
        TileEntitySpecialRenderer<TileEntity> renderer = func_147547_b(tileentityIn);
        if (renderer != null) {
            Entity player = Minecraft.func_71410_x().field_71439_g;
            // No distance cut-off or lightmap setup here, and the offset uses the player's current
            // position rather than the game's camera position interpolated for the frame.
            renderer.func_192841_a(tileentityIn, tileentityIn.func_174877_v().func_177958_n() - player.field_70165_t, tileentityIn.func_174877_v().func_177956_o() - player.field_70163_u,
                    tileentityIn.func_174877_v().func_177952_p() - player.field_70161_v, partialTicks, destroyStage, 1.0F);
        }
    }

    public FontRenderer func_147548_a() {
        return Minecraft.func_71410_x().field_71466_p;
    }
}
