/*
 * Lifecycle observer that unregisters its subscriber from greenrobot's default EventBus when the
 * observed owner is destroyed. Each of the other lifecycle callbacks only calls the interface's
 * default, which does nothing. Attach it to the owner whose lifetime should bound the
 * subscription.
 */
package com.dalveren.sc.bus.eventbus;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dalveren.sc.bus.api.EventCallback;

import org.greenrobot.eventbus.EventBus;

public class GreenEventBus$GreenEventBusObservable$1 implements DefaultLifecycleObserver {
  /**
   * Must be set before the owner reaches DESTROYED. It must be the same object that was
   * registered, because that object is what gets passed to unregister.
   */
  public EventCallback subscriber;

  // unsubscribe once the owner is destroyed
  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    EventBus.getDefault().unregister(subscriber);
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onCreate(owner);
  }

  @Override
  public void onPause(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onPause(owner);
  }

  @Override
  public void onResume(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onResume(owner);
  }

  @Override
  public void onStart(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStart(owner);
  }

  @Override
  public void onStop(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStop(owner);
  }
}
