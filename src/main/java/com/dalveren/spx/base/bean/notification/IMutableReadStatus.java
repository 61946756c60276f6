/*
 * Contract for items whose read and acknowledged states can be read and changed in place, keyed by
 * a string unique id.
 */
package com.dalveren.spx.base.bean.notification;

public interface IMutableReadStatus {
    String getNotificationUniqueId();

    int getReadStatus();

    void setReadStatus(int readStatus);

    int getAcknowledgedStatus();

    void setAcknowledgedStatus(int acknowledgedStatus);
}
