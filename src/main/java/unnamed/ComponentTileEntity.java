/*
 * Holds a set of WorkshopComponent objects, at most one per exact class, and routes this tile
 * entity's NBT saving, loading, sync packets and change notifications through them. Subclasses
 * register components with addComponent. func_189515_b then stores each component's own tag under
 * the id ComponentRegistry gives its class, and func_145839_a hands each component the tag found
 * under that same id. The sync path reuses this format: func_189517_E_ and func_189518_D_ build
 * their tag through func_189515_b, and onDataPacket feeds the received tag back through
 * func_145839_a.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ComponentTileEntity extends TileEntity {

    /**
     * Created by the first addComponent call, so it stays null for a tile entity with no
     * components, and then every loop over it is skipped. Keys are compared by identity of the
     * exact runtime class.
     */
    private Map<Class<? extends WorkshopComponent>, WorkshopComponent> components;

    /**
     * Reads only the components whose tag under their registry id has func_82582_d false. It does
     * nothing when there are no components, when nbt is null, or when func_82582_d is true for nbt
     * itself.
     */
    public void readComponents(NBTTagCompound nbt) {
        if (components != null && nbt != null && !nbt.func_82582_d()) {
            for (WorkshopComponent component : this.components.values()) {
                NBTTagCompound componentNbt = nbt.func_74775_l(ComponentRegistry.idOf(component.getClass()));

                if (!componentNbt.func_82582_d()) {
                    component.readNBT(componentNbt);
                }
            }
        }
    }

    @Nonnull
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        if (this.components != null) {
            for (WorkshopComponent component : this.components.values()) {
                NBTTagCompound componentNbt = component.writeNBT();
                // A component whose writeNBT returns null adds no key; the tag still goes to super
                // afterwards.
                if (componentNbt != null) {
                    nbt.func_74782_a(ComponentRegistry.idOf(component.getClass()), componentNbt);
                }
            }
        }

        return super.func_189515_b(nbt);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        if (this.components != null) {
            for (WorkshopComponent component : this.components.values()) {
                // Unlike readComponents, readUpdateNBT is called for every component whether or not its
                // key is present, and components load before super.func_145839_a.
                component.readUpdateNBT(nbt.func_74775_l(ComponentRegistry.idOf(component.getClass())));
            }
        }
        super.func_145839_a(nbt);
    }

    @Override
    public void func_145829_t() {
        // super runs first, then each component gets onChanged, in no defined order.
        super.func_145829_t();

        if (this.components != null) {
            for (WorkshopComponent component : this.components.values()) {
                component.onChanged();
            }
        }
    }

    public void markChanged() {
        this.func_70296_d();
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // The packet carries the same tag as a save, so clients receive every component's writeNBT
        // output.
        return new SPacketUpdateTileEntity(this.func_174877_v(), 0, this.func_189517_E_());
    }

    @Nonnull
    @Override
    public NBTTagCompound func_189517_E_() {
        return this.func_189515_b(new NBTTagCompound());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        // Applies the received tag through the normal load path, so every component's
        // readUpdateNBT sees it.
        this.func_145839_a(pkt.func_148857_g());
    }

    public boolean shouldRefresh(World world, BlockPos pos, @Nonnull IBlockState oldState, @Nonnull IBlockState newState) {
        // Compares the func_177230_c results by reference, so it returns false whenever both
        // states give the same object.
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    /**
     * Returns its argument, so a subclass can assign a field in the same expression.
     */
    protected final <T extends WorkshopComponent> T addComponent(@Nonnull T component) {
        if (component == null) {
            throw new NullPointerException("null component");
        }

        if (components == null) {
            components = new IdentityHashMap<>(4);
        }

        // Keys come from getClass(), so a subclass of an existing component's class gets its own
        // key. Only a second component of the exact same class makes put return the old one, which
        // triggers the exception.
        WorkshopComponent existingComponent = components.put(component.getClass(), component);
        if (existingComponent != null) {
            throw new RuntimeException("conflicting component while adding " + component + ", already used by " +
                                               existingComponent + ".");
        }

        return component;
    }

    /**
     * Returns null before any addComponent call; otherwise returns the internal map itself.
     */
    public Map<Class<? extends WorkshopComponent>, WorkshopComponent> getComponents() {
        return components;
    }

    /**
     * Needs at least one earlier addComponent call, since components is null until then. Lookup is
     * by exact class, so asking for a superclass of a registered component returns null.
     */
    public WorkshopComponent getComponent(Class<? extends WorkshopComponent> c) {
        return components.get(c);
    }

    @SuppressWarnings("deprecation")
    protected void notifyBlockUpdate() {
        IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
        // Passes the state read just above as both the old and the new state, with flag 3, so no
        // state change is implied.
        this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
    }

}
