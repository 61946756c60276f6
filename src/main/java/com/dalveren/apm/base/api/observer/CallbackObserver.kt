/*
 * Generic base holding a lazily created list of nullable listeners, typed by Listener.
 */
package com.dalveren.apm.base.api.observer

open class CallbackObserver<Listener> {
  private val listeners: List<Listener?> by lazy {
    mutableListOf<Listener?>()
  }
}
