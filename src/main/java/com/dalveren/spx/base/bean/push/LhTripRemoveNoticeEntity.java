/*
 * Push payload with a message and a trip number mapped by Gson, whose getters return empty strings
 * instead of null. Its notificationId is not read under a push key but is assigned through the
 * PushEntity setNotificationId override.
 */
package com.dalveren.spx.base.bean.push;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LhTripRemoveNoticeEntity implements PushEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays 0 until setNotificationId is called; Gson can fill it only under the key
     * "notificationId".
     */
    public long notificationId;

    @SerializedName("message")
    public String message;

    @SerializedName("trip_number")
    public String tripNum;

    @NonNull
    public String getMessage() {
        return message == null ? "" : message;
    }

    @NonNull
    public String getTripNum() {
        return tripNum == null ? "" : tripNum;
    }

    @Override
    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public long getNotificationId() {
        return notificationId;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns PatchProxy's result when it reports isSupported. Otherwise it prints the raw
        // fields, so nulls appear as "null" rather than as the empty strings the getters give.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10640, new Class[]{}, String.class);
        if(proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        return "LhTripRemoveNoticeEntity{" +
                ", message='" + message + '\'' +
                ", tripNum='" + tripNum + '\'' +
                ", notificationId=" + notificationId +
            '}';
    }
}
