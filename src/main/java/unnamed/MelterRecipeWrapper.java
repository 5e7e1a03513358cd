/*
 * Adapts one GreenhouseFuel for JEI: its stack is the only input, and the info area shows a
 * localized count of processings centred on x = 80.
 */
package unnamed;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;

public class MelterRecipeWrapper implements IRecipeWrapper {

    private final GreenhouseFuel recipe;

    public MelterRecipeWrapper(GreenhouseFuel recipe) {
        this.recipe = recipe;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        ingredients.setInput(VanillaTypes.ITEM, recipe.getStack());
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        int processings = recipe.getCount();

        FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
        String text = I18n.func_135052_a("jei.category.greenhouse_fuel.processings", processings);
        // Half the text width is subtracted from 80 to centre it, so a 40-pixel string starts at
        // 60; colour -1 is opaque white, drawn with a shadow.
        minecraft.field_71466_p.func_175065_a(text, 80 - (fontRenderer.func_78256_a(text) >> 1), 14, -1, true);
    }

    public GreenhouseFuel getRecipe() {
        return this.recipe;
    }
}
