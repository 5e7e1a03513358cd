/*
 * A greenhouse tile entity with three item inventories: one slot reached from above, six from the
 * horizontal sides and six from below. The constructor hands all three to the inherited inventory.
 * Each process() call passes the world time, the three inventories and three counters to
 * GreenhouseTile.grow, then stores the counters it gives back. The counters are saved and loaded
 * through NBT, and the fuel pair drives the scaled progress value.
 */
package unnamed;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.items.IItemHandler;

public class BerryGreenhouseTile extends WorkshopTileEntity {
    /**
     * Forge fills this in through capability injection, and the item handler is then offered on
     * every face and for a null side.
     */
    @CapabilityInject(IItemHandler.class)
    static Capability<IItemHandler> itemHandlerCapability = null;

    /**
     * The single slot is returned for the UP face.
     */
    private final WorkshopInventory topInventory = new WorkshopInventory(1);
    /**
     * The six slots are shared by all four horizontal faces.
     */
    private final WorkshopInventory sideInventory = new WorkshopInventory(6);
    private final WorkshopInventory bottomInventory = new WorkshopInventory(6);

    /**
     * Only grow changes this, through process(); it is also saved in NBT and returned by
     * getProcessCreation.
     */
    private int processCreation = 0;

    /**
     * autofuel over autofuelMax gives the fraction that getProgressScaled reports; grow updates
     * both.
     */
    private int autofuel = 0;
    private int autofuelMax = 0;

    public BerryGreenhouseTile() {
        // The three inventories are passed in the order top, side, bottom.
        inventory.setShops(new WorkshopInventory[]{this.topInventory, this.sideInventory, this.bottomInventory});
    }

    public BerryGreenhouseTile(World world, IBlockState state) {
        // World and state are unused, so every instance starts the same.
        this();
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        // A missing key leaves the field at its current value, which is zero in a freshly built
        // tile.
        if(compound.func_74764_b("processCreation")) {
            this.processCreation = compound.func_74762_e("processCreation");
        }

        if(compound.func_74764_b("autofuel")) {
            this.autofuel = compound.func_74762_e("autofuel");
        }

        if(compound.func_74764_b("autofuelMax")) {
            this.autofuelMax = compound.func_74762_e("autofuelMax");
        }

        // This class reads its own fields before the superclass reads the rest of the compound.
        super.func_145839_a(compound);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74768_a("processCreation", this.processCreation);
        compound.func_74768_a("autofuel", this.autofuel);
        compound.func_74768_a("autofuelMax", this.autofuelMax);

        // The superclass adds its own data to the same compound and returns it.
        return super.func_189515_b(compound);
    }

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
        // Every face and the null side get a handler from the branches in getCapability, so this
        // answer matches what that method returns.
        if (capability == itemHandlerCapability) {
            return true;
        }

        return super.hasCapability(capability, facing);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == itemHandlerCapability) {
            if (facing == null) {
                // With no side, the handler comes from getInventory() instead of one of
                // the three inventories.
                return (T) getInventory().getCombinedWrapper();
            } else {
                // All four horizontal faces return the same side inventory object.
                if (facing.func_176740_k().func_176722_c()) {
                    return (T) this.sideInventory;
                }

                if (facing == EnumFacing.UP) {
                    return (T) this.topInventory;
                }

                if (facing == EnumFacing.DOWN) {
                    return (T) this.bottomInventory;
                }
            }
        }

        return super.getCapability(capability, facing);
    }

    @Override
    public String getName() {
        return "container.berry_greenhouse.name";
    }

    public int getAutofuel() {
        return autofuel;
    }

    public int getProcessCreation() {
        return processCreation;
    }

    @Override
    public int getProgressScaled() {
        // This guards the division below, so the bar reads empty until a fuel run sets a maximum.
        if(this.autofuelMax == 0) {
            return 0;
        }

        // The value is scaled to 0..24 with integer division while autofuel stays within
        // 0..autofuelMax; for example, 30 of 120 gives 30*24/120 = 6.
        return this.autofuel * 24 / this.autofuelMax;
    }

    /**
     * Grows as the apricorn greenhouse does (GreenhouseTile.grow).
     */
    @Override
    protected boolean process() {
        // The counters are packed so that grow can update all three, and the order
        // processCreation, autofuel, autofuelMax must match the unpacking below.
        int[] state = {processCreation, autofuel, autofuelMax};
        boolean changed = GreenhouseTile.grow(field_145850_b.func_82737_E(), topInventory, sideInventory, bottomInventory, state);
        processCreation = state[0];
        autofuel = state[1];
        autofuelMax = state[2];
        // The flag from grow is returned unchanged.
        return changed;
    }
}
