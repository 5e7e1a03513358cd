// Stand-in for Minecraft 1.12.2 (with the Forge addition): item model overrides (shell).
package net.minecraft.client.renderer.block.model;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemOverrideList {
    public static final ItemOverrideList field_188022_a = new ItemOverrideList(java.util.Collections.emptyList());

    public ItemOverrideList(List<?> overridesIn) {
    }

    /**
     * Overrides are ignored, so the model always comes back unchanged.
     */
    public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, World world, EntityLivingBase entity) {
        return originalModel;
    }
}
