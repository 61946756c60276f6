/*
 * Runs the screen for returning several orders in one batch: it shows the orders handed in by the
 * launching screen as a checkable list with per-order photo pickers, lets the user add more orders
 * through a scan screen, and sends the selected orders on together. The activity owns the order
 * list, the proof rule and the tracing spans, while the nested adapter binds each row and writes
 * photo changes back into that row's model. Tapping the deliver button routes all selected orders
 * to a signature screen, a remark screen or a direct upload, depending on the first selected
 * order's next status. For uploads, results arrive through the view callbacks and go to the upload
 * processor.
 */
package com.dalveren.spx.rts.ui.activity.massreturn;

import io.opentracing.noop.NoopSpan;
import com.dalveren.sc.tracing.CachingTracer;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.android.picturepicker.AttachmentDownloadManager;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.helper.ImagePickerHelper;
import com.dalveren.spx.base.helper.TrackerEvents;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.base.widget.TriStateCheckBox;
import com.dalveren.spx.capture.CustomCaptureConfig;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.StringResources;
import com.dalveren.spx.rts.bean.ReturnUpdateOrderInfo;
import com.dalveren.spx.rts.contract.ReturnHoldRecipientView;
import com.dalveren.spx.rts.contract.ReturnUpdateView;
import com.dalveren.spx.rts.contract.presenter.ReturnUpdateOrderPresenter;
import com.dalveren.spx.rts.databinding.ActivityMassReturnBinding;
import com.dalveren.spx.rts.helper.massreturn.MassReturnUploadProcessor;
import com.dalveren.spx.rts.model.ReturnRecipientModel;
import com.dalveren.spx.rts.ui.activity.ReturnHomeActivity;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnAddRemarkActivity;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnOrderSignatureActivity;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.opentracing.Span;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one batch return. onCreate reads the extras before initViews, so the adapter and
 * proof rule see the launched orders. The presenter is attached last in initViews and detached in
 * onDestroy.
 */
