/*
 * Wraps item drawing for JEI so an ingredient is shown at a fixed factor of its normal size, while
 * tooltips stay those of the stack itself; the scale is set once per renderer instance.
 */
package unnamed;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;

/**
 * Draws an item stack in a JEI slot at the given scale.
 */
public class ScaledItemRenderer implements IIngredientRenderer<ItemStack> {
    private final float scale;

    public ScaledItemRenderer(float scale) {
        this.scale = scale;
    }

    @Override
    public void render(Minecraft minecraft, int x, int y, ItemStack ingredient) {
        // A null ingredient draws nothing.
        if (ingredient == null) return;
        // The matrix pushed here is popped after drawing, so the translate and scale affect only
        // this stack; drawing at 0,0 after translating keeps the slot's top-left corner fixed, so
        // with scale 0.5 a 16-pixel item covers 8 pixels from x,y.
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, 0);
        GlStateManager.func_179152_a(scale, scale, 1f);
        minecraft.func_175599_af().func_180450_b(ingredient, 0, 0);
        GlStateManager.func_179121_F();
    }

    @Override
    public List<String> getTooltip(Minecraft minecraft, ItemStack ingredient, ITooltipFlag tooltipFlag) {
        // The lines come from the stack's own tooltip for the client player, unaffected by the
        // scale.
        return ingredient.func_82840_a(minecraft.field_71439_g, tooltipFlag);
    }
}
