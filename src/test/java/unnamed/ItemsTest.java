/*
 * Tests the workshop items by giving them through /give or the mod's commands and then running
 * "useitem" and "tooltip" host lines. It checks the chat, the inventory, the party or PC, and the
 * messages the mod logs. Tests that change static Config values put them back in finally blocks,
 * because Config and the server are shared by every test in the JVM. Where results depend on
 * chance, the world's random is seeded first so that claims and box draws repeat the same way.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import launcher.Launcher;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.junit.jupiter.api.Test;

/** Pokemon cards and card boxes, the portable pokehealer and PC, the quest icon and the other items. */
class ItemsTest {
    /**
     * Every message the mod logs, collected by the appender that start adds; all tests share this
     * list.
     */
    private static final List<String> LOG = new CopyOnWriteArrayList<String>();

    /** Starts the server and records what the mod logs. */
    private static void start() throws Exception {
        Host.start();
        // The appender is attached only once, because the empty entry added below keeps the list
        // non-empty on later calls.
        if (LOG.isEmpty()) {
            AbstractAppender appender = new AbstractAppender("items-test", null, null) {
                @Override
                public void append(LogEvent event) {
                    // Records the formatted text, so tests can compare whole log lines.
                    LOG.add(event.getMessage().getFormattedMessage());
                }
            };
            appender.start();
            ((org.apache.logging.log4j.core.Logger) PixelmonWorkshops.logger).addAppender(appender);
            LOG.add("");
        }
    }

    private static EntityPlayerMP player(String name) throws Exception {
        // A host line as that name runs first, so the player has been handled by the launcher
        // before the lookup.
        Host.run("as " + name + " party");
        return Launcher.server.func_184103_al().func_152612_a(name);
    }

