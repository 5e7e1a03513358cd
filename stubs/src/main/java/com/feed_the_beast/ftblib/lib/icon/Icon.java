// Stand-in for FTB Library (Minecraft 1.12.2): an icon (only its id is kept).
package com.feed_the_beast.ftblib.lib.icon;

public class Icon {
    public final String id;

    protected Icon(String id) {
        this.id = id;
    }

    public static Icon getIcon(String id) {
        return new Icon(id);
    }
}
