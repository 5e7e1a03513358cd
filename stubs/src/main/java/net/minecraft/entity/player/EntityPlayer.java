// Stand-in for Minecraft 1.12.2 + Forge: a player (profile, inventory, open container, creative flag, dropping items).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    private final GameProfile gameProfile;
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz;
    public Container field_71070_bA;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int field_71067_cb;

    public EntityPlayer(World worldIn, GameProfile gameProfile) {
        super(worldIn);
        this.gameProfile = gameProfile;
        this.entityUniqueID = gameProfile.getId();
        // This container has no slots and any player may use it; Minecraft's has crafting and
        // armour slots.
        this.field_71069_bz = new Container() {
            @Override
            public boolean func_75145_c(EntityPlayer player) {
                return true;
            }
        };
        this.field_71070_bA = this.field_71069_bz;
    }

    public GameProfile func_146103_bH() {
        return gameProfile;
    }

    @Override
    public String func_70005_c_() {
        return gameProfile.getName();
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    @Override
    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : ItemStack.field_190927_a;
    }

    public boolean func_191521_c(ItemStack stack) {
        return field_71071_by.func_70441_a(stack);
    }

    /** Drops the stack at eye level into the world; null for an empty stack. */
    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack.func_190926_b()) {
            return null;
        }
        // Spawns with no motion, pickup delay or thrower, unlike Minecraft.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u - 0.3D + 1.62D, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    /** addExperience: experienceTotal grows by the amount. */
    public void func_71023_q(int amount) {
        // Minecraft also caps overflow and updates levels.
        this.field_71067_cb += amount;
    }

    public void func_71053_j() {
        this.field_71070_bA = this.field_71069_bz;
    }

    public void func_146105_b(ITextComponent component, boolean actionBar) {
    }

    public void func_71064_a(StatBase stat, int amount) {
    }

    public void func_175145_a(StatBase stat) {
    }

    /** Forge: opens a mod GUI; only a server player has a server-side container, see EntityPlayerMP. */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
    }
}
