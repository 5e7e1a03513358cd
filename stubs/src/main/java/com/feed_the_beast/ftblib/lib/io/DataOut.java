// Stand-in for FTB Library (Minecraft 1.12.2): writes values to a netty buffer.
package com.feed_the_beast.ftblib.lib.io;

import io.netty.buffer.ByteBuf;

public class DataOut {
    private final ByteBuf buf;

    public DataOut(ByteBuf buf) {
        this.buf = buf;
    }

    public void writeInt(int value) {
        buf.writeInt(value);
    }

    public void writeBoolean(boolean value) {
        buf.writeBoolean(value);
    }
}
