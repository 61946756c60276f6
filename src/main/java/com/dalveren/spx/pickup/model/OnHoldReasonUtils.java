/*
 * Static checks on an on-hold reason item: each returns true when either of its two flags is
 * nonzero, and false for a null item.
 */
package com.dalveren.spx.pickup.model;

import com.dalveren.spx.base.bean.config.OnHoldReasonItem;

public class OnHoldReasonUtils {
    public static boolean isSignatureRequired(OnHoldReasonItem reasonItem) {
        if (reasonItem == null) {
            return false;
        }
        return reasonItem.getDriverSignatureFlag() != 0
                || reasonItem.getStationSignatureFlag() != 0;
    }

    public static boolean isPhotoOrRemarkRequired(OnHoldReasonItem reasonItem) {
        if (reasonItem == null) {
            return false;
        }
        return reasonItem.getPhotoRequiredFlag() != 0
                || reasonItem.getRemarkRequiredFlag() != 0;
    }
}
