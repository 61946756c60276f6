/*
 * Collects return proof (photos, remark, recipient name) for either one return or on-hold order,
 * or a batch of return orders, and submits it. Intent extras are parsed in isIntentValid, and
 * setupViews picks the batch or single layout. Each photo change starts face blur, a mostly-black
 * check on one app variant and a waybill code decode; their results go back into extraPhotoInfos,
 * doBlurExceptionFlag, photoBlackFlag and photoCheckState. submitRemark then fills the models and
 * either opens the signature screen or calls the presenter, whose callbacks open the result
 * screens or, in batch mode, feed massReturnHelper.
 */
package com.dalveren.spx.rts.ui.activity.recipient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sca.camerascanner.core.imagedecoder.ImageDecoder;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.facedetection.FaceBlurHelper;
import com.dalveren.spx.base.facedetection.FaceBlurListener;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.ui.activity.recipient.BaseAddRemarkActivity;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.proof.utils.AwbUtils;
import com.dalveren.spx.rts.bean.ReturnUpdateOrderInfo;
import com.dalveren.spx.rts.contract.ReturnHoldRecipientView;
import com.dalveren.spx.rts.contract.ReturnUpdateView;
import com.dalveren.spx.rts.contract.presenter.ReturnUpdateOrderPresenter;
import com.dalveren.spx.rts.helper.massreturn.MassReturnUploadProcessor;
import com.dalveren.spx.rts.model.ReturnOnHoldModel;
import com.dalveren.spx.rts.model.ReturnRecipientModel;
import com.dalveren.spx.rts.model.SameSellerOrderSource;
import com.dalveren.spx.rts.ui.activity.MergeSubmitResultActivity;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

//相比于基类 做了一些自定义
public class ReturnAddRemarkActivity extends BaseAddRemarkActivity implements ReturnUpdateView, FaceBlurListener {

    /**
     * Launches proof entry for one order; the extra keys must match those read back in
     * isIntentValid, and this is the only launcher that supplies a ReturnOrderBean.
     */
    public static void startWithOrder(Context context, UpdateOrderModel updateOrderModel, @NonNull ReturnOrderBean returnOrderBean, String rootSpanId) {
        Intent intent = new Intent(context, ReturnAddRemarkActivity.class);
        intent.putExtra("update_order_model", updateOrderModel);
        intent.putExtra("root_span_id", rootSpanId);
        intent.putExtra("key_return_order_bean", returnOrderBean);
        context.startActivity(intent);
    }

    /**
     * Launches batch entry; a non-empty list makes isMassReturn() true, and returnOrderBean stays
     * null because no bean extra is put.
     */
    public static void startWithOrderList(Context context, ArrayList<UpdateOrderModel> updateOrderModelList, String rootSpanId) {
        Intent intent = new Intent(context, ReturnAddRemarkActivity.class);
        intent.putExtra("update_order_model_list", updateOrderModelList);
        intent.putExtra("root_span_id", rootSpanId);
        context.startActivity(intent);
    }

    /**
     * Null when launched through startWithOrderList; submitSingle checks for null before reading
     * the last recipient name from it.
     */
    public ReturnOrderBean returnOrderBean;
    /**
     * Attached to this view at the end of setupViews and detached in onDestroy; its results return
     * through the ReturnUpdateView callbacks below.
     */
    public final ReturnHoldRecipientView presenter = new ReturnUpdateOrderPresenter();
    public UpdateOrderModel updateOrderModel;
    public boolean returnMode;
    /**
     * Written by each face blur result and copied onto every submitted model; stays 0 until the
     * first blur result arrives.
     */
    public int doBlurExceptionFlag = 0;
    /**
     * isIntentValid overwrites this starting list with the intent extra, which can be null, so
     * every reader goes through isMassReturn() or checks for null.
     */
    public List<UpdateOrderModel> orderModelList = new ArrayList<>();
    /**
     * Keeps per-batch progress across the presenter callbacks; submitBatch resets its handled
     * count before each round of updates.
     */
    public final MassReturnUploadProcessor massReturnHelper = new MassReturnUploadProcessor();

    /**
     * Holds the latest waybill decode, so a newer photo change can cancel an older decode and
     * onDestroy can release it.
     */
    public Disposable disposable;
    
