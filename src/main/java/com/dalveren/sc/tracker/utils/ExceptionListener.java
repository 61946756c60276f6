/*
 * Single-method callback that receives a Throwable reported elsewhere.
 */
package com.dalveren.sc.tracker.utils;

public interface ExceptionListener {
    void onException(Throwable exception);
}
