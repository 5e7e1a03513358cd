/*
 * Pairs an item stack with a Pokémon. The string constructor looks the species up by name in any
 * case and creates the Pokémon once, so getPokemon always returns that same instance.
 * getNamedPhoto builds a photo of it whose name is the gold formatting code followed by the
 * display name.
 */
package unnamed;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.items.ItemPixelmonSprite;

import net.minecraft.item.ItemStack;

public class MeltingRecipe {

    private final ItemStack stack;
    private final Pokemon pokemon;

    public MeltingRecipe(ItemStack stack, Pokemon pokemon) {
        this.stack = stack;
        this.pokemon = pokemon;
    }

    public MeltingRecipe(ItemStack stack, String pokemon) {
        this.stack = stack;
        this.pokemon = Pixelmon.pokemonFactory.create(EnumSpecies.getFromNameAnyCase(pokemon));
    }

    public ItemStack getStack() {
        return stack;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public ItemStack getNamedPhoto() {
        ItemStack photo = ItemPixelmonSprite.getPhoto(getPokemon());
        photo.func_151001_c("§6" + pokemon.getDisplayName());
        return photo;
    }
}
