package com.dalveren.app.network.compat;

import com.squareup.wire.Message;

/**
 * A request whose body is one protobuf message, sent under one command id.
 */
public interface ProtoRequest {

    /** Builds the message to send; called each time the request is dispatched. */
    Message buildMessage();

    /** The command id the message is sent under. */
    int getCommandId();
}
