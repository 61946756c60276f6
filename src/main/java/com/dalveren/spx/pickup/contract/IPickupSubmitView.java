package com.dalveren.spx.pickup.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;

/**
 * The proof (remark and photos) screen of a pickup submit: the handshake view, with the submit button's
 * loading and the photo list's changes.
 */
public interface IPickupSubmitView extends HandShakeView {

    void showSubmitLoading(boolean isLoading);

    void onPhotoStateChanged();

    @Override
    default void onHandShakeSuccess(@NonNull HandShakeHandoverModel model, HandShakeSuccessInfo info) {
        HandShakeViewHelper.onHandShakeSuccess(this, model, info);
    }

    @Override
    default void showTip(@NonNull String message) {
        HandShakeViewHelper.showTip(this, message);
    }

    @Override
    default void setRefreshing(boolean refreshing) {
        HandShakeViewHelper.setRefreshing(this, refreshing);
    }
}
