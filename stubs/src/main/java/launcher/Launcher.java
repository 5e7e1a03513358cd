// Stand-in for the Minecraft 1.12.2 Forge game launcher: loads the @Mod on the class path and runs console input.
package launcher;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.dravinix.pixelbingo.api.event.BingoWinEvent;
import com.feed_the_beast.ftbquests.events.ClearFileCacheEvent;
import com.feed_the_beast.ftbquests.quest.ServerQuestFile;
import com.feed_the_beast.ftbquests.quest.task.TaskData;
import com.feed_the_beast.ftbquests.quest.task.TaskType;
import com.mojang.authlib.GameProfile;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.BattleStartedEvent;
import com.pixelmonmod.pixelmon.api.events.BeatWildPixelmonEvent;
import com.pixelmonmod.pixelmon.api.events.CameraEvent;
import com.pixelmonmod.pixelmon.api.events.CaptureEvent;
import com.pixelmonmod.pixelmon.api.events.EconomyEvent;
import com.pixelmonmod.pixelmon.api.events.raids.RaidDropsEvent;
import com.pixelmonmod.pixelmon.api.events.spawning.SpawnEvent;
import com.pixelmonmod.pixelmon.api.spawning.SpawnAction;
import com.pixelmonmod.pixelmon.api.spawning.SpawnLocation;
import com.pixelmonmod.pixelmon.api.world.MutableLocation;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;
import com.pixelmonmod.pixelmon.battles.raids.RaidData;
import com.pixelmonmod.pixelmon.client.gui.GuiPixelmonOverlay;
import com.pixelmonmod.pixelmon.comm.command.PokeGive;
import com.pixelmonmod.pixelmon.config.PixelmonBlocks;
import com.pixelmonmod.pixelmon.config.PixelmonItems;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.tcg.gui.duel.GuiTCG;
import crafttweaker.CraftTweakerAPI;
import crafttweaker.api.item.IItemStack;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IIngredientType;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.startup.ModRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistry;
import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

/**
 * Usage: java launcher.Launcher [--client]. Input lines: "/cmd args" (server console, level 4),
 * "as NAME /cmd args" (as that player, who joins first if new); blank and "#" lines are skipped.
 */
public class Launcher {
    private static final String[] HOST_MODS = {"minecraft", "forge", "pixelmon", "pixelbingo", "ftbquests", "ftblib", "jei", "crafttweaker", "mtlib"};

    public static MinecraftServer server;
    public static Object mod;
    public static Side side;
    public static final ForgeRegistry<Block> blocks = new ForgeRegistry<Block>(Block.class);
    public static final ForgeRegistry<Item> items = new ForgeRegistry<Item>(Item.class);

