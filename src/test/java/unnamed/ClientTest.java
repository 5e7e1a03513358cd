/*
 * Drives the launcher's client run in this JVM and checks what the mod wires up and draws: tile
 * renderers, inventory models and their texture layers, an item colour, model caching across a
 * resource reload, tooltip pictures and the clipboard command. start brings the host up once with
 * Side.CLIENT, so all tests share one game, the player Steve and one world. Tests either read the
 * renderer and model registries directly or send console-style lines through run and compare the
 * printed output. bake and layers feed a stack through its model's overrides, and draw collects
 * what one renderer call records into Gui.drawn.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.stream.Collectors;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import launcher.Launcher;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentBase;
import net.minecraft.world.World;
import net.minecraftforge.client.model.BakedItemModel;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The launcher's client run (ClientProxy), in this JVM. */
class ClientTest {
    /**
     * Static and run once before any test, so every test works on the same started client; nothing
     * here resets items given or blocks placed by an earlier test.
     */
    @BeforeAll
    static void start() throws Exception {
        Host.start(Side.CLIENT);
    }

    /**
     * Returns Host's output for all lines together; unlike CommandsTest.run it does not wait for
     * background writes between lines.
     */
    static String run(String... lines) throws Exception {
        return Host.run(lines);
    }

    @Test
    void clientStartBindsRenderersModelsColourAndReloadListeners() throws Exception {
        // Maps each tile entity class to its renderer instance; the expected pairings follow the
        // registrations rather than the class names, e.g. MelterTileEntity is drawn by
        // WorkshopTileRenderer and BoosterTile by StatueRenderer.
        Map<Class<? extends TileEntity>, ?> renderers = TileEntityRendererDispatcher.field_147556_a.field_147559_m;
        assertEquals(WorkshopTileRenderer.class, renderers.get(MelterTileEntity.class).getClass());
        assertEquals(ShopRenderer.class, renderers.get(WorkshopStatueTileEntity.class).getClass());
        assertEquals(StatueRenderer.class, renderers.get(BoosterTile.class).getClass());
        assertEquals(AttackRelearnerRenderer.class, renderers.get(StatueTile.class).getClass());
        assertEquals(XpFarmTileRenderer.class, renderers.get(XpFarmTileEntity.class).getClass());

        // every item and block item bound to <name>#inventory; card, box and quest icon models wrapped
        Set<Item> own = new LinkedHashSet<>(WorkshopItems.items);
        // Block items join the set so the inventory-model check covers blocks too; the
        // LinkedHashSet drops an item that is in both lists, so 27 counts distinct items.
        for (Block block : WorkshopBlocks.blocks) own.add(Item.func_150898_a(block));
        // Only the first custom model of each item is checked, and its location must be exactly
        // the registry name plus #inventory.
        for (Item item : own) assertEquals(item.getRegistryName() + "#inventory", ModelLoader.customModels.get(item).get(0).toString());
        assertEquals(27, own.size());
        // Looking up the inventory location must return the wrapper model installed for these
        // three items, not a plain baked model.
        assertTrue(model(WorkshopItems.pokemonCard) instanceof PokemonCardModel);
        assertTrue(model(WorkshopItems.pokemonCardBox) instanceof CardBakedModel);
        assertTrue(model(WorkshopItems.pokemonQuestIcon) instanceof WorkshopBakedModel);

        // Tint index 0 of a strange candy; only saturation and brightness are asserted, so any
        // fully vivid hue passes.
        int rgb = Minecraft.func_71410_x().getItemColors().func_186728_a(new ItemStack(WorkshopItems.strangeCandy), 0);
        // The shifts unpack the packed colour: 0xFF8000 gives red 255, green 128, blue 0, whose
        // saturation is (255 - 0) / 255 = 1 and brightness 255 / 255 = 1.
        float[] hsb = Color.RGBtoHSB(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, null);
        assertEquals(1f, hsb[1]);
        assertEquals(1f, hsb[2]);

        // a resource reload (F3+T) drops the card models baked before it
        ItemStack card = ((PokemonCard) WorkshopItems.pokemonCard).createCard(25);
        // Two bakes of one card return the same instance, which shows card models are cached; the
        // reload in between must empty that cache for the third bake to differ.
        IBakedModel before = bake(card);
        assertSame(before, bake(card));
        Minecraft.func_71410_x().func_110436_a();
        assertNotSame(before, bake(card));

        // pixelbingo is loaded, so the mod leaves /__clipboard__ to it: the line goes on to the server
        assertEquals("[Steve] commands.generic.notFound\n", run("as Steve /__clipboard__ hi"));
    }

