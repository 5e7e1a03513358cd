/*
 * Drives the statue, attack relearner, legendary booster and spray dispatcher through Host lines,
 * through clicks at fixed points of the 427x240 screen, and through messages sent straight to the
 * server as if from a client that skips the screen's checks. send queues a message from the acting
 * player's client and delivers it at once, and a line "as <name> screen" makes that player the
 * acting one, which is why boost runs it before each request. The booster tests clear and fill the
 * shared modifiers list directly to set up active, expired and other players' boosts. The helpers
 * count inventory items, build relearners through a creative player and count booster parts.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import com.dravinix.pixelmon_workshops.util.handler.ShopConfig;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.spawning.controlled.ExtendedLegendarySpawnerLoadingHandler;
import com.pixelmonmod.pixelmon.spawning.controlled.SpawnerModifier;

import launcher.Launcher;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.junit.jupiter.api.Test;

/** Statue, attack relearner, legendary booster and spray dispatcher, through the launcher's block lines. */
class StatueBoosterTest {
    /**
     * Its modifiers list is the one boost requests add to, and the booster tests clear and fill it
     * by hand.
     */
    private static final ExtendedLegendarySpawnerLoadingHandler SPAWNER = ExtendedLegendarySpawnerLoadingHandler.INSTANCE;

    // ---- statue

    // The statue screen (a 196x149 panel on the 427x240 screen): toggles, the size's +1, the name field and the save area.
    private static final String SHINY = " click 297 74", ANIMATED = " click 297 139", VISIBLE = " click 197 171", SIZE_PLUS_1 = " click 196 117",
            CLEAR_NAME = " click 130 84 1", SAVE = " click 230 170";

    @Test
    void statueScreenGetsFlagsAndSavesSettingsAndHides() throws Exception {
        // Ann is made an op before she places the statue, and her sneaking use opens nothing.
        Host.run("as Ann screen", "/op Ann", "/give Ann pixelmon_workshops:statue", "as Ann place pixelmon_workshops:statue 0 64 0 north",
                "as Ann use 0 64 0 sneak");
        assertFalse(player("Ann").field_71070_bA instanceof StatueContainer);
        // A plain use opens the statue container.
        assertTrue(Host.run("as Ann use 0 64 0", "as Ann screen").contains("Ann> screen: container.statue.name"));
        WorkshopStatueTileEntity tile = (WorkshopStatueTileEntity) world().func_175625_s(new BlockPos(0, 64, 0));

        // an op has every option: shiny, size 1 + 3 and invisible; the species typed by name (saved as the species' name)
        String chat = Host.run("as Ann" + SHINY, "as Ann" + SIZE_PLUS_1, "as Ann" + SIZE_PLUS_1, "as Ann" + SIZE_PLUS_1, "as Ann" + VISIBLE,
                "as Ann" + CLEAR_NAME, "as Ann type pikachu", "as Ann" + SAVE);
        // An op gets no chat reply at all: no lock notice and no name error.
        assertEquals("", chat);
        // Size 4 is the starting 1 plus three clicks, 0.5 is the offset the screen never touched,
        // and the last flag, visibility, is off.
        assertEquals(new WorkshopStatueTileEntity.StatueSettings("Pikachu", 4f, 0.5f, true, false, false, false), tile.getSettings());
        IBlockState state = world().func_180495_p(new BlockPos(0, 64, 0));
        // Saving invisible sets the state's HIDDEN property, and that state renders invisibly.
        assertTrue(state.func_177229_b(WorkshopBlock.HIDDEN));
        assertEquals(EnumBlockRenderType.INVISIBLE, state.func_177230_c().func_149645_b(state));
        // The state change keeps the same tile entity, so the settings stay with the statue.
        assertEquals(tile, world().func_175625_s(new BlockPos(0, 64, 0)));
        // The lower-case pikachu typed is saved as Pikachu, and visibility as a false flag.
        NBTTagCompound saved = tile.func_189515_b(new NBTTagCompound());
        assertEquals("Pikachu", saved.func_74779_i("pokemonName"));
        assertFalse(saved.func_74767_n("statueIsVisible"));
        // the hidden state survives a save as block metadata
        assertEquals(state, state.func_177230_c().func_176203_a(state.func_177230_c().func_176201_c(state)));

        // by dex number; a name that is neither is answered and leaves the species
        Host.run("as Ann" + CLEAR_NAME, "as Ann type 133", "as Ann" + SAVE);
        // The dex number 133 was resolved to Eevee.
        assertEquals("Eevee", tile.getPokemonName());
        assertEquals("[Ann] Unknown Pokémon: Notamon\n", Host.run("as Ann" + CLEAR_NAME, "as Ann type Notamon", "as Ann" + SAVE));
        assertEquals("Eevee", tile.getPokemonName());

        // an empty name is answered too, and nothing of that click is saved
        assertEquals("[Ann] Unknown Pokémon: \n", Host.run("as Ann" + VISIBLE, "as Ann" + CLEAR_NAME, "as Ann" + SAVE));
        assertEquals("Eevee", tile.getPokemonName());
        assertTrue(world().func_180495_p(new BlockPos(0, 64, 0)).func_177229_b(WorkshopBlock.HIDDEN));

        // The visible toggle from the failed attempt is still set on the screen, so this save
        // makes the statue visible and clears HIDDEN.
        Host.run("as Ann" + CLEAR_NAME, "as Ann type eevee", "as Ann" + SAVE);
        assertFalse(world().func_180495_p(new BlockPos(0, 64, 0)).func_177229_b(WorkshopBlock.HIDDEN));
    }

