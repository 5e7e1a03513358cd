/*
 * Keeps a per-top leaderboard of player counts, backed by a JSON file named after the top.
 * Wrappers are registered in the static instances map by name; load returns a registered one or
 * creates one, points it at RewardRule.getDefaultPath and reads its file. recordWin walks every
 * wrapper whose RewardRule matches the Pixelmon and trigger, and bumps that player's count. Every
 * change rebuilds the player's Hop and saves the set on another thread.
 */
package unnamed;

import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Optional;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;

import net.minecraft.entity.player.EntityPlayerMP;

public class TopWrapper {
    public static final HashMap<String, TopWrapper> instances = new HashMap<>();
    /**
     * Reversed Hop ordering, so iteration starts with the highest count.
     */
    public TreeSet<Hop> hops = new TreeSet<>(Comparator.reverseOrder());
    /**
     * Keyed by lowercased player name; a new record replaces the old entry.
     */
    public HashMap<String, Hop> hopsByName = new HashMap<>();
    private Path file;
    public final String name;
    /**
     * Highest id handed out so far; read sets it to the largest stored id, so new records sort
     * after loaded ones with equal counts.
     */
    private int nextId;

    public TopWrapper(String name) {
        this.name = name;
        // load passes a lowercased name, so instances is keyed in lowercase when created through
        // load.
        instances.put(name, this);
    }

    public static TopWrapper load(String name) {
        TopWrapper exist = instances.getOrDefault(name.toLowerCase(), null);
        if (exist != null) return exist;
        TopWrapper wrapper = new TopWrapper(name.toLowerCase());
        try {
            wrapper.init(RewardRule.getDefaultPath());
            wrapper.read();
        } catch (IOException e) {
            // A failed read makes load return null.
            return null;
        }
        return wrapper;
    }

    private void addHop(String name, int wins) {
        // The TreeSet identifies elements by compareTo, not by name, so the player's old record
        // must go first or a second entry would remain.
        if (!hops.isEmpty()) hops.removeIf(d -> d.name.equalsIgnoreCase(name));
        // Each update gets a fresh id. For example, with nextId 7, "Ash" going from 3 to 4 becomes
        // Hop("Ash", 4, 8) and nextId becomes 8, ranking Ash after players who reached 4 earlier.
        Hop record = new Hop(name, wins, nextId + 1);
        nextId++;
        hops.add(record);
        hopsByName.put(name.toLowerCase(), record);
        saveAsync();
    }

    public static void recordWin(EntityPlayerMP player, EntityPixelmon pixelmon, RewardRule.Event trigger) {
        for (TopWrapper top : instances.values()) {
            RewardRule t = top.top();
            if (t == null || !t.matches(pixelmon, trigger)) continue;
            // A linear scan of the set by case-insensitive name; a missing record starts the count
            // at 1.
            Optional<Hop> record = top.hops.stream().filter(d -> d.name.equalsIgnoreCase(player.func_70005_c_())).limit(1).findFirst();
            if (record.isPresent()) top.addHop(player.func_70005_c_(), record.get().count + 1);
            else top.addHop(player.func_70005_c_(), 1);
            top.saveAsync();
        }
    }

    public void init(Path dir) {
        file = dir.resolve(name + ".json");
        // For an inactive rule the path is still set, but no empty file is created.
        if (!top().isActive()) return;
        if (!Files.exists(file))
            writeEmpty();
    }

    public void read() throws IOException {
        String data = FileUtil.readFile(file);
        hops.clear();
        hops.addAll(Json.GSON.fromJson(data, Json.HOP_SET_TYPE));
        // An empty file yields 0, so the first new record gets id 1.
        nextId = hops.stream().mapToInt(h -> h.id).max().orElse(0);
        for (Hop hop : hops) hopsByName.put(hop.name.toLowerCase(), hop);
    }

    public CompletableFuture<?> saveAsync() {
        // Serialised here, on the thread that changes the records; only the write runs on the pool.
        String json = Json.GSON.toJson(hops, Json.HOP_SET_TYPE);
        return CompletableFuture.runAsync(() -> {
            try {
                FileUtil.writeFile(file, json);
            } catch (IOException e) {
                // A failed write completes the returned future exceptionally instead of being lost
                // silently.
                throw new RuntimeException(e);
            }
        });
    }

    public void writeEmpty() {
        try {
            // An empty TreeSet serialises as an empty JSON array, which read loads as an empty
            // set.
            FileUtil.writeFile(file, Json.GSON.toJson(new TreeSet<>()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public RewardRule top() {
        // Falls back to RewardRule.EMPTY when no top is stored under this name.
        return RewardRule.rules.getOrDefault(name, RewardRule.EMPTY);
    }

    /**
     * One player's record in a top: the count of matching catches or wins and the id that orders
     * records of equal count.
     */
    public static class Hop implements Comparable<Hop> {
        public final String name;
        public final int count;
        public final int id;

        public Hop(String name, int count, int id) {
            this.name = name;
            this.count = count;
            this.id = id;
        }

        /**
         * Higher count ranks higher; on equal count the lower id (earlier record) ranks higher, and
         * the name breaks any remaining tie.
         */
        @Override
        public int compareTo(Hop hop) {
            if (count != hop.count) return Integer.compare(count, hop.count);
            if (id != hop.id) return -Integer.compare(id, hop.id);
            return name.compareTo(hop.name);
        }
    }
}
