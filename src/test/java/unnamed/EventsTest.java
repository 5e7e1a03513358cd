/*
 * Fires each game event job through Host lines (spawn, catch, beat, raid, balance, bingo, login,
 * joinworld, battle, photo and coin submissions), then checks the results. It reads WorkshopStats,
 * leaderboard entries, the JSON files under pixelmon_workshops, inventories and FTB Quests task
 * data. The lookup helpers player, score and stat are static, and EventRulesTest calls player and
 * score too. File checks go through file and assertSaved, which poll because the stores write in
 * the background. Quest tests first rewrite quests.snbt and run clearquests so that the server
 * reads the new book before events are fired.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.dravinix.pixelmon_workshops.util.handler.BorealisInfoHandler;
import com.dravinix.pixelmon_workshops.util.handler.CoinStore;
import com.dravinix.pixelmon_workshops.util.handler.EnumCoinType;
import com.feed_the_beast.ftbquests.quest.ServerQuestFile;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import launcher.Launcher;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job of the game events, fired through the launcher's host actions as the game fires them. */
class EventsTest {
    /**
     * Looks the player up by name through the launcher's running server; the stat, inventory and
     * quest helpers here all resolve players this way.
     */
    static EntityPlayerMP player(String name) {
        return Launcher.server.func_184103_al().func_152612_a(name);
    }

    static int stat(String name, WorkshopStats.Stat stat) {
        return WorkshopStats.getStat(player(name), stat);
    }

    /** The player's score on the board, or -1 when the name is not on it. */
    static int score(Leaderboard board, String name) {
        // A name holds at most one entry on a board, so the first match is that player's score.
        return board.entries.stream().filter(e -> e.name.equals(name)).mapToInt(e -> e.score).findFirst().orElse(-1);
    }

    /** The data file once it holds the text (the stores write in the background), or as it is after 5 s. */
    static String file(String name, String text) throws Exception {
        String content = "";
        // With a non-empty text, reads the file again every 50 ms for up to 100 passes, about 5 s
        // in all. The sleep sits in the update clause, so the first read is immediate. A file that
        // does not exist yet makes readAllBytes throw instead of waiting.
        for (int i = 0; i < 100 && !content.contains(text); i++, Thread.sleep(50)) {
            content = new String(Files.readAllBytes(new File(Host.gameDir, "pixelmon_workshops/" + name).toPath()), StandardCharsets.UTF_8);
        }
        return content;
    }

    /**
     * Each change starts a write of its own, and concurrent writes may land in any order, so a
     * file is only checked for what every write of the test holds.
     */
    static void assertSaved(String name, String text) throws Exception {
        String content = file(name, text);
        assertTrue(content.contains(text), content);
    }

    static int nameTags(String name) {
        int n = 0;
        // Adds up the sizes of all matching stacks in the main inventory, so tags split over
        // several slots still sum to the total.
        for (ItemStack stack : player(name).field_71071_by.field_70462_a) {
            if (stack.func_77973_b() == Items.field_151057_cb) n += stack.func_190916_E();
        }
        return n;
    }