    @Test
    void cardTooltipPictureIsDrawnBesideTheTooltip() throws Exception {
        // Three card stacks go to Steve: 3 Mewtwo, 5 Pikachu and one with no tag; each following
        // gui line puts the mouse at one slot, 18 pixels apart on row 185, and the output records
        // the tooltip drawn there.
        String out = run("/give Steve pixelmon_workshops:pokemon_card 3 0 {pokename:\"Mewtwo\"}",
                "/give Steve pixelmon_workshops:pokemon_card 5 0 {pokename:\"Pikachu\"}",
                "/give Steve pixelmon_workshops:pokemon_card 1",
                "as Steve gui inventory 140 185", "as Steve gui 158 185", "as Steve gui 176 185");
        // slot 1: legendary card, its cap 8; slot 2: normal card, cap 32 (the tooltip is English from the language file); the card is
        // drawn right of the tooltip, away from the mouse
        assertTrue(out.contains("tooltip 140 185 \"Pokémon Card\" \"Pokémon: Mewtwo\" \"Cards: 3 / 8\"\n"
                + "  rect 242 140 96x96 pixelmon_workshops:textures/items/pokemon_card_legendary.png 0,0\n"
                + "  rect 266 164 48x48 pixelmon:textures/sprites/pokemon/150.png 0,0\n"
                + "  text 272 152 \"Mewtwo\"\n  text 275 216 \"3 / 8\"\n"), out);
        // The 48x48 sprite is centred in the 96x96 card: 242 + (96 - 48) / 2 = 266 and 140 + 24 =
        // 164; the card moves 24 pixels right while the mouse moves 18, so its x follows the
        // tooltip's width as well as the mouse.
        assertTrue(out.contains("rect 266 140 96x96 pixelmon_workshops:textures/items/pokemon_card.png 0,0\n"
                + "  rect 290 164 48x48 pixelmon:textures/sprites/pokemon/025.png 0,0\n"
                + "  text 293 152 \"Pikachu\"\n  text 296 216 \"5 / 32\"\n"), out);
        // a card without a species gets no picture
        assertTrue(out.endsWith("tooltip 176 185 \"Pokémon Card\" \"An empty card.\"\n"), out);
    }

    @Test
    void bakedModelsBuildTheLayersOfEachState() throws Exception {
        // Dex numbers are zero-padded to three digits in the sprite path (25 becomes 025, 905
        // stays), and legendary species such as 150 and 905 switch layer0 to the legendary card.
        assertEquals("{layer0=pixelmon_workshops:items/pokemon_card, layer1=pixelmon:sprites/pokemon/025}", layers(((PokemonCard) WorkshopItems.pokemonCard).createCard(25)));
        assertEquals("{layer0=pixelmon_workshops:items/pokemon_card_legendary, layer1=pixelmon:sprites/pokemon/150}", layers(((PokemonCard) WorkshopItems.pokemonCard).createCard(150)));
        assertEquals("{layer0=pixelmon_workshops:items/pokemon_card_legendary, layer1=pixelmon:sprites/pokemon/905}", layers(((PokemonCard) WorkshopItems.pokemonCard).createCard(EnumSpecies.Enamorus.getNationalPokedexInteger())));
        // A card with no species tag keeps only the base layer.
        assertEquals("{layer0=pixelmon_workshops:items/pokemon_card}", layers(new ItemStack(WorkshopItems.pokemonCard)));

        ItemStack box = new ItemStack(WorkshopItems.pokemonCardBox);
        // A box always carries the random overlay; CardData with true as its third argument
        // switches the base to the legendary card.
        assertEquals("{layer0=pixelmon_workshops:items/pokemon_card, layer1=pixelmon_workshops:items/pokemon_card_random}", layers(box));
        box = CardBoxItem.CardData.toStack(new CardBoxItem.CardData(1, 2, true));
        assertEquals("{layer0=pixelmon_workshops:items/pokemon_card_legendary, layer1=pixelmon_workshops:items/pokemon_card_random}", layers(box));

        TaskItem icon = (TaskItem) WorkshopItems.pokemonQuestIcon;
        // For quest icons a species gives its sprite as layer0 (from shinypokemon when shiny) and
        // a quest type adds its icon above; a tag with only catch and Shiny puts the catch icon
        // first and any_shiny on top.
        assertEquals("{layer0=pixelmon:sprites/pokemon/025}", layers(icon.createStack("Pikachu", false, TaskItem.QuestType.NONE)));
        assertEquals("{layer0=pixelmon:sprites/shinypokemon/025, layer1=pixelmon_workshops:items/ftb/icons/beat}", layers(icon.createStack("Pikachu", true, TaskItem.QuestType.BEAT)));
        assertEquals("{layer0=pixelmon_workshops:items/ftb/icons/catch, layer1=pixelmon_workshops:items/ftb/icons/any_shiny}", layers(stack(icon, "{questType:\"catch\",Shiny:1b}")));
    }

