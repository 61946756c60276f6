/*
 * Fetches remote report configuration into the event repository and answers whether a response
 * code counts as success. Every registered fetcher, keyed by type, runs on one scheduled executor
 * thread created in init. The first network-available callback from ConnectivityMonitor submits a
 * fetch task that retries unfinished fetchers with growing delays until all succeed. Successful
 * fetches replace or delete stored ReportConfig rows per type, and isSuccessCode later reads those
 * rows for SlaEventFilter. init must run before registerFetcher, submitTask or scheduleTask, since
 * they need the executor.
 */
package com.dalveren.sc.android.business.monitor.config;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.dalveren.sc.android.business.monitor.ConnectivityMonitor;
import com.dalveren.sc.android.business.monitor.MonitorConfig;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.SafeRunnable;
import com.dalveren.sc.android.business.monitor.config.fetcher.ConfigFetcher;
import com.dalveren.sc.android.business.monitor.config.fetcher.ConfigFetcherImpl;
import com.dalveren.sc.android.business.monitor.repository.EventRepository;
import com.dalveren.sc.android.business.monitor.repository.ReportConfig;
import com.dalveren.sc.android.business.monitor.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ConfigManager implements ConnectivityMonitor.ConnectivityListener {

    @NonNull
    public final MonitorCore monitor;

    @NonNull
    public final EventRepository repository;

    /**
     * Here it is touched only inside tasks on the single executor thread, which is what lets a
     * plain HashMap go without locking.
     */
    @NonNull
    public final Map<Integer, ConfigFetcher> fetchers;

    /**
     * Counts consecutive failed rounds of the fetch task; it is reset to 0 on full success or
     * after the long back-off.
     */
    public int retryCount = 0;

    /**
     * The one fetch task. It reschedules itself, so it is created once and reused for every retry.
     */
    public Runnable retryTask = null;

    public ScheduledExecutorService executor;

    public ConfigManager(@NonNull MonitorCore monitor, @NonNull EventRepository repository) {
        this.monitor = monitor;
        this.repository = repository;
        fetchers = new HashMap<>();
    }

    @Override
    public void onAvailable() {
        Logger.debug("sca_monitor", "ConfigManger::onAvailable() => network is working now.");
        // Only a callback that arrives while retryTask is null starts fetching; later connectivity
        // events add nothing, since the task reschedules itself on failure.
        if (retryTask == null) {
            retryTask = createFetchTask();
            submitTask(retryTask);
        }
    }

    public final Runnable createFetchTask() {
        return () -> {
            final MonitorConfig config = this.monitor.getConfig();
            if (config == null) {
                // context not set yet
                Logger.warn("sca_monitor", "InitParams null and can't build init task");
                // With no config yet, the task polls again in 5 seconds without counting a failed
                // round.
                scheduleTask(retryTask, 5_000L);
                return;
            }

            // collect fetchers that have not succeeded yet.
            List<ConfigFetcher> failedFetchers = new ArrayList<>();
            for (ConfigFetcher fetcher : fetchers.values()) {
                if (!fetcher.isSuccess()) {
                    failedFetchers.add(fetcher);
                }
            }

            // Nothing is left to fetch, so the task ends without rescheduling.
            if (failedFetchers.isEmpty()) {
                //all fetchers fetch config successfully.
                return;
            }

            int successCount = fetchConfigs(config, failedFetchers);

            // retry if failed
            if (successCount != failedFetchers.size()) {
                retryCount++;
                if (retryCount > 5) {
                    Logger.warn("sca_monitor",
                            "Retry 5 times and still fail, retry after 3600000 second");
                    retryCount = 0;
                    scheduleTask(retryTask, 3600000L);
                } else {
                    scheduleTask(retryTask, retryCount * 5_000L);
                }
                Logger.notice("sca_monitor", "Retry to fetch report config..." + retryCount);
            } else {
                retryCount = 0;
            }
        };
    }


    /**
     * Common success codes for the type are checked first; failing that, the entry for this API
     * decides. With no config, or neither entry, the answer is false. For example, code 200 listed
     * only under API a returns true for a and false for b.
     */
    public synchronized boolean isSuccessCode(int type, String api, int code) {
        MonitorConfig config = monitor.getConfig();
        if (config == null) {
            return false;
        }

        //check in common_success_codes
        ReportConfig commonConfig = repository.getCommonSuccessConfig(type);
        if (commonConfig != null) {
            List<Integer> successCodes = commonConfig.getCodes();
            boolean inCommonSuccessCode = successCodes != null && successCodes.contains(code);
            Logger.debug("sca_monitor", api + " and code:" + code + " is in common_success_codes: " + inCommonSuccessCode);
            if (inCommonSuccessCode) {
                return true;
            }
        }

        //check in report apis
        ReportConfig reportConfig = repository.getConfig(type, api);
        if (reportConfig != null) {
            List<Integer> successCodes = reportConfig.getCodes();
            boolean inSuccessCode = successCodes != null && successCodes.contains(code);
            Logger.debug("sca_monitor", api + " and code:" + code + " is in report api: " + inSuccessCode);
            return inSuccessCode;
        }

        return false;
    }

    /**
     * register a fetcher.
     *
     * @param type    type of fetcher
     * @param fetcher fetcher
     */
    public void registerFetcher(int type, @NonNull ConfigFetcher fetcher) {
        // The map change runs on the executor, keeping all access to fetchers on one thread. A
        // type already registered keeps its first fetcher.
        submitTask(() -> {
            if (fetchers.containsKey(type)) {
                Logger.notice("sca_monitor", "ConfigManger::registerFetcher() => failed, the type has registered.");
            } else {
                fetchers.put(type, fetcher);
            }
        });
    }

    public void init() {
        executor = Executors.newSingleThreadScheduledExecutor(
                r -> {
                    Thread t = new Thread(r);
                    t.setName("handler_thread_config_manager");
                    return t;
                }
        );

        ConfigFetcher configFetcher = new ConfigFetcherImpl(repository.getReporter());
        // Type 0 is the type SlaEventFilter queries in isSuccessCode.
        registerFetcher(0, configFetcher);

        // Subscribes to network-available callbacks; fetching starts only when one arrives.
        ConnectivityMonitor.getInstance().addListener(this);
    }

    /**
     * fetch config from each fetcher.
     *
     * @param config   MonitorConfig
     * @param fetchers ConfigFetcher
     * @return number of fetchers that returned configs
     */
    public final int fetchConfigs(MonitorConfig config, Collection<ConfigFetcher> fetchers) {
        int successCount = 0;
        for (ConfigFetcher fetcher : fetchers) {
            if (fetcher.isSuccess()) {
                continue;
            }
            Pair<Boolean, List<Config>> pair = fetcher.fetchConfigs(config.getAppName(), config.getSource());
            //if enable is false, disable the report config of this type.
            boolean enable = pair.first;
            List<Config> configs = pair.second;
            // A non-null list counts as a success even when it is empty. A null list is not
            // counted, so the caller sees fewer successes than fetchers and retries.
            if (configs != null) {
                successCount++;
                // update configs in repository
                List<ReportConfig> rcs = new ArrayList<>();
                // Every ReportConfig takes the fetcher's type, not the type stored in each Config.
                int type = fetcher.getType();
                for (Config c : configs) {
                    ReportConfig rc = new ReportConfig();
                    rc.setType(type);
                    rc.setName(c.getApi());
                    rc.setCodes(c.getCodes());
                    rcs.add(rc);
                }
                // A disabled flag removes every stored config of this type instead of saving the
                // fresh list.
                if (enable) {
                    repository.updateConfigs(rcs);
                } else {
                    Logger.notice("sca_monitor", "disable the report config of " + type);
                    repository.deleteByType(type);
                }
                Logger.debug("sca_monitor", "ConfigManger fetch config completed");
            }
        }
        return successCount;
    }

    public final void submitTask(@NonNull Runnable r) {
        MonitorConfig monitorConfig = monitor.getConfig();
        // Before start sets a config, the null handler makes SafeRunnable fall back to logging.
        MonitorConfig.ExceptionHandler handler = monitorConfig == null ? null : monitorConfig.getExceptionHandler();
        executor.submit(new SafeRunnable(handler, r));
    }

    public final void scheduleTask(@NonNull Runnable r, long delay) {
        MonitorConfig monitorConfig = monitor.getConfig();
        MonitorConfig.ExceptionHandler handler = monitorConfig == null ? null : monitorConfig.getExceptionHandler();
        executor.schedule(new SafeRunnable(handler, r), delay, TimeUnit.MILLISECONDS);
    }
}
