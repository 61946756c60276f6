/*
 * Implements EventTracker on the sc tracker framework and adds sampling, scan-trace reporting and
 * error reporting. The public track methods pick a ratio from the event-name sets, build an event
 * and pass it to sampleTrack. sampleTrack decides on one shared background thread whether to
 * report the event in full with ratio 1 or hand it to reportSampled. That decision uses a per-key
 * LruCache of last report times and a global last-upload time, which init restores from
 * preferences and sampleTrack saves back.
 */
package com.dalveren.spx.base.tracker;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.tracing.ReportSpanNode;
import com.dalveren.sc.tracing.SpanImpl;
import com.dalveren.sc.tracker.Tracker;
import com.dalveren.sc.tracker.bimodel.DeviceInfo2;
import com.dalveren.sc.tracker.interfaces.TrackerInfo;
import com.dalveren.sc.tracker.model.CountEvent;
import com.dalveren.sc.tracker.model.CustomScanBean;
import com.dalveren.sc.tracker.model.CustomScanEvent;
import com.dalveren.sc.tracker.model.NumericEvent;
import com.dalveren.sc.tracker.model.BaseEvent2;
import com.dalveren.sc.tracker.model.TrackerConfig;
import com.dalveren.spx.base.bean.ScanTraceInfo;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.NetworkStatusRecorder;
import com.dalveren.spx.base.tracker.action.CustomErrorMessageAction;
import com.dalveren.spx.base.tracker.bean.CustomErrorMessageBean;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Tracker based on the sc common tracker framework
 */
public class ViewEventTracker implements EventTracker {

    public static long getLastUploadTime() {
        return lastUploadTime;
    }

    /**
     * Returns the value it stores, so a caller can use the assignment in an expression.
     */
    public static long setLastUploadTime(final long lastUploadTime) {
        ViewEventTracker.lastUploadTime = lastUploadTime;
        return lastUploadTime;
    }

    public static long getSampleIntervalMs() {
        return sampleIntervalMs;
    }

    public static LruCache<String, Long> getSampleCache() {
        return sampleCache;
    }

    /**
     * Wall-clock time of the last report sent through the global branch of sampleTrack. It starts
     * as the value init reads from preferences and is saved back on each such report.
     */
    public static long lastUploadTime;
    /**
     * Minimum gap in ms between full reports for the same key, and between global-branch reports;
     * it is five ms longer than DateCompareUtils.INTERVAL_MILLIS.
     */
    public static final long sampleIntervalMs = DateCompareUtils.INTERVAL_MILLIS + 5L;
    /**
     * Maps an event key to the time of its last full report. It holds up to 128 keys and evicts
     * the least recently used one, so an evicted key is treated as never reported.
     */
    public static LruCache<String, Long> sampleCache = new LruCache<>(128);
    /**
     * Together with local override, this flag gates logCallerStack. It is false by default, so no
     * caller frame is logged.
     */
    public static boolean traceEnabled = false;

    /**
     * Events sampled with ratio 100
     */
    public static final Set<String> mediumRatioEvents = new ArraySet<>(Arrays.asList(
        "fm_pickup_batchscan_bluetooth_scanned",
        "fm_pickup_realscan_bluetooth_scanned",
        "fm_pickup_realscan_scanned",
        "lm_account_order_statistics",
        "lm_main_page_scan",
        "lm_main_page_delivered_order",
        "p2p_main_page_heat_map",
        "order_msg",
        "order_call",
        "fm_home_to_handover_tab",
        "fm_home_to_pickup_tab",
        "fm_home_ended_tab",

        "fm_scan_from_home",
        "fm_scan_from_detail",
        "fm_bt_scan_from_home",
        "fm_pda_scan_from_home",
        "icon_fm_home_handover_select_all_s",
        "btn_lh_task_delivered_list_old",
        "btn_lm_todo_list_recommend_phone",
        "btn_lm_todo_list_group_detail_scan_scanned",
        "btn_fm_pickup_realscan_input_quick",
        "btn_lh_accept_scan_input_old",
        "btn_fm_pickup_realscan_input_confirm",
        "btn_lm_todo_list_group_batch_move_select_order",
        "btn_fm_pickup_pending_task_detail_select_all",
        "btn_lm_todo_list_group_detail_move_from_list",
        "btn_lm_todo_list_group_detail_list_confirm",

        "icon_lh_home_scan",

        "icon_lm_todo_list_group_copy",
        "icon_lm_todo_list_normal_copy",

        "lm_todo_list_group_scan_scanned"
    ));

