// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a pokemon's data (species, UUID, level, shiny, health, nature, ability, held item, moves).
package com.pixelmonmod.pixelmon.api.pokemon;

import java.util.UUID;

import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;
import com.pixelmonmod.pixelmon.entities.pixelmon.abilities.AbilityBase;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Moveset;
import com.pixelmonmod.pixelmon.enums.EnumNature;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import net.minecraft.item.ItemStack;

public class Pokemon {
    private final EnumSpecies species;
    private UUID uuid = UUID.randomUUID();
    private int level = 5;
    private boolean shiny;
    private int health;
    private EnumNature nature = EnumNature.Hardy;
    private AbilityBase ability = new AbilityBase("Pressure");
    private ItemStack heldItem = ItemStack.field_190927_a;
    private final Moveset moveset = new Moveset();
    private int dynamaxLevel;
    private String nickname;
    private EntityPixelmon entity;

    public Pokemon(EnumSpecies species) {
        this.species = species;
        this.health = getMaxHealth();
    }

    public EnumSpecies getSpecies() {
        return species;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isShiny() {
        return shiny;
    }

    public void setShiny(boolean shiny) {
        this.shiny = shiny;
    }

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    /** A simple level-based maximum: 10 + 2 per level. */
    public int getMaxHealth() {
        return 10 + 2 * level;
    }

    public EnumNature getNature() {
        return nature;
    }

    public void setNature(EnumNature nature) {
        this.nature = nature;
    }

    public AbilityBase getAbility() {
        return ability;
    }

    public void setAbility(AbilityBase ability) {
        this.ability = ability;
    }

    public ItemStack getHeldItem() {
        return heldItem;
    }

    public void setHeldItem(ItemStack heldItem) {
        this.heldItem = heldItem;
    }

    public Moveset getMoveset() {
        return moveset;
    }

    public BaseStats getBaseStats() {
        return species.getBaseStats();
    }

    public int getDynamaxLevel() {
        return dynamaxLevel;
    }

    public void setDynamaxLevel(int dynamaxLevel) {
        this.dynamaxLevel = dynamaxLevel;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** The nickname when one is set, otherwise the species name. */
    public String getDisplayName() {
        return nickname != null && !nickname.isEmpty() ? nickname : species.getLocalizedName();
    }

    /** The entity this data is attached to, or null while the pokemon is not in the world. */
    public EntityPixelmon getPixelmonIfExists() {
        return entity;
    }

    /** The entity of this data, spawned at x y z in the world if there was none. */
    public EntityPixelmon getOrSpawnPixelmon(net.minecraft.world.World world, double x, double y, double z) {
        if (entity == null) {
            EntityPixelmon pixelmon = new EntityPixelmon(world);
            pixelmon.setPokemon(this);
            pixelmon.func_70012_b(x, y, z, 0.0F, 0.0F);
            world.func_72838_d(pixelmon);
        }
        return entity;
    }

    public void setPixelmon(EntityPixelmon entity) {
        this.entity = entity;
    }
}