    @Test
    void statueUpdateKeepsLockedOptionsAndLimits() throws Exception {
        // Bob isn't an op, and his use opens the statue screen.
        Host.run("as Bob screen", "/give Bob pixelmon_workshops:statue", "as Bob place pixelmon_workshops:statue 2 64 0 north", "as Bob use 2 64 0");
        WorkshopStatueTileEntity tile = (WorkshopStatueTileEntity) world().func_175625_s(new BlockPos(2, 64, 0));
        // the screen keeps shiny, animated and visible and the size within 2, answering each
        String locked = "[Bob] This option is locked for you. [Unlock it]\n";
        // Four notices for five option clicks: shiny, animated and visible are each refused, the
        // first SIZE_PLUS_1 raises the size from 1 to 2 and the second, to 3, is refused.
        assertEquals(locked + locked + locked + locked, Host.run("as Bob" + SHINY, "as Bob" + ANIMATED, "as Bob" + VISIBLE, "as Bob" + SIZE_PLUS_1,
                "as Bob" + SIZE_PLUS_1, "as Bob" + CLEAR_NAME, "as Bob type eevee", "as Bob" + SAVE));
        // The save keeps size 2, offset 0.5 and the default flags, with Eevee as the only change.
        assertEquals(new WorkshopStatueTileEntity.StatueSettings("Eevee", 2f, 0.5f, false, false, false, true), tile.getSettings());

        // from a client that skips the screen's checks: locked flags keep the statue's values, size and offset are cut to the limits
        String chat = Host.chat(() -> send(new UpdateStatuePacket("Eevee", 5f, 6f, true, true, true, false)));
        assertEquals("[Bob] This option is locked for you. \n", chat);
        // Size 5 is cut to 2 and offset 6 to 4; the second flag is not locked for Bob and takes
        // the sent true, while the locked ones keep the statue's values.
        assertEquals(new WorkshopStatueTileEntity.StatueSettings("Eevee", 2f, 4f, false, true, false, true), tile.getSettings());
        chat = Host.chat(() -> send(new UpdateStatuePacket("Eevee", -1f, -5f, false, false, false, true)));
        assertEquals("[Bob] This option is locked for you. \n", chat);
        // The lower limits: size -1 becomes 0 and offset -5 becomes -4.
        assertEquals(0f, tile.getPokemonSize());
        assertEquals(-4f, tile.getPokemonOffset());
        // within the limits: applied, no message
        assertEquals("", Host.chat(() -> send(new UpdateStatuePacket("Snorlax", 1.5f, 3.5f, false, false, false, true))));
        assertEquals(new WorkshopStatueTileEntity.StatueSettings("Snorlax", 1.5f, 3.5f, false, false, false, true), tile.getSettings());

        // without the statue screen open the update is dropped
        player("Bob").func_71053_j();
        send(new UpdateStatuePacket("Eevee", 1f, 0f, false, true, false, true));
        assertEquals("Snorlax", tile.getPokemonName());

        // creative mode unlocks nothing
        Host.run("/gamemode creative Bob");
        // In creative Bob still gets the lock notice for shiny.
        assertEquals(locked, Host.run("as Bob use 2 64 0", "as Bob" + SHINY));
        // Survival again, so Bob's later lines run in his usual mode.
        Host.run("/gamemode survival Bob");
    }

