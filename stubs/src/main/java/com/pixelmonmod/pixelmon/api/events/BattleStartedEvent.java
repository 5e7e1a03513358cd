// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): posted when a battle starts.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class BattleStartedEvent extends Event {
    public final BattleParticipant[] participant1;
    public final BattleParticipant[] participant2;

    public BattleStartedEvent(BattleParticipant[] participant1, BattleParticipant[] participant2) {
        this.participant1 = participant1;
        this.participant2 = participant2;
    }
}