public class MassReturnActivity extends BaseScanActivity<ActivityMassReturnBinding>
        implements ReturnUpdateView {
    private static final String TAG = "MassReturnActivity";
    /**
     * Intent extra key for the span id of the trace that the launching screen started. The span id
     * is looked up again in onCreate.
     */
    private static final String KEY_ROOT_SPAN_ID = "root_span_id";
    /**
     * Intent extra key for the serializable order list. It is used both for launching this screen
     * and for reading the scan screen's result.
     */
    private static final String KEY_UPDATE_ORDER_MODEL_LIST = "update_order_model_list";
    /**
     * Request code that marks results coming back from the scan screen in onActivityResult.
     */
    public static final int REQUEST_SCAN_CODE = 1002;

    /**
     * Starts as the no-op span, so code that reads it before onCreate replaces it still has a span
     * to use. Its span id is passed to the signature and remark screens.
     */
    @NonNull public Span rootSpan = NoopSpan.INSTANCE;

    /**
     * First ReturnRecipientModel of the last submitted selection. Its tracking number labels the
     * upload results, and an empty string is used when no selection has been submitted.
     */
    public ReturnRecipientModel returnRecipientModel;
    public MassReturnAdapter adapter;
    /**
     * Every order on the screen: the launched orders plus any that scanning adds. The scan and
     * exit actions read it, and its first entry decides their behaviour.
     */
    public List<UpdateOrderModel> updateOrderModels = new ArrayList<>();
    public final MassReturnUploadProcessor massReturnHelper = new MassReturnUploadProcessor();
    /**
     * Proof rule taken from the first launched order. It is applied to the whole screen: the photo
     * hint and the submit check use it.
     */
    public IProofRule proofRule;
    public final ReturnHoldRecipientView presenter;

    public MassReturnActivity() {
        presenter = new ReturnUpdateOrderPresenter();
    }

    /**
     * Launches the screen with the given orders and root span id. The list is stored as a
     * Serializable extra, so its elements must be serializable.
     */
    public static void start(
            @NonNull Context context,
            ArrayList<UpdateOrderModel> models,
            String rootSpanId) {
        Intent intent = new Intent(context, MassReturnActivity.class);
        intent.putExtra(KEY_UPDATE_ORDER_MODEL_LIST, models);
        intent.putExtra(KEY_ROOT_SPAN_ID, rootSpanId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        Logger2.info(TAG, "Enter Mass Return");
        // The span is looked up and the page span is built as its child before super.onCreate, so
        // the page span exists when the base class sets up.
        String rootSpanId = getIntent().getStringExtra(KEY_ROOT_SPAN_ID);
        rootSpan = CachingTracer.getCurrent().findSpan(rootSpanId);
        setPageSpan(CachingTracer.getCurrent().buildSpan("mass_delivery").asChildOf(rootSpan).start());
        super.onCreate(savedInstanceState);
        readIntentExtras();
        initViews();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Replaces the field with the intent's list, which is null when the extra is absent. The proof
     * rule is only set when at least one order was passed in.
     */
    public final void readIntentExtras() {
        List<UpdateOrderModel> updateOrderModels =
                (List<UpdateOrderModel>) getIntent().getSerializableExtra(KEY_UPDATE_ORDER_MODEL_LIST);
        this.updateOrderModels = updateOrderModels;
        if (updateOrderModels != null && !updateOrderModels.isEmpty()) {
            this.proofRule = updateOrderModels.get(0).getProofRule();
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
    }

    /**
     * Besides the base loading overlay, disables the deliver button while loading. When loading
     * ends, the button is enabled only if the selection can be submitted. The adapter check stops
     * canSubmit, which reads the adapter, from running before initViews creates it.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        super.setLoadingVisible(visible);
        getBinding().tvDelivered.setEnabled(!visible && adapter != null && canSubmit());
    }

    public final void initViews() {
        AttachmentDownloadManager.getInstance().bind(this);
        // The loading callback given to the adapter is this activity's setLoadingVisible, so photo
        // work in any row can show or hide the overlay.
        adapter = new MassReturnAdapter(updateOrderModels, this::setLoadingVisible);
        // Any row's checkbox change refreshes the master checkbox, the selected-count text and the
        // deliver button together.
        adapter.setOnMultiCheckedChangeListener(
                (model, position, isChecked, lastCheckPosition, checkCount) ->
                        updateSelectionState(
                                getBinding().checkBox, getBinding().tvDelivered, getBinding().tvTotalTasks));
        // A photo change can only change whether photo option 1 is satisfied, so only the button
        // state is recomputed.
        adapter.setImageListChangeListener(
                (oldImages, newImages, changedPosition) ->
                        getBinding().tvDelivered.setEnabled(canSubmit()));
        getBinding().recyclerview.setAdapter(adapter);
        getBinding().commonTitle.setOnBackClickListener(view -> showExitDialog());
        getBinding().commonTitle.setCenterTitle(StringResources.mass_return);

        getBinding().tvDelivered.setOnClickListener(
                view -> {
                    // Both tracking events fire on every tap, before the branch, so a tap that is
                    // later cancelled in the dialog is still counted.
                    TrackerEvents.trackMassDeliveryDelivered(AccountManager.getInstance().getUid2(), System.currentTimeMillis());
                    TrackerEvents.trackMassDeliveryHandover(adapter.getCheckedItemList().size());
                    // When the tri-state box is in any state other than 1, the user must confirm
                    // in a dialog. Otherwise the selection goes straight to processNextStatus.
                    if (getBinding().checkBox.getCheckedState() != 1) {
                        showDeliveryConfirmDialog();
                    } else {
                        processNextStatus();
                    }
                }
        );

        // Applies the master box's new checked value to every row, then refreshes the count and
        // the button. The refresh is done here directly rather than through the row listener.
        getBinding().checkBox.setOnClickListener(
                view -> {
                    adapter.checkAll(getBinding().checkBox.isChecked());
                    updateSelectionState(getBinding().checkBox, getBinding().tvDelivered, getBinding().tvTotalTasks);
                });
        // Simulates one tap after the listener is installed, so the click handler runs once at
        // startup. It applies the box's resulting state to every row and fills in the count and
        // button state.
        getBinding().checkBox.performClick();

        getBinding().btnScan.setOnClickListener(view -> {
            // Scanning needs the first order to be a RecipientModel, which is passed to the scan
            // screen as context. Only ReturnRecipientModel entries add their return order to the
            // list sent along. Otherwise the tap does nothing.
            if (!updateOrderModels.isEmpty() && updateOrderModels.get(0) instanceof RecipientModel) {
                RecipientModel model = (RecipientModel) updateOrderModels.get(0);
                ArrayList<ReturnOrderBean> orderBeanList = new ArrayList<>();
                for (UpdateOrderModel item : updateOrderModels) {
                    if (item instanceof ReturnRecipientModel) {
                        orderBeanList.add(((ReturnRecipientModel) item).getReturnOrder());
                    }
                }
                MassReturnScanActivity.startForResult(MassReturnActivity.this, model, orderBeanList,
                        "from_mass_return", REQUEST_SCAN_CODE);
            }
        });

        // photo option 0: no photo required, hide the photo hint
        if (proofRule != null && proofRule.getPhotoOption() == 0) {
            getBinding().tvHint.setVisibility(View.GONE);
        }
        // Attached after all views and listeners exist, so presenter callbacks can reach a fully
        // set-up screen.
        presenter.attachView(this);
    }

    /**
     * The selection can be submitted only when at least one row is checked and, under photo option
     * 1, every checked order has a photo. For example, with 3 checked orders where one has no
     * photos, option 1 gives false. Any other option gives true as soon as one row is checked.
     */
    public final boolean canSubmit() {
        List<UpdateOrderModel> models = adapter.getCheckedItemList();
        if (models.isEmpty()) {
            return false;
        }
        // photo option 1: every selected order needs at least one photo
        if (proofRule != null && proofRule.getPhotoOption() == 1) {
            for (UpdateOrderModel model : models) {
                if (model.getExtraPhotos().isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Confirming runs processNextStatus. The dialog is not dismissed by this code on confirm, but
     * cancel dismisses it.
     */
    public final void showDeliveryConfirmDialog() {
        FluentDialog dialog = new FluentDialog(MassReturnActivity.this, RtsLayouts.dialog_mass_delivery_confirm);
        dialog.setText(ViewIds.tv_msg, StringResources.mass_delivery_deliver_confirmation)
                .setViewClickListener(ViewIds.tv_confirm,
                        view -> {
                            processNextStatus();
                        })
                .setViewClickListener(ViewIds.tv_cancel, view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Only checked ReturnRecipientModel entries get status 6 and join the batch. Other checked
     * models are left unchanged. The first batch member's next status picks one route for the
     * whole batch, and an empty batch does nothing.
     */
    public final void processNextStatus() {
        List<UpdateOrderModel> models = adapter.getCheckedItemList();
        List<ReturnRecipientModel> recipientModels = new ArrayList<>();
        for (UpdateOrderModel orderModel : models) {
            if (orderModel instanceof ReturnRecipientModel) {
                ((ReturnRecipientModel) orderModel).setStatus(6);
                recipientModels.add((ReturnRecipientModel) orderModel);
            }
        }
        returnRecipientModel = recipientModels.isEmpty() ? null : recipientModels.get(0);
        if (returnRecipientModel != null) {
            int nextStatus = returnRecipientModel.getNextStatus();
            switch (nextStatus) {
                case 1:
                    // Copies the batch into a new ArrayList so the signature screen receives a
                    // serializable list.
                    ReturnOrderSignatureActivity.startMultipleReturnSignature(
                            this,
                            new ArrayList<>(recipientModels),
                            rootSpan.context().toSpanId()
                    );
                    break;
                // The remark screen gets every checked model, including ones that are not
                // ReturnRecipientModel; the signature screen gets every ReturnRecipientModel.
                case 2:
                    ReturnAddRemarkActivity.startWithOrderList(
                            this,
                            new ArrayList<>(adapter.getCheckedItemList()),
                            rootSpan.context().toSpanId());
                    break;
                case 5:
                    // The overlay is shown and the processor's handled count is reset before any
                    // request starts. The processor then counts this batch's results from zero.
                    // One presenter call is made per order.
                    setLoadingVisible(true);
                    massReturnHelper.resetHandledCount();
                    massReturnHelper.setRecipientModels(recipientModels);
                    for (ReturnRecipientModel orderModel : recipientModels) {
                        presenter.showRecipientWithFlag(
                                orderModel,
                                rootSpan,
                                false);
                    }
                    break;
                default:
                    // Unhandled next statuses are only logged, and the screen stays as it is.
                    Logger2.info(TAG, "wrong status: " + nextStatus);
            }
        }
    }

    /**
     * Keeps the master checkbox, the selected-count text and the deliver button consistent with
     * the adapter's current selection. Every place that changes the selection calls it.
     */
    public final void updateSelectionState(
            TriStateCheckBox checkBox, TextView deliveredText,
            TextView totalTasksText) {
        syncCheckBoxState(checkBox);
        totalTasksText.setText(
                getString(
                        StringResources.format_total_order,
                        adapter.getCheckedItemList().size()));
        deliveredText.setEnabled(canSubmit());
    }

    /**
     * Example: with 5 rows, 5 checked sets the box checked, 0 checked clears it, and 3 checked
     * sets state 2. With no rows, the checked count is 0, so the box is cleared.
     */
    public final void syncCheckBoxState(TriStateCheckBox mCheckBox) {
        int checkedCount = adapter.getCheckedItemList().size();
        int totalCount = adapter.getItemCount();
        if (totalCount <= 0 || checkedCount != totalCount) {
            if (checkedCount == 0) {
                mCheckBox.setChecked(false);
            } else {
                // partially checked
                mCheckBox.setCheckedState(2);
            }
        } else {
            mCheckBox.setChecked(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan result that carries data is used. Cancelled or empty results
        // leave the list unchanged.
        if (requestCode == REQUEST_SCAN_CODE && resultCode == RESULT_OK && data != null) {
            List<UpdateOrderModel> models =
                    (List<UpdateOrderModel>) data.getSerializableExtra(KEY_UPDATE_ORDER_MODEL_LIST);
            if (models != null && !models.isEmpty()) {
                // The scanned orders are added both to the screen's own list, used by scan and
                // exit, and to the adapter as rows that start checked. The selection UI is then
                // refreshed to include them.
                updateOrderModels.addAll(models);
                adapter.addData(CheckedItem.generateMultiCheckedList(models, true));
                updateSelectionState(getBinding().checkBox, getBinding().tvDelivered, getBinding().tvTotalTasks);
            }
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * On confirm, leaves the screen for the express list when the first order is a
     * ReturnRecipientModel whose return order came from the delivery function. Otherwise it goes
     * to the return home screen's tab 0. The activity finishes either way.
     */
    public final void showExitDialog() {
        FluentDialog dialog = new FluentDialog(MassReturnActivity.this, RtsLayouts.dialog_mass_delivery_confirm);
        dialog.setViewClickListener(ViewIds.tv_confirm,
                view1 -> {
                    if (updateOrderModels != null && !updateOrderModels.isEmpty()
                            && updateOrderModels.get(0) instanceof ReturnRecipientModel) {
                        ReturnRecipientModel recipientModel = (ReturnRecipientModel) updateOrderModels.get(0);
                        if (recipientModel != null
                                && recipientModel.getReturnOrder().isFromDeliveryFunction()) {
                            ReturnRecipientUtils.navigateToExpressList(MassReturnActivity.this, 0);
                        } else {
                            ReturnHomeActivity.startWithTab(MassReturnActivity.this, 0);
                        }
                    } else {
                        ReturnHomeActivity.startWithTab(MassReturnActivity.this, 0);
                    }
                    finish();
                })
                .setViewClickListener(ViewIds.tv_cancel, view1 -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Row adapter that wraps each order in a CheckedItem. It binds the tracking number, the
     * checkbox, the photo picker and the AWB hint for each row.
     */
    public static class MassReturnAdapter extends MultiChoiceAdapter<UpdateOrderModel> {
        /**
         * Holds the image-list listener that is notified after a row's photos are written back to
         * its model. It is set through setImageListChangeListener.
         */
        public ImageListChangeListener checkedChangeListener;
        /**
         * Loading callback handed to every row's photo presenter.
         */
        public final BasePhotoPresenter.LoadingCallback photoChangeListener;

        public MassReturnAdapter(
                List<UpdateOrderModel> data,
                @NonNull BasePhotoPresenter.LoadingCallback photoChangeListener) {
            super(RtsLayouts.item_mass_delivery_order, data, true);
            this.photoChangeListener = photoChangeListener;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<UpdateOrderModel> item) {
            // The first row gets a different divider visibility flag from all later rows.
            if (helper.getLayoutPosition() == 0) {
                helper.setGone(ViewIds.divider, false);
            } else {
                helper.setGone(ViewIds.divider, true);
            }
            helper.setText(ViewIds.tv_order_id, item.getModel().getTrackingNumber());
            helper.setChecked(ViewIds.checkBox, item.isCurrentChecked());
            bindImagePicker(helper, item.getModel());
            // The hint is computed from the photos already stored in the model, so a rebound row
            // shows the same hint it had before.
            updateNoAwbHint(helper, hasAnyAwbCode(item.getModel()), isAwbMatched(item.getModel()));
        }

        public final int getMaxImageCount() {
            return ProofRuleUtils.getMaxIndex();
        }

        /**
         * True when any non-null photo carries at least one AWB code, whether or not that code
         * matches the order. Null photo entries are skipped.
         */
        public final boolean hasAnyAwbCode(@NonNull UpdateOrderModel model) {
            List<ExtraPhotoInfoBean> extraPhotos = model.getExtraPhotos();
            if (extraPhotos.isEmpty()) {
                return false;
            }
            for (ExtraPhotoInfoBean info : extraPhotos) {
                if (info == null) {
                    continue;
                }
                List<String> awbCodes = info.getAwbCodeList();
                if (!awbCodes.isEmpty()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * A code matches when, for a multiple-recipient order, it appears in the same-address
         * order id list. For other orders it must equal the tracking number. For example, codes
         * "A","B" with tracking number "B" match on the second code, and both loops then stop.
         */
        public final boolean isAwbMatched(@NonNull UpdateOrderModel model) {
            List<ExtraPhotoInfoBean> extraPhotos = model.getExtraPhotos();
            if (extraPhotos.isEmpty()) {
                return false;
            }
            boolean matched = false;
            for (ExtraPhotoInfoBean info : extraPhotos) {
                if (matched) {
                    break;
                }
                if (info == null) {
                    continue;
                }
                List<String> awbCodes = info.getAwbCodeList();
                for (String code : awbCodes) {
                    if (matched) {
                        break;
                    }
                    if (model.isMultipleRecipient()) {
                        List<String> trackingNumberList = model.getSameAddressOrderIdList();
                        if (trackingNumberList != null && trackingNumberList.contains(code)) {
                            matched = true;
                        }
                    } else if (code.equals(model.getTrackingNumber())) {
                        matched = true;
                    }
                }
            }
            return matched;
        }

        /**
         * With the feature toggle off, the hint is always hidden. With it on, a matched AWB hides
         * the hint. Otherwise the hint shows the mismatch text when codes exist and the
         * missing-AWB text when none do.
         */
        public final void updateNoAwbHint(
                BaseViewHolder helper,
                boolean hasAwb,
                boolean awbMatched) {
            TextView noAwbHint = helper.getView(ViewIds.tv_no_awb_hint);
            if (FeatureToggles.isAwbHintEnabled()) {
                noAwbHint.setVisibility(awbMatched ? View.GONE : View.VISIBLE);
                if (!awbMatched) {
                    if (hasAwb) {
                        noAwbHint.setText(noAwbHint.getContext().getString(StringResources.awb_not_match_hint));
                    } else {
                        noAwbHint.setText(noAwbHint.getContext().getString(StringResources.no_awb_hint));
                    }
                }
            } else {
                noAwbHint.setVisibility(View.GONE);
            }
        }

        /**
         * Null arguments are logged and skipped. When custom capture is not supported, the layout
         * is set to capture type 0 and the rule's required count and guideline are not applied. A
         * null rule leaves the layout's defaults.
         */
        public void configureImageLayout(
                Context context,
                ShowImagesLayout showImagesLayout,
                @Nullable IProofRule proofRule) {
            if (context == null || showImagesLayout == null) {
                Logger2.warn(TAG, "initShowImageLayout error");
                return;
            }
            if (!CustomCaptureConfig.instance.isCustomCaptureSupported()) {
                showImagesLayout.setCaptureType(0);
            } else if (proofRule != null) {
                showImagesLayout.setRequiredImgCount(proofRule.getMandatoryPhotoCount());
                showImagesLayout.setGuideline(
                        proofRule.getPhotoGuide(context, LanguageUtils.isEnglish()));
            }
        }

        /**
         * Photo option 0 hides the picker and skips all photo binding for that row. In that case
         * no image listener is set, and any listener from an earlier bind of the recycled view
         * stays on the hidden layout.
         */
        public final void bindImagePicker(BaseViewHolder helper, UpdateOrderModel model) {
            ShowImagesLayout showImagesLayout = helper.getView(ViewIds.image_picker_layout);
            int photoRuleType = ImagePickerHelper.resolvePhotoFromConfig(model);
            if (model.getProofRule().getPhotoOption() == 0) {
                showImagesLayout.setVisibility(View.GONE);
            } else {
                showImagesLayout.setVisibility(View.VISIBLE);
                configureImageLayout(helper.itemView.getContext(), showImagesLayout, model.getProofRule());
                showImagesLayout.setMaxItemCount(getMaxImageCount());
                // The old listener is cleared before images are loaded, so any change callback
                // fired by setImages cannot reach the listener left by an earlier bind of this
                // recycled view.
                showImagesLayout.setImageChangeListener(null);
                List<ShowImagesLayout.ImageInfo> imagesList = new ArrayList<>();
                for (ExtraPhotoInfoBean bean : model.getExtraPhotos()) {
                    if (bean == null) {
                        continue;
                    }
                    // Only non-null stored photos become picker images. The original path is set
                    // to the image's own URI.
                    ShowImagesLayout.ImageInfo info = new ShowImagesLayout.ImageInfo(bean.getImagePath());
                    info.setOriginalPath(info.getUri());
                    info.setPhotoFrom(bean.getPhotoFrom());
                    info.setShootingTime(bean.getShootingTime());
                    info.setLng(bean.getLng());
                    info.setLat(bean.getLat());
                    imagesList.add(info);
                }
                showImagesLayout.setImages(imagesList);

                ImagePickerHelper.updatePickerLayoutAttrInfo(
                        photoRuleType,
                        showImagesLayout,
                        model.getExtraPhotos());
                ImagePickerHelper.updateWholeInfoAttrInfo(
                        photoRuleType,
                        imagesList,
                        model.getExtraPhotos(),
                        showImagesLayout);

                showImagesLayout.setImageChangeListener(new BasePhotoPresenter(
                        model,
                        showImagesLayout,
                        photoChangeListener,
                        (hasAwb, awbMatched) -> updateNoAwbHint(helper, hasAwb, awbMatched)) {
                    @Override
                    public void dispatchImageChange(List<ShowImagesLayout.ImageInfo> initImgList,
                                                    List<ShowImagesLayout.ImageInfo> currentImgList, int doPosition) {
                        // The photos are written back to the model before listeners run, so
                        // canSubmit and later binds see the new list. They are copied into a new
                        // ArrayList rather than sharing the presenter's list.
                        model.setExtraPhotos(new ArrayList<>(getPhotoList()));
                        if (checkedChangeListener != null) {
                            checkedChangeListener.onImagesChanged(initImgList, currentImgList,
                                    doPosition);
                        }
                        // When the last photo is removed, passing true for both flags hides the
                        // AWB hint.
                        if (getPhotoList().isEmpty()) {
                            updateNoAwbHint(helper, true, true);
                        }
                    }
                });
            }
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder helper) {
            return helper.getView(ViewIds.checkBox);
        }

        /**
         * Sets every row's checked state to the given value and redraws all rows. The caller
         * refreshes the selection UI itself afterwards.
         */
        @SuppressLint("NotifyDataSetChanged")
        public void checkAll(boolean checkAll) {
            for (CheckedItem<UpdateOrderModel> checkedItem : getData()) {
                checkedItem.changeCurrentChecked(checkAll);
            }
            notifyDataSetChanged();
        }

        public void setImageListChangeListener(ImageListChangeListener listener) {
            checkedChangeListener = listener;
        }

        public interface ImageListChangeListener {
            void onImagesChanged(
                    List<ShowImagesLayout.ImageInfo> oldList,
                    List<ShowImagesLayout.ImageInfo> newList,
                    int changedPosition);
        }
    }

    /**
     * Passes the failed upload to the processor, labelled with the first batch order's tracking
     * number or an empty string. The callback lets the processor hide the loading overlay.
     */
    @Override
    public void onStatusChanged(int statusCode) {
        massReturnHelper.handleError(
                this,
                returnRecipientModel != null ? returnRecipientModel.getTrackingNumber() : "",
                () -> setLoadingVisible(false));
    }

    /**
     * Each successful upload goes to the processor with the same label and callback as errors.
     * Hiding the overlay is left to the processor's callback.
     */
    @Override
    public void showUpdateResult(@NonNull ReturnOrderBean pickupOrder,
                                 @NonNull ReturnUpdateOrderInfo map) {
        massReturnHelper.handleSignatureSuccess(
                this,
                pickupOrder,
                returnRecipientModel != null ? returnRecipientModel.getTrackingNumber() : "",
                () -> setLoadingVisible(false));
    }

    @Override
    public void showUpdateFailure(@NonNull ReturnOrderBean pickupOrderBean,
                                  @NonNull ReturnUpdateOrderInfo map) {
    }

    @Override
    public void onStart() {
        // The super call is wrapped in lifecycle begin and end markers, as in onRestart and
        // onResume.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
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

}
