package com.dalveren.sc.datapoint.model;

import com.dalveren.sc.tracker.model.BaseEvent2;

/**
 * A data point event (type code 4): its content is sent encrypted.
 */
public class DataPointEvent extends BaseEvent2 {
    public final String content;

    public DataPointEvent(long startTime, String content) {
        super(startTime);
        this.content = content;
    }

    @Override
    public int getTypeCode() {
        return 4;
    }

    @Override
    public String getContent() {
        return content;
    }
}
