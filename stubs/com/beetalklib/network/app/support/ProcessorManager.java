// Stand-in for the long-link library's ProcessorManager: routes each received payload to the
// processor registered for its command id, and text payloads to the listener for that id.
package com.beetalklib.network.app.support;

import android.util.SparseArray;

public final class ProcessorManager {

    private static final ProcessorManager INSTANCE = new ProcessorManager();

    private final SparseArray<a> processors = new SparseArray<>();
    private final SparseArray<b> listeners = new SparseArray<>();

    private ProcessorManager() {
    }

    public static ProcessorManager getInstance() {
        return INSTANCE;
    }

    /** A later processor for the same command replaces the earlier one. */
    public synchronized void registerProcessor(a processor) {
        processors.put(processor.a(), processor);
    }

    public synchronized void registerErrorListener(b listener) {
        listeners.put(listener.e(), listener);
    }

    public synchronized a getProcessor(int command) {
        return processors.get(command);
    }

    /** Hands the payload to the command's processor; false when none is registered. */
    public boolean process(int command, byte[] data) {
        a processor = getProcessor(command);
        if (processor == null) {
            return false;
        }
        processor.b(data, data == null ? 0 : data.length);
        return true;
    }

    /** Hands a text payload to the command's listener; false when none is registered. */
    public boolean processText(int command, byte[] data) {
        b listener;
        synchronized (this) {
            listener = listeners.get(command);
        }
        if (listener == null) {
            return false;
        }
        listener.f(data, data == null ? 0 : data.length);
        return true;
    }
}
