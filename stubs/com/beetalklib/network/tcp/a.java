// Stand-in for the long-link library's TCP packet (shrinker name `tcp.a`): a command id and its
// payload. On the wire a packet is its length (4 bytes, little-endian, counting the command byte
// and the payload), the command (1 byte) and the payload.
package com.beetalklib.network.tcp;

public class a {

    private final int command;
    private final byte[] data;

    public a(int command, byte[] data) {
        this.command = command;
        this.data = data;
    }

    /** The command id. */
    public int b() {
        return command;
    }

    /** The payload. */
    public byte[] c() {
        return data;
    }

    public int getCommand() {
        return command;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] toByteArray() {
        int bodyLength = data == null ? 0 : data.length;
        int length = bodyLength + 1;
        byte[] out = new byte[4 + length];
        out[0] = (byte) (length & 0xFF);
        out[1] = (byte) ((length >> 8) & 0xFF);
        out[2] = (byte) ((length >> 16) & 0xFF);
        out[3] = (byte) ((length >> 24) & 0xFF);
        out[4] = (byte) command;
        if (bodyLength > 0) {
            System.arraycopy(data, 0, out, 5, bodyLength);
        }
        return out;
    }
}
