/*
 * Gson model for the result of an order update. It exposes the failed orders both as a list and as
 * a map keyed by order id. Both accessors replace a missing list with an empty one so they can
 * keep their @NonNull contract.
 */
package com.dalveren.spx.delivery.bean.order;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.delivery.FailedOrderBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewOrderUpdateInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("failed_order_list")
    public List<FailedOrderBean> failedOrderList;

    @NonNull
    public List<FailedOrderBean> getFailedOrderList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3620, new Class[]{}, List.class);
        if (proxyResult.isSupported) {
            return (List<FailedOrderBean>) proxyResult.result;
        }
        return failedOrderList!=null?failedOrderList:Collections.emptyList();
    }

    /**
     * Builds a new HashMap on every call. Orders that share an id collapse to the last one in list
     * order: two entries with id A leave only the second under A.
     */
    @NonNull
    public Map<String, FailedOrderBean> getFailedOrderMap(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3621, new Class[]{}, Map.class);
        if (proxyResult.isSupported) {
            return (Map<String, FailedOrderBean>) proxyResult.result;
        }
        // In this case the immutable empty map is returned, so callers must not add to the result.
        if (failedOrderList==null||failedOrderList.isEmpty()){
            return Collections.emptyMap();
        }
        Map<String, FailedOrderBean> result = new HashMap<>();
        for (FailedOrderBean failedOrderBean:failedOrderList){
            result.put(failedOrderBean.getOrderId(),failedOrderBean);
        }
        return result;
    }
}
