// Stand-in for Minecraft 1.12.2: BlockStateContainer (a block's properties and its canonical states).
package net.minecraft.block.state;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;

/**
 * Unlike the game, which checks each property's name and values and builds every state in its
 * constructor, this stub checks nothing and makes a state only when it is first asked for.
 */
public class BlockStateContainer {
    private final Block block;
    private final ImmutableList<IProperty<?>> properties;
    private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> states = new HashMap<Map<IProperty<?>, Comparable<?>>, StateImplementation>();
    private final StateImplementation baseState;

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        List<IProperty<?>> sorted = new ArrayList<IProperty<?>>();
        Collections.addAll(sorted, properties);
        Collections.sort(sorted, new Comparator<IProperty<?>>() {
            @Override
            public int compare(IProperty<?> a, IProperty<?> b) {
                return a.func_177701_a().compareTo(b.func_177701_a());
            }
        });
        this.properties = ImmutableList.copyOf(sorted);
        Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<IProperty<?>, Comparable<?>>();
        for (IProperty<?> property : this.properties) {
            values.put(property, property.func_177700_c().iterator().next());
        }
        this.baseState = stateFor(values);
    }

    public IBlockState func_177621_b() {
        return baseState;
    }

    public Block func_177622_c() {
        return block;
    }

    public Collection<IProperty<?>> func_177623_d() {
        return properties;
    }

    private StateImplementation stateFor(Map<IProperty<?>, Comparable<?>> values) {
        StateImplementation state = states.get(values);
        if (state == null) {
            state = new StateImplementation(this, ImmutableMap.copyOf(values));
            states.put(state.properties, state);
        }
        return state;
    }

    @Override
    public String toString() {
        return "BlockStateContainer{block=" + block.getRegistryName() + ", properties=" + properties + "}";
    }

    public static class StateImplementation implements IBlockState {
        private final BlockStateContainer container;
        private final ImmutableMap<IProperty<?>, Comparable<?>> properties;

        protected StateImplementation(BlockStateContainer container, ImmutableMap<IProperty<?>, Comparable<?>> properties) {
            this.container = container;
            this.properties = properties;
        }

        @Override
        public Collection<IProperty<?>> func_177227_a() {
            return properties.keySet();
        }

        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> value = properties.get(property);
            if (value == null) {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + container);
            }
            return property.func_177699_b().cast(value);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Comparable<?> current = properties.get(property);
            if (current == null) {
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + container);
            }
            if (current == value) return this;
            if (!property.func_177700_c().contains(value)) {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + container.block.getRegistryName() + ", it is not an allowed value");
            }
            Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<IProperty<?>, Comparable<?>>(properties);
            values.put(property, value);
            return container.stateFor(values);
        }

        @Override
        public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() {
            return properties;
        }

        @Override
        public Block func_177230_c() {
            return container.block;
        }

        @Override
        public Material func_185904_a() {
            return container.block.func_149688_o(this);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(String.valueOf(container.block.getRegistryName()));
            if (!properties.isEmpty()) {
                sb.append('[');
                boolean first = true;
                for (Map.Entry<IProperty<?>, Comparable<?>> e : properties.entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    // Values print with toString, where the game prints them through the
                    // property's func_177702_a.
                    sb.append(e.getKey().func_177701_a()).append('=').append(e.getValue());
                }
                sb.append(']');
            }
            return sb.toString();
        }
    }
}