    @Test
    void tileRenderersDrawEachStateTheyDrawDifferently() throws Exception {
        run("as Steve gui");
        World world = Launcher.server.func_71218_a(0);
        // Each tile gets its own x on row y = 1, so the placements in this test never land on one
        // another.
        TileEntity melter = place(world, WorkshopBlocks.melter, 2);
        // The melter draws a Meltan entity with no other setup.
        assertEquals(Arrays.asList("entity Meltan"), draw(melter));

        TileEntity statue = place(world, WorkshopBlocks.statue, 3);
        // A statue without a pokemonName draws nothing; reading NBT with a name makes it draw that
        // entity.
        assertEquals(Arrays.asList(), draw(statue));
        statue.func_145839_a(nbt("{pokemonName:\"Bulbasaur\",pokemonSize:2.0f}"));
        assertEquals(Arrays.asList("entity Bulbasaur"), draw(statue));

        assertEquals(1, draw(place(world, WorkshopBlocks.legendaryBooster, 4)).size());

        TileEntity relearner = place(world, WorkshopBlocks.attackRelearner, 5);
        assertEquals(Arrays.asList(), draw(relearner));
        StatueTile tutor = (StatueTile) relearner;
        // A relearner draws nothing until give fills its three cost slots and it has a species;
        // its name tag is drawn as a label before the entity.
        give(tutor);
        tutor.setNameTag("Tutor", false);
        tutor.setSpecies(EnumSpecies.Pikachu, false);
        assertEquals(Arrays.asList("label \"Tutor\"", "entity Pikachu"), draw(relearner));
        // The same filled relearner at x = 40 draws nothing, unlike the one at x = 5, so drawing
        // depends on where the tile stands as well as on its contents.
        StatueTile far = (StatueTile) place(world, WorkshopBlocks.attackRelearner, 40);
        give(far);
        assertEquals(Arrays.asList(), draw(far));

        XpFarmTileEntity farm = (XpFarmTileEntity) place(world, WorkshopBlocks.pokemonXpFarm, 6);
        // An empty farm still draws the berry item and a count of x0.
        assertEquals(Arrays.asList("item item.cornn_berry.name", "text 0 0 \"x0\""), draw(farm));
        // Two slotted Pokémon and no battery: both entities, their levels, the berry count 5 and
        // the "No battery" label, in that order.
        farm.readSlots(nbt("{pokemon1:{uuidMost:1L,uuidLeast:1L,species:\"Bulbasaur\",health:20000,maxHealth:20000,level:12},"
                + "pokemon2:{uuidMost:1L,uuidLeast:2L,species:\"Zapdos\",health:20000,maxHealth:20000,level:7}}"));
        farm.berries = 5;
        assertEquals(Arrays.asList("entity Bulbasaur", "entity Zapdos", "text 0 0 \"12 lvl\"", "text 0 0 \"7 lvl\"", "item item.cornn_berry.name", "text 0 0 \"x5\"",
                "label \"No battery Pokémon\""), draw(farm));
        farm.readSlots(nbt("{pokemon1:{uuidMost:1L,uuidLeast:1L,species:\"Bulbasaur\",level:12},pokemon2:{uuidMost:1L,uuidLeast:2L,species:\"Zapdos\",level:7},"
                + "pokemonBattery:{uuidMost:1L,uuidLeast:3L,species:\"Mewtwo\",health:25400,maxHealth:30000,level:50}}"));
        // With a battery, onlyWorking set and progress 450 of 1000, the bar shows five marks and
        // five spaces out of ten, and battery health 25400 shows as 25 hp; containsAll checks
        // presence only, not order or other lines.
        farm.onlyWorking = true;
        farm.maxProgress = 1000;
        farm.progress = 450;
        List<String> drawn = draw(farm);
        assertTrue(drawn.containsAll(Arrays.asList("entity Mewtwo", "text 0 0 \"50 lvl\"", "text 0 0 \"25 hp\"", "label \"§e[|||||     ]\"")), drawn.toString());
    }

