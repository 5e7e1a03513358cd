// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a player's party of six slots plus the mega item.
package com.pixelmonmod.pixelmon.storage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.enums.EnumMegaItem;

public class PlayerPartyStorage {
    public final UUID uuid;
    private final Pokemon[] party = new Pokemon[6];
    private EnumMegaItem megaItem = EnumMegaItem.None;

    public PlayerPartyStorage(UUID uuid) {
        this.uuid = uuid;
    }

    /** The pokemon in the slot (0-5), or null for an empty slot. */
    public Pokemon get(int slot) {
        return party[slot];
    }

    public void set(int slot, Pokemon pokemon) {
        party[slot] = pokemon;
    }

    /** Puts the pokemon into the first empty slot, or into the player's PC when the party is full. */
    public boolean add(Pokemon pokemon) {
        for (int i = 0; i < party.length; i++) {
            if (party[i] == null) {
                party[i] = pokemon;
                return true;
            }
        }
        return Pixelmon.storageManager.getPCForPlayer(uuid).add(pokemon);
    }

    /** A copy of the six slots, empty ones null. */
    public Pokemon[] getAll() {
        return party.clone();
    }

    /** The non-empty slots in order. */
    public List<Pokemon> getTeam() {
        List<Pokemon> team = new ArrayList<Pokemon>();
        for (Pokemon pokemon : party) {
            if (pokemon != null) team.add(pokemon);
        }
        return team;
    }

    /** Restores every party pokemon to full health and its moves to full PP. */
    public void heal() {
        for (Pokemon pokemon : party) {
            if (pokemon == null) continue;
            pokemon.setHealth(pokemon.getMaxHealth());
            for (Attack attack : pokemon.getMoveset().attacks) {
                if (attack != null) attack.pp = attack.getMove().getPPBase();
            }
        }
    }

    public EnumMegaItem getMegaItem() {
        return megaItem;
    }

    public void setMegaItem(EnumMegaItem megaItem) {
        this.megaItem = megaItem;
    }
}
