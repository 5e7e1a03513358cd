// Stand-in for Minecraft 1.12.2: NBTTagFloat.
package net.minecraft.nbt;

public class NBTTagFloat extends NBTPrimitive {
    public NBTTagFloat(float data) {
        super(5, data, "f");
    }
}
