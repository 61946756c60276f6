/*
 * Collects the remark, sender name and extra photos that support putting a pickup task on hold,
 * and passes them to a PickupTaskUpdatePresenter. start writes the task model into the intent and
 * isIntentValid reads it back. setupViews attaches this activity to the presenter as its
 * HandShakeView, and onDestroy detaches it. submitRemark copies the form into that same model
 * before calling onOnholdTask, and the presenter answers through the view callbacks: showTip opens
 * the on-hold result screen, while refreshing, success and errors go to HandShakeViewHelper.
 * prefillSenderName fills the sender field from a network lookup keyed by the task id.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.databinding.ActivityAddRemarkBinding;
import com.dalveren.spx.base.ui.activity.recipient.BaseAddRemarkActivity;
import com.dalveren.spx.pickup.bean.PickupPrefillSenderNameReqParams;
import com.dalveren.spx.pickup.bean.PickupPrefillSenderNameRespParams;
import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.contract.HandoverView;
import com.dalveren.spx.pickup.contract.HandShakeViewHelper;
import com.dalveren.spx.pickup.contract.HandShakeView;
import com.dalveren.spx.pickup.contract.presenter.PickupTaskUpdatePresenter;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;
import com.dalveren.spx.pickup.model.PickupOnholdTaskModel;
import com.dalveren.spx.pickup.network.NetworkManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PickupOnholdTaskAddRemarkActivity extends BaseAddRemarkActivity implements HandShakeView {

    /**
     * Task being put on hold; it is set from the intent in isIntentValid and changed in place by
     * submitRemark before it goes to the presenter.
     */
    public PickupOnholdTaskModel onholdTask;
    /**
     * Created together with the activity; it is attached to this view only between setupViews and
     * onDestroy.
     */
    public final HandoverView presenter = new PickupTaskUpdatePresenter();

    public static void start(@NonNull Context context, @NonNull PickupOnholdTaskModel onholdTask) {
        Intent intent = new Intent(context, PickupOnholdTaskAddRemarkActivity.class);
        // The key must match the one isIntentValid reads, or every start would fail validation.
        intent.putExtra("pickup_onhold_task", onholdTask);
        context.startActivity(intent);
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        // A null intent leaves onholdTask as it was, so the result then depends on the field's
        // earlier value.
        if (intent != null) {
            onholdTask = (PickupOnholdTaskModel) intent.getSerializableExtra("pickup_onhold_task");
        }
        return onholdTask != null;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        titleBar.setCenterTitle(PickupStringIds.on_hold_proof);
        // Attaching here lets presenter callbacks reach this view until onDestroy detaches it.
        presenter.attachView(this);
    }

    @Override
    public void updateExtraPhotoInfos(List<ShowImagesLayout.ImageInfo> photoInfoList) {
        super.updateExtraPhotoInfos(photoInfoList);
        // Every change to the extra photo list also asks the presenter to refresh.
        presenter.onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public IProofRule createProofRule() {
        // Returns null when no task was read, instead of dereferencing a missing model.
        return onholdTask != null ? onholdTask.getProofRule() : null;
    }

    @Override
    public void onPhotoStateChanged() {
        refreshPhotoList();
    }

    @Override
    public void submitRemark() {
        // Empty input is stored as null, not as an empty string; the sender name below follows the
        // same rule.
        if (!TextUtils.isEmpty(remarkInput.getText())) {
            onholdTask.setRemark(remarkInput.getText().toString());
        } else {
            onholdTask.setRemark(null);
        }
        if (!TextUtils.isEmpty(getBinding().etSenderName.getText())) {
            onholdTask.setSenderName(getBinding().etSenderName.getText().toString());
        } else {
            onholdTask.setSenderName(null);
        }
        // Copies the list so that later edits to extraPhotoInfos do not change the list stored on
        // the task.
        onholdTask.setExtraPhotos(new ArrayList<>(extraPhotoInfos));
        // The presenter receives the same model instance that now carries the form values.
        presenter.onOnholdTask(onholdTask);
    }

    /**
     * Forwards the presenter's busy state to setSubmitLoading.
     */
    public void setLoadingState(boolean isProcessing) {
        setSubmitLoading(isProcessing);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        HandShakeViewHelper.setRefreshing(this, isRefreshing);
    }

    @Override
    public void onHandShakeSuccess(@NonNull HandShakeHandoverModel model, HandShakeSuccessInfo successInfo) {
        HandShakeViewHelper.onHandShakeSuccess(this, model, successInfo);
    }

    /**
     * Left empty, so a failed handshake changes nothing on this screen.
     */
    @Override
    public void onHandShakeFailed() {
    }

    @Override
    public void showError(String error) {
        HandShakeViewHelper.showError(this, error);
    }

    @Override
    public void showTip(@NonNull String tip) {
        // The tip text is ignored; any tip from the presenter opens the on-hold result screen.
        PickupTaskOnHoldResultActivity.start(this);
    }

    @SuppressLint("AutoDispose")
    @Override
    public void prefillSenderName() {
        // Disposes any earlier lookup first, so only the latest response can write to the sender
        // field.
        DisposableUtils.dispose(requestDisposable);
        requestDisposable = NetworkManager.getInstance()
                .getShortTimeoutService()
                .getPickupPrefillSenderName(new PickupPrefillSenderNameReqParams(onholdTask.getTaskBean().getTaskId()))
                .onErrorReturn(throwable -> new Result<>(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // onErrorReturn turns network errors into a Result with null data, so errors
                    // reach this check instead of an error handler. Only a strictly successful
                    // result overwrites the field.
                    if (result.isStrictSuccess()) {
                        getBinding().etSenderName
                                .setText(result.data.getSenderName());
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Brackets the super call with begin and end markers for ActivityLifecycleManager; the
        // other lifecycle overrides follow the same pattern.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
