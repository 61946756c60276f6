/*
 * Callback contract that also extends IPresenter bound to HandShakeView. Each callback receives
 * one loaded model: a pickup task, an on-hold task, a transfer on-hold or a handshake handover.
 * onRefresh takes no data.
 */
package com.dalveren.spx.pickup.contract;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.contract.IPresenter;
import com.dalveren.spx.pickup.bean.transfer.TransferOnHoldModel;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;
import com.dalveren.spx.pickup.model.PickupOnholdTaskModel;
import com.dalveren.spx.pickup.model.PickupPickupTaskModel;

public interface HandoverView extends IPresenter<HandShakeView> {
    /**
     * needSwitchTab arrives only with the pickup task model; no other callback carries it.
     */
    void onPickupTask(
            @NonNull final PickupPickupTaskModel pickupTaskModel, boolean needSwitchTab);

    void onOnholdTask(@NonNull final PickupOnholdTaskModel pickupOnholdTaskModel);

    void onRefresh();

    void onTransferOnHold(@NonNull TransferOnHoldModel transferOnHoldModel);

    void onHandShakeLoaded(@NonNull HandShakeHandoverModel handShakeHandoverModel);
}
