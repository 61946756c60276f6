/*
 * Immutable holder of a status code and a message; both public fields are final and are set once
 * in the constructor.
 */
package com.dalveren.app.network.processors.data;

import com.dalveren.protocol.ResponseCommon;

public class ProcessorResult {
    public final int code;
    public final String message;

    public ProcessorResult(int code, String message) {
        this(code, message, null);
    }

    public ProcessorResult(int code, String message, ResponseCommon obj) {
        this.code = code;
        this.message = message;
    }
}
