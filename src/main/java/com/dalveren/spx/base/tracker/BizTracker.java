/*
 * Records business telemetry through static helpers. One-shot counts, errors and durations are
 * turned into a sampling ratio, a weighting and an optional time, then passed to emptyReport.
 * logFirebaseEvent instead samples and sends an event to Firebase Analytics with the common device
 * and account parameters. Timed events use two steps: a start call stores a PendingEvent in the
 * shared LRU cache under the event key plus an optional subtype, and the matching finish call
 * removes it, measures the elapsed monotonic time and reports it. trackTrace samples tracing spans
 * by trace name, then turns whitelisted roots into per-node UX records for MonitorCore and hands
 * the rest to ViewEventTracker.
 */
package com.dalveren.spx.base.tracker;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.collection.LruCache;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.events.UxRecord;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.tracing.ReportSpanBean;
import com.dalveren.sc.tracing.ReportSpanNode;
import com.dalveren.sc.tracing.SpanImpl;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.constant.DriverApiPaths;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.NetworkStatusRecorder;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.StringCheckUtil;

import java.util.ArrayList;
import java.util.List;

public final class BizTracker {

  /**
   * One open timing measurement. It keeps the bare event key for reporting, while the cache key
   * may carry a subtype suffix.
   */
  public static class PendingEvent {
    @NonNull public final String key;
    public final String userType;
    /**
     * These are defaults that finishEvent uses when its own ratio or weighting argument is zero or
     * negative.
     */
    public final int ratio, weighting;
    public final long startMillis;

    public PendingEvent(@NonNull String key, String userType,
        int ratio, int weighting) {
      this.key = key;
      this.userType = userType;
      this.ratio = ratio;
      this.weighting = weighting;
      // Captured at construction with elapsedRealtime, which is monotonic, so wall-clock changes
      // between start and finish cannot distort the measured duration.
      this.startMillis = SystemClock.elapsedRealtime();
    }
  }

  /**
   * Builds a fresh Bundle on every call, so callers can add event-specific keys without affecting
   * other events.
   */
  public static Bundle commonParams() {

    Bundle params = new Bundle();
    params.putLong("userid", AccountManager.getInstance().getUid2());
    params.putString("app_version", "6.9.9");
    params.putString("env", EnvManager.getCurrentEnvName());
    params.putString("brand", Build.BRAND);
    params.putString("model", Build.MODEL);
    params.putInt("os_version", Build.VERSION.SDK_INT);
    params.putString("country", AppEnvironment.getPlatformTag());
    params.putString("deviceid", CommonUtils.getDeviceId());
    params.putString("network_type", NetworkStatusRecorder.getNetworkType());


    // Uses the server-synchronised time from NetClient rather than the device clock, so timestamps
    // line up across devices.
    params.putLong("event_timestamp", NetClient.getServerTime());
    return params;
  }

  /**
   * Returns 0 for an empty name, which trackTrace treats as invalid and drops. A local override
   * returns 1, which keeps every trace. Otherwise a whitelisted name gets 20 (kept about 1 in 20
   * times) and any other name gets 100 (about 1 in 100).
   */
  public static int sampleRatio(String traceName) {
    if (TextUtils.isEmpty(traceName)) {
      return 0;
    } else if (EnvManager.isLocalOverride()) {
      return 1;
    } else {
      return DriverApiPaths.whitelistPaths.contains(traceName) ? 20 : 100;
    }
  }

  /**
   * 记录功能执行时间
   *
   * @param eventKey 约定事件的唯一标识 eventKey
   * @param timeMillis 执行时间
   */
  public static void reportDuration(@NonNull String eventKey, @IntRange(from = 1) long timeMillis) {
    reportDurationWithType(eventKey, null, timeMillis);
  }

  /**
   * 支持按userType记录功能执行时间
   *
   * @param eventKey 约定事件的唯一标识 eventKey
   * @param userType 指定埋点上报的 userType，<br>如果传null，上报的userType为当前实际的 userType
   * @param timeMillis 执行时间
   */
  public static void reportDurationWithType(@NonNull String eventKey, String userType,
      @IntRange(from = 1) long timeMillis) {
    // Durations are sampled with ratio 10 and weighting 10.
    emptyReport(eventKey, userType, null, 10, 10, timeMillis, null, false);
  }