    /**
     * Events sampled with ratio 1000
     */
    public static final Set<String> highRatioEvents = new ArraySet<>(Arrays.asList(
        "lm_todo_list_normal",
        "lm_single_scan_page",
        "lm_main_page_delivered",
        "lm_select_recipient_type",
        "lm_add_remark_buyer",
        "lm_add_remark_other",
        "lm_main_page_onhold",
        "btn_lm_todo_list_normal_scan",
        "btn_lm_todo_list_normal_phone",
        "btn_lm_todo_list_recommend_scan",
        "btn_lm_todo_list_group_scan",
        "btn_lm_todo_list_group_phone",
        "btn_lm_todo_list_group_detail_list_select_order",
        "lm_single_scan_page_scanned",

        "lm_main_page_todo_order",
        "lm_main_page_search",
        "lm_multi_scan_page_scanned",
        "lm_main_page_account"
    ));

    /**
     * Checks the high set before the medium set. For example, lm_todo_list_normal gives 1000,
     * lm_main_page_scan gives 100, and a name in neither set gives 10.
     */
    public static int getEventRatio(@NonNull String eventName) {
        if (highRatioEvents.contains(eventName)) {
            return 1000;
        } else if (mediumRatioEvents.contains(eventName)) {
            return 100;
        } else {
            return 10;
        }
    }

    /**
     * A match on either argument counts, and a high match on one argument beats a medium match on
     * the other. The check treats both arguments the same way, so swapping them never changes the
     * result.
     */
    public static int getEventRatioForPair(@NonNull String pageName, String eventName) {
        if (highRatioEvents.contains(pageName) || highRatioEvents.contains(eventName)) {
            return 1000;
        } else if (mediumRatioEvents.contains(pageName) ||
            mediumRatioEvents.contains(eventName)) {
            return 100;
        } else {
            return 10;
        }
    }

    /**
     * 返回tracker域名
     *
     * @return tracker的domain
     */
    public static String getApiHost() {
        // Only environment value 3 selects the production host; every other value uses the test
        // host.
        return EnvManager.getEnvironmentValue() == 3 ?
                "https://autobahn.ssc.example" : "https://autobahn.ssc.test.example";
    }

    public static void logCallerStack() {
        // Logs one frame of the current stack so a verbose log shows which code called the
        // tracking method. It does nothing unless both local override and traceEnabled are on.
        if (EnvManager.isLocalOverride() && traceEnabled) {
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            if (stackTraceElements != null && stackTraceElements.length > 3) {
                LegacyLogUtils.logVerbose("ScViewEventTracker", stackTraceElements[4].toString());
            }
        }
    }

