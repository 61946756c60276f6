/*
 * Central singleton that wires the monitor's parts together and accepts events from callers. Its
 * constructor builds the event repository first and hands it to the config manager, event receiver
 * and event sender. start then initialises these in that order, makes the sender the repository's
 * listener and registers for connectivity broadcasts. Report methods turn SLA and UX records into
 * events stamped with the current config and pass them to the receiver; they do nothing until
 * start has stored a config.
 */
package com.dalveren.sc.android.business.monitor;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.android.business.monitor.config.ConfigManager;
import com.dalveren.sc.android.business.monitor.events.SLAEvent;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.android.business.monitor.events.UXEvent;
import com.dalveren.sc.android.business.monitor.events.UxRecord;
import com.dalveren.sc.android.business.monitor.receiver.EventReceiver;
import com.dalveren.sc.android.business.monitor.repository.EventRepository;
import com.dalveren.sc.android.business.monitor.sender.EventSender;
import com.dalveren.sc.android.business.monitor.util.Logger;

public class MonitorCore {

    public static MonitorCore instance;

    /**
     * Null until start runs, and isStopped treats null as not started. This class never sets it
     * back to null.
     */
    public MonitorConfig config = null;

    @NonNull
    public final EventRepository repository;

    @NonNull
    public final ConfigManager configManager;

    @NonNull
    public final EventReceiver receiver;

    @NonNull
    public final EventSender sender;

    public MonitorCore() {
        repository = new EventRepository(this);
        configManager = new ConfigManager(this, repository);
        receiver = new EventReceiver(this, repository);
        sender = new EventSender(this, repository);
    }

    /**
     * 单例模式.
     *
     * @return Monitor 的实例
     */
    public static synchronized MonitorCore getInstance() {
        if (instance == null) {
            instance = new MonitorCore();
        }
        return instance;
    }

    /**
     * Not synchronized; it only reads the config reference and logs when start has not been
     * called.
     */
    public final boolean isStopped() {
        if (config == null) {
            Logger.notice("sca_monitor", "Monitor::checkStopped() => monitor context is null, please call init() first.");
            return true;
        }
        return false;
    }

    @Nullable
    public synchronized MonitorConfig getConfig() {
        return config;
    }

    public synchronized void start(@NonNull Context context, @NonNull MonitorConfig config) {

        // A second start is ignored, so the first config, context and component setup stay in
        // force.
        if (this.config != null) {
            Logger.notice("sca_monitor", "Monitor::start() => repeat start.");
            return;
        }

        Logger.debug("sca_monitor", "Monitor::start()");

        this.config = config;

        // update logger's status.
        Logger.setEnabled(config.isEnabled());
        Logger.setErrorHandler(config.getErrorHandler());

        // Components get the application context, which lives as long as the process, rather than
        // the caller's context.
        final Context appContext = context.getApplicationContext();

        repository.init(appContext);

        // ConfigManager.init creates its executor and subscribes to ConnectivityMonitor here,
        // before the register call below can deliver a broadcast to it.
        configManager.init();

        receiver.init(configManager);

        sender.init();

        // register sender to repository.
        repository.setListener(this.sender);

        // register the network connectivity receiver
        ConnectivityMonitor.getInstance().register(appContext);
    }

    /**
     * 上报SLA事件.
     *
     * @param slaRecord slaRecord
     */
    public synchronized void reportSlaEvent(@NonNull SlaRecord slaRecord) {
        reportSlaEventWithTag(slaRecord, "");
    }

    /**
     * 上报SLA事件.
     *
     * @param slaRecord slaRecord
     * @param tag tag
     */
    public synchronized void reportSlaEventWithTag(@NonNull SlaRecord slaRecord, @NonNull String tag) {
        if (isStopped()) {
            return;
        }
        Logger.info("sca_monitor", "Monitor::reportSLAEvent() => requestId: " + slaRecord.getRequestId());
        // The event is built with the live config and the caller's tag; reportSlaEvent passes an
        // empty tag.
        SLAEvent event = new SLAEvent(config, tag, slaRecord);
        receiver.receive(event);
    }

    /**
     * 上报UX事件.
     *
     * @param uxRecord uxRecord
     */
    public synchronized void reportUxEvent(@NonNull UxRecord uxRecord) {
        reportUxEventWithTag(uxRecord, "");
    }

    /**
     * 上报UX事件.
     *
     * @param uxRecord uxRecord
     * @param tag tag
     */
    public synchronized void reportUxEventWithTag(@NonNull UxRecord uxRecord, @NonNull String tag) {
        if (isStopped()) {
            return;
        }
        Logger.info("sca_monitor", "Monitor::reportUXEvent() => traceId: " + uxRecord.getTraceId());
        UXEvent uxEvent = new UXEvent(config, tag, uxRecord);
        receiver.receive(uxEvent);
    }

    /** Counts an occurrence of the key: an SLA record named by it, with no duration. */
    public synchronized void reportKeyedEvent(@NonNull String key) {
        // There is no stopped check here; reportSlaEvent performs it, re-entering the same
        // synchronized lock.
        SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
        builder.setName(key);
        reportSlaEvent(builder.build());
    }

    public synchronized void resetUserId(@NonNull String userId) {
        if (isStopped()) {
            return;
        }
        Logger.debug("sca_monitor", "Monitor::resetUserId() => userId: " + userId);
        // Changes the shared config object in place, so anything holding that object sees the new
        // user id.
        config.setUserId(userId);
    }
}
