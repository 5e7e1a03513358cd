/*
 * Declares the per-side hooks: serverStarting and the two item-use methods are abstract, so every
 * concrete proxy must supply them, while the other hooks default to doing nothing and a side
 * overrides only those it needs.
 */
package com.dravinix.pixelmon_workshops.core.proxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

/**
 * Side-specific part of the mod. PixelmonWorkshops hands each lifecycle event to it after its own
 * shared setup; the card items route their use through it. Hooks a side has no use for do
 * nothing.
 */
public abstract class Proxy {

    public void preInit(FMLPreInitializationEvent event) {
    }

    public void init(FMLInitializationEvent event) {
    }

    public void postInit(FMLPostInitializationEvent event) {
    }

    public void registerItemModel(Item item, int meta, String id) {
    }

    /**
     * ServerProxy loads its data files before registering commands, and turns any IOException into
     * an UncheckedIOException, which aborts the server start.
     */
    public abstract void serverStarting(FMLServerStartingEvent event);

    public void serverStopping(FMLServerStoppingEvent event) {
    }

    public void syncConfig(Configuration configuration) {
    }

    public void spawnParticle(World world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ, double rgb, double size, double maxAge) {
    }

    public void spawnCustomParticle(World world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ, double particleType, double modId, double worldId) {
    }

    /**
     * The result carries the held stack. ServerProxy answers PASS for a player that is not an
     * EntityPlayerMP, FAIL when no claim is made, and SUCCESS after shrinking the stack by the
     * required count.
     */
    public abstract ActionResult<ItemStack> onItemRightClick(World world, EntityPlayer player, EnumHand hand);

    /**
     * ServerProxy opens one card box here and always shrinks the stack by one on success.
     */
    public abstract ActionResult<ItemStack> onItemUse(World world, EntityPlayer player, EnumHand hand);
}
