package unnamed;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

/**
 * The camera transforms the card item models share.
 */
public class ModelTransforms {
    public static final ItemCameraTransforms TRANSFORMS = ItemCameraTransforms.field_178357_a;
}
