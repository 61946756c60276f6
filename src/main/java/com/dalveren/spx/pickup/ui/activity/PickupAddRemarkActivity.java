/*
 * Android screen where a courier adds a remark, a sender name and extra photos as proof for a
 * pickup task, then submits it through PickupSubmitPresenter. The task model, detail bean and
 * flags arrive as intent extras and are read in isIntentValid, which the base screen uses before
 * setupViews reads the model. setupViews attaches the presenter and onDestroy detaches it, and the
 * view callbacks in between route results to follow-up screens. On each resume it may show a
 * one-time screenshot tip, tracked per pickup id in preferences.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.google.gson.reflect.TypeToken;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.common.util.RxUtils;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.databinding.ActivityAddRemarkBinding;
import com.dalveren.spx.base.ui.activity.recipient.BaseAddRemarkActivity;
import com.dalveren.spx.pickup.R;
import com.dalveren.spx.pickup.bean.PickupPrefillSenderNameReqParams;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.contract.IPickupSubmitPresenter;
import com.dalveren.spx.pickup.contract.IPickupSubmitView;
import com.dalveren.spx.pickup.contract.presenter.PickupSubmitPresenter;
import com.dalveren.spx.pickup.diff.IBatchScanDiff;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;
import com.dalveren.spx.pickup.model.PickupPickupTaskModel;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.ui.activity.take.PickupTaskSignResultActivity;
import com.dalveren.spx.ui.widget.dialog.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Screen state shared by all overrides: pickupTaskModel is filled from the intent and then changed
 * in place by submitRemark before it goes to the presenter.
 */
public class PickupAddRemarkActivity extends BaseAddRemarkActivity implements IPickupSubmitView {

    public PickupPickupTaskModel pickupTaskModel;
    public PickupTaskDetailBean taskDetailBean;
    public boolean quickPickup;
    public final IPickupSubmitPresenter presenter = new PickupSubmitPresenter();

    /**
     * Shortcut for launchWithCounts with both counts at 0 and the pickup-signature flag false, so
     * the sender name field stays enabled.
     */
    public static void launch(
        Context context,
        PickupPickupTaskModel pickupTaskModel,
        PickupTaskDetailBean taskDetailBean,
        boolean quickPickup
    ) {
        launchWithCounts(context, pickupTaskModel, taskDetailBean, quickPickup, 0, 0, false);
    }

    /**
     * The extra keys written here must match the ones read in isIntentValid; the two counts are
     * put into the intent only as extras.
     */
    public static void launchWithCounts(
        Context context,
        PickupPickupTaskModel pickupTaskModel,
        PickupTaskDetailBean taskDetailBean,
        boolean quickPickup,
        int pickupCount,
        int onHoldCount,
        boolean isFromPickupSignature
    ) {
        Intent intent = new Intent(context, PickupAddRemarkActivity.class);
        intent.putExtra("pickup_pickup_task", pickupTaskModel);
        intent.putExtra("pickup_task_detail_bean", taskDetailBean);
        intent.putExtra("quick_pickup", quickPickup);
        intent.putExtra("key_pickup_count", pickupCount);
        intent.putExtra("key_on_hold_count", onHoldCount);
        intent.putExtra("key_is_from_pickup_signature", isFromPickupSignature);
        context.startActivity(intent);
    }

    @Override
    public IProofRule createProofRule() {
        // Null-safe, so no proof rule is returned when no task model was read from the intent.
        return pickupTaskModel != null ? pickupTaskModel.getProofRule() : null;
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        // A null intent leaves every field at its default, and the method then returns false.
        if (intent != null) {
            pickupTaskModel = (PickupPickupTaskModel) intent.getSerializableExtra("pickup_pickup_task");
            taskDetailBean = (PickupTaskDetailBean) intent.getSerializableExtra("pickup_task_detail_bean");
            quickPickup = intent.getBooleanExtra("quick_pickup", false);
            intent.getIntExtra("key_pickup_count", 0);
            intent.getIntExtra("key_on_hold_count", 0);
            // Coming from the pickup signature screen hides the sender name field, so submitRemark
            // leaves the model's sender name untouched.
            senderNameHidden = intent.getBooleanExtra("key_is_from_pickup_signature", false);
        }
        return pickupTaskModel != null;
    }

