/*
 * Empty Serializable base for driver data payloads, extended by LeaveNotificationData.
 */
package com.dalveren.spx.base.bean.notification.driverdata;

import java.io.Serializable;

public class DriverDataBean implements Serializable {
}