    // ---- attack relearner

    @Test
    void relearnTeachesTheMoveForTheCost() throws Exception {
        // This relearner costs two red boosters and three gold ore, and its third slot holds the
        // slot filler.
        relearner(10, "pixelmon_workshops:legendary_booster_red 2", "gold_ore 3", "pixelmon_workshops:attack_relearner_slot_filler");
        // Sam has one booster more than the cost; the two clicks pick the Pokémon and Thunderbolt,
        // the entry drawn in another colour.
        String out = Host.run("as Sam screen", "/pokegive Sam pikachu lvl:40", "/give Sam pixelmon_workshops:legendary_booster_red 3", "/give Sam gold_ore 3",
                "as Sam use 10 64 0", "as Sam screen", "as Sam click 90 52", "as Sam click 160 108", "as Sam gui");
        // survival: the relearner screen is the client's alone; Pikachu's level-up, tutor and transfer moves, Thunderbolt picked
        assertTrue(out.contains("Sam> screen: none"), out);
        assertTrue(out.contains("text 154 63 \"Quick Attack\"\n  fill 152 75 76x12 #88000000\n  text 154 77 \"Surf\"\n  fill 152 89 76x12 #88000000\n"
                + "  text 154 91 \"Thunder P...\"\n  fill 152 103 76x12 #88aa00aa\n  text 154 105 \"Thunderbolt\"\n"), out);
        // The Relearn button shows once a move is picked and the cost can be paid.
        assertTrue(out.contains("text 187 193 \"Relearn\""), out);

        // The Relearn click closes the screen, teaches Thunderbolt and takes the cost: boosters 3
        // to 1, gold ore 3 to 0.
        out = Host.run("as Sam click 200 195", "as Sam gui", "as Sam party");
        assertTrue(out.contains("[Sam's screen] none\n"), out);
        assertTrue(out.contains("[Sam] party: Pikachu lvl 40 hp 20/90 [Thunderbolt]\n"), out);
        assertEquals(1, count("Sam", "pixelmon_workshops:legendary_booster_red"));
        assertEquals(0, count("Sam", "minecraft:gold_ore"));

        // too little to pay: no confirm, so items and moveset stay
        out = Host.run("as Tom screen", "/pokegive Tom eevee lvl:20", "/give Tom pixelmon_workshops:legendary_booster_red 2", "/give Tom gold_ore 2",
                "as Tom use 10 64 0", "as Tom click 90 52", "as Tom click 160 62", "as Tom click 200 195", "as Tom gui", "as Tom party");
        assertFalse(out.contains("\"Relearn\""), out);
        assertTrue(out.contains("[Tom's screen] AttackRelearnerGui\n"), out);
        // Eevee's moveset stays as it was.
        assertTrue(out.contains("[Tom] party: Eevee lvl 20 hp 20/50\n"), out);
        assertEquals(2, count("Tom", "minecraft:gold_ore"));
    }

