/*
 * Both results take the same route. The wrapped callback is checked for null on the calling
 * thread, and its matching method is then handed to the controller's runOnMainThread with the same
 * value or throwable.
 */
package com.dalveren.sc.media.camera;

import com.dalveren.sc.media.camera.callback.PathCallback;

/**
 * Forwards path results through Camera1Capture.runOnMainThread of the given controller. When callback
 * is null, results are dropped silently.
 */
public class MainThreadCallback implements PathCallback {
    public final Camera1Capture controller;
    public final PathCallback callback;

    public MainThreadCallback(Camera1Capture controller, PathCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String value) {
        PathCallback callback = this.callback;
        if (callback != null) {
            controller.runOnMainThread(() -> callback.onSuccess(value));
        }
    }

    @Override
    public void onError(Throwable e) {
        PathCallback callback = this.callback;
        if (callback != null) {
            controller.runOnMainThread(() -> callback.onError(e));
        }
    }
}
