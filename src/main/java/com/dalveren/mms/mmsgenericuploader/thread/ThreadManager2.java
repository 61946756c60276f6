package com.dalveren.mms.mmsgenericuploader.thread;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Owns the one worker thread of the uploader: every step of an upload is posted to its handler,
 * so the steps run one after another on that thread.
 */
public class ThreadManager2 {

    public static volatile ThreadManager2 instance;

    public final HandlerThread handlerThread;
    public final Handler handler;

    public static ThreadManager2 getInstance() {
        if (instance == null) {
            synchronized (ThreadManager2.class) {
                if (instance == null) {
                    instance = new ThreadManager2();
                }
            }
        }
        return instance;
    }

    public ThreadManager2() {
        handlerThread = new HandlerThread("MMSGenericUploader");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public Handler getHandler() {
        return handler;
    }
}
