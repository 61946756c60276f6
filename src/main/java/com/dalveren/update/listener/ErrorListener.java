/*
 * Callback that receives the Exception reported when an operation fails.
 */
package com.dalveren.update.listener;

public interface ErrorListener {
    void onError(Exception e);
}