    /**
     * Result of the last mostly-black check, stamped onto the first photo as "Y" or "N" by
     * updatePhotoBlackFlag.
     */
    public boolean photoBlackFlag = false;
    /**
     * Counts photo adds and removals and records whether a decode matched or rejected, so the
     * photo scene is reported once, either on a match or at single submit.
     */
    public final AwbUtils.SceneState photoCheckState = new AwbUtils.SceneState();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Begin and end markers wrap the base onCreate so the measured span covers the base setup;
        // the other lifecycle overrides use the same pattern.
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

    @Override
    public void onFaceBlurResult(List<ExtraPhotoInfoBean> imagePathList, int doBlurExceptionFlag) {
        // Replaces the photo list with the blurred results and swaps each thumbnail by index, so
        // the result list must keep the order and size of the shown images.
        this.extraPhotoInfos = imagePathList;
        this.doBlurExceptionFlag = doBlurExceptionFlag;
        for (int i = 0; i < extraPhotoInfos.size(); i++) {
            showImagesLayout.replaceImageAt(i, new ShowImagesLayout.ImageInfo(extraPhotoInfos.get(i).getImagePath()));
        }
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        if (intent != null) {
            returnOrderBean = (ReturnOrderBean) getIntent().getSerializableExtra("key_return_order_bean");
            updateOrderModel = (UpdateOrderModel) intent.getSerializableExtra("update_order_model");
            orderModelList = (ArrayList<UpdateOrderModel>) intent.getSerializableExtra("update_order_model_list");
            if (orderModelList != null && !orderModelList.isEmpty()) {
                updateOrderModel = orderModelList.get(0);
            }
        }
        return updateOrderModel instanceof SameSellerOrderSource;
    }

    @Override
    public void setupViews() {
        if (isMassReturn()) {
            // These reassignments come before super.setupViews(), so the base setup runs with the
            // reception-area picker and the batch photo area in place of the normal photo
            // container.
            showImagesLayout = getBinding().imageAreaPickerLayout;
            photoLayout = getBinding().containerPhotoReceptionArea;
            photoRequiredTag = getBinding().tvPhotoReceptionAreaRequiredMark;
            getBinding().containerPhoto.setVisibility(View.GONE);
            proofRule.setPhotoFromConfig(0);
            returnMode = true;
        }
        super.setupViews();
        
        // Restarts the photo add and remove counter for this screen.
        photoCheckState.setCount(0);

        // A non-zero pre-fill option copies the model's pre-filled recipient name into the input.
        if (proofRule.getPreFillRecipientNameOption() != 0) {
            recipientNameInput.setText(updateOrderModel.getPrefillRecipientName());
        }

        if (updateOrderModel instanceof ReturnRecipientModel) {
            ReturnRecipientModel model = (ReturnRecipientModel) updateOrderModel;
            // Marks the return model with status 2 before anything is submitted.
            model.setStatus(2);
            titleBar.setCenterTitle(StringResourceIds.rts_title_proof_of_return);
            // Any next status other than 5 leads to the signature screen (status 1 in
            // submitSingle), so the button reads "next" and not a final submit.
            if (model.getNextStatus() != 5) {
                confirmButton.setText(StringResourceIds.next); // 按钮显示"下一步"
            }
            // Type 3 returns show the no-one-to-receive notice, which showNoOneRecipientDialog
            // limits to a single showing.
            if (model.getType() == 3) {
                showNoOneRecipientDialog();
            }
        } else {
            titleBar.setCenterTitle(StringResourceIds.on_hold_proof);
        }

        presenter.attachView(this);
    }

    public final void fillRemark(UpdateOrderModel orderModel) {
        // Empty input leaves any remark already on the model unchanged and does not clear it;
        // fillRecipientName follows the same rule.
        if (!TextUtils.isEmpty(remarkInput.getText())) {
            orderModel.setRemark(remarkInput.getText().toString());
        }
    }

    public final void fillRecipientName(UpdateOrderModel orderModel) {
        if (!TextUtils.isEmpty(recipientNameInput.getText())) {
            orderModel.setRecipientName(recipientNameInput.getText().toString());
        }
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void submitRemark() {
        // Batch mode is decided only by a non-empty order list and not by the model type.
        if (isMassReturn()) {
            submitBatch();
        } else {
            submitSingle();
        }
    }

    public final void showNoOneRecipientDialog() {
        // The stored flag keeps the notice from showing again on later launches until the
        // preference is cleared.
        if (PreferenceUtils.getBoolean(this, "on_one_dialog_showed")) {
            return;
        }
        FluentDialog mAlertDialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new).setViewVisibility(ViewIds.tv_title, View.GONE)
                .setViewVisibility(ViewIds.tv_cancel, View.GONE) // 隐藏cancel按钮
                .setTextResource(ViewIds.tv_message, StringResourceIds.notice_no_one_recipient)
                .setTextResource(ViewIds.tv_confirm, StringResourceIds.ok)
                .bindDismissClick(ViewIds.tv_confirm, null);

        mAlertDialog.show();
        PreferenceUtils.putValue(this, "on_one_dialog_showed", true);
    }

