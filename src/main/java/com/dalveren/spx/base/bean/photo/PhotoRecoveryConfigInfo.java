/*
 * Holds a photo recovery config read from JSON by Gson field names, and answers whether a given
 * driver type or station id falls under it. containsDriverType and containsStationId first let
 * PatchProxy supply a patched result. Otherwise they scan driverTypeList or stationIdList as a
 * whitelist, where any entry equal to ID_ALL matches every id. A null or empty list matches
 * nothing, so a config that lists no stations covers no station at all.
 */
package com.dalveren.spx.base.bean.photo;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PhotoRecoveryConfigInfo {
    public static final int ID_ALL = -1; // 全选，包括全部司机和全部网点
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("station_id_list")
    public long[] stationIdList;
    @SerializedName("driver_type_list")
    public int[] driverTypeList;
    @SerializedName("retry_upload_flag")
    public boolean retryUploadFlag = false; // 这个字段代表的是是否重试补传
    @SerializedName("version")
    public long version = 0; // 版本号

    /**
     * 判定targetId是否在incomeTargetIds的有效范围内
     *
     * @param incomeTargetIds 配置中下发的目标id list
     * @param targetId        待校验targetId
     * @return 合法返回true, 不合法返回false
     */
    private boolean containsTargetId(int[] incomeTargetIds, int targetId) {
        // 以白名单的形式，只要有一个能匹配，即可
        if (incomeTargetIds == null || incomeTargetIds.length <= 0) {
            // An absent list means no match, not allow-all; only an explicit ID_ALL entry widens
            // the match.
            return false;
        }

        for (int incomeTargetId : incomeTargetIds) {
            // The first hit wins. For example, list {3, -1} with targetId 7 returns true at the
            // second entry, because -1 is ID_ALL.
            if (incomeTargetId == ID_ALL || incomeTargetId == targetId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判定targetLongId是否在incomeTargetLongIds的有效范围内
     *
     * @param incomeTargetLongIds 配置中下发的目标id list
     * @param targetLongId        待校验targetId
     * @return 合法返回true, 不合法返回false
     */
    private boolean containsTargetLongId(long[] incomeTargetLongIds, long targetLongId) {
        // 以白名单的形式，只要有一个能匹配，即可
        if (incomeTargetLongIds == null || incomeTargetLongIds.length <= 0) {
            return false;
        }

        for (long incomeTargetLongId : incomeTargetLongIds) {
            // ID_ALL is widened to the long -1, so a station list holding -1 covers every station
            // id.
            if (incomeTargetLongId == ID_ALL || incomeTargetLongId == targetLongId) {
                return true;
            }
        }
        return false;
    }

    public boolean containsDriverType(int driverType) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{new Integer(driverType)}, this, changeQuickRedirect, false, 10613, new Class[]{int.class}, boolean.class);
        // When PatchProxy reports the method as patched, its boxed result replaces the body below.
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return containsTargetId(this.driverTypeList, driverType);
    }

    public boolean containsStationId(long stationId) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{new Long(stationId)}, this, changeQuickRedirect, false, 10614, new Class[]{long.class}, boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return containsTargetLongId(this.stationIdList, stationId);
    }

    public boolean isRetryUploadFlag() {
        return retryUploadFlag;
    }

    public long getVersion() {
        return version;
    }

    public int[] getDriverTypeList() {
        return driverTypeList;
    }

    public long[] getStationIdList() {
        return stationIdList;
    }
}
