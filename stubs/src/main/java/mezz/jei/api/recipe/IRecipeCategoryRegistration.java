// Stand-in for JEI 4.x API.
package mezz.jei.api.recipe;

import mezz.jei.api.IJeiHelpers;

public interface IRecipeCategoryRegistration {
    void addRecipeCategories(IRecipeCategory... recipeCategories);

    IJeiHelpers getJeiHelpers();
}
