// Stand-in for Pixelmon Reforged 8.x (Minecraft 1.12.2): a berry item.
package com.pixelmonmod.pixelmon.items.heldItems;

import net.minecraft.item.Item;

public class ItemBerry extends Item {
}
