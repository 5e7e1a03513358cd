/*
 * Drives the mod's melter, apricorn and berry greenhouses and XP farm through the launcher's text
 * lines, where Host.run feeds commands such as "as <player> place", "put", "shift", "tick" and
 * "screen" and returns what they print. Each test then checks that text, the tile entities' fields
 * and the world. The helpers world and tile read the launcher's server after Host.start, so a
 * tile's fields can be compared with what a screen line showed. Tests that change static Config
 * values put the defaults back in finally blocks, because static fields keep their values for the
 * rest of the run. The closing tests check the registries' rules and run scripts.txt files through
 * separate launcher processes in a temporary directory.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.config.PixelmonConfig;
import com.pixelmonmod.pixelmon.config.PixelmonItems;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import launcher.Launcher;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The machines (issue 5) through the launcher's block, container and world lines, then the rules they rest on. */
class MachinesTest {
    /**
     * Calls Host.start on every lookup, so a helper may be the first call a test makes; the
     * returned world is the one the entity counts and tile lookups below read.
     */
    private static World world() throws Exception {
        Host.start();
        return Launcher.server.func_71218_a(0);
    }

    /**
     * Returns whatever the world holds at the position, cast unchecked to the type the caller
     * expects; a wrong type only fails with ClassCastException where the caller uses it, and a
     * call with no assignment to fix the type needs an explicit type argument.
     */
    private static <T> T tile(int x, int y, int z) throws Exception {
        @SuppressWarnings("unchecked")
        T tile = (T) world().func_175625_s(new BlockPos(x, y, z));
        return tile;
    }

    /**
     * Counts the EntityPixelmon entries of the world's entity list, so one spawn shows as a rise
     * of exactly one between two calls.
     */
    private static long pixelmonAround(World world) {
        return world.field_72996_f.stream().filter(e -> e instanceof EntityPixelmon).count();
    }

    @Test
    void melterMeltsOresIntoMeltingsAndTheMeltingsClickSpawnsThePokemon() throws Exception {
        // The melter's slot 0 takes the coal as fuel and slot 1 takes the three iron ores; the
        // screen line later reports slot 1 and the melter's data values.
        Host.run("as Mel place pixelmon_workshops:melter 0 64 0 north", "/give Mel minecraft:coal 1", "/give Mel minecraft:iron_ore 3",
                "as Mel use 0 64 0", "as Mel put 0 minecraft:coal", "as Mel put 1 minecraft:iron_ore 3");
        // 480 ticks on the one coal are enough for all three ores to melt.
        String out = Host.run("tick 480", "as Mel screen");
        // three meltings of Meltan (value 3), 2.1 XP stored (value 2), the ore used up
        assertTrue(out.contains("Mel> screen: container.melter.name") && out.contains("slot 1: empty") && out.contains("2=210, 3=3}"), out);
        // Iron ore's melting recipe names Meltan, so the melter now reports Meltan as the Pokémon
        // its meltings make.
        MelterTileEntity melter = tile(0, 64, 0);
        assertEquals("Meltan", melter.getCurrentPokemonName());
        // Unsynced, the melter reads Config.meltanSpawnChance instead of Pixelmon's chance, and a
        // chance of 1 means 1 in 1, so the click's first try spawns.
        Config.meltanChanceSyncWithPixelmon = false;
        Config.meltanSpawnChance = 1;
        // The finally restores sync and 3072 whatever the asserts do, since the next test compares
        // Meltan's chance with Pixelmon's while synced.
        try {
            // Counted before the click so the assert can require exactly one new Pokémon entity.
            long before = pixelmonAround(world());
            out = Host.run("as Mel button 0", "as Mel screen");
            // one spawn an operation: the first try spawns and stops, two meltings stay; the XP went to the player
            assertTrue(out.contains("[Mel] The melter summoned Meltan at ") && out.contains("2=10, 3=2}"), out);
            assertEquals(before + 1, pixelmonAround(world()));
            // Of the 210 hundredths stored, 200 went to the player as 2 whole points and 10 stayed
            // in value 2, which is why the player's field holds 2.
            assertEquals(2, Launcher.server.func_184103_al().func_152612_a("Mel").field_71067_cb);
        } finally {
            Config.meltanChanceSyncWithPixelmon = true;
            Config.meltanSpawnChance = 3072;
        }
    }

