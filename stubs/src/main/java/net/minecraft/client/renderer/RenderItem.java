// Stand-in for Minecraft 1.12.2: item renderer; draws nothing (items and stack sizes are noted, see Gui.drawn).
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public void func_180450_b(ItemStack stack, int xPosition, int yPosition) {
        if (!stack.func_190926_b()) {
            Gui.note("item", xPosition, yPosition, stack.func_82833_r());
        }
    }

    /** The stack size (when not 1) at the slot's lower right. */
    public void func_180453_a(FontRenderer fr, ItemStack stack, int xPosition, int yPosition, String text) {
        if (!stack.func_190926_b() && (stack.func_190916_E() != 1 || text != null)) {
            String s = text == null ? String.valueOf(stack.func_190916_E()) : text;
            fr.func_175063_a(s, (float) (xPosition + 19 - 2 - fr.func_78256_a(s)), (float) (yPosition + 6 + 3), 16777215);
        }
    }

    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType cameraTransformType) {
        if (Gui.drawn != null && !stack.func_190926_b()) {
            Gui.drawn.add("item " + stack.func_82833_r());
        }
    }
}
