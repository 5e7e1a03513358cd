/*
 * Generic base screen for workshop blocks. It keeps the player, the tile of type T and the
 * container of type C in protected final fields for subclasses, and passes the container and
 * background texture up to TexturedGuiContainer.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

public abstract class AbstractWorkshopGui<T extends WorkshopTileEntity, C extends Container> extends TexturedGuiContainer {
    protected final EntityPlayer player;
    protected final T tile;
    protected final C container;

    public AbstractWorkshopGui(EntityPlayer player, T tile, C container, ResourceLocation background) {
        super(container, background);
        this.player = player;
        this.tile = tile;
        this.container = container;
    }

    /**
     * Drawing order is fixed: func_146276_q_ runs before the superclass draw, and func_191948_b
     * runs after it with the same mouse coordinates.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }
}
