/*
 * Generic callback that delivers either a typed result on success or an error.
 */
package com.dalveren.sc.media.camera.callback;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(Throwable e);

}
