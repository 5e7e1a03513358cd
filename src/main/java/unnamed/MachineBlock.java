package unnamed;

import java.util.function.BiFunction;

import lombok.Generated;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public abstract class MachineBlock<T extends ComponentTileEntity> extends AbstractWorkshopBlock implements WorkshopBlockProperties, WorkshopProperties
{
    protected int guiId;

    private BiFunction<World, IBlockState, T> tileFactory;

    public MachineBlock(String name)
    {
        super(name, Material.field_151573_f);

        func_149711_c(2.0F);
        setHarvestLevel("pickaxe", 1);
        func_149672_a(SoundType.field_185852_e);

        IBlockState state = func_176223_P();

        if (hasFacing())
        {
            state = state.func_177226_a(FACING, EnumFacing.NORTH);
        }

        if (hasPowered())
        {
            state = state.func_177226_a(ACTIVE, false);
        }

        func_180632_j(state);
    }

    public boolean hasFacing()
    {
        return true;
    }

    public boolean hasPowered()
    {
        return true;
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        if (hasFacing() && hasPowered())
        {
            return state.func_177229_b(FACING).func_176736_b() | (state.func_177229_b(ACTIVE) ? 8 : 0);
        }
        else if (hasFacing())
        {
            return state.func_177229_b(FACING).func_176736_b();
        }
        else if (hasPowered())
        {
            return state.func_177229_b(ACTIVE) ? 1 : 0;
        }
        else
        {
            return 0;
        }
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        if (hasFacing() && hasPowered())
        {
            return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta & 7))
                    .func_177226_a(ACTIVE, (meta & 8) > 0);
        }
        else if (hasFacing())
        {
            return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
        }
        else if (hasPowered())
        {
            return func_176223_P().func_177226_a(ACTIVE, meta > 0);
        }

        return func_176223_P();
    }

    @Override
    protected BlockStateContainer func_180661_e()
    {
        if (hasFacing() && hasPowered())
        {
            return new BlockStateContainer(this, new IProperty[]{FACING, ACTIVE});
        }
        else if (hasFacing())
        {
            return new BlockStateContainer(this, new IProperty[]{FACING});
        }
        else if (hasPowered())
        {
            return new BlockStateContainer(this, new IProperty[]{ACTIVE});
        }
        else
        {
            return new BlockStateContainer(this, new IProperty[0]);
        }
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state)
    {
        return tileFactory.apply(world, state);
    }

    @Override
    public boolean hasTileEntity(IBlockState state)
    {
        return true;
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
    {
        IBlockState stateForPlacement = super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand);

        if (!hasFacing())
        {
            return stateForPlacement;
        }

        return stateForPlacement.func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player)
    {
        if (world.field_72995_K)
        {
            return;
        }

        TileEntity entity = world.func_175625_s(pos);

        if (entity instanceof ComponentTileEntity)
        {
            ComponentTileEntity tile = (ComponentTileEntity) entity;

            ItemStack stack = new ItemStack(this);
            NBTTagCompound data = new NBTTagCompound();

            if (tile.getComponents() != null)
            {
                for (WorkshopComponent component : tile.getComponents().values())
                {
                    NBTTagCompound componentData = component.getNBTForBlock(this);

                    if (componentData != null && !componentData.func_82582_d())
                    {
                        data.func_74782_a(ComponentRegistry.idOf(component.getClass()), componentData);
                    }
                }
            }

            if (!data.func_82582_d())
            {
                stack.func_77982_d(data);

                func_180635_a(world, pos, stack);
            }
            else if (!player.func_184812_l_())
            {
                func_180635_a(world, pos, stack);
            }
        }
    }

    /**
     * A machine placed from an item that kept its contents (func_176208_a) gets them back.
     */
    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        TileEntity entity = world.func_175625_s(pos);

        if (!world.field_72995_K && entity instanceof ComponentTileEntity && stack.func_77942_o())
        {
            ((ComponentTileEntity) entity).readComponents(stack.func_77978_p());
        }
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        if (world.field_72995_K)
        {
            return true;
        }
        else if (world.func_175625_s(pos) instanceof WorkshopTileEntity)
        {
            player.openGui("pixelmon_workshops", guiId, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());

            return true;
        }
        else
        {
            return false;
        }
    }

    protected boolean shouldDropItems()
    {
        return false;
    }

    @Override
    public void getDrops(NonNullList<ItemStack> list, IBlockAccess access, BlockPos pos, IBlockState state, int fortune)
    {
        if (shouldDropItems())
        {
            super.getDrops(list, access, pos, state, fortune);
        }
    }

    @Generated
    public void setTileFactory(BiFunction<World, IBlockState, T> tileFactory)
    {
        this.tileFactory = tileFactory;
    }
}
