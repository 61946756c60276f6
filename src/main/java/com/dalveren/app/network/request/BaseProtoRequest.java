/*
 * Sends a protobuf request in three steps. It builds the message, wraps the serialized bytes in a
 * packet with the subclass command id, and hands the packet to the server with the command key,
 * session id and message.
 */
package com.dalveren.app.network.request;

import com.dalveren.app.network.CoreServer;
import com.dalveren.app.network.compat.ProtoRequest;
import com.dalveren.app.util.command.CommandKeys;
import com.squareup.wire.Message;

/**
 * A base class for creating a request for Tcp, that uses Protobuf to compact messages.
 */
public abstract class BaseProtoRequest extends BaseRequest implements ProtoRequest {

    @Override
    public void dispatch() {
        final Message message = buildMessage();

        final com.beetalklib.network.tcp.a outgoingPacket = new com.beetalklib.network.tcp.a(
                getCommandId(),
                message.toByteArray());

        String commandKey = CommandKeys.forCommand(outgoingPacket.b());

        CoreServer.instance.sendPacket(outgoingPacket, commandKey, getSession().getSessionId(), message);
    }

    @Deprecated
    @Override
    public final com.beetalklib.network.tcp.a buildPacket() {
        // Always null here, because dispatch builds the packet itself and never calls this method.
        return null;
    }
}
