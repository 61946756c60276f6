package com.dalveren.spx.pickup.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.pickup.model.PickupPickupTaskModel;

/**
 * Submits a pickup task with the proof its screen gathered.
 */
public interface IPickupSubmitPresenter {

    void attachView(HandShakeView view);

    void detachView();

    void submit(@NonNull PickupPickupTaskModel model, boolean quickPickup);

    void onExtraPhotosChanged();
}
