package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.Nullable;

public abstract class WorkshopTileEntity extends ComponentTileEntity implements ITickable {

    /**
     * Filled in by Forge capability injection, and null until then.
     */
    @CapabilityInject(IItemHandler.class)
    protected static Capability<IItemHandler> itemHandlerCapability = null;

    protected ShopInventory inventory = addComponent(new ShopInventory(this));

    /**
     * The item handler is exposed only for a null facing. Queries from any side fall through to
     * super.
     */
    @Nullable
    @Override
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {

        if (
                capability == itemHandlerCapability &&
                        facing == null
        ) {

            return (T) inventory.getCombinedWrapper();
        }

        return super.getCapability(capability, facing);
    }

    public ShopInventory getInventory() {

        return inventory;
    }

    /**
     * Zero by default.
     */
    public int getProgressScaled() {

        return 0;
    }

    public abstract String getName();

    /**
     * On the server the machine does one tick of its work; when that changed the tile, it is saved
     * and sent to the clients.
     */
    @Override
    public void func_73660_a() {
        if (field_145850_b != null && !field_145850_b.field_72995_K && process()) {
            markChanged();
            notifyBlockUpdate();
        }
    }

    /**
     * One tick of the machine's work, true when it changed the tile. None by default.
     */
    protected boolean process() {
        return false;
    }

    /**
     * Shows whether the machine works through the block's ACTIVE state; the block stays the same,
     * so this tile is kept.
     */
    protected void setWorking(boolean working) {
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        if (state.func_177228_b().containsKey(WorkshopProperties.ACTIVE) && state.func_177229_b(WorkshopProperties.ACTIVE) != working) {
            field_145850_b.func_180501_a(field_174879_c, state.func_177226_a(WorkshopProperties.ACTIVE, working), 3);
        }
    }
}
