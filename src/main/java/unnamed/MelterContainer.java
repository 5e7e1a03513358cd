/*
 * Lays out the melter's fuel, filtered input and display slots ahead of the player's slots, and
 * handles the two player actions: shift-click and GUI button 0. The tile values sent as window
 * properties are kept in fields that the getters read on the client.
 */
package unnamed;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;

import org.jetbrains.annotations.NotNull;

/**
 * Container for the melter that mirrors the tile's melting progress, fuel, contained experience
 * and melt count on the client through the vanilla window-property channel.
 */
public class MelterContainer extends TileContainer<MelterTileEntity>
{
    private final MelterTileEntity tile;

    /**
     * secondaryProgress mirrors getProcessCreation (id 0), primaryProgress getProgressScaled (1),
     * experience getContainedXP (2) and tertiaryProgress getMeltCount (3).
     */
    @Getter private int secondaryProgress;
    @Getter private int primaryProgress;
    private int experience;
    @Getter private int tertiaryProgress;

    public MelterContainer(EntityPlayer player, MelterTileEntity tile)
    {
        super(tile);
        this.tile = tile;

        CombinedInvWrapper wrapper = tile.getInventory().getCombinedWrapper();

        // The order fixes the indices: 0 is fuel, 1 is input and 2 is display, so the player slots
        // start at 3.
        this.func_75146_a(new FuelSlot(wrapper, slotOffset++, 30, 63));
        this.func_75146_a(new FilteredSlot(wrapper, slotOffset++, 30, 27, false));
        this.func_75146_a(new DisplaySlot(wrapper, slotOffset++, 90, 45));
        this.addPlayerSlots(player, 10, 20, 106, 20, 10, 20, 174);
    }

    @Override
    public void func_75142_b()
    {
        super.func_75142_b();
        // A listener is sent a property only when the tile value differs from the cached one.
        for (IContainerListener icontainerlistener : field_75149_d)
        {
            if (secondaryProgress != tile.getProcessCreation())
            {
                icontainerlistener.func_71112_a(this, 0, tile.getProcessCreation());
            }

            if (primaryProgress != tile.getProgressScaled())
            {
                icontainerlistener.func_71112_a(this, 1, tile.getProgressScaled());
            }

            if (experience != tile.getContainedXP())
            {
                icontainerlistener.func_71112_a(this, 2, tile.getContainedXP());
            }

            if (tertiaryProgress != tile.getMeltCount())
            {
                icontainerlistener.func_71112_a(this, 3, tile.getMeltCount());
            }
        }

        // The caches are refreshed after every listener has been served, so each listener sees the
        // same comparison.
        this.secondaryProgress = tile.getProcessCreation();
        this.primaryProgress = tile.getProgressScaled();
        this.experience = tile.getContainedXP();
        this.tertiaryProgress = tile.getMeltCount();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int value)
    {
        // The ids follow the numbering used when sending; unknown ids are ignored.
        switch(id)
        {
            case 0:
                this.secondaryProgress = value;
                break;
            case 1:
                this.primaryProgress = value;
                break;
            case 2:
                this.experience = value;
                break;
            case 3:
                this.tertiaryProgress = value;
                break;
        }
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index)
    {
        final Slot slot = func_75139_a(index);
        if (!slot.func_75216_d())
            return ItemStack.field_190927_a;
        final ItemStack stack = slot.func_75211_c();
        // Tile slots 0-2 empty into the player range 3-38 from its end. Any other slot tries input
        // slot 1 first; only if nothing merges there does a fuel item try fuel slot 0, and a
        // non-fuel item stays where it is.
        if (index >= 0 && index < 3)
        {
            if (!func_75135_a(stack, 3, 39, true))
                return ItemStack.field_190927_a;
        }
        else if (!func_75135_a(stack, 1, 2, false))
            if (TileEntityFurnace.func_145952_a(stack) > 0)
            {
                if (!func_75135_a(stack, 0, 1, false))
                    return ItemStack.field_190927_a;
            }
            else
                return ItemStack.field_190927_a;
        // Every path returns the empty stack, so vanilla's shift-click calls this only once per
        // click.
        return ItemStack.field_190927_a;
    }

    /**
     * The meltings-area click in MelterGui (button 0): the stored meltings are tried for their
     * Pokémon.
     */
    @Override
    public boolean func_75140_a(EntityPlayer player, int id)
    {
        // Only button 0 pressed by a server-side player does anything; every other case returns
        // false.
        if (id != 0 || !(player instanceof EntityPlayerMP))
            return false;
        tile.useMeltings((EntityPlayerMP) player);
        return true;
    }

    public int getExperience()
    {
        return experience;
    }

    @Override
    public boolean func_75129_b(@NotNull EntityPlayer playerIn)
    {
        // Delegates to func_75145_c, the same check that decides whether the player may keep the
        // container open.
        return this.func_75145_c(playerIn);
    }
}
