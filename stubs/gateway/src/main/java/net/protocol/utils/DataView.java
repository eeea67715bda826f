/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package net.protocol.utils;

/** A byte buffer with a read/write position and an end. */
public class DataView {
    private final byte[] buffer;
    private int position;
    private int end;

    public DataView(int size) {
        this(new byte[size]);
    }

    /** A view of data received, from position 0 to its length. */
    public DataView(byte[] data) {
        buffer = data;
        end = data.length;
    }

    public int getPosition() {
        return position;
    }

    public int getEnd() {
        return end;
    }

    /** Reads len bytes from the position on. */
    public byte[] getBytes(int len) {
        if (position + len > end) {
            throw new IndexOutOfBoundsException("Reading " + len + " bytes at " + position + " passes the end " + end);
        }
        byte[] out = new byte[len];
        System.arraycopy(buffer, position, out, 0, len);
        position += len;
        return out;
    }

    /** Writes the bytes at the position and moves past them. */
    public void setBytes(byte[] data) {
        System.arraycopy(data, 0, buffer, position, data.length);
        position += data.length;
    }

    /** Ends the data at the position reached. */
    public void markEnd() {
        end = position;
    }

    /** The bytes from 0 to the end as text, with bytes outside printable ASCII as \\xNN. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < end; i++) {
            int b = buffer[i] & 0xFF;
            sb.append(b >= 32 && b < 127 ? String.valueOf((char) b) : String.format("\\x%02x", b));
        }
        return sb.toString();
    }
}