    /**
     * Flattens the trace tree below root into three nested bean levels: root's children become
     * first-level beans, their children become second-level beans, and the next children become
     * point beans. Nodes of type 1 are skipped at the second and point levels but not at the
     * first. An empty child list becomes null rather than an empty list, so a first-level node
     * whose children are all type 1 gets null children.
     */
    @NonNull
    public static List<CustomScanBean.FirstLevelSpanBen> convertSpanBeans(@NonNull ReportSpanNode root) {
        List<CustomScanBean.FirstLevelSpanBen> spanBens = new ArrayList<>();
        for (ReportSpanNode firstNode : root.getChildren()) {
            List<CustomScanBean.SecondLevelSpanBen> secondSpanBens = new ArrayList<>();
            if (!firstNode.getChildren().isEmpty()) {
                for (ReportSpanNode secondNode : firstNode.getChildren()) {
                    if (secondNode.getType() == 1) {
                        continue;
                    }
                    List<CustomScanBean.CommonSpanBen> commonSpanBens = new ArrayList<>();
                    if (!secondNode.getChildren().isEmpty()) {
                        for (ReportSpanNode pointNode : secondNode.getChildren()) {
                            if (pointNode.getType() == 1) {
                                continue;
                            }
                            CustomScanBean.CommonSpanBen commonSpanBen = new CustomScanBean.CommonSpanBen(
                                pointNode.getSpanName(),
                                pointNode.getRelativeStartTime(),
                                pointNode.getCostTime()
                            );
                            commonSpanBens.add(commonSpanBen);
                        }
                    }
                    CustomScanBean.SecondLevelSpanBen secondLevelSpanBen = new CustomScanBean.SecondLevelSpanBen(
                        secondNode.getSpanName(),
                        secondNode.getRelativeStartTime(),
                        secondNode.getCostTime(),
                        !commonSpanBens.isEmpty() ? commonSpanBens : null
                    );
                    secondSpanBens.add(secondLevelSpanBen);
                }
            }
            CustomScanBean.FirstLevelSpanBen firstLevelSpanBen = new CustomScanBean.FirstLevelSpanBen(
                firstNode.getSpanName(),
                firstNode.getRelativeStartTime(),
                firstNode.getCostTime(),
                !secondSpanBens.isEmpty() ? secondSpanBens : null
            );
            spanBens.add(firstLevelSpanBen);
        }
        return spanBens;
    }