    public static void main(String[] args) throws Exception {
        start(Arrays.asList(args).contains("--client") ? Side.CLIENT : Side.SERVER, new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                run(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        stop();
        System.exit(0);
    }

    /** Loads the mod and fires its start-up events, as the game does for that side; the game's folder holds config/ and the server's data. */
    public static void start(Side startSide, File gameDir) throws Exception {
        // With a common pool of one thread (two processors or fewer), CompletableFuture runs each
        // async task on a thread of its own, which stop() could not wait for.
        if (System.getProperty("java.util.concurrent.ForkJoinPool.common.parallelism") == null) {
            System.setProperty("java.util.concurrent.ForkJoinPool.common.parallelism", String.valueOf(Math.max(2, Runtime.getRuntime().availableProcessors() - 1)));
        }
        side = startSide;
        Launch.blackboard.put("fml.deobfuscatedEnvironment", false);

        List<Class<?>> annotated = scanClassPath();
        Class<?> modClass = null;
        for (Class<?> c : annotated) {
            if (c.isAnnotationPresent(Mod.class)) {
                modClass = c;
                break;
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No @Mod class on the class path");
        }
        String modId = modClass.getAnnotation(Mod.class).modid();
        Loader.MOD_IDS.addAll(Arrays.asList(HOST_MODS));
        // -Dlauncher.without=<modid>[,...]: a host mod left out of the game.
        Loader.MOD_IDS.removeAll(Arrays.asList(System.getProperty("launcher.without", "").split(",")));
        Loader.MOD_IDS.add(modId);
        Loader.activeModId = modId;
        FMLCommonHandler.instance().setSide(side);
        server = new MinecraftServer(gameDir);
        FMLCommonHandler.instance().setMinecraftServerInstance(server);

        mod = modClass.getDeclaredConstructor().newInstance();
        for (Field f : modClass.getDeclaredFields()) {
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                f.setAccessible(true);
                f.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
            }
        }
        for (Class<?> c : annotated) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
                MinecraftForge.EVENT_BUS.register(c);
            }
        }
        fire(new FMLPreInitializationEvent(modId, new File(gameDir, "config")));
        // As in Forge, the registry events and capability injection follow preInit.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Block>(new ResourceLocation("minecraft", "blocks"), blocks));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(new ResourceLocation("minecraft", "items"), items));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<TaskType>(new ResourceLocation("ftbquests", "tasks"), TaskType.REGISTRY));
        if (side.isClient()) {
            // Forge's client: item models are registered next, then the first resource load bakes them.
            MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
            ((IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).func_110542_a(Minecraft.func_71410_x().getModelManager());
        }
        for (Class<?> c : annotated) {
            for (Field f : c.getDeclaredFields()) {
                CapabilityInject inject = f.getAnnotation(CapabilityInject.class);
                if (inject != null && inject.value() == IItemHandler.class) {
                    f.setAccessible(true);
                    f.set(null, CapabilityItemHandler.ITEM_HANDLER_CAPABILITY);
                }
            }
        }
        fire(new FMLInitializationEvent());
        runScripts(new File(gameDir, "scripts.txt"), annotated);
        fire(new FMLPostInitializationEvent());
        fire(new FMLLoadCompleteEvent());
        startJei(annotated);
        if (side.isServer()) {
            // Pixelmon, loaded before the mod, adds its commands first.
            ((CommandHandler) server.func_71187_D()).func_71560_a(new PokeGive());
            fire(new FMLServerStartingEvent(server));
            ServerQuestFile.INSTANCE.load(questFile());
        }
    }

    /** A host action other than a command, done by the player named with "as" (null when none was). */
    public interface Action {
        void run(EntityPlayerMP player, String[] args) throws Exception;
    }

    /** The host actions by their first word, e.g. "as Steve tick 20". */
    public static final Map<String, Action> ACTIONS = new LinkedHashMap<String, Action>();

    // Items: "as P useitem" right-clicks in the air with the held item (server side), printing the use's result and a
    // screen it opened; "as P tooltip" prints the held stack's count, name and tooltip lines as P's client shows them
    // (and the durability bar's value where there is one); "as P party" prints P's party with each Pokémon's moves (and
    // P's PC when it holds any), "as P inventory" P's inventory.
    static {
        ACTIONS.put("useitem", (player, args) -> {
            net.minecraft.item.ItemStack held = player.func_184586_b(net.minecraft.util.EnumHand.MAIN_HAND);
            int count = held.func_190916_E();
            com.pixelmonmod.pixelmon.comm.packetHandlers.OpenScreen.opened.remove(player.func_110124_au());
            net.minecraft.util.ActionResult<net.minecraft.item.ItemStack> result = held.func_77973_b().func_77659_a(player.field_70170_p, player, net.minecraft.util.EnumHand.MAIN_HAND);
            net.minecraft.item.ItemStack after = result.func_188398_b();
            if (after != held || after.func_190916_E() != count) {
                // As the game does: a changed result goes into the hand (a creative player keeps the count), an empty one empties it.
                if (player.func_184812_l_()) {
                    after.func_190920_e(count);
                }
                player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, after.func_190926_b() ? net.minecraft.item.ItemStack.field_190927_a : after);
            }
            com.pixelmonmod.pixelmon.enums.EnumGuiScreen screen = com.pixelmonmod.pixelmon.comm.packetHandlers.OpenScreen.opened.get(player.func_110124_au());
            System.out.println("[" + player.func_70005_c_() + "] useitem " + result.func_188397_a() + (screen == null ? "" : ", screen " + screen));
        });
        ACTIONS.put("tooltip", (player, args) -> {
            net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.func_71410_x();
            net.minecraft.client.entity.EntityPlayerSP previous = mc.field_71439_g;
            net.minecraft.client.entity.EntityPlayerSP client = new net.minecraft.client.entity.EntityPlayerSP(player.field_70170_p, player.func_146103_bH());
            client.field_71075_bZ.field_75098_d = player.func_184812_l_();
            mc.field_71439_g = client;
            try {
                net.minecraft.item.ItemStack held = player.func_184586_b(net.minecraft.util.EnumHand.MAIN_HAND);
                List<String> lines = held.func_82840_a(client, net.minecraft.client.util.ITooltipFlag.TooltipFlags.NORMAL);
                if (held.func_77973_b().showDurabilityBar(held)) {
                    lines.add(String.format(java.util.Locale.ROOT, "durability %.3f", held.func_77973_b().getDurabilityForDisplay(held)));
                }
                System.out.println("[" + player.func_70005_c_() + "] " + held.func_190916_E() + "x " + String.join(" | ", lines));
            } finally {
                mc.field_71439_g = previous;
            }
        });
        ACTIONS.put("party", (player, args) -> {
            System.out.println("[" + player.func_70005_c_() + "] party: " + team(Pixelmon.storageManager.getParty(player).getTeam()));
            com.pixelmonmod.pixelmon.api.pokemon.Pokemon[] pc = Pixelmon.storageManager.getPCForPlayer(player.func_110124_au()).getAll();
            if (pc.length > 0) {
                System.out.println("[" + player.func_70005_c_() + "] pc: " + team(Arrays.asList(pc)));
            }
        });
        ACTIONS.put("inventory", (player, args) -> {
            List<String> slots = new ArrayList<String>();
            for (int i = 0; i < player.field_71071_by.field_70462_a.size(); i++) {
                net.minecraft.item.ItemStack stack = player.field_71071_by.field_70462_a.get(i);
                if (!stack.func_190926_b()) {
                    slots.add(i + ": " + stack.func_190916_E() + "x " + stack.func_77973_b().getRegistryName() + (stack.func_77978_p() == null ? "" : " " + stack.func_77978_p()));
                }
            }
            System.out.println("[" + player.func_70005_c_() + "] inventory: " + (slots.isEmpty() ? "empty" : String.join(", ", slots)));
        });
    }

