package com.dalveren.spx.proof.network.upload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;

import okhttp3.b0;
import okhttp3.g0;

import okio.a0;
import okio.f;
import okio.g;
import okio.j;
import okio.q;

/**
 * Request body that wraps a file body and reports upload progress to the listener while bytes are
 * written.
 */
public class ProgressRequestBody2 extends g0 {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final g0 delegate;
  public final UploadProgressListener listener;
  public boolean firstWrite = true;

  public static UploadProgressListener getListener(ProgressRequestBody2 progressRequest) {
    return progressRequest.listener;
  }

  public ProgressRequestBody2(
      @Nullable UploadProgressListener listener,
      @NonNull String filePath,
      @SuppressWarnings("SameParameterValue") String sample) {
    this.delegate = g0.create(b0.d("application/octet-stream"), new File(filePath));
    this.listener = listener;
  }

  @Override
  public long contentLength() throws IOException {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 9445, new Class[0], long.class);
    if (result.isSupported) return ((Long) result.result).longValue();

    return delegate.contentLength();
  }

  @Override
  public b0 contentType() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 9446, new Class[0], b0.class);
    if (result.isSupported) return ((b0) result.result);

    return delegate.contentType();
  }

  @Override
  public void writeTo(@NonNull g sink) throws IOException {
    if (PatchProxy.proxy(
            new Object[] {sink},
            this,
            changeQuickRedirect,
            false,
            9447,
            new Class[] {g.class},
            void.class)
        .isSupported) {
      return;
    }
    // Only the first writeTo reports progress. Later calls still send the whole file but stay
    // silent, so the listener sees a single pass from 0 to the total.
    g bufferedSink;
    // only the first write reports progress
    bufferedSink = q.c(new ProgressCountingSink(sink, firstWrite));
    delegate.writeTo(bufferedSink);
    bufferedSink.flush();
    // Cleared only after a complete write. If writing throws, the next attempt reports progress
    // again.
    firstWrite = false;
  }

  public final class ProgressCountingSink extends j {
    public long bytesWritten = 0;
    public final boolean notifyProgress;

    public ProgressCountingSink(a0 delegate, boolean notifyProgress) {
      super(delegate);
      this.notifyProgress = notifyProgress;
    }

    @Override
    public void write(@NonNull f source, long byteCount) throws IOException {
      super.write(source, byteCount);
      bytesWritten += byteCount;
      // The listener may be null. Each callback gets the running byte count and the full content
      // length.
      if (notifyProgress && ProgressRequestBody2.getListener(ProgressRequestBody2.this) != null) {
        ProgressRequestBody2.getListener(ProgressRequestBody2.this)
            .onProgress(bytesWritten, contentLength());
      }
    }
  }
}
