// Stand-in for FTB Library (Minecraft 1.12.2): reads values from a netty buffer.
package com.feed_the_beast.ftblib.lib.io;

import io.netty.buffer.ByteBuf;

public class DataIn {
    private final ByteBuf buf;

    public DataIn(ByteBuf buf) {
        this.buf = buf;
    }

    public int readInt() {
        return buf.readInt();
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }
}
