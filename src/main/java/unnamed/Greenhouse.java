/*
 * Exposes greenhouse fuel changes to CraftTweaker scripts. Neither script method touches
 * FuelRegistry directly; each converts the script item to an ItemStack and queues a BaseAction
 * that does the change when its apply runs. Additions go to ActionRegistry.lateActions and
 * removals to ActionRegistry.actions, so the two kinds are held in separate queues.
 */
package unnamed;

import com.blamejared.mtlib.helpers.InputHelper;
import com.blamejared.mtlib.utils.BaseAction;

import crafttweaker.annotations.ModOnly;
import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.pixelmon_workshops.greenhouse")
@ModOnly("pixelmon_workshops")
@ZenRegister
public class Greenhouse {
    /**
     * Passed to every BaseAction here as its name.
     */
    public static final String ID = "greenhouse";

    @ZenMethod("addAutoFuel")
    public static void addAutoFuel(IItemStack input, int power) {
        // The power value is stored as the fuel's count in the queued action.
        ActionRegistry.lateActions.add(new AddFuel(InputHelper.toStack(input), power));
    }

    @ZenMethod("removeAutoFuel")
    public static void removeAutoFuel(IItemStack input) {
        ActionRegistry.actions.add(new RemoveFuel(InputHelper.toStack(input)));
    }

    /**
     * Removes the stack from FuelRegistry only when the queued action is applied.
     */
    protected static class RemoveFuel extends BaseAction {
        ItemStack stack;

        protected RemoveFuel(ItemStack stack) {
            super(ID);
            this.stack = stack;
        }

        @Override
        public void apply() {
            FuelRegistry.unregister(stack);
        }
    }

    /**
     * When applied, registers a GreenhouseFuel with the stored stack and count.
     */
    private static class AddFuel extends BaseAction {
        ItemStack stack;
        int count;

        protected AddFuel(ItemStack recipeItem, int requiredAmount) {
            super(ID);
            this.stack = recipeItem;
            this.count = requiredAmount;
        }

        @Override
        public void apply() {
            FuelRegistry.register(new GreenhouseFuel(stack, count));
        }
    }
}
