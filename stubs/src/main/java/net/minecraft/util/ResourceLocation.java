// Stand-in for Minecraft 1.12.2: ResourceLocation (namespace:path).
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String field_110626_a;
    protected final String field_110625_b;

    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        if (i >= 0) {
            String ns = location.substring(0, i);
            // Here a one-character namespace ("a:b") stays "a"; Minecraft 1.12.2 takes the
            // namespace only when the colon is past index 1, giving "minecraft:b".
            this.field_110626_a = (ns.isEmpty() ? "minecraft" : ns).toLowerCase(Locale.ROOT);
            this.field_110625_b = location.substring(i + 1).toLowerCase(Locale.ROOT);
        } else {
            this.field_110626_a = "minecraft";
            this.field_110625_b = location.toLowerCase(Locale.ROOT);
        }
    }

    public ResourceLocation(String namespace, String path) {
        this.field_110626_a = (namespace == null || namespace.isEmpty() ? "minecraft" : namespace).toLowerCase(Locale.ROOT);
        this.field_110625_b = path.toLowerCase(Locale.ROOT);
    }

    public String func_110623_a() {
        return field_110625_b;
    }

    public String func_110624_b() {
        return field_110626_a;
    }

    @Override
    public String toString() {
        return field_110626_a + ":" + field_110625_b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResourceLocation)) return false;
        ResourceLocation r = (ResourceLocation) o;
        return field_110626_a.equals(r.field_110626_a) && field_110625_b.equals(r.field_110625_b);
    }

    @Override
    public int hashCode() {
        return 31 * field_110626_a.hashCode() + field_110625_b.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        int i = field_110626_a.compareTo(o.field_110626_a);
        return i != 0 ? i : field_110625_b.compareTo(o.field_110625_b);
    }
}
