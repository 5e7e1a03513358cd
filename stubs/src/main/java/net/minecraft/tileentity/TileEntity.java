// Stand-in for Minecraft 1.12.2 + Forge: TileEntity (world/pos, NBT with id and x/y/z, update tag/packet, validity, capabilities).
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public abstract class TileEntity {
    private static final Map<String, Class<? extends TileEntity>> ID_TO_CLASS = new HashMap<String, Class<? extends TileEntity>>();
    private static final Map<Class<? extends TileEntity>, String> CLASS_TO_ID = new HashMap<Class<? extends TileEntity>, String>();

    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    private boolean tileEntityInvalid;

    /** Registers a tile entity class under an id (vanilla register; Forge's GameRegistry.registerTileEntity ends here). */
    public static void func_190560_a(String id, Class<? extends TileEntity> clazz) {
        // Takes the id as given; Minecraft makes it a resource location, adding minecraft: to an
        // id without a namespace.
        ID_TO_CLASS.put(id, clazz);
        CLASS_TO_ID.put(clazz, id);
    }

    public World func_145831_w() {
        return field_145850_b;
    }

    public void func_145834_a(World world) {
        this.field_145850_b = world;
    }

    public boolean func_145830_o() {
        return field_145850_b != null;
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    public void func_174878_a(BlockPos pos) {
        this.field_174879_c = pos.func_185334_h();
    }

    public double func_145835_a(double x, double y, double z) {
        double dx = field_174879_c.func_177958_n() + 0.5D - x;
        double dy = field_174879_c.func_177956_o() + 0.5D - y;
        double dz = field_174879_c.func_177952_p() + 0.5D - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Does nothing here; Minecraft's marks the chunk changed and updates comparators once in a
     * world.
     */
    public void func_70296_d() {
    }

    public void func_145839_a(NBTTagCompound compound) {
        this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        return writeInternal(compound);
    }

    private NBTTagCompound writeInternal(NBTTagCompound compound) {
        String id = CLASS_TO_ID.get(getClass());
        // An unregistered class just gets no id; Minecraft throws.
        if (id != null) {
            compound.func_74778_a("id", id);
        }
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    public NBTTagCompound func_189517_E_() {
        return writeInternal(new NBTTagCompound());
    }

    public SPacketUpdateTileEntity func_189518_D_() {
        return null;
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
    }

    public void handleUpdateTag(NBTTagCompound tag) {
        func_145839_a(tag);
    }

    public boolean func_145837_r() {
        return tileEntityInvalid;
    }

    public void func_145843_s() {
        this.tileEntityInvalid = true;
    }

    public void func_145829_t() {
        this.tileEntityInvalid = false;
    }

    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        boolean vanilla = getClass().getName().startsWith("net.minecraft.");
        return vanilla ? oldState.func_177230_c() != newState.func_177230_c() : oldState != newState;
    }

    /**
     * Forge's also answers for capabilities attached by event; here none exist.
     */
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return false;
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return null;
    }
}
