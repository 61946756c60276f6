/*
 * Pairs one configured on-hold reason with its reason code and order count, and collects the
 * photos and remark a user supplies for it. enable() decides whether the entry is complete.
 * Reasons that skip the remark process pass at once; all others must meet both the remark rule and
 * the photo minimum. getOnHoldInfo builds display text from the reason description and a formatted
 * order count.
 */
package com.dalveren.spx.pickup.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.pickup.PickupStringIds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickupOnHoldReasonInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final OnHoldReasonItem onHoldReason;

    public final int reasonCode;

    public final int orderCount;
    /**
     * Starts as an empty ArrayList, so photos can be added before setPhotos is ever called.
     * getPhotos hands out this same list, so changes made through it alter this object.
     */
    public List<ExtraPhotoInfoBean> photos = new ArrayList<>();
    public String remark;

    public PickupOnHoldReasonInfo(@NonNull OnHoldReasonItem onHoldReason, int reasonCode, int orderCount) {
        this.onHoldReason = onHoldReason;
        this.reasonCode = reasonCode;
        this.orderCount = orderCount;
    }

    private boolean photoEnable() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21628, new Class[0], boolean.class);
        if (patch.isSupported) {
            return (Boolean) patch.result;
        }

        // The count goes through getPhotos, so null photos count as zero. With a mandatory count
        // of 2, one photo gives false, and two or three give true.
        return getPhotos().size() >= onHoldReason.getMandatoryPhotoCount();
    }

    private boolean remarkEnable() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21627, new Class[0], boolean.class);
        if (patch.isSupported) {
            return (Boolean) patch.result;
        }

        // 1: remark is mandatory
        if (onHoldReason.getRemarkOption() != 1) {
            return true;
        }
        return !TextUtils.isEmpty(remark);
    }

    private boolean skipProofAndRemarkProcess() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21623, new Class[0], boolean.class);
        if (patch.isSupported) {
            return (Boolean) patch.result;
        }

        return !onHoldReason.needRemarkProcess();
    }

    public boolean enable() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21626, new Class[0], boolean.class);
        if (patch.isSupported) {
            return (Boolean) patch.result;
        }

        // Unless the reason skips the remark process, both the remark rule and the photo count must hold.
        return skipProofAndRemarkProcess() || (remarkEnable() && photoEnable());
    }

    public String getOnHoldInfo(boolean showDetail) {
        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy, while the parameter class
        // passed alongside it stays boolean.
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{new Byte(showDetail ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21629, new Class[]{boolean.class}, String.class);
        if (patch.isSupported) {
            return (String) patch.result;
        }

        // For example, a count of 3 yields the description, then a space, then the x_orders text
        // formatted with 3, wrapped in parentheses.
        return onHoldReason.getDescription(showDetail) + " (" + AppContextHolder.formatString(PickupStringIds.x_orders, orderCount) + ")";
    }

    public OnHoldReasonItem getOnHoldReason() {
        return onHoldReason;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public List<ExtraPhotoInfoBean> getPhotos() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21625, new Class[0], List.class);
        if (patch.isSupported) {
            return (List) patch.result;
        }

        if (photos == null) {
            return Collections.emptyList();
        }
        return photos;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public String getRemark() {
        return remark;
    }

    public boolean needRemarkProcess() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21624, new Class[0], boolean.class);
        if (patch.isSupported) {
            return (Boolean) patch.result;
        }

        return onHoldReason.needRemarkProcess();
    }

    public void setPhotos(List<ExtraPhotoInfoBean> photos) {
        this.photos = photos;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
