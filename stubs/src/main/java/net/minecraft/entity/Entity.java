// Stand-in for Minecraft 1.12.2: an entity with a world, a position, a facing and a random id.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Entity implements ICommandSender {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70142_S;
    public double field_70136_U;
    private float rotationYaw;
    private boolean sneaking;
    protected UUID entityUniqueID = UUID.randomUUID();

    public Entity(World worldIn) {
        this.field_70170_p = worldIn;
    }

    public UUID func_110124_au() {
        return entityUniqueID;
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    @Override
    public String func_70005_c_() {
        return "";
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return true;
    }

    @Override
    public MinecraftServer func_184102_h() {
        return field_70170_p == null ? null : field_70170_p.func_73046_m();
    }

    public void func_70071_h_() {
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        this.rotationYaw = yaw;
    }

    /**
     * Pitch is ignored and last-tick Y is not set, unlike Minecraft.
     */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70165_t = this.field_70142_S = x;
        this.field_70163_u = y;
        this.field_70161_v = this.field_70136_U = z;
        this.rotationYaw = yaw;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v);
    }

    public EnumFacing func_174811_aO() {
        return EnumFacing.func_176731_b((int) Math.floor(rotationYaw * 4.0F / 360.0F + 0.5D) & 3);
    }

    /**
     * A fixed 0.6 by 1.8 box built from the position; Minecraft returns the stored box.
     */
    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB(field_70165_t - 0.3D, field_70163_u, field_70161_v - 0.3D,
                field_70165_t + 0.3D, field_70163_u + 1.8D, field_70161_v + 0.3D);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Squared distance to the centre of the block. */
    public double func_174818_b(BlockPos pos) {
        return func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
    }

    public boolean func_70089_S() {
        // Never dead here, unlike Minecraft.
        return true;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }
}
