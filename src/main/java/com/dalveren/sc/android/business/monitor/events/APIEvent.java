/*
 * Common base for monitoring events. The constructor copies session, device, user and build fields
 * from MonitorConfig, stamps a creation time and a generated id, and stores the subclass's
 * category, message and payload. The resultCode is taken from the config's ratio map for the value
 * getEventType returns, falling back to the sample rate. The short SerializedName keys set the
 * JSON names Gson writes for each field.
 */
package com.dalveren.sc.android.business.monitor.events;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.android.business.monitor.MonitorConfig;
import com.dalveren.sc.android.business.monitor.MonitorEvent;
import com.dalveren.sc.android.business.monitor.util.IdUtil;
import com.dalveren.sc.android.business.monitor.util.TimeUtil2;

import java.util.Map;

public abstract class APIEvent<T> extends MonitorEvent {

    @SerializedName("sid")
    public final String sessionId;
    @SerializedName("env")
    public final String env;
    @SerializedName("bt")
    public final String bizType;
    @SerializedName("sbt")
    public final String subBizType;
    @SerializedName("did")
    public final String deviceId;
    @SerializedName("a")
    public final String action;
    /**
     * Not final, so subclasses can replace it after the super constructor; SLAEvent does so with a
     * record's source name.
     */
    @SerializedName("v")
    public String version;
    @SerializedName("pf")
    public final String platform;
    @SerializedName("ct")
    public final long createTime;
    @SerializedName("eid")
    public final String eventId;
    @SerializedName("dt")
    public final String category;
    @SerializedName("uid")
    public final String userId;
    @SerializedName("ut")
    public final String userType;
    @SerializedName("r")
    public final int resultCode;
    @SerializedName("s")
    public final String status;
    @SerializedName("m")
    public final String message;
    @SerializedName("d")
    public final T data;

    public APIEvent(
        @NonNull MonitorConfig config,
        @NonNull String category,
        @NonNull String message,
        @NonNull T data
    ) {
        // The environment is "live" when the config reports enabled and "test" otherwise.
        this.env = config.isEnabled() ? "live" : "test";
        this.bizType = config.getAppName();
        this.subBizType = config.getSource();
        this.deviceId = config.getTag();
        this.action = config.getRegion();
        this.version = config.getBizTag();
        this.platform = "android";
        this.createTime = TimeUtil2.getCreateTime();

        this.category = category;
        this.userId = config.getUserId();
        this.userType = "";

        Map<Integer, Integer> map = config.getRatioMap();
        // getEventType is called from this constructor, so a subclass override runs before the
        // subclass's own constructor body; the shown overrides return constants.
        int eventType = getEventType();
        // E.g. with a ratio map {0: 50}, an SLAEvent (type 0) gets resultCode 50, while a UXEvent
        // (type 1) or a null entry falls back to getSampleRate().
        if (map.containsKey(eventType) && null != map.get(eventType)) {
            Integer val = map.get(eventType);
            if (val != null) {
                this.resultCode = val;
            } else {
                this.resultCode = config.getSampleRate();
            }
        } else {
            this.resultCode = config.getSampleRate();
        }

        this.status = "";

        this.sessionId = config.getDeviceId();
        this.eventId = IdUtil.generateId();
        this.message = message;
        this.data = data;
    }

    @NonNull
    @Override
    public String getEventKey() {
        // The generated event id doubles as the event key.
        return eventId;
    }

    @NonNull
    public T getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }
}
