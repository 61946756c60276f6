/*
 * Gson model of a notification count reply holding a single total, which reads 0 when the JSON
 * lacks it.
 */
package com.dalveren.spx.base.bean.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationCountInfo implements Serializable {

    @SerializedName("total")
    public int total;

    public int getTotal() {
        return total;
    }
}
