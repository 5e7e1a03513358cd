package unnamed;

import net.minecraft.entity.player.EntityPlayer;

/**
 * This container is bound to the attack relearner tile; all behaviour comes from TileContainer.
 */
public class AttackRelearnerContainer
extends TileContainer<StatueTile>
{
    public AttackRelearnerContainer(EntityPlayer player, StatueTile data) {
        super(data);
    }
}
