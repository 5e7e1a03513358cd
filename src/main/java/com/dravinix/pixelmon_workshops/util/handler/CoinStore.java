/*
 * Keeps coin counts per player and per coin type in a nested map that is read from and written to
 * a JSON file. add and remove keep every stored count positive: remove drops a type whose count
 * reaches zero and drops a player with no types left. getCount reads through the map and answers 0
 * for an absent player or type. getTop ranks the players who hold a given type. load sets the file
 * path that saveAsync and createDefault write to, so it has to run first.
 */
package com.dravinix.pixelmon_workshops.util.handler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import unnamed.FileUtil;
import unnamed.Json;

public class CoinStore {

    public static final CoinStore INSTANCE = new CoinStore();

    /**
     * Outer key is the player string and inner values are counts; removals never leave a zero
     * count or an empty inner map here.
     */
    public Map<String, Map<EnumCoinType, Integer>> coins = new HashMap<>();
    
    private Path dataPath;

    public void load(Path path) {
        dataPath = path;
        if (!Files.exists(dataPath))
            createDefault();

        String content = FileUtil.readFile(dataPath);
        Map<String, Map<EnumCoinType, Integer>> result = Json.GSON.fromJson(content, Json.COIN_COUNTS_TYPE);
        // putAll keeps players already in memory but not in the file, and a player present in both
        // gets the file's whole inner map.
        this.coins.putAll(result);
    }

    public CompletableFuture<?> saveAsync() {
        // Serialised here, on the thread that changes the coins; only the write runs on the pool.
        String json = Json.GSON.toJson(coins);
        return CompletableFuture.runAsync(() -> {
            try {
                FileUtil.writeFile(dataPath, json);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
    }

    public void createDefault() {
        try {
            FileUtil.writeFile(dataPath, Json.GSON.toJson(new HashMap<>()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void add(String player, EnumCoinType coinType, int count) {
        if (count <= 0)
            throw new IllegalArgumentException("Coins count can't be a negative or zero");

        // On an empty store, add("a", X, 5) gives {a={X=5}}; a second add("a", X, 3) sums to 8.
        coins.computeIfAbsent(player, (u) -> new HashMap<>())
                .merge(coinType, count, Integer::sum);
    }

    public boolean remove(String player, EnumCoinType coinType, int count) {
        if (count <= 0)
            throw new IllegalArgumentException("Coins count can't be a negative or zero");

        Map<EnumCoinType, Integer> balance = coins.get(player);
        if (balance == null)
            return false;

        // An absent type counts as 0, so any positive request fails here without changing the map.
        int current = balance.getOrDefault(coinType, 0);
        if (current < count)
            return false;

        // The check above keeps this at zero or more: 8 minus 8 gives 0, so the type is removed
        // and then, if it was the last one, the player too.
        int newValue = balance.merge(coinType, -count, Integer::sum);
        if (newValue <= 0) {
            balance.remove(coinType);
        }

        if (balance.isEmpty()) {
            coins.remove(player);
        }
        return true;
    }

    public void clear() {
        coins.clear();
    }

    public int getCount(String player, EnumCoinType coinType) {
        Map<EnumCoinType, Integer> balance = coins.get(player);
        if (balance != null)
            return balance.getOrDefault(coinType, 0);
        return 0;
    }

    /**
     * Only players holding this coin type are listed, highest count first; the HashMap gives equal
     * counts no set order.
     */
    public List<Balance> getTop(EnumCoinType coinType) {
        return coins.entrySet().stream()
                .filter((entry) -> entry.getValue().containsKey(coinType))
                .map((entry) -> new Balance(entry.getKey(), entry.getValue().get(coinType)))
                .sorted(Collections.reverseOrder(Comparator.comparingInt(Balance::getCount)))
                .collect(Collectors.toList());
    }

    /**
     * Immutable pair of player name and count, built fresh for each getTop call.
     */
    public static class Balance {
        private final String name;
        private final int count;

        public Balance(String name, int count) {
            this.name = name;
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        @Override
        public String toString() {
            return name + " - " + count;
        }
    }
}
