/*
 * Abstract holder of one optional ActionListener, set through the constructor or the setter, that
 * subclasses fire through notifyListener.
 */
package com.dalveren.update.trigger;

import com.dalveren.update.listener.ActionListener;

public abstract class UpdateTrigger2 {

    public ActionListener listener;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public UpdateTrigger2() {
    }

    public UpdateTrigger2(ActionListener listener) {
        this.listener = listener;
    }

    public void notifyListener() {
        // With no listener set, notifying does nothing.
        if (listener != null) {
            listener.onComplete();
        }
    }
}
