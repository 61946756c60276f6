/*
 * Holds a driver's remarks for one shipment: a free-text note and a list of predefined remark ids,
 * mapped to JSON keys by Gson. addDriverSelectRemark creates the id list lazily and
 * deleteDriverSelectRemark removes ids from it. hasDriverRemark reports whether either kind of
 * remark is present. Several methods first call PatchProxy.proxy and return its result when
 * isSupported is true.
 */
package com.dalveren.spx.delivery.bean.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;

import java.util.ArrayList;
import java.util.List;

public class BuyerRemarkBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("shipment_id")
    public String shipmentId;
    @SerializedName("driver_free_text_remark")
    public String driverFreeTextRemark;
    @SerializedName("driver_predefine_remark")
    public List<Long> driverSelectRemark;


    /**
     * Creates the list on first use, so a bean parsed without driver_predefine_remark can still
     * take ids; the same id can be added more than once.
     */
    public void addDriverSelectRemark(long id) {
        if (PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 3607, new Class[]{long.class}, Void.TYPE).isSupported) {
            return;
        }
        if (driverSelectRemark == null) {
            driverSelectRemark = new ArrayList<>();
        }
        driverSelectRemark.add(id);
    }

    /**
     * The long id is boxed to Long, so List.remove(Object) runs and removes the first equal value,
     * not the element at that index. Example: [5, 7, 5] minus 5 gives [7, 5]. With no list,
     * nothing happens.
     */
    public void deleteDriverSelectRemark(long id) {
        if (PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 3608, new Class[]{long.class}, Void.TYPE).isSupported) {
            return;
        }
        if (driverSelectRemark == null) {
            return;
        }
        driverSelectRemark.remove(id);
    }

    @NonNull
    public String getDriverFreeTextRemark() {
        return driverFreeTextRemark == null ? "" : driverFreeTextRemark;
    }

    /**
     * When the field is null, this returns a fresh ArrayList that is not stored, so ids added to
     * it are not kept; addDriverSelectRemark stores them.
     */
    @NonNull
    public List<Long> getDriverSelectRemark() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3606, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        return driverSelectRemark == null ? new ArrayList<>() : driverSelectRemark;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    /**
     * True when at least one predefined id is present or the free text is non-empty; it reads the
     * fields directly, not through the getters.
     */
    public boolean hasDriverRemark() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3609, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !StringCheckUtil.isCollectionEmpty(driverSelectRemark) || !StringUtils.isEmpty(driverFreeTextRemark);
    }

    public void setDriverFreeTextRemark(@Nullable String driverFreeTextRemark) {
        this.driverFreeTextRemark = driverFreeTextRemark;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    /**
     * Prints only shipmentId and the predefined id list, labelled remarkContent; the free-text
     * remark is left out.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3610, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "BuyerRemarkBean{" +
                "shipmentId='" + shipmentId + '\'' +
                ", remarkContent='" + driverSelectRemark + '\'' +
                '}';
    }
}
