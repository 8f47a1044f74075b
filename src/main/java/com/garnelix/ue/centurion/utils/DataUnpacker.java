package com.garnelix.ue.centurion.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads values from a byte array in order, big-endian, advancing {@link #offset} past each one:
 * the counterpart of {@link DataPacker}.
 */
public class DataUnpacker {
    protected final byte[] data;
    protected int offset;

    public DataUnpacker(byte[] data) {
        this(data, 0);
    }

    public DataUnpacker(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }

    public DataUnpacker position(int position) {
        offset = position;
        return this;
    }

    /**
     * One signed byte.
     */
    public int getByte() {
        return data[offset++];
    }

    public int getUnsignedByte() {
        return data[offset++] & 0xFF;
    }

    public int getUByte() {
        return getUnsignedByte();
    }

    public boolean getBoolean() {
        return getByte() != 0;
    }

    public short getShort() {
        return (short) getUShort();
    }

    public int getUShort() {
        int value = ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
        offset += 2;
        return value;
    }

    public int getInt() {
        int value = ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
                | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
        offset += 4;
        return value;
    }

    public byte[] getByteArray(int length) {
        byte[] result = Arrays.copyOfRange(data, offset, offset + length);
        offset += length;
        return result;
    }

    /**
     * All bytes from the current offset to the end.
     */
    public byte[] getByteArray() {
        return getByteArray(data.length - offset);
    }

    /**
     * A UTF-8 string ended by a zero byte, as {@link DataPacker#add(String)} writes it.
     */
    public String getString() {
        int end = offset;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        String result = new String(data, offset, end - offset, StandardCharsets.UTF_8);
        offset = Math.min(end + 1, data.length);
        return result;
    }
}
