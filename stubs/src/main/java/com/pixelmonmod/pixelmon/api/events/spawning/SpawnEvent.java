// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): posted before a spawn action is carried out.
package com.pixelmonmod.pixelmon.api.events.spawning;

import com.pixelmonmod.pixelmon.api.spawning.SpawnAction;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class SpawnEvent extends Event {
    public final SpawnAction<?> action;

    public SpawnEvent(SpawnAction<?> action) {
        this.action = action;
    }
}
