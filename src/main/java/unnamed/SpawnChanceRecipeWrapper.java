/*
 * Shows one MeltingRecipe in JEI. The recipe's stack is the input and its named photo is the
 * output. drawInfo prints a one-in-N spawn chance, picked by the recipe Pokémon's species from
 * Config or from Pixelmon's own config.
 */
package unnamed;

import com.pixelmonmod.pixelmon.config.PixelmonConfig;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

public class SpawnChanceRecipeWrapper implements IRecipeWrapper {
    private final MeltingRecipe recipe;

    public SpawnChanceRecipeWrapper(MeltingRecipe recipe) {
        this.recipe = recipe;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        // Input and output both come from the wrapped recipe, so this entry can be reached from
        // either item.
        ingredients.setInput(VanillaTypes.ITEM, this.recipe.getStack());
        ingredients.setOutput(VanillaTypes.ITEM, this.recipe.getNamedPhoto());
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        // Meltan is tested first, so it keeps its own chance ahead of the legendary test. Any
        // species that is neither Meltan nor legendary gets the non-legendary rate.
        int chance = 0;
        if(recipe.getPokemon().getSpecies().equals(EnumSpecies.Meltan)) {
            if(Config.meltanChanceSyncWithPixelmon == true) {
                chance = PixelmonConfig.meltanSpawnChance;
            } else {
                chance = Config.meltanSpawnChance;
            }
        } else if(recipe.getPokemon().getSpecies().isLegendary()) {
            chance = Config.legendarySpawnChance;
        } else {
            chance = Config.nonLegendarySpawnChance;
        }
        minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("jei.category.spawns.spawnchance"),22,30,-1,true);
        // Printed as a ratio under the label: a chance of 4096 shows "1 / 4096".
        minecraft.field_71466_p.func_175065_a("1 / " + chance,22,40, -1, true);
    }

    public MeltingRecipe getRecipe() {
        return recipe;
    }
}
