/*
 * Gson response of the address check: a cross-region flag and an attachment string, with an
 * inverted in-zone getter over the flag.
 */
package com.dalveren.spx.base.bean.delivery;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CheckAddressResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    // true是跨区配送，false是合法配送
    @SerializedName("check_result")
    public boolean checkResult;

    @SerializedName("check_result_attachment")
    public String crossRegionCheckAttachment;

    public String getCrossRegionCheckAttachment() {
        return this.crossRegionCheckAttachment;
    }

    /**
     * Inverts the flag. check_result true (cross-region) gives false. A missing check_result
     * leaves the default false, which reads as in zone.
     */
    public boolean isInZone() {
        return !this.checkResult;
    }

    public void setCrossRegionCheckAttachment(String crossRegionCheckAttachment) {
        this.crossRegionCheckAttachment = crossRegionCheckAttachment;
    }

    @Override
    public String toString() {
        // The attachment is printed under the label driverRegion, not under its field name.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10390, new Class[0], String.class);
        return proxyResult.isSupported ? (String) proxyResult.result : "CheckAddressResult{checkResult=" + this.checkResult + ", driverRegion='" + this.crossRegionCheckAttachment + "'}";
    }
}
