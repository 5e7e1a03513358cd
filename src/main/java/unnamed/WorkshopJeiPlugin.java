package unnamed;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

/**
 * The annotation is how JEI finds this plugin.
 */
@JEIPlugin
public class WorkshopJeiPlugin implements IModPlugin {
    /**
     * Each category registered here fills its recipes in register, so the two methods must list
     * the same three classes.
     */
    public void registerCategories(IRecipeCategoryRegistration registry) {
        IGuiHelper guiHelper = registry.getJeiHelpers().getGuiHelper();
        registry.addRecipeCategories(
                new bOrEAlissUPixWoRKShoP(guiHelper),
                new BoReaLIsSUpixwORKsHop(guiHelper),
                new bOREalISSUpixWORkShOp(guiHelper)
        );
    }

    public void register(IModRegistry registry) {
        bOrEAlissUPixWoRKShoP.bOReALiSSupIxwOrkshOP(registry);
        BoReaLIsSUpixwORKsHop.bOReALiSSupIxwOrkshOP(registry);
        bOREalISSUpixWORkShOp.bOReALiSSupIxwOrkshOP(registry);
    }
}
