// Stand-in for Minecraft 1.12.2: the whitelist, keyed by profile id.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

public class UserListWhitelist extends UserList<GameProfile, UserListWhitelistEntry> {
    @Override
    String keyOf(GameProfile profile) {
        return profile.getId().toString();
    }
}