    @Test
    void legendarySpawnCatchDefeatAndAttackAreRecordedShownAndSaved() throws Exception {
        // The seenlegends lines run after the actions in this order: Rayquaza, then Mewtwo, then
        // Pikachu. The slicing below relies on that order.
        String out = Host.run("as Lena spawn Mewtwo", "as Lena catch Mewtwo", "as Lena spawn Pikachu", "as Lena spawn Rayquaza boss",
                "as Lena battle wild Rayquaza boss", "as Lena beat Rayquaza boss", "/lastlegends", "/seenlegends Rayquaza", "/seenlegends Mewtwo",
                "/seenlegends Pikachu");
        // The newest spawn of a species not on the exclusion list (Mewtwo is on it).
        assertTrue(out.startsWith("[Server] Last legendaries:\n[Server]    Legendary: §bBoss Rayquaza\n"), out);
        // Cuts out the Rayquaza section, which runs from its header up to the Mewtwo header
        // printed after it.
        String rayquaza = out.substring(out.indexOf("of §bRayquaza"), out.indexOf("of §bMewtwo"));
        // Within the section, the spawn (with the nearby player Lena) must come before the attack,
        // and the attack before the defeat.
        assertTrue(rayquaza.matches("(?s).*§2Spawn.*Nearby players.*§bLena.*§6Attack.*by §bLena.*§cDefeat.*by §bLena.*"), rayquaza);
        assertTrue(out.matches("(?s).*of §bMewtwo.*§2Spawn.*§3Catch.*by §bLena.*"), out);
        // Pikachu is not a legendary, so no actions were recorded under its name.
        assertTrue(out.contains("§ePokemon actions with name §bPikachu§e not found!"), out);
        assertSaved("legends.json", "\"name\": \"Rayquaza\",\n    \"boss\": true");
        // Mewtwo's actions are shown by seenlegends, yet nothing of it is written to legends.json.
        assertFalse(file("legends.json", "").contains("Mewtwo"));
    }

    @Test
    void catchRaisesStatsLeaderboardsAndMatchingTopsButNotForABoss() throws Exception {
        // Trace: the shiny Slowbro, Zacian and the plain Slowbro count, while the boss Eevee does
        // not, giving 3 catches; only Zacian is legendary.
        Host.run("as Cato catch Slowbro shiny", "as Cato catch Zacian", "as Cato catch Eevee boss", "as Cato catch Slowbro");
        assertEquals(3, stat("Cato", WorkshopStats.Stat.CATCH));
        assertEquals(1, stat("Cato", WorkshopStats.Stat.CATCH_LEGENDARY));
        assertEquals(3, score(Leaderboard.CATCH, "Cato"));
        assertEquals(1, score(Leaderboard.CATCH_LEGENDARY, "Cato"));
        // The default top counts shiny Slowbro catches only.
        assertEquals(1, TopWrapper.instances.get("test").hopsByName.get("cato").count);
        assertSaved("catch.json", "{\"name\":\"Cato\"");
        assertSaved("catch_legendary.json", "{\"name\":\"Cato\"");
        assertSaved("tops/test.json", "\"name\": \"Cato\"");
    }

    @Test
    void beatingAWildPokemonRaisesTheBeatStatAndLeaderboardAndGivesItsDrops() throws Exception {
        // Sets a reward so that a Snorlax beat yields exactly two name tags; Pikachu has no
        // reward, so the total stays at 2.
        RaidRewards.addReward(EnumSpecies.Snorlax, new ItemStack(Items.field_151057_cb), 2, 2, 1f);
        Host.run("as Bea beat Snorlax", "as Bea beat Pikachu");
        assertEquals(2, stat("Bea", WorkshopStats.Stat.BEAT));
        assertEquals(2, score(Leaderboard.BEAT, "Bea"));
        assertSaved("beat.json", "{\"name\":\"Bea\"");
        assertEquals(2, nameTags("Bea"));
    }

    @Test
    void raidDropsByStarLevelGoToTheRaidPlayer() throws Exception {
        // A reward for star level 4 only, so the level-2 raid adds nothing and the total is the 3
        // from the first raid.
        RaidRewards.addReward(4, new ItemStack(Items.field_151057_cb), 3, 3, 1f);
        Host.run("as Ray raid 4", "as Ray raid 2");
        assertEquals(3, nameTags("Ray"));
    }

    @Test
    void loginResyncsTheLegendaryCatchLeaderboardFromTheStat() throws Exception {
        Host.run("as Lou catch Lugia");
        // Removing the entry leaves the stat untouched, so only the login resync can put Lou back
        // with the score 1.
        Leaderboard.CATCH_LEGENDARY.entries.removeIf(e -> e.name.equals("Lou"));
        // Zed has no legendary catch, so the login adds no entry for him.
        Host.run("as Lou login", "as Zed login");
        assertEquals(1, score(Leaderboard.CATCH_LEGENDARY, "Lou"));
        assertEquals(-1, score(Leaderboard.CATCH_LEGENDARY, "Zed"));
    }

