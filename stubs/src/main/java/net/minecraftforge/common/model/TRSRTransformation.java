// Stand-in for Minecraft Forge 1.12.2: model transformation (client rendering, shell).
package net.minecraftforge.common.model;

import javax.vecmath.Matrix4f;

import net.minecraft.client.renderer.block.model.ItemTransformVec3f;

/**
 * All methods give null or false here, unlike Forge's working transforms.
 */
public final class TRSRTransformation implements IModelState {
    public static TRSRTransformation from(ItemTransformVec3f transform) {
        return null;
    }

    public static TRSRTransformation identity() {
        return null;
    }

    public Matrix4f getMatrix() {
        return null;
    }

    public boolean isIdentity() {
        return false;
    }
}
