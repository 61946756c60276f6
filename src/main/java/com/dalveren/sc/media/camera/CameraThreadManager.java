package com.dalveren.sc.media.camera;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Owns one io HandlerThread and a main-looper Handler. ioHandler exists only between startIoThread
 * and release, and postToIo drops work outside that window.
 */
public final class CameraThreadManager {

  public HandlerThread ioThread;
  @Nullable public Handler ioHandler;
  @NonNull public final Handler mainHandler;

  public CameraThreadManager() {
    this.mainHandler = new Handler(Looper.getMainLooper());
  }

  /**
   * quit discards io tasks still queued. If release is called before startIoThread, the null
   * thread fails inside the try and the failure is only logged.
   */
  public void release() {
    try {
      ioThread.quit();
    } catch (Exception e) {
      Log.w("CameraThreadManager", "Quit io thread failed: ", e);
    } finally {
      ioThread = null;
      ioHandler = null;
    }
  }

  /**
   * post runnable to background io thread.
   *
   * @param runnable post a Runnable that will be run
   */
  public void postToIo(Runnable runnable) {
    Handler ioHandler = this.ioHandler;
    if (ioHandler == null) {
      Log.e("CameraThreadManager", "mIoHandler must no be null!");
      return;
    }
    ioHandler.post(runnable);
  }

  /**
   * post runnable to main thread.
   *
   * @param runnable post a Runnable that will be run
   */
  public void postToMain(Runnable runnable) {
    mainHandler.post(runnable);
  }

  public void startIoThread() {
    ioThread = new HandlerThread("CameraIoThread");
    ioThread.start();
    // getLooper blocks until the thread's looper exists, so ioHandler is usable once this returns.
    ioHandler = new Handler(ioThread.getLooper());
  }
}