    @Test
    void melterRulesCapSameKindAndSpawnChances() throws Exception {
        // Cap's melter gets one coal and three gold ores; the diamond ore is held back for the
        // second half.
        Host.run("as Cap place pixelmon_workshops:melter 0 64 4 north", "/give Cap minecraft:coal 1", "/give Cap minecraft:gold_ore 3",
                "/give Cap minecraft:diamond_ore 1", "as Cap use 0 64 4", "as Cap put 0 minecraft:coal", "as Cap put 1 minecraft:gold_ore 3");
        MelterTileEntity melter = tile(0, 64, 4);
        // With a cap of 2 meltings the third gold ore stays unmelted through 500 ticks, more than
        // the 480 that melted three iron ores above.
        Config.maxMeltingsContained = 2;
        try {
            Host.run("tick 500");
            assertEquals(2, melter.getMeltCount()); // the cap stops melting with one ore left
            // The leftover gold ore is taken out of slot 1 before the diamond ore goes in, so
            // anything that melts now could only come from the diamond ore.
            Host.run("as Cap take 1", "as Cap put 1 minecraft:diamond_ore", "tick 200");
            assertEquals(2, melter.getMeltCount()); // Magearna's ore does not melt into Meltan's meltings
        } finally {
            // Restored to 256, the value the config file is written with.
            Config.maxMeltingsContained = 256;
        }
        // 1 in N by kind; Meltan follows Pixelmon's chance while synced; 0 denies: nothing spawns and the meltings stay
        assertEquals(PixelmonConfig.meltanSpawnChance, MelterTileEntity.spawnChance(EnumSpecies.Meltan));
        assertEquals(Config.legendarySpawnChance, MelterTileEntity.spawnChance(EnumSpecies.Magearna));
        assertEquals(Config.nonLegendarySpawnChance, MelterTileEntity.spawnChance(EnumSpecies.Pikachu));
        Config.meltanChanceSyncWithPixelmon = false;
        // A chance of 0 never spawns, so the click below leaves both meltings in the melter.
        Config.meltanSpawnChance = 0;
        try {
            long before = pixelmonAround(world());
            Host.run("as Cap button 0");
            assertEquals(2, melter.getMeltCount());
            // With chance 1 and limitSpawnPerOperation off, one click tries once per melting, so
            // both spawn: the count falls from 2 to 0 and two Pokémon appear.
            Config.meltanSpawnChance = 1;
            Config.limitSpawnPerOperation = false;
            Host.run("as Cap button 0");
            assertEquals(0, melter.getMeltCount()); // without the limit every try is made
            // Once no meltings are left the melter names no Pokémon, so the name is the empty
            // string.
            assertEquals("", melter.getCurrentPokemonName());
            assertEquals(before + 2, pixelmonAround(world()));
        } finally {
            // The three defaults go back so later tests see Pixelmon's Meltan chance and one spawn
            // per operation.
            Config.meltanChanceSyncWithPixelmon = true;
            Config.meltanSpawnChance = 3072;
            Config.limitSpawnPerOperation = true;
        }
    }

