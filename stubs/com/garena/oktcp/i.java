// Stand-in for the TCP library's oktcp request (shrinker name `i`): a packet to send, the name it
// is logged under, and how long to wait for its response.
package com.garena.oktcp;

import com.garena.tcpcore.Packet;

public final class i {

    private final String name;
    private final Packet packet;
    private final long timeoutMs;

    public i(String name, Packet packet, long timeoutMs) {
        this.name = name;
        this.packet = packet;
        this.timeoutMs = timeoutMs;
    }

    /** The request's name (its command key). */
    public String a() {
        return name;
    }

    /** The packet to send. */
    public Packet b() {
        return packet;
    }

    /** Milliseconds to wait for the response; 0 or less sends without waiting. */
    public long c() {
        return timeoutMs;
    }
}
