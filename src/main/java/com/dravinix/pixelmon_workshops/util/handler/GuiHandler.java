package com.dravinix.pixelmon_workshops.util.handler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import unnamed.CrafterContainer;
import unnamed.CrafterGui;
import unnamed.CrafterTileEntity;
import unnamed.CreativeMasterContainer;
import unnamed.CreativeMasterGui;
import unnamed.ForgeContainer;
import unnamed.ForgeGui;
import unnamed.ForgeTileEntity;
import unnamed.GoldWorkshopContainer;
import unnamed.GoldWorkshopGui;
import unnamed.GoldWorkshopTileEntity;
import unnamed.IronWorkshopContainer;
import unnamed.IronWorkshopGui;
import unnamed.IronWorkshopTileEntity;
import unnamed.MasterContainer;
import unnamed.MasterGui;
import unnamed.MasterTileEntity;
import unnamed.SmelterContainer;
import unnamed.SmelterGui;
import unnamed.SmelterTileEntity;

/**
 * Maps GUI IDs to a server container and a client GUI. Both switches must use the same IDs and
 * type checks, or the two sides disagree.
 */
public class GuiHandler implements IGuiHandler {


    @Override
    public Object getServerGuiElement(int guiID, EntityPlayer player, World world, int x, int y, int z) {
        final TileEntity entity = world.func_175625_s(new BlockPos(x, y, z));
        // No tile entity at the position means no GUI opens.
        if(entity == null) return null;
        // Each ID also checks the tile entity type. A mismatch or an unknown ID falls through to
        // null.
        switch (guiID) {
            case 0:
                if (entity instanceof IronWorkshopTileEntity)
                    return new IronWorkshopContainer(player, (IronWorkshopTileEntity) entity);
                break;
            case 1:
                if (entity instanceof GoldWorkshopTileEntity)
                    return new GoldWorkshopContainer(player, (GoldWorkshopTileEntity) entity);
                break;
            case 2:
                if (entity instanceof ForgeTileEntity)
                    return new ForgeContainer(player, (ForgeTileEntity) entity);
                break;
            case 3:
                if (entity instanceof SmelterTileEntity)
                    return new SmelterContainer(player, (SmelterTileEntity) entity);
                break;
            case 4:
                if (entity instanceof CrafterTileEntity)
                    return new CrafterContainer(player, (CrafterTileEntity) entity);
                break;
            // IDs 1984 and 1985 both target a MasterTileEntity.
            case 1984:
                if (entity instanceof MasterTileEntity)
                    return new MasterContainer(player, (MasterTileEntity) entity);
                break;
            case 1985:
                // ID 1985 additionally requires func_184812_l_ on the player to return true,
                // otherwise nothing opens.
                if (player.func_184812_l_() && entity instanceof MasterTileEntity)
                    return new CreativeMasterContainer(player, (MasterTileEntity) entity);
                break;
        }
        return null;
    }

    /**
     * Stripped from dedicated servers, so the GUI classes are only loaded on the client.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public Object getClientGuiElement(int guiID, EntityPlayer player, World world, int x, int y, int z) {
        final TileEntity entity = world.func_175625_s(new BlockPos(x, y, z));
        if(entity == null) return null;
        switch (guiID) {
            case 0:
                if (entity instanceof IronWorkshopTileEntity)
                    return new IronWorkshopGui(player, (IronWorkshopTileEntity) entity);
                break;
            case 1:
                if (entity instanceof GoldWorkshopTileEntity)
                    return new GoldWorkshopGui(player, (GoldWorkshopTileEntity) entity);
                break;
            case 2:
                if (entity instanceof ForgeTileEntity)
                    return new ForgeGui(player, (ForgeTileEntity) entity);
                break;
            case 3:
                if (entity instanceof SmelterTileEntity)
                    return new SmelterGui(player, (SmelterTileEntity) entity);
                break;
            case 4:
                if (entity instanceof CrafterTileEntity)
                    return new CrafterGui(player, (CrafterTileEntity) entity);
                break;
            case 1984:
                if (entity instanceof MasterTileEntity)
                    return new MasterGui(player, (MasterTileEntity) entity);
                break;
            case 1985:
                if (player.func_184812_l_() && entity instanceof MasterTileEntity)
                    return new CreativeMasterGui(player, (MasterTileEntity) entity);
                break;
        }
        return null;
    }
}