    @Test
    void greenhousesGrowWhatIsPlantedAndMoveItToTheResultSlotForAutoFuel() throws Exception {
        // Short delays let 25 ticks cover two growth steps of 10 and a transfer every 5; the
        // finally puts back 32, 400 and 40.
        Config.greenhouseGrowthAmount = 2;
        Config.greenhouseGrowthDelay = 10;
        Config.greenhouseTransferDelay = 5;
        try {
            for (String block : new String[]{"apricorn_greenhouse", "berry_greenhouse"}) {
                // The apricorn greenhouse goes to x 4 and the berry greenhouse to x 8, picked by
                // the name's first letter, so each loop pass has its own block.
                int x = block.startsWith("a") ? 4 : 8;
                // Slot 1 is a planted slot taking the berry and slot 7 a fuel slot taking the
                // ingot, whose auto-fuel worth is 12.
                Host.run("as Gree place pixelmon_workshops:" + block + " " + x + " 64 0 north", "/give Gree pixelmon:cornn_berry 1",
                        "/give Gree pixelmon:aluminium_ingot 1", "as Gree use " + x + " 64 0", "as Gree put 1 pixelmon:cornn_berry",
                        "as Gree put 7 pixelmon:aluminium_ingot");
                // two working ticks of 10 grow the berry to 2; the next transfer moves one to slot 0 for one of the ingot's 12 auto-fuel
                String out = Host.run("tick 25", "as Gree screen");
                // Value 0 falls from 12 to 11 for the one transfer, slot 0 holds the moved berry,
                // slot 1 keeps the other, and the ingot is gone from slot 7.
                assertTrue(out.contains("slot 0: pixelmon:cornn_berry x1") && out.contains("slot 1: pixelmon:cornn_berry x1")
                        && out.contains("slot 7: empty") && out.contains("0=11") && out.contains("2=22}"), block + ": " + out);
            }
        } finally {
            Config.greenhouseGrowthAmount = 32;
            Config.greenhouseGrowthDelay = 400;
            Config.greenhouseTransferDelay = 40;
        }
    }

    @Test
    void containersShiftClickByTheirRules() throws Exception {
        // Each /give lands in the next hotbar slot, so the ore sits in 30, the coal in 31 and the
        // bedrock in 32.
        Host.run("as Shift place pixelmon_workshops:melter 12 64 0 north", "/give Shift minecraft:iron_ore 1", "/give Shift minecraft:coal 1",
                "/give Shift minecraft:bedrock 1", "as Shift use 12 64 0");
        // player slots start at 3 (main inventory 3..29, hotbar 30..38): /give filled the hotbar
        String out = Host.run("as Shift shift 30", "as Shift shift 31", "as Shift shift 32", "as Shift screen");
        // ore to the input slot first, fuel (burns) to the fuel slot once the input is taken, bedrock nowhere
        assertTrue(out.contains("slot 0: minecraft:coal x1") && out.contains("slot 1: minecraft:iron_ore x1") && out.contains("slot 32: minecraft:bedrock x1"), out);
        // 38 is the highest player slot: 3 machine slots plus 36 player slots, minus one.
        out = Host.run("as Shift shift 1", "as Shift screen");
        assertTrue(out.contains("slot 1: empty") && out.contains("slot 38: minecraft:iron_ore x1"), out); // machine slots fill the player's from the end
        // The greenhouse has 13 slots, 0 to 12, so its player slots start at 13 and the given
        // ingots land in 40, the first hotbar slot (13 + 27).
        Host.run("as Shift place pixelmon_workshops:berry_greenhouse 12 64 4 north", "/give Shift pixelmon:aluminium_ingot 2", "as Shift use 12 64 4");
        out = Host.run("as Shift shift 40", "as Shift put 0 pixelmon:aluminium_ingot", "as Shift screen");
        // a player stack goes to the planted slots 1-6 (player slots start at 13); the result slot takes nothing by hand
        assertTrue(out.contains("slot 1: pixelmon:aluminium_ingot x2") && out.contains("slot 0: empty"), out);
        for (String block : new String[]{"apricorn_greenhouse", "berry_greenhouse"}) {
            String at = (block.startsWith("a") ? 28 : 32) + " 64 12";
            // Each greenhouse type gets its own block at x 28 or 32, z 12, and Fuel is in creative
            // mode for the put lines that follow.
            Host.run("as Fuel place pixelmon_workshops:" + block + " " + at + " north", "/gamemode creative Fuel", "as Fuel use " + at);
            for (int slot = 1; slot < 7; slot++) {
                // Six stacks of 64 iron ore fill planted slots 1 to 6, leaving the shift-click no
                // planted slot to take the coal.
                Host.run("as Fuel put " + slot + " minecraft:iron_ore 64");
            }
            // with the planted slots full, a fuel goes to the fuel slots 7-12
            out = Host.run("/give Fuel minecraft:coal 3", "as Fuel shift 40", "as Fuel screen");
            // The three coals now sit in slot 7, and player slot 40 is no longer listed by the
            // screen.
            assertTrue(out.contains("slot 7: minecraft:coal x3") && !out.contains("slot 40:"), block + ": " + out);
        }
    }

