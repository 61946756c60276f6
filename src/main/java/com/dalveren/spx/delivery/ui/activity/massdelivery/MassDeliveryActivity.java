/*
 * Shows a batch of delivery orders with checkboxes and per-order proof photos, and hands the
 * checked ones on together to the next delivery step. start packs the order list, two proof-rule
 * lists and a trace span id into the Intent. onCreate looks up the span, then readIntentData and
 * initViews build MassDeliveryAdapter, whose check and photo changes feed refreshViews and
 * canSubmit to enable the delivered button. Pressing that button, with a confirmation when not
 * every order is checked, runs handleNextStatus. It either opens a signature, remark or address
 * screen for the checked recipients, or uploads them through MassDeliveryUploadProcessor and
 * UpdateOrderPresenter, whose callbacks return here and read the shared currentRecipient.
 */
package com.dalveren.spx.delivery.ui.activity.massdelivery;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.ThumbnailViewManager;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.helper.ImagePickerHelper;
import com.dalveren.spx.base.helper.TrackerEvents;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.base.widget.TriStateCheckBox;
import com.dalveren.spx.capture.CustomCaptureConfig;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.order.UpdateOrderInfo;
import com.dalveren.spx.delivery.contract.OrderUpdateCallback;
import com.dalveren.spx.delivery.contract.RecipientPresenter;
import com.dalveren.spx.delivery.contract.presenter.UpdateOrderPresenter;
import com.dalveren.spx.delivery.databinding.ActivityMassDeliveryBinding;
import com.dalveren.spx.delivery.helper.massdelivery.MassDeliveryUploadProcessor;
import com.dalveren.spx.delivery.listener.AbstractPodImageListener;
import com.dalveren.spx.delivery.ui.activity.CorrectAddressActivity;
import com.dalveren.spx.delivery.ui.activity.ExpressListActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.AddRemarkNewActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.FleetOrderNewSignatureActivity;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.opentracing.Span;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Each method here and in the adapter first calls PatchProxy.proxy with changeQuickRedirect and
 * its own index. When the result reports isSupported, the method returns at once, or returns the
 * proxied result, and its own body does not run.
 */
