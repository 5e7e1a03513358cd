// Stand-in for Minecraft 1.12.2: StatBasic.
package net.minecraft.stats;

import net.minecraft.util.text.ITextComponent;

public class StatBasic extends StatBase {
    public StatBasic(String statId, ITextComponent statName) {
        super(statId, statName);
    }

    @Override
    public StatBase func_75971_g() {
        // Minecraft's also lists it as basic.
        super.func_75971_g();
        return this;
    }
}