    @Override
    public IProofRule createProofRule() {
        // Null when no model was parsed from the intent.
        return updateOrderModel != null ? updateOrderModel.getProofRule() : null;
    }

    @Override
    public void onImageChanged(List<ShowImagesLayout.ImageInfo> images, List<ShowImagesLayout.ImageInfo> oldImages, 
                                  int action) {
        // Action 2 is a removal; the two other codes used here, 0 and 1, are treated by
        // checkPhotos as adding photos.
        super.onImageChanged(images, oldImages, action);
        // as the delivery proof's photo listener: a removal (action 2) starts no face blur
        if (action != 2) {
            onOrderPhotosUpdated(updateOrderModel, extraPhotoInfos);
        }
        
        // The black check and the waybill decode below run on every change, removals included;
        // each method filters by action itself.
        checkPhotos(images, action);
        
        if (ConfigManager.getInstance().isSupportAwb2()) {
            detectPhotoFlags(extraPhotoInfos, action);
            // With no photos left, setAwbHint(true, true) hides the hint, because a true matched
            // argument always hides it.
            if (extraPhotoInfos.isEmpty()) {
                setAwbHint(true, true);
            }
        }
    }

    public void checkPhotos(@NonNull List<ShowImagesLayout.ImageInfo> images, int action) {
        // The mostly-black check runs only on the A2 variant.
        if (!AppEnvironment.isVariantA2()) {
            return;
        }

        // Stamps the current flag onto whatever photo is now first, before any new check result
        // arrives.
        updatePhotoBlackFlag();
        
        // Only the first image is checked, so a new check starts on action 0, or on action 1 when
        // exactly one image is left.
        boolean addNewPhoto = action == 0 || (action == 1 && images.size() == 1);
        if (addNewPhoto) {
            setLoadingVisible(true);
            addDisposables(
                    Single.defer(() -> {
                                // Reads the file off the main thread through subscribeOn(io); the
                                // result is handled on the main thread.
                                String imagePath = images.get(0).getUri();
                                boolean isBlackPhoto = ImageFileUtil.isMostlyBlack(
                                        ConfigManager.getInstance().getBlackPixelPercent2(),
                                        ConfigManager.getInstance().getBlackPixelThreshold2(),
                                        imagePath
                                );
                                // Wraps the boolean with a 0 code so the subscriber can test it
                                // with isStrictSuccess.
                                return Single.just(new Result<>(isBlackPhoto, 0));
                            }
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> setLoadingVisible(false))
                    .as(autoDispose())
                    .subscribe(
                            result -> {
                                // A failed or non-strict result leaves photoBlackFlag and the
                                // first photo's stamp as they were; errors are swallowed below in
                                // the same way.
                                if (result.isStrictSuccess()) {
                                    photoBlackFlag = result.data;
                                    updatePhotoBlackFlag();
                                    if (Boolean.TRUE.equals(result.data)) {                                            showProofNotGoodDialog();
                                    }
                                }
                            },
                            throwable -> {
                                // ignore
                            }
                    )
            );
        }
    }

    public final void showProofNotGoodDialog() {
        FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                .setTextResource(ViewIds.tv_message,
                        AppEnvironment.isVariantK() ? StringResourceIds.proof_not_good_tips_tally : StringResourceIds.proof_not_good_tips)
                .setTextResource(ViewIds.tv_confirm, StringResourceIds.retake)
                .setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel)
                .setViewVisibility(ViewIds.tv_title, View.GONE)
                .bindDismissClick(ViewIds.tv_confirm, v -> {
                    // Retake reopens the picker dialog on the main picker layout with argument 0,
                    // which this code does not define.
                    getBinding().imagePickerLayout.showPickerDialog(0);
                })
                .bindDismissClick(ViewIds.tv_cancel, null);

