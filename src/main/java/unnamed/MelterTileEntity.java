package unnamed;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.models.smd.AnimationType;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityStatue;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Three one-slot inventories, one per face group, plus fuel and melt counters that are saved to
 * and loaded from NBT.
 */
public class MelterTileEntity extends WorkshopTileEntity {

    /* Capability Handlers */
    @CapabilityInject(IItemHandler.class)
    static Capability<IItemHandler> itemHandlerCapability = null;

    /* Inventory */
    private final WorkshopInventory topHandler = new WorkshopInventory(1);
    private final WorkshopInventory sideHandler = new WorkshopInventory(1);
    private final WorkshopInventory bottomHandler = new WorkshopInventory(1);

    /* Processing */
    @Getter private int processCreation = 0;
    private int fuelTime = 0;
    private int fuelTimeMax = 0;
    @Getter private int meltCount = 0;
    @Getter private int containedXP = 0;
    @Getter private String currentPokemonName = "";

    public ItemStack fuelFilter;
    public ItemStack secondaryFilter;

    /**
     * A null filter or a null offered stack never matches. With strict set to false, a wildcard
     * damage value on the filter matches any damage of the offered item.
     */
    public boolean matchesFuel(ItemStack player_item) {
        if (fuelFilter == null)
            return false;
        else if (player_item == null)
            return false;
        else {
            return OreDictionary.itemMatches(fuelFilter, player_item, false);
        }
    }

    private EntityLiving displayEntity;

    /**
     * Built on the first call and cached, so every later call returns the same idle, animated
     * Meltan statue.
     */
    public EntityLiving getDisplayEntity() {
        if (this.displayEntity == null) {
            EntityStatue statue = new EntityStatue(field_145850_b);
            statue.setPokemon(Pixelmon.pokemonFactory.create(EnumSpecies.Meltan));
            statue.func_70080_a(0, 0, 0, 0, 0);
            statue.func_70012_b(0, 0, 0, 0, 0);
            statue.setAnimation(AnimationType.IDLE);
            statue.setAnimate(true);
            this.displayEntity = statue;
        }
        return this.displayEntity;
    }

    @Override
    public int getProgressScaled() {
        // Guards the division while no fuel has been burned. Otherwise the result is scaled to 14
        // and truncated, e.g. fuelTime 50 of fuelTimeMax 200 gives 50*14/200 = 3.
        if (fuelTimeMax == 0) return 0;
        return fuelTime * 14 / fuelTimeMax;
    }

    private void resetProcessCreation() {
        processCreation = 0;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        // Each key is read only if present, so a compound that lacks it leaves that field
        // unchanged.
        if (compound.func_74764_b("processCreation")) {processCreation = compound.func_74762_e("processCreation");}
        if (compound.func_74764_b("fuelTime")) {fuelTime = compound.func_74762_e("fuelTime");}
        if (compound.func_74764_b("fuelTimeMax")) {fuelTimeMax = compound.func_74762_e("fuelTimeMax");}
        if (compound.func_74764_b("meltCount")) {meltCount = compound.func_74762_e("meltCount");}
        if (compound.func_74764_b("containedXP")) {containedXP = compound.func_74762_e("containedXP");}
        if (compound.func_74764_b("currentPokemonName")) {currentPokemonName = compound.func_74779_i("currentPokemonName");}
        super.func_145839_a(compound);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        // These key names must match the ones read in func_145839_a, or the values are not
        // restored on load.
        compound.func_74768_a("processCreation", processCreation);
        compound.func_74768_a("fuelTime", fuelTime);
        compound.func_74768_a("fuelTimeMax", fuelTimeMax);
        compound.func_74768_a("meltCount", meltCount);
        compound.func_74768_a("containedXP", containedXP);
        compound.func_74778_a("currentPokemonName", currentPokemonName);
        return super.func_189515_b(compound);
    }

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
        // Reported for every facing, including null.
        if (capability == itemHandlerCapability)
            return true;
        return super.hasCapability(capability, facing);
    }

    @Override
    public @Nullable <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == itemHandlerCapability) {
            // A null facing gets what the parent supplies rather than one face handler.
            if (facing == null) {return (T) getInventory().getCombinedWrapper();}
            // All four horizontal faces share sideHandler, while up and down each get their own
            // handler.
            if (facing.func_176740_k().func_176722_c()) return (T) sideHandler;
            if (facing == EnumFacing.UP) return (T) topHandler;
            if (facing == EnumFacing.DOWN) return (T) bottomHandler;
        }

        return super.getCapability(capability, facing);
    }

    public MelterTileEntity() {
        // The parent gets the handlers in the order top, side, bottom, so keep this order.
        super.inventory.setShops(new WorkshopInventory[]{topHandler, sideHandler, bottomHandler});
    }

    /**
     * The world and state are ignored.
     */
    public MelterTileEntity(World world, IBlockState state) {
        this();
    }

    @Override
    public String getName() {
        return "container.melter.name";
    }
}
