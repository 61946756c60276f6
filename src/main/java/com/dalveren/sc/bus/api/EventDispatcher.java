package com.dalveren.sc.bus.api;

import androidx.annotation.NonNull;

/**
 * Single entry point. EventBus and LiveDataBus both implement it, so either can sit behind
 * EventBus.dispatcher.
 */
public interface EventDispatcher {
  /**
   * 分发事件的总入口
   *
   * @param event 用户指定事件
   */
  void dispatch(@NonNull Object event);
}
