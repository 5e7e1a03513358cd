// Stand-in for CraftTweaker 4.x (Minecraft 1.12.2): a script-side item stack wrapping a Minecraft ItemStack.
package crafttweaker.api.item;

public interface IItemStack {
    /** The wrapped net.minecraft.item.ItemStack. */
    Object getInternal();
}