public class MassDeliveryActivity extends BaseViewBindingActivity<ActivityMassDeliveryBinding> implements OrderUpdateCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * readIntentData replaces this with the Intent's list, which is null when the extra is absent.
     * The adapter is built on it, and onActivityResult appends scanned orders both here and to the
     * adapter's data.
     */
    public List<UpdateOrderModel> orderModels = new ArrayList<>();
    public MassDeliveryAdapter orderAdapter;
    /**
     * Taken from the first order only, and left null when the list is null or empty. A photo
     * option of 0 hides the photo hint; 1 makes canSubmit demand photos on each checked order.
     */
    @Nullable
    public IProofRule proofRule;
    /**
     * This list and noOneRules come from the Intent and are only handed on to
     * AddRemarkNewActivity.launchBatch.
     */
    public ArrayList<ProofRuleItem> recipientRules;
    public ArrayList<ProofRuleItem> noOneRules;
    @NonNull
    public Span rootSpan = io.opentracing.noop.NoopSpan.INSTANCE;
    /**
     * Reset before each upload batch; onUpdateFailed and onOrderUpdateResult route their results
     * through it.
     */
    public final MassDeliveryUploadProcessor massDeliveryHelper = new MassDeliveryUploadProcessor();
    @Nullable
    public RecipientModel currentRecipient;

    /**
     * initViews registers this activity as its callback, and onDestroy calls clearRecipient on it.
     */
    public final RecipientPresenter presenter = new UpdateOrderPresenter();


    /**
     * The three lists travel as Serializable extras, and readIntentData reads them back under the
     * same keys. rootSpanId is only a key for CachingTracer, not a span.
     */
    public static void start(@NonNull Context context, ArrayList<UpdateOrderModel> model,
            ArrayList<ProofRuleItem> recipient, ArrayList<ProofRuleItem> noOne, String rootSpanId) {
        if (PatchProxy.proxy(new Object[]{context, model, recipient, noOne, rootSpanId}, null, changeQuickRedirect, true, 6089, new Class[]{Context.class, ArrayList.class, ArrayList.class, ArrayList.class, String.class}, Void.TYPE).isSupported) {
            return;
        }else {
            Intent intent = new Intent(context, MassDeliveryActivity.class);
            intent.putExtra("update_order_model_list", model);
            intent.putExtra("select_recipient", recipient);
            intent.putExtra("select_no_one", noOne);
            intent.putExtra("root_span_id", rootSpanId);
            context.startActivity(intent);
        }

    }

    

    @Override
    public void setLoadingVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6096, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }else {
            super.setLoadingVisible(visible);
            getBinding().deliveredText.setEnabled(!visible && orderAdapter != null && canSubmit());
        }

    }

    /**
     * Only checked items that are RecipientModel take part. The first recipient's getNextStatus
     * picks one branch for the whole batch; for example, with three checked recipients whose first
     * reports 2, all three go to AddRemarkNewActivity. Nothing happens when no checked item is a
     * RecipientModel.
     */
    public final void handleNextStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final List<UpdateOrderModel> models = orderAdapter.getCheckedItemList();
        final ArrayList<RecipientModel> recipients = new ArrayList<>();
        for (UpdateOrderModel model : models) {
            if (model instanceof RecipientModel) {
                final RecipientModel recipient = (RecipientModel) model;
                // The status is written on the shared models before the branch is chosen, so it
                // stays set even when the default branch only logs.
                recipient.setStatus(6);
                recipients.add(recipient);
            }
        }
        // currentRecipient is the batch's first recipient, or null when it holds none. Its tracking
        // number is what the update callbacks hand to the upload processor.
        currentRecipient = recipients.isEmpty() ? null : recipients.get(0);
        if(currentRecipient != null) {
            int nextStatus = currentRecipient.getNextStatus();
            switch (nextStatus) {
                case 1:
                    FleetOrderNewSignatureActivity.startWithRecipientList(this, recipients, rootSpan.context().toTraceId());
                    break;
                case 2:
                    // This screen gets a copy of the list plus both rule lists, while the
                    // signature and address screens get recipients itself.
                    AddRemarkNewActivity.launchBatch(this, new ArrayList<>(recipients), recipientRules, noOneRules, rootSpan.context().toTraceId());
                    break;
                case 3:
                    CorrectAddressActivity.startWithRecipientList(this, recipients, rootSpan.context().toTraceId());
                    break;
                case 5:
                    // Loading is shown, and the processor is reset and given the whole batch
                    // before any presenter update is sent. Each recipient then gets its own
                    // updateRecipient call.
                    setLoadingVisible(true);
                    massDeliveryHelper.reset();
                    massDeliveryHelper.startUpload(recipients, rootSpan);
                    // setLoading is empty in this class, so the dialog's loading callback has no
                    // effect here.
                    massDeliveryHelper.showUploadProgressDialog(MassDeliveryActivity.this, this::setLoading);
                    for(RecipientModel recipient : recipients) {
                        presenter.updateRecipient(recipient, true, null, false);
                    }
                    break;
                default:
                    Logger2.info("MassDeliveryActivity", "wrong status: " + nextStatus);
                    break;
            }
        }
    }

    /**
     * Must run before initViews, which builds the adapter on orderModels and reads proofRule.
     */
    public final void readIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        orderModels = (List<UpdateOrderModel>) getIntent().getSerializableExtra("update_order_model_list");
        recipientRules = (ArrayList<ProofRuleItem>) getIntent().getSerializableExtra("select_recipient");
        noOneRules = (ArrayList<ProofRuleItem>) getIntent().getSerializableExtra("select_no_one");
        if (orderModels == null || orderModels.isEmpty()) {
            return;
        }
        // One rule from the first order governs the screen-wide hint and canSubmit, while
        // bindPhotoLayout reads each order's own rule for its row.
        proofRule = orderModels.get(0).getProofRule();
    }

    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final ThumbnailViewManager manager = ThumbnailViewManager.getInstance();
        manager.getThumbnailView(this);

        // setLoadingVisible becomes the adapter's photoChangeListener, which each row passes on to
        // its AbstractPodImageListener.
        orderAdapter = new MassDeliveryAdapter(orderModels, this::setLoadingVisible);
        // Any check change refreshes the select-all state, the checked count and the delivered
        // button.
        orderAdapter.setOnMultiCheckedChangeListener((model, position, select, checkCount, totalCount) -> {
            if (PatchProxy.proxy(new Object[]{model, position, Byte.valueOf(select ? (byte) 1 : (byte) 0), checkCount, totalCount}, this, changeQuickRedirect, false, 6114, new Class[]{UpdateOrderModel.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            refreshViews(getBinding().checkBox, getBinding().deliveredText, getBinding().totalTasks);
        });
        // A photo change alters neither the count nor the select-all state, so only the button is
        // rechecked.
        orderAdapter.setItemChangeListener((images, previousImages, position) -> {
            if (PatchProxy.proxy(new Object[]{images, previousImages, position}, this, changeQuickRedirect, false, 6113, new Class[]{List.class, List.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            getBinding().deliveredText.setEnabled(canSubmit());
        });
        getBinding().recyclerView.setAdapter(orderAdapter);
        getBinding().title.setOnBackClickListener(this::onOrderClick);
        getBinding().deliveredText.setOnClickListener(this::onOpenOrderClick);
        // The listener copies the box's state after the click onto every row, then refreshes.
        getBinding().checkBox.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6110, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            orderAdapter.setAllChecked(getBinding().checkBox.isChecked());
            refreshViews(getBinding().checkBox, getBinding().deliveredText, getBinding().totalTasks);
        });
        // Clicks the select-all box once at start. The listener must already be set, since it is
        // the one that applies the box's resulting state to all rows.
        getBinding().checkBox.performClick();
        getBinding().scanButton.setOnClickListener(this::onScanClick);

        // The hint is hidden only when a rule exists with photo option 0; otherwise, including
        // with a null rule, it shows the count from ProofRuleUtils.getMaxIndex.
        if (proofRule != null && proofRule.getPhotoOption() == 0) {
            getBinding().hintText.setVisibility(View.GONE);
        } else {
            getBinding().hintText.setText(getString(DeliveryStringIds.mass_delivery_take_x_photos_hint, ProofRuleUtils.getMaxIndex()));
        }

        presenter.setOrderUpdateCallback(this);
    }

    /**
     * Returns false when nothing is checked. With photo option 1, the loop returns false at the
     * first checked order whose extra-photo list is empty; for example, three checked orders with
     * the second lacking photos gives false. Any other option, or a null rule, gives true once one
     * order is checked.
     */
    public final boolean canSubmit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6103, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            List<UpdateOrderModel> v = orderAdapter.getCheckedItemList();
            if (v.isEmpty()) {
                return false;
            } else if (proofRule != null && proofRule.getPhotoOption() == 1) {
                ListIterator<UpdateOrderModel> iterator = v.listIterator();
                UpdateOrderModel model;
                do {
                    if (!iterator.hasNext()) {
                        return true;
                    }
                    model = iterator.next();
                } while (!model.getExtraPhotos().isEmpty());
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * Confirm goes through onConfirmClick to handleNextStatus; cancel only dismisses.
     */
    public final void showConfirmDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_mass_delivery_confirm);
        dialog.setViewTextRes(ViewIds.tv_msg, DeliveryStringIds.mass_delivery_deliver_confirmation)
            .setViewClickListener(ViewIds.tv_confirm, this::onConfirmClick)
            .setViewClickListener(ViewIds.tv_cancel, v -> {
                if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 6105, new Class[]{FluentDialog.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dialog.dismiss();
            });
        dialog.show();
    }

    /**
     * Uses the same layout as showConfirmDialog but sets no message text. Confirm opens the
     * express list and finishes this screen.
     */
    public final void showExitDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_mass_delivery_confirm);
        dialog.setViewClickListener(ViewIds.tv_confirm, v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6108, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            ExpressListActivity.startExpressList(this);
            finish();
        }).setViewClickListener(ViewIds.tv_cancel, v -> {
            if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 6107, new Class[]{FluentDialog.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Order matters only for display: the select-all state first, then the count of checked (not
     * total) orders, then the button.
     */
    public final void refreshViews(TriStateCheckBox checkBox, TextView delivered, TextView total) {
        if (PatchProxy.proxy(new Object[]{checkBox, delivered, total}, this, changeQuickRedirect, false, 6099, new Class[]{TriStateCheckBox.class, TextView.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }else {
            updateSelectAllState(checkBox);
            total.setText(getString(DeliveryStringIds.format_total_order, orderAdapter.getCheckedItemList().size()));
            delivered.setEnabled(canSubmit());
        }

    }

    /**
     * For example, 5 of 5 checked gives checked, and 3 of 5 gives state 2. With 0 of 0 the
     * totalCount > 0 guard fails, so the checkedCount == 0 branch leaves the box unchecked.
     */
    public final void updateSelectAllState(TriStateCheckBox checkBox) {
        if (PatchProxy.proxy(new Object[]{checkBox}, this, changeQuickRedirect, false, 6100, new Class[]{TriStateCheckBox.class}, Void.TYPE).isSupported) {
            return;
        }else {
            int checkedCount = orderAdapter.getCheckedItemList().size();
            int totalCount = orderAdapter.getItemCount();
            if (totalCount > 0 && checkedCount == totalCount) {
                checkBox.setChecked(true);
            } else if (checkedCount == 0) {
                checkBox.setChecked(false);
            } else {
                // partially checked
                checkBox.setCheckedState(2);
            }
        }

    }

    @Override
    public void onUpdateFailed(int errCode, String errMsg, String trackingNumber) {
        if (PatchProxy.proxy(new Object[]{errCode, errMsg, trackingNumber}, this, changeQuickRedirect, false, 6092, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }else {
            // The processor gets both the batch's first tracking number and the failing order's
            // own number. An empty string stands in when currentRecipient is null.
            massDeliveryHelper.handleError(this, currentRecipient != null ? currentRecipient.getTrackingNumber() : "", this::setLoadingVisible,errCode, errMsg, trackingNumber);
        }

    }


    @Override
    public void onOrderUpdated(@Nullable DeliveryOrderBean orderBean, UpdateOrderInfo updateOrderInfo) {
    }

    @Override
    public void onOrderUpdateResult(@Nullable DeliveryOrderBean orderBean, UpdateOrderInfo updateOrderInfo) {
        // Every result goes to handleSignatureSuccess with the batch's first tracking number.
        // setLoading is passed as the loading callback and is empty here.
        if (PatchProxy.proxy(new Object[]{orderBean, updateOrderInfo}, this, changeQuickRedirect, false, 6091, new Class[]{DeliveryOrderBean.class, UpdateOrderInfo.class}, Void.TYPE).isSupported) {
            return;
        }else {
            massDeliveryHelper.handleSignatureSuccess(this, updateOrderInfo, currentRecipient != null ? currentRecipient.getTrackingNumber() : "", this::setLoading);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 6094, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }else {
            super.onActivityResult(requestCode, resultCode, data);
            // 1002 is the request code onScanClick uses for MassDeliveryScanActivity. Results with
            // any other code, a cancel, or no data are ignored.
            if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
                List<UpdateOrderModel> orderList = (List<UpdateOrderModel>) data.getSerializableExtra("update_order_model_list");
                if (orderList != null && !orderList.isEmpty()) {
                    // orderModels and the adapter's data are both extended, then the select-all
                    // box, count and button are refreshed for the grown list.
                    orderModels.addAll(orderList);
                    orderAdapter.addData(CheckedItem.generateMultiCheckedList(orderList, true));
                    refreshViews(getBinding().checkBox, getBinding().deliveredText, getBinding().totalTasks);
                }
            }
        }

    }

    @Override
    public void setLoading(boolean loading) {}

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back only opens the exit dialog.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6090, new Class[0], Void.TYPE).isSupported) {
            return;
        }else {
            showExitDialog();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6093, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }else {
            // ActivityLifecycleManager begin and end calls bracket the creation work, as they do
            // in onStart, onRestart and onResume.
            ActivityLifecycleManager.createBegin(this);
            Logger2.info("MassDeliveryActivity", "Enter Mass Delivery");
            final String rootSpanId = getIntent().getStringExtra("root_span_id");
            // The span is looked up before super.onCreate and before initViews, so rootSpan is in
            // place for any later next-step launch.
            rootSpan = CachingTracer.getCurrent().findSpan(rootSpanId);
            super.onCreate(savedInstanceState);
            readIntentData();
            initViews();
            ActivityLifecycleManager.createEnd(this);
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6095, new Class[0], Void.TYPE).isSupported) {
            return;
        }else {
            super.onDestroy();
            // Clears the presenter's recipient after the activity itself is torn down.
            presenter.clearRecipient();
        }

    }

    private void onOrderClick(View view) {
        // The title bar's back action behaves like the system back key.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6112, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }else {
            showExitDialog();
        }

    }

    private void onOpenOrderClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6111, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }else {
            // Both tracking events fire on every press, including when the confirmation dialog is
            // later cancelled.
            TrackerEvents.trackMassDeliveryDelivered(AccountManager.getInstance().getUid2(), System.currentTimeMillis());
            TrackerEvents.trackMassDeliveryHandover(orderAdapter.getCheckedItemList().size());

            // ask for confirmation unless every order is checked
            if (getBinding().checkBox.getCheckedState() != 1) {
                showConfirmDialog();
            } else {
                handleNextStatus();
            }
        }

    }

    private void onConfirmClick(View view) {
        // The dialog's confirm button proceeds exactly as a press with all orders checked.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6106, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }else {
            handleNextStatus();
        }

    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6115, new Class[0], Void.TYPE).isSupported) {
            return;
        }else {
            ActivityLifecycleManager.startBegin(this);
            super.onStart();
            ActivityLifecycleManager.startEnd(this);
        }

    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6116, new Class[0], Void.TYPE).isSupported) {
            return;
        }else {
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();
            ActivityLifecycleManager.restartEnd(this);
        }

    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6117, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();
            ActivityLifecycleManager.resumeEnd(this);
        }

    }

    private void onScanClick(View view) {
        // Does nothing unless the list is non-empty and its first order is a RecipientModel. The
        // scan screen gets that first order plus the delivery beans of every listed order, and its
        // result returns to onActivityResult under 1002.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6109, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }else {
            if (!orderModels.isEmpty() && orderModels.get(0) instanceof RecipientModel) {
                RecipientModel model = (RecipientModel) orderModels.get(0);
                ArrayList<DeliveryOrderBean> orderBeans = new ArrayList<>();
                for(UpdateOrderModel orderModel:orderModels) {
                    orderBeans.add(orderModel.getDeliveryOrderBean());
                }
                MassDeliveryScanActivity.startForResult(MassDeliveryActivity.this, model, orderBeans, "from_mass_delivery", 1002);
            }
        }

    }

    /**
     * Rows are CheckedItem wrappers around UpdateOrderModel. convert binds each row's tracking
     * number, check state, photo picker and AWB hint. photoChangeListener goes to each row's image
     * listener, and itemChangeListener is told of photo changes so the activity can recheck its
     * button.
     */
    public static class MassDeliveryAdapter extends MultiChoiceAdapter<UpdateOrderModel> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final AbstractPodImageListener.LoadingCallback photoChangeListener;
        public ImagesChangeListener itemChangeListener;


        public MassDeliveryAdapter(List<UpdateOrderModel> data, AbstractPodImageListener.LoadingCallback loadingCallback) {
            super(LayoutIds.item_mass_delivery_order, data, true);
            photoChangeListener = loadingCallback;
        }


        @Override
        public CompoundButton getCheckBox(BaseViewHolder holder) {
            // Hands the base class the row's checkbox view.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 6078, new Class[]{BaseViewHolder.class}, CompoundButton.class);
            if (result.isSupported) {
                return (CompoundButton) result.result;
            } else {
                return holder.getView(ViewIds.checkBox);
            }
        }


        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<UpdateOrderModel> item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 6079, new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE).isSupported) {
                return;
            }else {
                // The divider's visibility depends only on whether the row sits at layout position
                // 0.
                if (helper.getLayoutPosition() == 0) {
                    helper.setGone(ViewIds.divider, false);
                } else {
                    helper.setGone(ViewIds.divider, true);
                }

                helper.setText(ViewIds.tv_order_id, item.getModel().getTrackingNumber());
                helper.setChecked(ViewIds.checkBox, item.isCurrentChecked());

                bindPhotoLayout(helper, item.getModel());

                // The hint is computed from the order's current photos on every bind, and again by
                // the row's listener whenever photos change.
                boolean hasAwbCodes = hasAwbCodes(item.getModel());
                boolean trackingMatched = isTrackingMatchedInPhotos(item.getModel());
                updateNoAwbHint(helper, hasAwbCodes, trackingMatched);

            }

        }

        /**
         布局选择图片
         */
        public final void bindPhotoLayout(BaseViewHolder helper, UpdateOrderModel orderInfo) {
            if (PatchProxy.proxy(new Object[]{helper, orderInfo}, this, changeQuickRedirect, false, 6080, new Class[]{BaseViewHolder.class, UpdateOrderModel.class}, Void.TYPE).isSupported) {
                return;
            }else {
                // Reads the order's own proof rule; photo option 0 hides the picker and returns
                // before any images or listener are set.
                ShowImagesLayout layout = (ShowImagesLayout) helper.getView(ViewIds.image_picker_layout);
                final int photoType = ImagePickerHelper.resolvePhotoFromConfig(orderInfo);
                if (orderInfo.getProofRule().getPhotoOption() == 0) {
                    layout.setVisibility(View.GONE);
                    return;
                } else {
                    layout.setVisibility(View.VISIBLE);
                    initPhotoLayout(helper.itemView.getContext(), layout, orderInfo.getProofRule());
                    layout.setMaxItemCount(ProofRuleUtils.getMaxIndex());
                    // The old listener is cleared before setImages, so refilling a recycled row
                    // does not reach a listener still bound to the order the row showed before.
                    layout.setImageChangeListener(null);
                }
                List<ShowImagesLayout.ImageInfo> images = new ArrayList<>();
                for (ExtraPhotoInfoBean image : orderInfo.getExtraPhotos()) {
                    // Null photos are skipped here, as they are in hasAwbCodes and
                    // isTrackingMatchedInPhotos.
                    if (image == null) {
                        continue;
                    }
                    ShowImagesLayout.ImageInfo imageInfo = new ShowImagesLayout.ImageInfo(image.getImagePath());
                    imageInfo.setReplace(imageInfo.isReplace());
                    // The photo's source index becomes the image's sort index.
                    imageInfo.setSortIndex(image.getPhotoFrom());
                    imageInfo.setShootingTime(image.getShootingTime());
                    images.add(imageInfo);
                    imageInfo.setLng(image.getLng());
                    imageInfo.setLat(image.getLat());
                }

                layout.setImages(images);

                ImagePickerHelper.updatePickerLayoutAttrInfo(photoType, layout, orderInfo.getExtraPhotos());
                ImagePickerHelper.updateWholeInfoAttrInfo(photoType, images, orderInfo.getExtraPhotos(), layout);
                
                // The hint callback passed to AbstractPodImageListener and the overridden
                // onImagesChanged both end in updateNoAwbHint for this row.
                layout.setImageChangeListener(new AbstractPodImageListener(orderInfo, layout, photoChangeListener,
                        (hasCodes, matched) -> {
                            if (PatchProxy.proxy(new Object[]{helper, Byte.valueOf(hasCodes ? (byte) 1 : (byte) 0), Byte.valueOf(matched ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6085, new Class[]{BaseViewHolder.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            updateNoAwbHint(helper, hasCodes, matched);
                        }) {
                    @Override
                    public void onImagesChanged(List<ShowImagesLayout.ImageInfo> images, List<ShowImagesLayout.ImageInfo> oldImages, int from) {
                        // Writes the listener's photo list back into the order. canSubmit,
                        // hasAwbCodes and isTrackingMatchedInPhotos all read that list.
                        orderInfo.setExtraPhotos(new ArrayList<>(getPhotoInfoList()));
                        if (itemChangeListener != null) {
                            itemChangeListener.onPhotosChanged(images, oldImages, from);
                        }
                        boolean hasCodes = hasAwbCodes(orderInfo);
                        boolean matched = isTrackingMatchedInPhotos(orderInfo);
                        updateNoAwbHint(helper, hasCodes, matched);

                    }

                });
            }

        }

        public final void updateNoAwbHint(BaseViewHolder helper, boolean hasAwbCodes, boolean trackingMatched) {

            if (PatchProxy.proxy(new Object[]{helper, Byte.valueOf(hasAwbCodes ? (byte) 1 : (byte) 0), Byte.valueOf(trackingMatched ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6081, new Class[]{BaseViewHolder.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }else {
                // With the toggle on, the hint is hidden only when a photo's AWB code matches.
                // Otherwise it reads awb_not_match_hint if some photo has codes and no_awb_hint if
                // none does; for example, codes found but none equal to the tracking number shows
                // the mismatch text. With the toggle off it is always hidden.
                TextView tvNoAwb = helper.getView(ViewIds.tv_no_awb_hint);
                if (FeatureToggles.isAwbHintEnabled()) {
                    tvNoAwb.setVisibility(trackingMatched ? View.GONE : View.VISIBLE);
                    if (!trackingMatched) {
                        if (hasAwbCodes) {
                            tvNoAwb.setText(tvNoAwb.getContext().getString(DeliveryStringIds.awb_not_match_hint));
                        } else {
                            tvNoAwb.setText(tvNoAwb.getContext().getString(DeliveryStringIds.no_awb_hint));
                        }
                    }
                } else {
                    tvNoAwb.setVisibility(View.GONE);
                }

            }

        }

        public final boolean isTrackingMatchedInPhotos(@NonNull UpdateOrderModel order) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 6083, new Class[]{UpdateOrderModel.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            } else {
                // Scans every code of every non-null photo until one matches. A single-recipient
                // order needs a code equal to its tracking number; a multi-recipient order needs
                // one listed in getSameAddressOrderIdList, and a null list matches nothing. For
                // example, tracking T1 with photo codes [X9, T1] matches on the second code.
                boolean matched = false;
                final List<ExtraPhotoInfoBean> photos = order.getExtraPhotos();
                if (photos.isEmpty()) {
                    return false;
                } else {
                    for (ExtraPhotoInfoBean photo : photos) {
                        if (matched) {
                            break;
                        }
                        if (photo == null) {
                            continue;
                        }
                        for (String awb : photo.getAwbCodeList()) {
                            if (matched) {
                                break;
                            }
                            // a multi-recipient order matches any order at the same address
                            if (order.isMultipleRecipient()) {
                                List<String> sameAddressOrderIds = order.getSameAddressOrderIdList();
                                if (sameAddressOrderIds == null || !sameAddressOrderIds.contains(awb)) {
                                    continue;
                                }
                            } else if (!awb.equals(order.getTrackingNumber())) {
                                continue;
                            }
                            matched = true;
                        }
                    }

                    return matched;
                }
            }
        }

        public void initPhotoLayout(Context context, ShowImagesLayout showImagesLayout, IProofRule proofRule) {
            if (PatchProxy.proxy(new Object[]{context, showImagesLayout, proofRule}, this, changeQuickRedirect, false, 6084, new Class[]{Context.class, ShowImagesLayout.class, IProofRule.class}, Void.TYPE).isSupported) {
                return;
            }else {
                // Without custom capture support, capture type is set to 0 and the rule's required
                // count and guideline are not applied. With support and a non-null rule, both are
                // applied, the guideline in English or not as LanguageUtils reports. A null
                // context or layout only logs a warning.
                if (context != null && showImagesLayout != null) {
                    if (!CustomCaptureConfig.instance.isCustomCaptureSupported()) {
                        showImagesLayout.setCaptureType(0);
                    } else if (proofRule != null) {
                        showImagesLayout.setRequiredImgCount(proofRule.getMandatoryPhotoCount());
                        showImagesLayout.setGuideline(proofRule.getPhotoGuide(context, LanguageUtils.isEnglish()));
                    }

                    return;
                } else {
                    Logger2.warn("MassDeliveryActivity", "initShowImageLayout error");
                }

            }

        }


        public final boolean hasAwbCodes(@NonNull UpdateOrderModel order) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 6082, new Class[]{UpdateOrderModel.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            } else {
                // Returns true at the first non-null photo with a non-empty AWB code list, and
                // false for an empty list or when every photo is null or has no codes.
                List<ExtraPhotoInfoBean> photos = order.getExtraPhotos();
                if (photos.isEmpty()) {
                    return false;
                } else {
                    Iterator<ExtraPhotoInfoBean> photoIterator = photos.iterator();

                    ExtraPhotoInfoBean photo;
                    do {
                        if (!photoIterator.hasNext()) {
                            return false;
                        }

                        photo = photoIterator.next();
                    } while (photo == null || photo.getAwbCodeList().isEmpty());

                    return true;
                }
            }
        }
        public interface ImagesChangeListener {
            /**
             * Gets the layout's new and previous image lists and its from argument, unchanged.
             */
            void onPhotosChanged(List<ShowImagesLayout.ImageInfo> images, List<ShowImagesLayout.ImageInfo> paths, int from);

        }
        @SuppressLint({"NotifyDataSetChanged"})
        public void setAllChecked(boolean checked) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6077, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }else {
                // Every item's checked flag is changed first, then a single full notify rebinds
                // all rows.
                Iterator<CheckedItem<UpdateOrderModel>> itemIterator = getData().iterator();

                while (itemIterator.hasNext()) {
                    CheckedItem<UpdateOrderModel> item = itemIterator.next();
                    item.changeCurrentChecked(checked);
                }

                notifyDataSetChanged();
            }

        }

        public void setItemChangeListener(ImagesChangeListener imagesChangeListener) {
            // Replaces any earlier listener; only one is kept.
            itemChangeListener = imagesChangeListener;
        }
    }



}
