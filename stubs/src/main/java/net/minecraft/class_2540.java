// Stand-in for Minecraft's packet byte buffer (intermediary name class_2540): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.Arrays;

/** A growable byte buffer with separate read and write positions. */
public class class_2540 {
    private byte[] bytes = new byte[32];
    private int writeIndex;
    private int readIndex;

    public class_2540() {
    }

    /** Writes the position packed into one long. */
    public class_2540 method_10807(class_2338 pos) {
        long packed = pos.method_10063();
        for (int shift = 56; shift >= 0; shift -= 8) writeByte((int) (packed >>> shift));
        return this;
    }

    public class_2338 method_10811() {
        long packed = 0;
        for (int i = 0; i < 8; i++) packed = packed << 8 | readByte() & 0xFF;
        return class_2338.method_10092(packed);
    }

    /** Writes an int in 7-bit groups, low group first, the high bit marking that more follow. */
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int i = 0; ; i++) {
            if (i == 5) throw new RuntimeException("VarInt too big");
            byte b = readByte();
            value |= (b & 0x7F) << (7 * i);
            if ((b & 0x80) == 0) return value;
        }
    }

    public class_2540 method_52964(boolean value) {
        writeByte(value ? 1 : 0);
        return this;
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    /** Host: the bytes written and not yet read. */
    public int readableBytes() {
        return writeIndex - readIndex;
    }

    private void writeByte(int b) {
        if (writeIndex == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        bytes[writeIndex++] = (byte) b;
    }

    private byte readByte() {
        if (readIndex >= writeIndex) {
            throw new IndexOutOfBoundsException("readerIndex(" + readIndex + ") + length(1) exceeds writerIndex(" + writeIndex + ")");
        }
        return bytes[readIndex++];
    }
}
