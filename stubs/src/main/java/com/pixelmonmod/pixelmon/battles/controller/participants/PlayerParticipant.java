// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a player's side in a battle.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerParticipant extends BattleParticipant {
    public final EntityPlayerMP player;

    public PlayerParticipant(EntityPlayerMP player, PixelmonWrapper... pokemon) {
        super(pokemon);
        this.player = player;
    }

    @Override
    public EntityPlayerMP getEntity() {
        return player;
    }
}
