/*
 * Builds the request body for a pending-collection order search: a sort flag, an optional start
 * and end timestamp parsed from a comma-separated string, and a list of fee type codes chosen by
 * the current account's function type. The constructor does all of this once, so the fee types
 * reflect the account state at construction time and the final list is not rebuilt later.
 * getDateFilter turns the two timestamps back into the same comma form, but only when both are
 * set.
 */
package com.dalveren.spx.base.bean.cod;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索订单传给server的参数类
 */
public class SearchCodOrdersParams {
    /**
     * 周期性平台佣金
     */
    public static final int QUERY_FEE_TYPE_ASF_SENDER_PERIOD = 5;
    /**
     * 周期性客户佣金
     */
    public static final int QUERY_FEE_TYPE_ASF_BUYER_PERIOD = 6;
    /**
     * 非周期性平台佣金
     */
    public static final int QUERY_FEE_TYPE_ASF_SENDER        = 3;
    /**
     * 非周期性客户佣金
     */
    public static final int QUERY_FEE_TYPE_ASF_BUYER         = 4;
    /**
     * 代收货款
     */
    public static final int QUERY_FEE_TYPE_COD               = 2;

    /**
     * Added to the fee type list only in the function type 4 branch of getFeeTypeList.
     */
    public static final int QUERY_FEE_TYPE_RSF_SENDER = 7;

    public static final int QUERY_FEE_TYPE_RSF_SENDER_PERIOD = 8;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 排序方式
     */
    @SerializedName("sort_by_pending_collect_time")
    public int sort;
    /**
     * 查询起始时间
     */
    @SerializedName("pending_collect_start_timestamp")
    public long startTimeStamp = 0;
    /**
     * 查询结束时间
     */
    @SerializedName("pending_collect_end_timestamp")
    public long endTimeStamp   = 0;
    /**
     * 费用类型
     */
    @SerializedName("fee_type_list")
    public final List<Integer> feeTypeList;

    /**
     * The sort value is stored as given, the range string is split into timestamps, and the fee
     * types are resolved last.
     */
    public SearchCodOrdersParams(int sort, String timeStampRange) {
        this.sort = sort;
        // The string is parsed here and again on the next line; only a non-empty parse touches the
        // timestamps, so otherwise both keep their initial 0.
        if (!StringCheckUtil.isCollectionEmpty(FormatUtils.parseLongList(timeStampRange, ","))) {
            List<Long> timeStamp = FormatUtils.parseLongList(timeStampRange, ",");
            // For example "1700,1800" sets start 1700 and end 1800, "1700" sets only the start,
            // and three or more values leave both at 0.
            if (timeStamp.size() == 2) {
                startTimeStamp = timeStamp.get(0);
                endTimeStamp = timeStamp.get(1);
            } else if (timeStamp.size() == 1) {
                startTimeStamp = timeStamp.get(0);
            }
        }
        // Filled from the static helper, so the list depends on the function type AccountManager
        // reports at this moment.
        feeTypeList = getFeeTypeList();
    }

    public static List<Integer> getFeeTypeList() {
        PatchProxyResult result;
        result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10239, new Class[0], List.class);
        if (result.isSupported) {
            return (List<Integer>)result.result;
        }

        // A fresh mutable list on each call; function types other than 0, 2 and 4 fall to the
        // default branch and return it empty, so the request then carries no fee type.
        List<Integer> feeTypeArray = new ArrayList<>();
        // 按账号的功能类型选择费用类型
        int userType = AccountManager.getInstance().getFunctionType();
        switch (userType) {
            // Function type 0 yields codes 2 and 4, type 2 yields 3, and type 4 yields 4 and 7.
            case 0:
                feeTypeArray.add(QUERY_FEE_TYPE_COD);
                feeTypeArray.add(QUERY_FEE_TYPE_ASF_BUYER);
                break;
            case 2:
                feeTypeArray.add(QUERY_FEE_TYPE_ASF_SENDER);
                break;
            case 4:
                feeTypeArray.add(QUERY_FEE_TYPE_ASF_BUYER);
                feeTypeArray.add(QUERY_FEE_TYPE_RSF_SENDER);
                break;
            default:
                break;
        }
        return feeTypeArray;
    }

    public String getDateFilter() {
        PatchProxyResult result;
        result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10240, new Class[0], String.class);
        if (result.isSupported) {
            return (String)result.result;
        }

        // A value of 0 marks an unset timestamp, so a start-only range such as "1700" gives null
        // here rather than "1700,0".
        if (startTimeStamp != 0 && endTimeStamp != 0) {
            return startTimeStamp + "," + endTimeStamp;
        }
        return null;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public int getSort() {
        return sort;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }
}
