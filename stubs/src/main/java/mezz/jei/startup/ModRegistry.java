// Stand-in for JEI 4.x (Minecraft 1.12.2): the registry JEI hands to each @JEIPlugin, keeping what the plugins register.
package mezz.jei.startup;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IRecipeWrapperFactory;

import net.minecraft.client.gui.inventory.GuiContainer;

/**
 * Plugin registrations are kept in insertion-ordered maps. Raw recipes become wrappers only when
 * wrapRecipes is called afterwards, using the handler registered for each recipe's exact class.
 * Recipes whose class has no handler are left out.
 */
public class ModRegistry implements IModRegistry, IRecipeCategoryRegistration {
    public final Map<String, IRecipeCategory<?>> categories = new LinkedHashMap<String, IRecipeCategory<?>>();
    /** Recipe wrappers by category uid, made by the handler registered for each recipe's class. */
    public final Map<String, List<IRecipeWrapper>> recipes = new LinkedHashMap<String, List<IRecipeWrapper>>();
    public final Map<String, List<Object>> catalysts = new LinkedHashMap<String, List<Object>>();
    private final Map<String, List<Object>> rawRecipes = new LinkedHashMap<String, List<Object>>();
    private final Map<Class<?>, IRecipeWrapperFactory<Object>> factories = new LinkedHashMap<Class<?>, IRecipeWrapperFactory<Object>>();

    @Override
    public void addRecipeCategories(IRecipeCategory... recipeCategories) {
        for (IRecipeCategory<?> category : recipeCategories) {
            categories.put(category.getUid(), category);
        }
    }

    /** Helpers whose drawables draw nothing. */
    @Override
    public IJeiHelpers getJeiHelpers() {
        return dummy(IJeiHelpers.class);
    }

    @Override
    public void addRecipes(Collection<?> recipes, String recipeCategoryUid) {
        list(rawRecipes, recipeCategoryUid).addAll(recipes);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid) {
        factories.put(recipeClass, (IRecipeWrapperFactory<Object>) factory);
    }

    @Override
    public void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids) {
        for (String uid : recipeCategoryUids) {
            list(catalysts, uid).add(catalystIngredient);
        }
    }

    /**
     * Every argument is ignored here, while JEI keeps the area so that clicking it in the GUI
     * opens the listed categories.
     */
    @Override
    public void addRecipeClickArea(Class<? extends GuiContainer> guiContainerClass, int xPos, int yPos, int width, int height, String... recipeCategoryUids) {
    }

    /** After the plugins registered: each recipe wrapped by the handler of its class, as JEI does when it starts. */
    public void wrapRecipes() {
        for (Map.Entry<String, List<Object>> e : rawRecipes.entrySet()) {
            for (Object recipe : e.getValue()) {
                IRecipeWrapperFactory<Object> factory = factories.get(recipe.getClass());
                if (factory != null) {
                    list(recipes, e.getKey()).add(factory.getRecipeWrapper(recipe));
                }
            }
        }
    }

    private static <T> List<T> list(Map<String, List<T>> map, String key) {
        List<T> list = map.get(key);
        if (list == null) {
            map.put(key, list = new ArrayList<T>());
        }
        return list;
    }

    /** An interface whose methods answer another such object, zero, false or null. */
    @SuppressWarnings("unchecked")
    static <T> T dummy(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r.isInterface()) return dummy(r);
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0F;
            if (r == double.class) return 0D;
            if (r == long.class) return 0L;
            return null;
        });
    }
}
