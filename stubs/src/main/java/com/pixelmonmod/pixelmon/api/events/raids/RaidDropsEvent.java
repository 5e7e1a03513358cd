// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): posted when a raid hands out drops to a player.
package com.pixelmonmod.pixelmon.api.events.raids;

import java.util.ArrayList;

import com.pixelmonmod.pixelmon.battles.raids.RaidData;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RaidDropsEvent extends Event {
    private final RaidData raid;
    private final RaidData.RaidPlayer player;
    private final ArrayList<ItemStack> drops;

    public RaidDropsEvent(RaidData raid, RaidData.RaidPlayer player, ArrayList<ItemStack> drops) {
        this.raid = raid;
        this.player = player;
        this.drops = drops;
    }

    public RaidData getRaid() {
        return raid;
    }

    public RaidData.RaidPlayer getPlayer() {
        return player;
    }

    public ArrayList<ItemStack> getDrops() {
        return drops;
    }
}
