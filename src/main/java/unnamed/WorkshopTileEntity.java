package unnamed;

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
     * Empty default tick.
     */
    @Override
    public void func_73660_a() {}
}
