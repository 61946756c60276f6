// Stand-in for the TCP library's tcpcore Packet: one frame that the client writes to its socket.
package com.garena.tcpcore;

public abstract class Packet {

    public Packet() {
    }

    /**
     * Id that a response shares with its request; null for packets nobody waits for.
     */
    public String getId() {
        return null;
    }

    /**
     * The bytes written to the socket for this packet.
     */
    public abstract byte[] toByteArray();
}
