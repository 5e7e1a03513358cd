// Stand-in for Minecraft 1.12.2: Items (the vanilla item constants the mod uses).
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Items {
    public static final Item field_190931_a = item("air", "air");
    public static final Item field_151057_cb = item("name_tag", "nameTag");
    /** Coal, the vanilla fuel a player fills a furnace-like machine with. */
    public static final Item field_151044_h = item("coal", "coal");

    private static Item item(String name, String key) {
        Item item = new Item().setRegistryName(new ResourceLocation("minecraft", name));
        return item.func_77655_b(key);
    }
}
