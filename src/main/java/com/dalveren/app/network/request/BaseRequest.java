/*
 * Gives each request its own session id and sends it through dispatch. dispatch serializes
 * ProtoRequest subclasses directly and falls back to buildPacket for all other subclasses.
 */
package com.dalveren.app.network.request;

import com.dalveren.app.manager.RequestCallbackRegistry;
import com.dalveren.app.network.CoreServer;
import com.dalveren.app.network.SessionId;
import com.dalveren.app.network.compat.ProtoRequest;
import com.dalveren.app.util.command.CommandKeys;
import com.dalveren.app.util.job.MessageJob;
import com.squareup.wire.Message;

/**
 * By extending this class you set up the request content and send out the request.
 * With sendAsync, the given job is registered under the session ID to receive the response.
 */

public abstract class BaseRequest {

    /**
     * Created once per instance, so resending the same request object reuses the same id.
     */
    public final SessionId session;

    public BaseRequest() {
        this.session = new SessionId();
    }

    public SessionId getSession() {
        return session;
    }

    public final void send() {
        dispatch();
    }

    public final void sendAsync(MessageJob<? extends Message> messageJob) {
        // The job is registered before send so that it is in place before any response can arrive.
        // The raw cast drops the wildcard type for the registry.
        RequestCallbackRegistry.INSTANCE.register(session.getSessionId(), (MessageJob) messageJob);
        send();
    }

    public void dispatch() {
        if (this instanceof ProtoRequest) {
            final Message message = ((ProtoRequest) this).buildMessage();

            final com.beetalklib.network.tcp.a outgoingPacket = new com.beetalklib.network.tcp.a(
                    ((ProtoRequest) this).getCommandId(),
                    message.toByteArray());

            String commandKey = CommandKeys.forCommand(outgoingPacket.b());

            CoreServer.instance.sendPacket(outgoingPacket, commandKey, getSession().getSessionId(), message);
        } else {
            final com.beetalklib.network.tcp.a outgoingPacket = buildPacket();
            // A non-proto request that leaves buildPacket at its null default sends nothing. No
            // message object is passed along with its packet.
            if (outgoingPacket != null) {
                String commandKey = CommandKeys.forCommand(outgoingPacket.b());

                CoreServer.instance.sendPacket(outgoingPacket, commandKey, getSession().getSessionId(), null);
            }

        }

    }

    @Deprecated
    public com.beetalklib.network.tcp.a buildPacket() {
        return null;
    }

}
