package com.dravinix.pixelmon_workshops.util.handler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import unnamed.CardBakedModel;
import unnamed.PixelmonWorkshops;
import unnamed.PokemonCardModel;
import unnamed.WorkshopBakedModel;
import unnamed.WorkshopBlocks;
import unnamed.WorkshopItems;

/**
 * Registered only on the client side, under the pixelmon_workshops mod ID.
 */
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "pixelmon_workshops")
public class ModelEventHandler {
    @SubscribeEvent
    public static void onModelRegistry(ModelRegistryEvent event) {

        // Items and the items of blocks all use metadata 0 and the inventory variant.
        for (Item item : WorkshopItems.items)
            PixelmonWorkshops.proxy.registerItemModel(item, 0, "inventory");

        for (Block block : WorkshopBlocks.blocks)
            PixelmonWorkshops.proxy.registerItemModel(Item.func_150898_a(block), 0, "inventory");
    }

    /**
     * For each of the pokemon card, the card box and the quest icon, the baked model is fetched
     * from the model manager first. A wrapper around it is then stored under the same location in
     * the model registry.
     */
    @SubscribeEvent
    public static void onModelBake(ModelBakeEvent event) {

        //Pokemon card model
        ModelResourceLocation cardLocation = new ModelResourceLocation(WorkshopItems.pokemonCard.getRegistryName(), "inventory");
        IBakedModel cardModel = event.getModelManager().func_174953_a(cardLocation);
        event.getModelRegistry().func_82595_a(cardLocation, new PokemonCardModel(cardModel));

        //Card box model
        ModelResourceLocation cardBoxLocation = new ModelResourceLocation(WorkshopItems.pokemonCardBox.getRegistryName(), "inventory");
        IBakedModel cardBoxModel = event.getModelManager().func_174953_a(cardBoxLocation);
        event.getModelRegistry().func_82595_a(cardBoxLocation, new CardBakedModel(cardBoxModel));

        //Quest icon model
        ModelResourceLocation questIconLocation = new ModelResourceLocation(WorkshopItems.pokemonQuestIcon.getRegistryName(), "inventory");
        IBakedModel questIconModel = event.getModelManager().func_174953_a(questIconLocation);
        event.getModelRegistry().func_82595_a(questIconLocation, new WorkshopBakedModel(questIconModel));
    }
}
