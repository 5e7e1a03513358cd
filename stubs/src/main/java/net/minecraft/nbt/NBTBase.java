// Stand-in for Minecraft 1.12.2: NBTBase (base of all NBT tags).
package net.minecraft.nbt;

/**
 * Lacks vanilla's abstract write and read methods.
 */
public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    public boolean func_82582_d() {
        return false;
    }

    @Override
    public abstract String toString();

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTBase && func_74732_a() == ((NBTBase) o).func_74732_a();
    }

    @Override
    public int hashCode() {
        return func_74732_a();
    }
}
