/*
 * Shared block property named "facing" that is limited to the four horizontal directions.
 */
package unnamed;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.util.EnumFacing;

public interface WorkshopBlockProperties {
    PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
}
