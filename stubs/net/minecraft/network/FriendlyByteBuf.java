// Stand-in for Minecraft's FriendlyByteBuf (not the real game): big-endian ints and
// length-prefixed UTF-8 strings on a growing byte array.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] data;
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf() {
        this.data = new byte[32];
    }

    public FriendlyByteBuf(byte[] bytes) {
        this.data = bytes;
        this.writerIndex = bytes.length;
    }

    public byte[] array() {
        return Arrays.copyOf(data, writerIndex);
    }

    private void write(byte[] bytes) {
        if (writerIndex + bytes.length > data.length) data = Arrays.copyOf(data, 2 * (writerIndex + bytes.length));
        System.arraycopy(bytes, 0, data, writerIndex, bytes.length);
        writerIndex += bytes.length;
    }

    private ByteBuffer read(int length) {
        if (readerIndex + length > writerIndex) throw new IndexOutOfBoundsException("read past the written bytes");
        ByteBuffer bytes = ByteBuffer.wrap(data, readerIndex, length);
        readerIndex += length;
        return bytes;
    }

    public FriendlyByteBuf writeInt(int value) {
        write(ByteBuffer.allocate(4).putInt(value).array());
        return this;
    }

    public int readInt() {
        return read(4).getInt();
    }

    /**
     * The game prefixes the length as a VarInt, not a four-byte int, and its reader rejects text
     * over 32767 characters; this stub does neither.
     */
    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        write(bytes);
        return this;
    }

    public String m_130277_() {
        int length = readInt();
        ByteBuffer bytes = read(length);
        return new String(bytes.array(), bytes.position(), length, StandardCharsets.UTF_8);
    }
}
