// Stand-in for Minecraft Forge 1.12.2: a fluid (rendering only, shell).
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;

public class Fluid {
    public ResourceLocation getStill(FluidStack stack) {
        return null;
    }
}
