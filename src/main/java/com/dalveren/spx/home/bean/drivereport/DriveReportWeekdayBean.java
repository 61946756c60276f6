/*
 * Describes one day in a week view: its timestamp, plus whether a pre report and a post report
 * exist for that day. The constructor sets all three values and getters read them.
 */
package com.dalveren.spx.home.bean.drivereport;

public class DriveReportWeekdayBean {
    public long timestampSec;
    public boolean hasPre;
    public boolean hasPost;

    public DriveReportWeekdayBean(long timestampSec, boolean hasPre, boolean hasPost) {
        this.timestampSec = timestampSec;
        this.hasPre = hasPre;
        this.hasPost = hasPost;
    }

    public long getTimestampSec() {
        return timestampSec;
    }

    public boolean isHasPost() {
        return hasPost;
    }

    public boolean isHasPre() {
        return hasPre;
    }
}
