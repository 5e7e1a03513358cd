// Stand-in for Minecraft 1.12.2: the game client; scheduled tasks run at once. In the one process it is the client of the player who acts: setClientPlayer swaps in that player's client player, open screen and party.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.storage.ClientStorageManager;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public PlayerControllerMP field_71442_b = new PlayerControllerMP();
    public TextureManager field_71446_o = new TextureManager();
    public GuiIngame field_71456_v = new GuiIngame();
    public GuiScreen field_71462_r;
    public FontRenderer field_71466_p = new FontRenderer();

    private final List<IResourceManagerReloadListener> reloadListeners = new ArrayList<IResourceManagerReloadListener>();
    private final IReloadableResourceManager resourceManager = new IReloadableResourceManager() {
        /** A listener is told of a reload at once when it is added, as the game does. */
        @Override
        public void func_110542_a(IResourceManagerReloadListener listener) {
            reloadListeners.add(listener);
            listener.func_110549_a(this);
        }
    };
    private final TextureMap textureMap = new TextureMap();
    private final RenderManager renderManager = new RenderManager();
    private final RenderItem renderItem = new RenderItem();
    private final ItemColors itemColors = new ItemColors();
    private final ModelManager modelManager = new ModelManager();
    private final Map<EntityPlayerMP, EntityPlayerSP> players = new HashMap<EntityPlayerMP, EntityPlayerSP>();
    private final Map<EntityPlayerSP, GuiScreen> screens = new HashMap<EntityPlayerSP, GuiScreen>();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** This client now plays the server player (made the first time): its client player, world, open screen and party. */
    public EntityPlayerSP setClientPlayer(EntityPlayerMP player) {
        if (field_71439_g != null) {
            screens.put(field_71439_g, field_71462_r);
        }
        EntityPlayerSP client = players.get(player);
        if (client == null) {
            client = new EntityPlayerSP(player);
            players.put(player, client);
        }
        field_71439_g = client;
        ClientStorageManager.party = Pixelmon.storageManager.getParty(player);
        field_71441_e = (WorldClient) client.field_70170_p;
        field_71462_r = screens.get(client);
        TileEntityRendererDispatcher.field_147556_a.field_147550_f = field_71441_e;
        return client;
    }

    /** The client player of that server player, or null before it first played. */
    public EntityPlayerSP clientOf(EntityPlayerMP player) {
        return players.get(player);
    }

    public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) {
        runnableToSchedule.run();
        return Futures.immediateFuture(null);
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    /** refreshResources (F3+T): every reload listener is told. */
    public void func_110436_a() {
        for (IResourceManagerReloadListener listener : new ArrayList<IResourceManagerReloadListener>(reloadListeners)) {
            listener.func_110549_a(resourceManager);
        }
    }

    /** displayGuiScreen: GuiOpenEvent may change or cancel the screen; the old one closes, the new one is sized to the window and built. */
    public void func_147108_a(GuiScreen guiScreenIn) {
        GuiScreen old = field_71462_r;
        GuiOpenEvent event = new GuiOpenEvent(guiScreenIn);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        guiScreenIn = event.getGui();
        if (old != null && guiScreenIn != old) {
            old.func_146281_b();
        }
        field_71462_r = guiScreenIn;
        if (guiScreenIn != null) {
            ScaledResolution resolution = new ScaledResolution(this);
            guiScreenIn.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
        }
    }

    public TextureMap func_147117_R() {
        return textureMap;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }

    public ModelManager getModelManager() {
        return modelManager;
    }
}
