/*
 * Runs a melter block: fuel in the top inventory burns like furnace fuel while ore in the side
 * inventory melts, and each melt stores one melting of the recipe's Pokémon and, if configured,
 * some experience. process advances the fuel and melt counters on each call, and useMeltings later
 * spends the stored meltings as spawn tries and pays out the experience. The counters and the
 * current Pokémon name persist through NBT. Item access is split by face, with top, horizontal and
 * bottom faces each given their own one-slot inventory and a null face given the combined one.
 */
package unnamed;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.models.smd.AnimationType;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityStatue;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import com.pixelmonmod.pixelmon.config.PixelmonConfig;

import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.oredict.OreDictionary;

public class MelterTileEntity extends WorkshopTileEntity {

    /* Capability Handlers */
    @CapabilityInject(IItemHandler.class)
    static Capability<IItemHandler> itemHandlerCapability = null;

    /* Inventory */
    private final WorkshopInventory topHandler = new WorkshopInventory(1);
    /**
     * One slot each; the constructor registers them with the shared inventory in top, side, bottom
     * order, and getCapability hands them out by face.
     */
    private final WorkshopInventory sideHandler = new WorkshopInventory(1);
    private final WorkshopInventory bottomHandler = new WorkshopInventory(1);

    /* Processing */
    @Getter private int processCreation = 0;
    /**
     * Ticks of burn left from the current fuel item; fuelTimeMax holds that item's full burn time
     * as the progress scale.
     */
    private int fuelTime = 0;
    private int fuelTimeMax = 0;
    /**
     * Meltings stored, all of the Pokémon in currentPokemonName; useMeltings resets the name to
     * empty once none are left.
     */
    @Getter private int meltCount = 0;
    /**
     * Experience in hundredths of a point, added XP_PER_MELT at a time.
     */
    @Getter private int containedXP = 0;
    @Getter private String currentPokemonName = "";

    public ItemStack fuelFilter;
    public ItemStack secondaryFilter;

    /**
     * Either the filter or the stack being null gives false; otherwise the ore dictionary compares
     * them non-strictly, so a wildcard damage in the filter matches any damage.
     */
    public boolean matchesFuel(ItemStack stack) {
        if (fuelFilter == null)
            return false;
        else if (stack == null)
            return false;
        else {
            return OreDictionary.itemMatches(fuelFilter, stack, false);
        }
    }

    private EntityLiving displayEntity;

    public EntityLiving getDisplayEntity() {
        // Built on the first call and cached: an animated, idling Meltan statue placed at the
        // origin with zero rotation.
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
        // Remaining fuel is scaled to 0..14 pixels, so 800 of 1600 ticks left gives 800*14/1600 =
        // 7; a zero max, before any fuel has burned, returns 0 instead of dividing by zero.
        if (fuelTimeMax == 0) return 0;
        return fuelTime * 14 / fuelTimeMax;
    }

    private void resetProcessCreation() {
        processCreation = 0;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        // Each key is read only if it is present, so a tag missing some keys keeps those fields as
        // they are; the base class then reads its own data.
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
        if (capability == itemHandlerCapability)
            return true;
        return super.hasCapability(capability, facing);
    }

