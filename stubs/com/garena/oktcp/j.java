// Stand-in for the TCP library's oktcp response (shrinker name `j`): the outcome and the packet
// that answered the request (null unless the outcome is NONE).
package com.garena.oktcp;

import com.garena.tcpcore.Packet;
import com.garena.tcpcore.exception.TCPError;

public final class j {

    private final TCPError error;
    private final Packet packet;

    public j(TCPError error, Packet packet) {
        this.error = error;
        this.packet = packet;
    }

    /** TCPError.NONE when the response arrived. */
    public TCPError a() {
        return error;
    }

    /** The response packet. */
    public Packet b() {
        return packet;
    }
}
