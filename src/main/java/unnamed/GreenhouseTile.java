package unnamed;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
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

    private final WorkshopInventory inputSlot = new WorkshopInventory(1);
    private final WorkshopInventory sideSlots = new WorkshopInventory(6);
    private final WorkshopInventory outputSlots = new WorkshopInventory(6);
    @Getter
    private int processCreation = 0;
    @Getter
    private int autofuel = 0;
    private int autofuelMax = 0;

    public GreenhouseTile() {
        super();
        // Order of the combined slots: input, then the six side slots, then the six outputs.
        inventory.setShops(inputSlot, sideSlots, outputSlots);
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
            if (facing == EnumFacing.UP) return (T) inputSlot;
            if (facing == EnumFacing.DOWN) return (T) outputSlots;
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
}
