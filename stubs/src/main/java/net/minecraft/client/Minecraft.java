// Stand-in for Minecraft 1.12.2: client singleton shell; scheduled tasks run at once.
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayerSP field_71439_g;
    public PlayerControllerMP field_71442_b;
    public TextureManager field_71446_o;
    public GuiIngame field_71456_v;
    public GuiScreen field_71462_r;
    public FontRenderer field_71466_p;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) {
        runnableToSchedule.run();
        return Futures.immediateFuture(null);
    }

    public TextureManager func_110434_K() {
        return new TextureManager();
    }

    public IResourceManager func_110442_L() {
        return (IReloadableResourceManager) listener -> { };
    }

    public void func_147108_a(GuiScreen guiScreenIn) {
    }

    public TextureMap func_147117_R() {
        return new TextureMap();
    }

    public RenderManager func_175598_ae() {
        return new RenderManager();
    }

    public RenderItem func_175599_af() {
        return new RenderItem();
    }

    public ItemColors getItemColors() {
        return new ItemColors();
    }
}
