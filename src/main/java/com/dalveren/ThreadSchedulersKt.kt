/*
 * Helpers that run RxJava work on the io scheduler. subscribeOnIoWithTrace records the current
 * call stack and wraps the Single in DriverSingleSubscribeOn, together with a short message from
 * buildTraceMessage.
 */
@file:JvmName("ThreadSchedulersKt")

package com.dalveren

import com.dalveren.spx.base.thread.DriverSingleSubscribeOn
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

fun <T : Any> Single<T>.subscribeOnIoWithTrace(errTrace: String? = null): Single<T> {
  // A new Throwable captures the stack at this point. buildTraceMessage keeps only the frame at
  // index 1, the one above this function.
  val trace = Throwable().stackTrace
  return RxJavaPlugins.onAssembly(DriverSingleSubscribeOn(this, Schedulers.io(), buildTraceMessage(trace, errTrace)))
}

// Keeps at most the last 200 characters of the message.
fun buildTraceMessage(trace: Array<StackTraceElement>, err: String? = null): String {
  val builder = StringBuilder()
  if (err != null && err.isNotEmpty()) {
    builder.append(" e:$err")
  }
  if (trace.size > 1) {
    builder.append(" t:${trace[1]}")
  }
  // For example, a 230-character builder keeps characters 30 to 229, so any leading " e:" part is
  // cut first.
  return if (builder.length > 200) {
    builder.substring(builder.length - 200, builder.length)
  } else {
    builder.toString()
  }
}

fun runOnIo(runnable: Runnable, errTrace: String? = null) {
  Schedulers.io().scheduleDirect {
    runnable.run()
  }
}
