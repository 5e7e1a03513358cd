package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;

public class BoosterInputContainer extends TileContainer<StatueTile> {
    public BoosterInputContainer(EntityPlayer player, StatueTile host) {
        super(host);

        CombinedInvWrapper wrapper = host.getInventory().getCombinedWrapper();

        // Three item slots 80 pixels apart, at x 27, 107 and 187. The shared slotOffset counter
        // keeps their indices consecutive.
        for (int i = 0; i < 3; i++)
            func_75146_a(new FilteredSlot(wrapper, slotOffset++, 27 + i * 80, 73, false));

        addPlayerSlots(player, 35, 18, 105, 18, 35, 18, 163);
    }
}
