package com.dalveren.spx.pickup.contract.presenter;

import androidx.annotation.NonNull;

import com.dalveren.spx.pickup.contract.IPickupSubmitPresenter;
import com.dalveren.spx.pickup.contract.IPickupSubmitView;
import com.dalveren.spx.pickup.model.PickupPickupTaskModel;

/**
 * The pickup task update presenter as the proof screen uses it: submit sends the task the way its upload
 * type says (pickup, quick pickup or handover sign), and a photo change is handed back to the screen.
 */
public class PickupSubmitPresenter extends PickupTaskUpdatePresenter implements IPickupSubmitPresenter {

    @Override
    public void submit(@NonNull PickupPickupTaskModel model, boolean quickPickup) {
        onPickupTask(model, quickPickup);
    }

    @Override
    public void onExtraPhotosChanged() {
        if (view instanceof IPickupSubmitView) {
            ((IPickupSubmitView) view).onPhotoStateChanged();
        }
    }
}
