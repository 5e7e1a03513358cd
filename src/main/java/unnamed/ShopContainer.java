package unnamed;

import net.minecraft.entity.player.EntityPlayer;

/**
 * This container is bound to ShopData; all behaviour comes from ShopContainerBase.
 */
public class ShopContainer
extends ShopContainerBase<ShopData>
{
    public ShopContainer(EntityPlayer player, ShopData data) {
        super(data);
    }
}
