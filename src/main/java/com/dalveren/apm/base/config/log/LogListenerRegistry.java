/*
 * Sends log events to every registered LogUploadListener. Its three dispatch methods each walk one
 * shared static list in order.
 */
package com.dalveren.apm.base.config.log;

import com.dalveren.apm.base.api.logger.LogConfigItem;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LogListenerRegistry {

    public static final LogListenerRegistry instance = new LogListenerRegistry();
    /**
     * Iterators over this list read a snapshot, so a listener may add or remove listeners during a
     * dispatch without an exception; the change shows up on the next call.
     */
    public static final CopyOnWriteArrayList<LogUploadListener> listeners = new CopyOnWriteArrayList<>();

    public final void dispatchLogs(LogConfigItem[] data) {
        Iterator<LogUploadListener> it = listeners.iterator();
        while (it.hasNext()) {
            // If one listener throws, the loop ends and the listeners after it are skipped.
            it.next().onLogsReady(data);
        }
    }

    public final void notifyStart() {
        Iterator<LogUploadListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onStart();
        }
    }

    public final void notifySuccess() {
        Iterator<LogUploadListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onSuccess();
        }
    }
}