    /** Requests from a client that skips the screen's checks. */
    @Test
    void relearnNeedsTheWholeCostAValidCostAndANewMoveWithRoom() throws Exception {
        // This relearner costs two boosters, three gold ore and one iron ore.
        StatueTile tile = relearner(12, "pixelmon_workshops:legendary_booster_red 2", "gold_ore 3", "iron_ore");
        // Tim has only two gold ore, one short of the cost.
        Host.run("as Tim screen", "/pokegive Tim pikachu", "/give Tim pixelmon_workshops:legendary_booster_red 2", "/give Tim gold_ore 2", "/give Tim iron_ore 1");
        // The Surf request for party place 0 is dropped: nothing is taught and no gold ore is
        // taken.
        send(new RaidDataMessage(tile, 0, AttackBase.SURF));
        assertNull(party("Tim").get(0).getMoveset().attacks[0]);
        assertEquals(2, count("Tim", "minecraft:gold_ore"));

        // With three gold ore Tim could pay, so the next refusals come from the move itself.
        Host.run("/give Tim gold_ore 1");
        Pokemon pikachu = party("Tim").get(0);
        pikachu.getMoveset().add(new Attack(AttackBase.SURF));
        // A move already known is refused, so Surf does not go into the second place.
        send(new RaidDataMessage(tile, 0, AttackBase.SURF));
        assertNull(pikachu.getMoveset().attacks[1]);
        // Four moves fill the moveset, leaving no room, so Thunderbolt is refused and nothing is
        // paid.
        for (AttackBase move : new AttackBase[] {AttackBase.TACKLE, AttackBase.PSYCHIC, AttackBase.EARTHQUAKE}) {
            pikachu.getMoveset().add(new Attack(move));
        }
        send(new RaidDataMessage(tile, 0, AttackBase.THUNDERBOLT));
        assertEquals(3, count("Tim", "minecraft:gold_ore"));
        // an empty party slot
        send(new RaidDataMessage(tile, 1, AttackBase.THUNDERBOLT));
        assertEquals(3, count("Tim", "minecraft:gold_ore"));

        // two cost slots holding the same item make the relearner invalid
        StatueTile twice = relearner(14, "gold_ore 1", "gold_ore 2", "iron_ore");
        // Eevee joins Tim's party at place 1 before the request aimed at it.
        Host.run("/pokegive Tim eevee", "as Tim screen");
        send(new RaidDataMessage(twice, 1, AttackBase.TACKLE));
        assertNull(party("Tim").get(1).getMoveset().attacks[0]);
        assertEquals(3, count("Tim", "minecraft:gold_ore"));
    }

    @Test
    void creativeRelearnerTakesNameSpeciesAndCost() throws Exception {
        // Cid, in creative, uses the relearner holding a name tag whose name carries an & colour
        // code.
        Host.run("as Cid screen", "/gamemode 1 Cid", "as Cid place pixelmon_workshops:attack_relearner 16 64 0 north",
                "/give Cid name_tag 1 0 {display:{Name:\"&6Move Tutor\"}}", "as Cid use 16 64 0");
        StatueTile tile = (StatueTile) world().func_175625_s(new BlockPos(16, 64, 0));
        // The & in the tag's name is stored as §.
        assertEquals("§6Move Tutor", tile.getNameTag());
        // A Pokémon card whose pokename is Pikachu sets the relearner's species.
        Host.run("as Dee screen", "/gamemode 1 Dee", "/give Dee pixelmon_workshops:pokemon_card 1 0 {pokename:\"Pikachu\"}", "as Dee use 16 64 0");
        assertEquals(EnumSpecies.Pikachu, tile.getSpecies());
        // an unnamed tag clears the name
        Host.run("as Eli screen", "/gamemode 1 Eli", "/give Eli name_tag", "as Eli use 16 64 0");
        assertNull(tile.getNameTag());
        assertFalse(player("Eli").field_71070_bA instanceof BoosterInputContainer);

        // Fay, in creative without a tag or card, opens the editor and fills its three cost slots.
        String out = Host.run("as Fay screen", "/gamemode 1 Fay", "as Fay use 16 64 0", "as Fay put 0 pixelmon_workshops:legendary_booster_red 2",
                "as Fay put 1 gold_ore 3", "as Fay put 2 iron_ore", "as Fay screen");
        assertTrue(out.contains("Fay> screen: container.attack_relearner.name\nFay> slot 0: pixelmon_workshops:legendary_booster_red x2\n"
                + "Fay> slot 1: minecraft:gold_ore x3\nFay> slot 2: minecraft:iron_ore x1\n"), out);
        // A fresh tile reads what the first one saved, so species and cost survive a save and
        // load.
        StatueTile reloaded = new StatueTile();
        reloaded.func_145839_a(tile.func_189515_b(new NBTTagCompound()));
        assertEquals(EnumSpecies.Pikachu, reloaded.getSpecies());
        // Only slots 1 and 2 are passed, since blocks needs block items and the booster in slot 0
        // is a plain item.
        assertEquals(Arrays.asList(Blocks.field_150352_o, Blocks.field_150366_p), blocks(reloaded.getItems().subList(1, 3)));
        assertEquals(3, reloaded.getItems().get(1).func_190916_E());
        // Three different items make the cost valid.
        assertTrue(reloaded.hasUniqueItems());
    }

