package com.dalveren.spx.pickup.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.tracing.CachingTracer;
import com.dalveren.spx.base.tracker.TmsTracker;

import java.util.HashMap;
import java.util.Map;

import io.opentracing.Span;
import io.opentracing.noop.NoopSpan;

/**
 * Tracing and tracking of the pickup flows: the task a flow works on, one root span per flow
 * (opened by prepare, closed by reset), the pickup-sign and handover spans under it, and the
 * handover events (task created or failed, status) sent to the tracker.
 */
public final class PickupUtils {
    private static final String TAG = "PickupUtils";

    @Nullable
    private static Context appContext;
    @Nullable
    private static String taskId;
    private static Span flowSpan = NoopSpan.INSTANCE;
    private static Span pickupSignSpan = NoopSpan.INSTANCE;
    private static Span handoverSpan = NoopSpan.INSTANCE;

    private PickupUtils() {
    }

    public static void init(@NonNull Context context) {
        appContext = context.getApplicationContext();
    }

    /** The task the next pickup flow works on ("unify" when the scan starts without one). */
    public static synchronized void saveTaskId(@Nullable String id) {
        taskId = id;
    }

    /** Opens the flow's root span unless one is open. */
    public static synchronized void prepare() {
        if (flowSpan == NoopSpan.INSTANCE) {
            flowSpan = CachingTracer.getCurrent().buildSpan("pickup_flow").ignoreActiveSpan()
                    .withTag("task_id", String.valueOf(taskId)).start();
        }
    }

    /** Before the pending tasks open: the flow goes on under the open root span, or a new one. */
    public static void prepareNavigation() {
        prepare();
    }

    /** Ends the flow: its open spans finish and the task is forgotten. */
    public static synchronized void reset() {
        pickupSignSpan = finish(pickupSignSpan, 0);
        handoverSpan = finish(handoverSpan, 0);
        flowSpan = finish(flowSpan, 0);
        taskId = null;
    }

    public static synchronized void beginPickupSign() {
        prepare();
        pickupSignSpan = finish(pickupSignSpan, 0);
        pickupSignSpan = CachingTracer.getCurrent().buildSpan("pickup_sign").asChildOf(flowSpan).start();
    }

    public static synchronized Span getPickupSignParent() {
        return pickupSignSpan;
    }

    public static synchronized void endPickupSign(int retcode) {
        pickupSignSpan = finish(pickupSignSpan, retcode);
    }

    public static synchronized void beginHandover() {
        prepare();
        handoverSpan = finish(handoverSpan, 0);
        handoverSpan = CachingTracer.getCurrent().buildSpan("pickup_handover").asChildOf(flowSpan).start();
    }

    public static synchronized Span getHandoverParent() {
        return handoverSpan;
    }

    public static synchronized void endHandover(int retcode) {
        handoverSpan = finish(handoverSpan, retcode);
    }

    public static void trackHandoverTaskCreated(@Nullable String handoverTaskId, long startTime) {
        track("handover_task_created", handoverTaskId, 0, startTime);
    }

    public static void trackHandoverTaskFailed(int retcode, long startTime) {
        track("handover_task_failed", null, retcode, startTime);
    }

    public static void reportCreateTaskSuccess(@Nullable String handoverTaskId, long startTime) {
        trackHandoverTaskCreated(handoverTaskId, startTime);
    }

    public static void reportCreateTaskFailure(int retcode, long startTime) {
        trackHandoverTaskFailed(retcode, startTime);
    }

    public static void traceHandoverTask(@Nullable String handoverTaskId, long time) {
        track("handover_task_opened", handoverTaskId, 0, time);
    }

    public static void trackHandoverStatus(int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        TmsTracker.trackUbtEvent("view", "pickup", "handover", "handover_status", params);
    }

    public static void reportHandoverStatus(int status) {
        Logger2.info(TAG, "handover status " + status + " task " + taskId);
    }

    private static void track(String target, @Nullable String handoverTaskId, int retcode, long startTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("task_id", String.valueOf(handoverTaskId != null ? handoverTaskId : taskId));
        params.put("retcode", retcode);
        params.put("duration", Math.max(0L, CachingTracer.getCurrent().now() - startTime));
        TmsTracker.trackUbtEvent("action", "pickup", "handover", target, params);
    }

    private static Span finish(Span span, int retcode) {
        if (span != NoopSpan.INSTANCE) {
            span.setTag("retcode", retcode);
            span.finish();
        }
        return NoopSpan.INSTANCE;
    }
}
