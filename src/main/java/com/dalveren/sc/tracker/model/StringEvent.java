/*
 * Type code 1 event holding its content string unchanged; createByType also falls back to it for
 * any unlisted type code.
 */
package com.dalveren.sc.tracker.model;

public class StringEvent extends BaseEvent2 {
    public final String content;

    public StringEvent(long startTime, String content) {
        super(startTime);
        this.content = content;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public int getTypeCode() {
        return 1;
    }
}
