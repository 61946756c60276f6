package com.dalveren.spx.pickup.contract;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.contract.BaseView;
import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;

/**
 * Hand-shake screen contract on top of BaseView.
 */
public interface HandShakeView extends BaseView {
    void setRefreshing(boolean show);

    /**
     * Only the model is marked non-null; the info argument can arrive unannotated.
     */
    void onHandShakeSuccess(
            @NonNull HandShakeHandoverModel model, HandShakeSuccessInfo HandShakeSuccessInfo);

    /** The sign is done (the screens open their result from here). */
    void onHandShakeFailed();

    /**
     * A quick-pickup sign is done for the task qptTaskId: the quick pickup's sign screens (QuickPickupSignatureActivity,
     * PickupAddRemarkActivity) take the task's key in showError and open the sign-in result from there.
     */
    default void onQuickPickupSignSuccess(String qptTaskId) {
        showError(qptTaskId);
    }

    void showError(String message);

    void showTip(@NonNull String message);
}
