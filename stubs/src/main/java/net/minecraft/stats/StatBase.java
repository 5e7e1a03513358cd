// Stand-in for Minecraft 1.12.2: StatBase (a statistic identified by id).
package net.minecraft.stats;

import net.minecraft.util.text.ITextComponent;

public class StatBase {
    final String statId;
    private final ITextComponent statName;

    public StatBase(String statId, ITextComponent statName) {
        this.statId = statId;
        this.statName = statName;
    }

    /**
     * Registers nothing; Minecraft's registers it, rejecting duplicate ids.
     */
    public StatBase func_75971_g() {
        return this;
    }

    @Override
    public String toString() {
        return "Stat{id=" + statId + "}";
    }
}
