/*
 * Tile entity behind a statue block that displays a pokemon model. It keeps the statue settings
 * (name, size, offset, shiny, animated, idle or walk, visible), saves them to NBT, and exchanges
 * them as StatueSettings snapshots. applySettings checks the name, keeps the block's HIDDEN
 * property in step, syncs clients and rebuilds the display entity. The display entity is cached,
 * and getStatue rebuilds it lazily when the species, animation or texture no longer match; ticks
 * advance it only while animated. getMaxSize works out a player's size limit from permissions.
 */
package unnamed;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.models.smd.AnimationType;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityStatue;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.EnumStatueTextureType;

import java.util.Objects;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class WorkshopStatueTileEntity extends WorkshopTileEntity {

    /**
     * Empty means no statue: getSpecies returns null and getStatue clears the cache.
     */
    @Getter private String pokemonName = "";

    /**
     * Capped at 1 even when the default limit is larger: defaultMaxSize 3 gives 1, 0.5 gives 0.5.
     */
    @Getter private float pokemonSize = Math.min(1f, Config.defaultMaxSize);

    @Getter private float pokemonOffset = 0.5f;

    private boolean pokemonIsShiny = false;

    public boolean pokemonIsAnimated = false;

    /**
     * False selects the walk animation in createStatue.
     */
    public boolean animationIsIdle = false;

    public boolean statueIsVisible = true;

    /**
     * Cached display entity; not saved to NBT and rebuilt from the fields by createStatue.
     */
    private EntityStatue statueEntity;

    public WorkshopStatueTileEntity() {

    }

    /**
     * World and state are ignored; this behaves like the no-argument constructor.
     */
    public WorkshopStatueTileEntity(World world, IBlockState state) {

        this();
    }

    /**
     * Returns early when the name does not resolve, leaving any previous statueEntity in place.
     */
    public void createStatue() {

        EnumSpecies species = getSpecies();
        if (species == null) return;

        EntityStatue entity = new EntityStatue(field_145850_b);

        entity.setPokemon(Pixelmon.pokemonFactory.create(species));

        if (isShiny()) entity.setTextureType(EnumStatueTextureType.Shiny);

        entity.func_70080_a(0, 0, 0, 0, 0);
        entity.func_70012_b(0, 0, 0, 0, 0);

        entity.setAnimation(isAnimationIdle() ? AnimationType.IDLE : AnimationType.WALK);
        // Always set, whatever pokemonIsAnimated holds; whether the entity actually advances is
        // decided in func_73660_a.
        entity.setAnimate(true);

        // Cached only after it is fully configured.
        statueEntity = entity;
    }

    /**
     * Size and offset are not compared, since the entity holds neither; only species, animation
     * and shiny texture force a rebuild.
     */
    public EntityStatue getStatue() {

        if (getSpecies() == null) {

            statueEntity = null;
            return statueEntity;
        }

        if (statueEntity == null) {

            createStatue();
        } else if (Pixelmon.pokemonFactory.create(getSpecies()).getSpecies() != statueEntity.getSpecies()) {

            createStatue();
        } else if (statueEntity.getAnimation() == AnimationType.IDLE != isAnimationIdle()) {

            createStatue();
        } else if (statueEntity.getTextureType() == EnumStatueTextureType.Shiny != isShiny()) {

            createStatue();
        }

        return statueEntity;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {

        // Each key is read only if present, so older saves missing a key keep the field defaults.
        if (compound.func_74764_b("pokemonName")) pokemonName = compound.func_74779_i("pokemonName");

        if (compound.func_74764_b("pokemonSize")) pokemonSize = compound.func_74760_g("pokemonSize");

        if (compound.func_74764_b("pokemonOffset")) pokemonOffset = compound.func_74760_g("pokemonOffset");

        if (compound.func_74764_b("pokemonIsShiny")) pokemonIsShiny = compound.func_74767_n("pokemonIsShiny");

        if (compound.func_74764_b("pokemonIsAnimated"))
            pokemonIsAnimated = compound.func_74767_n("pokemonIsAnimated");

        // The NBT key is pokemonAnimationIsIdle while the field is animationIsIdle; both read and
        // write use this key.
        if (compound.func_74764_b("pokemonAnimationIsIdle"))
            animationIsIdle = compound.func_74767_n("pokemonAnimationIsIdle");

        if (compound.func_74764_b("statueIsVisible")) statueIsVisible = compound.func_74767_n("statueIsVisible");

        super.func_145839_a(compound);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {

        // All seven settings are written each save, matching the keys read above.
        compound.func_74778_a("pokemonName", pokemonName);
        compound.func_74776_a("pokemonSize", pokemonSize);
        compound.func_74776_a("pokemonOffset", pokemonOffset);
        compound.func_74757_a("pokemonIsShiny", isShiny());
        compound.func_74757_a("pokemonIsAnimated", isAnimated());
        compound.func_74757_a("pokemonAnimationIsIdle", isAnimationIdle());
        compound.func_74757_a("statueIsVisible", isStatueVisible());

        return super.func_189515_b(compound);
    }

    @Override
    public String getName() {

        // Returns a translation key, not display text.
        return "container.statue.name";
    }

    public StatueSettings getSettings() {

        // Argument order follows the constructor, idle before animated, which differs from the
        // field order.
        return new StatueSettings(
                getPokemonName(),
                getPokemonSize(),
                getPokemonOffset(),
                isShiny(),
                isAnimationIdle(),
                isAnimated(),
                isStatueVisible()
        );
    }

    public void applySettings(StatueSettings settings) {

        // An empty name is stored as is, which clears the statue; a name that resolves is stored
        // as typed, keeping its case.
        if (
                !settings.pokemonName.isEmpty() &&
                        EnumSpecies.getFromNameAnyCase(settings.pokemonName) == null
        ) {
            try {
                // A numeric name is looked up as a dex number and replaced by that species'
                // canonical name; a string that fails to parse or an unknown number leaves the old
                // name untouched.
                int dex = Integer.parseInt(settings.pokemonName);
                if (EnumSpecies.getFromDex(dex) != null) pokemonName = EnumSpecies.getFromDex(dex).getPokemonName();
            } catch (Exception exception) {}
        } else {
            pokemonName = settings.pokemonName;
        }

        // Negative sizes are ignored and the old size kept; 0 is accepted, and no upper limit is
        // enforced here.
        if (settings.pokemonSize >= 0) pokemonSize = settings.pokemonSize;
        pokemonOffset = settings.pokemonOffset;
        pokemonIsShiny = settings.pokemonIsShiny;
        pokemonIsAnimated = settings.pokemonIsAnimated;
        animationIsIdle = settings.animationIsIdle;
        statueIsVisible = settings.statueIsVisible;

        // HIDDEN is rewritten only when it disagrees: visible true with HIDDEN true is equal, so
        // HIDDEN becomes false; visible true with HIDDEN false skips the world write.
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);

        // the block state property holds the inverse of the statue's visibility
        if (state.func_177229_b(WorkshopBlock.HIDDEN) == statueIsVisible) {

            field_145850_b.func_175656_a(
                    field_174879_c,
                    state.func_177226_a(WorkshopBlock.HIDDEN, !statueIsVisible)
            );
        }

        syncClient();
        // Rebuilds at once; if the name was just cleared this returns early, and the next
        // getStatue drops the stale entity.
        createStatue();
    }

    /**
     * Marks the tile for saving and sends its update packet to the players watching it.
     */
    private void syncClient() {
        func_70296_d();
        notifyBlockUpdate();
    }

    /**
     * Snapshot of statue settings; animationIsWalk is derived as the negation of animationIsIdle
     * in the constructor, not passed in.
     */
    public static class StatueSettings {

        public String pokemonName;

        public float pokemonSize;

        public float pokemonOffset;

        public boolean pokemonIsShiny;

        public boolean animationIsIdle;

        /**
         * Public and can drift from animationIsIdle after construction; equals and hashCode then
         * see the drift, while copy recomputes it.
         */
        public boolean animationIsWalk;

        public boolean pokemonIsAnimated;

        public boolean statueIsVisible;

        public StatueSettings(
                String pokemonName,
                float pokemonSize,
                float pokemonOffset,
                boolean pokemonIsShiny,
                boolean animationIsIdle,
                boolean pokemonIsAnimated,
                boolean statueIsVisible
        ) {

            this.pokemonName = pokemonName;
            this.pokemonSize = pokemonSize;
            this.pokemonOffset = pokemonOffset;
            this.pokemonIsShiny = pokemonIsShiny;
            this.animationIsIdle = animationIsIdle;
            this.animationIsWalk = !animationIsIdle;
            this.pokemonIsAnimated = pokemonIsAnimated;
            this.statueIsVisible = statueIsVisible;
        }

        /**
         * Goes through the constructor, so the copy's walk flag is recomputed from
         * animationIsIdle.
         */
        public StatueSettings copy() {

            return new StatueSettings(
                    pokemonName,
                    pokemonSize,
                    pokemonOffset,
                    pokemonIsShiny,
                    animationIsIdle,
                    pokemonIsAnimated,
                    statueIsVisible
            );
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            StatueSettings that = (StatueSettings) o;
            // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
            // the boxed floats hashed below.
            return Float.compare(that.pokemonSize, pokemonSize) == 0 &&
                    Float.compare(that.pokemonOffset, pokemonOffset) == 0 &&
                    pokemonIsShiny == that.pokemonIsShiny &&
                    animationIsIdle == that.animationIsIdle &&
                    animationIsWalk == that.animationIsWalk &&
                    pokemonIsAnimated == that.pokemonIsAnimated &&
                    statueIsVisible == that.statueIsVisible &&
                    Objects.equals(pokemonName, that.pokemonName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(
                    pokemonName,
                    pokemonSize,
                    pokemonOffset,
                    pokemonIsShiny,
                    animationIsIdle,
                    animationIsWalk,
                    pokemonIsAnimated,
                    statueIsVisible
            );
        }
    }

    /**
     * Starts at the default limit and takes the largest configured limit among the permissions
     * held, so the result is never below the default: default 1 with vip 2 and admin 5 held gives
     * 5, whatever the order.
     */
    public static float getMaxSize(EntityPlayerMP player) {

        float size = Config.defaultMaxSize;

        if (WorkshopPermissions.hasPermission("pixelmon_workshops.permission.statue.size.admin", player))
            size = Math.max(size, Config.adminMaxSize);

        if (WorkshopPermissions.hasPermission("pixelmon_workshops.permission.statue.size.moder", player))
            size = Math.max(size, Config.moderMaxSize);

        if (WorkshopPermissions.hasPermission("pixelmon_workshops.permission.statue.size.deluxe", player))
            size = Math.max(size, Config.deluxeMaxSize);

        if (WorkshopPermissions.hasPermission("pixelmon_workshops.permission.statue.size.premium", player))
            size = Math.max(size, Config.premiumMaxSize);

        if (WorkshopPermissions.hasPermission("pixelmon_workshops.permission.statue.size.vip", player))
            size = Math.max(size, Config.vipMaxSize);

        return size;
    }

    @Override
    public void func_73660_a() {

        // Advances the entity only when animation is on and an entity has been built.
        if (isAnimated() && statueEntity != null) {

            statueEntity.func_70071_h_();
        }
    }

    public EnumSpecies getSpecies() {

        // Null and empty are handled before lookup; an unknown name also yields null from the
        // lookup.
        if (pokemonName == null || pokemonName.isEmpty()) {

            return null;
        }

        return EnumSpecies.getFromNameAnyCase(pokemonName);
    }

    public boolean isShiny() {

        return pokemonIsShiny;
    }

    public boolean isAnimated() {

        return pokemonIsAnimated;
    }

    public boolean isAnimationIdle() {

        return animationIsIdle;
    }

    public boolean isStatueVisible() {

        return statueIsVisible;
    }
}
