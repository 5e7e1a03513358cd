package unnamed;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.items.IItemHandler;

public class GreenhouseTile extends WorkshopTileEntity {
    /**
     * Filled in by Forge injection and null until then, so compare by identity only.
     */
    @CapabilityInject(IItemHandler.class)
    static Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = null;

    private final WorkshopInventory resultSlot = new WorkshopInventory(1);
    private final WorkshopInventory sideSlots = new WorkshopInventory(6);
    private final WorkshopInventory fuelSlots = new WorkshopInventory(6);
    @Getter
    private int processCreation = 0;
    @Getter
    private int autofuel = 0;
    private int autofuelMax = 0;

    public GreenhouseTile() {
        super();
        // Order of the combined slots: the result, then the six side slots, then the six fuel slots.
        inventory.setShops(resultSlot, sideSlots, fuelSlots);
    }

    /**
     * World and state are ignored; this behaves like the no-argument constructor.
     */
    public GreenhouseTile(World world, IBlockState state) {
        this();
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        // Missing keys keep the current values (0 by default), so tags without these entries still
        // load.
        if (compound.func_74764_b("processCreation")) {
            this.processCreation = compound.func_74762_e("processCreation");
        }

        if (compound.func_74764_b("autofuel")) {
            this.autofuel = compound.func_74762_e("autofuel");
        }

        if (compound.func_74764_b("autofuelMax")) {
            this.autofuelMax = compound.func_74762_e("autofuelMax");
        }

        super.func_145839_a(compound);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74768_a("processCreation", processCreation);
        compound.func_74768_a("autofuel", autofuel);
        compound.func_74768_a("autofuelMax", autofuelMax);
        return super.func_189515_b(compound);
    }

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
        // Reported for every facing, including null.
        if (capability == ITEM_HANDLER_CAPABILITY) return true;
        return super.hasCapability(capability, facing);
    }

    @Nullable
    @Override
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == ITEM_HANDLER_CAPABILITY) {
            // A null facing exposes the whole combined handler.
            if (facing == null) return (T) this.getInventory().getCombinedWrapper();

            // North, south, east and west all share the six side slots.
            if (facing.func_176740_k().func_176722_c()) return (T) sideSlots;
            if (facing == EnumFacing.UP) return (T) resultSlot;
            if (facing == EnumFacing.DOWN) return (T) fuelSlots;
        }

        return super.getCapability(capability, facing);
    }

    @Override
    public String getName() {
        return "container.apricorn_greenhouse.name";
    }

    @Override
    public int getProgressScaled() {
        // Guards the division when no fuel maximum has been set.
        if (autofuelMax == 0) return 0;
        // Scaled to 24, e.g. 50 of 200 gives 6.
        return (autofuel * 24) / autofuelMax;
    }

    @Override
    protected boolean process() {
        int[] state = {processCreation, autofuel, autofuelMax};
        boolean changed = grow(field_145850_b.func_82737_E(), resultSlot, sideSlots, fuelSlots, state);
        processCreation = state[0];
        autofuel = state[1];
        autofuelMax = state[2];
        return changed;
    }

    /**
     * The greenhouses' work at this world time, as their screens show it: what is planted in the
     * six left slots grows, and the result slot in the middle, ringed by the auto-fuel gauge,
     * receives it, fuelled from the six right slots. While something is planted, a working tick
     * comes every GREENHOUSE_GROWTH_DELAY_TICK ticks, and after GREENHOUSE_GROWTH_AMOUNT of them
     * each planted stack grows by one. Every GREENHOUSE_TRANSFER_DELAY_TICK ticks what grew on one
     * planted stack (all but the one planted) moves to the result slot for one auto-fuel; when none
     * is left, a fuel of the fuel registry gives its processings. state is processCreation,
     * autofuel, autofuelMax.
     */
    static boolean grow(long time, WorkshopInventory result, WorkshopInventory planted, WorkshopInventory fuels, int[] state) {
        boolean changed = false;
        if (planted.findFirstNonEmptySlot() < 0) {
            changed = state[0] != 0;
            state[0] = 0;
        } else if (time % Config.greenhouseGrowthDelay == 0) {
            changed = true;
            if (++state[0] >= Config.greenhouseGrowthAmount) {
                state[0] = 0;
                for (ItemStack stack : planted.getNonEmptyStacks()) {
                    stack.func_190917_f(stack.func_190916_E() < stack.func_77976_d() ? 1 : 0);
                }
            }
        }
        int slot = 0;
        while (slot < planted.getSlots() && planted.getStackInSlot(slot).func_190916_E() < 2) {
            slot++;
        }
        if (slot == planted.getSlots() || time % Config.greenhouseTransferDelay != 0) {
            return changed;
        }
        for (int i = 0; i < fuels.getSlots() && state[1] == 0; i++) {
            GreenhouseFuel recipe = FuelRegistry.getRecipe(fuels.getStackInSlot(i));
            if (recipe != null) {
                fuels.extractItem(i, 1, false);
                state[1] = state[2] = recipe.getCount();
                changed = true;
            }
        }
        if (state[1] > 0) {
            ItemStack grown = planted.getStackInSlot(slot).func_77946_l();
            grown.func_190920_e(grown.func_190916_E() - 1);
            ItemStack rest = result.insertItem(0, grown, false);
            if (rest.func_190916_E() < grown.func_190916_E()) {
                planted.extractItem(slot, grown.func_190916_E() - rest.func_190916_E(), false);
                state[1]--;
                changed = true;
            }
        }
        return changed;
    }
}
