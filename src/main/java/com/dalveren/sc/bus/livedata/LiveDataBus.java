/*
 * Routes each dispatched event to one LiveData channel per class. An event is posted to its own
 * class and to each superclass up to, but not including, Object, so an observer of a base class
 * also receives subclass events. Both posting and observing hop to the main thread when called
 * elsewhere. Observers registered through observe skip the value a channel already holds, so they
 * see only later events. Null values are never forwarded to callbacks.
 */
package com.dalveren.sc.bus.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.PublicLiveData;

import com.dalveren.sc.bus.api.EventCallback;
import com.dalveren.sc.bus.api.EventDispatcher;
import com.dalveren.sc.bus.api.MainThreadUtils;
import com.dalveren.sc.logger.api.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LiveDataBus implements EventDispatcher{

  /**
   * A plain HashMap, guarded by the synchronized block in getClassHierarchy. The cached lists are
   * shared between callers and must not be modified.
   */
  public static final Map<Class<?>, List<Class<?>>> classHierarchyCache = new HashMap<>();
  // event type -> channel
  public final Map<Class<?>, LiveDataChannel<?>> channels = new ConcurrentHashMap<>();

  public LiveDataBus() {
  }

  public static LiveDataBus getInstance() {
    return LiveDataBusHolder.get();
  }

  public static class LiveDataBusHolder {
    public static final LiveDataBus INSTANCE = new LiveDataBus();

    public static LiveDataBus get() {
      return INSTANCE;
    }
  }

  /**
   * Walks getSuperclass only, so interfaces are not included. Example: for C extends B extends A,
   * the result is [C, B, A]. For an interface, getSuperclass returns null, so the result is just
   * [the interface]. Each class is computed once and then served from the cache.
   */
  public static List<Class<?>> getClassHierarchy(Class<?> eventClass) {
    List<Class<?>> types;
    synchronized (classHierarchyCache) {
      types = classHierarchyCache.get(eventClass);
      if (types == null) {
        types = new ArrayList<>();
        Class<?> type = eventClass;
        while (type != null) {
          if (type != Object.class) {
            types.add(type);
          }
          type = type.getSuperclass();
        }
        classHierarchyCache.put(eventClass, types);
      }
    }
    return types;
  }

  @Override
  public void dispatch(@NonNull Object event) {
    List<Class<?>> eventTypes = getClassHierarchy(event.getClass());
    // Goes from the most specific class outward, so the channel for the event's own class is set
    // before the channels for its superclasses.
    for (int i = 0, count = eventTypes.size(); i < count; i++) {
      Class<?> eventClass = eventTypes.get(i);
      Logger2.debug(
          "LiveDataBus", "post: " + event + " for type " + eventClass.getSimpleName());
      // Creates the channel if none exists. An event with no observers is therefore still stored,
      // and later non-sticky observers skip it through the version check.
      getChannel(eventClass).post(event);
    }
  }

  @NonNull
  public <T> LiveDataChannel<T> getChannel(@NonNull Class<T> eventType) {
    // Double-checked creation: a lock-free read first, then a locked re-check. This ensures only
    // one channel exists per type, so posters and observers always share the same LiveData.
    LiveDataChannel channel = channels.get(eventType);
    if (channel == null) {
      synchronized (channels) {
        channel = channels.get(eventType);
        if (channel == null) {
          channel = new LiveDataChannel();
          channels.put(eventType, channel);
        }
      }
    }
    return channel;
  }

  // 复用 LiveData
  public static class LiveDataChannel<T> {

    /**
     * Holds the last posted value. Its version is read in observeInternal to decide whether a new
     * observer should skip the current value.
     */
    public final PublicLiveData liveData = new PublicLiveData<>();

    public LiveDataChannel() {
      new HashMap<>();
    }

    /**
     * 注册事件回调
     * @param owner 事件消费方生命周期
     * @param listener 事件回调包装
     */
    public void observe(@NonNull LifecycleOwner owner, @NonNull EventCallback listener) {
      // LiveData.observe must be called on the main thread. Registration is always non-sticky
      // here.
      if (MainThreadUtils.isMainThread()) {
        observeInternal(owner, listener, false);
      } else {
        MainThreadUtils.runOnMainThread(() -> observeInternal(owner, listener, false));
      }
    }

    @MainThread
    public final void observeInternal(
        @NonNull LifecycleOwner owner, @NonNull EventCallback listener, boolean sticky) {

      final ObserverWrapper observer = new ObserverWrapper<>(listener);
      // When a value is already set, LiveData replays it to the observer as soon as the owner
      // becomes active; the flag swallows that one replay. Example: post A, then observe: A is
      // skipped. Post B afterwards: B is delivered.
      if (!sticky) {
        // skip the value already held by the LiveData
        observer.skipNextChange = liveData.getVersion() > -1;
      }
      // Binding to the owner lets LiveData remove the observer when the owner is destroyed, so no
      // manual unregister is needed.
      liveData.observe(owner, observer);
      Logger2.debug(
          "LiveDataBus",
          "observe observer: " + listener + " on owner: " + owner + ", isSticky: " + sticky);
    }

    public void post(Object value) {
      // LiveData.setValue may only be called on the main thread, so calls from other threads are
      // handed over there.
      if (MainThreadUtils.isMainThread()) {
        setValueOnMain(value);
      } else {
        MainThreadUtils.runOnMainThread(() -> setValueOnMain(value));
      }
    }

    @MainThread
    public final void setValueOnMain(Object value) {
      liveData.setValue(value);
    }
  }

  /**
   * LiveData 观察者。
   *
   * @param <T> 订阅类型
   */
  public static class ObserverWrapper<T> implements Observer<T> {

    /**
     * Set by observeInternal before the observer is registered, so it takes effect for the first
     * delivery.
     */
    public boolean skipNextChange = false;
    @NonNull public final EventCallback<T> callback;

    public ObserverWrapper(@NonNull EventCallback<T> callback) {
      this.callback = callback;
    }

    @Override
    public void onChanged(@Nullable T value) {
      // Clears itself, so only the first change after registration is dropped.
      if (skipNextChange) {
        skipNextChange = false;
        return;
      }
      // A null set on the LiveData reaches onChanged but is not passed to the callback.
      if (value != null) {
        callback.onEvent(value);
      }
    }
  }
}
