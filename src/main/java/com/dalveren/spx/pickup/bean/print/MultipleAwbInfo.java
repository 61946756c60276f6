/*
 * Gson-mapped response saying which shipments have label info: available_list holds AwbInfoBean
 * entries and unavailable_list holds plain strings. The getters hand back an empty list in place
 * of null. findLabelUrl goes through findAwbInfo to get the URL for one shipment id.
 */
package com.dalveren.spx.pickup.bean.print;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MultipleAwbInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName(value = "available_list")
    public List<AwbInfoBean> availableList;

    @SerializedName(value = "unavailable_list")
    public List<String> unavailableList;

    /**
     * Returns the stored list itself when present. The empty replacement from
     * Collections.emptyList is immutable, so callers must not add to the result.
     */
    @NonNull
    public List<AwbInfoBean> getAvailableList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21845, new Class[0], List.class);
        if (result.isSupported) {
            return (List<AwbInfoBean>) result.result;
        } else {
            return availableList == null ? Collections.emptyList() : availableList;
        }
    }

    @NonNull
    public List<String> getUnavailableList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21846, new Class[0], List.class);
        if (result.isSupported) {
            return (List<String>) result.result;
        } else {
            return this.unavailableList == null ? Collections.emptyList() : this.unavailableList;
        }
    }

    @Nullable
    public AwbInfoBean findAwbInfo(String shipmentId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shipmentId}, this, changeQuickRedirect, false, 21847, new Class[]{String.class}, AwbInfoBean.class);
        if (result.isSupported) {
            return (AwbInfoBean) result.result;
        } else {
            // the list is absent when the response carries no available_list
            if (availableList == null) {
                return null;
            }
            // Linear scan that returns the first entry with this id and skips null entries.
            // Objects.equals lets a null argument match an entry whose id is also null.
            for (AwbInfoBean awbInfoBean : availableList) {
                if (awbInfoBean != null && Objects.equals(awbInfoBean.getShipmentId(), shipmentId)) {
                    return awbInfoBean;
                }
            }
            return null;
        }
    }

    /**
     * Returns null both when no entry matches and when the matching entry has no URL, so the
     * result alone cannot tell those two cases apart.
     */
    @Nullable
    public String findLabelUrl(String shipmentId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shipmentId}, this, changeQuickRedirect, false, 21848, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            AwbInfoBean awbInfoBean = findAwbInfo(shipmentId);
            return awbInfoBean != null ? awbInfoBean.getPickupLabelUrl() : null;
        }
    }

}
