package unnamed;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class WorkshopItem extends Item {
    /**
     * The registry name and the translation key both use name. Each instance appends itself to
     * WorkshopItems.items.
     */
    public WorkshopItem(String name) {
        setRegistryName(new ResourceLocation("pixelmon_workshops", name));
        func_77655_b(name);
        func_77637_a(WorkshopTabs.tab);
        WorkshopItems.items.add(this);
    }
}
