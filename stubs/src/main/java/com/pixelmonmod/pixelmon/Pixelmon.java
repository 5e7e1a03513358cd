// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): the mod's static entry points (factory, parties and PCs kept in memory, proxy, event bus).
package com.pixelmonmod.pixelmon;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.storage.IStorageManager;
import com.pixelmonmod.pixelmon.storage.PCStorage;
import com.pixelmonmod.pixelmon.storage.PlayerPartyStorage;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class Pixelmon {
    public static final EventBus EVENT_BUS = new EventBus();
    public static PokemonFactory pokemonFactory = new PokemonFactory();
    public static CommonProxy proxy = new CommonProxy();
    /** One party and one PC per player UUID, created empty on first access. */
    public static IStorageManager storageManager = new IStorageManager() {
        private final Map<UUID, PlayerPartyStorage> parties = new HashMap<UUID, PlayerPartyStorage>();
        private final Map<UUID, PCStorage> pcs = new HashMap<UUID, PCStorage>();

        @Override
        public synchronized PlayerPartyStorage getParty(UUID uuid) {
            PlayerPartyStorage party = parties.get(uuid);
            if (party == null) {
                party = new PlayerPartyStorage(uuid);
                parties.put(uuid, party);
            }
            return party;
        }

        @Override
        public synchronized PCStorage getPCForPlayer(UUID uuid) {
            return pcs.computeIfAbsent(uuid, u -> new PCStorage());
        }
    };
}
