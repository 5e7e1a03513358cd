/*
 * Runs the mod's server commands as console lines and as players through Host, then checks the
 * chat output and the JSON files the stores keep under pixelmon_workshops in the game folder. run
 * and file wait for the common ForkJoinPool and the launcher's writers, because the stores save on
 * background threads and an early read could see older content. Tests that go through Host.run
 * share one host and its state, so each uses its own player and top names and turns back settings
 * it changes. Tests that need a clean folder or a restart use Host.runProcess with a temporary
 * directory, and two tests call CoinStore and TopsCommand directly.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import com.dravinix.pixelmon_workshops.util.handler.CoinStore;
import com.dravinix.pixelmon_workshops.util.handler.EnumCoinType;
import com.dravinix.pixelmon_workshops.util.handler.TournamentManager;

import launcher.Launcher;
import net.minecraft.command.CommandException;

import org.junit.jupiter.api.Test;

/** The server commands through the launcher's lines, as the console and as players, and the files they keep. */
class CommandsTest {
    /**
     * Translation keys: the output keeps them untranslated, so the tests match and count them as
     * written.
     */
    private static final String INVALID = "pixelmon.command.general.invalid";
    private static final String DENIED = "commands.generic.permission";

    /**
     * Runs the lines one by one, each after the background writes of the one before have ended, as
     * when a person types them (the stores write on threads of their own and in no fixed order).
     */
    private static String run(String... lines) throws Exception {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            out.append(Host.run(line));
            // Waits up to 10 seconds for the common pool to go idle, then for the launcher's
            // writers, before the next line may read what the last one saved.
            ForkJoinPool.commonPool().awaitQuiescence(10, TimeUnit.SECONDS);
            Launcher.awaitWriters();
        }
        return out.toString();
    }

    /** The mod's data file after the pending background writes have finished. */
    private static String file(String name) throws Exception {
        ForkJoinPool.commonPool().awaitQuiescence(10, TimeUnit.SECONDS);
        Launcher.awaitWriters();
        // The path is relative to Host.gameDir, the shared host's folder, not to the temporary
        // folders of runProcess.
        return new String(Files.readAllBytes(new File(Host.gameDir, "pixelmon_workshops/" + name).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Each part is checked on its own, so parts may appear in any order; the failure message shows
     * the whole text.
     */
    private static void assertContains(String text, String... parts) {
        for (String part : parts) {
            assertTrue(text.contains(part), "no <" + part + "> in:\n" + text);
        }
    }

    // 1
    @Test
    void bannerShowsSetsAndSavesEachField() throws Exception {
        // Sets each field, then repeats each command without an argument, which prints the current
        // value.
        String out = run("/banner date 12.05.2030", "/banner time 19:30", "/banner format Monotype", "/banner type month",
                "/banner link https://example.org/cup", "/banner type", "/banner format", "/banner link");
        assertContains(out, "[Next tournament type: month]", "[Next tournament format: Monotype]", "[Next tournament link: §e§ohttps://example.org/cup");
        // Date and time are saved together as one "dd.MM.yyyy HH:mm" string.
        assertContains(file("banner.json"), "\"formatName\": \"Monotype\"", "\"url\": \"https://example.org/cup\"", "\"date\": \"12.05.2030 19:30\"",
                "\"type\": \"month\"");

        // Each malformed value is refused with its own message; a player who is not op is denied
        // even a read.
        out = run("/banner type weekly", "/banner link example.org", "/banner date 2030-05-12", "as Viewer /banner date");
        assertContains(out, "§cUnknown tournament type: §eweekly", "§cSeems like non-url given. Given link:§e example.org",
                "§cError occurred during parsing date", "[Viewer] " + DENIED);
        // The first off disables the banner; off with an extra word prints usage.
        assertContains(run("/banner off", "/banner off now"), "[Server] §7§o[Banner disabled]", "§b/banner off");
        // Turning off resets only the date, to 01.01.2000 18:00; type month and format Monotype
        // stay.
        assertContains(file("banner.json"), "\"date\": \"01.01.2000 18:00\"", "\"type\": \"month\"", "Monotype");
    }

    // 2
    @Test
    void bannerRefreshSendsTheBannerToOnlinePlayers() throws Exception {
        // Fan runs a command first so there is a player online when refresh sends.
        run("as Fan /ll", "/banner format Refreshed");
        // Clearing currentPromo proves the refresh delivered the banner again, with the new
        // format.
        PromoInventoryGui.currentPromo = null;
        assertEquals("[Server] §7§o[Banners refreshed for all players]", run("/banner refresh").trim());
        assertEquals("Refreshed", PromoInventoryGui.currentPromo.formatName);
    }

    // 3
    @Test
    void coinsSeeAndTop() throws Exception {
        // Names are stored lower-cased (GOLD2 becomes gold2), and /eventcoin reaches the same
        // store as /ecoin.
        run("/ecoin clear", "/ecoin give Gold1 gold 5", "/eventcoin give GOLD2 gold 9", "as Gold1 /ecoin see");
        // The top lists higher counts first: gold2 with 9 before gold1 with 5; the console's
        // /ecoin see without a name fails for lack of a player.
        assertContains(run("/ecoin see gold2", "/ecoin top gold", "/op Gold1", "as Gold1 /ecoin see", "as Gold1 /ecoin see Gold2", "/ecoin see"),
                "[Server] gold2 has 0 iron and 9 gold coins.",
                "Gold coin top, page 1 of 1:\n1. gold2: 9\n"
                        + "2. gold1: 5",
                "[Gold1] gold1 has 0 iron and 5 gold coins.", "[Gold1] gold2 has 0 iron and 9 gold coins.",
                "[Server] commands.generic.player.unspecified");
    }

    // 4
    @Test
    void coinsGiveTakeAndClearAreSavedUnderTheCodesRules() throws Exception {
        // Trace: give 10, a non-op's give is denied, after /op a take of 4 leaves 6, taking 7 from
        // 6 fails, and x, copper and 0 are each invalid.
        String out = run("/ecoin give Iron1 iron 10", "as Iron1 /ecoin give Iron1 iron 1", "/op Iron1", "as Iron1 /ecoin take iron1 iron 4",
                "/ecoin take Iron1 iron 7", "/ecoin give Iron1 iron x", "/ecoin give Iron1 copper 1", "/ecoin give Iron1 iron 0");
        assertContains(out, "[Server] §7§o[Given 10 iron coins to iron1]", "[Iron1] " + DENIED, "[Iron1] §7§o[Taken 4 iron coins from iron1]",
                "[Server] §7§o[§c§oCannot take 7 iron coins from iron1§7§o]", "[Server] " + INVALID);
        // split with limit -1 keeps trailing empty pieces, so pieces minus one counts every
        // INVALID: three, for x, copper and 0.
        assertEquals(3, out.split(INVALID, -1).length - 1, out);
        assertFalse(out.contains("commands.generic.exception"), out);
        // Whitespace is stripped so only the saved structure is compared, not its formatting.
        assertContains(file("coins.json").replaceAll("\\s", ""), "\"iron1\":{\"IRON\":6}");

        // clear: creative, op and whitelisted players, and only while the whitelist is on; the console always
        assertContains(run("as Iron1 /ecoin clear", "/gamemode creative Iron1", "as Iron1 /ecoin clear", "/whitelist add Iron1",
                "as Iron1 /ecoin clear"), "[Iron1] You don't have permission to do that.", "[Iron1] Whitelist is disabled. You can only run this command in console.");
        assertTrue(file("coins.json").contains("iron1"));
        // Only with the whitelist on does the op, creative, whitelisted Iron1 empty the file; the
        // whitelist is switched off again because the host is shared.
        run("/whitelist on", "as Iron1 /ecoin clear", "/whitelist off");
        assertEquals("{}", file("coins.json"));
        // The console clears regardless of the whitelist.
        run("/ecoin give Iron2 iron 1", "/ecoin clear");
        assertEquals("{}", file("coins.json"));
    }

    // 5
    @Test
    void givePokemonCardByNameOrDex() throws Exception {
        // 3 cards by name and 2 by dex number 25 merge into one stack of 5; an unknown species and
        // a count of 65 are the two invalid lines.
        String out = run("as Carder /ll", "/op Carder", "/givepokemoncard Carder pikachu 3", "/givepokemoncard Carder 25 2", "as Carder /getItemTag",
                "/givepokemoncard Carder notamon", "/givepokemoncard Carder pikachu 65", "/givepokemoncard Nobody pikachu");
        assertContains(out, "{id:\\\"pixelmon_workshops:pokemon_card\\\",Count:5b,Damage:0s,tag:{pokename:\\\"Pikachu\\\"}}",
                INVALID + "\n[Server] /givepokemoncard <player>", "[Server] commands.generic.player.notFound Nobody");
        assertEquals(2, out.split(INVALID, -1).length - 1, out);
    }

    // 6
    @Test
    void givePokemonCardBoxWithItsNbt() throws Exception {
        // The arguments 70 2 3 legend give min_count and max_count both 64, a stack of 3 and
        // legendary:1b; x is invalid, and from the console with no arguments there is no player.
        String out = run("as Boxer /ll", "/op Boxer", "/givepokemoncardbox Boxer 70 2 3 legend", "as Boxer /getItemTag",
                "/givepokemoncardbox Boxer x", "/givepokemoncardbox");
        assertContains(out, "{id:\\\"pixelmon_workshops:pokemon_card_box\\\",Count:3b,Damage:0s,tag:{min_count:64,max_count:64,legendary:1b}}",
                "[Server] " + INVALID, "[Server] commands.generic.player.unspecified");
        // A player with no arguments gets one box with min and max count 1.
        assertContains(run("as Boxer2 /ll", "/op Boxer2", "as Boxer2 /givepokemoncardbox", "as Boxer2 /getItemTag"),
                "Count:1b,Damage:0s,tag:{min_count:1,max_count:1}}");
    }

    // 7
    @Test
    void legendsAreReadFromTheirFile(@org.junit.jupiter.api.io.TempDir Path dir) throws Exception {
        assertContains(run("/ll", "as Plain /lastlegends", "/sl", "/sl raikou", "/ll x", "/sl a b", "as Plain /sl"),
                "[Server] No legendaries have been seen yet.", "[Plain] No legendaries have been seen yet.", "§cLegendary list is empty!",
                "§ePokemon actions with name §braikou§e not found!", "[Server] /lastlegends", "[Server] /seenlegends [legend_uuid|legend_name]",
                "[Plain] " + DENIED);

        // legends.json goes into a fresh folder before a new process starts there, so that run
        // reads it; the shared host's folder is left untouched.
        Files.createDirectories(dir.resolve("pixelmon_workshops"));
        Files.write(dir.resolve("pixelmon_workshops/legends.json"),
                "[{\"uuid\":\"123e4567-e89b-12d3-a456-426614174000\",\"name\":\"Raikou\",\"boss\":true,\"actions\":[{\"type\":\"Spawn\",\"time\":1000}]}]"
                        .getBytes(StandardCharsets.UTF_8));
        // Looks the legend up by name in another case, by UUID and by an unknown UUID.
        String out = Host.runProcess(dir.toFile(), "/ll", "/sl RAIKOU", "/sl 123e4567-e89b-12d3-a456-426614174000", "/sl 00000000-0000-0000-0000-000000000000");
        assertContains(out, "[Server] Last legendaries:", "Legendary: §bBoss Raikou",
                "§6[§4Legendary list of §bRAIKOU§6]\n[Server] §6[§bLegendary stats§6]\n   §ePokemon: §dRaikou", "§e[Action] §2Spawn",
                "§6[§4Legendary list of §b123e4567-e89b-12d3-a456-426614174000§6]", "§ePokemon action with UUID §b00000000-0000-0000-0000-000000000000§e not found!");
        // The elapsed time depends on the clock, so only its shape is matched.
        assertTrue(java.util.regex.Pattern.compile("§b\\d+ h §b\\d+ min §b\\d+ s ago").matcher(out).find(), out);
    }

    // 8
    @Test
    void snapshotsOfTheNamedPlayersParties() throws Exception {
        // init adds only online players, so Gone is reported as not added, and a non-op Ash is
        // denied see.
        String out = run("as Ash /ll", "as Misty /ll", "/pokegive Ash pikachu lvl:10", "/psh init -nolog Ash Misty Gone", "as Ash /psh see Ash");
        assertContains(out, "§aДобавлены игроки: §bAsh, Misty", "§cНе получилось добавить игроков: §bGone", "[Ash] " + DENIED);
        // the snapshot holds the party as it was: a new member shows as a change
        run("/pokegive Ash eevee");
        // Host.chat returns what the call prints; Eevee was given after the snapshot, so the team
        // differs from it.
        assertContains(Host.chat(() -> TournamentManager.instance.comparePlayerTeam(Launcher.server, Launcher.server.func_184103_al().func_152612_a("Ash"))),
                "[Server] §c[Tournament] §bReceived Snapshot message");
        // reset takes the snapshot again, so it now lists Pikachu at level 10 and Eevee, and the
        // compare below prints nothing.
        assertContains(run("/psh reset Ash", "/psh see Ash"), "Tournament snapshot reset for Ash", "§6  Pokemon: §ePikachu\n    §bNature: §eHardy\n    §bLevel: §e10",
                "§6  Pokemon: §eEevee");
        assertEquals("", Host.chat(() -> TournamentManager.instance.comparePlayerTeam(Launcher.server, Launcher.server.func_184103_al().func_152612_a("Ash"))));

        // see: a non-creative player is refused a non-participant; remove and clear drop snapshots
        out = run("as Brock /ll", "/op Ash", "as Ash /psh see Brock", "/gamemode creative Ash", "as Ash /psh see Brock", "/psh remove Misty",
                "/psh battle Ash Misty", "/psh clear", "/psh battle Brock Ash", "/psh init", "/psh init -nolog", "/psh reset Ash Misty", "/psh clear x");
        assertContains(out, "[Ash] Player isn't tournament participant!", "[Ash] §6Player: §eBrock", "[Server] Player Misty isn't tournament participant!",
                "Tournament snapshots cleared", "[Server] Player Brock isn't tournament participant!");
        assertEquals(4, out.split("\\[Server\\] " + INVALID, -1).length - 1, out);
        // Restores Ash's game mode because the host is shared.
        run("/gamemode survival Ash");
    }

    // 9
    @Test
    void battleArmsTheTeamCheckForTwoParticipants() throws Exception {
        run("as Red /ll", "as Blue /ll", "as Judge /ll", "/psh init -nolog Red Blue");
        // Cleared so the check below sees the value set by the battle line, not one left by an
        // earlier test.
        TournamentManager.instance.player1Name = "";
        // The battle must come from op Judge; a single name is invalid and an unknown one is not
        // found.
        String out = run("/op Judge", "as Judge /psh battle Red Blue", "/psh battle Red", "/psh battle Red Nobody");
        assertContains(out, "[Server] Tournament battle: §dRed against §dBlue!", "[Red] Tournament battle: §dRed against §dBlue!",
                "[Server] " + INVALID, "commands.generic.player.notFound Nobody");
        // senderName holds whoever ran the battle command, here Judge.
        assertEquals("Red Blue Judge", TournamentManager.instance.player1Name + " " + TournamentManager.instance.player2Name + " "
                + TournamentManager.instance.senderName);
    }

    // 10
    @Test
    void topsListAndInfo() throws Exception {
        // listed keeps no expiry edit and shows as expired and inactive; listed2 never expires and
        // is active.
        run("/pw_tops add listed beat", "/pw_tops add listed2 catch", "/pw_tops edit expire listed2 never",
                "/pw_tops edit condition listed2 add legendary true");
        String out = run("/pw_tops list inactive", "/pw_tops list active", "/pw_tops info listed2", "/pw_tops info listed", "/pw_tops info nope",
                "/pw_tops list some", "as Lister /pw_tops list", "/op Lister", "as Lister /pw_tops list all");
        assertContains(out, "§ePixelmon top wrappers list - inactive\n  §a-§b listed\n", "§a-§b listed2\n[Server] §ePixelmon top wrapper info",
                "§ePixelmon top wrapper info: §blisted2\n§bExpiration: §9Never §a(Active)\n§bTrigger type: §eCatch\n§bConditions:\n  §a-§b LEGENDARY - [§atrue§b]",
                "§bExpiration: §cExpired §c(Inactive)\n§bTrigger type: §cBeat", "[Server] Wrapper with name \"nope\" not exist",
                "[Server] §b/pw_tops list [all|active|inactive]", "[Lister] " + DENIED, "[Lister] §ePixelmon top wrappers list - all");
        // Takes the text from "list - active" to the next "[" and checks listed is absent; the
        // trailing newline keeps listed2 from matching.
        assertFalse(out.split("list - active")[1].split("\\[")[0].contains("listed\n"), out);
    }

    // 11
    @Test
    void topsAddAndEditAreSaved() throws Exception {
        // Names are lower-cased (Weekly becomes weekly); species values add up to pikachu and
        // eevee, shiny is added then removed, and expiry ends at 31.12.2099; a duplicate name,
        // trigger fly, condition color and year-only expiry are refused.
        String out = run("/pw_tops add Weekly catch", "/pw_tops edit trigger weekly BEAT", "/pw_tops edit condition weekly add species pikachu",
                "/pw_tops edit condition weekly add species eevee", "/pw_tops edit condition weekly add shiny true",
                "/pw_tops edit condition weekly remove shiny", "/pw_tops edit expire weekly NEVER", "/pw_tops edit expire weekly 31.12.2099",
                "/pw_tops add weekly beat", "/pw_tops add daily fly", "/pw_tops edit condition weekly add color red", "/pw_tops edit expire weekly 2099");
        assertContains(out, "§ePixelmon top wrapper §bweekly§e added.", "§eChanged §bweekly§e wrapper trigger to §bbeat",
                "updated values for §bSPECIES§e. Values: [§bpikachu§e, §beevee§e]", "§eTop wrapper §bweekly§e: removed identifier §bSHINY§e.",
                "§eExpiration date for top §bweekly§e set to §bnever", "set to §b31.12.2099", "[Server] Wrapper with name \"weekly\" is already exists",
                "[Server] §b/pw_tops add <name> <beat|catch>", "/pw_tops edit condition <name> add", "[Server] §b/pw_tops edit expire <name> <now|never|01.01.2023>");
        String tops = file("tops.json").replaceAll("\\s", "");
        // The file keeps the event, only the remaining SPECIES condition, and expiresAt as epoch
        // milliseconds of the date parsed with DateUtils.DATE.
        assertContains(tops, "\"weekly\":{\"event\":\"BEAT\",\"conditions\":{\"SPECIES\":[\"pikachu\",\"eevee\"]},\"expiresAt\":"
                + DateUtils.parse("31.12.2099", DateUtils.DATE).getTime() + "}");
    }

    // 12
    @Test
    void topsRemoveAndReload() throws Exception {
        run("/pw_tops add gone catch", "/pw_tops add kept catch", "/pw_tops edit expire kept never", "/pw_tops reload --wrapper");
        Path data = new File(Host.gameDir, "pixelmon_workshops/tops/kept.json").toPath();
        // Records written straight into kept's file are picked up by reload kept, giving the first
        // record count 3.
        Files.write(data, "[{\"name\":\"ash\",\"count\":3,\"id\":1}]".getBytes(StandardCharsets.UTF_8));
        assertEquals("[Server] §eTop reloaded", run("/pw_tops reload kept").trim());
        assertEquals(3, TopWrapper.instances.get("kept").hops.first().count);
        // a disabled top's records load from its file too
        run("/pw_tops add idle catch");
        Files.write(data.resolveSibling("idle.json"), "[{\"name\":\"ash\",\"count\":2,\"id\":1}]".getBytes(StandardCharsets.UTF_8));
        // idle has no expiry edit, so it is inactive, yet load still reads its records from the
        // file.
        assertEquals(2, TopWrapper.load("idle").hops.first().count);
        run("/pw_tops remove idle --total");

        // gone is removed plainly; kept with --total also empties its records file, so a second
        // remove finds no wrapper; two names after reload print usage.
        String out = run("/pw_tops remove gone", "/pw_tops remove kept --total", "/pw_tops remove kept", "/pw_tops reload a b", "/pw_tops list");
        assertContains(out, "§eTop wrapper §bgone§e removed\n", "§eTop wrapper §bkept§e removed §c(total)", "[Server] Wrapper with name \"kept\" not exist",
                "[Server] §b/pw_tops reload [name|--wrapper]");
        assertFalse(out.contains("§b gone") || out.contains("§b kept"), out);
        assertEquals("[]", file("tops/kept.json"));
        assertNull(TopWrapper.instances.get("kept"));
        assertFalse(file("tops.json").contains("kept"));

        // --wrapper reads the definitions again from their file
        Files.write(new File(Host.gameDir, "pixelmon_workshops/tops.json").toPath(), "{\"byhand\":{\"event\":\"CATCH\",\"conditions\":{},\"expiresAt\":-1}}"
                .getBytes(StandardCharsets.UTF_8));
        // After the hand-written tops.json is reloaded, only byhand is listed and its records file
        // is created.
        assertContains(run("/pw_tops reload --wrapper", "/pw_tops list"), "list - all\n  §a-§b byhand\n");
        assertTrue(new File(Host.gameDir, "pixelmon_workshops/tops/byhand.json").exists());
    }

    // 13
    @Test
    void getItemTagShowsTheHeldItemsNbt() throws Exception {
        // The console is not a player, Tagger is denied until op, then gets the held stack's tag
        // as JSON.
        assertContains(run("/getItemTag", "as Tagger /getItemTag", "/op Tagger", "/give Tagger pixelmon_workshops:pokemon_card 2", "as Tagger /getItemTag"),
                "[Server] pixelmon.command.general.needtobeplayer", "[Tagger] " + DENIED,
                "[Tagger] {\n  \"0\": [\n    \"{id:\\\"pixelmon_workshops:pokemon_card\\\",Count:2b,Damage:0s}\"\n  ]\n}");
    }

    /** What one run of the launcher saves, the next run in the same folder reads. */
    @Test
    void storesPersistBetweenRuns(@org.junit.jupiter.api.io.TempDir Path dir) throws Exception {
        // one write a file: the stores' background writes to one file may end in any order
        Host.runProcess(dir.toFile(), "/banner format Doubles", "/ecoin give Saver gold 4", "/pw_tops add saved beat");
        // A second process in the same folder reads what the first saved and edits the trigger;
        // the third run below proves that edit was saved too.
        String out = Host.runProcess(dir.toFile(), "/banner format", "/ecoin see saver", "/pw_tops info saved", "/pw_tops edit trigger saved catch");
        assertContains(out, "[Next tournament format: Doubles]", "saver has 0 iron and 4 gold coins.", "§cExpired §c(Inactive)\n§bTrigger type: §cBeat");
        assertContains(Host.runProcess(dir.toFile(), "/pw_tops info saved"), "§bTrigger type: §eCatch");
    }

    @Test
    void topNameValidation() throws Exception {
        Host.start();
        // Constructing the rule puts it in RewardRule.rules, where validateName looks; it is
        // removed at the end so other tests don't find it.
        new RewardRule(RewardRule.Event.CATCH, "taken");
        // true requires the name to exist and returns it lower-cased; null skips the existence
        // check; false requires it to be absent.
        assertEquals("taken", TopsCommand.validateName("TAKEN", true));
        assertEquals("a_16_characters_", TopsCommand.validateName("A_16_characters_", null));
        assertEquals("free", TopsCommand.validateName("free", false));
        // 16 characters pass and 17 fail, '-' and a space are refused, and Taken clashes with
        // taken regardless of case.
        String[][] refused = {{"", "Wrapper name might not be empty"}, {"a_17_characters__", "Wrapper name is too long"},
                {"top-1", "Incorrect top name"}, {"top 1", "Incorrect top name"}, {"Taken", "Wrapper with name \"Taken\" is already exists"}};
        for (String[] r : refused) {
            assertTrue(assertThrows(CommandException.class, () -> TopsCommand.validateName(r[0], false)).getMessage().startsWith(r[1]), r[0]);
        }
        assertEquals("Wrapper with name \"free\" not exist", assertThrows(CommandException.class, () -> TopsCommand.validateName("free", true)).getMessage());
        RewardRule.rules.remove("taken");
    }

    @Test
    void takeIsAllOrNothing() {
        // remove is all or nothing: an unknown player or more than held returns false and leaves
        // the count; an exact take drops the coin type, dropping the last type drops the player,
        // and 0 throws.
        CoinStore store = new CoinStore();
        assertFalse(store.remove("nobody", EnumCoinType.IRON, 1));
        store.add("p", EnumCoinType.IRON, 3);
        store.add("p", EnumCoinType.GOLD, 2);
        assertFalse(store.remove("p", EnumCoinType.IRON, 4));
        assertFalse(store.remove("p", EnumCoinType.GOLD, 3));
        assertEquals(3, store.getCount("p", EnumCoinType.IRON));
        assertTrue(store.remove("p", EnumCoinType.IRON, 3));
        assertFalse(store.coins.get("p").containsKey(EnumCoinType.IRON));
        assertTrue(store.remove("p", EnumCoinType.GOLD, 2));
        assertTrue(store.coins.isEmpty());
        assertThrows(IllegalArgumentException.class, () -> store.remove("p", EnumCoinType.GOLD, 0));
    }

    @Test
    void topPagesTenAtATime() throws Exception {
        run("/ecoin clear");
        // Players p1 to p25 get 100 - i iron, so p1 has 99 and p25 has 75; at ten a page that
        // makes 3 pages, and page 3 holds ranks 21 to 25.
        for (int i = 1; i <= 25; i++) {
            run("/ecoin give p" + i + " iron " + (100 - i));
        }
        String page3 = run("/ecoin top iron 3");
        assertContains(page3, "page 3 of 3:\n", "\n21. p21: 79", "\n25. p25: 75");
        assertFalse(page3.contains("\n20. ") || page3.contains("\n26. "), page3);
        // all prints both types; gold has no entries, so it reports page 2 of 0.
        assertContains(run("/ecoin top all 2"), "Iron coin top, page 2 of 3:\n11. p11: 89", "Gold coin top, page 2 of 0:\n");
        // A page past the end prints its header with no entries.
        assertEquals("[Server] Iron coin top, page 4 of 3:", run("/ecoin top iron 4").trim());
        // Page 0, a negative page and a word are invalid and print usage; an unknown coin type
        // prints usage only.
        for (String bad : new String[]{"/ecoin top iron 0", "/ecoin top iron -1", "/ecoin top iron two"}) {
            assertTrue(run(bad).startsWith("[Server] " + INVALID + "\n[Server] §bИспользование"), bad);
        }
        assertTrue(run("/ecoin top copper").startsWith("[Server] §bИспользование"));
    }

    @Test
    void bannerDateAndTimeAreParsedTogether() throws Exception {
        run("/banner date 10.03.2031", "/banner time 07:05");
        assertContains(file("banner.json"), "\"date\": \"10.03.2031 07:05\"");
        // a new day keeps the time, a new time keeps the day; out-of-range values roll over (lenient parsing)
        run("/banner date 32.01.2032");
        assertContains(file("banner.json"), "\"date\": \"01.02.2032 07:05\"");
        run("/banner time 24:30");
        assertContains(file("banner.json"), "\"date\": \"02.02.2032 00:30\"");
        for (String bad : new String[]{"/banner date 10:03:2031", "/banner time 7h", "/banner date 2031"}) {
            assertContains(run(bad), "§cError occurred during parsing date");
        }
        // Rejected formats leave the saved date as it was.
        assertContains(file("banner.json"), "\"date\": \"02.02.2032 00:30\"");
        assertContains(run("/banner date a b"), "§b/banner date [§7dd:mm:yyyy§b]");
    }
}
