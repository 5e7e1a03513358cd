// Stand-in for Minecraft 1.12.2: player inventory screen (shell).
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class GuiInventory extends GuiContainer {
    public GuiInventory(EntityPlayer player) {
        super(null);
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }
}
