/*
 * Uploads stored monitor events for each registered event type and is triggered in two ways. A
 * periodic timer drains every type in batches of 100. Row insertions reported by EventRepository
 * send one batch once a type's stored count reaches the configured threshold. Apart from the
 * restartTimer call inside init, this class changes the reporters map, each ReporterHolder and the
 * TimerHolder only from tasks on one single-thread scheduled executor. Failures back off in two
 * places: each ReporterHolder doubles its own delay for count reports, and the timer doubles its
 * period after 3 failed rounds in a row. A network-available callback resets both.
 */
package com.dalveren.sc.android.business.monitor.sender;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.dalveren.sc.android.business.monitor.ConnectivityMonitor;
import com.dalveren.sc.android.business.monitor.EventListFilter;
import com.dalveren.sc.android.business.monitor.MonitorConfig;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.MonitorEvent;
import com.dalveren.sc.android.business.monitor.SafeRunnable;
import com.dalveren.sc.android.business.monitor.repository.DBCache;
import com.dalveren.sc.android.business.monitor.repository.EventRepository;
import com.dalveren.sc.android.business.monitor.sender.reporters.EventListFilterByType;
import com.dalveren.sc.android.business.monitor.util.Logger2;
import com.dalveren.sc.android.business.monitor.util.TimeUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class EventSender implements EventRepository.Listener, ConnectivityMonitor.ConnectivityListener {

    /**
     * A per-type reporter with its own backoff for count-triggered reports. lastReportTime starts
     * at 0, so the delay never holds back the first count report.
     */
    public static class ReporterHolder {
        public final int type;
        public final EventListFilter reporter;
        public long lastReportTime;
        public long interval;

        public ReporterHolder(int type, @NonNull EventListFilter reporter) {
            this.type = type;
            this.reporter = reporter;
            this.lastReportTime = 0L;
            this.interval = 10000L;
        }

        /**
         * Success puts the delay back to 10000 ms, and each failure doubles it: three failures in
         * a row give 20000, then 40000, then 80000 ms.
         */
        public void updateInterval(boolean result) {
            interval = result ? 10000L : interval * 2;
        }
    }

    /**
     * Non-static so it can read the configured interval and schedule onTimerReport2 on the outer
     * executor.
     */
    public class TimerHolder {
        // the scheduled timer task, null when no timer is scheduled.
        public Future<?> future = null;
        // the interval for scheduling a task.
        public long interval = 300000L;
        // the count which the report has failed.
        public long failCount = 0;
        // current timer is running internal report or not.
        public boolean running = false;

        public void doubleInterval() {
            interval = interval * 2;
        }

        public boolean isDefaultInterval() {
            return interval == readReportInterval();
        }

        /**
         * failCount counts consecutive timer rounds in which no type succeeded; 3 such rounds
         * trigger a longer period.
         */
        public boolean hasReachedFailLimit() {
            return failCount >= 3;
        }

        public boolean isScheduled() {
            return future != null;
        }

        public void updateFailCount(boolean result) {
            failCount = result ? 0 : failCount + 1;
        }

        /**
         * Any scheduled timer is cancelled first, so rescheduling through here leaves one timer.
         * With reset_interval, the period comes from the config and the first run follows 10 s
         * later. Without it, the current, possibly doubled period is used as both the first delay
         * and the rate, for example 600000 ms after one doubling of 300000.
         */
        public void restartTimer(boolean reset_interval) {
            if (future != null) {
                future.cancel(true);
                future = null;
            }
            if (reset_interval) {
                interval = readReportInterval();
            }
            // set fail count to 0
            failCount = 0;
            long initialDelay = reset_interval ? 10000L : interval;
            future = scheduleAtFixedRate(() -> {
                onTimerReport2();
            }, initialDelay, interval);
            Logger2.info("sca_monitor", "TimerHolder::startTimer() => interval: " + interval);
        }
    }


    public final TimerHolder timerHolder;

    /**
     * Keyed by event type and only touched from executor tasks, which is why registerReporter
     * submits its change there.
     */
    public final Map<Integer, ReporterHolder> reporters;
    public final MonitorCore monitor;
    public final EventRepository eventRepository;

    public ScheduledExecutorService executor;

    public EventSender(
            @NonNull MonitorCore monitor,
            @NonNull EventRepository eventRepository
    ) {
        this.monitor = monitor;
        this.eventRepository = eventRepository;

        reporters = new HashMap<>();
        timerHolder = new TimerHolder();
    }

    public void init() {
        ConnectivityMonitor.getInstance().addListener(this);
        // A single thread runs timer rounds, count reports and network callbacks one at a time, in
        // submission order.
        executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r);
            t.setName("handler_thread_sender");
            return t;
        });

        // The reporter is read once, here, and is null unless EventRepository.init has already
        // run. Types 0 and 1 share this one filter.
        EventListFilterByType filter = new EventListFilterByType(eventRepository.getReporter());
        registerReporter(0, filter);
        registerReporter(1, filter);
        // The registrations are queued before the timer's first run, which waits 10 s, so the
        // reporters are in place before any round reads them.
        restartTimer();
    }

    @Override
    public void onAvailable() {
        Logger2.info("sca_monitor", "EventSender::onAvailable() => network is working now.");
        // Both tasks are submitted in this order to the single thread, so the delays are reset
        // before the timer restarts with the configured period.
        runOnExecutor(this::resetIntervals);
        runOnExecutor(this::restartTimer);
    }

    @Override
    public void onDataInserted(@NonNull List<DBCache> caches) {
        // While a timer round is draining the store, count-triggered reports are not queued at
        // all. This flag is read on the caller's thread.
        if (!timerHolder.running) {
            runOnExecutor(() -> {
                reportOnCountChange(caches);
            });
        }
    }

    public final void reportOnCountChange(@NonNull List<DBCache> caches) {
        Logger2.debug("sca_monitor", "EventSender::countChangedReport() => count: " + caches.size());
        // Each distinct type is checked once, however many inserted rows it has. Types without a
        // registered reporter are ignored.
        Set<Integer> types = collectTypes(caches);
        Iterator<Integer> iterator = types.iterator();
        while (iterator.hasNext()) {
            int type = iterator.next();
            ReporterHolder holder = reporters.get(type);
            if (holder == null) {
                continue;
            }
            reportInternalByTypeForCount(holder);
        }
    }

    /**
     * Defaults to 100 when there is no config. It serves both as the count trigger and as the
     * batch size for count reports.
     */
    public final int getCountThreshold() {
        MonitorConfig config = monitor.getConfig();
        if (config == null) {
            return 100;
        }
        return config.getRetentionPolicy().getMaxCount();
    }

    /**
     * Defaults to 300000 ms when there is no config. It is also the value
     * TimerHolder.isDefaultInterval compares against.
     */
    public final long readReportInterval() {
        MonitorConfig config = monitor.getConfig();
        if (config == null) {
            return 300000L;
        }
        return config.getRetentionPolicy().getMaxAgeMillis();
    }

    @NonNull
    public final Set<Integer> collectTypes(@NonNull List<DBCache> caches) {
        Set<Integer> types = new HashSet<>();
        for (DBCache cache : caches) {
            types.add(cache.getType());
        }
        return types;
    }

    /**
     * Sleeps on the executor thread, so every other queued task also waits the full 10 s. An
     * interrupt only ends the sleep early.
     */
    public final void backoff() {
        try {
            Thread.sleep(10000);
        } catch (InterruptedException ignored) {
        }
    }

    public final void restartTimer() {
        timerHolder.restartTimer(true);
    }

    /**
     * Runs as the fixed-rate timer task on a copy of the registered types. It repeats rounds until
     * every type reports 0 rows left, the timer is no longer scheduled, or 3 rounds in a row fail.
     */
    public final void onTimerReport2() {
        Logger2.info("sca_monitor", "EventSender::onTimerReport() => current interval: " + timerHolder.interval);
        timerHolder.running = true;
        Set<Integer> typeSet = new HashSet<>(reporters.keySet());

        while (true) {
            Iterator<Integer> iterator = typeSet.iterator();
            // A round counts as successful if any single type succeeds or had nothing to send.
            boolean result = false;
            while (iterator.hasNext() &&
                    timerHolder.isScheduled()
            ) {
                int type = iterator.next();
                ReporterHolder holder = reporters.get(type);
                if (holder == null) {
                    continue;
                }
                Pair<Boolean, Long> pair = reportInternalByTypeForTimer(holder);
                if (pair.first) {
                    result = true;
                }
                // A type drops out of later rounds once its remaining count is 0. For example, if
                // the counts after each send are 130, 30 and then 0, type 0 takes part in three
                // rounds.
                if (pair.second == 0) {
                    iterator.remove();
                }
            }
            timerHolder.updateFailCount(result);
            // Taking the default 300000 ms as an example, three fully failed rounds make the
            // period 600000 ms and reschedule the timer, ending this run; the next run comes
            // 600000 ms later.
            if (timerHolder.hasReachedFailLimit()) {
                // interval = interval * 2
                timerHolder.doubleInterval();
                timerHolder.restartTimer(false);
                break;
            } else {
                // retry
                if (typeSet.size() > 0 &&
                        timerHolder.isScheduled()
                ) {
                    // Pauses 10 s between rounds while work remains, including after a failed
                    // round that has not hit the limit.
                    backoff();
                }
            }
            if (typeSet.size() == 0 ||
                    !timerHolder.isScheduled()
            ) {
                break;
            }
        }
        // Cleared after the loop so onDataInserted queues count reports again.
        timerHolder.running = false;
    }

    /**
     * Runs on the executor. The first reporter registered for a type wins, and later ones are only
     * logged.
     */
    public void registerReporter(int type, @NonNull EventListFilter reporter) {
        runOnExecutor(() -> {
            if (reporters.containsKey(type)) {
                Logger2.warn("sca_monitor", "EventSender::registerReporter() => failed, the type has registered.");
            } else {
                ReporterHolder holder = new ReporterHolder(type, reporter);
                reporters.put(type, holder);
            }
        });
    }

    public final boolean reportImpl(
            int type,
            @NonNull ReporterHolder holder,
            @NonNull List<Pair<DBCache, MonitorEvent>> events
    ) {
        boolean result = false;
        List<MonitorEvent> reportList = new ArrayList<>(events.size());
        List<DBCache> caches = new ArrayList<>(events.size());
        for (Pair<DBCache, MonitorEvent> pair : events) {
            caches.add(pair.first);
            reportList.add(pair.second);
        }
        if (reportList.size() == 0) {
            Logger2.warn("sca_monitor", "EventSender::reportImpl() => no events need to report, type: " + type);
            result = true;
        } else {
            result = holder.reporter.accept(reportList);
        }
        // The rows are passed to eventRepository.delete only on success; on failure nothing is
        // done with them.
        if (result) {
            Logger2.info("sca_monitor", "EventSender::reportImpl() => success, count: " + reportList.size() + ", type: " + type);
            eventRepository.delete(caches);
        } else {
            Logger2.error("sca_monitor", "EventSender::reportImpl() => failed, count: " + reportList.size() + ", type: " + type);
        }
        return result;
    }

    public final void reportInternalByTypeForCount(@NonNull ReporterHolder holder) {
        Logger2.debug("sca_monitor", "EventSender::reportInternalByTypeForCount() => type: " + holder.type);

        int type = holder.type;
        int threshold = getCountThreshold();
        long count = eventRepository.countByType(type);
        // First gate: with fewer stored rows than the threshold, nothing is sent, for example 99
        // rows against the default 100.
        if (count < threshold) {
            Logger2.info("sca_monitor", "EventSender::reportInternalByTypeForCount() => event count < "
                    + threshold + ", current is " + count
            );
            return;
        }

        // Second gate: with lastReportTime 50000 and interval 20000, nothing is sent before time
        // 70000.
        long now = holder.lastReportTime + holder.interval;
        if (TimeUtil2.now() < now) {
            Logger2.info("sca_monitor", "EventSender::reportInternalByTypeForCount() => current delay not match: " + holder.interval);
            return;
        }

        // At most threshold rows are loaded, so one count report sends one batch.
        List<Pair<DBCache, MonitorEvent>> events = eventRepository.loadEvents(type, threshold);
        if (events == null || events.size() == 0) {
            Logger2.info("sca_monitor", "EventSender::reportInternalByTypeForCount() => no event need report");
            return;
        }

        Logger2.info("sca_monitor", "EventSender::reportInternalByTypeForCount() => do server report, type: " + holder.type);
        boolean result = reportImpl(type, holder, events);
        // The time is recorded whether or not the send worked, so a failure both starts the delay
        // and doubles it.
        holder.lastReportTime = TimeUtil2.now();
        holder.updateInterval(result);

        // After a success, a timer whose period had been doubled is restarted with the configured
        // period, and its first run comes 10 s later.
        if (result) {
            // success.
            if (!timerHolder.isDefaultInterval()) {
                // interval is not default value, we need to restart timer again.
                timerHolder.restartTimer(true);
            }
        }
    }

    @NonNull
    public final Pair<Boolean, Long> reportInternalByTypeForTimer(@NonNull ReporterHolder holder) {
        int type = holder.type;
        // force to set limit 100
        List<Pair<DBCache, MonitorEvent>> events = eventRepository.loadEvents(type, 100);
        if (events == null || events.size() == 0) {
            // The remaining count still decides whether the caller keeps this type in its loop.
            long rest = eventRepository.countByType(type);
            Logger2.info("sca_monitor", "EventSender::reportInternalByTypeForTimer() => no event need report, rest count: " + rest);
            // Always true, this job is not marked as failed.
            return new Pair<>(true, rest);
        }

        Logger2.info("sca_monitor", "EventSender::reportInternalByTypeForTimer() => do server report, type: " + holder.type);
        boolean result = reportImpl(type, holder, events);
        // Counted after the send, so the caller sees how many rows are left for the next round.
        long rest = eventRepository.countByType(type);

        return new Pair<>(result, rest);
    }

    /**
     * Only the count-report delays go back to 10000 ms; last report times are kept.
     */
    public final void resetIntervals() {
        Iterator<Integer> iterator = reporters.keySet().iterator();
        while (iterator.hasNext()) {
            int type = iterator.next();
            ReporterHolder holder = reporters.get(type);
            if (holder == null) {
                continue;
            }
            holder.updateInterval(true);
        }
    }

    /**
     * Requires init to have created the executor. The exception handler passed on is null when
     * there is no config.
     */
    public final void runOnExecutor(@NonNull Runnable runnable) {
        MonitorConfig.ExceptionHandler exceptionHandler = null;
        if (monitor.getConfig() != null) {
            exceptionHandler = monitor.getConfig().getExceptionHandler();
        }
        executor.submit(new SafeRunnable(exceptionHandler, runnable));
    }

    /**
     * The period is in milliseconds. With one thread, a round that runs past the period makes the
     * next run start late rather than overlap.
     */
    public final ScheduledFuture<?> scheduleAtFixedRate(
            @NonNull Runnable command,
            long initialDelay,
            long period
    ) {
        MonitorConfig.ExceptionHandler exceptionHandler = null;
        if (monitor.getConfig() != null) {
            exceptionHandler = monitor.getConfig().getExceptionHandler();
        }
        return executor.scheduleAtFixedRate(
                new SafeRunnable(exceptionHandler, command),
                initialDelay,
                period,
                TimeUnit.MILLISECONDS
        );
    }

}