    /*
     * The game events the mod listens to, each posted as Pixelmon, PixelBingo, FTB Quests or Forge
     * posts it: "as Steve catch|beat|spawn|photo|dupphoto <species> [shiny] [boss]",
     * "as Steve battle <player>|wild <species>", "as Steve raid <stars>", "as Steve balance <old> <new>",
     * "as Steve bingo|login|joinworld" (login and joinworld replay a rejoin; a join fires both),
     * "clearquests" (reloads config/ftbquests/quests.snbt), "as Steve submit <task id>".
     */
    static {
        ACTIONS.put("catch", (player, args) -> {
            EntityPixelmon caught = pixelmon(player, args, 0);
            caught.func_130014_f_().field_72996_f.remove(caught);
            Pixelmon.EVENT_BUS.post(new CaptureEvent.SuccessfulCapture(player, caught));
        });
        ACTIONS.put("beat", (player, args) -> {
            EntityPixelmon wild = pixelmon(player, args, 0);
            wild.getPokemonData().setHealth(0);
            wild.func_130014_f_().field_72996_f.remove(wild);
            Pixelmon.EVENT_BUS.post(new BeatWildPixelmonEvent(player, new WildPixelmonParticipant(wild)));
        });
        ACTIONS.put("spawn", (player, args) -> {
            EntityPixelmon spawned = pixelmon(player, args, 0);
            BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos().func_189533_g(spawned.func_180425_c());
            if (!Pixelmon.EVENT_BUS.post(new SpawnEvent(new SpawnAction<EntityPixelmon>(spawned, new SpawnLocation(new MutableLocation(spawned.func_130014_f_(), pos)))))) {
                spawned.func_130014_f_().func_72838_d(spawned);
            }
        });
        ACTIONS.put("photo", (player, args) -> Pixelmon.EVENT_BUS.post(new CameraEvent.TakePhoto(player, pixelmon(player, args, 0))));
        ACTIONS.put("dupphoto", (player, args) -> Pixelmon.EVENT_BUS.post(new CameraEvent.DuplicatePhoto(player, pixelmon(player, args, 0))));
        ACTIONS.put("battle", (player, args) -> {
            BattleParticipant other;
            if (args[0].equals("wild")) {
                other = new WildPixelmonParticipant(pixelmon(player, args, 1));
            } else {
                other = new PlayerParticipant(join(server, args[0]));
                SimpleNetworkWrapper.clientPlayer = player;
            }
            Pixelmon.EVENT_BUS.post(new BattleStartedEvent(new BattleParticipant[]{new PlayerParticipant(player)}, new BattleParticipant[]{other}));
        });
        ACTIONS.put("raid", (player, args) -> Pixelmon.EVENT_BUS.post(new RaidDropsEvent(new RaidData(Integer.parseInt(args[0])),
                new RaidData.RaidPlayer(player.func_110124_au()), new ArrayList<ItemStack>())));
        ACTIONS.put("balance", (player, args) -> Pixelmon.EVENT_BUS.post(new EconomyEvent.PostTransactionEvent(player, Integer.parseInt(args[0]), Integer.parseInt(args[1]))));
        ACTIONS.put("bingo", (player, args) -> MinecraftForge.EVENT_BUS.post(new BingoWinEvent(player)));
        ACTIONS.put("login", (player, args) -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player)));
        ACTIONS.put("joinworld", (player, args) -> MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player, player.field_70170_p)));
        ACTIONS.put("clearquests", (player, args) -> {
            ServerQuestFile.INSTANCE.load(questFile());
            MinecraftForge.EVENT_BUS.post(new ClearFileCacheEvent(ServerQuestFile.INSTANCE));
        });
        ACTIONS.put("submit", (player, args) -> {
            // As the quest book's submit button: only for a task the player has not completed.
            TaskData<?> data = ServerQuestFile.INSTANCE.getData(player).getTaskData(ServerQuestFile.INSTANCE.getTask(Integer.parseInt(args[0])));
            if (!data.isComplete()) {
                data.submitTask(player, ItemStack.field_190927_a);
            }
        });
    }

    /**
     * The wild pokemon of the named species, shiny and/or a boss as the words after it say, that an
     * earlier spawn put into the world, or else a new one at the player (or the world's origin).
     */
    private static EntityPixelmon pixelmon(EntityPlayerMP near, String[] args, int at) {
        EnumSpecies species = EnumSpecies.getFromNameAnyCase(args[at]);
        if (species == null) {
            throw new IllegalArgumentException("Unknown species: " + args[at]);
        }
        List<String> flags = Arrays.asList(args).subList(at + 1, args.length);
        World world = near != null ? near.field_70170_p : server.func_71218_a(0);
        for (Entity e : world.field_72996_f) {
            if (e instanceof EntityPixelmon && ((EntityPixelmon) e).getSpecies() == species && ((EntityPixelmon) e).getPokemonData().isShiny() == flags.contains("shiny")
                    && ((EntityPixelmon) e).isBossPokemon() == flags.contains("boss")) {
                return (EntityPixelmon) e;
            }
        }
        EntityPixelmon entity = new EntityPixelmon(world);
        entity.setPokemon(Pixelmon.pokemonFactory.create(species));
        entity.getPokemonData().setShiny(flags.contains("shiny"));
        entity.setBoss(flags.contains("boss"));
        if (near != null) {
            entity.func_70012_b(near.field_70165_t, near.field_70163_u, near.field_70161_v, 0, 0);
        }
        return entity;
    }

    /** The server's quest book file. */
    private static File questFile() {
        return new File(server.func_71238_n(), "config/ftbquests/quests.snbt");
    }

    /** The JEI registry the client's plugins filled. */
    public static final ModRegistry jei = new ModRegistry();

    // Block, container and world lines: what a player does to a block and to the container open on their screen, and the world ticking.
    static {
        // place <block> <x> <y> <z> <facing>: the player, looking <facing> (north, south, east or west), places the block's item there as
        // ItemBlock does; the item is the held stack if it is that item, else the first such stack in the inventory, else a new one.
        ACTIONS.put("place", (player, args) -> {
            Item item = Item.func_111206_d(args[0].contains(":") ? args[0] : "minecraft:" + args[0]);
            BlockPos pos = pos(args, 1);
            if (!(item instanceof ItemBlock) || !player.field_70170_p.func_180495_p(pos).func_185904_a().func_76222_j()) {
                note(player, "can't place " + args[0] + " at " + args[1] + " " + args[2] + " " + args[3]);
                return;
            }
            stand(player, pos, EnumFacing.valueOf(args[4].toUpperCase(Locale.ROOT)));
            ItemStack stack = player.field_71071_by.func_70448_g();
            for (int i = 0; i < 36 && stack.func_77973_b() != item; i++) {
                stack = player.field_71071_by.func_70301_a(i);
            }
            stack = stack.func_77973_b() == item ? stack : new ItemStack(item);
            Block block = ((ItemBlock) item).func_179223_d();
            IBlockState state = block.getStateForPlacement(player.field_70170_p, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F, stack.func_77960_j(), player, EnumHand.MAIN_HAND);
            boolean placed = ((ItemBlock) item).placeBlockAt(stack, player, player.field_70170_p, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F, state);
            if (placed && !player.func_184812_l_()) {
                stack.func_190918_g(1);
            }
            note(player, (placed ? "placed " + player.field_70170_p.func_180495_p(pos) : "can't place " + args[0]) + " at " + args[1] + " " + args[2] + " " + args[3]);
        });
        // use <x> <y> <z> [face] [sneak]: right-click the block's face (default: the face toward the player) with the held item, on the
        // player's client (its client player) first and then on the server, as the game does; when the block does not take the click, the item is used on it.
        ACTIONS.put("use", (player, args) -> {
            BlockPos pos = pos(args, 0);
            near(player, pos);
            boolean sneak = Arrays.asList(args).contains("sneak");
            EnumFacing face = player.func_174811_aO().func_176734_d();
            for (int i = 3; i < args.length; i++) {
                face = args[i].equals("sneak") ? face : EnumFacing.valueOf(args[i].toUpperCase(Locale.ROOT));
            }
            World world = player.field_70170_p;
            ItemStack stack = player.func_184614_ca();
            EntityPlayerSP client = Minecraft.func_71410_x().field_71439_g;
            player.func_70095_a(sneak);
            client.func_70095_a(sneak);
            try {
                if (!sneak || stack.func_190926_b()) {
                    IBlockState state = world.func_180495_p(pos);
                    state.func_177230_c().func_180639_a(new WorldClient(world), pos, state, client, EnumHand.MAIN_HAND, face, 0.5F, 0.5F, 0.5F);
                    state = world.func_180495_p(pos);
                    if (state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, face, 0.5F, 0.5F, 0.5F)) {
                        return;
                    }
                }
                if (!stack.func_190926_b()) {
                    int before = world.field_72996_f.size();
                    stack.func_77973_b().func_180614_a(player, world, pos, EnumHand.MAIN_HAND, face, 0.5F, 0.5F, 0.5F);
                    pickUp(player, before);
                }
            } finally {
                player.func_70095_a(false);
                client.func_70095_a(false);
            }
        });
        // hit <x> <y> <z>: left-click the block.
        ACTIONS.put("hit", (player, args) -> {
            BlockPos pos = pos(args, 0);
            near(player, pos);
            player.field_70170_p.func_180495_p(pos).func_177230_c().func_180649_a(player.field_70170_p, pos, player);
        });
        // break <x> <y> <z>: the player breaks the block as the game does (a block of negative hardness only in creative) and picks up what drops.
        ACTIONS.put("break", (player, args) -> {
            BlockPos pos = pos(args, 0);
            near(player, pos);
            World world = player.field_70170_p;
            IBlockState state = world.func_180495_p(pos);
            Block block = state.func_177230_c();
            if (block == Blocks.field_150350_a || !player.func_184812_l_() && block.func_176195_g(state, world, pos) < 0) {
                note(player, "can't break " + block.getRegistryName());
                return;
            }
            int before = world.field_72996_f.size();
            TileEntity tile = world.func_175625_s(pos);
            note(player, "broke " + state + " at " + args[0] + " " + args[1] + " " + args[2]);
            block.func_176208_a(world, pos, state, player);
            if (world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3) && !player.func_184812_l_()) {
                block.func_180657_a(world, player, pos, state, tile, player.func_184614_ca());
            }
            pickUp(player, before);
        });
        // put <slot> <item> [count]: the player takes the stack from their inventory (a creative player makes it) and left-clicks it into the
        // open container's slot; what the slot does not take goes back.
        ACTIONS.put("put", (player, args) -> {
            Item item = Item.func_111206_d(args[1].contains(":") ? args[1] : "minecraft:" + args[1]);
            int count = args.length > 2 ? Integer.parseInt(args[2]) : 1;
            ItemStack cursor = player.func_184812_l_() ? new ItemStack(item, count) : ItemStack.field_190927_a;
            for (int i = 0; i < 36 && cursor.func_190916_E() < count; i++) {
                ItemStack s = player.field_71071_by.func_70301_a(i);
                if (s.func_77973_b() == item && (cursor.func_190926_b() || ItemStack.func_77970_a(s, cursor))) {
                    ItemStack part = s.func_77979_a(count - cursor.func_190916_E());
                    cursor = cursor.func_190926_b() ? part : cursor;
                    cursor.func_190920_e(cursor == part ? part.func_190916_E() : cursor.func_190916_E() + part.func_190916_E());
                }
            }
            if (cursor.func_190916_E() < count) {
                note(player, "has no " + count + " " + args[1]);
                player.func_191521_c(cursor);
                return;
            }
            click(player, Integer.parseInt(args[0]), cursor);
        });
        // take <slot>: left-click the slot with an empty cursor and put what came out into the inventory.
        ACTIONS.put("take", (player, args) -> click(player, Integer.parseInt(args[0]), ItemStack.field_190927_a));
        // shift <slot>: shift-click the slot.
        ACTIONS.put("shift", (player, args) -> {
            player.field_71070_bA.func_184996_a(Integer.parseInt(args[0]), 0, ClickType.QUICK_MOVE, player);
            player.field_71070_bA.func_75142_b();
        });
        // button <id>: the screen presses the container's button (the enchanting-table packet).
        ACTIONS.put("button", (player, args) -> {
            player.field_71070_bA.func_75140_a(player, Integer.parseInt(args[0]));
            player.field_71070_bA.func_75142_b();
        });
        // select <hotbar slot> | select party <slot>: the held hotbar slot, or the party slot selected in Pixelmon's overlay.
        ACTIONS.put("select", (player, args) -> {
            if (args[0].equals("party")) {
                GuiPixelmonOverlay.selectedPixelmon = Integer.parseInt(args[1]);
            } else {
                player.field_71071_by.field_70461_c = Integer.parseInt(args[0]);
            }
        });
        // tick <n>: the world ticks n times (time advances, ticking tiles update, each player's open container sends its changes).
        ACTIONS.put("tick", (player, args) -> {
            WorldServer world = server.func_71218_a(0);
            for (int i = Integer.parseInt(args[0]); i > 0; i--) {
                world.func_72835_b();
                world.func_72939_s();
                for (EntityPlayerMP p : server.func_184103_al().func_181057_v()) {
                    if (!p.field_71070_bA.func_75145_c(p)) {
                        p.func_71053_j();
                    }
                    p.field_71070_bA.func_75142_b();
                }
                SimpleNetworkWrapper.deliverPending();
            }
        });
        // screen: the player's open screen: for a server, the container's title (its tile's name), its slots and the values synced to it.
        ACTIONS.put("screen", (player, args) -> {
            Container c = player.field_71070_bA;
            if (c == player.field_71069_bz) {
                note(player, "screen: none");
                return;
            }
            c.func_75142_b();
            note(player, "screen: " + title(c));
            for (Slot slot : c.field_75151_b) {
                if (!(slot.field_75224_c instanceof InventoryPlayer) || slot.func_75216_d()) {
                    note(player, "slot " + slot.field_75222_d + ": " + describe(slot.func_75211_c()));
                }
            }
            note(player, "values: " + player.windowProperties);
        });
        // jei: what the @JEIPlugin registered (client only): each category with its recipes (inputs -> outputs) and catalysts.
        ACTIONS.put("jei", (player, args) -> {
            for (String uid : jei.categories.keySet()) {
                List<Object> catalysts = new ArrayList<Object>();
                for (Object catalyst : jei.catalysts.getOrDefault(uid, new ArrayList<Object>())) {
                    catalysts.add(describe(catalyst));
                }
                note(player, "jei " + uid + ": catalysts " + catalysts);
                for (IRecipeWrapper recipe : jei.recipes.getOrDefault(uid, new ArrayList<IRecipeWrapper>())) {
                    final List<Object> in = new ArrayList<Object>(), out = new ArrayList<Object>();
                    recipe.getIngredients(new IIngredients() {
                        public <T> void setInput(IIngredientType<T> type, T input) { in.add(describe(input)); }
                        public <T> void setOutput(IIngredientType<T> type, T output) { out.add(describe(output)); }
                        public <T> void setOutputs(IIngredientType<T> type, List<T> outputs) { for (T o : outputs) out.add(describe(o)); }
                    });
                    note(player, "  " + in + " -> " + out);
                }
            }
        });
    }

    private static BlockPos pos(String[] args, int from) {
        return new BlockPos(Integer.parseInt(args[from]), Integer.parseInt(args[from + 1]), Integer.parseInt(args[from + 2]));
    }

    /** A line the launcher prints for the player ("NAME> text"), apart from chat. */
    private static void note(EntityPlayerMP player, String text) {
        System.out.println((player == null ? "Server" : player.func_70005_c_()) + "> " + text);
    }

    /** The Pokémon with their level, health, shininess and moves, or "empty". */
    private static String team(List<com.pixelmonmod.pixelmon.api.pokemon.Pokemon> team) {
        List<String> names = new ArrayList<String>();
        for (com.pixelmonmod.pixelmon.api.pokemon.Pokemon pokemon : team) {
            List<String> moves = new ArrayList<String>();
            for (com.pixelmonmod.pixelmon.battles.attacks.Attack attack : pokemon.getMoveset().attacks) {
                if (attack != null) moves.add(attack.getMove().getAttackName());
            }
            names.add(pokemon.getSpecies().name + " lvl " + pokemon.getLevel() + " hp " + pokemon.getHealth() + "/" + pokemon.getMaxHealth() + (pokemon.isShiny() ? " shiny" : "")
                    + (moves.isEmpty() ? "" : " " + moves));
        }
        return names.isEmpty() ? "empty" : String.join(", ", names);
    }

    private static String describe(Object ingredient) {
        if (!(ingredient instanceof ItemStack)) {
            return String.valueOf(ingredient);
        }
        ItemStack stack = (ItemStack) ingredient;
        return stack.func_190926_b() ? "empty" : stack.func_77973_b().getRegistryName() + " x" + stack.func_190916_E()
                + (stack.func_77942_o() ? " " + stack.func_77978_p() : "");
    }

    /** The player stands two blocks before the block, looking at it in that direction. */
    private static void stand(EntityPlayerMP player, BlockPos pos, EnumFacing look) {
        player.func_70080_a(pos.func_177958_n() + 0.5D - 2 * look.func_82601_c(), pos.func_177956_o(), pos.func_177952_p() + 0.5D - 2 * look.func_82599_e(),
                look.func_185119_l(), 0.0F);
    }

    /** A player further than four blocks walks up to the block, keeping the way they look. */
    private static void near(EntityPlayerMP player, BlockPos pos) {
        if (player.func_174818_b(pos) > 16.0D) {
            stand(player, pos, player.func_174811_aO());
        }
    }

    /** The player picks up the items dropped in the world since it had that many entities. */
    private static void pickUp(EntityPlayerMP player, int before) {
        List<Entity> entities = player.field_70170_p.field_72996_f;
        for (int i = entities.size() - 1; i >= before; i--) {
            if (entities.get(i) instanceof EntityItem) {
                ItemStack stack = ((EntityItem) entities.remove(i)).func_92059_d();
                note(player, "picked up " + describe(stack));
                if (!player.func_191521_c(stack)) {
                    player.func_71019_a(stack, false);
                }
            }
        }
    }

    /** A left click on the open container's slot with that cursor stack; the cursor's stack then goes into the inventory. */
    private static void click(EntityPlayerMP player, int slot, ItemStack cursor) {
        player.field_71071_by.func_70437_b(cursor);
        player.field_71070_bA.func_184996_a(slot, 0, ClickType.PICKUP, player);
        ItemStack left = player.field_71071_by.func_70445_o();
        player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
        if (!left.func_190926_b() && !player.func_191521_c(left)) {
            player.func_71019_a(left, false);
        }
        player.field_71070_bA.func_75142_b();
    }

    /** The container's title: the name its tile gives (getName), or its class's name. */
    private static String title(Container container) throws Exception {
        for (Class<?> c = container.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (TileEntity.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    Object tile = f.get(container);
                    try {
                        return String.valueOf(tile.getClass().getMethod("getName").invoke(tile));
                    } catch (NoSuchMethodException e) {
                        return container.getClass().getSimpleName();
                    }
                }
            }
        }
        return container.getClass().getSimpleName();
    }

    /**
     * CraftTweaker running the game folder's scripts (before postInit): each line calls a @ZenClass method,
     * e.g. "mods.pixelmon_workshops.melter.addMeltingOre <minecraft:gold_ore> Pikachu" (items as <mod:name[:meta]>, numbers, words);
     * a call that throws is logged with its line, and the rest run.
     */
    private static void runScripts(File file, List<Class<?>> annotated) throws Exception {
        if (!file.isFile()) {
            return;
        }
        PixelmonItems.aluminiumIngot.getClass(); // Pixelmon's items and blocks exist before the scripts run
        PixelmonBlocks.bauxite.getClass();
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n);
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            int dot = words[0].lastIndexOf('.');
            for (Class<?> c : annotated) {
                ZenClass zen = c.getAnnotation(ZenClass.class);
                for (Method m : zen == null ? new Method[0] : c.getMethods()) {
                    ZenMethod zm = m.getAnnotation(ZenMethod.class);
                    if (zen.value().equals(words[0].substring(0, dot)) && zm != null && (zm.value().isEmpty() ? m.getName() : zm.value()).equals(words[0].substring(dot + 1))
                            && m.getParameterTypes().length == words.length - 1) {
                        Object[] values = new Object[words.length - 1];
                        for (int i = 0; i < values.length; i++) {
                            values[i] = scriptValue(words[i + 1], m.getParameterTypes()[i]);
                        }
                        try {
                            m.invoke(null, values);
                        } catch (InvocationTargetException e) {
                            CraftTweakerAPI.logError("Error executing " + file.getName() + ":" + (n + 1) + " " + line.trim(), e.getCause());
                        }
                    }
                }
            }
        }
    }

    private static Object scriptValue(String word, Class<?> type) {
        if (type == IItemStack.class) {
            String[] id = word.substring(1, word.length() - 1).split(":");
            final ItemStack stack = new ItemStack(Item.func_111206_d(id[0] + ":" + id[1]), 1, id.length > 2 ? Integer.parseInt(id[2]) : 0);
            return (IItemStack) () -> stack;
        }
        return type == int.class ? (Object) Integer.parseInt(word) : type == float.class ? (Object) Float.parseFloat(word) : word;
    }

    /** JEI on the client: each @JEIPlugin registers its categories, then its recipes and catalysts. */
    private static void startJei(List<Class<?>> annotated) throws Exception {
        if (side.isServer()) {
            return;
        }
        for (Class<?> c : annotated) {
            if (c.isAnnotationPresent(JEIPlugin.class)) {
                IModPlugin plugin = (IModPlugin) c.getDeclaredConstructor().newInstance();
                plugin.registerCategories(jei);
                plugin.register(jei);
            }
        }
        jei.wrapRecipes();
    }

    // The player's client screen: "as P gui [inventory] [x y]" prints what it draws, "as P click x y [button]" clicks it,
    // "as P type <text>" types into it, "as P tcg" opens the TCG duel screen as the TCG mod does.
    static {
        ACTIONS.put("gui", ClientScreen::print);
        ACTIONS.put("click", ClientScreen::click);
        ACTIONS.put("type", ClientScreen::type);
        ACTIONS.put("tcg", (player, args) -> Minecraft.func_71410_x().func_147108_a(new GuiTCG()));
    }

    /** One input line: "/cmd args" as the console, "as NAME /cmd args" as that player, or a host action; blank and "#" lines are skipped. Then the network delivers what the line sent. */
    public static void run(String line) throws Exception {
        try {
            runLine(line);
        } finally {
            SimpleNetworkWrapper.deliverPending();
        }
    }

    private static void runLine(String line) throws Exception {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        ICommandSender sender = server;
        EntityPlayerMP player = null;
        if (line.startsWith("as ")) {
            String[] parts = line.substring(3).trim().split("\\s+", 2);
            sender = player = join(server, parts[0]);
            line = parts.length > 1 ? parts[1] : "";
        }
        String[] words = line.split("\\s+");
        // A player's line goes to its client's commands first, as the chat screen sends it.
        if (line.startsWith("/") && player != null && ClientCommandHandler.instance.func_71556_a(Minecraft.func_71410_x().field_71439_g, line) != 0) {
            return;
        }
        if (line.startsWith("/")) {
            server.func_71187_D().func_71556_a(sender, line.substring(1));
        } else if (ACTIONS.containsKey(words[0])) {
            ACTIONS.get(words[0]).run(player, Arrays.copyOfRange(words, 1, words.length));
        } else {
            System.err.println("Not a command line: " + line);
        }
    }

    /** Stops the server (which saves the players' stats) and lets the writes still running in the background finish. */
    public static void stop() throws Exception {
        if (side.isServer()) {
            fire(new FMLServerStoppingEvent());
        }
        server.func_184103_al().saveAllPlayerData();
        ForkJoinPool.commonPool().awaitQuiescence(10, TimeUnit.SECONDS);
        awaitWriters();
    }

    /**
     * With a common pool of parallelism 1 (two cores or fewer) CompletableFuture.runAsync runs each
     * task on a new thread of its own, outside the pool: those writes are waited for too.
     */
    public static void awaitWriters() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t != Thread.currentThread() && !t.isDaemon() && t.getName().startsWith("Thread-")) {
                t.join(Math.max(1, deadline - System.currentTimeMillis()));
            }
        }
    }

    /** The online player of that name, or a new one (offline-mode UUID) put online now. */
    private static EntityPlayerMP join(MinecraftServer server, String name) {
        EntityPlayerMP player = server.func_184103_al().func_152612_a(name);
        if (player == null) {
            UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
            player = new EntityPlayerMP(server, server.func_71218_a(0), new GameProfile(uuid, name));
            server.func_184103_al().addPlayer(player);
        }
        SimpleNetworkWrapper.clientPlayer = player;
        Minecraft.func_71410_x().setClientPlayer(player);
        // What the login sent reaches the client before the player acts.
        SimpleNetworkWrapper.deliverPending();
        return player;
    }

    /** Calls the mod's @Mod.EventHandler methods taking this event. */
    private static void fire(Object event) throws Exception {
        for (Method m : mod.getClass().getDeclaredMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0] == event.getClass()) {
                m.setAccessible(true);
                m.invoke(mod, event);
            }
        }
    }

    /** Classes naming @Mod, @Mod.EventBusSubscriber or @CapabilityInject, from every class path entry except the stand-ins'. */
    private static List<Class<?>> scanClassPath() throws Exception {
        File own = new File(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getCanonicalFile();
        List<String> names = new ArrayList<String>();
        // The class path of this JVM, or of the class loader a build tool runs the launcher in.
        List<File> entries = new ArrayList<File>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            entries.add(new File(entry));
        }
        for (ClassLoader l = Launcher.class.getClassLoader(); l != null; l = l.getParent()) {
            if (l instanceof URLClassLoader) {
                for (URL url : ((URLClassLoader) l).getURLs()) {
                    entries.add(new File(url.toURI()));
                }
            }
        }
        for (File entry : new LinkedHashSet<File>(entries)) {
            File file = entry.getCanonicalFile();
            if (file.equals(own) || !file.exists()) {
                continue;
            }
            if (file.isDirectory()) {
                try (Stream<Path> paths = Files.walk(file.toPath())) {
                    for (Path p : (Iterable<Path>) paths::iterator) {
                        if (p.toString().endsWith(".class") && isAnnotated(Files.readAllBytes(p))) {
                            names.add(file.toPath().relativize(p).toString().replace(File.separatorChar, '/'));
                        }
                    }
                }
            } else {
                try (JarFile jar = new JarFile(file)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        JarEntry je = e.nextElement();
                        if (je.getName().endsWith(".class") && isAnnotated(readAll(jar.getInputStream(je)))) {
                            names.add(je.getName());
                        }
                    }
                }
            }
        }
        List<Class<?>> classes = new ArrayList<Class<?>>();
        for (String n : names) {
            Class<?> c = Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, Launcher.class.getClassLoader());
            classes.add(c);
        }
        return classes;
    }

    private static boolean isAnnotated(byte[] classFile) {
        String s = new String(classFile, StandardCharsets.ISO_8859_1);
        return s.contains("Lnet/minecraftforge/fml/common/Mod;") || s.contains("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")
                || s.contains("Lnet/minecraftforge/common/capabilities/CapabilityInject;") || s.contains("Lstanhebben/zenscript/annotations/ZenClass;")
                || s.contains("Lmezz/jei/api/JEIPlugin;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n = is.read(buf); n > 0; n = is.read(buf)) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
