/*
 * Defines the strange candy item: on construction it takes its registry and translation names from
 * the given name, joins the workshop creative tab and enters WorkshopItems.items. On the client it
 * lists numbered description lines in its tooltip and tints the item with a hue that cycles over
 * time; registerItemColor has to be called for the tint to apply.
 */
package unnamed;

import java.awt.Color;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
public class StrangeCandy extends Item {
    /**
     * Every instance adds itself to WorkshopItems.items, so constructing
     * it twice registers it twice.
     */
    public StrangeCandy(String name) {
        this.setRegistryName(new ResourceLocation("pixelmon_workshops", name));
        this.func_77655_b(name);
        this.func_77637_a(WorkshopTabs.TAB);
        WorkshopItems.items.add(this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // Lines desc0 to desc19 are added in order, stopping at the first missing key; if desc0
        // and desc1 exist but desc2 does not, only two lines show even when desc3 exists.
        for (int i = 0; i < 20 && I18n.func_188566_a("item.strange_candy.desc" + i); i++) {
            tooltip.add(I18n.func_135052_a("item.strange_candy.desc" + i));
        }
    }

    @SideOnly(Side.CLIENT)
    public void registerItemColor() {
        Minecraft.func_71410_x().getItemColors().func_186730_a((stack, tintIndex) -> {
            // The hue runs through the full colour wheel once every 10 seconds at full saturation
            // and brightness; at 2500 ms into the cycle the hue is 0.25.
            long ms = System.currentTimeMillis() % 10000;
            float hue = ms / (float) 10000;
            return Color.HSBtoRGB(hue, 1f, 1f);
        }, this);
    }
}
