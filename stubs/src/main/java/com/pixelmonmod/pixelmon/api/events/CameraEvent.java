// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): camera events (photo taken, duplicate photo).
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class CameraEvent extends Event {
    public final EntityPlayerMP player;
    public final EntityPixelmon pixelmon;

    protected CameraEvent(EntityPlayerMP player, EntityPixelmon pixelmon) {
        this.player = player;
        this.pixelmon = pixelmon;
    }

    public static class TakePhoto extends CameraEvent {
        public TakePhoto(EntityPlayerMP player, EntityPixelmon pixelmon) {
            super(player, pixelmon);
        }
    }

    public static class DuplicatePhoto extends CameraEvent {
        public DuplicatePhoto(EntityPlayerMP player, EntityPixelmon pixelmon) {
            super(player, pixelmon);
        }
    }
}
