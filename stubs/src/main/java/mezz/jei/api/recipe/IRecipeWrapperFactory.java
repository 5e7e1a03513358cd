// Stand-in for JEI 4.x API.
package mezz.jei.api.recipe;

public interface IRecipeWrapperFactory<T> {
    IRecipeWrapper getRecipeWrapper(T recipe);
}
