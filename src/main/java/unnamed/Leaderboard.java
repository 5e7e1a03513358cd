/*
 * Keeps a bounded, ranked set of name and score entries for each of five boards and stores it as
 * JSON in a file. setFile must come before load or any save, because it resolves the path and
 * creates an empty file when none exists. add changes the set in memory and then writes it in the
 * background through saveAsync. Entries rank by score, then by earlier insertion, then by name.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.NotNull;

public class Leaderboard
{
    public static final Leaderboard CATCH = new Leaderboard("catch.json", 50);
    public static final Leaderboard CATCH_LEGENDARY = new Leaderboard("catch_legendary.json", 50);
    public static final Leaderboard BEAT = new Leaderboard("beat.json", 50);
    public static final Leaderboard POKEDOLLARS = new Leaderboard("pokedollars.json", 50);
    public static final Leaderboard PIXELBINGO = new Leaderboard("pixelbingo.json", 50);

    /**
     * Reversed natural order puts the highest-ranked entry first and the lowest at last().
     */
    public final TreeSet<Entry> entries = new TreeSet<Entry>(Comparator.reverseOrder());

    public final transient String fileName;
    /**
     * Holds the highest order handed out so far; new entries take counter + 1, so later equal
     * scores rank below earlier ones.
     */
    private transient int counter;
    private transient Path file;

    public final transient int maxSize;

    public Leaderboard(String fileName, int maxSize)
    {
        this.fileName = fileName;

        this.maxSize = maxSize;
    }

    public void setFile(Path path)
    {
        file = path.resolve(fileName);

        if (!Files.exists(file))
        {
            saveEmpty();
        }
    }

    public void load()
    {
        String json = FileUtil.readFile(file);

        entries.clear();

        // The set Gson returns is copied into entries so that the reversed ordering is kept.
        entries.addAll(Json.PLAIN_GSON.fromJson(json, Json.LEADERBOARD_TYPE));

        // An empty file gives a counter of 0.
        counter = entries.stream().mapToInt(e -> e.order).max().orElse(0);
    }

    public CompletableFuture<?> saveAsync()
    {
        // Serialised here, on the thread that changes the entries; only the write runs on the pool.
        String json = Json.PLAIN_GSON.toJson(entries, Json.LEADERBOARD_TYPE);
        // A write failure surfaces only through the returned future, wrapped in RuntimeException,
        // and add neither waits on nor checks it.
        return CompletableFuture.runAsync(() ->
        {
            try
            {
                FileUtil.writeFile(file, json);
            }
            catch (IOException e)
            {
                throw new RuntimeException(e);
            }
        });
    }

    public void saveEmpty()
    {
        try
        {
            FileUtil.writeFile(file, Json.PLAIN_GSON.toJson(new TreeSet<Entry>()));
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void add(String name, int score)
    {
        // Adding first
        if (entries.isEmpty())
        {
            // The first entry takes order 0 without advancing counter, so the next entry gets
            // counter + 1.
            entries.add(new Entry(name, score, 0));

            saveAsync();

            return;
        }

        // If the results are worse than the last one, exit
        Entry last = entries.last();
        Entry entry = new Entry(name, score, counter + 1);

        // A full board turns away a score that the lowest entry beats, and a tie loses too: last
        // score 10 with order 3 against a new score 10 with order 7 compares positive.
        if (entries.size() >= maxSize && last.compareScore(entry) > 0)
        {
            return;
        }

        // Keeps one entry per name, ignoring case, and the new entry replaces the old one even
        // when its score is lower.
        entries.removeIf(e -> e.name.equalsIgnoreCase(name));

        entries.add(entry);
        counter++;

        // After the insert the set is at most one over maxSize, and the extra entry is dropped
        // from the low end.
        while (entries.size() > maxSize)
        {
            entries.pollLast();
        }

        saveAsync();
    }

    public static class Entry implements Comparable
    {
        public final String name;
        public final int score;
        public final int order;

        public Entry(String name, int score, int order)
        {
            this.name = name;
            this.score = score;
            this.order = order;
        }

        /**
         * A higher score is greater; on a tie the smaller order is greater, and after that names
         * compare as strings.
         */
        public int compareScore(@NotNull Entry entry)
        {
            if (score != entry.score)
            {
                return Integer.compare(score, entry.score);
            }

            if (order != entry.order)
            {
                return -Integer.compare(order, entry.order);
            }

            return name.compareTo(entry.name);
        }

        @Override
        public int compareTo(@NotNull Object o)
        {
            // A non-Entry argument throws ClassCastException.
            return this.compareScore((Entry) o);
        }
    }
}
