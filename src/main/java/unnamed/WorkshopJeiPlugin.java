/*
 * Found by JEI through the JEIPlugin annotation. It adds three recipe categories first, and later
 * lets each category class register its own recipes and catalysts in the same order.
 */
package unnamed;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

@JEIPlugin
public class WorkshopJeiPlugin implements IModPlugin {
    public void registerCategories(IRecipeCategoryRegistration registry) {
        IGuiHelper guiHelper = registry.getJeiHelpers().getGuiHelper();
        registry.addRecipeCategories(
                new SpawnsRecipeCategory(guiHelper),
                new GreenhouseFuelCategory(guiHelper),
                new PokeDropCategory(guiHelper)
        );
    }

    /**
     * JEI calls this after registerCategories, so each category registered here already exists.
     */
    public void register(IModRegistry registry) {
        SpawnsRecipeCategory.register(registry);
        GreenhouseFuelCategory.register(registry);
        PokeDropCategory.register(registry);
    }
}
