// Stand-in for JEI 4.x API.
package mezz.jei.api.recipe;

public interface IIngredientType<T> {
}
