/*
 * Receives monitor events, runs them through a set of filters on a dedicated background thread,
 * and saves the events that every filter accepts to the repository. init must run before receive,
 * because init creates the HandlerThread and Handler that receive posts to and registers the four
 * built-in filters. Each received event is wrapped in a SafeRunnable carrying the configured
 * exception handler. On the handler thread, doProcess checks the event against a snapshot of the
 * filters, and receiveInternal stores it as a one-element list. init also queues a task that
 * clears the repository, pausing up to five seconds first when the repository holds data.
 */
package com.dalveren.sc.android.business.monitor.receiver;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import com.dalveren.sc.android.business.monitor.EventFilter;
import com.dalveren.sc.android.business.monitor.MonitorConfig;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.MonitorEvent;
import com.dalveren.sc.android.business.monitor.SafeRunnable;
import com.dalveren.sc.android.business.monitor.config.ConfigManager;
import com.dalveren.sc.android.business.monitor.config.SlaEventFilter;
import com.dalveren.sc.android.business.monitor.receiver.processors.ApiEventProcessor;
import com.dalveren.sc.android.business.monitor.receiver.processors.SlaEventProcessor;
import com.dalveren.sc.android.business.monitor.receiver.processors.UxEventProcessor;
import com.dalveren.sc.android.business.monitor.repository.EventRepository;
import com.dalveren.sc.android.business.monitor.util.Logger2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class EventReceiver {
  @NonNull
  public final MonitorCore monitor;
  @NonNull
  public final EventRepository repository;
  @NonNull
  public final Set<EventFilter> processors;
  /**
   * Both fields stay null until init runs; receive dereferences handler, so calling receive
   * earlier fails.
   */
  public HandlerThread handlerThread;
  public Handler handler;

  public EventReceiver(@NonNull final MonitorCore monitor, @NonNull final EventRepository repository) {
    this.monitor = monitor;
    this.repository = repository;
    this.processors = new HashSet<>();
  }

  /**
   * Returns true only when every filter accepts the event, and stops at the first rejection.
   * HashSet iteration order is unspecified, so which filter rejects first, and therefore which
   * warning is logged, can vary. With no filters registered, every event passes.
   */
  public final boolean doProcess(@NonNull final MonitorEvent event) {
    Logger2.debug("sca_monitor", "EventReceiver::doProcess() => type: " + event.getEventType() + ", eventId: " + event
        .getEventKey());
    final Set<EventFilter> processors = getProcessors();
    for (EventFilter p : processors) {
      if (!p.accept(event)) {
        Logger2.warn("sca_monitor", "EventReceiver::doProcess() => process failed.");
        return false;
      }
    }
    return true;
  }

  /**
   * Copies the set under its lock, so doProcess can iterate over the copy while addProcessor runs
   * on another thread.
   */
  public final Set<EventFilter> getProcessors() {
    synchronized (processors) {
      return new HashSet<>(processors);
    }
  }

  public void receive(@NonNull final MonitorEvent event) {
    final MonitorConfig config = monitor.getConfig();
    final MonitorConfig.ExceptionHandler exceptionHandler =
        config == null ? null : config.getExceptionHandler();
    // Tasks run on the single handler thread in posting order, so events are filtered and saved
    // one at a time.
    handler.post(new SafeRunnable(exceptionHandler, () -> receiveInternal(event)));
  }

  public final void receiveInternal(@NonNull final MonitorEvent event) {
    Logger2.debug("sca_monitor", "EventReceiver::receiveInternal() => type: " + event.getEventType() + ", eventId: " + event
        .getEventKey());
    if (doProcess(event)) {
      repository.saveEvents(Collections.singletonList(event));
    }
  }

  /**
   * A HashSet ignores a processor equal to one already added.
   */
  public void addProcessor(@NonNull final EventFilter processor) {
    synchronized (processors) {
      processors.add(processor);
    }
  }

  public void init(@NonNull final ConfigManager configManager) {
    handlerThread = new HandlerThread("handler_thread_receiver");
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper());
    addProcessor(new ApiEventProcessor());
    addProcessor(new SlaEventProcessor());
    addProcessor(new SlaEventFilter(configManager));
    addProcessor(new UxEventProcessor());
    final MonitorConfig config = monitor.getConfig();
    final MonitorConfig.ExceptionHandler exceptionHandler =
        config == null ? null : config.getExceptionHandler();
    // This task is queued before any event posted after init, so it runs first on the same thread
    // and holds back later events for as long as it waits.
    handler.post(new SafeRunnable(exceptionHandler, () -> {
      if (!repository.isDatabaseEmpty()) {
        // Waits on this receiver's monitor and resumes after 5 s, on notify, or on interrupt,
        // which is swallowed; when the database is empty, the clear happens at once.
        synchronized (this) {
          try {
            // wait up to five seconds before clearing
            this.wait(5000L);
          } catch (InterruptedException ignored) {
          }
        }
      }
      repository.clear();
    }));
  }
}
