/*
 * Tracks message handling per looper thread, keyed by the thread id. install must be called once,
 * before any looper is added. On Android P and above it first tries LooperHook's observer and
 * switches to printer mode only if that is unavailable or fails. addLooper then pairs each looper
 * with a StackTracer and a MessageRecorder that wraps it, and stores them in the shared maps. In
 * printer mode it also attaches a LooperPrinter that feeds the recorder, and for the main looper
 * it hooks the handler callback.
 */
package com.dalveren.apm.looper

import android.annotation.SuppressLint
import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import com.dalveren.apm.base.ApmGlobal
import com.dalveren.apm.base.extension.lazy
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.looper.observer.v1.LooperPrinter
import com.dalveren.apm.looper.observer.v1.RecorderObserver
import com.dalveren.apm.looper.recorders.MessageRecorder
import com.dalveren.apm.looper.utils.LongKeyedMap
import com.dalveren.apm.looper.utils.StackTracer
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

@SuppressLint("StaticFieldLeak")
object LooperMonitor {

  /**
   * Read once, when the object is first initialised.
   */
  private val enabled = ApmGlobal.instance.isEnabled()

  @JvmField
  val recorders = LongKeyedMap<Long, MessageRecorder>()
  private val stackTracers = LongKeyedMap<Long, StackTracer>()
  private val loopers = ConcurrentHashMap<Long, Looper>()
  private val printerObservers by lazy {
    HashMap<Long, LooperPrinter>()
  }

  /**
   * Like printerObservers, this map is not thread-safe and is written only inside the synchronized
   * addLooper.
   */
  private val threadCounters = LongSparseArray<AtomicLong>()

  @Volatile
  private var usePrinter = false  // 标记使用 [LooperPrinter]

  @Volatile
  private var inited = false

  private fun init() {
    // A second install call throws, so install runs only once per process.
    if (inited) throw RuntimeException("LooperMonitor has already been inited")
    inited = true
  }

  fun isEnabled(): Boolean = enabled

  fun install(): LooperMonitor {
    init()
    // A successful proxy install returns early, so usePrinter stays false. Printer mode is
    // therefore used only below P or after the proxy install throws.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      try {
        installLooperProxy()
        if (ApmLog.logLevel() >= ApmLogState.DEBUG.value) {
          ApmLog.debug("LooperMonitorTask", "Install LooperProxy success")
        }
        return this
      } catch (e: Throwable) {
        // need to switch to printer mode.
        ApmLog.error("LooperMonitorTask", "Install LooperProxy failed", e)
      }
    }
    // addLooper reads this flag when it is called, so a looper gets a printer only if it is added
    // after this line has run.
    usePrinter = true
    if (ApmLog.logLevel() >= ApmLogState.DEBUG.value) {
      ApmLog.debug("LooperMonitorTask", "Will use LooperPrinter")
    }
    return this
  }

  @Synchronized
  fun addLooper(looper: Looper) {
    // Calls made before install are silently ignored.
    if (!inited) return
    val threadId = looper.thread.id
    // A second looper on the same thread id only logs a warning. The existing recorder and tracer
    // are kept.
    if (loopers.containsKey(threadId)) {
      ApmLog.warn("LooperMonitorTask", "Looper [${looper.javaClass.name}] has already been added")
      return
    }
    threadCounters.put(threadId, AtomicLong(0))
    val stackTracer = StackTracer(looper)
    val recorder = MessageRecorder(stackTracer)

    loopers[threadId] = looper
    stackTracers.put(threadId, stackTracer)
    recorders.put(threadId, recorder)

    if (usePrinter) installPrinterObserver(looper, recorder)
  }

  private fun installPrinterObserver(looper: Looper, recorder: MessageRecorder) {
    val looperPrinter = LooperPrinter(looper)
    looperPrinter.addObserver(RecorderObserver(recorder))
    printerObservers[looper.thread.id] = looperPrinter
    // Only the main looper gets the handler-callback hook. If the hook fails, the error is logged
    // and the printer stays installed.
    if (looper == Looper.getMainLooper()) {
      hookActivityThread(recorder)
    }
  }

  private fun hookActivityThread(recorder: MessageRecorder) {
    try {
      LooperHook.hookHandlerCallback(recorder)
    } catch (e: Throwable) {
      ApmLog.error("LooperMonitorTask", "Hook [ActivityThread.H] failed.", e)
    }
  }

  @Throws(
    IllegalAccessException::class,
    NoSuchFieldException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class,
  )
  /**
   * The declared reflection exceptions are caught as Throwable in install, which then falls back
   * to printer mode.
   */
  private fun installLooperProxy() {
    LooperHook.installLooperObserver()
  }
}
