/*
 * Summary push for pickup tasks that adds a task total and an id read from pickup_notification_id
 * to CommonPushEntity. toNotification turns these into a NotificationBean, appending the total to
 * the inherited title and using the inherited content as the body.
 */
package com.dalveren.spx.base.bean.push;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.notification.NotificationBean;

import java.io.Serializable;

public class PickUpPushBriefInfo extends CommonPushEntity implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("total")
    public int taskQuantity;
    @SerializedName("pickup_notification_id")
    public long notificationId;

    public long getNotificationId() {
        return notificationId;
    }

    public int getTaskQuantity() {
        return taskQuantity;
    }

    /**
     * Overrides PushEntity's setter and replaces the value parsed from pickup_notification_id.
     */
    @Override
    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public void setTaskQuantity(int taskQuantity) {
        this.taskQuantity = taskQuantity;
    }

    public NotificationBean toNotification(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10641, new Class[]{}, NotificationBean.class);
        if(proxyResult.isSupported) {
            return (NotificationBean)proxyResult.result;
        }
        NotificationBean bean = new NotificationBean();
        // For example, title "Tasks" with total 3 gives "Tasks (3)", and a null title gives "null
        // (3)".
        bean.setTitle(getTitle() + " (" + taskQuantity + ")");
        bean.setBody(getContent());
        bean.setId(notificationId);
        return bean;
    }
}
