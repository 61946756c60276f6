/*
 * Lets the user add a remark and extra photos to a handshake handover, then submits the handover
 * model through the presenter and routes the result. The model arrives serialized in the intent
 * and is read in isIntentValid. setupViews titles the page according to whether the action is
 * on-hold and attaches the presenter, which onDestroy detaches. submitRemark writes the remark and
 * a copy of the current photo list into the model and hands the model to the presenter. On
 * success, an on-hold action shows a success dialog, while any other action opens the status page
 * with the handed-over and on-hold quantities.
 */
package com.dalveren.spx.pickup.ui.handshake;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.ui.activity.recipient.BaseAddRemarkActivity;
import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.contract.HandShakeView;
import com.dalveren.spx.pickup.contract.HandShakeViewHelper;
import com.dalveren.spx.pickup.contract.HandoverView;
import com.dalveren.spx.pickup.contract.presenter.PickupTaskUpdatePresenter;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;
import com.dalveren.spx.pickup.utils.HandoverDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class HandShakeAddRemarkActivity extends BaseAddRemarkActivity implements HandShakeView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The model is stored under the key that isIntentValid reads back.
     */
    public static void start(@NonNull Context context, @NonNull HandShakeHandoverModel handoverModel) {
        if (PatchProxy.proxy(new Object[]{context, handoverModel}, null, changeQuickRedirect, true, 25414,
                new Class[]{Context.class, HandShakeHandoverModel.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, HandShakeAddRemarkActivity.class);
        intent.putExtra("handover_model", handoverModel);
        context.startActivity(intent);
    }

    /**
     * Declared as HandoverView but created as a PickupTaskUpdatePresenter; setupViews attaches it
     * and onDestroy detaches it.
     */
    public final HandoverView presenter = new PickupTaskUpdatePresenter();
    /**
     * Assigned only in isIntentValid; setupViews, submitRemark and createProofRule all read it
     * afterwards.
     */
    public HandShakeHandoverModel handoverModel;

    @Override
    public void submitRemark() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25422, new Class[0], void.class).isSupported) {
            return;
        }
        // An empty or missing remark is stored as null rather than as an empty string.
        if (!TextUtils.isEmpty(remarkInput.getText())) {
            handoverModel.setRemark(remarkInput.getText().toString());
        } else {
            handoverModel.setRemark(null);
        }
        // Passing a new list means later changes to extraPhotoInfos on this screen do not alter
        // the list given to the model.
        handoverModel.setExtraPhotos(new ArrayList<>(extraPhotoInfos));

        presenter.onHandShakeLoaded(handoverModel);
    }

    @Override
    public void onHandShakeSuccess(@NonNull HandShakeHandoverModel handoverModel, HandShakeSuccessInfo handoverSuccessInfo) {

        if (PatchProxy.proxy(new Object[]{handoverModel, handoverSuccessInfo}, this, changeQuickRedirect, false, 25421,
                new Class[]{HandShakeHandoverModel.class, HandShakeSuccessInfo.class}, void.class).isSupported) {
            return;
        }

        // On-hold actions show a success dialog over this page; other actions open the status page
        // using the counts from the success info.
        if (handoverModel.isOnHoldAction()) {
            HandoverDialogHelper.showOnHoldSuccess(this, handoverSuccessInfo, handoverModel.getHandoverTaskId(), handoverModel.isQuickPickUp(), handoverModel.getHandoverGranularity());
        } else {
            HandShakeStatusUpdatedActivity.launch(this, handoverModel.getHandoverTaskId(), handoverSuccessInfo.getHandOverQuantity(), handoverSuccessInfo.getHandoverOnHoldQuantity(), handoverModel.isQuickPickUp(), handoverModel.getHandoverGranularity());
        }
    }

    @Override
    public IProofRule createProofRule() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25416, new Class[0],
                IProofRule.class);
        if (result.isSupported) {
            return (IProofRule) result.result;
        }
        // Returns null when no model has been read, so callers must handle a missing rule.
        return handoverModel != null ? handoverModel.getProofRule() : null;
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 25415,
                new Class[]{Intent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the argument is checked for null; the model itself is read from getIntent().
        if (intent == null) {
            return false;
        }
        handoverModel = (HandShakeHandoverModel) getIntent().getSerializableExtra("handover_model");
        // The intent counts as valid only if it carries a handover model.
        return handoverModel != null;
    }

    public void setProcessing(boolean processing) {
        if (PatchProxy.proxy(new Object[]{new Byte(processing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                25420, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Processing state maps onto the base class's submit-button loading indicator.
        setSubmitLoading(processing);
    }

    @Override
    public void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25417, new Class[0], void.class).isSupported) {
            return;
        }
        super.setupViews();
        // Reads handoverModel, so isIntentValid must already have stored a model.
        if (handoverModel.isOnHoldAction()) {
            titleBar.setCenterTitle(PickupStringIds.on_hold_proof);
        } else {
            titleBar.setCenterTitle(PickupStringIds.title_proof_of_handover);
        }
        // The presenter is attached only after the base views and the title are set up.
        presenter.attachView(this);
    }

    @Override
    public void updateExtraPhotoInfos(List<ShowImagesLayout.ImageInfo> photoInfoList) {

        if (PatchProxy.proxy(new Object[]{photoInfoList}, this, changeQuickRedirect, false, 25419, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }

        super.updateExtraPhotoInfos(photoInfoList);
        // After the base class records the new photo list, the presenter is asked to refresh.
        presenter.onRefresh();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25418, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Ends the presenter pairing begun in setupViews.
        presenter.detachView();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        HandShakeViewHelper.setRefreshing(this, refreshing);
    }

    @Override
    public void onHandShakeFailed() {

    }

    @Override
    public void showError(String errorMessage) {
        HandShakeViewHelper.showError(this, errorMessage);
    }

    @Override
    public void showTip(@NonNull String msg) {

    }


    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 25423, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        // The markers bracket the super call so ActivityLifecycleManager sees where creation
        // begins and ends; the other lifecycle overrides below follow the same pattern.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(bundle);
        ActivityLifecycleManager.createEnd(this);
    }


    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25424, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25426, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25425, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }
}
