// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): where a spawn happens.
package com.pixelmonmod.pixelmon.api.spawning;

import com.pixelmonmod.pixelmon.api.world.MutableLocation;

public class SpawnLocation {
    public MutableLocation location;

    public SpawnLocation(MutableLocation location) {
        this.location = location;
    }
}
