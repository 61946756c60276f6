/*
 * Base upload progress callback. calculatePercent scales bytes into a 0..maxProgress range, treats
 * a non-positive total as 1, and caps the result at maxProgress.
 */
package com.dalveren.spx.proof.network.upload;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class UploadProgressListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  public abstract void onProgress(long currentBytes, long totalBytes);

  public int calculatePercent(long currentBytes, long totalBytes, int maxProgress) {
    int percent = (int) (currentBytes * maxProgress / (totalBytes <= 0 ? 1 : totalBytes));
    return percent < maxProgress ? percent : maxProgress;
  }
}
