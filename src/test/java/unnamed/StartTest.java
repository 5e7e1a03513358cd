/*
 * Starts the shared host and checks everything the mod registered on the way: the config file with
 * its defaults, its blocks and items, its tile entities, its network messages and its commands.
 * Own entries are told apart from Pixelmon's and Minecraft's by the pixelmon_workshops namespace
 * of their registry names.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import launcher.Launcher;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void serverStartRegistersEverything() throws Exception {
        Host.start();

        // The config file is written under the host's game directory at start, and the greenhouse
        // delay it holds, 400, is also the value loaded into Config.
        String cfg = new String(Files.readAllBytes(new File(Host.gameDir, "config/pixelmon_workshops.cfg").toPath()), StandardCharsets.UTF_8);
        assertTrue(cfg.contains("I:MAX_MELTINGS_CONTAINED_IN_MELTER=256"), cfg);
        assertTrue(cfg.contains("I:GREENHOUSE_GROWTH_DELAY_TICK=400"), cfg);
        assertTrue(cfg.contains("B:CONTAIN_XP_ON_MELTER=true"), cfg);
        assertEquals(400, Config.greenhouseGrowthDelay);

        List<Block> blocks = ownEntries(Launcher.blocks.getValuesCollection());
        assertEquals(8, blocks.size());
        List<Item> items = ownEntries(Launcher.items.getValuesCollection());
        Set<Block> blocksWithItems = items.stream().filter(i -> i instanceof ItemBlock).map(i -> ((ItemBlock) i).func_179223_d()).collect(Collectors.toSet());
        assertEquals(blocks.size(), blocksWithItems.size());
        assertTrue(blocksWithItems.containsAll(blocks));
        // Each of the 8 blocks has its own ItemBlock, so 8 of the items are block items and 19 are
        // plain items.
        assertEquals(8 + 19, items.size());

        // The list compares in order, so the tile entities must register in exactly this sequence.
        assertEquals(Arrays.asList("tile_melter", "tile_statue", "tile_apricorn_greenhouse", "tile_berry_greenhouse", "tile_legendary_booster",
                "tile_spray_dispatcher", "tile_attack_relearner", "tile_pokemon_xp_farm"),
                GameRegistry.TILE_ENTITIES.keySet().stream().filter(k -> k.func_110624_b().equals("pixelmon_workshops")).map(k -> k.func_110623_a()).collect(Collectors.toList()));

        SimpleNetworkWrapper channel = WorkshopNetwork.NETWORK;
        List<Class<? extends IMessage>> messages = Arrays.asList(EmptyMessage.class, UpdateStatuePacket.class, SettingsMessage.class, TopInfoMessage.class,
                LogMessage.class, RaidDataMessage.class, PositionMessage.class, DataMessage.class, LegendarySpawnMessage.class, SpawnLimitsMessage.class);
        // Each message class is matched by position with its discriminator: the first eight take 0
        // to 7, the last two 1337 and 1338.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 1337, 1338), messages.stream().map(channel::getDiscriminator).collect(Collectors.toList()));

        Set<String> commands = Launcher.server.func_71187_D().func_71555_a().keySet();
        // containsAll allows other commands in the set; the short aliases such as ecoin and ll
        // must be registered as names too.
        assertTrue(commands.containsAll(Arrays.asList("banner", "eventcoin", "ecoin", "givepokemoncard", "givepokemoncardbox", "lastlegends", "ll",
                "seenlegends", "sl", "pokesnapshot", "psh", "pw_tops", "getItemTag")), commands.toString());
    }

    /**
     * Keeps the entries whose registry name's namespace is pixelmon_workshops, in the order the
     * collection gives.
     */
    private static <T extends IForgeRegistryEntry<T>> List<T> ownEntries(Collection<T> entries) {
        return entries.stream().filter(e -> e.getRegistryName().func_110624_b().equals("pixelmon_workshops")).collect(Collectors.toList());
    }
}
