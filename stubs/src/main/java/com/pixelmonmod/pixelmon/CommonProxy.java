// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): the side proxy (no resources on the server side).
package com.pixelmonmod.pixelmon;

import net.minecraft.util.ResourceLocation;

public class CommonProxy {
    public boolean resourceLocationExists(ResourceLocation location) {
        return false;
    }
}
