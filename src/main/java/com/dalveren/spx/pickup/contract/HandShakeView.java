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

    void onHandShakeFailed();

    void showError(String message);

    void showTip(@NonNull String message);
}
