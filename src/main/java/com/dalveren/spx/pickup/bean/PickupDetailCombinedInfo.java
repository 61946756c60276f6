/*
 * Combines one task detail, required at construction and fixed afterwards, with three optional
 * results set later through setters: the first in-progress shop page, the first done shop page and
 * a single shop. The list getters unwrap a page response to its list. Unlike the empty-list
 * getters in the other beans, they return null when that page has not been set, so callers must
 * check for null. Patched methods first go through PatchProxy.
 */
package com.dalveren.spx.pickup.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.bean.shop.PickupShopPagingResp;

import java.util.List;

public class PickupDetailCombinedInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Final and NonNull, so every instance keeps the task detail it was built with.
     */
    @NonNull
    public final PickupTaskDetailBean taskDetailBean;

    @Nullable
    public PickupShopPagingResp firstPageInProgressShopResp;

    @Nullable
    public PickupShopPagingResp firstPageDoneShopResp;

    @Nullable
    public PickupShopBean singleShopBean;

    public PickupDetailCombinedInfo(@NonNull PickupTaskDetailBean taskDetailBean) {
        this.taskDetailBean = taskDetailBean;
    }

    /**
     * Returns null when no done page has been set, and also whenever getList itself returns null.
     */
    @Nullable
    public List<PickupShopBean> getFirstPageDoneShopList() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21619, new Class[0], List.class);
        if (patch.isSupported) {
            return (List) patch.result;
        }

        return firstPageDoneShopResp != null ? firstPageDoneShopResp.getList() : null;
    }

    public @Nullable PickupShopPagingResp getFirstPageDoneShopResp() {
        return firstPageDoneShopResp;
    }

    /**
     * Follows the same rule as the done-page list: a missing response gives null rather than an
     * empty list.
     */
    @Nullable
    public List<PickupShopBean> getFirstPageInProgressShopList() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21618, new Class[0], List.class);
        if (patch.isSupported) {
            return (List) patch.result;
        }

        return firstPageInProgressShopResp != null ? firstPageInProgressShopResp.getList() : null;
    }

    public @Nullable PickupShopPagingResp getFirstPageInProgressShopResp() {
        return firstPageInProgressShopResp;
    }

    public @Nullable PickupShopBean getSingleShopBean() {
        return singleShopBean;
    }

    public @NonNull PickupTaskDetailBean getTaskDetailBean() {
        return taskDetailBean;
    }

    public void setFirstPageDoneShopResp(@Nullable PickupShopPagingResp firstPageDoneShopResp) {
        this.firstPageDoneShopResp = firstPageDoneShopResp;
    }

    public void setFirstPageInProgressShopResp(@Nullable PickupShopPagingResp firstPageInProgressShopResp) {
        this.firstPageInProgressShopResp = firstPageInProgressShopResp;
    }

    /**
     * Each setter accepts null to clear its slot, and nothing ties the single shop to the two page
     * responses.
     */
    public void setSingleShopBean(@Nullable PickupShopBean singleShopBean) {
        this.singleShopBean = singleShopBean;
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21620, new Class[0], String.class);
        if (patch.isSupported) {
            return (String) patch.result;
        }

        return "PickupDetailCombinedInfo{" +
                "taskDetailBean=" + taskDetailBean +
                ", firstPageInProgressShopResp=" + firstPageInProgressShopResp +
                ", firstPageDoneShopResp=" + firstPageDoneShopResp +
                ", singleShopBean=" + singleShopBean +
                '}';
    }
}
