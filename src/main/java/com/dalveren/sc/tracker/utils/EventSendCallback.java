/*
 * Callback contract for one attempt to send a batch of tracker events, keyed by an attempt id; on
 * error the event list may be null.
 */
package com.dalveren.sc.tracker.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.tracker.model.BaseEvent2;

import java.util.List;

public interface EventSendCallback {
    void onStartSendEvents(String attemptId, @NonNull List<BaseEvent2> events);
    void onSuccessSendEvents(String attemptId, @NonNull List<BaseEvent2> events);
    void onErrorSendEvents(String attemptId, Exception e, @Nullable List<BaseEvent2> events);
}