    public static void sampleTrack(final BaseEvent2 event, final String key) {
        // Runs on RxJava's single shared scheduler thread, so the cache and lastUploadTime are
        // read and written by one thread, in the order the calls were made.
        Schedulers.single().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                boolean keyValid = !TextUtils.isEmpty(key);
                boolean gTimestampValid = System.currentTimeMillis() - getLastUploadTime()
                    >= getSampleIntervalMs();
                Long timestamp = getSampleCache().get(key);
                boolean timestampValid = timestamp == null
                    || System.currentTimeMillis() - timestamp >= getSampleIntervalMs();
                if (keyValid && timestampValid) {
                    Logger2.verbose("SampleTrack", "PV or click event sample track first time " + event + " - " + key
                    );
                    // Overrides the ratio the event was built with before the full report.
                    event.setRatio(1);
                    event.report();
                    getSampleCache().put(key, System.currentTimeMillis());
                } else if (gTimestampValid) {
                    Logger2.verbose("SampleTrack", "Other event sample track first time " + event);
                    event.setRatio(1);
                    event.report();
                    setLastUploadTime(System.currentTimeMillis());
                    // Persisting this value lets init restore it, so the global gap holds across a
                    // restart.
                    PreferenceUtils.putLong(BaseApplication.getApp(), "track_upload_time", getLastUploadTime());
                } else {
                    event.reportSampled();
                }
            }
        });
    }

    public static void setupDeviceMeta() {
        // Installs a provider that builds a new device info object on each call from the build
        // fields; the SDK level is sent as a string, so 33 becomes "33".
        Tracker.getInstance().setDeviceInfoProvider(() -> {
            DeviceInfo2 deviceInfo = new DeviceInfo2();
            deviceInfo.appVersion = "6.9.9";
            deviceInfo.brand = Build.BRAND;
            deviceInfo.model = Build.MODEL;
            deviceInfo.os = "android";
            deviceInfo.osVersion = String.valueOf(Build.VERSION.SDK_INT);
            return deviceInfo;
        });
    }

    @Override
    public void init(@NonNull Context context) {
        EnvManager.isLocalOverride();
        // Builds the framework with the host from getApiHost and fixed extra pairs whose values
        // include "android", the environment name, the Android id and the API prefix.
        // Tracker.initialize must come before the getInstance calls that follow.
        Tracker.Builder builder = new Tracker.Builder(context, getApiHost(), "/data/", "/data/");
        builder.setDebug(true);
        builder.setDeviceId(null);
        builder.setEncrypted(false);
        builder.setInitialSession(null);
        builder.setConfig(new TrackerConfig(false, 3600L, 100, 1200L, true, 1));
        builder.putExtra("bt", "SPX");
        builder.putExtra("sbt", "SPX");
        builder.putExtra("pf", "android");
        builder.putExtra("v", "6.9.9");
        builder.putExtra("env", EnvManager.toEnvName(EnvManager.getEnvironmentValue()));
        builder.putExtra("sid", CommonUtils.getAndroidId(context));
        builder.putExtra("a", AppEnvironment.getApiPrefix());
        builder.setStorage((throwable) -> LegacyLogUtils.logFatal("on track error: " + throwable));
        Tracker.initialize(builder);
        noop();
        setupDeviceMeta();
        // The framework queries this listener, so the app id and user id come from AccountManager
        // at the time of each query. The A/B signature and RN version are always null.
        Tracker.getInstance().setTrackerListener(new TrackerInfo() {
            @Override
            public String getAppId() {
                return AccountManager.getInstance().getFunctionTypeName();
            }

            @Override
            public Long getUserId() {
                return AccountManager.getInstance().getUid2();
            }

            @Override
            public String getAbtestSignature() {
                return null;
            }

            @Override
            public String getRNVersion() {
                return null;
            }
        });
        // Restores the global last-upload time saved by sampleTrack, so the global sampling gap
        // carries across restarts.
        lastUploadTime = PreferenceUtils.getLong(BaseApplication.getApp(), "track_upload_time");
    }

    /**
     * 计算停留时长
     *
     * @param eventName 事件名
     * @param timeMs    停留时长，单位ms
     */
    @Override
    public void trackStayTime(String eventName, long timeMs, String pageTitle) {
        // The third argument is passed on as the label, and the ratio comes from the set the name
        // belongs to.
        trackStayTimeWithRatio(eventName, timeMs, pageTitle, getEventRatio(eventName));
    }

    @Override
    public void trackClickEvent(final String eventName, final String pageTitle, int ratio) {
        // Null or empty names are dropped, and so are ratios of zero or below. The name is also
        // the sampleTrack key, so repeats of one click are spaced per name.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (ratio > 0) {
            Logger2.verbose("ScViewEventTracker", "trackClickEvent: " + eventName + " ratio " + ratio);
            logCallerStack();
            sampleTrack(CountEvent.createClick(eventName, ratio, pageTitle), eventName);
        }
    }

    @Override
    public void trackClick(final String eventName, final String pageTitle) {
        // getEventRatio only returns 10, 100 or 1000, so a non-empty name passed here is never
        // dropped because of its ratio.
        trackClickEvent(eventName, pageTitle, getEventRatio(eventName));
    }

    @Override
    public void trackPv(final String eventName, final String pageTitle) {
        trackPvWithRatio(eventName, pageTitle, getEventRatio(eventName));
    }

    /**
     * Filters the same way as trackClickEvent but builds a page-view event. The name is again the
     * cache key, so a page view and a click with the same name share one per-key interval.
     */
    public void trackPvWithRatio(final String eventName, final String pageTitle, int ratio) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (ratio > 0) {
            Logger2.verbose("ScViewEventTracker", "trackPvEvent: " + eventName + " ratio " + ratio);
            logCallerStack();
            sampleTrack(CountEvent.createPageView(eventName, ratio, pageTitle), eventName);
        }
    }

    @Override
    public void trackCustomEvent(final String eventId, final String pageName, final long timeMs, final String label) {
        trackCustomEventWithRatio(eventId, pageName, timeMs, label, getEventRatioForPair(eventId, pageName));
    }

    /**
     * Does no empty-name or ratio check, and sends the time in seconds: 1500 ms becomes 1.5. The
     * empty key means only the global interval applies.
     */
    public void trackCustomEventWithRatio(final String eventId, final String pageName, final long timeMs, final String label, final int ratio) {
        Logger2.verbose("ScViewEventTracker", "trackCustomEvent: " + pageName + " time " + timeMs + " ratio " + ratio);
        logCallerStack();
        sampleTrack(NumericEvent.createKeyValue(eventId, pageName, (timeMs / 1000.0), ratio, label), "");
    }

    /**
     * Reports only when span is non-null, root has children and the span's tag is a ScanTraceInfo;
     * otherwise it returns without reporting. The event is reported directly, without going
     * through sampleTrack and its intervals.
     */
    public static void trackSampledCustomScan(int scene, SpanImpl span, ReportSpanNode root) {
        if (span == null) {
            return;
        }
        if (root != null && !root.getChildren().isEmpty()) {
            Object tag = span.getTag();
            Logger2.info("trackSampledCustomScan obj=" + tag);
            if (!(tag instanceof ScanTraceInfo)) {
                return;
            }
            ScanTraceInfo info = (ScanTraceInfo) tag;
            String station = AccountManager.getInstance().getStation();
            // The scan fields come from the span's tag and the span tree comes from
            // convertSpanBeans. An empty station is recorded as "unknown".
            CustomScanBean bean = new CustomScanBean(
                root.getTraceName(),
                root.getCostTime(),
                convertSpanBeans(root),
                info.getOpScene(),
                info.getDataMode(),
                info.getScanMode(),
                info.getCollectMethod(),
                TextUtils.isEmpty(station) ? "unknown" : station
            );
            // device info
            bean.setBrand(android.os.Build.BRAND);
            bean.setModel(android.os.Build.MODEL);
            bean.setDeviceId(CommonUtils.getDeviceId());
            // network info
            int network = NetworkStatusRecorder.getNetworkRank();
            bean.setNetworkType(network);
            // result info
            bean.setEntityId(info.getScanResult());
            CustomScanEvent event = CustomScanEvent.createCustomScan(scene, bean);
            event.report();
        }
    }

    /**
     * 自定义异常
     *
     * @param errorModule 异常所在页面
     * @param needCollect 是否需要采集
     */
    public void trackErrorMessage(int errorCode, String errorTitle, String errorMessage, @NonNull String errorModule, boolean needCollect) {
        String languageCode = LanguageUtils.getBackendLanguageCode();
        // The module key is errorCode joined to the module text, so 404 and "login" give
        // "404login". The last field is the module text passed through matchTextPattern.
        CustomErrorMessageBean bean = new CustomErrorMessageBean(errorCode, errorTitle, errorMessage, languageCode, errorCode + errorModule, StringCheckUtil.matchTextPattern(errorModule));
        // needCollect picks the Common report action when true and the Api report action when
        // false.
        String eventAction = needCollect ? "Driver_APP_Error_Message_Common_Behavior_Report" : "Driver_APP_Error_Message_Api_Behavior_Report";
        CustomErrorMessageAction action = CustomErrorMessageAction.create(eventAction, bean);
        logCallerStack();
        // The empty key means only the global interval applies, so errors from different modules
        // share one gap.
        sampleTrack(action, "");
    }

    public void trackStayTimeWithRatio(final String pageName, final long timeMs, final String label, final int ratio) {
        // Drops empty names, stays of zero or negative length and non-positive ratios. Unlike
        // trackCustomEventWithRatio, the time stays in ms.
        if (TextUtils.isEmpty(pageName) || timeMs <= 0 || ratio <= 0) {
            return;
        }
        Logger2.verbose("ScViewEventTracker", "trackStayTimeEvent: " + pageName + " time " + timeMs + " ratio " + ratio);
        logCallerStack();
        sampleTrack(NumericEvent.createStayTime(pageName, timeMs, ratio, label), "");
    }

    /**
     * Has an empty body; init calls it between Tracker.initialize and setupDeviceMeta, and the
     * call has no effect.
     */
    public static void noop() {

    }
}
