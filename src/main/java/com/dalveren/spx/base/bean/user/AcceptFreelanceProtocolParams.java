/*
 * Request body holding one int, protocol_accept, which is set only at construction.
 */
package com.dalveren.spx.base.bean.user;

public class AcceptFreelanceProtocolParams {

    public int protocol_accept;

    public AcceptFreelanceProtocolParams(int protocol_accept) {
        this.protocol_accept = protocol_accept;
    }
}
