/*
 * Carries one search result as a Gson-mapped, Serializable object: a raw pending amount, a pending
 * order count, a flat list of type T and a grouped list of type K. The list getters replace a
 * missing list with an empty one, and the count methods go through those getters, so counting
 * never dereferences null. Every patchable method first asks PatchProxy and returns its result
 * when the proxy reports support. The amount is stored scaled, and getRealTotalPendingAmount
 * divides it by 100000 to get the display value.
 */
package com.dalveren.spx.base.bean.cod;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class CodSearchResp<T, K> implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("total_pending_amount")
    public double totalPendingAmount;
    @SerializedName("total_pending_orders")
    public long totalPendingOrders;
    @SerializedName("order_list")
    public List<T> orderList;
    @SerializedName("order_group_list")
    public List<K> dailyOrderList;

    /**
     * Divisor for the stored amount: a totalPendingAmount of 1250000 reads back as 12.5 through
     * getRealTotalPendingAmount.
     */
    public static final double ONE_HUNDRED_THOUSAND = 100000.0;

    public CodSearchResp() {
    }

    /**
     * The int amount and count widen into the double and long fields; no scaling happens here, so
     * the amount is still in raw units.
     */
    public CodSearchResp(int totalPendingAmount, int totalPendingOrders, List<T> orderList, List<K> dailyOrderList) {
        this.totalPendingAmount = totalPendingAmount;
        this.totalPendingOrders = totalPendingOrders;
        this.orderList = orderList;
        this.dailyOrderList = dailyOrderList;
    }

    public int getDailyListCount() {
        PatchProxyResult result;
        result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10238, new Class[0], int.class);
        // A supported proxy result is returned in place of the code below; otherwise the size
        // comes from getDailyOrderList, which never yields null.
        if (result.isSupported) {
            return (Integer)result.result;
        }
        return getDailyOrderList().size();
    }

    @NonNull
    public List<K> getDailyOrderList() {
        PatchProxyResult result;
        result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10237, new Class[0], List.class);
        if (result.isSupported) {
            return (List<K>)result.result;
        }
        // A missing order_group_list becomes an immutable empty list, so callers can iterate and
        // count it but cannot add to it.
        return (dailyOrderList == null) ? Collections.emptyList() : dailyOrderList;
    }

    public int getListCount() {
        PatchProxyResult result;
        result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10236, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer)result.result;
        }
        return getOrderList().size();
    }

    @NonNull
    public List<T> getOrderList() {
        PatchProxyResult result;
        result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10235, new Class[0], List.class);
        if (result.isSupported) {
            return (List<T>)result.result;
        }
        // Same fallback as the grouped list: a missing order_list becomes an immutable empty list,
        // giving getListCount 0.
        return (orderList == null) ? Collections.emptyList() : orderList;
    }

    /**
     * 獲取待收款總額
     */
    public double getRealTotalPendingAmount() {
        // Raw amount over 100000, for example 250000 gives 2.5; getTotalPendingAmount returns the
        // undivided value.
        return totalPendingAmount / ONE_HUNDRED_THOUSAND;
    }

    public double getTotalPendingAmount() {
        return totalPendingAmount;
    }

    public long getTotalPendingOrders() {
        return totalPendingOrders;
    }

    public void setDailyOrderList(List<K> dailyOrderList) {
        this.dailyOrderList = dailyOrderList;
    }

    public void setOrderList(List<T> orderList) {
        this.orderList = orderList;
    }
}
