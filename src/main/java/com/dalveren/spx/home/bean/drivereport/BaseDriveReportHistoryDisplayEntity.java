/*
 * Base row type for the report history list: subclasses return one of the two item-type constants
 * from getItemType, so a multi-item list can tell date headers from report rows.
 */
package com.dalveren.spx.home.bean.drivereport;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class BaseDriveReportHistoryDisplayEntity implements MultiItemEntity {
    public static final int ITEM_TYPE_DATE_HEADER = 0;
    public static final int ITEM_TYPE_HISTORY_INFO = 1;

    public String dateString;

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }
}
