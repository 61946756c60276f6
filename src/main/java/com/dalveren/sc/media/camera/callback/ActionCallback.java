/*
 * Callback contract that reports either completion or failure of an action that returns no result.
 */
package com.dalveren.sc.media.camera.callback;

public interface ActionCallback {

    void onComplete();

    void onError(Throwable e);
}
