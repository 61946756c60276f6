/*
 * Maps the integer status codes of a grab transfer to the resources used to show it, and maps a
 * code back to its constant. Each constant holds its code plus four resource ids: a list
 * background drawable, a text color, a detail icon and a description string. getStatus scans
 * values() for a matching code, and the getters return the stored ids, while getItemTextColor
 * resolves its color id against a Context. Both lookup methods first call the Robust PatchProxy
 * hook and return its result instead whenever it reports isSupported.
 */
package com.dalveren.spx.delivery.constant;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.delivery.R;

public enum GrabTransferStatus {
    // 待审批
    PENDING(2, R.drawable.delivery_grab_transfer_bg_tag_yellow, R.color.color_fbae15, R.drawable.deliver_ic_transfer_pending_new, R.string.pending_approval),
    // 已审批
    APPROVED(6, R.drawable.delivery_grab_transfer_bg_tag_green, R.color.color_1cc461, R.drawable.deliver_ic_transfer_approve, R.string.approved),
    // 驳回
    REJECTED(4, R.drawable.delivery_grab_transfer_bg_tag_red, R.color.color_f32345, R.drawable.deliver_ic_transfer_reject_new, R.string.rejected),
    // 退回
    RETURN_TO_HUB(3, R.drawable.delivery_grab_transfer_bg_tag_red, R.color.color_f32345, R.drawable.deliver_ic_transfer_reject_new, R.string.return_to_hub),
    // 无需审批
    NO_NEED_APPROVE(5, R.drawable.delivery_grab_transfer_bg_tag_gray, R.color.color_7e8692, R.drawable.deliver_ic_transfer_approve, R.string.no_need_approval);

    /**
     * Robust patch hook passed to PatchProxy.proxy by getStatus and getItemTextColor before their
     * normal code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int status;
    @DrawableRes
    public final int itemBackground;
    @ColorRes
    public final int itemTextColor;
    @DrawableRes
    public final int detailImageSource;
    @StringRes
    public final int statusDescRes;

    GrabTransferStatus(int status, @DrawableRes int itemBackground, @ColorRes int itemTextColor, @DrawableRes int detailImageSource, @StringRes int statusDescRes) {
        this.status = status;
        this.itemBackground = itemBackground;
        this.itemTextColor = itemTextColor;
        this.detailImageSource = detailImageSource;
        this.statusDescRes = statusDescRes;
    }

    public static GrabTransferStatus getStatus(int status) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{status},null,GrabTransferStatus.changeQuickRedirect,true,3698,new Class[]{Integer.TYPE},GrabTransferStatus.class);
        if (proxy.isSupported) return (GrabTransferStatus)proxy.result;
        // Linear scan over the five constants; for example, a code of 4 passes PENDING, APPROVED
        // and stops at REJECTED.
        for (GrabTransferStatus grabTransferStatus: values()) {
            if (grabTransferStatus.status == status) {
                return grabTransferStatus;
            }
        }
        // A code with no constant, such as 0 or 1, yields null, so callers must check the result
        // before use.
        return null;
    }

    public int getStatusId() {
        return status;
    }

    @DrawableRes
    public int getDetailImageSource() {
        return detailImageSource;
    }

    @DrawableRes
    public int getItemBackground() {
        return itemBackground;
    }

    @ColorInt
    public int getItemTextColor(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context},this,GrabTransferStatus.changeQuickRedirect,false,3699,new Class[]{Context.class},Integer.TYPE);
        // Returns a resolved color int for the given context, unlike getItemBackground and
        // getDetailImageSource, which return raw resource ids.
        return proxy.isSupported ? ((Integer)proxy.result).intValue() : ContextCompat.getColor(context, this.itemTextColor);
    }

    @StringRes
    public int getStatusDescRes() {
        return statusDescRes;
    }

}
