// Stand-in for Minecraft 1.12.2: StatisticsManagerServer (a player's stats, read from and saved to their file in the world's stats folder).
package net.minecraft.stats;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class StatisticsManagerServer extends StatisticsManager {
    private final File statsFile;

    public StatisticsManagerServer(File statsFile) {
        this.statsFile = statsFile;
    }

    /** readStatFile: the values the player's file holds (a JSON object of stat id to value), if the player has one. */
    public void readStatFile() {
        if (!statsFile.isFile()) {
            return;
        }
        try (Reader in = Files.newBufferedReader(statsFile.toPath(), StandardCharsets.UTF_8)) {
            statsData.putAll(new Gson().<Map<String, Integer>>fromJson(in, new TypeToken<Map<String, Integer>>() { }.getType()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** saveStatFile: writes the values to the player's file. */
    public void saveStatFile() throws IOException {
        statsFile.getParentFile().mkdirs();
        Files.write(statsFile.toPath(), new Gson().toJson(statsData).getBytes(StandardCharsets.UTF_8));
    }
}
