package com.dalveren.app.network.request.extended;

import com.dalveren.app.network.CoreServer;
import com.dalveren.app.network.compat.ProtoRequest;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.app.util.command.CommandKeys;
import com.squareup.wire.Message;

/**
 * Unlike original {@link com.dalveren.app.network.request.BaseProtoRequest}, which reads a command
 * type and sends a request to the server, ExtendedRequest reads service ID + command type and
 * sends a request to the server.
 */
public abstract class ExtendedRequest extends BaseRequest implements ProtoRequest {

    /**
     * Every extended request goes out under command 255, with the service and command carried in
     * the body header.
     */
    @Override
    public void dispatch() {
        final Message message = buildMessage();

        final com.beetalklib.network.tcp.a outgoingPacket = new com.beetalklib.network.tcp.a(
                255,
                wrapPayload(message.toByteArray()));

        String commandKey = CommandKeys.forExtendedCommand(getCommandId());

        CoreServer.instance.sendPacket(outgoingPacket, commandKey, getSession().getSessionId(), message);
    }

    /**
     * Adds a two-byte header. The casts keep only the low 8 bits, so 300 becomes 44 and 255 reads
     * back as 255.
     */
    public final byte[] wrapPayload(byte[] payload) {
        byte[] wrapped = new byte[payload.length + 2];
        // Byte 0 is read back as the service ID by ExtendedMessageProcessor.findParser.
        wrapped[0] = ((byte) getSubCommand());
        wrapped[1] = ((byte) getCommandId());

        for (int i = 0; i < payload.length; i++) {
            wrapped[i + 2] = payload[i];
        }

        return wrapped;
    }

    public abstract int getSubCommand();
}
