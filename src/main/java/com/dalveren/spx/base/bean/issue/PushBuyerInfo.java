/*
 * Push payload with a notification task number and its text, read from notification_task_number
 * and content.
 */
package com.dalveren.spx.base.bean.issue;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.push.PushEntity;

import java.io.Serializable;

public class PushBuyerInfo implements PushEntity, Serializable {

    @SerializedName("notification_task_number")
    public String notificationNumber;
    @SerializedName("content")
    public String content;

    public String getContent() {
        return content;
    }

    /**
     * The getter's name differs from the field notificationNumber, and the field has no setter.
     */
    public String getNotificationTaskNumber() {
        return notificationNumber;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
