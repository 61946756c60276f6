package com.dalveren.spx.pickup.utils;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.contract.HandoverView;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;
import com.dalveren.spx.pickup.ui.handshake.HandoverProcessActivity;

/**
 * The dialogs of the handshake handover: confirming a handover with nothing pending, and the
 * success of an on-hold, after which the driver goes on with the handover of the rest.
 */
public final class HandoverDialogHelper {

    private HandoverDialogHelper() {
    }

    public static void confirmHandover(@NonNull Activity activity, @NonNull HandShakeHandoverModel handover,
                                       @NonNull HandoverView presenter) {
        new AlertDialog.Builder(activity)
                .setMessage(PickupStringIds.handover_hint)
                .setNegativeButton(PickupStringIds.cancel, null)
                .setPositiveButton(PickupStringIds.confirm, (dialog, which) -> presenter.onHandShakeLoaded(handover))
                .show();
    }

    public static void showOnHoldSuccess(@NonNull Activity activity, @Nullable HandShakeSuccessInfo successInfo,
                                         @NonNull String taskId, boolean quickPickup, int handoverGranularity) {
        int onHoldCount = successInfo == null ? 0 : successInfo.getHandoverOnHoldQuantity();
        new AlertDialog.Builder(activity)
                .setTitle(PickupStringIds.on_hold_success)
                .setMessage(activity.getString(PickupStringIds.handover_onhold) + ": " + onHoldCount)
                .setCancelable(false)
                .setPositiveButton(PickupStringIds.confirm, (dialog, which) -> {
                    HandoverProcessActivity.launch(activity, taskId, quickPickup);
                    activity.finish();
                })
                .show();
    }
}
