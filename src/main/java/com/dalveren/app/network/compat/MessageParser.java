/*
 * Contract for decoding a raw response body into a pair of a string key, such as the request id,
 * and the decoded Wire message.
 */
package com.dalveren.app.network.compat;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.wire.Message;

import java.io.IOException;

public interface MessageParser<T extends Message> {
    @NonNull
    Pair<String, T> parseResponse(@Nullable byte[] body) throws IOException;
}