        dialog.show();
    }

    /**
     * Toggle off or a match hides the hint; otherwise a detected but non-matching code shows the
     * not-match text and no detected code shows the no-waybill text. Example: (true, false) shows
     * awb_not_match_hint.
     */
    public final void setAwbHint(boolean awbNotMatch, boolean awbMatched) {
        if (FeatureToggles.isAwbHintEnabled()) {
            getBinding().tvNoAwbHint.setVisibility(awbMatched ? View.GONE : View.VISIBLE);
            if (!awbMatched) {
                if (awbNotMatch) {
                    getBinding().tvNoAwbHint.setText(getString(StringResourceIds.awb_not_match_hint));
                } else {
                    getBinding().tvNoAwbHint.setText(getString(StringResourceIds.no_awb_hint));
                }
            }
        } else {
            getBinding().tvNoAwbHint.setVisibility(View.GONE);
        }
    }

    public final void detectPhotoFlags(@NonNull List<ExtraPhotoInfoBean> photoInfoList, int action) {
        // Adds and removals each count as a photo attempt; action 1 does not change the counter.
        if (action == 0 || action == 2) {
            photoCheckState.increment();
        }
        if (photoInfoList.isEmpty()) {
            return;
        }
        // Cancelling the earlier decode keeps a slower, stale result from overwriting the hint
        // after a newer photo change.
        if (disposable != null) {
            disposable.dispose();
        }

        // 显示loading
        setLoadingVisible(true);
        // These flags are shared with every decode callback and read once the Single emits, so
        // they combine the results of all photos.
        AtomicBoolean imageQrCodeDetected = new AtomicBoolean(false);
        AtomicBoolean anImageMatchOwnOrder = new AtomicBoolean(false);
        // Each photo is decoded with a callback that shares the flags, the counter and the
        // emitter; the Single emits only when a callback signals the emitter, and the hint and
        // state are updated then.
        disposable = Single.create(emitter -> {
            AtomicInteger totalItems = new AtomicInteger();
            totalItems.set(0);
            for (ExtraPhotoInfoBean photoInfo : photoInfoList) {
                String path = photoInfo.getImagePath();
                ImageDecoder.decode(AwbUtils.loadAwbBitmap(path),
                        new RecipientImageDecodeCallback(this, imageQrCodeDetected, anImageMatchOwnOrder, photoInfo, totalItems, emitter, path));
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> setLoadingVisible(false))
        .as(autoDispose())
        .subscribe(data -> {
            // 更新提示
            setAwbHint(imageQrCodeDetected.get(), anImageMatchOwnOrder.get());

            // Success means some image matched this order, and rejection means some code was
            // found; a matched and still unreported state is reported at once.
            photoCheckState.setSucceeded(anImageMatchOwnOrder.get());
            photoCheckState.setRejected(imageQrCodeDetected.get());
            if (photoCheckState.isSucceeded() && !photoCheckState.isReported()) {
                AwbUtils.reportTakePhotoScene(photoCheckState);
            }
        });
    }

    @Override
    public void onPhotoStateChanged() {
        // Recomputes the submit button state after any photo state change.
        updateSubmitEnabled();
    }

    /** 是否是批量揽件 */
    public final boolean isMassReturn() {
        // True only for a non-null, non-empty batch list, which startWithOrderList supplies.
        return orderModelList != null && !orderModelList.isEmpty();
    }

    public final void submitBatch() {
        // Loading is turned off on status 1 or an unknown status; for status 5 it stays on until
        // massReturnHelper runs the setLoading(false) callback on success or error.
        setLoading(true);
        addDisposables(
                Single.fromCallable(() -> {
                    // Runs on the io thread because copying photos for every order after the first
                    // touches files; each list element is cast to ReturnRecipientModel.
                    ArrayList<ReturnRecipientModel> returnRecipientModelList = new ArrayList<>();
                    for (int i = 0; i < orderModelList.size(); i++) {
                        ReturnRecipientModel recipientModel = (ReturnRecipientModel) orderModelList.get(i);
                        addExtraPhotosToModel(i, recipientModel);
                        fillRemark(recipientModel);
                        fillRecipientName(recipientModel);
                        recipientModel.setDoBlurExceptionFlag(doBlurExceptionFlag);
                        // Each model's pre-filled name comes from its own return order, unlike
                        // submitSingle, which uses the launch bean.
                        recipientModel.setPrefillRecipientName(recipientModel.getReturnOrder().getLastRecipientName());
                        returnRecipientModelList.add(recipientModel);
                    }
                    return returnRecipientModelList;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDispose())
                .subscribe(modelList -> {
                    // The first order's next status decides the route for the whole batch.
                    int status = ((ReturnRecipientModel) updateOrderModel).getNextStatus();
                    switch (status) {
                    case 1: // 跳转到 Verify
                        setLoading(false);
                        ReturnOrderSignatureActivity.startMultipleReturnSignature(this, modelList, getRootSpan().context().toSpanId());
                        break;
                    case 5: // 直接跳到 Update
                        // Resetting before the loop lets the helper count results for this round
                        // only; each model is sent to the presenter with the flag set to false.
                        massReturnHelper.resetHandledCount();
                        massReturnHelper.setRecipientModels(modelList);
                        for (ReturnRecipientModel recipientModel : modelList) {
                            presenter.showRecipientWithFlag(recipientModel, getRootSpan(), false);
                        }
                        break;
                    default: // 其他离谱的等级
                        setLoading(false);
                        LegacyLogUtils.logFatal("wrong status: " + status);
                    }
                })
        );
    }

    /**
     * Order 0 gets the picked photo objects; later orders get file copies named with their
     * tracking number prefix. Example: one photo and orders A, B, C gives A the original path and
     * B and C copies with "B_" and "C_" prefixes.
     */
    public final void addExtraPhotosToModel(int orderIndex, RecipientModel recipientModel) {
        for (ExtraPhotoInfoBean photoInfoBean : extraPhotoInfos) {
            if (orderIndex > 0) {
                String newImagePath = ImageFileUtil.copyFile(photoInfoBean.getImagePath(), recipientModel.getTrackingNumber() + "_");
                // A failed copy with an empty path is skipped without being logged.
                if (!TextUtils.isEmpty(newImagePath)) {
                    // 跳过已添加的图片
                    if (recipientModel.isImagePathContained(newImagePath)) {
                        continue;
                    }
                    ExtraPhotoInfoBean newPhotoInfoBean = photoInfoBean.copy();
                    newPhotoInfoBean.setImagePath(newImagePath);
                    recipientModel.getExtraPhotos().add(newPhotoInfoBean);
                    Logger2.info("ReturnAddRemarkActivity", "tn=" + recipientModel.getTrackingNumber() + " newImagePath:" + newImagePath);
                }
            } else {
                // 跳过已添加的图片
                if (recipientModel.isImagePathContained(photoInfoBean.getImagePath())) {
                    continue;
                }
                recipientModel.getExtraPhotos().add(photoInfoBean);
                Logger2.info("ReturnAddRemarkActivity", "tn=" + recipientModel.getTrackingNumber() + " imagePath:" + photoInfoBean.getImagePath());
            }
        }
    }

    public final void submitSingle() {
        // Reports the photo scene at submit if no decode match reported it earlier.
        if (ConfigManager.getInstance().isSupportAwb2() && !photoCheckState.isReported()) {
            AwbUtils.reportTakePhotoScene(photoCheckState);
        }
        fillRemark(updateOrderModel);
        // A fresh list is set only when photos exist, so an empty selection leaves the model's
        // existing photos in place.
        if (!extraPhotoInfos.isEmpty()) {
            updateOrderModel.setExtraPhotos(new ArrayList<>(extraPhotoInfos));
        }
        fillRecipientName(updateOrderModel);

        // On-hold orders go to the presenter directly; any other model is cast to
        // ReturnRecipientModel and routed by next status.
        if (updateOrderModel instanceof ReturnOnHoldModel) {
            presenter.showOnHoldOrder((ReturnOnHoldModel) updateOrderModel, getRootSpan());
        } else {
            ReturnRecipientModel returnRecipientModel = (ReturnRecipientModel) updateOrderModel;
            returnRecipientModel.setDoBlurExceptionFlag(doBlurExceptionFlag);
            if (returnOrderBean != null) {
                returnRecipientModel.setPrefillRecipientName(returnOrderBean.getLastRecipientName());
            }

            int nextStatus = returnRecipientModel.getNextStatus();
            switch (nextStatus) {
            case 1: // 跳转到 Verify
                ReturnOrderSignatureActivity.startSingleReturnSignature(this, returnRecipientModel, returnOrderBean, getRootSpan().context().toSpanId());
                break;
            case 5: // 直接跳到 Update
                presenter.showRecipient(returnRecipientModel, getRootSpan());
                break;

            default: // 其他离谱的等级
                LegacyLogUtils.logFatal("wrong status: " + nextStatus);
            }
        }
    }

    @Override
    public void showUpdateResult(@NonNull ReturnOrderBean returnOrder, @NonNull ReturnUpdateOrderInfo orderInfo) {
        // The batch branch comes first: the helper records this order's success and clears loading
        // through the callback.
        if (isMassReturn()) { // 批量揽件
            massReturnHelper.handleSignatureSuccess(this, returnOrder, updateOrderModel.getTrackingNumber(), () -> setLoading(false));
        } else if (AccountManager.getInstance().isLocalFunctionMerge()) { // 合单功能开启
            ReturnRecipientUtils.buildSameSellerOrderList((SameSellerOrderSource) updateOrderModel, orderInfo);
            MergeSubmitResultActivity.launch(this, updateOrderModel, "sign_success");
        } else { // 单个件
            ReturnSubmitSuccessActivity.launchSingle(this, updateOrderModel.getTrackingNumber(),
                    "sign_success", returnOrder,
                    ReturnRecipientUtils.buildSameSellerOrderList((SameSellerOrderSource) updateOrderModel, orderInfo));
        }
    }

    @Override
    public void showUpdateFailure(@NonNull ReturnOrderBean returnOrder, @NonNull ReturnUpdateOrderInfo orderInfo) {
        // The failure path mirrors showUpdateResult with "On-Hold" as the result tag, but has no
        // batch branch; batch errors go through onStatusChanged.
        if (AccountManager.getInstance().isLocalFunctionMerge()) { // 合单功能开启
            ReturnRecipientUtils.buildSameSellerOrderList((SameSellerOrderSource) updateOrderModel, orderInfo);
            MergeSubmitResultActivity.launch(this, updateOrderModel, "On-Hold");
        } else { // 单个件
            ReturnSubmitSuccessActivity.launchSingle(this,  updateOrderModel.getTrackingNumber(),
                    "On-Hold", returnOrder,
                    ReturnRecipientUtils.buildSameSellerOrderList((SameSellerOrderSource) updateOrderModel, orderInfo));
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // The base submit loading state is what the presenter contract's loading calls drive.
        setSubmitLoading(loading);
    }

    @Override
    public int getMaxPhotoCount() {
        // Batch mode allows one photo, since addExtraPhotosToModel copies every picked photo to
        // each order.
        if (isMassReturn()) {
            return 1;
        }
        if (AppEnvironment.isVariantF()) {
            return AppEnvironment.getMaxRetries();
        }
        return super.getMaxPhotoCount();
    }

    public final void updatePhotoBlackFlag() {
        // Only the first photo carries the flag, matching checkPhotos, which checks only the first
        // image.
        if (!StringCheckUtil.isCollectionEmpty(extraPhotoInfos)) {
            extraPhotoInfos.get(0).setPhotoBlackFlag(photoBlackFlag ? "Y" : "N");
        }
    }
    
    @Override
    public void onStatusChanged(int status) {
        // Outside batch mode, status changes are ignored here.
        if (isMassReturn()) {
            massReturnHelper.handleError(this, updateOrderModel.getTrackingNumber(), () -> setLoading(false));
        }
    }

    @Override
    public void onOrderPhotosUpdated(@NonNull UpdateOrderModel model, List<ExtraPhotoInfoBean> imageList) {
        // This activity is the listener, so results return to onFaceBlurResult.
        FaceBlurHelper.startFaceBlur(this, model, imageList);
    }

    @Override
    public void onDestroy() {
        // Releases the waybill decode and detaches the presenter, so no callback reaches the
        // destroyed view.
        super.onDestroy();
        DisposableUtils.dispose(disposable);
        presenter.detachView();
    }

    /**
     * Returns the activity's live model reference, not a copy, so changes made by the caller are
     * seen here.
     */
    public static UpdateOrderModel getRecipientModel(ReturnAddRemarkActivity activity) {
        return activity.updateOrderModel;
    }

    /**
     * Returns the live photo list, which face blur replaces as a whole, so a caller holding the
     * old reference will not see the replacement.
     */
    public static List<ExtraPhotoInfoBean> getPhotoPaths(ReturnAddRemarkActivity activity) {
        return activity.extraPhotoInfos;
    }
}
