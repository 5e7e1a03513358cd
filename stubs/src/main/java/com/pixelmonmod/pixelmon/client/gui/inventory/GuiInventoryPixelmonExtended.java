// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): the extended inventory screen (shell).
package com.pixelmonmod.pixelmon.client.gui.inventory;

import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.player.EntityPlayer;

public class GuiInventoryPixelmonExtended extends GuiInventory {
    public GuiInventoryPixelmonExtended(EntityPlayer player) {
        super(player);
    }
}
