// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): capture events.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class CaptureEvent extends Event {
    public final EntityPlayerMP player;

    protected CaptureEvent(EntityPlayerMP player) {
        this.player = player;
    }

    /** Posted when a pokemon has been caught. */
    public static class SuccessfulCapture extends CaptureEvent {
        private EntityPixelmon pokemon;

        public SuccessfulCapture(EntityPlayerMP player, EntityPixelmon pokemon) {
            super(player);
            this.pokemon = pokemon;
        }

        public EntityPixelmon getPokemon() {
            return pokemon;
        }

        public void setPokemon(EntityPixelmon pokemon) {
            this.pokemon = pokemon;
        }
    }
}
