/*
 * Backs a statue block with three inventory slots, registered as the inherited inventory's shops,
 * plus an optional name tag and species saved to NBT. On the client it lazily builds an
 * EntityStatue for rendering and caches it. setSpecies drops that cache when the species changes,
 * so the next getStatue call rebuilds it. The tick method does nothing.
 */
package unnamed;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.models.smd.AnimationType;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityStatue;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.EnumStatueTextureType;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class StatueTile extends WorkshopTileEntity
{
    /**
     * The three slots match the exact count that hasUniqueItems requires.
     */
    private final WorkshopInventory inventory = new WorkshopInventory(3);

    @Getter private String nameTag;
    @Getter private EnumSpecies species;

    @SideOnly(Side.CLIENT)
    private EntityStatue statue;

    public StatueTile()
    {
        super.inventory.setShops(this.inventory);
    }

    public StatueTile(World world, IBlockState state)
    {
        // The world and state arguments are ignored; construction is the same as the no-argument
        // form.
        this();
    }

    @Override
    public String getName()
    {
        return "container.attack_relearner.name";
    }

    @Override
    public void func_73660_a()
    {

    }

    @Override
    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        // Missing tags load as null. Loading passes false so reading NBT does not mark the tile
        // dirty.
        this.setNameTag(compound.func_150297_b("nameTag", Constants.NBT.TAG_STRING) ? compound.func_74779_i("nameTag") : null, false);
        // The species is stored as its national Pokédex number and turned back into a species with
        // getFromDex.
        this.setSpecies(compound.func_150297_b("customPokemon", Constants.NBT.TAG_INT) ? EnumSpecies.getFromDex(compound.func_74762_e("customPokemon")) : null, false);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        if (this.nameTag != null)
            compound.func_74778_a("nameTag", this.nameTag);
        // Slowbro is not written, just like null. After a reload both give a null species, which
        // getStatue renders as Slowbro anyway.
        if (this.species != null && this.species != EnumSpecies.Slowbro)
            compound.func_74768_a("customPokemon", this.species.getNationalPokedexInteger());
        return super.func_189515_b(compound);
    }

    public List<ItemStack> getItems()
    {
        return this.inventory.getNonEmptyStacks();
    }

    public boolean hasUniqueItems()
    {
        final List<ItemStack> itemStacks = this.getItems();
        // Fewer than three filled slots always counts as not unique.
        if (itemStacks.size() != 3)
            return false;
        final List<ItemStack> cache = new ArrayList<>();
        for (ItemStack stack : itemStacks)
        {
            // Each stack is compared with the ones before it by item and metadata. Two stacks of
            // the same item with different metadata count as distinct.
            for (ItemStack cachedStack : cache)
                if (cachedStack.func_77973_b() == stack.func_77973_b() && cachedStack.func_77960_j() == stack.func_77960_j())
                    return false;
            cache.add(stack);
        }
        return true;
    }

    public void setSpecies(EnumSpecies species, boolean markDirty)
    {
        this.species = species;
        if (markDirty)
            this.func_70296_d();
        // Only on the client, a cached statue showing another species is cleared so getStatue
        // rebuilds it with the new one.
        if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
            if (this.statue != null && this.statue.getSpecies() != this.species)
                this.statue = null;
    }

    public void setNameTag(String nameTag, boolean markDirty)
    {
        this.nameTag = nameTag;
        if (markDirty)
            this.func_70296_d();
    }

    @SideOnly(Side.CLIENT)
    public EntityStatue getStatue(World world)
    {
        // The entity is built only once and reused until setSpecies clears it.
        if (this.statue == null)
        {
            EntityStatue statue = new EntityStatue(world);
            // A null species renders as Slowbro, matching how func_189515_b treats Slowbro as
            // unset.
            statue.setPokemon(Pixelmon.pokemonFactory.create(this.species == null ? EnumSpecies.Slowbro : this.species));
            // Position and angles are zeroed.
            statue.func_70080_a(0.0, 0.0, 0.0, 0.0F, 0.0F);
            statue.func_70012_b(0.0, 0.0, 0.0, 0.0F, 0.0F);
            statue.setAnimation(AnimationType.IDLE);
            statue.setAnimate(true);
            statue.setTextureType(EnumStatueTextureType.Shiny);
            this.statue = statue;
        }
        return this.statue;
    }
}
