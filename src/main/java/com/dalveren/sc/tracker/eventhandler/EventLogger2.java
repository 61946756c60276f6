/*
 * Logs an event either on the caller's thread or on a shared executor. Events with null or empty
 * content, or content that JsonUtils does not parse, are dropped. Otherwise EventProcessor
 * reshapes the event, and a non-null result goes first to the handler holder and then to
 * EventDispatcher.
 */
package com.dalveren.sc.tracker.eventhandler;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalveren.sc.tracker.manager.ExecutorManager;
import com.dalveren.sc.tracker.model.BaseEvent2;
import com.dalveren.sc.tracker.utils.DebugLog;
import com.dalveren.sc.tracker.utils.JsonUtils;

public final class EventLogger2 {

    public static final EventLogger2 INSTANCE = new EventLogger2();

    public void logEventAsync(@Nullable final BaseEvent2 event) {
        // Runs logEvent later on the executor, so the caller gets no sign of whether the event was
        // dropped.
        ExecutorManager.TaskExecutors.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                INSTANCE.logEvent(event);
            }
        });
    }

    public void logEventSync(@Nullable final BaseEvent2 event) {
        logEvent(event);
    }

    public final void logEvent(@Nullable BaseEvent2 event) {
        if (event == null || TextUtils.isEmpty(event.getContent())) {
            DebugLog.debugWithTag("EventLogger", "userAction or action data null,will not log action");
            return;
        }

        if (JsonUtils.parseJson(event.getContent()) != null) {
            BaseEvent2 baseEvent = EventProcessor.process(event);
            if (baseEvent != null) {
                EventHandlerHolder.getInstance().dispatch(baseEvent);
                EventDispatcher.dispatch(baseEvent);
            }
        }
    }
}
