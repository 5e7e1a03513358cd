/*
 * Provides a base block that registers itself while being constructed. It sets its unlocalized
 * name, a registry name under pixelmon_workshops and the creative tab. It then adds its item block
 * to WorkshopItems.items and itself to WorkshopBlocks.blocks.
 */
package unnamed;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.item.ItemBlock;

public abstract class WorkshopBlock extends Block
{
    /**
     * Statue block-state property: true while the statue is set invisible.
     */
    public static final PropertyBool HIDDEN = PropertyBool.func_177716_a("hidden");

    public WorkshopBlock(String name, Material material)
    {
        super(material);
        this.func_149663_c(name);
        this.setRegistryName("pixelmon_workshops:" + name);
        this.func_149647_a(WorkshopTabs.TAB);
        // createItemBlock is called from this constructor, so a subclass override runs before that
        // subclass's own fields are initialised.
        WorkshopItems.items.add(this.createItemBlock().setRegistryName(this.getRegistryName()));
        WorkshopBlocks.blocks.add(this);
    }

    public ItemBlock createItemBlock()
    {
        return new ItemBlock(this);
    }
}
