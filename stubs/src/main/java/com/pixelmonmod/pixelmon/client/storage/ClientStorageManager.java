// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): the client's own party; in the one process, the party of the server player the client plays (set by Minecraft.setClientPlayer), so it shows each change as Pixelmon's sync does.
package com.pixelmonmod.pixelmon.client.storage;

import java.util.UUID;

import com.pixelmonmod.pixelmon.storage.PlayerPartyStorage;

public class ClientStorageManager {
    public static PlayerPartyStorage party = new PlayerPartyStorage(new UUID(0L, 0L));
}
