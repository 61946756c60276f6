package com.dalveren.sc.bus.eventbus;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.a;

import com.dalveren.sc.bus.api.EventCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Lifecycle observer that acts only on destroy. The other five callbacks pass straight through to
 * the defaults.
 */
public class GreenEventBus$GreenEventBusObservable$1 implements DefaultLifecycleObserver {
  /**
   * Must be assigned before the owner is destroyed, because onDestroy hands it on without a check.
   */
  public EventCallback subscriber;

  // unsubscribe once the owner is destroyed
  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    EventBus.c().s(subscriber);
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
    a.$default$onCreate(this, owner);
  }

  @Override
  public void onPause(@NonNull LifecycleOwner owner) {
    a.$default$onPause(this, owner);
  }

  @Override
  public void onResume(@NonNull LifecycleOwner owner) {
    a.$default$onResume(this, owner);
  }

  @Override
  public void onStart(@NonNull LifecycleOwner owner) {
    a.$default$onStart(this, owner);
  }

  @Override
  public void onStop(@NonNull LifecycleOwner owner) {
    a.$default$onStop(this, owner);
  }
}
