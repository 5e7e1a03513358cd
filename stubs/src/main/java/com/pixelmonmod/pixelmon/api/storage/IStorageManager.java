// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): access to player parties and PCs.
package com.pixelmonmod.pixelmon.api.storage;

import java.util.UUID;

import com.pixelmonmod.pixelmon.storage.PCStorage;
import com.pixelmonmod.pixelmon.storage.PlayerPartyStorage;

import net.minecraft.entity.player.EntityPlayerMP;

public interface IStorageManager {
    PlayerPartyStorage getParty(UUID uuid);

    PCStorage getPCForPlayer(UUID uuid);

    default PlayerPartyStorage getParty(EntityPlayerMP player) {
        return getParty(player.func_110124_au());
    }
}
