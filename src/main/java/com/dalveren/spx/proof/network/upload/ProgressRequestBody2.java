/*
 * Wraps a file as an application/octet-stream OkHttp request body and reports upload progress to
 * an UploadProgressListener. writeTo wraps the caller's sink in a ProgressCountingSink and streams
 * the file through it. The sink counts every chunk but forwards the running total and
 * contentLength to the listener only during the first writeTo. A later writeTo of the same body
 * counts silently, so the listener never sees progress restart from zero.
 */
package com.dalveren.spx.proof.network.upload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Sink;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody2 extends RequestBody {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final RequestBody delegate;
  public final UploadProgressListener listener;
  /**
   * Cleared only after a complete writeTo. If the delegate throws midway, the next attempt still
   * reports progress.
   */
  public boolean firstWrite = true;

  /**
   * Static accessor the inner sink uses to reach the outer body's listener.
   */
  public static UploadProgressListener getListener(ProgressRequestBody2 progressRequest) {
    return progressRequest.listener;
  }

  public ProgressRequestBody2(
      @Nullable UploadProgressListener listener,
      @NonNull String filePath,
      @SuppressWarnings("SameParameterValue") String sample) {
    // The file is not read here. RequestBody.create streams it in writeTo and takes contentLength
    // from the file's length when asked.
    this.delegate = RequestBody.create(MediaType.parse("application/octet-stream"), new File(filePath));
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
  public MediaType contentType() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 9446, new Class[0], MediaType.class);
    if (result.isSupported) return ((MediaType) result.result);

    return delegate.contentType();
  }

  @Override
  public void writeTo(@NonNull BufferedSink sink) throws IOException {
    if (PatchProxy.proxy(
            new Object[] {sink},
            this,
            changeQuickRedirect,
            false,
            9447,
            new Class[] {BufferedSink.class},
            void.class)
        .isSupported) {
      return;
    }
    BufferedSink bufferedSink;
    // only the first write reports progress
    bufferedSink = Okio.buffer(new ProgressCountingSink(sink, firstWrite));
    delegate.writeTo(bufferedSink);
    // The flush pushes the last buffered bytes through ProgressCountingSink, so the final progress
    // call happens before writeTo returns.
    bufferedSink.flush();
    firstWrite = false;
  }

  public final class ProgressCountingSink extends ForwardingSink {
    /**
     * Each writeTo creates a new sink, so the count restarts at zero per write.
     */
    public long bytesWritten = 0;
    public final boolean notifyProgress;

    public ProgressCountingSink(Sink delegate, boolean notifyProgress) {
      super(delegate);
      this.notifyProgress = notifyProgress;
    }

    @Override
    public void write(@NonNull Buffer source, long byteCount) throws IOException {
      // Forwarding comes first, so bytes are counted only once handed on; if the write throws, the
      // count is unchanged.
      super.write(source, byteCount);
      bytesWritten += byteCount;
      if (notifyProgress && ProgressRequestBody2.getListener(ProgressRequestBody2.this) != null) {
        // contentLength is the outer body's file length. For example, after an 8192-byte chunk of
        // a 40000-byte file, the listener gets (8192, 40000).
        ProgressRequestBody2.getListener(ProgressRequestBody2.this)
            .onProgress(bytesWritten, contentLength());
      }
    }
  }
}
