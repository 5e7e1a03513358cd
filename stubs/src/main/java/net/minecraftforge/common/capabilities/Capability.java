// Stand-in for Minecraft Forge 1.12.2: a capability token (compared by identity only).
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;

    public Capability(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
