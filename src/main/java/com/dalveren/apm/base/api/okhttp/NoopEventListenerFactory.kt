/*
 * EventListener factory whose listeners override no callbacks, so calls go unobserved.
 */
package com.dalveren.apm.base.api.okhttp

import okhttp3.Call
import okhttp3.EventListener

object NoopEventListenerFactory : EventListener.Factory {
  override fun create(call: Call): EventListener {
    return object : EventListener() {}
  }
}
