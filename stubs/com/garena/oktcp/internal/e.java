// Stand-in for the TCP library's incoming-packet holder (shrinker name `internal.e`).
package com.garena.oktcp.internal;

import com.garena.tcpcore.Packet;

public final class e {

    private final Packet packet;
    private final long receivedAt;

    public e(Packet packet, long receivedAt) {
        this.packet = packet;
        this.receivedAt = receivedAt;
    }

    public Packet a() {
        return packet;
    }

    /** System.currentTimeMillis() when the packet was read. */
    public long b() {
        return receivedAt;
    }
}
