/*
 * Client-side proxy hooks for the mod's loading stages, run in FML's order of pre-init, init and
 * post-init. Pre-init puts ClientEventHandler on the Forge event bus. Init binds tile entity
 * special renderers and adds two model reload listeners to the resource manager. Post-init may
 * register a client command and sets up an item colour. The server lifecycle, config and particle
 * hooks do nothing here, and both item interaction hooks answer PASS with the held stack.
 */
package com.dravinix.pixelmon_workshops.core.proxy;

import com.dravinix.pixelmon_workshops.util.handler.ClientEventHandler;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

import unnamed.AttackRelearnerRenderer;
import unnamed.BoosterTile;
import unnamed.ClipboardCommand;
import unnamed.MelterTileEntity;
import unnamed.ModLoadedCache;
import unnamed.PokemonCardModel;
import unnamed.ShopRenderer;
import unnamed.StatueRenderer;
import unnamed.StatueTile;
import unnamed.WorkshopBakedModel;
import unnamed.WorkshopItems;
import unnamed.WorkshopStatueTileEntity;
import unnamed.WorkshopTileRenderer;
import unnamed.XpFarmTileEntity;
import unnamed.XpFarmTileRenderer;

/**
 * Client proxy.
 */
public class ClientProxy extends Proxy {

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(ClientEventHandler.class);
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // Each call pairs one tile entity class with a single renderer instance, and that instance
        // draws every tile of the class.
        ClientRegistry.bindTileEntitySpecialRenderer(MelterTileEntity.class, new WorkshopTileRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(WorkshopStatueTileEntity.class, new ShopRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(BoosterTile.class, new StatueRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(StatueTile.class, new AttackRelearnerRenderer());
        // After the renderers are bound, the reload listeners of WorkshopBakedModel and of
        // PokemonCardModel are added to the reloadable resource manager.
        ClientRegistry.bindTileEntitySpecialRenderer(XpFarmTileEntity.class, new XpFarmTileRenderer());
        ((IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).func_110542_a(new WorkshopBakedModel.ModelCacheReloader());
        ((IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).func_110542_a(new PokemonCardModel.ModelReloadListener());
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        // The clipboard command is added only when ModLoadedCache reports that "pixelbingo" is
        // absent. It runs in post-init, once the other mods have loaded.
        if (!ModLoadedCache.isLoaded("pixelbingo")) ClientCommandHandler.instance.func_71560_a(new ClipboardCommand());
        WorkshopItems.strangeCandy.registerItemColor();
    }

    @Override
    public void registerItemModel(Item item, int meta, final String id) {
        // The model location is the item's registry name plus the variant id.
        // ModelEventHandler.onModelRegistry passes meta 0 and "inventory". requireNonNull throws a
        // NullPointerException for an item with no registry name, so items must be named before
        // this is called.
        ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(Objects.requireNonNull(item.getRegistryName()), id));
    }

    /**
     * No server work is done on the client proxy, so this hook and the stopping hook below are
     * empty.
     */
    @Override
    public void serverStarting(FMLServerStartingEvent event) {

    }

    @Override
    public void serverStopping(FMLServerStoppingEvent event) {

    }

    /**
     * Config syncing is ignored on this side.
     */
    @Override
    public void syncConfig(Configuration configuration) {

    }

    /**
     * Both particle requests are accepted and dropped without any effect.
     */
    @Override
    public void spawnParticle(World par1World, double posX, double posY, double posZ, double motionX, double motionY, double motionZ, double rgb, double size, double maxAge) {

    }

    @Override
    public void spawnCustomParticle(World worldObj, double posX, double posY, double posZ, double motionX, double motionY, double motionZ, double ParticleType, double ModID, double WorldID) {

    }

    @Override
    public ActionResult<ItemStack> onItemRightClick(World worldIn, EntityPlayer playerIn, EnumHand hand) {
        // PASS with the stack taken for the given hand means the client proxy takes no action and
        // leaves the item unchanged.
        return new ActionResult<>(EnumActionResult.PASS, playerIn.func_184586_b(hand));
    }

    @Override
    public ActionResult<ItemStack> onItemUse(World worldIn, EntityPlayer playerIn, EnumHand hand) {
        // Same as onItemRightClick: no use action happens on the client proxy.
        return new ActionResult<>(EnumActionResult.PASS, playerIn.func_184586_b(hand));
    }
}
