/*
 * Holds the shared boolean block-state property named "active".
 */
package unnamed;

import net.minecraft.block.properties.PropertyBool;

public interface WorkshopProperties {
    public static final PropertyBool ACTIVE = PropertyBool.func_177716_a("active");
}