    @Test
    void clipboardCommandAnswersAFailureWhereTheMachineHasNoDisplay() throws Exception {
        // the link /getItemTag prints, clicked in a client without pixelbingo (the mod's own /__clipboard__) and without a display
        ItemStack stack = new ItemStack(WorkshopItems.pixelWrench);
        // Reads the command string carried by the link in the component built for the stack.
        String click = ((TextComponentBase) ItemStackNbtUtil.toTextComponent(stack)).func_150253_a().get(0).func_150256_b().func_150235_h().func_150668_b();
        assertTrue(click.startsWith("/__clipboard__ "), click);
        // A separate JVM is needed because the shared client has pixelbingo loaded; headless AWT
        // plus -Dlauncher.without=pixelbingo gives a client whose own /__clipboard__ runs with no
        // display, in a fresh temporary game folder, with its stderr passed to this process.
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true", "-Dlauncher.without=pixelbingo",
                "-cp", System.getProperty("java.class.path"), "launcher.Launcher", "--client").directory(Files.createTempDirectory("clipboard").toFile())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Closing stdin after the three lines ends the launcher's input, so the child can exit and
        // readAll can reach end of stream.
        try (OutputStream in = process.getOutputStream()) {
            // /getItemTag is an op's command, and so is the client command its link runs
            in.write(("as Steve select 0\n/op Steve\nas Steve " + click + "\n").getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(readAll(process), StandardCharsets.UTF_8);
        // Only the op line succeeds; the clipboard command answers with the generic exception key
        // instead of copying anything.
        assertEquals("[Server] commands.op.success Steve\n[Steve] commands.generic.exception\n", out);
    }

    /**
     * Reads the child's stdout to the end before waiting for it to exit, so the child never blocks
     * on a full output pipe while this thread waits.
     */
    private static byte[] readAll(Process process) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = process.getInputStream().read(buf)) > 0; ) out.write(buf, 0, n);
        process.waitFor();
        return out.toByteArray();
    }

    /**
     * Asks the model manager for the item's inventory variant, the location checked above.
     */
    private static IBakedModel model(Item item) {
        return Minecraft.func_71410_x().getModelManager().func_174953_a(new ModelResourceLocation(item.getRegistryName(), "inventory"));
    }

    /**
     * Lets the model's override list pick the stack-specific model; world and entity are passed as
     * null, so these overrides must work from the stack alone.
     */
    private static IBakedModel bake(ItemStack stack) {
        IBakedModel model = model(stack.func_77973_b());
        return model.func_188617_f().handleItemState(model, stack, null, null);
    }

    /**
     * Only valid for stacks whose override result is a BakedItemModel; the assertions compare the
     * printed textures map.
     */
    private static String layers(ItemStack stack) {
        return ((BakedItemModel) bake(stack)).textures.toString();
    }

    private static TileEntity place(World world, Block block, int x) {
        BlockPos pos = new BlockPos(x, 1, 0);
        world.func_175656_a(pos, block.func_176223_P());
        return world.func_175625_s(pos);
    }

    private static ItemStack stack(Item item, String tag) throws Exception {
        ItemStack stack = new ItemStack(item);
        stack.func_77982_d(nbt(tag));
        return stack;
    }

    /**
     * Inserts one melter, statue and apricorn greenhouse item into slots 0 to 2 of the combined
     * inventory; false makes it a real insert rather than a simulation.
     */
    private static void give(StatueTile tile) {
        Item[] cost = {Item.func_150898_a(WorkshopBlocks.melter), Item.func_150898_a(WorkshopBlocks.statue), Item.func_150898_a(WorkshopBlocks.apricornGreenhouse)};
        for (int i = 0; i < 3; i++) tile.getInventory().getCombinedWrapper().insertItem(i, new ItemStack(cost[i]), false);
    }

    /**
     * Parses the tag text used by the tests, such as {pokemonName:"Bulbasaur"}, into a compound.
     */
    private static NBTTagCompound nbt(String json) throws Exception {
        return net.minecraft.nbt.JsonToNBT.func_180713_a(json);
    }

    /**
     * Gui.drawn is set to a fresh list for one render and copied out, then reset to null in
     * finally so later drawing is not collected even if the render throws.
     */
    private static List<String> draw(TileEntity tile) {
        Gui.drawn = new ArrayList<>();
        try {
            TileEntityRendererDispatcher.field_147556_a.func_180546_a(tile, 0, -1);
            return Gui.drawn.stream().collect(Collectors.toList());
        } finally {
            Gui.drawn = null;
        }
    }
}
