/*
 * Client-side handlers that hide the in-game overlay while a TCG duel screen is shown and swap the
 * player inventory screen for a PromoInventoryGui, running before lower-priority listeners.
 */
package com.dravinix.pixelmon_workshops.util.handler;

import com.pixelmonmod.tcg.gui.duel.GuiTCG;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import unnamed.PromoInventoryGui;

@Mod.EventBusSubscriber
public class ClientEventHandler {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    @SideOnly(Side.CLIENT)
    public static void hideTcgOverlay(RenderGameOverlayEvent event) {
        // Acts only while the client's current screen is a GuiTCG; otherwise the overlay renders
        // normally.
        if (!(Minecraft.func_71410_x().field_71462_r instanceof GuiTCG)) return;

        // Not every overlay event can be cancelled, so cancelling is tried only when the event
        // allows it.
        if (event.isCancelable())
            event.setCanceled(true);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    @SideOnly(Side.CLIENT)
    public static void replaceInventoryGui(GuiOpenEvent event) {
        // A screen that already is a PromoInventoryGui is left alone, so it is not replaced again.
        if (!(event.getGui() instanceof GuiInventory) ||
            event.getGui() instanceof PromoInventoryGui)
            return;

        event.setGui(new PromoInventoryGui(Minecraft.func_71410_x().field_71439_g));
    }
}