  /**
   * 进行错误埋点
   *
   * @param errorKey 约定事件的唯一标识 eventKey
   */
  public static void reportError(@NonNull String errorKey) {
    // Errors are never sampled (ratio 1, weighting 1), carry no duration (-1) and are the only
    // path that passes isError as true.
    emptyReport(errorKey, null, null, 1, 1, -1, null, true);
  }

  /**
   * 统计某一特定事件的发生次数
   *
   * @param eventKey 约定事件的唯一标识 eventKey
   */
  public static void reportEvent(@NonNull String eventKey) {
    reportEventWithType(eventKey, null);
  }

  /**
   * 支持按userType统计发生次数，<br>对外等效于{@link #reportEventWithRatio(String, String, int)}
   *
   * @param eventKey 约定事件的唯一标识 eventKey
   * @param userType 指定埋点上报的 userType，<br>如果传null，上报的userType为当前实际的 userType
   */
  public static void reportEventWithType(@NonNull String eventKey, String userType) {
    // Ratio 1 means every occurrence is kept and counted once.
    reportEventWithRatios(eventKey, userType, 1, 1);
  }

  /**
   * 支持按userType进行数据采样记录业务发生次数
   *
   * @param eventKey 约定事件的唯一标识 eventKey
   * @param userType 指定埋点上报的 userType，<br>如果传null，上报的userType为当前实际的 userType
   * @param ratio 上报的权重比例
   */
  public static void reportEventWithRatio(@NonNull String eventKey, String userType,
      @IntRange(from = 1) int ratio) {
    // The same value serves as both ratio and weighting, so for example ratio 5 keeps about 1 in 5
    // events and each kept event weighs 5, keeping the estimated total unbiased.
    reportEventWithRatios(eventKey, userType, ratio, ratio);
  }

  /**
   * 支持按userType进行数据采样记录业务发生次数
   *
   * @param eventKey 约定事件的唯一标识 eventKey
   * @param userType 指定埋点上报的 userType，<br>如果传null，上报的userType为当前实际的 userType
   * @param ratio 总发生次数的采样比例
   * @param weighting 上报的权重
   */
  public static void reportEventWithRatios(@NonNull String eventKey, String userType,
      @IntRange(from = 1) int ratio, @IntRange(from = 0) int weighting) {
    emptyReport(eventKey, userType, null, ratio, weighting, -1, null, false);
  }

  /**
   * Every report and finish path in this class ends here. A timeMillis of -1 means "no duration",
   * and finishEvent always passes a non-negative measured time.
   */
  public static void emptyReport(@NonNull String eventKey, String userType, String subType, @IntRange(from=1) int ratio,
      @IntRange(from=0) int weighting, long timeMillis, String what, boolean isError) {

  }

  /**
   * 主要用于记录埋点统计
   *
   * @param eventKey 约定事件的唯一标识 eventKey
   * @param action 根据eventKey进行更细粒度的统计数据区分 <br>类似（xxx_try，xxx_sus，xxx_fail）
   * @param ratio 总发生次数的采样比例
   * @param weighting 上报的权重
   * @param timeMillis 执行时间
   */
  public static void logFirebaseEvent(@NonNull String eventKey, String action,
      @IntRange(from = 1) int ratio, @IntRange(from = 0) int weighting,
      long timeMillis) {

    Context context = AppContextHolder.getContext();
    if (context == null) {
      return;
    }

    // A missing application context, empty key or non-positive ratio makes the call drop the event
    // rather than throw.
    if (TextUtils.isEmpty(eventKey) || ratio <= 0) {
      Logger2.warn("BizTracker", "Ignore invalid eventKey or ratio, eventKey="
          + eventKey + ", ratio=" + ratio);
      return;
    }

    // Keeps the event with probability 1/ratio: for ratio 4, Math.random() * 4 is at most 1 only
    // when the random value is at most 0.25.
    if (ratio > 1 && Math.random() * ratio > 1) {
      return;
    }

    // A negative weighting is clamped to 0, so the bundle never holds a negative weight.
    int w = weighting >= 0 ? weighting : 0;
    // The reported user type always comes from the current account; this method takes no userType
    // argument.
    String userType = AccountManager.getInstance().getFunctionTypeName();

    Logger2.debug("BizTracker", "logFirebaseEvent: eventKey=" + eventKey
        + ", action=" + action + ", weighting=" + w + ", timeMillis=" + timeMillis
        + ", userType=" + userType);

    Bundle params = commonParams();
    if (action != null) {
      params.putString("action", action);
    }
    params.putInt("weighting", w);
    // Callers pass -1 for "no duration", so time_cost is omitted instead of being sent as a
    // negative value.
    if (timeMillis >= 0) {
      params.putLong("time_cost", timeMillis);
    }
    params.putString("ut", userType);

    // 设置市场
    FirebaseAnalytics.getInstance(context).setUserProperty(
        "market",
        AppEnvironment.getPlatformTag());
    FirebaseAnalytics.getInstance(context).logEvent(eventKey, params);
  }

