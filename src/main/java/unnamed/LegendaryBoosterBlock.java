/*
 * Builds a one-layer, 3x3 booster machine in which each of the nine positions holds this block
 * with an OFFSET index into offsets. The item sets the eight outer parts first and the origin
 * last. Breaking any part removes the rest. Collision, rendering, ray tracing and the tile entity
 * all key off OFFSET, so only the origin (index 0) draws the model and holds the BoosterTile. A
 * server-side click awards the player through Rewards, throttled per player, and opens the booster
 * screen from the origin's tile.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

@SuppressWarnings({"deprecation", "NullableProblems"})
public class LegendaryBoosterBlock extends MachineBlock<BoosterTile> {
    // Covers the whole 3x3 footprint as seen from the origin block, from -1 to 2 on x and z and
    // 0.6875 high.
    public static final AxisAlignedBB BASE_BOX = new AxisAlignedBB(-1, 0, -1, 2, 0.6875, 2);
    private static final AxisAlignedBB[] boundingBoxes;
    private static final BlockPos[] offsets;

    static {
        // Index i is the OFFSET value stored in part i's state. Index 0 must stay the origin,
        // since rendering, the tile entity, ray tracing and placement all treat OFFSET 0 as the
        // origin.
        offsets = new BlockPos[]{new BlockPos(0, 0, 0), new BlockPos(-1, 0, -1), new BlockPos(-1, 0, 0), new BlockPos(-1, 0, 1), new BlockPos(0, 0, -1), new BlockPos(0, 0, 1), new BlockPos(1, 0, -1), new BlockPos(1, 0, 0), new BlockPos(1, 0, 1)};
        boundingBoxes = new AxisAlignedBB[offsets.length];
        for (int i = 0; i < offsets.length; i++) {
            BlockPos pos = offsets[i];
            // Each part's box is BASE_BOX moved by the negated offset, so every part reports the
            // same world footprint. For the part at (1,0,1) the box runs from -2 to 1 on x and z,
            // which covers the origin's -1..2 area.
            boundingBoxes[i] = BASE_BOX.func_72317_d(-pos.func_177958_n(), -pos.func_177956_o(), -pos.func_177952_p());
        }
        // OFFSET is assigned here rather than at its declaration so its range can follow
        // offsets.length, giving 0 to 8.
        OFFSET = PropertyInteger.func_177719_a("multiblock_offset", 0, offsets.length - 1);
    }

    // Holds the last award time in milliseconds for each player UUID, written each time an award
    // is made.
    private final Map<UUID, Long> lastAward = new HashMap<>();
    private static final int COOLDOWN_MS = 2000; // 2 seconds
    // Reused by getBasePos, so each returned position is valid only until the next call on this
    // block instance.
    private final BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
    // Set while breakBlock clears the other parts, so the nested removals of those parts don't
    // start their own sweep.
    private boolean breaking = false;
    public static final PropertyInteger OFFSET;
    // A click awards the player the boost limits and the cost table the booster screen shows.
    private final Rewards rewards = SpawnLimitsMessage::sendSpawnLimits;

    // Called with the clicking server player at most once per COOLDOWN_MS for each player.
    public interface Rewards {
        void award(EntityPlayerMP player);
    }

    public LegendaryBoosterBlock() {
        super("legendary_booster");
        this.guiId = 4;
        this.field_149785_s = true;
        this.func_149715_a(1f);
        this.setTileFactory(BoosterTile::new);
    }

    // The state holds only OFFSET, so the inherited facing and active properties stay off.
    @Override
    public boolean hasFacing() {
        return false;
    }

    @Override
    public boolean hasPowered() {
        return false;
    }

    // makes block translucent, no walls on texture edges
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    // should not render faces even if adjacent pos is the same block type and full (e.g. multiple adjacent full cubes do not render their touching faces)
    public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos) {
        return false;
    }

    // should not occlude other's blocks faces
    public boolean func_149730_j(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public boolean isFullBlock() {
        return false;
    }

    public boolean isSolidBlock() {
        return false;
    }

    // only the bottom face is solid
    @Override
    @Nonnull
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing side) {
        return side == EnumFacing.DOWN ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
    }

    @Override
    @Nonnull
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // OFFSET values 0..8 line up with boundingBoxes, which was built in offsets order.
        return boundingBoxes[state.func_177229_b(OFFSET)];
    }

    // only the origin position renders the model, the other parts are invisible
    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return state.func_177229_b(OFFSET) == 0 ? super.func_149645_b(state) : EnumBlockRenderType.INVISIBLE;
    }

    // only the origin position has a tile entity
    @Override
    public boolean hasTileEntity(IBlockState state) {
        return state.func_177229_b(OFFSET) == 0;
    }

    // pistons can't push the multiblock
    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.BLOCK;
    }

    @Override
    @Nullable
    public RayTraceResult func_180636_a(IBlockState blockState, World worldIn, BlockPos pos, Vec3d start, Vec3d end) {
        // A non-origin part traces against the origin's state and position, so a hit anywhere on
        // the footprint is tested against the full BASE_BOX.
        int offset = blockState.func_177229_b(OFFSET);
        if (offset != 0) {
            BlockPos originPos = getBasePos(pos, offset);
            return super.func_180636_a(blockState.func_177226_a(OFFSET, 0), worldIn, originPos, start, end);
        }
        return super.func_180636_a(blockState, worldIn, pos, start, end);
    }

    public static class BoosterItem extends ItemBlock {
        public BoosterItem(Block block) {
            super(block);
        }

        // checks if all blocks are replaceable before allowing multi-block placement
        @Override
        public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState state) {
            if (!player.func_184812_l_()) return false;
            // All nine positions, origin included, must pass the func_189509_E check and be
            // replaceable before anything is set, so a blocked corner leaves the world untouched.
            for (BlockPos offset : LegendaryBoosterBlock.offsets) {
                BlockPos checkedPos = pos.func_177971_a(offset);
                if (world.func_189509_E(checkedPos)) return false;
                IBlockState checkedState = world.func_180495_p(checkedPos);
                if (!checkedState.func_177230_c().func_176200_f(world, checkedPos)) return false;
            }
            // Outer parts go first, each with its own OFFSET. The origin is placed last by super,
            // so its tile entity appears only once the ring is in place.
            for (int i = 1; i < LegendaryBoosterBlock.offsets.length; i++) {
                IBlockState setState = state.func_177226_a(LegendaryBoosterBlock.OFFSET, i);
                if (!world.func_180501_a(pos.func_177971_a(LegendaryBoosterBlock.offsets[i]), setState, 0b1011)) {
                    // Undoes only the parts already set, from i-1 down to 1. For example, if part
                    // 4 fails, parts 3, 2 and 1 are removed and the origin was never placed.
                    for (int k = i - 1; k > 0; k--) {
                        world.func_175698_g(pos.func_177971_a(LegendaryBoosterBlock.offsets[k]));
                    }
                    return false;
                }
            }
            return super.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ, state);
        }
    }

    @Override
    public ItemBlock createItemBlock() {
        return new BoosterItem(this);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // On the client, or for a player that is not a server player, the click is just reported
        // as handled, so awards and the GUI happen only on the server.
        if (worldIn.field_72995_K || !(playerIn instanceof EntityPlayerMP)) return true;
        UUID uuid = playerIn.func_110124_au();
        // Awards only when more than COOLDOWN_MS has passed. After an award at 10000 ms, a click
        // at 12000 gets nothing and one at 12001 is awarded. A player with no entry counts from 0.
        if (this.lastAward.getOrDefault(uuid, 0L) + COOLDOWN_MS < System.currentTimeMillis()) {
            this.rewards.award((EntityPlayerMP) playerIn);
            this.lastAward.put(uuid, System.currentTimeMillis());
        }
        // Only the origin has a tile entity, so the screen opens only when pos is the origin.
        // Other positions return false after any award.
        if (worldIn.func_175625_s(pos) instanceof BoosterTile) {
            playerIn.openGui("pixelmon_workshops", this.guiId, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            return true;
        }
        return false;
    }

    private BlockPos getBasePos(BlockPos pos, int offset) {
        // Subtracts the part's offset to reach the origin. For example, OFFSET 7 at (10,64,10)
        // gives (9,64,10).
        BlockPos partOffset = offsets[offset];
        return this.mutablePos.func_189533_g(pos).func_177982_a(-partOffset.func_177958_n(), -partOffset.func_177956_o(), -partOffset.func_177952_p());
    }

    @Override
    public void func_180663_b(@Nonnull World world, @Nonnull BlockPos pos, @Nonnull IBlockState state) {
        // Removing another part calls this method again for that part. The flag makes those nested
        // calls skip the sweep and only run super, and finally clears it even if a removal throws.
        if (!breaking) {
            try {
                breaking = true;
                for (BlockPos offset : offsets) {
                    // Recomputed on each pass because getBasePos hands back the shared mutable
                    // position; offsetting it yields a separate position before the next call.
                    BlockPos originPos = getBasePos(pos, state.func_177229_b(OFFSET));
                    BlockPos posToBreak = originPos.func_177971_a(offset);
                    if (posToBreak.equals(pos)) continue;
                    IBlockState blockStateToBreak = world.func_180495_p(posToBreak);
                    // Only positions still holding this block are cleared, so a part already gone
                    // or replaced is left alone.
                    if (blockStateToBreak.func_177230_c() == this) {
                        world.func_175698_g(posToBreak);
                    }
                }
            } finally {
                breaking = false;
            }
        }
        super.func_180663_b(world, pos, state);
    }

    // MachineBlock would hand a survival player the block item from the origin's tile here; the
    // booster drops nothing.
    @Override
    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Items.field_190931_a;
    }

    @Override
    @Nonnull
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, OFFSET);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Meta is the OFFSET value 0..8, so every state round-trips through block metadata.
        return state.func_177229_b(OFFSET);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(OFFSET, meta);
    }
}
