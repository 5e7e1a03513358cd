// Stand-in for Minecraft 1.12.2: an op with a permission level.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

public class UserListOpsEntry extends UserListEntry<GameProfile> {
    private final int permissionLevel;
    /**
     * Stored but unreadable here; Minecraft's entry has a getter.
     */
    private final boolean bypassesPlayerLimit;

    public UserListOpsEntry(GameProfile player, int permissionLevel, boolean bypassesPlayerLimit) {
        super(player);
        this.permissionLevel = permissionLevel;
        this.bypassesPlayerLimit = bypassesPlayerLimit;
    }

    public int func_152644_a() {
        return permissionLevel;
    }
}
