/*
 * Lazily created process-wide sink that forwards errors to a single listener. getInstance uses
 * double-checked locking on the volatile field; resetInstance drops the instance, so the next call
 * builds a new one with no listener.
 */
package com.dalveren.sc.media.camera;

public class ErrorReporter {

  public static volatile ErrorReporter instance;

  public static ErrorReporter getInstance() {
    if (instance == null) {
      synchronized (ErrorReporter.class) {
        if (instance == null) {
          instance = new ErrorReporter();
        }
      }
    }
    return instance;
  }

  public static void resetInstance() {
    instance = null;
  }

  public ErrorListener listener;

  public void reportMessage(String message) {
    reportThrowable(new RuntimeException(message));
  }

  public void reportThrowable(Throwable throwable) {
    // The listener is read once into a local, so reports made with no listener set are dropped
    // without error.
    ErrorListener listener = this.listener;
    if (listener != null) {
      listener.onError(throwable);
    }
  }

  public void setListener(ErrorListener callback) {
    this.listener = callback;
  }

  public interface ErrorListener {

    void onError(Throwable throwable);
  }
}
