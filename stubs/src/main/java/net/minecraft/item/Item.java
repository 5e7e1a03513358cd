// Stand-in for Minecraft 1.12.2 + Forge: Item (builder setters, block->item map, name->item lookup for ItemStack NBT).
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** Every item ever constructed, newest last; searched by registry name when a stack is read from NBT. */
    private static final List<Item> ALL_ITEMS = new ArrayList<Item>();
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();

    private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<ResourceLocation, IItemPropertyGetter>();
    private CreativeTabs tabToDisplayOn;
    private String translationKey = "";
    private int maxStackSize = 64;
    private boolean hasSubtypes;

    public Item() {
        synchronized (ALL_ITEMS) {
            ALL_ITEMS.add(this);
        }
    }

    public static Item func_150898_a(Block block) {
        Item item = BLOCK_TO_ITEM.get(block);
        return item == null ? Items.field_190931_a : item;
    }

    /** Looks an item up by registry name (newest constructed item with that name), or null. */
    public static Item func_111206_d(String name) {
        // touch the vanilla constants so they exist before searching
        Items.field_190931_a.getClass();
        net.minecraft.init.Blocks.field_150350_a.getClass();
        // Only registry names are matched here; the game also accepts a numeric id string and
        // returns the item with that id.
        ResourceLocation key = new ResourceLocation(name);
        synchronized (ALL_ITEMS) {
            for (int i = ALL_ITEMS.size() - 1; i >= 0; --i) {
                Item item = ALL_ITEMS.get(i);
                if (key.equals(item.getRegistryName())) return item;
            }
        }
        return null;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tabToDisplayOn = tab;
        return this;
    }

    /** The creative tab the item is shown in, or null. */
    public CreativeTabs func_77640_w() {
        return tabToDisplayOn;
    }

    public Item func_77655_b(String key) {
        this.translationKey = key;
        return this;
    }

    public String func_77658_a() {
        return "item." + translationKey;
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    public String func_77653_i(ItemStack stack) {
        return I18n.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    public Item func_77625_d(int size) {
        this.maxStackSize = size;
        return this;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    public boolean func_77614_k() {
        return hasSubtypes;
    }

    public Item func_77627_a(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) {
        properties.put(key, getter);
    }

    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public boolean showDurabilityBar(ItemStack stack) {
        // Always false here, whereas Forge shows the bar whenever the stack is damaged.
        return false;
    }

    public double getDurabilityForDisplay(ItemStack stack) {
        // Always zero here, whereas Forge returns the stack's damage divided by its maximum
        // damage.
        return 0.0D;
    }

    @Override
    public String toString() {
        return "Item{" + getRegistryName() + "}";
    }
}
