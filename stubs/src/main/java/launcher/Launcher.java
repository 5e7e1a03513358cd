// Stand-in for the Minecraft 1.12.2 Forge game launcher: loads the @Mod on the class path and runs console input.
package launcher;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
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
import com.pixelmonmod.pixelmon.comm.command.PokeGive;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import net.minecraft.block.Block;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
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
        fire(new FMLPostInitializationEvent());
        fire(new FMLLoadCompleteEvent());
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
    // (and the durability bar's value where there is one); "as P party" and "as P inventory" print P's party and
    // inventory.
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
            List<String> team = new ArrayList<String>();
            for (com.pixelmonmod.pixelmon.api.pokemon.Pokemon pokemon : com.pixelmonmod.pixelmon.Pixelmon.storageManager.getParty(player).getTeam()) {
                team.add(pokemon.getSpecies().name + " lvl " + pokemon.getLevel() + " hp " + pokemon.getHealth() + "/" + pokemon.getMaxHealth() + (pokemon.isShiny() ? " shiny" : ""));
            }
            System.out.println("[" + player.func_70005_c_() + "] party: " + (team.isEmpty() ? "empty" : String.join(", ", team)));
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
     * "as Steve bingo|login|joinworld", "clearquests" (reloads config/ftbquests/quests.snbt),
     * "as Steve submit <task id>".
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

    /** One input line: "/cmd args" as the console, "as NAME /cmd args" as that player, or a host action; blank and "#" lines are skipped. */
    public static void run(String line) throws Exception {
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
        if (line.startsWith("/")) {
            server.func_71187_D().func_71556_a(sender, line.substring(1));
        } else if (ACTIONS.containsKey(words[0])) {
            ACTIONS.get(words[0]).run(player, Arrays.copyOfRange(words, 1, words.length));
        } else {
            System.err.println("Not a command line: " + line);
        }
    }

    /** Stops the server and lets the writes still running in the background finish. */
    public static void stop() throws Exception {
        if (side.isServer()) {
            fire(new FMLServerStoppingEvent());
        }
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
                || s.contains("Lnet/minecraftforge/common/capabilities/CapabilityInject;");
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
