/*
 * Chooses the backend path for the attendance shift list and the clock-in record list from the
 * result of a gray-station query. Each method first lets a Robust patch answer. Otherwise it reads
 * the data flags only when the result is a strict success. The gray-station flag is checked before
 * the refactor flag. Any other case falls back to the workforce path.
 */
package com.dalveren.spx.home.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.IsGrayStationResp;

/**
 * 考勤相关 API 路径选择：灰度站点和重构开关开启时走 /api/wfm/app/attendance/，否则走 /api/workforce/。
 */
public final class AttendanceApiPaths {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** 排班列表路径 */
    public static String resolveShiftListPath(Result<IsGrayStationResp> result) {
        // If a loaded patch supports this method, its returned string is used and nothing below
        // runs.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 19735,
                new Class[]{Result.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // A result that is not a strict success is never read for flags and goes straight to the
        // fallback path. For example, with gray station false and the shift refactor flag true,
        // the result is the attendance shift/list path.
        if (result.isStrictSuccess()) {
            if (result.data.isGrayStation()) {
                return "/api/wfm/app/attendance/clock/driver_event_list";
            }
            if (result.data.isShiftRefactorParseOne()) {
                return "/api/wfm/app/attendance/shift/list";
            }
        }
        return "/api/workforce/shift/list";
    }

    /** 打卡(出勤)记录列表路径 */
    public static String resolveDriverRecordListPath(Result<IsGrayStationResp> result) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 19736,
                new Class[]{Result.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // The record list uses the clock refactor flag here, not the shift refactor flag that the
        // shift list checks.
        if (result.isStrictSuccess()) {
            if (result.data.isGrayStation()) {
                return "/api/wfm/app/attendance/clock/driver_record_list";
            }
            if (result.data.isClockRefactorOne()) {
                return "/api/wfm/app/attendance/clock/driver/record/list";
            }
        }
        return "/api/workforce/clock/driver/record/list/";
    }
}
