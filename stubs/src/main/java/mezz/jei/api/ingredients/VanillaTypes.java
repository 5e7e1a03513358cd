// Stand-in for JEI 4.x API.
package mezz.jei.api.ingredients;

import mezz.jei.api.recipe.IIngredientType;
import net.minecraft.item.ItemStack;

public final class VanillaTypes {
    /**
     * JEI's ITEM reports ItemStack.class as its ingredient class; this stub's empty type reports
     * nothing.
     */
    public static final IIngredientType<ItemStack> ITEM = new IIngredientType<ItemStack>() {
    };

    private VanillaTypes() {
    }
}
