// Stand-in for Minecraft 1.12.2: item tint registry.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemColors {
    private final Map<Item, IItemColor> colors = new HashMap<Item, IItemColor>();

    public void func_186730_a(IItemColor itemColor, Item... itemsIn) {
        for (Item item : itemsIn) {
            colors.put(item, itemColor);
        }
    }

    /** The stack's tint for that layer, -1 (none) for an item with no colour. */
    public int func_186728_a(ItemStack stack, int tintIndex) {
        IItemColor color = colors.get(stack.func_77973_b());
        return color == null ? -1 : color.func_186726_a(stack, tintIndex);
    }
}
