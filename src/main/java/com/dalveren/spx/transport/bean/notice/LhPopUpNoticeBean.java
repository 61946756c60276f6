/*
 * Holds one pop-up notice whose four fields are fixed by the constructor. The string getters
 * return an empty string in place of null, so callers always get a non-null title, message and
 * bold text.
 */
package com.dalveren.spx.transport.bean.notice;

import androidx.annotation.NonNull;

public class LhPopUpNoticeBean {

    public final String title;
    public final String message;
    public final String boldStr;
    public final long notificationId;

    public LhPopUpNoticeBean(String title, String message, String boldStr, long notificationId) {
        this.title = title;
        this.message = message;
        this.boldStr = boldStr;
        this.notificationId = notificationId;
    }

    public String getBoldStr() {
        return (this.boldStr == null) ? "" : this.boldStr;
    }

    public String getMessage() {
        return (this.message == null) ? "" : this.message;
    }
    public long getNotificationId() {
        return this.notificationId;
    }

    @NonNull
    public String getTitle() {
        return (this.title == null) ? "" : this.title;
    }

    /**
     * Reads the fields directly, not through the getters, so a null field prints as null here.
     */
    @Override
    @NonNull
    public String toString() {
        return "LhPopUpNoticeBean{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", boldStr='" + boldStr + '\'' +
                ", notificationId=" + notificationId +
                '}';
    }
}
