/*
 * Base for the mod's plain items: the name gives both the registry id in the pixelmon_workshops
 * namespace and the translation key, and each item joins the workshop tab and adds itself to the
 * shared WorkshopItems.items list.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class WorkshopItem extends Item {

    public WorkshopItem(String name) {
        setRegistryName(new ResourceLocation("pixelmon_workshops", name));
        func_77655_b(name);

        func_77637_a(WorkshopTabs.TAB);

        WorkshopItems.items.add(this);
    }
}
