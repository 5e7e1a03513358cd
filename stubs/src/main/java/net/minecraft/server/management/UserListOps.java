// Stand-in for Minecraft 1.12.2: the op list, keyed by profile id.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

public class UserListOps extends UserList<GameProfile, UserListOpsEntry> {
    @Override
    String keyOf(GameProfile profile) {
        return profile.getId().toString();
    }
}