    /** The stats are saved with the world and read back on the next run's login, which puts the player back on the board. */
    @Test
    void loginAfterARestartResyncsTheBoardFromTheSavedStat(@TempDir File dir) throws Exception {
        // Each call is a separate launcher process in the same folder, so the second one can only
        // see what the first one saved to disk.
        Host.runProcess(dir, "as Ash catch Lugia", "as Ash catch Lugia");
        Path board = new File(dir, "pixelmon_workshops/catch_legendary.json").toPath();
        // Emptying the board file means that only the resync from the saved stat, 2 catches, can
        // put Ash back.
        Files.write(board, "[]".getBytes(StandardCharsets.UTF_8));
        Host.runProcess(dir, "as Ash party");
        String content = new String(Files.readAllBytes(board), StandardCharsets.UTF_8);
        assertTrue(content.contains("{\"name\":\"Ash\",\"score\":2,"), content);
    }

    @Test
    void balanceChangesAndBingoWinsUpdateStatsAndLeaderboards() throws Exception {
        // A balance line carries the old and the new balance; the stat and board take the new one.
        Host.run("as Bill balance 100 250");
        assertEquals(250, stat("Bill", WorkshopStats.Stat.POKEDOLLARS));
        // The new balance 40 replaces 250 even though it is lower, and each bingo adds one, giving
        // 2.
        Host.run("as Bill balance 250 40", "as Bill bingo", "as Bill bingo");
        assertEquals(40, stat("Bill", WorkshopStats.Stat.POKEDOLLARS));
        assertEquals(40, score(Leaderboard.POKEDOLLARS, "Bill"));
        assertEquals(2, stat("Bill", WorkshopStats.Stat.PIXELBINGO));
        assertEquals(2, score(Leaderboard.PIXELBINGO, "Bill"));
        assertSaved("pokedollars.json", "{\"name\":\"Bill\"");
        assertSaved("pixelbingo.json", "{\"name\":\"Bill\"");
    }

    /** Both join handlers send on the channel, which refuses a message type it has not registered. */
    @Test
    void joiningSendsTheStateMessageAndTheBannerRecord() throws Exception {
        // Cleared first, so the non-null check proves the join itself delivered the promo.
        PromoInventoryGui.currentPromo = null;
        Host.run("as Jo joinworld");
        assertNotNull(PromoInventoryGui.currentPromo);
        assertEquals(BorealisInfoHandler.info.formatName, PromoInventoryGui.currentPromo.formatName);
        assertEquals(BorealisInfoHandler.info.url, PromoInventoryGui.currentPromo.url);
    }

    @Test
    void aBattleOfTheArmedPlayersReportsATeamThatDiffersFromItsSnapshot() throws Exception {
        // Both players are armed with their snapshots, and their teams are unchanged, so the
        // battle reports nothing.
        String out = Host.run("as Tia login", "as Tom login", "/pokegive Tia Eevee", "/pokegive Tom Pikachu", "/pokesnapshot init Tia Tom",
                "/pokesnapshot battle Tia Tom", "as Tia battle Tom");
        assertFalse(out.contains("changed their team"), out);
        // Tia's team now differs, but a battle with the unarmed Zed or with a wild Pokemon does
        // not trigger the check.
        out = Host.run("/pokegive Tia Pikachu", "as Tia battle Zed", "as Tia battle wild Eevee");
        assertFalse(out.contains("changed their team"), out);
        // Everyone stands at the same spot, so every online player is near enough to be told.
        out = Host.run("as Tom battle Tia");
        // The report names Tia, whose party gained a Pikachu, and it reaches both players' chat.
        assertTrue(out.contains("[Tia] Tia changed their team during the tournament!\n") && out.contains("[Tom] Tia changed their team during the tournament!\n"), out);
        assertFalse(out.contains("Tom changed their team"), out);
    }

