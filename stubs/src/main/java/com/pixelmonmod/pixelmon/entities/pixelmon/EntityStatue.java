// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a statue entity that keeps the pokemon, animation and texture set on it.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.client.models.smd.AnimationType;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.EnumStatueTextureType;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/**
 * Each setter here only stores its value on this object, whereas Pixelmon's statue also carries
 * these values to clients, which render the chosen pokemon, animation and texture.
 */
public class EntityStatue extends EntityLiving {
    private Pokemon pokemon;
    private AnimationType animation = AnimationType.IDLE;
    private boolean animate;
    private EnumStatueTextureType textureType = EnumStatueTextureType.OriginalTexture;

    public EntityStatue(World world) {
        super(world);
    }

    public void setPokemon(Pokemon pokemon) {
        this.pokemon = pokemon;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public EnumSpecies getSpecies() {
        return pokemon == null ? null : pokemon.getSpecies();
    }

    /** The name of its Pokémon's species. */
    @Override
    public String func_70005_c_() {
        return pokemon == null ? "" : pokemon.getSpecies().getLocalizedName();
    }

    public AnimationType getAnimation() {
        return animation;
    }

    public void setAnimation(AnimationType animation) {
        this.animation = animation;
    }

    public boolean isAnimated() {
        return animate;
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public EnumStatueTextureType getTextureType() {
        return textureType;
    }

    public void setTextureType(EnumStatueTextureType textureType) {
        this.textureType = textureType;
    }
}
