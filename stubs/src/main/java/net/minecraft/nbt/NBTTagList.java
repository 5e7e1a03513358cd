// Stand-in for Minecraft 1.12.2: NBTTagList (list of tags of one type).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tagList = new ArrayList<NBTBase>();
    private byte tagType = 0;

    @Override
    public byte func_74732_a() {
        return 9;
    }

    /**
     * Drops a tag of type 0, or of another type than the list's, without a word; Minecraft drops
     * it too but logs a warning.
     */
    public void func_74742_a(NBTBase tag) {
        if (tag.func_74732_a() == 0) return;
        if (tagType == 0) {
            tagType = tag.func_74732_a();
        } else if (tagType != tag.func_74732_a()) {
            return;
        }
        tagList.add(tag);
    }

    public void func_150304_a(int index, NBTBase tag) {
        // Also silent for an index out of range, where Minecraft logs a warning.
        if (tag.func_74732_a() == 0 || index < 0 || index >= tagList.size()) return;
        if (tagType == 0) {
            tagType = tag.func_74732_a();
        } else if (tagType != tag.func_74732_a()) {
            return;
        }
        tagList.set(index, tag);
    }

    public NBTBase func_74744_a(int index) {
        return tagList.remove(index);
    }

    public NBTTagCompound func_150305_b(int index) {
        if (index >= 0 && index < tagList.size() && tagList.get(index).func_74732_a() == 10) {
            return (NBTTagCompound) tagList.get(index);
        }
        return new NBTTagCompound();
    }

    public String func_150307_f(int index) {
        if (index >= 0 && index < tagList.size()) {
            NBTBase tag = tagList.get(index);
            return tag.func_74732_a() == 8 ? ((NBTTagString) tag).func_150285_a_() : tag.toString();
        }
        return "";
    }

    public int func_74745_c() {
        return tagList.size();
    }

    public int func_150303_d() {
        return tagType;
    }

    @Override
    public boolean func_82582_d() {
        return tagList.isEmpty();
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tagList) {
            copy.tagList.add(tag.func_74737_b());
        }
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < tagList.size(); ++i) {
            if (i != 0) sb.append(',');
            sb.append(tagList.get(i));
        }
        return sb.append(']').toString();
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        NBTTagList other = (NBTTagList) o;
        return tagType == other.tagType && tagList.equals(other.tagList);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ tagList.hashCode();
    }
}
