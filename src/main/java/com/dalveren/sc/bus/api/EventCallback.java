package com.dalveren.sc.bus.api;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * 新 EventBus API 事件回调
 *
 * @param <T> 事件类型
 */
public interface EventCallback<T> {
  /**
   * 实际事件回调
   * @param event 事件本体
   */
  @MainThread
  void onEvent(@NonNull T event);
}
