// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a pending spawn of one entity at a location.
package com.pixelmonmod.pixelmon.api.spawning;

import net.minecraft.entity.Entity;

public class SpawnAction<T extends Entity> {
    public SpawnLocation spawnLocation;
    private final T entity;

    public SpawnAction(T entity, SpawnLocation spawnLocation) {
        this.entity = entity;
        this.spawnLocation = spawnLocation;
    }

    public T getOrCreateEntity() {
        return entity;
    }
}
