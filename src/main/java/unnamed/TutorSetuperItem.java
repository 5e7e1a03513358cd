package unnamed;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

/**
 * Each constructed instance adds itself to WorkshopItems.items, so create one per item only. The
 * name is used for both the registry name and func_77655_b.
 */
public class TutorSetuperItem extends Item {
    public TutorSetuperItem(String name) {
        setRegistryName(new ResourceLocation(Reference.MODID, name));
        func_77655_b(name);
        func_77637_a(WorkshopTabs.TAB);
        WorkshopItems.items.add(this);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> list, ITooltipFlag flag) {
        // The three description lines are appended after super's lines, whatever the stack holds.
        super.func_77624_a(stack, world, list, flag);
        list.add(I18n.func_135052_a("item.tutor_setuper.desc.clear"));
        list.add(I18n.func_135052_a("item.tutor_setuper.desc.tutor"));
        list.add(I18n.func_135052_a("item.tutor_setuper.desc.transfer"));
    }
}
