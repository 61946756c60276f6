/*
 * Type code 2 event holding its content string unchanged; createByType returns it for every stored
 * code 2.
 */
package com.dalveren.sc.tracker.model;

public class TextEvent extends BaseEvent2{
    public final String content;

    public TextEvent(long timestamp, String content) {
        super(timestamp);
        this.content = content;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public int getTypeCode() {
        return 2;
    }
}