    @Override
    public void submitRemark() {
        // An empty remark is stored as null rather than an empty string.
        if (!TextUtils.isEmpty(remarkInput.getText())) {
            pickupTaskModel.setRemark(remarkInput.getText().toString());
        } else {
            pickupTaskModel.setRemark(null);
        }

        if (!senderNameHidden) {
            if (!TextUtils.isEmpty(getBinding().etSenderName.getText())) {
                pickupTaskModel.setSenderName(getBinding().etSenderName.getText().toString());
            } else {
                pickupTaskModel.setSenderName(null);
            }
        }

        // Copies the current photo list so that later edits to extraPhotoInfos do not change the
        // list handed to the presenter.
        pickupTaskModel.setExtraPhotos(new ArrayList<>(extraPhotoInfos));
        presenter.submit(pickupTaskModel, quickPickup);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Order type 102 uses the handover title, and every other type uses the pickup title;
        // onHandShakeFailed makes the same split.
        if (pickupTaskModel.getUploadImageOrderType() == 102) {
            titleBar.setCenterTitle(R.string.title_proof_of_handover);
        } else {
            titleBar.setCenterTitle(R.string.title_proof_of_pickup);
        }
        // Attached after super.setupViews, and paired with detachView in onDestroy.
        presenter.attachView(this);
    }