  /**
   * Shared by every start and finish call. It holds at most 64 open measurements; beyond that the
   * least recently used entry is evicted, and its later finish finds nothing and reports nothing.
   */
  public static LruCache<String, PendingEvent> pendingEvents = new LruCache<>(64);

  /**
   * 在业务的某处开始对某一事件的执行做耗时统计
   *
   * @param eventKey 约定事件的唯一标识 eventKey
   */
  public static void startEvent(@NonNull String eventKey) {
    startEventWithType(eventKey, null);
  }

  /**
   * 支持按userType，开始记录某一事件的执行做耗时统计
   *
   * @param eventKey 约定事件的唯一标识 eventKey
   * @param userType 指定埋点上报的 userType，<br>如果传null，上报的userType为当前实际的 userType
   */
  public static void startEventWithType(@NonNull String eventKey, String userType) {
    // Timed events started without an explicit ratio use 10 for both ratio and weighting.
    startEventWithRatio(eventKey, userType, 10);
  }

  /**
   * 支持按userType设置权重比例，统计某一事件的执行消耗时长<br>需要配合 {@link #stopEvent(String, boolean)} 或 {@link #endEvent(String, String)}使用
   *
   * @param eventKey 约定事件的唯一标识 eventKey
   * @param userType 指定埋点上报的 userType，<br>如果传null，上报的userType为当前实际的 userType
   * @param ratio 上报的权重比例
   */
  public static void startEventWithRatio(@NonNull String eventKey, String userType,
      @IntRange(from = 1) int ratio) {
    // Reuses the ratio as the weighting, as reportEventWithRatio does.
    putPendingEvent(eventKey, userType, null, ratio, ratio);
  }

  public static void putPendingEvent(@NonNull String eventKey, String userType, String subType, @IntRange(
      from = 1) int ratio, @IntRange(from = 0) int weighting) {
    if (TextUtils.isEmpty(eventKey)) {
      return;
    }
    // Appending the subtype lets several measurements of the same event run at once. finishEvent
    // must build the key the same way, with the same subtype, to find them.
    String realEventKey = eventKey;
    if(subType != null){
      realEventKey = realEventKey + subType;
    }
    // Starting an event again under the same cache key replaces the earlier entry and restarts its
    // clock.
    PendingEvent pending = new PendingEvent(eventKey,  userType,ratio,weighting);
    pendingEvents.put(realEventKey, pending);
  }

  /**
   * <p>与 {@link #endEvent(String, String)} 对应使用<br>与 {@link #startEvent(String)} 对应使用
   *
   * @param eventKey 约定事件的唯一标识 eventKey
   * @param success 业务是否执行成功
   */
  public static void stopEvent(@NonNull String eventKey, boolean success) {
    finishEvent(eventKey, success, null, null, -1, -1);
  }

  /**
   * <p>与 {@link #stopEvent(String, boolean)} 对应使用<br>与 {@link #startEventWithRatio(String, String, int)} 对应使用
   *
   * @param eventKey 约定事件的唯一标识 eventKey
   * @param userType 指定埋点上报的 userType，<br>如果传null，上报的userType为当前实际的 userType
   */
  public static void endEvent(@NonNull String eventKey, String userType) {
    // Passing -1 makes finishEvent fall back to the ratio and weighting stored at start.
    endEventWithRatio(eventKey, userType, -1);
  }

