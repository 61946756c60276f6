/*
 * Push payload for a dock notice whose title, message and dock name getters turn missing values
 * into empty strings for display. notificationId has no serialized name and is set through the
 * PushEntity setNotificationId override, separately from the time read from notification_time.
 * NOTIFICATION_SOUND_ID ties the notice to a raw sound resource.
 */
package com.dalveren.spx.base.bean.push;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.RawRes2;

public class LhDockNoticeEntity implements PushEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @RawRes
    public static final int NOTIFICATION_SOUND_ID = RawRes2.dock_notification_sound;

    /**
     * title : xxxx
     * message : xxxx
     * dock_name :
     */

    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    @SerializedName("dock_name")
    public String dockName;

    public long notificationId;
    @SerializedName("notification_time")
    public long notificationTime;

    @NonNull
    public String getTitle() {
        return title == null ? "" : title;
    }

    @NonNull
    public String getMessage() {
        return message == null ? "" : message;
    }

    @NonNull
    public String getDockName() {
        return dockName == null ? "" : dockName;
    }

    @Override
    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public long getNotificationTime() {
        return notificationTime;
    }

    @NonNull
    @Override
    public String toString() {
        // When PatchProxy reports isSupported, its string is returned instead. Otherwise the text
        // below shows the raw fields, so nulls print as "null" rather than as the empty strings
        // the getters give.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10638, new Class[]{}, String.class);
        if(proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        return "LhDockNoticeEntity{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", dockName='" + dockName + '\'' +
                ", notificationId=" + notificationId +
                ", notificationTime=" + notificationTime +
                '}';
    }
}