    // ---- legendary booster

    @Test
    void boosterBuildsOpensBoostsAndBreaksWhole() throws Exception {
        // Emptied so the size check below counts only this test's boost.
        SPAWNER.modifiers.clear();
        // Creative placement builds the structure with the origin at offset 0.
        String out = Host.run("as Gil screen", "/gamemode 1 Gil", "as Gil place pixelmon_workshops:legendary_booster 20 64 20 north");
        assertTrue(out.contains("Gil> placed pixelmon_workshops:legendary_booster[multiblock_offset=0] at 20 64 20"), out);
        // The structure fills the 3x3 at y 64 around the origin, 9 parts.
        assertEquals(9, boosterParts(20, 20));
        // Only the origin holds the tile entity; the corner part at 21 64 21 holds none.
        assertTrue(world().func_175625_s(new BlockPos(20, 64, 20)) instanceof BoosterTile);
        assertNull(world().func_175625_s(new BlockPos(21, 64, 21)));

        // a click on a part awards (sends the limits and costs), a second one within 2 s does not
        XpFarmRewards.REWARDS.clear();
        // Set to -1 so that reading 5 afterwards proves the click sent the limits.
        BoosterData.periodBoostLimit = -1;
        assertTrue(Host.run("as Hal use 21 64 21", "as Hal screen").contains("Hal> screen: none"));
        assertEquals(5, BoosterData.periodBoostLimit);
        // The list at index 0 now holds the two block items the click sent.
        assertEquals(Arrays.asList(Blocks.field_180401_cv, Blocks.field_150357_h), blocks(XpFarmRewards.getRewards(0)));
        XpFarmRewards.REWARDS.clear();
        // The second click, at the origin within 2 s, opens the booster screen but sends nothing.
        assertTrue(Host.run("as Hal use 20 64 20", "as Hal screen").contains("Hal> screen: BoosterPlayerContainer"));
        assertTrue(XpFarmRewards.REWARDS.isEmpty());

        // Rayquaza on the screen's generation 3 page
        long before = System.currentTimeMillis();
        // The first click turns to generation 3's page (80 + 28 x 3 = 164); the second lands
        // inside the first place, whose 24x24 sprite starts at 101 81, and the test expects
        // Rayquaza there.
        Host.run("/give Hal barrier", "/give Hal bedrock", "/give Hal gold_ore", "as Hal click 164 72", "as Hal click 106 86");
        assertEquals(1, SPAWNER.modifiers.size());
        SpawnerModifier boost = SPAWNER.modifiers.get(0);
        assertEquals(EnumSpecies.Rayquaza, boost.pokemon);
        assertEquals(player("Hal").func_110124_au(), boost.thrower);
        // The boost lasts Config.retentionMillis from the moment it was made, which lies between
        // the two clock readings.
        assertTrue(boost.activeUntil >= before + Config.retentionMillis && boost.activeUntil <= System.currentTimeMillis() + Config.retentionMillis);
        // For a species with no boosts the cost took the barrier and bedrock and left the gold
        // ore.
        assertEquals(0, count("Hal", "minecraft:barrier") + count("Hal", "minecraft:bedrock"));
        assertEquals(1, count("Hal", "minecraft:gold_ore"));
        assertEquals(1, (int) BoosterData.ownBoosts.get(EnumSpecies.Rayquaza));
        // The boost counts once for the species and once in the period.
        assertEquals(1, BoosterData.periodBoostCount);

        // Gil, now in survival, breaks a side part at offset 3; the whole structure goes and
        // nothing is picked up.
        out = Host.run("/gamemode 0 Gil", "as Gil break 19 64 21");
        assertTrue(out.contains("Gil> broke pixelmon_workshops:legendary_booster[multiblock_offset=3] at 19 64 21\n"), out);
        assertFalse(out.contains("picked up"), out);
        assertEquals(0, boosterParts(20, 20));
    }

