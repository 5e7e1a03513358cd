// Stand-in for Minecraft 1.12.2: client player. In the one process it plays a server player: it shares that player's inventory and abilities, and what it sends reaches that player.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayerSP extends EntityPlayer {
    /** The server's player this client plays (it stands for the connection). */
    public EntityPlayerMP serverPlayer;

    public EntityPlayerSP(World worldIn, GameProfile playerProfile) {
        super(worldIn, playerProfile);
    }

    /** The client of a server player, in a client world showing the server's; its inventory container holds the 27 + 9 slots where the inventory screen draws them. */
    public EntityPlayerSP(EntityPlayerMP player) {
        this(new WorldClient(player.field_70170_p), player.func_146103_bH());
        this.serverPlayer = player;
        this.field_71071_by = player.field_71071_by;
        this.field_71075_bZ = player.field_71075_bZ;
        this.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, 0, 0);
        this.field_71069_bz = this.field_71070_bA = new Container() {
            {
                for (int i = 0; i < 36; i++) {
                    func_75146_a(new Slot(field_71071_by, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
                }
            }

            @Override
            public boolean func_75145_c(EntityPlayer player) {
                return true;
            }
        };
    }

    /** Chat to the client player shows in its chat. */
    @Override
    public void func_145747_a(ITextComponent component) {
        Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(component);
    }

    /** The client player may run the commands of the op level the server gives its player (level 0 alone without one). */
    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return serverPlayer != null ? serverPlayer.func_70003_b(permLevel, commandName) : permLevel <= 0;
    }

    /** Closes the screen and the server's open container. */
    @Override
    public void func_71053_j() {
        serverPlayer.func_71053_j();
        super.func_71053_j();
        Minecraft.func_71410_x().func_147108_a(null);
    }

    /** Forge on the client: shows the screen the GUI handlers give for the id. */
    @Override
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        Object gui = NetworkRegistry.INSTANCE.getClientGuiElement(modGuiId, this, world, x, y, z);
        if (gui instanceof GuiScreen) {
            Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
        }
    }
}
