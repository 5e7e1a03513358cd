// Stand-in for FTB Library (Minecraft 1.12.2): a group of editable config values (shell: the editor GUI is not modelled).
package com.feed_the_beast.ftblib.lib.config;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import com.feed_the_beast.ftblib.lib.util.misc.NameMap;

public class ConfigGroup {
    public final String id;

    public ConfigGroup(String id) {
        this.id = id;
    }

    public void addBool(String id, Supplier<Boolean> getter, Consumer<Boolean> setter, boolean defaultValue) {
    }

    public void addInt(String id, IntSupplier getter, IntConsumer setter, int defaultValue, int min, int max) {
    }

    public <E> void addEnum(String id, Supplier<E> getter, Consumer<E> setter, NameMap<E> nameMap) {
    }
}
