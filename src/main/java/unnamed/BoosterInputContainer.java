package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;

public class BoosterInputContainer extends BoosterContainer<BoosterTarget> {
    public BoosterInputContainer(EntityPlayer player, BoosterTarget host) {
        super(host);

        CombinedInvWrapper wrapper = host.getInventory().getWrapper();

        // Three item slots 80 pixels apart, at x 27, 107 and 187. The shared slotIndex counter
        // keeps their indices consecutive.
        for (int i = 0; i < 3; i++)
            func_75146_a(new BoosterItemSlot(wrapper, slotIndex++, 27 + i * 80, 73, false));

        addPlayerInventory(player, 35, 18, 105, 18, 35, 18, 163);
    }
}
