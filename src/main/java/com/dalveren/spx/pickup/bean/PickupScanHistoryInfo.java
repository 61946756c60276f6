/*
 * Summarises one pickup scan session: it holds the total scanned, the successful and failed scan
 * results, and a pending count, and turns the two lists into counts. The list getters return an
 * empty list in place of null, and the count methods read through those getters, so they never see
 * a null list. Each method that holds a PatchProxy call first asks the proxy, and when the proxy
 * reports the call as supported, it returns the proxy's result instead of running its own body.
 */
package com.dalveren.spx.pickup.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class PickupScanHistoryInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * scanTotal and pendingCount are stored as passed in; nothing here derives them from the lists
     * or checks them against the lists.
     */
    public int scanTotal;
    public List<PickupScanResultBean> successList;
    public List<PickupScanResultBean> failedList;
    public int pendingCount;

    public PickupScanHistoryInfo(int scanTotal, List<PickupScanResultBean> successList, List<PickupScanResultBean> failedList, int pendingCount) {
        this.scanTotal = scanTotal;
        this.successList = successList;
        this.failedList = failedList;
        this.pendingCount = pendingCount;
    }

    /**
     * 失败订单数量
     */
    public int getFailedCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21656, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Counts failed result entries, not the orders they carry: two failed entries that each
        // hold three orders give 2.
        return getFailedList().size();
    }

    public List<PickupScanResultBean> getFailedList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21657, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<PickupScanResultBean> list = this.failedList;
        return list == null ? Collections.emptyList() : list;
    }

    public int getPendingCount() {
        return this.pendingCount;
    }

    public int getScanTotal() {
        return this.scanTotal;
    }

    public int getSuccessCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21654, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each success entry with orders adds its order count, and each entry with none adds 1:
        // entries holding a null list, an empty list and three orders give 1 + 1 + 3 = 5.
        int i = 0;
        for (PickupScanResultBean pickupScanResultBean : getSuccessList()) {
            List<BriefPickupOrderBean> toOrderList = pickupScanResultBean.getToOrderList();
            if (toOrderList == null || toOrderList.size() <= 0) {
                i++;
            } else {
                i += toOrderList.size();
            }
        }
        return i;
    }

    public List<PickupScanResultBean> getSuccessList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21655, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<PickupScanResultBean> list = this.successList;
        return list == null ? Collections.emptyList() : list;
    }
}
