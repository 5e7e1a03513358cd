/*
 * Checks the rules that event tracking relies on by sending Host lines and then reading the shared
 * static state. Tops are checked through TopWrapper.instances counts, the board through
 * Leaderboard.POKEDOLLARS entries, and the tournament check through chat. The tops test writes its
 * own tops.json into the game folder and calls RewardRule.load before any event fires, so every
 * top exists before the catches and beats arrive. The server and all static state are shared by
 * every test in the JVM, and each test uses player names of its own.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;
import com.pixelmonmod.pixelmon.enums.EnumNature;
import com.pixelmonmod.pixelmon.storage.PlayerPartyStorage;

import org.junit.jupiter.api.Test;

/** The rules the event jobs rest on: top conditions and expiry, the leaderboard's size and names, the tournament's team comparison. */
class EventRulesTest {
    /**
     * Six tops, each mapping condition keys to allowed values. Species values match whatever their
     * case, since "slowbro" and "EEVEE" both count. An empty list, as in "BOSS": [], matches beats
     * that are not a boss. expiresAt -1 keeps a top running, and expiresAt 1 is already past when
     * loading.
     */
    static final String TOPS = "{"
            + "\"shiny_slowbro_eevee\": {\"event\": \"CATCH\", \"conditions\": {\"SPECIES\": [\"slowbro\", \"EEVEE\"], \"SHINY\": [\"true\"]}, \"expiresAt\": -1},"
            + "\"legendary_beats\": {\"event\": \"BEAT\", \"conditions\": {\"LEGENDARY\": [\"true\"]}, \"expiresAt\": -1},"
            + "\"boss_beats\": {\"event\": \"BEAT\", \"conditions\": {\"BOSS\": [\"true\"]}, \"expiresAt\": -1},"
            + "\"non_boss_beats\": {\"event\": \"BEAT\", \"conditions\": {\"BOSS\": []}, \"expiresAt\": -1},"
            + "\"catches\": {\"event\": \"CATCH\", \"conditions\": {}, \"expiresAt\": -1},"
            + "\"expired\": {\"event\": \"CATCH\", \"conditions\": {}, \"expiresAt\": 1}}";

    @Test
    void topsCountOnlyMatchingEventsWhileActive() throws Exception {
        Host.start();
        // Host.start must come first so that gameDir exists, and the file must be written before
        // RewardRule.load reads it.
        Files.write(new File(Host.gameDir, "pixelmon_workshops/tops.json").toPath(), TOPS.getBytes(StandardCharsets.UTF_8));
        RewardRule.load();
        // Trace for shiny_slowbro_eevee: shiny Slowbro and shiny Eevee count, plain Slowbro and
        // shiny Pikachu do not, and the last shiny Eevee counts, giving 3. The top "catches"
        // counts the four catches made before it is expired but not the fifth, giving 4.
        Host.run("as Ann catch Slowbro shiny", "as Ann catch Slowbro", "as Ann catch Eevee shiny", "as Ann catch Pikachu shiny",
                "as Ann beat Zacian", "as Ann beat Pikachu", "as Ann beat Eevee boss", "/pw_tops edit expire catches now", "as Ann catch Eevee shiny");
        assertEquals(3, count("shiny_slowbro_eevee"));
        assertEquals(1, count("legendary_beats"));
        assertEquals(1, count("boss_beats"));
        // Zacian and Pikachu are the two beats without a boss flag; the Eevee boss counts only for
        // boss_beats.
        assertEquals(2, count("non_boss_beats"));
        assertEquals(4, count("catches"));
        // A top whose expiresAt is already past when it is loaded gets no instance at all.
        assertFalse(TopWrapper.instances.containsKey("expired"));
    }

    static int count(String top) {
        // hopsByName is keyed by the lower-cased player name, so Ann is looked up as "ann".
        return TopWrapper.instances.get(top).hopsByName.get("ann").count;
    }

    @Test
    void theLeaderboardKeepsTheBest50WithOneEntryAName() throws Exception {
        List<String> lines = new ArrayList<String>();
        // Fills the board exactly: P0..P49 with new balances 100..149, the second number of a
        // balance line being the balance that is kept.
        for (int i = 0; i < 50; i++) {
            lines.add("as P" + i + " balance 0 " + (100 + i));
        }
        // A tie with the lowest of a full board does not get on it.
        lines.add("as Low balance 0 100");
        // At 1000, Top pushes the lowest entry, P0 at 100, off the full board, so it keeps 50
        // entries.
        lines.add("as Top balance 0 1000");
        Host.run(lines.toArray(new String[0]));
        assertEquals(50, Leaderboard.POKEDOLLARS.entries.size());
        assertEquals(-1, EventsTest.score(Leaderboard.POKEDOLLARS, "Low"));
        assertEquals(-1, EventsTest.score(Leaderboard.POKEDOLLARS, "P0"));
        assertEquals(1000, Leaderboard.POKEDOLLARS.entries.first().score);
        // A new score replaces the name's entry, even a lower one.
        Host.run("as Top balance 1000 120");
        assertEquals(1, Leaderboard.POKEDOLLARS.entries.stream().filter(e -> e.name.equals("Top")).count());
        assertEquals(120, EventsTest.score(Leaderboard.POKEDOLLARS, "Top"));
        // Replacing the name's entry leaves the size unchanged, and P0 does not come back.
        assertEquals(50, Leaderboard.POKEDOLLARS.entries.size());
    }

    @Test
    void aTeamDiffersByWhatItHoldsNotByLevelsOrOrder() throws Exception {
        // The init and battle snapshot lines arm Tess and Ted, so their battle is checked against
        // the recorded teams.
        Host.run("as Tess login", "as Ted login", "/pokegive Tess Eevee", "/pokegive Tess Pikachu", "/pokegive Ted Snorlax", "/pokesnapshot init Tess Ted",
                "/pokesnapshot battle Tess Ted");
        PlayerPartyStorage party = Pixelmon.storageManager.getParty(EventsTest.player("Tess"));
        Pokemon eevee = party.get(0);
        // The level change here and the slot swap below must both leave the team equal to its
        // snapshot.
        eevee.setLevel(50);
        party.set(0, party.get(1));
        party.set(1, eevee);
        assertFalse(Host.run("as Ted battle Tess").contains("changed their team"));
        // a reloaded party holds new move objects for the same moves
        eevee.getMoveset().add(new Attack(AttackBase.TACKLE));
        // The reset takes a new snapshot of Tess that already includes the added Tackle.
        Host.run("/pokesnapshot reset Tess");
        // A fresh Attack object for the same move must still compare equal, so moves are compared
        // by what they are, not by object identity.
        eevee.getMoveset().attacks[0] = new Attack(AttackBase.TACKLE);
        assertFalse(Host.run("as Ted battle Tess").contains("changed their team"));
        // The nature is part of what a team holds, so this change alone must be reported.
        eevee.setNature(EnumNature.Adamant);
        String out = Host.run("as Ted battle Tess");
        // Only Tess is named, and the line reaches Tess's own chat.
        assertTrue(out.contains("[Tess] Tess changed their team during the tournament!\n") && !out.contains("Ted changed their team"), out);
    }
}
