/*
 * Holds one receiver remark. The remark text and its from-ops flag are fixed at construction,
 * while the free-text flag starts false and can be changed later through `setFreeTextRemarkFlag`.
 * `toString` gives a patch hook the first chance to supply the text before building its own.
 */
package com.dalveren.spx.base.bean.delivery;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ReceiverRemarkBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String remark;
    /**
     * 用于标记，该条remark是否来自运营
     */
    public final boolean isFromOps;

    /**
     * 用于标记，该条remark是否是自由文本
     */
    public boolean isFreeTextRemark = false;

    public ReceiverRemarkBean(String remark, boolean isFromOps) {
        this.remark = remark;
        this.isFromOps = isFromOps;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isFreeTextRemark() {
        return isFreeTextRemark;
    }

    public boolean isFromOps() {
        return isFromOps;
    }

    /**
     * The only way to change the flag after construction; the remark text and the ops flag cannot
     * be changed.
     */
    public void setFreeTextRemarkFlag(boolean isFreeTextRemark) {
        this.isFreeTextRemark = isFreeTextRemark;
    }

    @Override
    public @NonNull String toString() {
        // A supported patch result is returned as is; otherwise all three fields are printed.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10481, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "ReceiverRemarkBean{" +
                "remark='" + remark + '\'' +
                ", isFromOps=" + isFromOps + '\'' +
                ", isFreeTextRemark=" + isFreeTextRemark +
                '}';
    }
}
