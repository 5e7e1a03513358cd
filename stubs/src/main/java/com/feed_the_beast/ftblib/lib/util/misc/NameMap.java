// Stand-in for FTB Library (Minecraft 1.12.2): the choices of an enum-like config value, with a display-name function.
package com.feed_the_beast.ftblib.lib.util.misc;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.command.ICommandSender;

public class NameMap<E> {
    public final E defaultValue;
    public final List<E> values;
    public final BiFunction<ICommandSender, E, String> translator;

    private NameMap(E defaultValue, BiFunction<ICommandSender, E, String> translator, List<E> values) {
        this.defaultValue = defaultValue;
        this.translator = translator;
        this.values = values;
    }

    @SafeVarargs
    public static <T> NameMap<T> createWithTranslation(T defaultValue, BiFunction<ICommandSender, T, String> translator, T... values) {
        return new NameMap<T>(defaultValue, translator, Arrays.asList(values));
    }
}
