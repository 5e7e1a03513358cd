// Stand-in for Forge 1.12.2: model loader; keeps each item's model location by metadata.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/**
 * Unlike Forge, which keeps these registrations private, the stub exposes them by item and
 * metadata.
 */
public class ModelLoader {
    public static final Map<Item, Map<Integer, ModelResourceLocation>> customModels = new LinkedHashMap<Item, Map<Integer, ModelResourceLocation>>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        customModels.computeIfAbsent(item, i -> new HashMap<Integer, ModelResourceLocation>()).put(metadata, model);
    }
}
