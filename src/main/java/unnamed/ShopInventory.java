/*
 * Groups a workshop's WorkshopInventory instances into one component. Each inventory is saved
 * under its list index as inventory0, inventory1 and so on, and all of them are also exposed as
 * one combined slot range. setShops must run before getStacks or getCombinedWrapper, since the
 * wrapper stays null until then.
 */
package unnamed;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;

public class ShopInventory extends WorkshopComponent {

    /**
     * Numbers the slots of all inventories in the order they were passed to setShops.
     */
    private CombinedInvWrapper combinedWrapper;

    private final ArrayList<WorkshopInventory> shops = new ArrayList<>();

    public ShopInventory(ComponentTileEntity shop) {
        super(shop);
    }

    @Override
    public NBTTagCompound writeNBT() {
        final NBTTagCompound tag = new NBTTagCompound();

        // Keys come from list positions, so readNBT restores correctly only when the inventories
        // are in the same order as when written.
        for(int i = 0; i < shops.size(); i++) {
            tag.func_74782_a("inventory" + i, shops.get(i).serializeNBT());
        }

        return tag;
    }

    @Override
    public void readNBT(NBTTagCompound tag) {
        for(int i = 0; i < shops.size(); i++) {
            // Inventories with no saved entry keep their current contents.
            if(tag.func_74764_b("inventory" + i)) {
                shops.get(i).deserializeNBT(tag.func_74775_l("inventory" + i));
            }
        }
    }

    /**
     * Active while any of its inventories holds a stack, so a machine picked up keeps its contents
     * in the item only when it has some.
     */
    @Override
    public boolean isActive() {
        for (WorkshopInventory shop : shops) {
            if (shop.findFirstNonEmptySlot() >= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public NBTTagCompound getNBTForBlock(Block block) {
        // Only a MachineBlock holding at least one stack gets the contents. Every other case gets
        // an empty tag.
        if(block instanceof MachineBlock && isActive()) {
            return writeNBT();
        }
        return new NBTTagCompound();
    }

    @Override
    public void readUpdateNBT(NBTTagCompound tag) {
        readNBT(tag);
    }

    public void setShops(WorkshopInventory... inventory) {
        this.combinedWrapper = new CombinedInvWrapper(inventory);
        for(WorkshopInventory i : inventory) {
            if(!shops.add(i)) {
                throw new IllegalArgumentException("duplicate inventory in " + workshop.getClass());
            }
        }
    }

    /**
     * Slot numbers use the combined numbering. For example, with a 2-slot first inventory, slot 2
     * is the first slot of the second inventory.
     */
    public ArrayList<ItemStack> getStacks(int... slotNumbers) {
        final ArrayList<ItemStack> result = new ArrayList<>();
        for(final int s : slotNumbers) {
            result.add(combinedWrapper.getStackInSlot(s));
        }
        return result;
    }

    public CombinedInvWrapper getCombinedWrapper() {
        return combinedWrapper;
    }

    public ArrayList<WorkshopInventory> getShops() {
        return shops;
    }
}