    @Test
    void xpFarmTakesPartyPokemonByFaceLevelsThemFromTheBatteryAndOnlyTheWrenchRemovesIt() throws Exception {
        // Mewtwo at level 30 becomes the battery; Pikachu and Eevee come at the level /pokegive
        // gives without lvl, and the checks below see them one level higher at 6.
        Host.run("as Trainer place pixelmon_workshops:pokemon_xp_farm 0 64 8 north", "/pokegive Trainer Pikachu", "/pokegive Trainer Eevee",
                "/pokegive Trainer Mewtwo lvl:30");
        // The party is looked up by the offline UUID of the name, which is also the owner the farm
        // stores.
        Pokemon battery = Pixelmon.storageManager.getParty(farmOwnerOf("Trainer")).get(2);
        // Mewtwo enters the farm at full health.
        battery.setHealth(battery.getMaxHealth());
        XpFarmTileEntity farm = tile(0, 64, 8);
        // facing south (away from the player): the east face is its west side (slot 1), west its east (slot 2), south its north (battery)
        Host.run("as Trainer select party 0", "as Trainer use 0 64 8 east", "as Trainer select party 1", "as Trainer use 0 64 8 west",
                "as Trainer select party 2", "as Trainer use 0 64 8 south", "/give Trainer pixelmon:cornn_berry 1", "as Trainer use 0 64 8");
        // The battery slot keeps the species that went in, and the last use, after the berry was
        // given, counts one berry.
        assertEquals(EnumSpecies.Mewtwo, farm.batterySlot.species);
        assertEquals(1, farm.berries);
        Host.run("tick 1000");
        // Both trainees reach 6, one level above the level they came at.
        assertEquals(6, farm.slot1.level);
        assertEquals(6, farm.slot2.level);
        assertEquals(0, farm.berries); // the level eats the berry
        // The farm saved the placing player's offline UUID as its owner.
        assertEquals(farmOwnerOf("Trainer"), farmOwner(farm));
        // The hit and the plain break are refused, and the sneaking use after the wrench is given
        // is refused too while Pokémon sit in the farm.
        String out = Host.run("as Trainer hit 0 64 8", "as Trainer break 0 64 8", "/give Trainer pixelmon_workshops:pixel_wrench",
                "as Trainer select 0", "as Trainer use 0 64 8 sneak");
        assertTrue(out.contains("[Trainer] Only a Pixel Wrench can take this apart.\n") && out.contains("Trainer> can't break"), out);
        // Identity comparison: the world still holds the very same farm object, so nothing was
        // removed.
        assertTrue(farm == tile(0, 64, 8)); // the wrench refuses while Pokémon are in
        // Using each face again hands that slot's Pokémon back to the party; with all three out,
        // the sneaking use picks the farm up.
        out = Host.run("as Trainer use 0 64 8 east", "as Trainer use 0 64 8 west", "as Trainer use 0 64 8 south", "as Trainer use 0 64 8 sneak");
        assertEquals(6, Pixelmon.storageManager.getParty(farmOwnerOf("Trainer")).get(0).getLevel()); // back with the levels gained
        assertTrue(out.contains("Trainer> picked up pixelmon_workshops:pokemon_xp_farm x1"), out);
        // The pick-up leaves the farm's position without the farm's block.
        assertEquals(Blocks.field_150350_a, world().func_180495_p(new BlockPos(0, 64, 8)).func_177230_c());
    }

