// Stand-in for Minecraft 1.12.2: NBTPrimitive (numeric tags; the subclasses only fix the type id and SNBT suffix).
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    private final byte id;
    private final Number data;
    private final String suffix;

    NBTPrimitive(int id, Number data, String suffix) {
        this.id = (byte) id;
        this.data = data;
        this.suffix = suffix;
    }

    @Override
    public byte func_74732_a() {
        return id;
    }

    @Override
    public NBTBase func_74737_b() {
        // Gives back the same tag; Minecraft's gives a new one.
        return this;
    }

    @Override
    public String toString() {
        return data + suffix;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && data.equals(((NBTPrimitive) o).data);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ data.hashCode();
    }

    public long func_150291_c() {
        return data.longValue();
    }

    /**
     * Truncates float and double values (-1.5 to -1); Minecraft floors them (-2).
     */
    public int func_150287_d() {
        return data.intValue();
    }

    public short func_150289_e() {
        return data.shortValue();
    }

    public byte func_150290_f() {
        return data.byteValue();
    }

    public double func_150286_g() {
        return data.doubleValue();
    }

    public float func_150288_h() {
        return data.floatValue();
    }
}
