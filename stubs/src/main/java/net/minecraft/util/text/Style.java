// Stand-in for Minecraft 1.12.2: style of a text component (colour, click and hover events), inherited from the parent.
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class Style {
    private Style parent;
    private TextFormatting color;
    private ClickEvent clickEvent;
    private HoverEvent hoverEvent;

    public Style func_150238_a(TextFormatting color) {
        this.color = color;
        return this;
    }

    public Style func_150241_a(ClickEvent event) {
        this.clickEvent = event;
        return this;
    }

    public ClickEvent func_150235_h() {
        return clickEvent != null ? clickEvent : parent == null ? null : parent.func_150235_h();
    }

    public Style func_150209_a(HoverEvent event) {
        this.hoverEvent = event;
        return this;
    }

    void setParent(Style parent) {
        this.parent = parent;
    }

    TextFormatting color() {
        if (color != null) return color;
        return parent == null ? null : parent.color();
    }

    String formattingCode() {
        TextFormatting c = color();
        return c == null ? "" : c.toString();
    }
}
