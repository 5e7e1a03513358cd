/*
 * Registers the mod's items and blocks with Forge when each registry event fires, passing
 * everything held in the WorkshopItems and WorkshopBlocks lists at that moment.
 */
package com.dravinix.pixelmon_workshops.util.handler;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import unnamed.WorkshopBlocks;
import unnamed.WorkshopItems;

@Mod.EventBusSubscriber(modid = "pixelmon_workshops")
public class RegistryHandler {
    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        // Only items already in WorkshopItems.items when this event fires get registered.
        event.getRegistry().registerAll(WorkshopItems.items.toArray(new Item[0]));
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        // As with items, blocks added to WorkshopBlocks.blocks after this event fires are not
        // registered.
        event.getRegistry().registerAll(WorkshopBlocks.blocks.toArray(new Block[0]));
    }
}
