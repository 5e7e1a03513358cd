/*
 * Base class for behaviour attached to a ComponentTileEntity, giving no-op defaults for every
 * lifecycle, NBT and interaction hook. Its only state of its own is an active flag changed through
 * setActive, and the host is fixed at construction.
 */
package unnamed;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

abstract public class WorkshopComponent {

    protected final ComponentTileEntity workshop;
    private boolean active;


    public WorkshopComponent(ComponentTileEntity host) {
        workshop = host;
    }

    public void readNBT(NBTTagCompound tag) {

    }

    public NBTTagCompound writeNBT() {
        // Returns null by default; a component with saved state overrides this together with
        // readNBT.
        return null;
    }

    public void readUpdateNBT(NBTTagCompound tag) {

    }

    @SuppressWarnings("unused")
    public NBTTagCompound getNBTForBlock(Block block) {
        return null;
    }

    public void onBlockBreak() {

    }

    public void onTick() {

    }

    public void onBlockChanged(Block from, BlockPos pos) {

    }

    public void onPlayerInteract(EntityPlayerMP mp) {

    }

    public boolean isDirty() {
        return false;
    }

    public void onRemoved() {}

    public void onChanged() {

    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public ComponentTileEntity getWorkshop() {
        return workshop;
    }

    public boolean isActive() {
        return active;
    }
}
