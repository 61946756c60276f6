/*
 * Dispatcher that silently discards every event; EventBus uses it by default.
 */
package com.dalveren.sc.bus.api;

import androidx.annotation.NonNull;

public class NoOpEventDispatcher implements EventDispatcher{

  @Override
  public void dispatch(@NonNull Object event) {
  }
}
