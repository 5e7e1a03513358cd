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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.Block;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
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
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Usage: java launcher.Launcher [--client]. Input lines: "/cmd args" (server console, level 4),
 * "as NAME /cmd args" (as that player, who joins first if new); blank and "#" lines are skipped.
 */
public class Launcher {
    private static final String[] HOST_MODS = {"minecraft", "forge", "pixelmon", "pixelbingo", "ftbquests", "ftblib", "jei", "crafttweaker", "mtlib"};

    public static void main(String[] args) throws Exception {
        Side side = Arrays.asList(args).contains("--client") ? Side.CLIENT : Side.SERVER;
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
        MinecraftServer server = new MinecraftServer();
        FMLCommonHandler.instance().setMinecraftServerInstance(server);

        Object mod = modClass.getDeclaredConstructor().newInstance();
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
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Block>(new ResourceLocation("minecraft", "blocks"), new ForgeRegistry<Block>(Block.class)));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(new ResourceLocation("minecraft", "items"), new ForgeRegistry<Item>(Item.class)));

        fire(mod, new FMLPreInitializationEvent(modId, new File("config")));
        fire(mod, new FMLInitializationEvent());
        fire(mod, new FMLPostInitializationEvent());
        fire(mod, new FMLLoadCompleteEvent());
        if (side.isServer()) {
            fire(mod, new FMLServerStartingEvent(server));
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            ICommandSender sender = server;
            if (line.startsWith("as ")) {
                String[] parts = line.substring(3).trim().split("\\s+", 2);
                sender = join(server, parts[0]);
                line = parts.length > 1 ? parts[1] : "";
            }
            if (line.startsWith("/")) {
                server.func_71187_D().func_71556_a(sender, line.substring(1));
            } else {
                System.err.println("Not a command line: " + line);
            }
        }
        if (side.isServer()) {
            fire(mod, new FMLServerStoppingEvent());
        }
        System.exit(0);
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
    private static void fire(Object mod, Object event) throws Exception {
        for (Method m : mod.getClass().getDeclaredMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0] == event.getClass()) {
                m.setAccessible(true);
                m.invoke(mod, event);
            }
        }
    }

    /** Classes carrying @Mod or @Mod.EventBusSubscriber, from every class path entry except the stand-ins'. */
    private static List<Class<?>> scanClassPath() throws Exception {
        File own = new File(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getCanonicalFile();
        List<String> names = new ArrayList<String>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry).getCanonicalFile();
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
            if (c.isAnnotationPresent(Mod.class) || c.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                classes.add(c);
            }
        }
        return classes;
    }

    private static boolean isAnnotated(byte[] classFile) {
        String s = new String(classFile, StandardCharsets.ISO_8859_1);
        return s.contains("Lnet/minecraftforge/fml/common/Mod;") || s.contains("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;");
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
