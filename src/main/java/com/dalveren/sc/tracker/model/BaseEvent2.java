/*
 * Abstract root of the tracker events: subclasses supply the content string and a numeric type
 * code, while this class holds timing, sampling ratio and tags. Two static factories turn a stored
 * type code and content back into a subclass, and the report methods pass non-empty events to
 * EventLogger2.INSTANCE once Tracker is ready.
 */
package com.dalveren.sc.tracker.model;

import android.text.TextUtils;

import com.dalveren.sc.datapoint.model.DataPointEvent;
import com.dalveren.sc.tracker.Tracker;
import com.dalveren.sc.tracker.eventhandler.EventLogger2;
import com.dalveren.sc.tracker.utils.JsonUtils;

public abstract class BaseEvent2 {
    public int ratio = 1;
    public String tag = "";
    public String extraTag = null;
    public long startTime;
    public long endTime;//ms

    /**
     * Leaves ratio 1, tag empty, extraTag null and endTime 0.
     */
    public BaseEvent2(long startTime) {
        this.startTime = startTime;
    }

    public BaseEvent2(long startTime, long endTime, int ratio, String tag) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.ratio = ratio;
        this.tag = tag;
    }

    public BaseEvent2(long startTime, long endTime, int ratio, String tag, String extraTag) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.ratio = ratio;
        this.tag = tag;
        this.extraTag = extraTag;
    }

    public long getStartTime() {
        return startTime;
    }

    public abstract int getTypeCode();

    public abstract String getContent();

    public int getRatio() {
        return ratio;
    }

    public String getTag() {
        return tag;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Code 3 and any other unlisted code fall to StringEvent; code 2 always gives a TextEvent,
     * even when the content came from an EnvelopeEvent, which also reports code 2.
     */
    public static BaseEvent2 createByType(long timestamp, int type, String content) {
        switch (type) {
            case 0:
                return new JsonObjectEvent(timestamp, JsonUtils.parseJson(content));
            case 1:
                return new StringEvent(timestamp, content);
            case 2:
                return new TextEvent(timestamp, content);
            case 4:
                return new DataPointEvent(timestamp, content);
            default:
                return new StringEvent(timestamp, content);
        }
    }

    /**
     * Any code other than 6 to 9, including 5 from CountEvent, becomes a CountEvent, which parses
     * the content as JSON.
     */
    public static BaseEvent2 createWithTimes(long timestamp, int type, String content,
                                             long endTime, int ratio, String tag, String extraTag) {
        switch (type) {
            case 6:
                return new ApiEvent(timestamp, content, endTime, ratio, tag, extraTag);
            case 7:
                return new NumericEvent(timestamp, content, endTime, ratio, tag, extraTag);
            case 8:
                return new CustomScanEvent(timestamp, content, endTime, ratio, tag, extraTag);
            case 9:
                return new CodeLogEvent(timestamp, content, endTime, ratio, tag, extraTag);
            default:
                return new CountEvent(timestamp, content, endTime, ratio, tag, extraTag);
        }
    }

    public void setRatio(int value) {
        ratio = value;
    }

    public String getExtraTag() {
        return extraTag;
    }

    public void report() {
        // An event with empty content, or reported before Tracker is ready, is dropped here and
        // not queued.
        if (TextUtils.isEmpty(getContent()) || !Tracker.isReady()) {
            return;
        }
        EventLogger2.INSTANCE.logEventAsync(this);
    }

    // reports with probability 1 / ratio
    public void reportSampled() {
        // Ratio 1 always reports, since Math.random() is below 1.0; ratio 4 reports about one call
        // in four; 0 or a negative ratio throws before any sampling.
        if (ratio < 1) {
            throw new RuntimeException("ratio must more than 1");
        }
        if (Math.random() < 1d / ratio) {
            report();
        }
    }

    /**
     * Same checks as report, but hands the event to logEventSync instead.
     */
    public void reportDirect() {
        if (TextUtils.isEmpty(getContent()) || !Tracker.isReady()) {
            return;
        }
        EventLogger2.INSTANCE.logEventSync(this);
    }
}