    @Test
    void boosterScreenDrawsTheLegendariesOfEveryGeneration() throws Exception {
        Host.run("as Ora screen", "/gamemode 1 Ora", "as Ora place pixelmon_workshops:legendary_booster 50 64 50 north", "as Pat use 50 64 50");
        // The dex number of the first sprite drawn on each generation's page, in generation order.
        int[] firstDex = {151, 243, 384, 485, 494, 716, 801, 888};
        for (int generation = 1; generation <= 8; generation++) {
            // Generation g's tab sits at x 80 + 28g, so 108 for generation 1 and 304 for
            // generation 8.
            String out = Host.run("as Pat click " + (80 + 28 * generation) + " 72", "as Pat gui");
            assertTrue(out.contains("rect 101 81 24x24 pixelmon:textures/sprites/pokemon/" + firstDex[generation - 1] + ".png"), out);
        }
        // a resize builds the screen anew: generation 1's first species is in the first place again
        Minecraft mc = Minecraft.func_71410_x();
        // Setting the screen up again at the same 427x240 size rebuilds it and drops the page
        // choice.
        mc.field_71462_r.func_146280_a(mc, 427, 240);
        String out = Host.run("as Pat gui");
        assertTrue(out.contains("rect 101 81 24x24 pixelmon:textures/sprites/pokemon/151.png"), out);
    }

    @Test
    void boosterPlacementIsCreativeOnlyNeedsRoomAndDropsNothing() throws Exception {
        // In survival the booster can't be placed and stays in Ivy's inventory.
        String out = Host.run("as Ivy screen", "/give Ivy pixelmon_workshops:legendary_booster", "as Ivy place pixelmon_workshops:legendary_booster 30 64 30 north");
        assertTrue(out.contains("Ivy> can't place"), out);
        assertEquals(0, boosterParts(30, 30));
        assertEquals(1, count("Ivy", "pixelmon_workshops:legendary_booster"));

        // A statue at 31 64 29 lies inside the 3x3 around 30 64 30, so that placement is refused;
        // at y 255 nothing is in the way.
        out = Host.run("/gamemode 1 Ivy", "as Ivy place pixelmon_workshops:statue 31 64 29 north",
                "as Ivy place pixelmon_workshops:legendary_booster 30 64 30 north", "as Ivy place pixelmon_workshops:legendary_booster 30 255 30 north");
        assertTrue(out.contains("Ivy> can't place pixelmon_workshops:legendary_booster at 30 64 30"), out);
        assertEquals(0, boosterParts(30, 30));
        assertTrue(world().func_180495_p(new BlockPos(31, 64, 29)).func_177230_c() instanceof StatueBlock);
        assertTrue(out.contains("Ivy> placed pixelmon_workshops:legendary_booster[multiblock_offset=0] at 30 255 30"), out);

        // a survival player breaking the origin gets nothing either
        int entities = world().field_72996_f.size();
        out = Host.run("/gamemode 0 Ivy", "as Ivy break 30 255 30");
        assertFalse(out.contains("picked up"), out);
        assertEquals(entities, world().field_72996_f.size());
    }

