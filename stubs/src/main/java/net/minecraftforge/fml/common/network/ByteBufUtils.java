// Stand-in for Minecraft Forge 1.12.2: varint-prefixed UTF-8 strings on a netty buffer.
package net.minecraftforge.fml.common.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public class ByteBufUtils {
    public static int varIntByteCount(int value) {
        int count = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            count++;
        }
        return count;
    }

    public static void writeVarInt(ByteBuf to, int value, int maxSize) {
        if (varIntByteCount(value) > maxSize) {
            throw new IllegalArgumentException("Integer " + value + " is too big for " + maxSize + " varint bytes");
        }
        while ((value & ~0x7F) != 0) {
            to.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        to.writeByte(value);
    }

    public static int readVarInt(ByteBuf from, int maxSize) {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            // Nothing here keeps maxSize between 1 and 5, a range Forge's readVarInt enforces with
            // an IllegalArgumentException.
            if (shift / 7 >= maxSize) {
                throw new IllegalArgumentException("Varint longer than " + maxSize + " bytes");
            }
            b = from.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    public static void writeUTF8String(ByteBuf to, String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        writeVarInt(to, bytes.length, 2);
        to.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf from) {
        int length = readVarInt(from, 2);
        String s = from.toString(from.readerIndex(), length, StandardCharsets.UTF_8);
        from.readerIndex(from.readerIndex() + length);
        return s;
    }
}
