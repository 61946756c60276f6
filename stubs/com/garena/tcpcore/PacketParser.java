// Stand-in for the TCP library's tcpcore PacketParser: reads frames off the connection's input.
package com.garena.tcpcore;

import com.garena.tcpcore.exception.ConnectionDroppedException;

import java.io.InputStream;

public interface PacketParser {

    void setInputStream(InputStream inputStream);

    /**
     * Blocks until one whole frame is read; throws once the stream can no longer give one.
     */
    Packet readPacket() throws ConnectionDroppedException;
}
