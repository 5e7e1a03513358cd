// Stand-in for Minecraft 1.12.2: a whitelisted player.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

public class UserListWhitelistEntry extends UserListEntry<GameProfile> {
    public UserListWhitelistEntry(GameProfile profile) {
        super(profile);
    }
}
