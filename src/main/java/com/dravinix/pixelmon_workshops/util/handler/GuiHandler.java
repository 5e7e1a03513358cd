/*
 * Maps a GUI id to a server container and a client screen for the tile entity at the given
 * coordinates. Both methods look up the tile, return null when there is none, and then switch on
 * the id. Each case checks the tile's type before casting, so an id paired with the wrong kind of
 * tile yields null instead of a ClassCastException. The two switches use the same ids and the same
 * checks, so a screen is only built where a matching container would be.
 */
package com.dravinix.pixelmon_workshops.util.handler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import unnamed.ApricornGreenhouseGui;
import unnamed.AttackRelearnerBlock;
import unnamed.AttackRelearnerContainer;
import unnamed.AttackRelearnerGui;
import unnamed.BerryGreenhouseContainer;
import unnamed.BerryGreenhouseTile;
import unnamed.BoosterInputContainer;
import unnamed.BoosterPlayerContainer;
import unnamed.BoosterTile;
import unnamed.FuelScreen;
import unnamed.GreenhouseTile;
import unnamed.LegendaryBoosterGui;
import unnamed.MelterContainer;
import unnamed.MelterGui;
import unnamed.MelterTileEntity;
import unnamed.RelearnerEditorGui;
import unnamed.StatueContainer;
import unnamed.StatueGui;
import unnamed.StatueTile;
import unnamed.WorkshopContainer;
import unnamed.WorkshopStatueTileEntity;

public class GuiHandler implements IGuiHandler {


    @Override
    public Object getServerGuiElement(int guiID, EntityPlayer player, World world, int x, int y, int z) {
        // The three coordinates are wrapped in a BlockPos to look up the tile entity at that
        // block.
        final TileEntity entity = world.func_175625_s(new BlockPos(x, y, z));
        // With no tile entity at the position, no id can open anything.
        if(entity == null) return null;
        switch (guiID) {
            case 0:
                // The type check guards the cast below. A mismatch falls through to break and then
                // to the final null.
                if (entity instanceof MelterTileEntity)
                    return new MelterContainer(player, (MelterTileEntity) entity);
                break;
            case 1:
                if (entity instanceof WorkshopStatueTileEntity)
                    return new StatueContainer(player, (WorkshopStatueTileEntity) entity);
                break;
            case 2:
                if (entity instanceof GreenhouseTile)
                    return new WorkshopContainer(player, (GreenhouseTile) entity);
                break;
            case 3:
                if (entity instanceof BerryGreenhouseTile)
                    return new BerryGreenhouseContainer(player, (BerryGreenhouseTile) entity);
                break;
            case 4:
                if (entity instanceof BoosterTile)
                    return new BoosterPlayerContainer(player, (BoosterTile) entity);
                break;
            // IDs 1984 and 1985 both target a StatueTile.
            case AttackRelearnerBlock.GUI_ID:
                if (entity instanceof StatueTile)
                    return new AttackRelearnerContainer(player, (StatueTile) entity);
                break;
            case AttackRelearnerBlock.ITEM_GUI_ID:
                // This id needs a further player check as well as a StatueTile. If that check
                // fails, null is returned here and on the client.
                if (player.func_184812_l_() && entity instanceof StatueTile)
                    return new BoosterInputContainer(player, (StatueTile) entity);
                break;
        }
        // Unknown ids, failed type checks and failed player checks all end here with no container.
        return null;
    }

    /**
     * SideOnly(Side.CLIENT) removes this method on a dedicated server, where the screen classes it
     * builds would not exist.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public Object getClientGuiElement(int guiID, EntityPlayer player, World world, int x, int y, int z) {
        final TileEntity entity = world.func_175625_s(new BlockPos(x, y, z));
        // A missing tile entity gives no screen, which matches the server side returning no
        // container.
        if(entity == null) return null;
        switch (guiID) {
            case 0:
                // Same check as server case 0, so MelterGui appears only where a MelterContainer
                // would be built.
                if (entity instanceof MelterTileEntity)
                    return new MelterGui(player, (MelterTileEntity) entity);
                break;
            case 1:
                if (entity instanceof WorkshopStatueTileEntity)
                    return new StatueGui(player, (WorkshopStatueTileEntity) entity);
                break;
            case 2:
                if (entity instanceof GreenhouseTile)
                    return new ApricornGreenhouseGui(player, (GreenhouseTile) entity);
                break;
            case 3:
                if (entity instanceof BerryGreenhouseTile)
                    return new FuelScreen(player, (BerryGreenhouseTile) entity);
                break;
            case 4:
                if (entity instanceof BoosterTile)
                    return new LegendaryBoosterGui(player, (BoosterTile) entity);
                break;
            case AttackRelearnerBlock.GUI_ID:
                if (entity instanceof StatueTile)
                    return new AttackRelearnerGui(player, (StatueTile) entity);
                break;
            case AttackRelearnerBlock.ITEM_GUI_ID:
                // Same player and type check as the server's ITEM_GUI_ID case, so the editor
                // screen and BoosterInputContainer always pair up.
                if (player.func_184812_l_() && entity instanceof StatueTile)
                    return new RelearnerEditorGui(player, (StatueTile) entity);
                break;
        }
        // Any unmatched id or failed check leaves the client without a screen.
        return null;
    }
}