    @Test
    void xpFarmRefusesAPokemonTrainingInAnotherFarmOfTheOwner() throws Exception {
        // Both farms belong to Red, and Pikachu goes into the first one's east face.
        Host.run("as Red place pixelmon_workshops:pokemon_xp_farm 20 64 8 north", "as Red place pixelmon_workshops:pokemon_xp_farm 24 64 8 north",
                "/pokegive Red Pikachu", "as Red select party 0", "as Red use 20 64 8 east");
        String out = Host.run("as Red use 24 64 8 east");
        assertTrue(out.contains("[Red] That Pokémon is already training in an XP farm."), out);
        Host.run("as Red use 20 64 8 east", "as Red use 24 64 8 east"); // taken back from the first, the second takes it
        // The explicit type argument is needed because with no assignment the call would infer
        // Object and the slot1 access would not compile.
        assertFalse(MachinesTest.<XpFarmTileEntity>tile(24, 64, 8).slot1.isEmpty());
    }

    /**
     * Builds the name-based UUID from "OfflinePlayer:" plus the name, the scheme Minecraft uses
     * for players without an account check, so a test can know a launcher player's UUID before any
     * lookup.
     */
    private static UUID farmOwnerOf(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads the owner back from the data the farm saves into a fresh tag under the key owner.
     */
    private static UUID farmOwner(XpFarmTileEntity farm) {
        return farm.func_189515_b(new net.minecraft.nbt.NBTTagCompound()).func_186857_a("owner");
    }

    @Test
    void xpFarmSlotRulesAndOneWorkingFarmPerOwner() throws Exception {
        // Party places 0 to 5 hold Pikachu, Eevee and Mewtwo at the default level, then Pikachu
        // and Eevee at 9 and one more default Eevee; the level 9 pair trains in the second farm.
        Host.run("as Ash place pixelmon_workshops:pokemon_xp_farm 4 64 8 north", "as Ash place pixelmon_workshops:pokemon_xp_farm 8 64 8 north",
                "/pokegive Ash Pikachu", "/pokegive Ash Eevee", "/pokegive Ash Mewtwo", "/pokegive Ash Pikachu lvl:9", "/pokegive Ash Eevee lvl:9", "/pokegive Ash Eevee");
        XpFarmTileEntity first = tile(4, 64, 8);
        XpFarmTileEntity second = tile(8, 64, 8);
        // Party 0 goes into the first farm's east face and is then offered to its west face; Bob,
        // who owns neither farm, tries the west face too.
        String out = Host.run("as Ash select party 0", "as Ash use 4 64 8 east", "as Ash use 4 64 8 west", "as Bob use 4 64 8 west");
        assertTrue(out.contains("[Ash] That Pokémon is already training in an XP farm.") && out.contains("[Bob] This XP farm belongs to another player."), out);
        // Neither refused attempt filled a slot in either farm.
        assertTrue(second.slot2.isEmpty() && first.slot2.isEmpty());
        // With slot 2 and the battery filled, one tick lets the first farm start as the owner's
        // only working farm.
        Host.run("as Ash select party 1", "as Ash use 4 64 8 west", "as Ash select party 2", "as Ash use 4 64 8 south", "tick 1");
        assertTrue(first.onlyWorking);
        // the second farm (level 9 trainees over a level 5 battery) waits: battery too low; then, working, it is not the owner's only one
        Host.run("as Ash select party 3", "as Ash use 8 64 8 east", "as Ash select party 4", "as Ash use 8 64 8 west", "as Ash select party 5",
                "as Ash use 8 64 8 south", "tick 1");
        assertFalse(second.isWorking());
        // Raising the battery to the trainees' level 9 is enough for the second farm to work.
        second.batterySlot.level = 9;
        Host.run("tick 1");
        assertTrue(second.isWorking());
        // Two farms now work, so the second is not the owner's only one, and after its first
        // working tick its progress is still 0.
        assertFalse(second.onlyWorking);
        assertEquals(0, second.progress);
        Host.run("as Ash use 4 64 8 south", "tick 1"); // the battery taken from the first farm lets the second work
        // With its battery out the first farm stops, and the second becomes the owner's only
        // working farm.
        assertFalse(first.onlyWorking);
        assertTrue(second.onlyWorking);
    }

    @Test
    void machinesFaceAwayAndKeepTheirContentsWhenPickedUp() throws Exception {
        // The greenhouse is placed facing east and gets five berries in slot 3.
        Host.run("as Keep place pixelmon_workshops:apricorn_greenhouse 16 64 0 east", "/give Keep pixelmon:cornn_berry 5", "as Keep use 16 64 0",
                "as Keep put 3 pixelmon:cornn_berry 5");
        // The block faces the opposite way from the facing given: west for east here, and north
        // for south below.
        assertEquals(EnumFacing.WEST, world().func_180495_p(new BlockPos(16, 64, 0)).func_177229_b(MachineBlock.FACING));
        // Breaking picks up an item carrying an inventory tag, and placing that item again
        // restores slot 3 in the new block.
        String out = Host.run("as Keep break 16 64 0", "as Keep place pixelmon_workshops:apricorn_greenhouse 16 64 4 south", "as Keep use 16 64 4", "as Keep screen");
        assertTrue(out.contains("Keep> picked up pixelmon_workshops:apricorn_greenhouse x1 {inventory:") && out.contains("slot 3: pixelmon:cornn_berry x5"), out);
        assertEquals(EnumFacing.NORTH, world().func_180495_p(new BlockPos(16, 64, 4)).func_177229_b(MachineBlock.FACING));
        out = Host.run("as Keep take 3", "as Keep break 16 64 4");
        assertTrue(out.contains("picked up pixelmon_workshops:apricorn_greenhouse x1\n"), out); // an empty machine drops a plain item
    }

    @Test
    void registriesRejectDuplicatesAndEmptiesAndFuelMatchesItemAndMeta() throws Exception {
        // The registries are checked after Host.start, with the block in iron already holding the
        // Meltan recipe and the aluminium items already fuels.
        Host.start();
        ItemStack iron = new ItemStack(Blocks.field_150366_p);
        // The block in iron already has a recipe, and a stack count of 5 does not make it a
        // different key, so this registration is a duplicate.
        assertThrows(IllegalArgumentException.class, () -> RecipeRegistry.register(new MeltingRecipe(new ItemStack(Blocks.field_150366_p, 5), "Pikachu")));
        // Empty stacks are rejected both when registering a recipe and when unregistering one.
        assertThrows(IllegalArgumentException.class, () -> RecipeRegistry.register(new MeltingRecipe(ItemStack.field_190927_a, "Pikachu")));
        assertThrows(IllegalArgumentException.class, () -> RecipeRegistry.unregister(ItemStack.field_190927_a));
        // The aluminium ingot is already an auto-fuel worth 12, so registering it again throws; a
        // fuel worth 0 throws too.
        assertThrows(IllegalArgumentException.class, () -> FuelRegistry.register(new GreenhouseFuel(new ItemStack(PixelmonItems.aluminiumIngot), 3)));
        assertThrows(IllegalArgumentException.class, () -> FuelRegistry.register(new GreenhouseFuel(new ItemStack(Blocks.field_150357_h), 0)));
        assertEquals("Meltan", RecipeRegistry.get(iron).getPokemon().getSpecies().name);
        // Lookup ignores the stack's count, so seven plates find the plate fuel worth 16, while
        // the same item with meta 1 finds nothing.
        assertEquals(16, FuelRegistry.getRecipe(new ItemStack(PixelmonItems.aluminiumPlate, 7)).getCount());
        assertNull(FuelRegistry.getRecipe(new ItemStack(PixelmonItems.aluminiumPlate, 1, 1)));
    }

    @Test
    void craftTweakerScriptsChangeTheRegistriesAndJeiShowsThem(@TempDir File dir) throws Exception {
        // The script removes iron ore's melting, adds bedrock for Pikachu, tries barrier for a
        // species named Nobody, adds coal as a fuel worth 3, removes the plate fuel and adds a
        // Charmander drop of name tags.
        Files.write(new File(dir, "scripts.txt").toPath(), String.join("\n", "mods.pixelmon_workshops.melter.removeMeltingOreAll <minecraft:iron_ore>",
                "mods.pixelmon_workshops.melter.addMeltingOre <minecraft:bedrock> Pikachu", "mods.pixelmon_workshops.melter.addMeltingOre <minecraft:barrier> Nobody",
                "mods.pixelmon_workshops.greenhouse.addAutoFuel <minecraft:coal> 3", "mods.pixelmon_workshops.greenhouse.removeAutoFuel <pixelmon:aluminium_plate>",
                "mods.pixelmon_workshops.pokedrop.addPokemonDrop Charmander <minecraft:name_tag> 1 4 0.5")
                .getBytes(StandardCharsets.UTF_8));
        // A client process started in the script's directory prints the JEI categories with their
        // catalysts and recipes.
        String out = client(dir, "as Jay jei");
        assertTrue(out.contains("jei pixelmon_workshops:jei_category_spawns: catalysts [pixelmon_workshops:melter x1]")
                && out.contains("[minecraft:bedrock x1] -> [pixelmon:pixelmon_sprite x1 {species:\"Pikachu\"")
                && out.contains("jei pixelmon_workshops:jei_category_greenhouse_fuel: catalysts [pixelmon_workshops:apricorn_greenhouse x1, pixelmon_workshops:berry_greenhouse x1]")
                && out.contains("[minecraft:coal x1] -> []") && out.contains("{species:\"Charmander\",shiny:0b}] -> [minecraft:coal x2, minecraft:name_tag x4]"), out);
        // The removed entries, and the barrier line for a species that doesn't exist, appear
        // nowhere in the JEI text.
        assertFalse(out.contains("iron_ore") || out.contains("aluminium_plate") || out.contains("barrier"), out);
        // the server's melter melts what the script added
        out = Host.runProcess(dir, "as Jay place pixelmon_workshops:melter 0 64 0 north", "/give Jay minecraft:coal 1", "/give Jay minecraft:bedrock 1",
                "/give Jay minecraft:iron_ore 1", "as Jay use 0 64 0", "as Jay put 0 minecraft:coal", "as Jay put 1 minecraft:bedrock", "tick 170",
                "as Jay take 1", "as Jay put 1 minecraft:iron_ore", "tick 170", "as Jay screen");
        // A separate server process in the same directory melted the bedrock within 170 ticks but
        // left the iron ore in slot 1, since the script removed its recipe, so the melter holds
        // one melting.
        assertTrue(out.contains("slot 1: minecraft:iron_ore x1") && out.contains(" 3=1}"), out);
    }

    @Test
    void aScriptCallThatThrowsLeavesTheOtherScriptsAndTheGameRunning(@TempDir File dir) throws Exception {
        Files.write(new File(dir, "scripts.txt").toPath(), String.join("\n", "mods.pixelmon_workshops.pokedrop.addPokemonDrop Nobody <minecraft:name_tag> 1 1 1",
                "mods.pixelmon_workshops.pokedrop.addPokemonDrop Snorlax <minecraft:name_tag> 2 2 1").getBytes(StandardCharsets.UTF_8));
        // The first script line names a species that doesn't exist; the Snorlax drop after it
        // still applies, so beating Snorlax gives two name tags.
        String out = Host.runProcess(dir, "as Bo beat Snorlax", "as Bo inventory");
        assertTrue(out.contains("[Bo] inventory: 0: 2x minecraft:name_tag"), out);
    }

    /** The launcher as a client process in dir. */
    private static String client(File dir, String... lines) throws Exception {
        // Runs the test JVM's own java binary with the same classpath and the launcher's --client
        // flag, in dir so the process sees the scripts.txt written there, and passes its error
        // output straight through.
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), "launcher.Launcher", "--client").directory(dir).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Closing the process input after writing ends its input, and every line must end in a
        // newline, hence the one concatenated after the last.
        try (OutputStream in = process.getOutputStream()) {
            in.write(String.join("\n", lines).concat("\n").getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The output is drained to end of stream before waitFor, so a full output pipe can't keep
        // the child blocked while the test waits for it to exit.
        try (InputStream is = process.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        // Waits for exit only after the output has ended; the exit code isn't checked, only the
        // printed text.
        process.waitFor();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
