/*
 * Routes packets sent under command 255. The first body byte selects a service and the second a
 * command type, and the pair looks up a registered request processor that does the decoding or
 * handling. If nothing matches, parsing returns an "UNKNOWN" placeholder and processing is
 * dropped. ExtendedRequest writes the same two leading bytes.
 */
package com.dalveren.app.network.processors.extended;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.app.network.compat.MessageParser;
import com.dalveren.app.network.processors.BaseProcessor;
import com.squareup.wire.Message;

import java.io.IOException;
import java.util.HashMap;

/**
 * Reads service ID + command type from the first two bytes of the body to look for a
 * reaction handler.
 */
public final class ExtendedMessageProcessor extends BaseProcessor
        implements MessageParser<Message> {

    public final HandlerRegistry registry = new HandlerRegistry();

    @NonNull
    @Override
    public Pair<String, Message> parseResponse(@Nullable byte[] body) throws IOException {
        AbstractRequestProcessor<? extends Message> parser = findParser(body);
        if (parser == null) {
            return new Pair<>("UNKNOWN", RequestProcessorHelper.INSTANCE.getUnknownResp());
        }
        return (Pair<String, Message>) parser.parseData(body);
    }

    @Override
    public void processBytes(@Nullable byte[] body, int code) throws IOException {
        AbstractRequestProcessor<? extends Message> parser = findParser(body);
        if (parser == null) {
            return;
        }
        parser.process(body);
    }

    @Nullable
    public final AbstractRequestProcessor<? extends Message> findParser(@Nullable byte[] body) {
        // Bodies shorter than 3 bytes are rejected, so at least one payload byte must follow the
        // two header bytes.
        if (body == null || body.length < 3) {
            return null;
        }

        // Masking with 0xFF reads each byte as unsigned 0–255. Without it, the byte 0xC8 would
        // give -56 and miss the key registered as 200.
        int serviceId = 0xFF & body[0];
        int commandType = 0xFF & body[1];

        return registry.find(serviceId, commandType);
    }

    public void register(@NonNull AbstractRequestProcessor<? extends Message> processor) {
        registry.register(processor);
    }

    @Override
    public int getCommandType() {
        return 255;
    }

    public static class HandlerRegistry {
        public final HashMap<String, AbstractRequestProcessor<? extends Message>> handlers = new HashMap<>();

        public static String keyFor(int serviceId, int commandType) {
            String serviceIdStr = String.valueOf(serviceId);
            String commandTypeStr = String.valueOf(commandType);

            // Example: service 3 with command 12 gives "3_12". The separator keeps pairs such as
            // 1,23 and 12,3 distinct.
            return serviceIdStr + "_" + commandTypeStr;
        }

        public static String keyOf(@NonNull AbstractRequestProcessor<? extends Message> processor) {
            return keyFor(processor.getServiceId(), processor.getCommandType());
        }

        @Nullable
        public AbstractRequestProcessor<? extends Message> find(int serviceId, int commandType) {
            return handlers.get(keyFor(serviceId, commandType));
        }

        public void register(@NonNull AbstractRequestProcessor<? extends Message> processor) {
            // Registering a second processor with the same pair replaces the first one.
            handlers.put(keyOf(processor), processor);
        }
    }
}
