/*
 * Pickup task push payload holding seller, address, task id, push time and status, which
 * toNotification builds into a NotificationBean. The text does not come from the inherited title
 * and content but from string resources. getTitle(Context) always returns one fixed string, and
 * getContent(Context) picks one of two format strings by status and fills in the seller name and
 * task id. The bean keeps the whole entity as its NotificationDetail data, so every field can be
 * read again from it; each of these three methods first asks PatchProxy and returns its result
 * when it reports isSupported.
 */
package com.dalveren.spx.base.bean.push;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.bean.notification.NotificationDetail;

import java.io.Serializable;

public class PickUpTaskDetail extends CommonPushEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("seller_name")
    public String sellerName;
    @SerializedName("seller_address")
    public String address;
    @SerializedName("pickup_task_id")
    public String taskId;
    @SerializedName("push_timestamp")
    public long pushTime;
    @SerializedName("pickup_task_status")
    public int pickUpStatus;

    public int getPickUpStatus() {
        return pickUpStatus;
    }

    public long getPushTime() {
        return pushTime;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getAddress() {
        return address;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public void setPickUpStatus(int pickUpStatus) {
        this.pickUpStatus = pickUpStatus;
    }


    /**
     * The id comes from the caller, not from any field; type 9 and the push time are copied onto
     * the bean.
     */
    public NotificationBean toNotification(int id, Context context){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(id), context}, this, changeQuickRedirect, false, 10644, new Class[]{int.class, Context.class}, NotificationBean.class);
        if(proxyResult.isSupported) {
            return (NotificationBean)proxyResult.result;
        }
        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setContent(getContent(context));
        notificationBean.setTitle(getTitle(context));
        notificationBean.setPushTime(getPushTime());
        notificationBean.setId(id);
        notificationBean.setType(9);
        NotificationDetail notificationDetail = new NotificationDetail();
        notificationDetail.setData(this);
        notificationBean.setNotificationDetail(notificationDetail);
        return notificationBean;
    }

    public String getContent(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10642, new Class[]{Context.class}, String.class);
        if(proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        // Only status 6 uses the disable-detail text; every other status, including 0 when the key
        // is missing, uses the reassigned text.
        if(pickUpStatus==6){
            // Both formats receive sellerName and then taskId, so the resource placeholders must
            // expect them in that order; null values print as "null".
            return String.format(context.getString(StringResourceIds.pick_up_task_disable_detail_redirect),sellerName,taskId);
        }
        return String.format(context.getString(StringResourceIds.pick_up_task_reassinged_redirect),sellerName,taskId);
    }

    /**
     * Overloads CommonPushEntity.getTitle rather than overriding it, so the pushed title is not
     * used here.
     */
    public String getTitle(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10643, new Class[]{Context.class}, String.class);
        if(proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        return context.getString(StringResourceIds.pick_up_task_disable);
    }
}
