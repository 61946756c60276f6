/*
 * Holds the Gson-mapped feeder_mode integer that getFunctionConfig returns. Equality, hashing and
 * the printed form all depend on this one field.
 */
package com.dalveren.spx.delivery.feeder.api;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FeederModelResp {
    /**
     * This is the Robust redirect slot. When a patch provides a redirect here, hashCode and
     * toString return the patched value instead of running their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("feeder_mode")
    public int feederMode;

    public final int getFeederMode() {
        return feederMode;
    }

    @Override
    public boolean equals(Object object) {
        // Equality compares only feederMode. This method does not consult the patch redirect,
        // unlike hashCode and toString.
        if (this != object) {
            if (object instanceof FeederModelResp) {
                if (this.feederMode == ((FeederModelResp) object).feederMode) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7606, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The hash is feederMode itself, which keeps it consistent with equals. For example, mode
        // 2 hashes to 2.
        return this.feederMode;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7605, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "FeederModelResp(feederModel=" + this.feederMode + ")";
    }
}
