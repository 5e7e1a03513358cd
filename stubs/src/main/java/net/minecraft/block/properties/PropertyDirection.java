// Stand-in for Minecraft 1.12.2: PropertyDirection (EnumFacing property filtered by a predicate).
package net.minecraft.block.properties;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;

import net.minecraft.util.EnumFacing;

/**
 * Unlike the game's PropertyDirection, which extends PropertyEnum, this stub is not a
 * PropertyEnum.
 */
public class PropertyDirection extends PropertyHelper<EnumFacing> {
    private final ImmutableSet<EnumFacing> allowedValues;

    protected PropertyDirection(String name, Collection<EnumFacing> values) {
        super(name, EnumFacing.class);
        this.allowedValues = ImmutableSet.copyOf(values);
    }

    public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
        ImmutableSet.Builder<EnumFacing> builder = ImmutableSet.builder();
        for (EnumFacing facing : EnumFacing.values()) {
            if (filter.apply(facing)) builder.add(facing);
        }
        return new PropertyDirection(name, builder.build());
    }

    @Override
    public Collection<EnumFacing> func_177700_c() {
        return allowedValues;
    }
}
