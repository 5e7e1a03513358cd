/*
 * Runs a block that trains two Pokémon by draining a third, the battery, into progress; each time
 * progress reaches maxProgress, both trainees gain a level. The slots hold copies of each
 * Pokémon's UUID, species, scaled health and level, and slotAction writes these back to the party
 * on withdrawal. The static sets ACTIVE_OWNERS and TRAINING are shared by every farm in the
 * running game. The server tick func_73660_a drives the work, while NBT and the update packet
 * carry slot state to saves and to clients.
 */
package unnamed;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.client.models.smd.AnimationType;
import com.pixelmonmod.pixelmon.config.PixelmonConfig;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityStatue;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.storage.PlayerPartyStorage;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class XpFarmTileEntity extends TickingWorkshopTile implements WorkshopActionHandler {

    /**
     * Sentinel that marks both an unowned farm and an empty slot; it is always compared with
     * equals.
     */
    private static final UUID NO_OWNER = new UUID(0, 0);
    /**
     * Owners who have a farm working right now. A failed add keeps a second farm of the same owner
     * idle. The set lives only in memory and is never saved.
     */
    public static final Set<UUID> ACTIVE_OWNERS = new HashSet<>();
    /** The Pokémon in a slot of any farm, by UUID. */
    public static final Set<UUID> TRAINING = new HashSet<>();

    /**
     * Health is stored times 1000, so a 20 HP battery holds 20000 and, at 50 per tick, drains in
     * 400 ticks.
     */
    public static final int HEALTH_SCALE = 1000;
    /**
     * Used as maxProgress while that is not positive. At 50 per tick a level takes 1000 working
     * ticks, or 926 at the berry rate of 54.
     */
    public static final int PROGRESS_GOAL = 50000;
    public static final int PROGRESS_CAP = 100000;
    public static final int MAX_BERRIES = 40;
    /**
     * Applies while berries is above zero, and the result is truncated: 50 * 1.085 = 54.25 adds
     * 54.
     */
    public static final float BERRY_BONUS = 1.085f;
    public static final int GRID_SIZE = 16;

    public final PokemonSlot slot1 = new PokemonSlot(SlotType.SLOT1);
    public final PokemonSlot slot2 = new PokemonSlot(SlotType.SLOT2);
    public final PokemonSlot batterySlot = new PokemonSlot(SlotType.BATTERY);
    private UUID owner = NO_OWNER;
    /**
     * A value at or below zero means unset; the first working tick replaces it with PROGRESS_GOAL.
     */
    public long maxProgress = -1;
    public long progress = 0;
    @SuppressWarnings("unused")
    private long reserved1 = 0L;
    @SuppressWarnings("unused")
    private long reserved2 = 0L;
    /**
     * True while this farm runs and holds its owner's entry in ACTIVE_OWNERS; it is saved and sent
     * to clients.
     */
    public boolean onlyWorking = false;
    /**
     * Stored berries, from 0 to MAX_BERRIES; one is eaten for each level gained.
     */
    public int berries = 0;

    public XpFarmTileEntity() {}

    public XpFarmTileEntity(World world, IBlockState blockState) {
        this();
    }

    boolean allSlotsOccupied() {
        return !this.slot1.isEmpty() && !this.slot2.isEmpty() &&
             !this.batterySlot.isEmpty();
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // A running farm that is removed releases its owner's claim, so another farm of that owner
        // can start.
        if (onlyWorking) {
            onlyWorking = false;
            ACTIVE_OWNERS.remove(owner);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        readSlots(compound);
        this.owner = compound.func_186857_a("owner");
        // TRAINING is not saved, so each loaded farm re-registers the Pokémon in its occupied
        // slots.
        for (SlotType type : SlotType.values()) if (!getSlot(type).isEmpty()) TRAINING.add(getSlot(type).uuid);
    }

    /**
     * Shared by world loading and the client update packet; the owner is read separately, and only
     * from saves.
     */
    public void readSlots(NBTTagCompound compound) {
        this.slot1.readFromNBT(compound.func_74775_l("pokemon1"));
        this.slot2.readFromNBT(compound.func_74775_l("pokemon2"));
        this.batterySlot.readFromNBT(compound.func_74775_l("pokemonBattery"));
        this.maxProgress = compound.func_74763_f("maxProgress");
        this.progress = compound.func_74763_f("progress");
        this.berries = compound.func_74762_e("berries");
        this.onlyWorking = compound.func_74767_n("isOnlyWorking");
    }

    @Override
    public void onDataPacket(NetworkManager manager, SPacketUpdateTileEntity packet) {
        readSlots(packet.func_148857_g());
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        NBTTagCompound tag = super.func_189515_b(compound);
        // Slot state is written first, then the owner, which only the saved form carries.
        writeSlots(tag);
        tag.func_186854_a("owner", this.owner);
        return tag;
    }

    /**
     * Only occupied slots get a tag, while progress, berries and the working flag are always
     * written.
     */
    public NBTTagCompound writeSlots(NBTTagCompound compound) {
        if (!this.slot1.isEmpty())
            compound.func_74782_a("pokemon1", this.slot1.writeToNBT());
        if (!this.slot2.isEmpty())
            compound.func_74782_a("pokemon2", this.slot2.writeToNBT());
        if (!this.batterySlot.isEmpty())
            compound.func_74782_a("pokemonBattery", this.batterySlot.writeToNBT());
        compound.func_74772_a("maxProgress", this.maxProgress);
        compound.func_74772_a("progress", this.progress);
        compound.func_74768_a("berries", this.berries);
        compound.func_74757_a("isOnlyWorking", this.onlyWorking);
        return compound;
    }

    @Override
    @Nullable
    public SPacketUpdateTileEntity func_189518_D_() {
        // Built from writeSlots alone, so clients never receive the owner.
        return new SPacketUpdateTileEntity(this.func_174877_v(), 0, writeSlots(new NBTTagCompound()));
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        // Returns only the base tag; slot state reaches clients through func_189518_D_.
        return super.func_189517_E_();
    }

    /**
     * Client only: returns the slot's statue, built on first request and then cached, or null for
     * an empty slot.
     */
    @SideOnly(Side.CLIENT)
    @Nullable
    public EntityLiving getSlotEntity(SlotType slot) {
        switch (slot) {
            case SLOT1: return this.slot1.getOrCreateStatue(this.field_145850_b);
            case SLOT2: return this.slot2.getOrCreateStatue(this.field_145850_b);
            case BATTERY: return this.batterySlot.getOrCreateStatue(this.field_145850_b);
            default: return null;
        }
    }

    /**
     * Returns true only when consume is set, nobody owns the farm and all three slots are empty;
     * it changes nothing.
     */
    @Override
    public boolean handleUse(ItemStack itemStack, EntityPlayerMP entityPlayerMP, boolean consume) {
        return consume && NO_OWNER.equals(owner) &&
               this.slot1.isEmpty() && this.slot2.isEmpty() && this.batterySlot.isEmpty();
    }

    @Override
    public boolean handleAlternate(ItemStack itemStack, EntityPlayerMP entityPlayerMP, boolean consume) {
        if (consume) {
            // Destroys the farm block, and its drops happen only when this runs on the server.
            field_145850_b.func_175655_b(this.field_174879_c, !field_145850_b.field_72995_K);
            return true;
        }

        return false;
    }

    /**
     * Feeds one berry from the stack, up to MAX_BERRIES.
     */
    public void interactBerry(ItemStack stack) {
        // At MAX_BERRIES the berry is not taken and nothing is marked dirty.
        if (this.berries < MAX_BERRIES) {
            this.berries++;
            stack.func_190918_g(1);
            this.func_70296_d();
        }
    }

    /**
     * Battery health (scaled) a working tick turns into progress; with a berry stored the progress
     * is BERRY_BONUS times that.
     */
    public static final int DRAIN_PER_TICK = 50;

    /**
     * Works, as the renderer's status tells, when both trainees and the battery are in, not both
     * trainees are at the level cap, the battery is at least their level, has health left, and is
     * legendary when a trainee is.
     */
    public boolean isWorking() {
        // For example, trainees at levels 30 and 35 need a battery at level 35 or higher; a
        // legendary trainee also needs a legendary battery.
        return allSlotsOccupied() && !(slot1.isMaxLevel() && slot2.isMaxLevel())
                && Math.max(slot1.level, slot2.level) <= batterySlot.level && !batterySlot.isFainted()
                && (batterySlot.species.isLegendary() || !slot1.species.isLegendary() && !slot2.species.isLegendary());
    }

    /**
     * While working (and the owner's only working farm), the battery's health drains into progress;
     * each maxProgress of it levels the trainees up and eats a berry.
     */
    @Override
    public void func_73660_a() {
        // Runs only on the server, and only once the tile has a world.
        if (field_145850_b == null || field_145850_b.field_72995_K) return;
        boolean working = isWorking();
        // A farm that starts working claims its owner in ACTIVE_OWNERS. If the owner already has a
        // working farm, the add fails and this farm stays idle and returns. Stopping drops the
        // claim. When nothing changes, an idle farm returns and a running one carries on.
        if (working != onlyWorking && (!working || ACTIVE_OWNERS.add(owner))) {
            onlyWorking = working;
            if (!working) ACTIVE_OWNERS.remove(owner);
        } else if (!onlyWorking) {
            return;
        }
        if (onlyWorking) {
            maxProgress = maxProgress > 0 ? maxProgress : PROGRESS_GOAL;
            // The last drain can be smaller: a battery at 30 gives 30 and reaches 0, so the next
            // tick finds it fainted and stops.
            int drain = Math.min(DRAIN_PER_TICK, batterySlot.health);
            batterySlot.health -= drain;
            // With berries stored, progress 49960 plus 54 gives 50014, which is still under
            // PROGRESS_CAP.
            progress = Math.min(PROGRESS_CAP, progress + (long) (drain * (berries > 0 ? BERRY_BONUS : 1.0F)));
            // At most one level is gained per tick; the surplus, 14 in that example, carries over.
            if (progress >= maxProgress) {
                progress -= maxProgress;
                slot1.levelUp();
                slot2.levelUp();
                // One berry is eaten per level, never going below zero; at 0 the bonus stops.
                berries = Math.max(0, berries - 1);
            }
        }
        // Reached on every tick that did not return early, including the tick on which the farm
        // stops.
        markChanged();
        notifyBlockUpdate();
    }

    public PokemonSlot getSlot(SlotType type) {
        // Any type other than SLOT1 and SLOT2 gives the battery slot.
        return type == SlotType.SLOT1 ? slot1 : type == SlotType.SLOT2 ? slot2 : batterySlot;
    }

    /**
     * The slot-action message: an empty slot takes the player's party Pokémon at that index (not
     * one already in a slot of any farm), making the farm theirs; an occupied slot of their farm
     * gives the Pokémon back, with the levels it gained or the battery's health left. Another
     * player's farm refuses.
     */
    public void slotAction(EntityPlayerMP player, int partyIndex, SlotType type) {
        PokemonSlot slot = getSlot(type);
        PlayerPartyStorage party = Pixelmon.storageManager.getParty(player);
        // The owner check comes before any change; an unowned farm accepts any player.
        if (!NO_OWNER.equals(owner) && !owner.equals(player.func_110124_au())) {
            player.func_146105_b(new TextComponentTranslation("tile.pokemon_xp_farm.status.not_owner"), true);
            return;
        }
        if (slot.isEmpty()) {
            // Only party indices 0-5 count; an index out of range or an empty party place does
            // nothing.
            Pokemon pokemon = partyIndex >= 0 && partyIndex < 6 ? party.get(partyIndex) : null;
            if (pokemon == null) return;
            // The add both checks and claims the UUID, so a Pokémon can sit in only one slot
            // across all farms.
            if (!TRAINING.add(pokemon.getUUID())) {
                player.func_146105_b(new TextComponentTranslation("tile.pokemon_xp_farm.status.in_use"), true);
                return;
            }
            slot.setPokemon(pokemon);
            owner = player.func_110124_au();
        } else {
            // Only a Pokémon still in the party gets values back. The battery gets its health
            // rescaled, for example 12345 / 1000 = 12 HP, and a trainee gets its slot level.
            for (Pokemon pokemon : party.getTeam()) {
                if (pokemon.getUUID().equals(slot.uuid) && type == SlotType.BATTERY) pokemon.setHealth(slot.health / HEALTH_SCALE);
                else if (pokemon.getUUID().equals(slot.uuid)) pokemon.setLevel(slot.level);
            }
            TRAINING.remove(slot.uuid);
            slot.clear();
            // Any withdrawal stops the farm and frees its owner's working claim.
            if (onlyWorking) {
                onlyWorking = false;
                ACTIVE_OWNERS.remove(owner);
            }
            if (slot1.isEmpty() && slot2.isEmpty() && batterySlot.isEmpty()) owner = NO_OWNER;
        }
        markChanged();
        notifyBlockUpdate();
    }

    public enum SlotType {
        SLOT1, SLOT2, BATTERY
    }

    /**
     * A farm slot's copy of a Pokémon's identity and stats; an empty slot has the NO_OWNER UUID.
     */
    public static class PokemonSlot {
        public final SlotType type;
        public UUID uuid = NO_OWNER;
        public EnumSpecies species;
        // Health values are stored scaled by HEALTH_SCALE
        public int health, maxHealth, level;

        /**
         * The client-side render entity; it is dropped by clear and whenever a read leaves the
         * slot empty.
         */
        @Nullable
        private EntityLiving cachedStatue;

        PokemonSlot(SlotType type) {
            this.type = type;
        }

        public boolean isEmpty() {
            return NO_OWNER.equals(uuid);
        }
        public boolean isFainted() { return this.health <= 0; }
        public boolean isMaxLevel() { return this.level >= PixelmonConfig.maxLevel; }

        @Nullable
        public EntityLiving getOrCreateStatue(World world) {
            if (cachedStatue != null)
                return cachedStatue;

            if (isEmpty())
                return null;

            // The statue shows a new Pokémon of the stored species, placed at the origin and
            // playing its idle animation.
            EntityStatue statue = new EntityStatue(world);
            Pokemon pokemon = Pixelmon.pokemonFactory.create(this.species);
            statue.setPokemon(pokemon);
            statue.func_70080_a(0.0, 0.0, 0.0, 0.0f, 0.0f);
            statue.func_70012_b(0.0, 0.0, 0.0, 0.0f, 0.0f);
            statue.setAnimation(AnimationType.IDLE);
            statue.setAnimate(true);

            this.cachedStatue = statue;
            return statue;
        }

        public void clear() {
            uuid = NO_OWNER;
            species = null;
            health = maxHealth = level = 0;
            cachedStatue = null;
        }

        public void setPokemon(Pokemon pokemon) {
            uuid = pokemon.getUUID();
            species = pokemon.getSpecies();
            health = pokemon.getHealth() * HEALTH_SCALE;
            // Health values are scaled on copy: 45 HP becomes 45000.
            maxHealth = pokemon.getMaxHealth() * HEALTH_SCALE;
            level = pokemon.getLevel();
        }

        public void levelUp() {
            // Levels stop rising at PixelmonConfig.maxLevel.
            if (!isMaxLevel()) level++;
        }

        public NBTTagCompound writeToNBT() {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_186854_a("uuid", this.uuid);
            // An empty slot has no species, so that key is left out.
            if (this.species != null)
                tag.func_74778_a("species", this.species.name);
            tag.func_74768_a("health", this.health);
            tag.func_74768_a("maxHealth", this.maxHealth);
            tag.func_74768_a("level", this.level);
            return tag;
        }

        public void readFromNBT(NBTTagCompound compound) {
            this.uuid = compound.func_186857_a("uuid");
            this.species = EnumSpecies.getFromNameAnyCase(compound.func_74779_i("species"));
            this.health = compound.func_74762_e("health");
            this.maxHealth = compound.func_74762_e("maxHealth");
            this.level = compound.func_74762_e("level");
            // The cached statue is kept only while the slot stays occupied.
            if (isEmpty()) cachedStatue = null;
        }
    }
}
