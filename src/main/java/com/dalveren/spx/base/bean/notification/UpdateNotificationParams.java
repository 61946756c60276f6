/*
 * Request parameter wrapping one notification id; with no annotation, the field name itself is the
 * serialized key.
 */
package com.dalveren.spx.base.bean.notification;

public class UpdateNotificationParams {
    public long notification_id;

    public UpdateNotificationParams(long notification_id) {
        this.notification_id = notification_id;
    }
}
