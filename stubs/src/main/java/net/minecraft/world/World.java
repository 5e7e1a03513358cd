// Stand-in for Minecraft 1.12.2 + Forge: World (in-memory block states, tile entities, players and spawned entities).
package net.minecraft.world;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    private final WorldInfo worldInfo = new WorldInfo();

    private final Map<BlockPos, IBlockState> blockStates = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<BlockPos, TileEntity>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public MinecraftServer func_73046_m() {
        return null;
    }

    public WorldInfo func_72912_H() {
        return worldInfo;
    }

    public long func_82737_E() {
        return worldInfo.func_82573_f();
    }

    public int func_72800_K() {
        return 256;
    }

    public boolean func_189509_E(BlockPos pos) {
        return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256;
    }

    // block states

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blockStates.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    @Override
    public boolean func_175623_d(BlockPos pos) {
        // Only the air block counts as air in this stub, unlike Forge's World, which asks the
        // block's own isAir, which a block may override.
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /**
     * The flags are ignored in this stub: no neighbour updates or client notifications follow, and
     * the new block's onBlockAdded is not called, as the game does for a changed block on the
     * server.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
        if (func_189509_E(pos)) return false;
        pos = pos.func_185334_h();
        IBlockState oldState = func_180495_p(pos);
        if (oldState == newState) return false;
        Block oldBlock = oldState.func_177230_c();
        Block newBlock = newState.func_177230_c();
        if (newBlock == Blocks.field_150350_a) {
            blockStates.remove(pos);
        } else {
            blockStates.put(pos, newState);
        }
        if (!field_72995_K && oldBlock != newBlock) {
            oldBlock.func_180663_b(this, pos, oldState);
        }
        TileEntity old = tileEntities.get(pos);
        if (old != null && old.shouldRefresh(this, pos, oldState, newState)) {
            func_175713_t(pos);
        }
        if (newBlock.hasTileEntity(newState) && tileEntities.get(pos) == null) {
            TileEntity created = newBlock.createTileEntity(this, newState);
            if (created != null) {
                func_175690_a(pos, created);
            }
        }
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = func_180495_p(pos);
        Block block = state.func_177230_c();
        if (block == Blocks.field_150350_a) return false;
        if (dropBlock) {
            block.func_176226_b(this, pos, state, 0);
        }
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /**
     * Does nothing in this stub, unlike the game, which passes the change on to each registered
     * world event listener.
     */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    // tile entities

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    /**
     * Stores the tile entity whatever block is at pos and at any height, unlike the game's chunk,
     * which keeps it only where the block there has a tile entity.
     */
    public void func_175690_a(BlockPos pos, TileEntity tileEntity) {
        if (tileEntity == null || tileEntity.func_145837_r()) return;
        pos = pos.func_185334_h();
        tileEntity.func_145834_a(this);
        tileEntity.func_174878_a(pos);
        TileEntity old = tileEntities.put(pos, tileEntity);
        if (old != null && old != tileEntity) {
            old.func_145843_s();
        }
        tileEntity.func_145829_t();
    }

    /** updateEntities (tile part): every ticking tile entity still in place gets its update, in the order they were set. */
    public void func_72939_s() {
        for (TileEntity tileEntity : new ArrayList<TileEntity>(tileEntities.values())) {
            if (tileEntity instanceof ITickable && !tileEntity.func_145837_r() && tileEntities.get(tileEntity.func_174877_v()) == tileEntity) {
                ((ITickable) tileEntity).func_73660_a();
            }
        }
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity tileEntity = tileEntities.remove(pos);
        if (tileEntity != null) {
            tileEntity.func_145843_s();
        }
    }

    // entities and players

    /** spawnEntity: Forge posts EntityJoinWorldEvent, then the entity (a player also in the player list) is in the world. */
    public boolean func_72838_d(Entity entity) {
        // A cancelled event is ignored in this stub: the entity is always added and true returned,
        // unlike Forge's World, which for any entity other than a player returns false without
        // adding it.
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this));
        field_72996_f.add(entity);
        if (entity instanceof EntityPlayer) {
            field_73010_i.add((EntityPlayer) entity);
        }
        return true;
    }

    public EntityPlayer func_72924_a(String name) {
        for (EntityPlayer player : field_73010_i) {
            if (name.equals(player.func_70005_c_())) return player;
        }
        return null;
    }

    public <T extends EntityPlayer> List<T> func_175661_b(Class<? extends T> playerType, Predicate<? super T> filter) {
        List<T> result = new ArrayList<T>();
        for (EntityPlayer player : field_73010_i) {
            if (playerType.isInstance(player)) {
                @SuppressWarnings("unchecked")
                T typed = (T) player;
                if (filter.apply(typed)) result.add(typed);
            }
        }
        return result;
    }
}
