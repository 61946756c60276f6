/*
 * Process-wide entry point that forwards each dispatched event to a replaceable dispatcher. The
 * dispatcher starts as a no-op, so events are dropped until it is assigned, for example to a
 * LiveDataBus.
 */
package com.dalveren.sc.bus.api;

import androidx.annotation.NonNull;

import java.util.Objects;

public class EventBus implements EventDispatcher{

  @NonNull
  public EventDispatcher dispatcher = new NoOpEventDispatcher();

  public EventBus() {}

  public static EventBus getInstance() {
    return EventBusHolder.get();
  }

  public static class EventBusHolder {
    public static final EventBus INSTANCE = new EventBus();

    public static EventBus get() {
      return INSTANCE;
    }
  }

  @Override
  public void dispatch(@NonNull Object data) {
    // A null event throws NullPointerException here and never reaches the dispatcher.
    Objects.requireNonNull(data, "event cannot be null");
    dispatcher.dispatch(data);
  }
}
