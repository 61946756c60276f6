/*
 * Describes how a stop card shows a numeric stop status. Codes 1, 2 and 3 each carry a string
 * resource, a text color and a background drawable from the app's resource tables.
 * getStopCardStatus finds the constant by its numeric code with a linear scan over values() and
 * returns null for any other number, so callers must handle an unknown status.
 */
package com.dalveren.spx.pickup.map.stop.display.stopcard;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupStringIds;

public enum StopCardStatus {
    PENDING(1, PickupStringIds.title_pending, ColorRes2.payment_in_progress, DrawableRes2.bg_tag_warning_filled),
    ONGOING(2, PickupStringIds.tag_ongoing, ColorRes2.color_4A90E2, DrawableRes2.bg_tag_rect_blue_radius_2),
    COMPLETED(3, PickupStringIds.title_completed, ColorRes2.tag_inactive_color, DrawableRes2.bg_rect_background_radius_2),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Numeric code matched by getStopCardStatus; the three constants use distinct codes, so the
     * first match is the only one.
     */
    public final int status;
    @IdRes
    public final int textRes;
    @ColorRes
    public final int textColor;
    @IdRes
    public final int bgRes;

    StopCardStatus(int status, @IdRes int textRes, @ColorRes int textColor,
        @androidx.annotation.IdRes int bgRes) {
        this.status = status;
        this.textRes = textRes;
        this.textColor = textColor;
        this.bgRes = bgRes;

    }

    @Nullable
    public static StopCardStatus getStopCardStatus(int status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{status}, null, changeQuickRedirect, true, 22865, new Class[]{int.class}, StopCardStatus.class);
        if (result.isSupported) {
            return (StopCardStatus) result.result;
        }
        // For example, getStopCardStatus(2) returns ONGOING, while 0 or 4 return null.
        for (StopCardStatus stopCardStatus : StopCardStatus.values()) {
            if (stopCardStatus.getStatus() == status) {
                return stopCardStatus;
            }
        }
        return null;
    }

    public int getBgRes() {
        return bgRes;
    }

    public int getStatus() {
        return status;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextRes() {
        return textRes;
    }
}
