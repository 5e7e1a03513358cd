// Stand-in for Minecraft Forge 1.12.2: channel factory and GUI handler registry.
package net.minecraftforge.fml.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> guiHandlers = new LinkedHashMap<Object, IGuiHandler>();

    public SimpleNetworkWrapper newSimpleChannel(String channelName) {
        return new SimpleNetworkWrapper(channelName);
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    /** Asks the registered GUI handlers in registration order; the first non-null answer wins. */
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        // Forge asks only the opening mod's handler; here every handler is tried, so an id two
        // mods both answer goes to the earlier-registered one.
        for (IGuiHandler handler : guiHandlers.values()) {
            Object element = handler.getServerGuiElement(id, player, world, x, y, z);
            if (element != null) {
                return element;
            }
        }
        return null;
    }

    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        for (IGuiHandler handler : guiHandlers.values()) {
            Object element = handler.getClientGuiElement(id, player, world, x, y, z);
            if (element != null) {
                return element;
            }
        }
        return null;
    }
}
