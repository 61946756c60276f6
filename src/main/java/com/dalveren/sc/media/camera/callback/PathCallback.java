/*
 * Callback that delivers either a file path string on success or an error.
 */
package com.dalveren.sc.media.camera.callback;

public interface PathCallback {

    void onSuccess(String path);

    void onError(Throwable e);

}