    /** The cards in the player's inventory, one entry a card: its species. */
    private static List<EnumSpecies> cards(EntityPlayerMP player) {
        List<EnumSpecies> cards = new ArrayList<EnumSpecies>();
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            // The type check is in the loop condition, so a stack of another item adds nothing,
            // and each card of a stack adds one entry.
            for (int i = 0; stack.func_77973_b() == WorkshopItems.pokemonCard && i < stack.func_190916_E(); i++) {
                cards.add(PokemonCard.getSpecies(stack));
            }
        }
        return cards;
    }

    private static void seed(long seed) {
        // Seeds the random of the server's world 0, making later claims and box draws repeatable.
        Launcher.server.func_71218_a(0).field_73012_v.setSeed(seed);
    }

    @Test
    void aFullStackOfCardsClaimsItsPokemonAndAShortOneIsToldTheCount() throws Exception {
        start();
        player("Ash");
        seed(1);
        // Trace: 31 cards are below the 32 needed, so the tooltip shows 31 / 32 and the use fails.
        // One more card makes 32 / 32, and the claim uses up the whole stack, leaving air, and
        // adds a level-5 Pikachu.
        String out = Host.run("/givepokemoncard Ash Pikachu 31", "as Ash useitem", "/givepokemoncard Ash Pikachu 1", "as Ash tooltip",
                "as Ash useitem", "as Ash tooltip", "as Ash party");
        assertTrue(out.contains("[Ash] Cards: 31 / 32\n[Ash] useitem FAIL\n"), out);
        assertTrue(out.contains("[Ash] 32x Pokémon Card | Pokémon: Pikachu | Cards: 32 / 32"
                + " | Right-click to claim the Pokémon.\n[Ash] useitem SUCCESS\n[Ash] 0x item.air.name\n[Ash] party: Pikachu lvl 5 hp 20/20\n"), out);
        assertTrue(LOG.contains("Pokemon Pikachu has spawned with card by player Ash"), LOG.toString());
    }

    @Test
    void aClaimWithAFullPartyPutsThePokemonInThePc() throws Exception {
        start();
        player("Sabrina");
        seed(1);
        // Six Eevees fill the party, so the Pikachu from the claim goes to the PC.
        String out = Host.run("/pokegive Sabrina Eevee", "/pokegive Sabrina Eevee", "/pokegive Sabrina Eevee", "/pokegive Sabrina Eevee", "/pokegive Sabrina Eevee",
                "/pokegive Sabrina Eevee", "/givepokemoncard Sabrina Pikachu 32", "as Sabrina useitem", "as Sabrina party");
        assertTrue(out.contains("[Sabrina] useitem SUCCESS\n[Sabrina] party: Eevee") && out.contains(" hp 20/20\n[Sabrina] pc: Pikachu lvl 5 hp 20/20\n"), out);
    }

    @Test
    void claimThresholdsTheOffSwitchShinyRateAndLog() throws Exception {
        start();
        EntityPlayerMP brock = player("Brock");
        try {
            // A count of 0 turns legendary claims off.
            Config.legendaryCardsRequired = 0;
            Config.cardsShinyRate = 1;
            Config.cardSpawnLogEnabled = false;
            // Claiming legendaries is off: nothing happens, not even the count answer.
            assertEquals("[Brock] useitem FAIL\n[Brock] party: empty\n", Host.run("/givepokemoncard Brock Mewtwo 64", "as Brock useitem", "as Brock party"));
            // The refused claim leaves all 64 cards in the inventory.
            assertEquals(64, cards(brock).size());
            brock.field_71071_by.field_70462_a.clear();

            // Enamorus needs the legendary count; a bigger stack keeps what is over it; rate 1 is always shiny.
            Config.legendaryCardsRequired = 8;
            // Trace: 10 Enamorus cards against 8 needed leave a stack of 2, shown as 2 / 8.
            String out = Host.run("/givepokemoncard Brock Enamorus 10", "as Brock useitem", "as Brock tooltip", "as Brock party");
            assertTrue(out.contains("[Brock] useitem SUCCESS\n[Brock] 2x Pokémon Card | Pokémon: Enamorus"
                    + " | Cards: 2 / 8\n[Brock] party: Enamorus lvl 5 hp 20/20 shiny\n"), out);

            // Rate 0 is never shiny.
            Config.cardsShinyRate = 0;
            // Two Eevee cards now meet the non-legendary count, so they are claimed. Because the
            // log was turned off, no line about Brock is written.
            Config.nonLegendaryCardsRequired = 2;
            brock.field_71071_by.field_70462_a.clear();
            out = Host.run("/givepokemoncard Brock Eevee 2", "as Brock useitem", "as Brock party");
            assertTrue(out.contains("[Brock] useitem SUCCESS\n[Brock] party: Enamorus lvl 5 hp 20/20 shiny, Eevee lvl 5 hp 20/20\n"), out);
            assertFalse(LOG.stream().anyMatch(l -> l.contains("player Brock")), LOG.toString());
        } finally {
            // Puts back the values the other tests expect: 32 and 8 cards, shiny rate 100, and
            // logging on.
            Config.legendaryCardsRequired = 8;
            Config.nonLegendaryCardsRequired = 32;
            Config.cardsShinyRate = 100;
            Config.cardSpawnLogEnabled = true;
        }
    }

    @Test
    void openingABoxGivesItsCardsTakesItAndLogs() throws Exception {
        start();
        EntityPlayerMP misty = player("Misty");
        Config.boxUseLogEnabled = true;
        try {
            // Gives two boxes of 3 cards each; opening one takes a single box and leaves 1.
            String out = Host.run("/givepokemoncardbox Misty 3 3 2", "as Misty useitem", "as Misty tooltip");
            assertTrue(out.contains("[Misty] useitem SUCCESS\n[Misty] 1x Pokémon Card Box | Holds 3 cards\n"), out);
            assertEquals(3, cards(misty).size());
            // The last box: its slot is emptied, the cards stay.
            out = Host.run("as Misty useitem", "as Misty tooltip");
            assertTrue(out.startsWith("[Misty] useitem SUCCESS\n[Misty] 0x item.air.name\n"), out);
            assertEquals(6, cards(misty).size());
            // The log line records the box's min, max and legendary values and the player's name.
            assertTrue(LOG.contains("Pokemon box [min=3,max=3,legendary=false] has been used by player Misty"), LOG.toString());
        } finally {
            Config.boxUseLogEnabled = false;
        }
    }

    @Test
    void boxCountsAreClampedAndDrawnBetweenMinAndMax() throws Exception {
        start();
        EntityPlayerMP gary = player("Gary");
        // Stored values read back clamped: min at most 64, max at least min; a missing min copies max.
        String[][] boxes = {{"{min_count:100,max_count:5}", "Holds 64 cards", "64"}, {"{min_count:10,max_count:5}", "Holds 10 cards", "10"},
                {"{max_count:3}", "Holds 3 cards", "3"}, {"{}", "Holds 1 cards", "1"}, {"{min_count:0,max_count:0}", "Holds 0 cards", "0"}};
        // Trace of each case: min 100 is cut to 64, and max 5 is raised to 64; min 10 with max 5
        // gives 10; a lone max 3 copies to min; an empty tag gives 1; 0 and 0 give 0.
        for (String[] box : boxes) {
            gary.field_71071_by.field_70462_a.clear();
            String out = Host.run("/give Gary pixelmon_workshops:pokemon_card_box 1 0 " + box[0], "as Gary tooltip", "as Gary useitem");
            assertTrue(out.contains("[Gary] 1x Pokémon Card Box | " + box[1] + "\n[Gary] useitem SUCCESS"), out);
            assertEquals(Integer.parseInt(box[2]), cards(gary).size(), box[0]);
        }
        // A 2..4 box gives 2, 3 or 4 cards, each count turning up.
        seed(7);
        // Indexed by card count, so indexes 2 to 4 mark which counts came up.
        boolean[] seen = new boolean[5];
        // Thirty draws from the seeded random must stay within 2 to 4 and hit each of those counts
        // at least once.
        for (int i = 0; i < 30; i++) {
            gary.field_71071_by.field_70462_a.clear();
            Host.run("/givepokemoncardbox Gary 2 4", "as Gary useitem");
            int n = cards(gary).size();
            assertTrue(n >= 2 && n <= 4, "" + n);
            seen[n] = true;
        }
        assertTrue(seen[2] && seen[3] && seen[4]);
    }

    @Test
    void boxCardsAreLegendaryByTheWeightsOrTheBoxFlag() throws Exception {
        start();
        EntityPlayerMP oak = player("Oak");
        try {
            seed(3);
            // Default weights 1 : 4: about one card in five is a legendary, of several species.
            long legendary = openBoxes(oak, "").stream().filter(EnumSpecies::isLegendary).count();
            assertTrue(legendary > 40 && legendary < 90, "" + legendary);
            Config.cardBoxWeightLegendary = 0;
            assertFalse(openBoxes(oak, "").stream().anyMatch(EnumSpecies::isLegendary));
            // A legendary box gives legendaries whatever the weights.
            assertTrue(openBoxes(oak, " l").stream().allMatch(EnumSpecies::isLegendary));
            Config.cardBoxWeightLegendary = 1;
            // With the non-legendary weight at 0, every card is legendary, and more than five
            // species must appear.
            Config.cardBoxWeightNonLegendary = 0;
            List<EnumSpecies> cards = openBoxes(oak, "");
            assertTrue(cards.stream().allMatch(EnumSpecies::isLegendary));
            assertTrue(cards.stream().distinct().count() > 5);
        } finally {
            Config.cardBoxWeightLegendary = 1;
            Config.cardBoxWeightNonLegendary = 4;
        }
    }

    /** Opens six boxes of 50 cards; the cards they gave. */
    private static List<EnumSpecies> openBoxes(EntityPlayerMP player, String legendary) throws Exception {
        List<EnumSpecies> all = new ArrayList<EnumSpecies>();
        for (int i = 0; i < 6; i++) {
            player.field_71071_by.field_70462_a.clear();
            // Each line gives one box of exactly 50 cards; the suffix " l" makes it a legendary
            // box.
            Host.run("/givepokemoncardbox Oak 50 50 1" + legendary, "as Oak useitem");
            all.addAll(cards(player));
        }
        assertEquals(300, all.size());
        return all;
    }

    @Test
    void cardAndBoxNamesAndTooltipsComeFromTheirNbt() throws Exception {
        start();
        EntityPlayerMP dawn = player("Dawn");
        String out = "";
        // Four cases, each starting with an empty inventory: a card whose pokename is a number
        // string, a card with an unknown name, a card with no NBT, and a legendary box holding 2
        // to 6 cards.
        for (String[] lines : new String[][]{{"/give Dawn pixelmon_workshops:pokemon_card 9 0 {pokename:\"493\"}", "as Dawn tooltip"},
                {"/give Dawn pixelmon_workshops:pokemon_card 1 0 {pokename:\"Nope\"}", "as Dawn tooltip", "as Dawn useitem"},
                {"/give Dawn pixelmon_workshops:pokemon_card", "as Dawn tooltip", "as Dawn useitem"}, {"/givepokemoncardbox Dawn 2 6 1 legendary", "as Dawn tooltip"}}) {
            dawn.field_71071_by.field_70462_a.clear();
            out += Host.run(lines);
        }
        // The number string resolves to Arceus, a legendary, so the 8 needed is shown against the
        // 9 held.
        assertTrue(out.contains("[Dawn] 9x Pokémon Card | Pokémon: Arceus | Cards: 9 / 8"
                + " | Right-click to claim the Pokémon.\n"), out);
        // A card with an unknown name or no name can't be used.
        assertTrue(out.contains("[Dawn] 1x Pokémon Card | This card shows no known Pokémon.\n[Dawn] useitem FAIL\n"), out);
        assertTrue(out.contains("[Dawn] 1x Pokémon Card | An empty card.\n[Dawn] useitem FAIL\n"), out);
        assertTrue(out.contains("[Dawn] 1x Legendary Pokémon Card Box | Holds 2 to 6 cards\n"), out);
    }

    @Test
    void questIconsAreNamedBySpecies() throws Exception {
        start();
        EntityPlayerMP cynthia = player("Cynthia");
        TaskItem icon = (TaskItem) WorkshopItems.pokemonQuestIcon;
        // Turns the lower-case name into the species name, stores shiny as a byte and writes the
        // quest type in lower case.
        ItemStack mewtwo = icon.createStack("mewtwo", true, TaskItem.QuestType.CATCH);
        assertEquals("{pokename:\"Mewtwo\",Shiny:1b,questType:\"catch\"}", mewtwo.func_77978_p().toString());
        String out = Host.run("/give Cynthia pixelmon_workshops:pokemon_quest_icon 1 0 " + mewtwo.func_77978_p(), "as Cynthia tooltip");
        cynthia.field_71071_by.field_70462_a.clear();
        out += Host.run("/give Cynthia pixelmon_workshops:pokemon_quest_icon 1 0 " + icon.createStack("pikachu", false, TaskItem.QuestType.PHOTO).func_77978_p(),
                "as Cynthia tooltip");
        // Shiny icons get the §d prefix and the others §e, each followed by the species'
        // translation key.
        assertTrue(out.contains("[Cynthia] 1x §dpixelmon.mewtwo.name\n"), out);
        assertTrue(out.contains("[Cynthia] 1x §epixelmon.pikachu.name\n"), out);
        // An unknown species gives an empty stack rather than an icon.
        assertTrue(icon.createStack("Nope", false, TaskItem.QuestType.BEAT).func_190926_b());
    }

    @Test
    void thePokehealerHealsThePartyThenCoolsDownFiveMinutes() throws Exception {
        start();
        EntityPlayerMP lance = player("Lance");
        List<String> sent = new CopyOnWriteArrayList<String>();
        // Registers, as id 7 on the client side, a handler that records each DataMessage as its
        // string and two longs, then passes it on to the normal handler.
        WorkshopNetwork.NETWORK.registerMessage((DataMessage message, net.minecraftforge.fml.common.network.simpleimpl.MessageContext ctx) -> {
            ByteBuf buf = Unpooled.buffer();
            message.toBytes(buf);
            sent.add(ByteBufUtils.readUTF8String(buf) + " " + buf.readLong() + " " + buf.readLong());
            return new DataMessage.MessageHandler().onMessage(message, ctx);
        }, DataMessage.class, 7, Side.CLIENT);

        Host.run("/pokegive Lance Dragonite lvl:50", "/give Lance pixelmon_workshops:portable_pokehealer");
        Pokemon dragonite = Pixelmon.storageManager.getParty(lance).get(0);
        dragonite.setHealth(1);
        // Taken before the use, so the cooldown times in the message can be checked against it.
        long before = System.currentTimeMillis();
        String out = Host.run("as Lance useitem", "as Lance party", "as Lance tooltip");
        assertTrue(out.matches("\\[Lance] useitem SUCCESS\n\\[Lance] party: Dragonite lvl 50 hp 110/110\n"
                + "\\[Lance] 1x Portable Pokéhealer \\| Ready again in (300|299) s \\| durability (1.000|0.999)\n"), out);
        assertEquals(1, sent.size());
        String[] message = sent.get(0).split(" ");
        assertEquals("Lance", message[0]);
        // The message carries the cooldown's start, not before the use, and an end not before its
        // start.
        assertTrue(Long.parseLong(message[1]) >= before && Long.parseLong(message[2]) >= Long.parseLong(message[1]), sent.toString());

        // During the cooldown the healer refuses; other players are not held up.
        dragonite.setHealth(1);
        // The healer refuses during the cooldown, so the party stays at 1 hp.
        assertEquals("[Lance] useitem FAIL\n[Lance] party: Dragonite lvl 50 hp 1/110\n", Host.run("as Lance useitem", "as Lance party"));
        // Clair's healer works at once, which shows the cooldown is kept per player.
        assertTrue(Host.run("as Clair party", "/give Clair pixelmon_workshops:portable_pokehealer", "as Clair useitem").endsWith("[Clair] useitem SUCCESS\n"));
    }

    @Test
    void theCooldownRunsOutAfterFiveMinutes() throws Exception {
        start();
        EntityPlayerMP red = player("Red");
        // Creative mode for Red; the tooltip that follows adds the "Heals your party anywhere"
        // line.
        Host.run("/give Red pixelmon_workshops:portable_pokehealer", "/gamemode 1 Red");
        // Trace: a start 240.5 s ago leaves 59.5 s of 300, shown as 59 s, with a durability of
        // 59.5 / 300, which is about 0.198.
        PortablePokehealerItem.CooldownTracker.setCooldown(red, System.currentTimeMillis() - 240_500);
        assertEquals("[Red] 1x Portable Pokéhealer | Ready again in 59 s | Heals your party anywhere."
                + " | durability 0.198\n[Red] useitem FAIL\n", Host.run("as Red tooltip", "as Red useitem"));
        // Once a full 300 s have passed, the countdown and durability lines are gone and the use
        // succeeds.
        PortablePokehealerItem.CooldownTracker.setCooldown(red, System.currentTimeMillis() - 300_000);
        assertEquals("[Red] 1x Portable Pokéhealer | Heals your party anywhere.\n[Red] useitem SUCCESS\n",
                Host.run("as Red tooltip", "as Red useitem"));
    }

    @Test
    void thePortablePcOpensThePlayersPc() throws Exception {
        start();
        player("Bill");
        assertTrue(Host.run("/give Bill pixelmon_workshops:portable_pokepc", "as Bill useitem").endsWith("[Bill] useitem SUCCESS, screen PC\n"));
    }

    @Test
    void theOtherItemsAreInTheCreativeTabWithTheirTooltipsAndNoUse() throws Exception {
        start();
        EntityPlayerMP erika = player("Erika");
        // Each item: its English name and tooltip lines.
        Map<String, String> names = new LinkedHashMap<String, String>();
        names.put("tutor_setuper", "Tutor Setuper | Sneak and right-click a tutor to clear it. | Right-click a tutor to copy its settings."
                + " | Right-click another tutor to paste them.");
        names.put("strange_candy", "Strange Candy | A candy of changing colours. | Nobody knows what it does.");
        names.put("attack_relearner_slot_filler", "Empty Cost Slot");
        // Pairs of a registry suffix and its English display name, read two at a time below.
        String[] colours = {"red", "Red", "green", "Green", "blue", "Blue", "magenta", "Magenta", "yellow", "Yellow", "lightblue", "Light Blue",
                "purple", "Purple", "crimson", "Crimson", "orange", "Orange", "gray", "Gray"};
        for (int i = 0; i < colours.length; i += 2) {
            names.put("legendary_booster_" + colours[i], colours[i + 1] + " Booster Part");
        }
        for (Map.Entry<String, String> name : names.entrySet()) {
            Item item = Item.func_111206_d("pixelmon_workshops:" + name.getKey());
            assertTrue(Launcher.items.getValuesCollection().contains(item), name.getKey());
            assertEquals(WorkshopTabs.TAB, item.func_77640_w(), name.getKey());
            erika.field_71071_by.field_70462_a.clear();
            // Server lines are stripped first. PASS means the item has no use of its own.
            assertEquals("[Erika] 1x " + name.getValue() + "\n[Erika] useitem PASS\n",
                    Host.run("/give Erika pixelmon_workshops:" + name.getKey(), "as Erika tooltip", "as Erika useitem").replaceAll("\\[Server].*\n", ""));
        }
        for (Item item : Arrays.asList(WorkshopItems.pokemonCard, WorkshopItems.pokemonCardBox, WorkshopItems.portablePokehealer, WorkshopItems.portablePokepc)) {
            assertEquals(WorkshopTabs.TAB, item.func_77640_w());
        }
        // Only the quest icon is left out of the creative tab.
        assertEquals(null, WorkshopItems.pokemonQuestIcon.func_77640_w());
    }
}
