/*
 * Defines a card box item whose stack tag holds a min count, a max count and a legendary flag.
 * CardData reads those keys from a stack and clamps them, or writes them onto a new card box
 * stack. The item uses CardData for its translation key and its tooltip line. Reading goes through
 * getOrCreateTag, so reading a stack that had no tag attaches an empty one to it.
 */
package unnamed;

import java.util.List;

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

public class CardBoxItem extends Item {
    public CardBoxItem(String name) {
        setRegistryName(new ResourceLocation("pixelmon_workshops", name));
        func_77655_b(name);
        func_77637_a(WorkshopTabs.TAB);
        WorkshopItems.items.add(this);
    }

    @Override
    public String func_77667_c(ItemStack $stack) {
        // A legendary box gets the registry path plus ".legendary" as its key; all others get the
        // item's default key.
        if (new CardData($stack).legendary) {
            return "item." + getRegistryName().func_110623_a() + ".legendary";
        }
        return super.func_77658_a();
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);

        CardData $data = new CardData(stack);
        // Equal bounds show the fixed-count line with max; otherwise the range line shows both
        // bounds.
        if ($data.min == $data.max) {
            tooltip.add(I18n.func_135052_a("item.pokemon_card_box.desc.count_fixed", $data.max));
        } else {
            tooltip.add(I18n.func_135052_a("item.pokemon_card_box.desc.count_random", $data.min, $data.max));
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)  {
        return PixelmonWorkshops.proxy.onItemUse(worldIn, playerIn, handIn);
    }

    private static NBTTagCompound getOrCreateTag(ItemStack stack) {
        NBTTagCompound compound = stack.func_77978_p();

        if (compound == null) {
            compound = new NBTTagCompound();
            stack.func_77982_d(compound);
        }

        return compound;
    }

    public static class CardData {
        public int min = -1;
        public int max = 1;
        public boolean legendary = false;

        public CardData(int $min, int $max, boolean legendary) {
            min = $min;
            max = $max;
            this.legendary = legendary;
        }

        public CardData(ItemStack stack) {
            NBTTagCompound compound = getOrCreateTag(stack);

            if (compound.func_74764_b("min_count")) {
                // Stored values above 64 are capped; without min_count, min stays -1 until the
                // fallback below.
                min = Math.min(compound.func_74762_e("min_count"), 64);
            }

            if (compound.func_74764_b("max_count")) {
                // max is raised to min, then capped at 64: min 10 with max_count 2 gives 10, and
                // max_count 100 gives 64.
                max = Math.min(Math.max(min, compound.func_74762_e("max_count")), 64);
            }

            if (compound.func_74764_b("legendary")) {
                legendary = compound.func_74767_n("legendary");
            }

            // A missing or negative min takes max: an empty tag gives min -1 and max 1, then min
            // 1.
            if (min < 0) {
                min = max;
            }
        }

        public static ItemStack toStack(CardData $data) {
            ItemStack stack = new ItemStack(WorkshopItems.pokemonCardBox);
            NBTTagCompound compound = getOrCreateTag(stack);
            compound.func_74768_a("min_count", $data.min);
            compound.func_74768_a("max_count", $data.max);

            // legendary is written only when true; a missing key reads back as false.
            if ($data.legendary) {
                compound.func_74757_a("legendary", true);
            }

            return stack;
        }
    }
}
