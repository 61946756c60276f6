/*
 * Keeps one ConcurrentLinkedQueue per key, created on first request by queueFor; addUnique builds
 * on it to append a value only when that key's queue doesn't already hold an equal one.
 */
package com.dalveren.spx.base.common.init;

import androidx.collection.ArrayMap;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class KeyedQueueMap<K, V> {

  public ArrayMap<K, ConcurrentLinkedQueue<V>> queues = new ArrayMap<>();

  public final Queue<V> queueFor(K key) {
    Queue<V> queue = queues.get(key);
    if (queue != null) {
      return queue;
    }

    queue = new ConcurrentLinkedQueue<>();
    queues.put(key, (ConcurrentLinkedQueue<V>) queue);
    return queue;
  }

  public final void addUnique(K key, V value) {
    Queue<V> queue = queueFor(key);
    if (!queue.contains(value)) {
      queue.add(value);
    }
  }
}