    @Override
    public void updateExtraPhotoInfos(List<ShowImagesLayout.ImageInfo> photoInfos) {
        super.updateExtraPhotoInfos(photoInfos);
        // Tells the presenter after the base class has stored the new photos, so it sees the
        // updated list.
        presenter.onExtraPhotosChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onPhotoStateChanged() {
        refreshPhotoList();
    }

    /**
     * 设置补录界面提交按钮 loading 状态
     *
     * @param isLoading 提交按钮 loading 状态
     */
    @Override
    public void showSubmitLoading(boolean isLoading) {
        setSubmitLoading(isLoading);
    }

    /**
     * 请求接口后,跳出提交结果界面
     *
     * @param errorMsg 错误信息
     */
    @Override
    public void showError(String errorMsg) {
        // Passes the message together with the quickPickup flag and the task's pickup ids to the
        // batch-scan diff handler looked up through CDiffManager.
        CDiffManager.getInstance().getDiff(IBatchScanDiff.class).handleQuickPickupSuccess(this, errorMsg, quickPickup, pickupTaskModel.getPickupIdList());
    }

    @Override
    public void onHandShakeSuccess(
        @NonNull HandShakeHandoverModel handShakeHandoverModel,
        HandShakeSuccessInfo handShakeSuccessInfo
    ) {
        IPickupSubmitView.super.onHandShakeSuccess(handShakeHandoverModel, handShakeSuccessInfo);
    }

    @Override
    public void onHandShakeFailed() {
        // Type 102 opens the handover status page with the detail bean, and other types open the
        // sign result page; either way this screen finishes so it leaves the back stack.
        if (pickupTaskModel.getUploadImageOrderType() == 102) {
            HandoverStatusUpdatedActivity
                .launchStatusPage(
                    this,
                    taskDetailBean,
                    quickPickup
                );
        } else {
            PickupTaskSignResultActivity.launch(this);
        }
        finish();
    }

    @Override
    public void showTip(@NonNull String tip) {
        IPickupSubmitView.super.showTip(tip);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        IPickupSubmitView.super.setRefreshing(refreshing);
    }

    @SuppressLint("AutoDispose")
    @Override
    public void prefillSenderName() {
        // Disposes any earlier prefill request so only the latest response can write into the
        // field.
        RxUtils.dispose(requestDisposable);
        requestDisposable = NetworkManager
            .getInstance()
            .getPickupApi()
            .getPickupPrefillSenderName(new PickupPrefillSenderNameReqParams(pickupTaskModel.getTaskId()))
            .onErrorReturn(
                throwable -> {
                    return new Result<>(null);
                }
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                result -> {
                    if (result.isStrictSuccess()) {
                        getBinding().etSenderName.setText(result.data.getSenderName());
                    }
                }
            );
    }

    @Override
    public String getPageName() {
        // Only order type 101 reports the quick-pickup page name.
        if (pickupTaskModel.getUploadImageOrderType() == 101) {
            return "fm_quick_pickup_pop";
        } else {
            return "fm_pickup_pop";
        }
    }

    /**
     * Shows the screenshot tips dialog unless one of this task's pickup ids was already recorded,
     * then records the ids (most recent first, at most 1000 kept).
     */
    public final void showScreenshotTipsOnce() {
        String s = PreferenceUtils.getString(
            this,
            "key_pickup_show_dialog",
            null
        );
        List<String> list = JsonUtils.fromJson(s, new TypeToken<List<String>>() {
        }.getType());
        // The dialog shows when nothing was read back, or when none of this task's pickup ids is
        // in the stored list; one seen id is enough to suppress it.
        if (list == null || !hasPickupIdIn(list)) {
            new CommonDialog(this, R.layout.dialog_notify_normal_new)
                .setVisibility(R.id.tv_title, View.GONE)
                .setVisibility(R.id.tv_cancel, View.GONE)
                .setText(R.id.tv_message, R.string.pick_up_upload_screenshots_tips_redirect)
                .setTextColor(R.id.tv_message, R.color.notification_title_color)
                .setText(R.id.tv_confirm, R.string.got_it)
                .setOnClickListener(R.id.tv_confirm, null)
                .show();
            LinkedList<String> newList;
            if (list == null) {
                newList = new LinkedList<>();
                // Each id is pushed to the front, so the task's last id ends up first; the size
                // check drops the tail once it passes 1000, keeping at most 1000 ids.
                for (String pickupId : pickupTaskModel.getPickupIdList()) {
                    newList.addFirst(pickupId);
                    if (newList.size() > 1000) {
                        newList.removeLast();
                    }
                }
            } else {
                newList = new LinkedList<>(list);

                // Removes this task's ids first so each id appears once after being re-added at
                // the front. For example, stored [a, c] with task ids [b, d] becomes [d, b, a, c].
                for (String pickupId : pickupTaskModel.getPickupIdList()) {
                    newList.remove(pickupId);
                }
                for (String pickupId : pickupTaskModel.getPickupIdList()) {
                    newList.addFirst(pickupId);
                    if (newList.size() > 1000) {
                        newList.removeLast();
                    }
                }
            }
            // Writes the updated list back under the same key, so the next resume finds these ids
            // and skips the dialog.
            PreferenceUtils.putString(
                this,
                "key_pickup_show_dialog",
                JsonUtils.toJson(newList)
            );
        }
    }

    public final boolean hasPickupIdIn(@NonNull List<String> pickupIds) {
        // Builds a set from the stored ids so each lookup is a set lookup instead of a list scan;
        // an empty stored list always returns false.
        Set<String> idSet = new ArraySet<>(pickupIds);
        for (String pickupId : this.pickupTaskModel.getPickupIdList()) {
            if (idSet.contains(pickupId)) return true;
        }
        return false;
    }


    @Override
    public void onResume() {
        // Each lifecycle override wraps its super call between the manager's begin and end calls
        // for that phase.
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        // Runs on every resume, but the stored ids keep the dialog from showing again for the same
        // task.
        this.showScreenshotTipsOnce();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        ActivityLifecycleManager.createEnd(this);
    }
}
