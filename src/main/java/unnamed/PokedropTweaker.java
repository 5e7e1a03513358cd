/*
 * Script methods that register item drops: each call builds a drop action, checking its input
 * right away, and queues it on ActionRegistry.lateActions. When an action is applied it passes its
 * stack, amount range and chance to RaidRewards, keyed by species or by raid level. The shared
 * base clamps the chance and checks the amounts for both kinds.
 */
package unnamed;

import com.blamejared.mtlib.helpers.InputHelper;
import com.blamejared.mtlib.utils.BaseAction;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import crafttweaker.annotations.ModOnly;
import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenRegister
@ZenClass("mods.pixelmon_workshops.pokedrop")
@ModOnly(Reference.MODID)
public class PokedropTweaker {
    public static final String ID = "pokedrop";

    @ZenMethod("addPokemonDrop")
    public static void addPokemonDrop(String species, IItemStack stack, int minAmount, int maxAmount, float chance) {
        // The script stack becomes a plain ItemStack and the drop is queued, not registered at
        // once.
        ActionRegistry.lateActions.add(new SpeciesDrop(species, InputHelper.toStack(stack), minAmount, maxAmount, chance));
    }

    @ZenMethod("addRaidDrop")
    public static void addRaidDrop(int raidLevel, IItemStack stack, int minAmount, int maxAmount, float chance) {
        ActionRegistry.lateActions.add(new RaidDrop(raidLevel, InputHelper.toStack(stack), minAmount, maxAmount, chance));
    }

    public static final class SpeciesDrop extends AbstractDrop {
        private final EnumSpecies species;

        public SpeciesDrop(String name, ItemStack stack, int minAmount, int maxAmount, float chance) {
            super(stack, minAmount, maxAmount, chance);
            // The name is matched ignoring case; an unknown name throws here, so the script call
            // fails instead of queuing a drop.
            species = EnumSpecies.getFromNameAnyCase(name);
            if (species == null) {
                throw new IllegalArgumentException(String.format("Pokemon with name %s not found", name));
            }
        }

        @Override
        public void apply() {
            if (species == null) return;
            RaidRewards.addReward(species, stack, minAmount, maxAmount, chance);
        }
    }

    public static final class RaidDrop extends AbstractDrop {
        private final int raidLevel;

        public RaidDrop(int raidLevel, ItemStack stack, int minAmount, int maxAmount, float chance) {
            super(stack, minAmount, maxAmount, chance);

            this.raidLevel = raidLevel;

            // Levels below 0 or above 5 are rejected when the script runs.
            if (this.raidLevel < 0 || this.raidLevel > 5) {
                throw new IllegalArgumentException(String.format("Given incorrect raid level. Expected value 1..5, given %d", raidLevel));
            }
        }

        @Override
        public void apply() {
            // Repeats the constructor's range check before registering.
            if (raidLevel < 0 || raidLevel > 5) return;
            RaidRewards.addReward(raidLevel, stack, minAmount, maxAmount, chance);
        }
    }

    public static abstract class AbstractDrop extends BaseAction {
        protected final ItemStack stack;
        protected final int minAmount;
        protected final int maxAmount;
        protected final float chance;

        protected AbstractDrop(ItemStack stack, int minAmount, int maxAmount, float chance) {
            // ID names the action for BaseAction.
            super(ID);

            this.stack = stack;
            this.minAmount = minAmount;
            this.maxAmount = maxAmount;
            // Chance is clamped into 0..1: 1.5 becomes 1, -0.2 becomes 0.
            this.chance = MathHelper.func_76131_a(chance, 0f, 1f);

            // Amounts need 1 <= minAmount <= maxAmount; a range such as 3 to 2 throws.
            if (minAmount < 1) {
                throw new IllegalArgumentException("Min item amount need to be greater or equals 1");
            }

            if (maxAmount < minAmount) {
                throw new IllegalArgumentException("Min item amount might not be greater than max amount");
            }
        }
    }
}
