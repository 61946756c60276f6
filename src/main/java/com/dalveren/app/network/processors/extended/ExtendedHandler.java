/*
 * Contract for a handler keyed by service id and command type; it receives a decoded message
 * together with its request id.
 */
package com.dalveren.app.network.processors.extended;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.wire.Message;

public interface ExtendedHandler<T extends Message> {

    int getCommandType();

    int getServiceId();

    void handle(@NonNull String requestId, @Nullable T message);
}
