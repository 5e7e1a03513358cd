/*
 * Defines a card item whose species is kept as a "pokename" string in the stack's NBT. The tooltip
 * shows that species, the stack size against a configured requirement, and a claim line once the
 * requirement is met. Card creation and reading both resolve names through one static cache keyed
 * by lower-cased name. Right-clicks are handed to the proxy.
 */
package unnamed;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

public class PokemonCard extends Item {

    /**
     * Lower-cased name to species. Failed lookups are stored too, as null values, so containsKey
     * is true for them and they are not looked up again.
     */
    private static final HashMap<String, EnumSpecies> SPECIES_BY_NAME = new HashMap<>();

    /**
     * Each constructed card also adds itself to WorkshopItems.items.
     */
    public PokemonCard(String name) {
        setRegistryName(new ResourceLocation("pixelmon_workshops", name));
        func_77655_b(name);
        func_77637_a(WorkshopTabs.TAB);
        WorkshopItems.items.add(this);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, world, tooltip, flagIn);

        final EnumSpecies species = getSpecies(stack);
        // Null means a pokename tag is present but names no known species. MissingNo means the
        // stack has no pokename tag at all.
        if(species == null) {
            tooltip.add(I18n.func_135052_a("item.pokemon_card.desc.wrong"));
        } else if(species == EnumSpecies.MissingNo) {
            tooltip.add(I18n.func_135052_a("item.pokemon_card.desc.empty"));
        } else {
            final int count = stack.func_190916_E();
            // Legendaries and Enamorus use the legendary count, every other species the
            // non-legendary one. For example, a stack of 3 against a requirement of 3 shows the
            // claim line.
            final int required = species.isLegendary() || species == EnumSpecies.Enamorus ? Config.legendaryCardsRequired : Config.nonLegendaryCardsRequired;

            tooltip.add(I18n.func_135052_a("item.pokemon_card.desc.pokename", species.getPokemonName()));
            tooltip.add(I18n.func_135052_a("item.pokemon_card.desc.count", count, required));
            if(count >= required) {
                tooltip.add(I18n.func_135052_a("item.pokemon_card.desc.claim"));
            }
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        return PixelmonWorkshops.proxy.onItemRightClick(worldIn, playerIn, handIn);
    }

    public ItemStack createCard(int pokemon) {
        // An unknown dex number gives the empty stack. A known one stores the species name, not
        // the number.
        final EnumSpecies species = EnumSpecies.getFromDex(pokemon);
        if(species == null) {
            return ItemStack.field_190927_a;
        }

        final ItemStack stack = new ItemStack(this);
        getOrCreateTag(stack).func_74778_a("pokename", species.getPokemonName());

        return stack;
    }

    public static EnumSpecies speciesFromName(String pokemon) {
        // Lower-casing with Locale.ROOT keeps cache keys the same whatever the default locale is.
        final String key = pokemon.toLowerCase(Locale.ROOT);
        if(SPECIES_BY_NAME.containsKey(key)) {
            return SPECIES_BY_NAME.get(key);
        }
        // The lookup gets the original string, while the cache uses the lower-cased key.
        EnumSpecies result = EnumSpecies.getFromNameAnyCase(pokemon);
        SPECIES_BY_NAME.put(key, result);
        return result;
    }

    public ItemStack createCard(String pokemon) {
        final EnumSpecies species = speciesFromName(pokemon);

        if(species == null) {
            return ItemStack.field_190927_a;
        }

        final ItemStack stack = new ItemStack(this);
        getOrCreateTag(stack).func_74778_a("pokename", species.getPokemonName());

        return stack;
    }

    public static EnumSpecies getSpecies(ItemStack stack) {
        // Reading a tag-less stack still attaches an empty tag to it.
        final NBTTagCompound tag = getOrCreateTag(stack);
        if(!tag.func_74764_b("pokename")) {
            return EnumSpecies.MissingNo;
        }

        final String name = tag.func_74779_i("pokename");
        EnumSpecies species = speciesFromName(name);
        if(species != null) {
            return species;
        }
        // Numeric names fall back to a dex lookup. For example, "25" first gets a cached null from
        // speciesFromName, then parseInt gives 25 and the put replaces that entry with the dex
        // species, so later lookups of "25" return it straight from the cache.
        try {
            // fallback for dex pokemon
            species = EnumSpecies.getFromDex(Integer.parseInt(name));
            SPECIES_BY_NAME.put(name, species);
        } catch(Exception ignored) {
        }

        // species from the dex number, or null
        return species;
    }

    /**
     * Returns the stack's tag, attaching a new empty one when it has none, so writes through the
     * result land on the stack.
     */
    private static NBTTagCompound getOrCreateTag(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if(tag == null) {
            tag = new NBTTagCompound();
            stack.func_77982_d(tag);
        }
        return tag;
    }

}
