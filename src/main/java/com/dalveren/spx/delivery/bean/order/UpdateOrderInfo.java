/*
 * Collects the outcome of an order update: a resulting order bean, a list of ids that succeeded,
 * failures in a map keyed by string, and a modification time. The two collection getters return
 * empty immutable collections in place of null, and toString prints the raw fields except
 * modifyTime.
 */
package com.dalveren.spx.delivery.bean.order;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.FailedOrderBean;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UpdateOrderInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DeliveryOrderBean orderBean;
    public List<String> successList;
    public Map<String, FailedOrderBean> failMap;
    public long modifyTime;

    @NonNull public List<String> getSuccessList() {
        // When a patch reports isSupported, its result is returned unchecked and the null fallback
        // below does not apply.
        PatchProxyResult proxy =
                PatchProxy.proxy(
                        new Object[0], this, changeQuickRedirect, false, 3633, new Class[0],
                        List.class);
        if (proxy.isSupported) {
            return (List<String>) proxy.result;
        }
        // Collections.emptyList is immutable, so callers must not add to the result; when
        // successList is set, the caller's own list is returned and edits to it reach this object.
        return successList == null ? Collections.emptyList() : successList;
    }

    @NonNull public Map<String, FailedOrderBean> getFailMap() {
        PatchProxyResult proxy =
                PatchProxy.proxy(
                        new Object[0], this, changeQuickRedirect, false, 3634, new Class[0],
                        Map.class);
        if (proxy.isSupported) {
            return (Map<String, FailedOrderBean>) proxy.result;
        }
        // Same rule as getSuccessList: an immutable empty map stands in for null, otherwise the
        // stored map itself is returned.
        return failMap == null ? Collections.emptyMap() : failMap;
    }

    public DeliveryOrderBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(DeliveryOrderBean bean) {
        this.orderBean = bean;
    }

    public void setSuccessList(List<String> successList) {
        this.successList = successList;
    }

    public void setFailMap(Map<String, FailedOrderBean> failMap) {
        this.failMap = failMap;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    @NonNull @Override public String toString() {
        PatchProxyResult proxy =
                PatchProxy.proxy(
                        new Object[0], this, changeQuickRedirect, false, 3635, new Class[0],
                        String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Prints the raw fields, so a null list or map shows as null here even though the getters
        // would return empty ones.
        return "UpdateOrderInfo{"
                + "orderBean="
                + orderBean
                + ", successList="
                + successList
                + ", failMap="
                + failMap
                + '}';
    }
}
