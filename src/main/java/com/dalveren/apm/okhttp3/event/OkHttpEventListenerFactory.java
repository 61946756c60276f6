/*
 * Plugs into OkHttp as the EventListener factory, giving each call a NetEventListener that holds
 * the shared processor and header parser plus the listener the wrapped factory made for that same
 * call.
 */
package com.dalveren.apm.okhttp3.event;

import com.dalveren.apm.base.api.net.NetHeaderParser;
import com.dalveren.apm.okhttp3.process.NetProcessManager;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * OkHttp事件监听器工厂
 */
public final class OkHttpEventListenerFactory implements EventListener.Factory {

  public final NetProcessManager processor;

  public final NetHeaderParser tracker;

  public final EventListener.Factory delegate;

  public OkHttpEventListenerFactory(NetProcessManager processor, NetHeaderParser tracker,
    EventListener.Factory delegate) {
    this.processor = processor;
    this.tracker = tracker;
    this.delegate = delegate;
  }

  @Override
  public EventListener create(Call call) {
    // With no delegate, the wrapped listener is null.
    return new NetEventListener(processor, tracker,
      delegate != null ? delegate.create(call) : null);
  }
}