    /**
     * The three %d values are the species ordinals for tasks 1, 3 and 5, and %s appends extra
     * tasks. Task 1 needs a shiny catch, and task 4 needs 5 gold coins.
     */
    static final String QUESTS = "{quests:[{tasks:[{id:1,type:\"pixelmon_workshops:catch\",pokemonOrdinal:%d,shiny:1b},"
            + "{id:2,type:\"pixelmon_workshops:photo\",pokemonOrdinal:0},{id:3,type:\"pixelmon_workshops:beatWild\",pokemonOrdinal:%d},"
            + "{id:4,type:\"pixelmon_workshops:coins\",count:5,isGold:1b},{id:5,type:\"pixelmon_workshops:photo\",pokemonOrdinal:%d}%s]}]}";

    /** Writes the quest book and has the server reload it. */
    static void quests(String extraTask) throws Exception {
        Host.start();
        File file = new File(Host.gameDir, "config/ftbquests/quests.snbt");
        file.getParentFile().mkdirs();
        // Pikachu fills task 1, Eevee task 3 and Snorlax task 5.
        String text = String.format(QUESTS, EnumSpecies.Pikachu.ordinal(), EnumSpecies.Eevee.ordinal(), EnumSpecies.Snorlax.ordinal(), extraTask);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // Reloads the book and clears the cached tasks, so tasks added by a later call are checked
        // for events too.
        Host.run("clearquests");
    }

    static boolean complete(String name, int task) {
        // Reads the player's completion of the task with that id from the loaded quest file.
        return ServerQuestFile.INSTANCE.getData(player(name)).getTaskData(ServerQuestFile.INSTANCE.getTask(task)).isComplete();
    }

    @Test
    void questTasksCompleteFromTheirEventsAndAClearedCacheTakesNewTasks() throws Exception {
        quests("");
        // The plain catch misses task 1's shiny flag, and the Pikachu beat misses task 3, which
        // wants Eevee. A duplicate photo of Snorlax still completes task 5.
        Host.run("as Quinn catch Pikachu", "as Quinn beat Pikachu", "as Quinn dupphoto Snorlax");
        assertFalse(complete("Quinn", 1));
        assertFalse(complete("Quinn", 3));
        assertTrue(complete("Quinn", 5));
        Host.run("as Quinn catch Pikachu shiny", "as Quinn beat Eevee", "as Quinn photo Pikachu");
        assertTrue(complete("Quinn", 1) && complete("Quinn", 3) && complete("Quinn", 2));

        // Rewrites the book with a sixth task; the catch that follows is checked against the
        // reloaded tasks.
        quests(",{id:6,type:\"pixelmon_workshops:catch\",pokemonOrdinal:" + EnumSpecies.Eevee.ordinal() + "}");
        Host.run("as Quinn catch Eevee");
        assertTrue(complete("Quinn", 6));
    }

    @Test
    void theCoinTaskTakesTheRemainingCoinsAllAtOnceOrRefuses() throws Exception {
        quests("");
        // With 3 gold coins against the 5 needed, the submit pays nothing and the coins stay at 3.
        String out = Host.run("/ecoin give Cora gold 3", "as Cora submit 4");
        assertTrue(out.endsWith("[Cora] Not enough gold coins: 5 needed, you have 3.\n"), out);
        assertEquals(3, CoinStore.INSTANCE.getCount("cora", EnumCoinType.GOLD));
        assertFalse(complete("Cora", 4));
        // With 6 gold coins, all 5 needed are taken at once, leaving 1.
        out = Host.run("/ecoin give Cora gold 3", "as Cora submit 4");
        assertTrue(out.endsWith("[Cora] Paid 5 gold coins.\n"), out);
        assertEquals(1, CoinStore.INSTANCE.getCount("cora", EnumCoinType.GOLD));
        assertTrue(complete("Cora", 4));
    }
}