    /** Requests from a client that skips the screen's checks. */
    @Test
    void boostRequestChecksPeriodAndSpeciesLimitsAndTakesTheLevelsCost() throws Exception {
        SPAWNER.modifiers.clear();
        // One clock reading serves every modifier, set a minute ahead for active boosts or a
        // millisecond back for expired ones.
        long now = System.currentTimeMillis();
        // Jo's five active boosts use up the period
        Host.run("as Jo screen", "/give Jo barrier", "/give Jo bedrock");
        // Five active boosts by Jo reach the period limit of 5.
        for (int i = 0; i < 5; i++) {
            SPAWNER.modifiers.add(new SpawnerModifier(EnumSpecies.Magearna, now + 60000, player("Jo").func_110124_au()));
        }
        // Refused, so the list stays at 5 and the barrier is kept.
        boost("Jo", EnumSpecies.Zacian);
        assertEquals(5, SPAWNER.modifiers.size());
        assertEquals(1, count("Jo", "minecraft:barrier"));
        // Kay's five have expired, so they no longer count; without the cost nothing happens
        Host.run("as Kay screen", "/give Kay barrier");
        // Kay's five boosts have expired and don't count toward the period.
        for (int i = 0; i < 5; i++) {
            SPAWNER.modifiers.add(new SpawnerModifier(EnumSpecies.Magearna, now - 1, player("Kay").func_110124_au()));
        }
        // Kay lacks the bedrock, so nothing is added.
        boost("Kay", EnumSpecies.Zacian);
        assertEquals(10, SPAWNER.modifiers.size());
        Host.run("/give Kay bedrock");
        Thread.sleep(250); // a player's requests under 200 ms apart are dropped
        // With both items Kay's boost goes through and takes the barrier: 10 + 1 = 11 modifiers.
        boost("Kay", EnumSpecies.Zacian);
        assertEquals(11, SPAWNER.modifiers.size());
        assertEquals(0, count("Kay", "minecraft:barrier"));
        // the species' total: ten active boosts
        for (int i = 0; i < 9; i++) {
            SPAWNER.modifiers.add(new SpawnerModifier(EnumSpecies.Zacian, now + 60000, UUID.randomUUID()));
        }
        Host.run("as Lee screen", "/give Lee barrier", "/give Lee bedrock");
        // Lee is refused though Lee has no boosts of his own: 20 modifiers, barrier kept.
        boost("Lee", EnumSpecies.Zacian);
        assertEquals(20, SPAWNER.modifiers.size());
        assertEquals(1, count("Lee", "minecraft:barrier"));

        // the cost is the table's entry for the species' total: from 3 boosts on, 2 gold ore
        ShopConfig.getInstance().itemsByLevel.put(3, new ArrayList<>(Arrays.asList(new ItemStack(Blocks.field_150352_o, 2))));
        try {
            for (int i = 0; i < 3; i++) {
                // Three active Rayquaza boosts put the species at the table's level 3.
                SPAWNER.modifiers.add(new SpawnerModifier(EnumSpecies.Rayquaza, now + 60000, UUID.randomUUID()));
            }
            Host.run("as Max screen", "/give Max barrier", "/give Max bedrock", "/give Max gold_ore 2");
            // Max pays the two gold ore and keeps the barrier: 20 + 3 + 1 = 24.
            boost("Max", EnumSpecies.Rayquaza);
            assertEquals(24, SPAWNER.modifiers.size());
            assertEquals(0, count("Max", "minecraft:gold_ore"));
            assertEquals(1, count("Max", "minecraft:barrier"));
        } finally {
            ShopConfig.getInstance().itemsByLevel.remove(3);
        }

        // a creative player boosts free
        Host.run("as Lou screen", "/gamemode 1 Lou");
        // Lou holds none of the cost items and still boosts: 25 modifiers.
        boost("Lou", EnumSpecies.Magearna);
        assertEquals(25, SPAWNER.modifiers.size());
    }

    // ---- spray dispatcher

