// Stand-in for Forge 1.12.2: client hooks (shell).
package net.minecraftforge.client;

import javax.vecmath.Matrix4f;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

import org.apache.commons.lang3.tuple.Pair;

/**
 * handlePerspective always gives null in this stub, whereas Forge asks the model for its
 * perspective pair.
 */
public class ForgeHooksClient {
    public static Pair<? extends IBakedModel, Matrix4f> handlePerspective(IBakedModel model, ItemCameraTransforms.TransformType type) {
        return null;
    }
}
