/*
 * Supplies the relative paths that callers pass as the @Url argument of each LeaveService request,
 * one getter per endpoint.
 */
package com.dalveren.spx.leave.network;

/**
 * Leave 业务所有接口地址.
 */
public final class LeaveApiUrls {

    /**
     * Hard-wired to true, so every getter below returns its first path and the alternative paths
     * are reached only if this method changes.
     */
    public static boolean useWfmApi() {
        return true;
    }

    public static String getLeaveBalanceUrl() {
        return useWfmApi() ? "/api/wfm/app/attendance/leave/balance" : "/api/driverservice/app/attendance/leave/balance";
    }

    public static String getCreateLeaveUrl() {
        return useWfmApi() ? "/api/wfm/app/attendance/leave/create" : "/api/driverservice/app/attendance/leave/create";
    }

    public static String getLeaveListUrl() {
        return useWfmApi() ? "/api/wfm/app/attendance/leave/list" : "/api/driverservice/app/attendance/leave/list";
    }

    public static String getLeaveDetailUrl() {
        return useWfmApi() ? "/api/wfm/app/attendance/leave/detail" : "/api/driverservice/app/attendance/leave/detail";
    }

    public static String getCancelLeaveUrl() {
        return useWfmApi() ? "/api/wfm/app/attendance/leave/cancel" : "/api/driverservice/app/attendance/leave/cancel";
    }

    public static String getValidateLeaveUrl() {
        return useWfmApi() ? "/api/wfm/app/attendance/leave/validate" : "/api/driverservice/app/attendance/leave/validate";
    }

    /**
     * Unlike the other getters, the two upload paths differ in more than their prefix, so
     * switching the flag changes the whole route here.
     */
    public static String getFileUploadUrl() {
        return useWfmApi() ? "/api/wfm/app/common/common_file/driver_app_file_batch_upload" : "/api/driver/file/upload";
    }
}
