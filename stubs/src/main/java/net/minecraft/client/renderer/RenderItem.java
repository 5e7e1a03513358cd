// Stand-in for Minecraft 1.12.2: item renderer (shell).
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public void func_180450_b(ItemStack stack, int xPosition, int yPosition) {
    }

    public void func_180453_a(FontRenderer fr, ItemStack stack, int xPosition, int yPosition, String text) {
    }

    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType cameraTransformType) {
    }
}
