// Stand-in for JEI 4.x API.
package mezz.jei.api.gui;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientRenderer;
import net.minecraft.item.ItemStack;

public interface IGuiItemStackGroup {
    void init(int slotIndex, boolean input, int xPosition, int yPosition);

    void init(int slotIndex, boolean input, IIngredientRenderer<ItemStack> ingredientRenderer, int xPosition, int yPosition, int width, int height, int xPadding, int yPadding);

    void set(int slotIndex, ItemStack ingredient);

    void set(int slotIndex, List<ItemStack> ingredients);
}
