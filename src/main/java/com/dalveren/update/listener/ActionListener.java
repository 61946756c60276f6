/*
 * Callback for a finished action; it receives no result and no error.
 */
package com.dalveren.update.listener;

public interface ActionListener {
    void onComplete();
}
