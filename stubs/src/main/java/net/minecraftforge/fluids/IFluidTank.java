// Stand-in for Minecraft Forge 1.12.2: a fluid tank (shell).
package net.minecraftforge.fluids;

public interface IFluidTank {
    FluidStack getFluid();

    int getCapacity();
}
