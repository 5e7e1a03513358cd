/*
 * Drives a running server and client through text commands and checks the text dump of the
 * client's screen. It covers which screen each GUI id opens and which tile each id needs, the
 * melter screen's drawing and its live update, the statue lock message, the inventory banner's
 * states and link, and the TCG screen without the HUD. Tests share one world and the same players,
 * so each resets any player state it changes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import launcher.Launcher;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

/** A joined player's client in the launcher's server run. */
class ClientScreensTest {
    /**
     * Places the block at (x, 1, 0) only when no tile is there yet, so a tile set up beforehand,
     * like the melter loaded with values, keeps its state.
     */
    private static String open(EntityPlayerMP player, int id, Block block, int x) throws Exception {
        World world = player.field_70170_p;
        BlockPos pos = new BlockPos(x, 1, 0);
        if (world.func_175625_s(pos) == null) world.func_175656_a(pos, block.func_176223_P());
        player.openGui("pixelmon_workshops", id, world, x, 1, 0);
        // Only the header line is returned, for example "[Steve's screen] MelterGui".
        return Host.run("as Steve gui").split("\n")[0];
    }

    @Test
    void eachGuiIdGivesItsScreenForItsTileOnly() throws Exception {
        Host.run("as Steve gui");
        // Steve is looked up on the server's player list so GUIs can be opened for him directly.
        EntityPlayerMP steve = Launcher.server.func_184103_al().func_152612_a("Steve");
        assertEquals("[Steve's screen] MelterGui", open(steve, 0, WorkshopBlocks.melter, 10));
        assertEquals("[Steve's screen] StatueGui", open(steve, 1, WorkshopBlocks.statue, 11));
        assertEquals("[Steve's screen] ApricornGreenhouseGui", open(steve, 2, WorkshopBlocks.apricornGreenhouse, 12));
        assertEquals("[Steve's screen] FuelScreen", open(steve, 3, WorkshopBlocks.berryGreenhouse, 13));
        assertEquals("[Steve's screen] LegendaryBoosterGui", open(steve, 4, WorkshopBlocks.legendaryBooster, 14));
        assertEquals("[Steve's screen] AttackRelearnerGui", open(steve, 1984, WorkshopBlocks.attackRelearner, 15));
        // an id on another machine's tile, and the editor for a player not in creative, open nothing
        assertEquals("[Steve's screen] AttackRelearnerGui", open(steve, 0, WorkshopBlocks.statue, 11));
        // Since a refused id opens nothing, the header still names the previously open screen,
        // which is how the refusal is observed.
        assertEquals("[Steve's screen] AttackRelearnerGui", open(steve, 1985, WorkshopBlocks.attackRelearner, 15));
        // The creative flag is set only for this check and cleared after it, so later tests see a
        // non-creative player.
        steve.field_71075_bZ.field_75098_d = true;
        assertEquals("[Steve's screen] RelearnerEditorGui", open(steve, 1985, WorkshopBlocks.attackRelearner, 15));
        steve.field_71075_bZ.field_75098_d = false;
    }

    @Test
    void melterScreenDrawsTheContainersSyncedValuesAndStatueClicksAnswer() throws Exception {
        Host.run("as Steve gui");
        EntityPlayerMP steve = Launcher.server.func_184103_al().func_152612_a("Steve");
        World world = steve.field_70170_p;
        world.func_175656_a(new BlockPos(20, 1, 0), WorkshopBlocks.melter.func_176223_P());
        MelterTileEntity melter = (MelterTileEntity) world.func_175625_s(new BlockPos(20, 1, 0));
        // Values are loaded straight into the tile's saved data. A count of 128 out of 256 should
        // fill half of the 50-pixel bar.
        melter.func_145839_a(JsonToNBT.func_180713_a("{meltCount:128,currentPokemonName:\"Meltan\"}"));
        open(steve, 0, WorkshopBlocks.melter, 20);
        String out = Host.run("as Steve gui 260 60");
        // Half of 50 is 25, so the bar is 25 tall, drawn from y 69 with texture row 54.
        assertTrue(out.contains("  rect 248 69 50x25 pixelmon_workshops:textures/gui/container/melter.png 196,54\n"), out);
        assertTrue(out.contains("  text 195 23 \"Melter\"\n"), out);
        assertTrue(out.contains("  tooltip 260 60 \"Meltings: 128 / 256\" \"Pokémon: Meltan\" \"Click to change the Pokémon\"\n"), out);
        // the server container sends the change; the open screen's bar follows
        melter.func_145839_a(JsonToNBT.func_180713_a("{meltCount:256}"));
        // Pushes the changed container values to the client.
        steve.field_71070_bA.func_75142_b();
        // With 256 of 256, the bar is the full 50, so it starts 25 higher at y 44, with texture
        // row 29.
        assertTrue(Host.run("as Steve gui").contains("  rect 248 44 50x50 pixelmon_workshops:textures/gui/container/melter.png 196,29\n"));

        // the statue's shiny toggle, locked for this player, answers in the client's chat
        open(steve, 1, WorkshopBlocks.statue, 21);
        // This click position hits the shiny toggle; the reply appears in chat instead of changing
        // the statue.
        assertEquals("[Steve] This option is locked for you. [Unlock it]\n", Host.run("as Steve click 295 72"));
    }

