// Stand-in for Minecraft 1.12.2 (with the Forge additions): baked model.
package net.minecraft.client.renderer.block.model;

import java.util.List;

import javax.vecmath.Matrix4f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

import org.apache.commons.lang3.tuple.Pair;

public interface IBakedModel {
    List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand);

    boolean func_177555_b();

    boolean func_177556_c();

    boolean func_188618_c();

    TextureAtlasSprite func_177554_e();

    /**
     * Null here; Forge's default is ItemCameraTransforms.DEFAULT.
     */
    default ItemCameraTransforms func_177552_f() {
        return null;
    }

    ItemOverrideList func_188617_f();

    /**
     * Null here; Forge's default returns this model with its transform matrix.
     */
    default Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType cameraTransformType) {
        return null;
    }
}
