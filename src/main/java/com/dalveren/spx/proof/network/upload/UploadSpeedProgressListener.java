/*
 * Turns raw byte progress into a speed string and a percentage on a ProofFile. ProofScheduler is
 * notified only when the stored percentage changes, not on every chunk.
 */
package com.dalveren.spx.proof.network.upload;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.proof.ProofFile;
import com.dalveren.spx.proof.ProofScheduler;

public class UploadSpeedProgressListener extends UploadProgressListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Starts at construction, so the first interval also covers any delay before the first chunk
   * arrives.
   */
  public long lastTimeMillis = SystemClock.elapsedRealtime();
  public long lastBytesWritten = 0;
  @NonNull public final ProofFile target;

  public UploadSpeedProgressListener(@NonNull ProofFile target) {
    this.target = target;
    // Progress starts at 0 for this listener's upload.
    target.setUploadProgress(0);
  }

  @Override
  public void onProgress(long currentBytes, long totalBytes) {
    if (PatchProxy.proxy(
            new Object[] {new Long(currentBytes), new Long(totalBytes)},
            this,
            changeQuickRedirect,
            false,
            9448,
            new Class[] {long.class, long.class},
            void.class)
        .isSupported) {
      return;
    }
    long timeMillis = SystemClock.elapsedRealtime();
    long interval = timeMillis - lastTimeMillis;
    if (interval <= 0) {
      // avoid divide by zero
      interval = 1;
    }
    lastTimeMillis = timeMillis;
    // The byte delta since the last callback divided by milliseconds gives bytes per ms, shown as
    // kB/s. Example: 51200 bytes over 50 ms gives "1024 kB/s".
    long speed = currentBytes - lastBytesWritten;
    lastBytesWritten = currentBytes;
    target.setUploadSpeed((speed / interval) + " kB/s");
    // upload percent with 90% maximum
    int percent = calculatePercent(currentBytes, totalBytes, 90);
    // Example: 20000 of 40000 bytes gives 45; the whole file gives 90, never 100.
    if (target.getUploadProgress() != percent) {
      target.setUploadProgress(percent);
      // if progress changed, notify changed
      ProofScheduler.getInstance().notifyFileProgress(target, 100, target.getUploadProgress());
    }
  }
}
