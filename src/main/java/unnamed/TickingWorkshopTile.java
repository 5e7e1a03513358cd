/*
 * Component tile entity that implements ITickable, but its func_73660_a override has an empty
 * body.
 */
package unnamed;

import net.minecraft.util.ITickable;

public class TickingWorkshopTile extends ComponentTileEntity implements ITickable {
    @Override
    public void func_73660_a() {

    }
}
