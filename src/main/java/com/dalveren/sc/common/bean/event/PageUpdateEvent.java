/*
 * Event holding two integers, a page type and an extra value, both public and exposed through
 * getters; toString prints both values.
 */
package com.dalveren.sc.common.bean.event;

public class PageUpdateEvent extends BaseEvent {
    public int pageType;
    public int extraInfo;

    public PageUpdateEvent (int pageType, int extraInfo) {
        this.pageType = pageType;
        this.extraInfo = extraInfo;
    }

    public int getExtraInfo() {
        return extraInfo;
    }

    public int getPageType() {
        return pageType;
    }

    @Override
    public String toString() {
        return "PageUpdateEvent{"
                + "pageType=" + pageType
                + ", extraInfo=" + extraInfo
                + "}";
    }
}
