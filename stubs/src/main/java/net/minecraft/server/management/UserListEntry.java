// Stand-in for Minecraft 1.12.2: an entry of a user list (op list, whitelist).
package net.minecraft.server.management;

public class UserListEntry<T> {
    final T value;

    public UserListEntry(T value) {
        this.value = value;
    }
}
