// Stand-in for Minecraft 1.12.2: item camera transforms (shell).
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public static final ItemCameraTransforms field_178357_a = new ItemCameraTransforms();

    /**
     * Null here; the game returns that type's transform.
     */
    public ItemTransformVec3f func_181688_b(ItemCameraTransforms.TransformType type) {
        return null;
    }

    public enum TransformType {
        FIXED
    }
}
