/*
 * Forge mod entry point that runs setup across the loader lifecycle. Pre-init stores the logger,
 * loads configuration from the suggested file, and registers tiles, components, network messages,
 * quest tasks and stats. Init registers the GUI handler under MODID. Post-init registers workshops
 * and applies ActionRegistry actions only when both mtlib and crafttweaker are loaded.
 * Load-complete runs WorkshopInitializer. Every handler except load-complete also forwards its
 * event to the side-specific proxy, which Forge injects into the shared static field.
 */
package unnamed;

import com.dravinix.pixelmon_workshops.core.proxy.Proxy;
import com.dravinix.pixelmon_workshops.util.handler.GuiHandler;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.apache.logging.log4j.Logger;

/**
 * The dependency string makes three other mods required and orders this one before jei.
 * acceptableRemoteVersions accepts a remote copy of this mod at any version in [0.0.0, 2.0.0).
 */
@Mod(modid = PixelmonWorkshops.MODID, name = PixelmonWorkshops.NAME, version = PixelmonWorkshops.VERSION,
      dependencies = "required-after:pixelmon;required-after:pixelbingo;required:ftbquests;before:jei",
      acceptableRemoteVersions = "[0.0.0,2.0.0)")
public class PixelmonWorkshops {
    static final String MODID = "pixelmon_workshops";
    public static final String VERSION = "1.4.0";
    static final String NAME = "\u00a76Borealis\u00a79 |\u00a7b Pixelmon Workshops";
    /**
     * Forge fills this at load time with an instance of the class named for the running side. The
     * lifecycle handlers below depend on it being set before they run.
     */
    @SidedProxy(clientSide = "com.dravinix.pixelmon_workshops.core.proxy.ClientProxy", serverSide = "com.dravinix.pixelmon_workshops.core" +
                                                                                                       ".proxy.ServerProxy")
    public static Proxy proxy;
    public static Logger logger;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // The logger is assigned before any registration step, so code run later in pre-init can
        // use it.
        logger = event.getModLog();
        PixelmonWorkshopConfig.loadConfig(event.getSuggestedConfigurationFile());

        WorkshopTileRegistry.registerAll();
        ComponentRegistry.registerDefaults();
        WorkshopNetwork.registerMessages();
        QuestTaskRegistry.register();
        WorkshopStats.registerStats();

        // The proxy runs after all common registrations, so its side-specific setup sees them
        // already in place.
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // The handler is keyed by MODID, so GUI requests made for this mod are routed through it.
        NetworkRegistry.INSTANCE.registerGuiHandler(MODID, new GuiHandler());
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        WorkshopRegistrar.registerAll();

        if (ModLoadedCache.isLoaded("mtlib") && ModLoadedCache.isLoaded("crafttweaker")) {
            ActionRegistry.applyActions();
        }

        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void loadComplete(FMLLoadCompleteEvent event) {
        WorkshopInitializer.init();
    }

    @Mod.EventHandler
    public static void serverStarting(FMLServerStartingEvent event) {
        proxy.serverStarting(event);
    }

    @Mod.EventHandler
    public void serverStopping(FMLServerStoppingEvent event) {
        proxy.serverStopping(event);
    }
}