    @Override
    public @Nullable <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == itemHandlerCapability) {
            // A null face gets the combined wrapper over all three inventories.
            if (facing == null) {return (T) getInventory().getCombinedWrapper();}
            // All four horizontal faces share the single side inventory.
            if (facing.func_176740_k().func_176722_c()) return (T) sideHandler;
            if (facing == EnumFacing.UP) return (T) topHandler;
            if (facing == EnumFacing.DOWN) return (T) bottomHandler;
        }

        return super.getCapability(capability, facing);
    }

    public MelterTileEntity() {
        // This registration order sets the combined inventory's slot order to top, side, bottom.
        super.inventory.setShops(new WorkshopInventory[]{topHandler, sideHandler, bottomHandler});
    }

    public MelterTileEntity(World world, IBlockState state) {
        this();
    }

    @Override
    public String getName() {
        return "container.melter.name";
    }

    /**
     * Ticks one ore takes to melt; the progress arrow grows a pixel per 5, so 32 pixels.
     */
    public static final int MELT_TIME = 160;
    /**
     * Experience a melting stores, in hundredths (as the screen reads it): 0.7, an ore's smelting
     * experience.
     */
    public static final int XP_PER_MELT = 70;

    /**
     * As a furnace burns fuel (the top inventory, the screen's fuel slot), the ore in the side
     * inventory (the input slot) melts into one melting of its recipe's Pokémon, while the meltings
     * stored are below the cap and of the same Pokémon.
     */
    @Override
    protected boolean process() {
        ItemStack ore = sideHandler.getStackInSlot(0);
        // An empty input yields no recipe, so nothing can melt.
        MeltingRecipe recipe = ore.func_190926_b() ? null : RecipeRegistry.get(ore);
        // Melting also needs room below the configured cap and, once meltings are stored, the same
        // Pokémon: with three Meltan stored, an ore of another species stalls.
        boolean canMelt = recipe != null && meltCount < Config.maxMeltingsContained
                && (meltCount == 0 || recipe.getPokemon().getSpecies().name.equals(currentPokemonName));
        boolean changed = false;
        // Fuel counts down on every call, even when nothing can melt.
        if (fuelTime > 0) {
            fuelTime--;
            changed = true;
        }
        int burnTime = TileEntityFurnace.func_145952_a(topHandler.getStackInSlot(0));
        // A new fuel item is taken only when the last one has burnt out and there is something to
        // melt; its furnace burn time sets both the counter and the scale.
        if (fuelTime == 0 && canMelt && burnTime > 0) {
            topHandler.extractItem(0, 1, false);
            fuelTime = fuelTimeMax = burnTime;
            changed = true;
        }
        if (fuelTime > 0 && canMelt) {
            // Progress rises by one per call while fuel burns and melting is possible; at
            // MELT_TIME one ore is consumed and one melting stored, so each ore takes 160 calls.
            if (++processCreation >= MELT_TIME) {
                processCreation = 0;
                sideHandler.extractItem(0, 1, false);
                meltCount++;
                currentPokemonName = recipe.getPokemon().getSpecies().name;
                if (Config.containXpOnMelter) {
                    containedXP += XP_PER_MELT;
                }
            }
            changed = true;
        } else if (processCreation > 0) {
            processCreation = 0;
            changed = true;
        }
        setWorking(fuelTime > 0);
        return changed;
    }

    /**
     * The 1-in-N chance a melting spawns its Pokémon (MELTS_TO_SPAWN_*; 0 never): Meltan's may
     * follow Pixelmon's own Meltan chance, other legendaries and the rest have their own.
     */
    public static int spawnChance(EnumSpecies species) {
        if (species == EnumSpecies.Meltan) {
            return Config.meltanChanceSyncWithPixelmon ? PixelmonConfig.meltanSpawnChance : Config.meltanSpawnChance;
        }
        return species.isLegendary() ? Config.legendarySpawnChance : Config.nonLegendarySpawnChance;
    }

    /**
     * The meltings clicked: each stored melting is one try at its Pokémon; one that comes spawns
     * within POKEMON_SPAWN_RADIUS of the player, who is told (and the log too) as configured, and
     * with LIMIT_POKEMON_SPAWN_PER_OPERATION the tries stop at the first. The tries made are spent.
     * The stored experience goes to the player.
     */
    public void useMeltings(EntityPlayerMP player) {
        // Experience is paid out in whole points and the remainder is kept: 250 stored gives 2
        // points and leaves 50.
        if (containedXP >= 100) {
            player.func_71023_q(containedXP / 100);
            containedXP %= 100;
        }
        EnumSpecies species = EnumSpecies.getFromNameAnyCase(currentPokemonName);
        // An unknown or empty name gives chance 0, so no tries are made and any stored meltings
        // stay.
        int chance = species == null ? 0 : spawnChance(species);
        while (chance > 0 && meltCount > 0) {
            meltCount--;
            // nextInt(chance) == 0 succeeds once in chance tries on average: with chance 50 and 10
            // meltings, each of the 10 tries has a 1 in 50 chance.
            if (field_145850_b.field_73012_v.nextInt(chance) == 0) {
                spawn(player, species);
                if (Config.limitSpawnPerOperation) {
                    // Stopping here leaves the meltings not yet tried stored for the next use.
                    break;
                }
            }
        }
        // The name is cleared only when no meltings are left, so a run that stopped early keeps
        // its Pokémon.
        if (meltCount == 0) {
            currentPokemonName = "";
        }
        markChanged();
        notifyBlockUpdate();
    }

    private void spawn(EntityPlayerMP player, EnumSpecies species) {
        Random random = field_145850_b.field_73012_v;
        // The x and z offsets are uniform in -spawnRadius..+spawnRadius: with radius 3, nextInt(7)
        // - 3 gives -3..3, while y stays at the player's block level.
        int x = (int) Math.floor(player.field_70165_t) + random.nextInt(2 * Config.spawnRadius + 1) - Config.spawnRadius;
        int y = (int) Math.floor(player.field_70163_u);
        int z = (int) Math.floor(player.field_70161_v) + random.nextInt(2 * Config.spawnRadius + 1) - Config.spawnRadius;
        // The half-block offsets put the Pokémon at the centre of the chosen block.
        Pixelmon.pokemonFactory.create(species).getOrSpawnPixelmon(field_145850_b, x + 0.5D, y, z + 0.5D);
        if (Config.notifyPlayerOnSpawn) {
            player.func_145747_a(new TextComponentTranslation("chatmsg.melter.spawned", species.getLocalizedName(), x, y, z));
        }
        if (Config.spawnLogEnabled) {
            // The log format receives the species name, x, y, z and the player name, in that
            // order.
            PixelmonWorkshops.logger.info(String.format(Config.spawnLogFormat, species.name, x, y, z, player.func_70005_c_()));
        }
    }
}
