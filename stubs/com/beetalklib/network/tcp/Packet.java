// Stand-in for the long-link library's tcp Packet: a command id and its payload (see tcp.a).
package com.beetalklib.network.tcp;

public class Packet extends a {

    public Packet(int command, byte[] data) {
        super(command, data);
    }
}
