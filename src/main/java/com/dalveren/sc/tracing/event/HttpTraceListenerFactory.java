/*
 * Creates a tracing listener only for calls whose request carries a non-empty local-parent-span-id
 * header, and wraps the delegate factory's listener so both receive events. Other calls get the
 * delegate's listener, or EventListener.NONE when there is no delegate factory. The four flags are
 * passed unchanged to each HttpTraceListener it makes, so one factory can serve every call of a
 * client.
 */
package com.dalveren.sc.tracing.event;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Call;
import okhttp3.EventListener;

public class HttpTraceListenerFactory implements EventListener.Factory {

  public final boolean http2;
  public final boolean verbose;
  public final boolean createSpan;
  public final boolean simplified;

  @Nullable
  public final EventListener.Factory delegateFactory;

  public HttpTraceListenerFactory(
      boolean http2, boolean verbose,
      @Nullable EventListener.Factory delegateFactory,
      boolean createSpan, boolean simplified) {
    this.http2 = http2;
    this.verbose = verbose;
    this.delegateFactory = delegateFactory;
    this.createSpan = createSpan;
    this.simplified = simplified;
  }

  @NonNull
  @Override
  public EventListener create(@NonNull Call call) {
    String localSpanId = call.request().header("local-parent-span-id");

    if (TextUtils.isEmpty(localSpanId)) {
      return delegateFactory != null ? delegateFactory.create(call) : EventListener.NONE;
    } else {
      return new HttpTraceListener(http2, verbose,
          delegateFactory != null ? delegateFactory.create(call) : null, createSpan, simplified);
    }
  }
}