  /**
   * <p>功能和 {@link #endEvent(String, String)}一样，额外支持传入权重比例</p>
   *
   * @param eventKey 约定事件的唯一标识 eventKey
   * @param userType 指定埋点上报的 userType，<br>如果传null，上报的userType为当前实际的 userType
   * @param ratio 上报的权重比例
   */
  public static void endEventWithRatio(@NonNull String eventKey, String userType,
      @IntRange(from = 1) int ratio) {
    // This path always counts as a success. A positive ratio here overrides both the stored ratio
    // and the stored weighting.
    finishEvent(eventKey, true, userType, null, ratio, ratio);
  }

  public static void finishEvent(@NonNull String eventKey, boolean success,
      String userType, String subType,int ratio, int weighting) {
    if (TextUtils.isEmpty(eventKey)) {
      return;
    }

    String realEventKey = eventKey;
    if(subType != null){
      realEventKey = realEventKey + subType;
    }
    // The entry is removed before the success check, so a failed stop discards the measurement and
    // a second finish for the same key finds nothing.
    PendingEvent pending = pendingEvents.remove(realEventKey);

    // Only successful runs that were actually started produce a duration report.
    if (!success || pending == null) {
      return;
    }

    long timeMillis = SystemClock.elapsedRealtime() - pending.startMillis;
    if (timeMillis < 0) {
      return;
    }

    if (userType == null) {
      userType = pending.userType;
    }

    // Any non-positive argument, such as the -1 passed by stopEvent, means "use the value recorded
    // at start".
    if(ratio <= 0){
      ratio = pending.ratio;
    }

    if(weighting <= 0){
      weighting = pending.weighting;
    }

    emptyReport(pending.key, userType, null, ratio, weighting, timeMillis, null, false);
  }

  @WorkerThread
  public static void trackTrace(@NonNull SpanImpl span, List<ReportSpanBean> spans, ReportSpanNode rootNode) {
    if (StringCheckUtil.isCollectionEmpty(spans)) {
      return;
    }
    // The sampling decision for the whole batch is made from the first span's trace name.
    String traceName = spans.get(0).getTraceName();

    // sampleRatio returns 0 for an empty name, which the check below catches together with the
    // empty-name case.
    int ratio = sampleRatio(traceName);
    if (TextUtils.isEmpty(traceName) || ratio <= 0) {
      Logger2.warn("BizTracker", "Ignore invalid traceName or ratio, traceName=" + traceName
          + ", ratio=" + ratio);
      return;
    }

    // Same 1/ratio sampling as logFirebaseEvent, so whitelisted traces pass about 1 in 20 times
    // and others about 1 in 100, unless a local override forces a ratio of 1.
    if (ratio > 1 && Math.random() * ratio > 1) {
      Logger2.verbose("BizTracker", "Ignore missed traceName, traceName=" + traceName +
          ", ratio=" + ratio);
      return;
    }

    // This whitelist check uses the root node's own trace name, which can differ from the name
    // used for sampling above.
    if (rootNode != null && DriverApiPaths.whitelistPaths.contains(rootNode.getTraceName())) {
      logUxEvents(rootNode, ratio);
      return;
    }

    // Traces that are not whitelisted, or that have no root node, are handed to ViewEventTracker
    // together with the ratio already applied.
    ViewEventTracker.trackSampledCustomScan(ratio, span, rootNode);
  }

  public static void logUxEvents(@NonNull ReportSpanNode root, int ratio) {
    // Only the root and its direct children are reported; deeper descendants are not visited.
    List<ReportSpanNode> nodes = new ArrayList<>();
    nodes.add(root);
    nodes.addAll(root.getChildren());

    for (ReportSpanNode node : nodes) {
      // Extra data is attached only when it is a String; any other type is sent as null.
      String extraData = node.getExtra() instanceof String ? String.valueOf(node.getExtra()) : null;
      int httpCode = ApiErrorHelper.normalizeStatusCode(node.getResult());
      int bizCode = ApiErrorHelper.normalizeRetcode(node.getResult());

      Logger2.debug("BizTracker", "logUxEvent httpCode=" + httpCode
          + ", bizCode=" + bizCode + ", node=" + node);

      UxRecord.UxRecordBuilder builder = UxRecord.builder();
      builder.setType(node.getType());
      builder.setHttpCode(httpCode);
      builder.setCode(bizCode);
      // The duration is narrowed to int, as UxRecord expects.
      builder.setDuration((int) node.getDuration());
      builder.setKey(node.getName());
      builder.setExtra(extraData);
      MonitorCore.getInstance().reportUxEvent(builder.build());
    }
  }
}
