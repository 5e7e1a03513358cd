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
 * shared setup; the card items route their use through it.
 */
public abstract class Proxy {

    public abstract void preInit(FMLPreInitializationEvent event);

    public abstract void init(FMLInitializationEvent event);

    public abstract void postInit(FMLPostInitializationEvent event);

    public abstract void registerItemModel(Item item, int meta, String id);

    public abstract void serverStarting(FMLServerStartingEvent event);

    public abstract void serverStopping(FMLServerStoppingEvent event);

    public abstract void syncConfig(Configuration configuration);

    public abstract void spawnParticle(World world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ, double rgb, double size, double maxAge);

    public abstract void spawnCustomParticle(World world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ, double particleType, double modId, double worldId);

    public abstract ActionResult<ItemStack> onItemRightClick(World world, EntityPlayer player, EnumHand hand);

    public abstract ActionResult<ItemStack> onItemUse(World world, EntityPlayer player, EnumHand hand);
}
