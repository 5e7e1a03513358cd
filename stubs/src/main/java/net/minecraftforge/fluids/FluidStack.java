// Stand-in for Minecraft Forge 1.12.2: an amount of a fluid (shell).
package net.minecraftforge.fluids;

public class FluidStack {
    public int amount;
    private final Fluid fluid;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() {
        return fluid;
    }
}