    @Test
    void bannerShowsInTheInventoryWhileItsDateIsAhead() throws Exception {
        // A date far ahead keeps the banner visible; refresh applies the new settings before the
        // inventory is opened.
        String out = Host.run("as Steve gui", "/banner date 01.01.2099", "/banner format Cup", "/banner type month", "/banner link https://example.org/t",
                "/banner refresh", "as Steve gui inventory");
        assertTrue(out.endsWith("[Steve's screen] PromoInventoryGui\n  hud HOTBAR HEALTH FOOD EXPERIENCE CHAT\n"
                + "  rect 125 37 176x166 minecraft:textures/gui/container/inventory.png 0,0\n"
                + "  rect 182 195 128x48 pixelmon_workshops:textures/gui/tournament.png 0,48\n"
                + "  text 222 45 \"Crafting\"\n  text 225 225 \"Cup\"\n  text 266 225 \"01.01\"\n  button 0 182 195 128x48 \"\"\n"), out);
        // clicking it asks to open the link; cancelling goes back
        out = Host.run("as Steve click 200 200", "as Steve gui");
        assertTrue(out.contains("[Steve's screen] GuiConfirmOpenLink\n") && out.contains("  text 150 90 \"https://example.org/t\"\n"), out);
        // This position hits the cancel button of the link confirmation.
        assertTrue(Host.run("as Steve click 300 140", "as Steve gui").startsWith("[Steve's screen] PromoInventoryGui\n"));

        // each type shows its own part of the picture
        String[][] types = {{"week", "0,0"}, {"year", "128,0"}, {"special", "128,48"}};
        for (String[] type : types) {
            // Only the banner type changes between rounds, so a different texture offset comes
            // from the type alone.
            out = Host.run("/banner type " + type[0], "/banner refresh", "as Steve gui inventory");
            assertTrue(out.contains("tournament.png " + type[1] + "\n"), out);
        }
        // a link other than http(s) is not offered
        Host.run("/banner link ftp://example.org", "/banner refresh", "as Steve gui inventory", "as Steve click 200 200");
        // The non-http link leaves the inventory screen open instead of showing the confirmation.
        assertTrue(Host.run("as Steve gui").startsWith("[Steve's screen] PromoInventoryGui\n"));
        // switched off: dated in the past, no banner
        out = Host.run("/banner off", "/banner refresh", "as Steve gui inventory");
        assertFalse(out.contains("tournament.png") || out.contains("button 0"), out);
    }

    @Test
    void aPlayerJoiningAfterABannerChangeSeesTheBanner() throws Exception {
        // Nina is not used before this point, so she sees the banner only if it is sent to players
        // who join later.
        String out = Host.run("/banner date 01.01.2099", "/banner format Newcomers", "as Nina gui inventory");
        assertTrue(out.contains("tournament.png") && out.contains("\"Newcomers\""), out);
    }

    @Test
    void tcgDuelScreenCancelsTheHud() throws Exception {
        // With no screen open, the dump lists all HUD parts.
        assertTrue(Host.run("as Alex gui").endsWith("[Alex's screen] none\n  hud HOTBAR HEALTH FOOD EXPERIENCE CHAT\n"));
        // The missing hud line shows that the TCG screen hides the whole HUD.
        assertEquals("[Alex's screen] GuiTCG\n", Host.run("as Alex tcg", "as Alex gui"));
    }
}
