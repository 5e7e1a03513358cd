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

import com.mojang.authlib.GameProfile;
import com.pixelmonmod.pixelmon.comm.command.PokeGive;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.event.RegistryEvent;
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
        fire(new FMLPostInitializationEvent());
        fire(new FMLLoadCompleteEvent());
        if (side.isServer()) {
            // Pixelmon, loaded before the mod, adds its commands first.
            ((CommandHandler) server.func_71187_D()).func_71560_a(new PokeGive());
            fire(new FMLServerStartingEvent(server));
        }
    }

    /** A host action other than a command, done by the player named with "as" (null when none was). */
    public interface Action {
        void run(EntityPlayerMP player, String[] args) throws Exception;
    }

    /** The host actions by their first word, e.g. "as Steve tick 20". */
    public static final Map<String, Action> ACTIONS = new LinkedHashMap<String, Action>();

    static {
        ACTIONS.put("gui", ClientScreen::print);
        ACTIONS.put("click", ClientScreen::click);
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

    /** Stops the server and lets the writes still running in the background finish. */
    public static void stop() throws Exception {
        if (side.isServer()) {
            fire(new FMLServerStoppingEvent());
        }
        ForkJoinPool.commonPool().awaitQuiescence(10, TimeUnit.SECONDS);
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
