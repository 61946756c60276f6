/*
 * Push payload extending CommonPushEntity with a delivery_notification_id, which it can turn into
 * a NotificationBean carrying its title, content and that id.
 */
package com.dalveren.spx.base.bean.push;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.notification.NotificationBean;

import java.io.Serializable;

public class PushLockerReturnTaskInfo extends CommonPushEntity
    implements Serializable {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName(value = "delivery_notification_id")
  public int notificationId;

  public int getNotificationId() {
    return notificationId;
  }

  public void setNotificationId(int notificationId) {
    this.notificationId = notificationId;
  }

  public NotificationBean toNotification() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10662, new Class[0], NotificationBean.class);
    if (patchProxyResult.isSupported) {
      return (NotificationBean) patchProxyResult.result;
    }
    // A new bean is built on each call, so changes made to it do not reach this payload.
    NotificationBean notificationBean = new NotificationBean();
    notificationBean.setTitle(this.getTitle());
    notificationBean.setContent(getContent());
    // The id comes from delivery_notification_id as parsed into this object.
    notificationBean.setId(getNotificationId());
    return notificationBean;
  }
}
