// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): an ability, equal to another of the same name.
package com.pixelmonmod.pixelmon.entities.pixelmon.abilities;

public class AbilityBase {
    private final String name;

    public AbilityBase(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AbilityBase && ((AbilityBase) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
