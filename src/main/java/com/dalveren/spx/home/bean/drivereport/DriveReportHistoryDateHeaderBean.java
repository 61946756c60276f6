/*
 * Date header row in the report history list: it stores only the inherited date string and always
 * reports ITEM_TYPE_DATE_HEADER.
 */
package com.dalveren.spx.home.bean.drivereport;

/**
 * @About Driver Report History List - Date Title
 */
public class DriveReportHistoryDateHeaderBean extends BaseDriveReportHistoryDisplayEntity {

    public DriveReportHistoryDateHeaderBean(String dateString) {
        super.dateString = dateString;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_DATE_HEADER;
    }
}
