// Stand-in for Minecraft 1.12.2: item tint registry (shell).
package net.minecraft.client.renderer.color;

import net.minecraft.item.Item;

public class ItemColors {
    public void func_186730_a(IItemColor itemColor, Item... itemsIn) {
    }
}
