/*
 * Static check-in helpers. One tests a status code against a fixed set, and two show toasts that
 * each pair a drawable with a localized message through ToastUtils.showImageToast.
 */
package com.dalveren.spx.pickup.checkin;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupStringIds;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * CheckInHelper
 */
public class CheckInHelper {

    /**
     * Filled once by the static block with 0, 2, 3, 8 and 9. For example, isValidStatus(8) is true
     * and isValidStatus(1) is false.
     */
    public static final Set<Integer> validStatuses = new HashSet<>();

    static {
        validStatuses.add(0);
        validStatuses.add(2);
        validStatuses.add(8);
        validStatuses.add(3);
        validStatuses.add(9);
    }

    public static boolean isValidStatus(int status) {
        return validStatuses.contains(status);
    }

    /**
     * context must not be null, because its getString is called directly.
     */
    public static void showReminderToast(Context context) {
        ToastUtils.showImageToast(
                ContextCompat.getDrawable(context, DrawableRes2.ic_loading_notice),
                context.getString(PickupStringIds.check_in_toast_reminder)
        );
    }

    public static void showSuccessToast(Context context) {
        ToastUtils.showImageToast(
                ContextCompat.getDrawable(context, DrawableRes2.ic_status_done),
                context.getString(PickupStringIds.check_in_success)
        );
    }
}
