/*
 * Holds shop item lists keyed by level, stored as JSON in a file. init must run first: it records
 * the path and writes a default file if none exists. load reads that path and replaces the map's
 * contents. getItems picks the list for the highest level key not above the requested level.
 */
package com.dravinix.pixelmon_workshops.util.handler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import unnamed.FileUtil;
import unnamed.Json;

public class ShopConfig {
    private static final ShopConfig INSTANCE = new ShopConfig();
    public static Path file;
    public final Map<Integer, List<ItemStack>> itemsByLevel = new HashMap<>();

    public static ShopConfig getInstance() {
        return INSTANCE;
    }

    public List<ItemStack> getItems(int level) {
        // For example, with keys {0, 5, 10}, level 7 selects 5 and level 10 selects 10. Level -1
        // matches no key.
        Optional<Integer> optional = itemsByLevel.keySet().stream().filter(l -> l <= level).max(Integer::compareTo);
        // A fresh empty list is returned and is not stored in the map.
        if (!optional.isPresent()) return new ArrayList<>();
        // The stored list itself is returned, so changes made by callers alter the map's entry.
        return itemsByLevel.get(optional.get());
    }

    public static void init(Path file) {
        ShopConfig.file = file;
        if(!Files.exists(file)) {
            createDefault();
        }
    }

    public static void load() {
        String json = FileUtil.readFile(file);
        // Clearing before putAll makes sure no level from an earlier load survives.
        getInstance().itemsByLevel.clear();
        Map<Integer, List<ItemStack>> items = Json.GSON.fromJson(json, Json.ITEM_MAP_TYPE);
        getInstance().itemsByLevel.putAll(items);
    }

    public static void createDefault() {
        try {
            Map<Integer, List<ItemStack>> items = new HashMap<>();
            List<ItemStack> itemStacks = new ArrayList<>();
            itemStacks.add(new ItemStack(Blocks.field_180401_cv));
            itemStacks.add(new ItemStack(Blocks.field_150357_h));
            // The default goes under level 0, so any level of 0 or above resolves to these two
            // stacks.
            items.put(0, itemStacks);
            String json = Json.GSON.toJson(items);
            FileUtil.writeFile(file, json);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
