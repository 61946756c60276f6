package com.dalveren.update.listener;

public class ErrorListenerHolder {

    public static ErrorListener errorListener;

    public static ErrorListener getErrorListener() {
        return errorListener;
    }

    /**
     * Sets error listener
     * Please make sure it can only be set once
     */
    public static void setErrorListener(ErrorListener listener) {
        // The first call that stores a non-null listener wins, and later calls leave it unchanged.
        if (errorListener == null) {
            synchronized (ErrorListenerHolder.class) {
                if (errorListener == null) {
                    errorListener = listener;
                }
            }
        }
    }
}
