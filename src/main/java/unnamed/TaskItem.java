/*
 * Item whose stack NBT names a Pokémon species, a shiny flag and a quest type; its display name is
 * the species' translated name, coloured by legendary status. createStack writes those three tags.
 * The static readers return defaults when a tag is absent, and they attach an empty compound to a
 * stack that had none. Species lookups by name go through a shared cache keyed by lower-cased
 * name, which also stores misses as null.
 */
package unnamed;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.HashMap;
import java.util.Locale;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

import org.jetbrains.annotations.NotNull;

public class TaskItem extends Item {

    private static final HashMap<String, EnumSpecies> speciesCache = new HashMap<>();

    public TaskItem(String ID) {
        setRegistryName(new ResourceLocation("pixelmon_workshops", ID));
        func_77655_b(ID);
        WorkshopItems.items.add(this);
    }

    @Override
    public @NotNull String func_77653_i(@NotNull ItemStack itemStack) {
        EnumSpecies poke = getSpecies(itemStack);
        // Only a null lookup falls back to the normal name; a stack with no pokename tag gets
        // MissingNo and is named after it.
        if (poke == null) return super.func_77653_i(itemStack);
        // Legendary species get a different colour-code prefix than the others, and the
        // translation is trimmed.
        return (poke.isLegendary() ? "§d" : "§e") + I18n.func_74838_a(poke.getUnlocalizedName()).trim();
    }

    public ItemStack createStack(String pokeDexId, boolean shiny, QuestType type) {
        // Looks up by name only, so a dex number string like "25" resolves here only if the name
        // lookup accepts it.
        EnumSpecies poke = getSpecies(pokeDexId);

        // An unknown name yields the empty stack rather than an untagged item.
        if (poke == null) return ItemStack.field_190927_a;

        ItemStack itemStack = new ItemStack(this);
        // The species' own name is stored, not the argument, so "PIKACHU" and "pikachu" produce
        // the same tag.
        getTag(itemStack).func_74778_a("pokename", poke.getPokemonName());
        getTag(itemStack).func_74757_a("Shiny", shiny);
        getTag(itemStack).func_74778_a("questType", type.titleName);

        return itemStack;
    }

    public static EnumSpecies getSpecies(ItemStack stack) {
        NBTTagCompound tag = getTag(stack);

        // An absent tag gives MissingNo, not null.
        if (!tag.func_74764_b("pokename")) return EnumSpecies.MissingNo;
        String pokemon = tag.func_74779_i("pokename");

        // Tries the name first, then reads the string as a dex number. For "25", the name miss
        // caches null under "25", and the dex lookup below overwrites it with its result.
        EnumSpecies poke = getSpecies(pokemon);
        if (poke != null) return poke;

        try {
            poke = EnumSpecies.getFromDex(Integer.parseInt(pokemon));
            speciesCache.put(pokemon, poke);
        } catch (Exception ignored) {
            // most probably this is not a dexId
        }

        return poke;
    }

    public static QuestType getQuestType(ItemStack stack) {
        NBTTagCompound tag = getTag(stack);

        if (!tag.func_74764_b("questType")) return QuestType.NONE;
        // Unknown titles map to NONE through fromTitle.
        return QuestType.fromTitle(tag.func_74779_i("questType"));
    }

    public static boolean isShiny(ItemStack stack) {
        NBTTagCompound tag = getTag(stack);

        if (!tag.func_74764_b("Shiny")) return false;
        return tag.func_74767_n("Shiny");
    }

    public static EnumSpecies getSpecies(String species) {
        // Lower-casing with Locale.ROOT lets "Pikachu" and "PIKACHU" share one entry whatever the
        // default locale; the original string is still passed to the any-case lookup.
        String key = species.toLowerCase(Locale.ROOT);
        if (speciesCache.containsKey(key)) {
            return speciesCache.get(key);
        }

        EnumSpecies found = EnumSpecies.getFromNameAnyCase(species);
        // Misses are cached too, so a repeated unknown name returns null from the map without
        // another lookup.
        speciesCache.put(key, found);
        return found;
    }

    private static NBTTagCompound getTag(ItemStack i) {
        NBTTagCompound tag = i.func_77978_p();
        if (tag == null) {
            tag = new NBTTagCompound();
            // Attaching the new compound means even the reader methods leave a tag behind on an
            // untagged stack.
            i.func_77982_d(tag);
        }
        return tag;
    }

    public enum QuestType {
        NONE("none"),
        CATCH("catch"),
        PHOTO("photo"),
        BEAT("beat");

        public final String titleName;

        QuestType(String titleName) {
            this.titleName = titleName;
        }

        public static QuestType fromTitle(String title) {
            if (title == null) return NONE;

            for (QuestType it : values()) {
                // Matching ignores case, so "Catch" gives CATCH; anything unmatched, including
                // null, is NONE.
                if (title.equalsIgnoreCase(it.titleName)) return it;
            }
            return NONE;
        }
    }
}
