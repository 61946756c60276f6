// Stand-in for the long-link library's TcpPacket: a command id and its payload (see tcp.a).
package com.beetalklib.network.tcp;

public class TcpPacket extends a {

    public TcpPacket(int command, byte[] data) {
        super(command, data);
    }
}