    @Test
    void sprayDispatcherPlacesWithItsTileAndShape() throws Exception {
        // Ned places facing east, and his use opens no screen.
        String out = Host.run("as Ned screen", "/give Ned pixelmon_workshops:spray_dispatcher", "as Ned place pixelmon_workshops:spray_dispatcher 40 64 0 east",
                "as Ned use 40 64 0", "as Ned screen");
        assertTrue(out.contains("Ned> placed pixelmon_workshops:spray_dispatcher at 40 64 0\n"), out);
        assertTrue(out.contains("Ned> screen: none"), out);
        assertTrue(world().func_175625_s(new BlockPos(40, 64, 0)) instanceof ShopAreaTileEntity);
        IBlockState state = world().func_180495_p(new BlockPos(40, 64, 0));
        // The shape's value checked here is 0.8125, that is 13/16, rather than a full 1.
        assertEquals(0.8125, state.func_177230_c().func_185496_a(state, world(), new BlockPos(40, 64, 0)).field_72337_e);
    }

    // ---- helpers

    private static World world() {
        // Unlike the melter tests' helper this calls no Host.start; every test here runs a Host
        // line before its first call to it.
        return Launcher.server.func_71218_a(0);
    }

    /**
     * Looks the player up by name on the launcher's server.
     */
    private static EntityPlayerMP player(String name) {
        return Launcher.server.func_184103_al().func_152612_a(name);
    }

    /**
     * That player's party from Pixelmon's storage.
     */
    private static com.pixelmonmod.pixelmon.storage.PlayerPartyStorage party(String name) {
        return Pixelmon.storageManager.getParty(player(name));
    }

    /** The booster request for that species, from that player's client. */
    private static void boost(String name, EnumSpecies species) throws Exception {
        // Makes the named player the acting one, so send delivers the request from that player's
        // client.
        Host.run("as " + name + " screen");
        send(new LegendarySpawnMessage(species));
    }

    /** A message from the acting player's client, delivered as the launcher does after a line. */
    private static void send(IMessage message) {
        // The message is queued and then delivered at once, as the launcher does after a line, so
        // its effect is visible to the next assert.
        WorkshopNetwork.NETWORK.sendToServer(message);
        SimpleNetworkWrapper.deliverPending();
    }

    private static int count(String name, String item) {
        // Sums stack sizes over the player's inventory stacks whose full registry name matches, so
        // item needs its namespace, such as minecraft:gold_ore, even where /give used gold_ore.
        int count = 0;
        for (ItemStack stack : player(name).field_71071_by.field_70462_a) {
            if (!stack.func_190926_b() && stack.func_77973_b().getRegistryName().toString().equals(item)) count += stack.func_190916_E();
        }
        return count;
    }

    /** A relearner at x 64 0 whose cost a creative player put into the editor's three slots. */
    private static StatueTile relearner(int x, String... cost) throws Exception {
        // Setter, in creative, places and opens the relearner, then puts cost string i into slot
        // i.
        List<String> lines = new ArrayList<>();
        lines.add("/gamemode 1 Setter");
        lines.add("as Setter place pixelmon_workshops:attack_relearner " + x + " 64 0 north");
        lines.add("as Setter use " + x + " 64 0");
        for (int i = 0; i < cost.length; i++) {
            lines.add("as Setter put " + i + " " + cost[i]);
        }
        // The screen line for Setter runs on its own before the rest.
        Host.run("as Setter screen");
        Host.run(lines.toArray(new String[0]));
        return (StatueTile) world().func_175625_s(new BlockPos(x, 64, 0));
    }

    /**
     * Each stack's item is cast to ItemBlock, so a plain item fails with ClassCastException.
     */
    private static List<Block> blocks(List<ItemStack> stacks) {
        List<Block> blocks = new ArrayList<>();
        for (ItemStack stack : stacks) {
            blocks.add(((ItemBlock) stack.func_77973_b()).func_179223_d());
        }
        return blocks;
    }

    private static int boosterParts(int x, int z) {
        // Counts booster blocks in the 3x3 at y 64 around x, z: 9 for a whole booster and 0 once
        // it is broken or never placed; a booster placed higher up is not seen.
        int parts = 0;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                IBlockState state = world().func_180495_p(new BlockPos(x + dx, 64, z + dz));
                if (state.func_177230_c() instanceof LegendaryBoosterBlock) parts++;
            }
        }
        return parts;
    }
}
