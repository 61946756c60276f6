package com.dalveren.spx.delivery.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.NetworkUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.databinding.ActivityDeliveryScanMainBinding;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.ui.fragment.BaseDialogFragment;
import com.dalveren.spx.base.utils.TransferOrderUtils;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.widget.dialog.CustomDialog;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.bean.order.PromptParam;
import com.dalveren.spx.delivery.contract.TodoGroupingView;
import com.dalveren.spx.delivery.contract.DeliveryTaskView;
import com.dalveren.spx.delivery.contract.DeliveryScanView;
import com.dalveren.spx.delivery.DeliveryLayoutIds;
import com.dalveren.spx.delivery.DeliveryViewIds;
import com.dalveren.spx.delivery.feeder.api.CheckTaskResp;
import com.dalveren.spx.delivery.feeder.scan.CheckFeederTaskDialogFragment;
import com.dalveren.spx.delivery.feeder.scan.FeederScanViewModel;
import com.dalveren.spx.delivery.helper.PaymentQrCodeRequester;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.sort.bean.SmartSequenceSearchBean;
import com.dalveren.spx.delivery.ui.adapter.DeliveryScanResultAdapter;
import com.dalveren.spx.delivery.ui.adapter.SelectTargetGroupAdapter;
import com.dalveren.spx.delivery.ui.fragment.DeliveryGroupScanFragment;
import com.dalveren.spx.delivery.ui.fragment.InterceptionDialogFragment;
import com.dalveren.spx.delivery.ui.fragment.ScanSequenceDetailDialogFragment;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.utils.ReturnOrderNavigateUtil;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.core.GuideBubble;

import java.util.ArrayList;
import java.util.List;

public class ScanActivity extends BaseScanActivity<ActivityDeliveryScanMainBinding> implements DeliveryScanView,
        PaymentQrCodeRequester.QrCodeListener {

    /**
     * Consulted by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String fromPage;
    public String trackingNumber = "";
    public String receiverPhone = "";
    public String currentCode;
    public int fromAndNavigateTo = 0;
    public CustomDialog loadingDialog = null;
    public String lastScanCode = null;
    public DeliveryTaskView presenter;
    public TodoGroupingView smartSortPresenter;
    public TodoGroupingSequenceBean todoGroupingSequence = null;
    public String deliveryOrderId;
    public FluentDialog interceptDialog;
    public FluentDialog tipDialog;
    public FluentDialog errorDialog;
    public FluentDialog warningDialog;
    public PdaTextView scanButton;
    public PaymentQrCodeRequester groupingHelper = new PaymentQrCodeRequester();
    public DeliveryOrderBean currentOrder;
    public FluentDialog orderDialog;
    public DeliveryOrderBean pendingOrder;
    public FluentDialog transferDialog;
    public TextView tipsView;
    public List<String> trackingNumbers = new ArrayList<>();
    public String groupName;
    public String groupId;
    public PdaTextView confirmButton;
    public DeliveryGroupScanFragment groupScanFragment;
    public final LastMileRepository deliveryRepo = LastMileRepository.getInstance();
    public PdaTextView leftButton = null;
    public PdaTextView rightButton = null;
    public PdaTextView bottomTipsText = null;
    public ProgressBar progressBar;
    public SelectTargetGroupAdapter targetGroupAdapter;
    public String targetGroupId;
    public int filterValue;
    public GuideBubble guideBubble = null;
    public DeliveryScanResultAdapter scanResultAdapter;
    public boolean groupScanEnabled = false;
    public boolean scanHandled;
    public FluentDialog progressDialog;
    public DialogFragment activeDialogFragment;
    public FeederScanViewModel feederViewModel;

    public static Intent createScanIntent(Context context, String trackingNumber, String from) {
        // If a patch registered through changeQuickRedirect handles this call, its result is
        // returned and the body below is skipped. The argument array and Class array must match
        // the parameters in order. The same guard opens every method in this class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, trackingNumber, from}, null, changeQuickRedirect, true, 5640, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // Callers receive these extras under the keys "tracking_number" and "from". The other
        // launchers below reuse this intent, except startScanWithOrder, which builds the same keys
        // itself and must stay in sync.
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("from", from);
        return intent;
    }

    /**
     * 启动扫描界面
     *
     * @param trackingNumber 待预选的包裹号
     * @param from           从哪启动的
     */
    public static void launchScan(Context context, String trackingNumber, String from) {
        if (PatchProxy.proxy(new Object[]{context, trackingNumber, from}, null, changeQuickRedirect, true, 5634, new Class[]{Context.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        context.startActivity(createScanIntent(context, trackingNumber, from));
    }

    public static void startScanWithOrder(Context context, String trackingNo, DeliveryOrderBean bean, String action, int fromAndNavigateTo) {
        if (PatchProxy.proxy(new Object[]{context, trackingNo, bean, action, new Integer(fromAndNavigateTo)}, null, changeQuickRedirect, true, 5639, new Class[]{Context.class, String.class, DeliveryOrderBean.class, String.class, Integer.TYPE}, void.class).isSupported) {
            return;
        }
        // The intent is built by hand rather than through createScanIntent, so the extra keys must
        // match those written there.
        Intent i = new Intent(context, ScanActivity.class);
        i.putExtra("tracking_number", trackingNo);
        i.putExtra("from", action);
        i.putExtra("order_info", bean);
        i.putExtra("from_and_navigate_to", fromAndNavigateTo);
        context.startActivity(i);
    }

    public static void startScanForOrderResult(@NonNull Activity activity, @NonNull String trackingNo, @NonNull DeliveryOrderBean bean,  @NonNull String action, int requestCode) {
        if (PatchProxy.proxy(new Object[]{activity, trackingNo, bean, action, new Integer(requestCode)}, null, changeQuickRedirect, true, 5636, new Class[]{Activity.class, String.class, DeliveryOrderBean.class, String.class, Integer.TYPE}, void.class).isSupported) {
            return;
        }
        Intent i = createScanIntent(activity, trackingNo, action);
        i.putExtra("order_info", bean);
        // This path always sends 3 as from_and_navigate_to, whereas startScanWithOrder lets the
        // caller choose the value.
        i.putExtra("from_and_navigate_to", 3);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * Starts the scan screen for a result.
     *
     * @param activity  Calling Activity
     * @param trackingNo Tracking number to scan
     * @param action call by who
     */
    public static void startScanForResult(Activity activity, String trackingNo, String action) {
        if (PatchProxy.proxy(new Object[]{activity, trackingNo, action}, null, changeQuickRedirect, true, 5637, new Class[]{Activity.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // A null activity is silently ignored. The result is requested with code 0.
        if (null != activity) activity.startActivityForResult(createScanIntent(activity, trackingNo, action), 0);
    }

    public static void startScanForGroup(Context context, String trackingNo, String action, String groupName, String groupId, int filterValue) {
        if (PatchProxy.proxy(new Object[]{context, trackingNo, action, groupName, groupId, new Integer(filterValue)}, null, changeQuickRedirect, true, 5638, new Class[]{Context.class, String.class, String.class, String.class, String.class, Integer.TYPE}, void.class).isSupported) {
            return;
        }
        // The group extras are added on top of the common tracking number and "from" extras.
        Intent i = createScanIntent(context, trackingNo, action);
        i.putExtra("key_group_name", groupName);
        i.putExtra("key_group_id", groupId);
        i.putExtra("key_group_filter_value", filterValue);
        context.startActivity(i);
    }

    @Override
    public void showGroupingChoices(List<TodoGroupingSequenceBean> groupList, boolean first, TodoGroupingSequenceBean selected) {
        // Booleans are passed to the proxy as a Byte holding 1 or 0, with Boolean.TYPE in the
        // Class array.
        if (PatchProxy.proxy(new Object[]{groupList, new Byte(first ? (byte) 1 : 0), selected}, this, changeQuickRedirect, false, 5711, new Class[]{List.class, Boolean.TYPE, TodoGroupingSequenceBean.class}, void.class).isSupported) {
            return;
        }
        // Calls that arrive before the adapter is created are dropped.
        if (null != targetGroupAdapter) targetGroupAdapter.loadGroups(groupList, first, selected);
    }

    // True when transfer is enabled and the order carries a transfer reason
    public final boolean hasTransferReason(DeliveryOrderBean bean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5670, new Class[]{DeliveryOrderBean.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The bean and its transfer info may be null, and either yields false. The transfer reason
        // is looked up for the current language, and an empty reason counts as none.
        return TransferOrderUtils.isTransferEnabled() && bean != null && bean.getTransferInfo() != null
                && !TextUtils.isEmpty(bean.getTransferInfo().getTransferReason(LanguageUtils.getCurrentLanguage()));
    }

    public final void showFeederTaskPreview(CheckTaskResp task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 5648, new Class[]{CheckTaskResp.class}, void.class).isSupported) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The dialog is looked up by tag so that repeated previews reuse one fragment instead of
        // stacking copies.
        CheckFeederTaskDialogFragment previewDialogFragment = (CheckFeederTaskDialogFragment) fragmentManager.findFragmentByTag("feeder_task_preview");
        if (previewDialogFragment == null) {
            previewDialogFragment = CheckFeederTaskDialogFragment.newInstance();
        }
        // It is shown only when not already showing. A freshly created fragment has no dialog yet,
        // so it always shows.
        if (previewDialogFragment.getDialog() == null || !previewDialogFragment.getDialog().isShowing()) {
            previewDialogFragment.show(task, fragmentManager, "feeder_task_preview");
        }
    }

    public final void showScanGuide(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5652, new Class[]{Boolean.TYPE}, void.class).isSupported) {
            return;
        }
        if (show) {
            // The "already shown" flag uses a key prefixed for the current user, so each user sees
            // the guide once. Passing false does nothing; it does not hide a bubble that is
            // already shown.
            showBubbleWithCallback(CacheAccess.prefixUserKey("KEY_SCAN_GUIDE_FLAGS_SHOWN"),
                    getString(DeliveryStringIds.scan_input_code_move_here),
                    getBinding().ivManualInput,
                    new BubbleOffset(0, 2), 0, 8, null
            );
        }
    }

    public final void setRefreshingState(boolean isRefreshing) {
        if (PatchProxy.proxy(new Object[]{new Byte(isRefreshing ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5721, new Class[]{Boolean.TYPE}, void.class).isSupported) {
            return;
        }
        // The button is disabled while refreshing to block repeated taps. Before the view is bound
        // this is a no-op.
        if (bottomTipsText != null) {
            bottomTipsText.setRefreshing(isRefreshing);
            bottomTipsText.setEnabled(!isRefreshing);
        }
    }

    @Override
    public void hideDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5671, new Class[0], void.class).isSupported) {
            return;
        }
        // This finishes the whole activity rather than just closing a dialog.
        finish();
    }

    public void showReturnOrderDialog(@NonNull final DeliveryOrderBean orderBean, final boolean navigateToDetail) {
        if (PatchProxy.proxy(new Object[]{orderBean, new Byte(navigateToDetail ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5734, new Class[]{DeliveryOrderBean.class, Boolean.TYPE}, void.class).isSupported) {
            return;
        }
        // The dialog is built once and reused for later orders, so only the dismiss listener is
        // set here. Texts, visibilities and click listeners are rewritten on every call below.
        if (progressDialog == null) {
            progressDialog = (FluentDialog) new FluentDialog(this, LayoutIds.dialog_check_return_order, -1)
                    .setViewClickListener(ViewIds.iv_close, null);
            // Closing the dialog by any means, including the iv_close button, resumes scanning
            // through showScanError().
            progressDialog.setOnDismissListener(dialog -> {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 5749, new Class[]{DialogInterface.class}, void.class).isSupported) {
                    return;
                }
                showScanError();
            });
        }
        String deliveryOrderId;
        // A return TO number with a positive quantity shows both the ID and the count. Any other
        // order shows the delivery order ID or the SLS tracking number, depending on the remote
        // flag.
        if (StringCheckUtil.isRtToNumber(orderBean.getDeliveryOrderId()) && orderBean.getQuantity() > 0) {
            deliveryOrderId = getString(StringResourceIds.to_number_and_count, orderBean.getDeliveryOrderId(), orderBean.getQuantity());
        } else {
            deliveryOrderId = orderBean.getDeliveryOrderIdOrSlsTrackingNumber(com.dalveren.spx.base.constant.AppEnvironment.isRemoteFlagSet());
        }
        // The 3PL number text is always filled in. It is only visible for point-line orders whose
        // third-party tracking number is non-empty.
        progressDialog.setViewText(DeliveryViewIds.tv_order_id, deliveryOrderId)
                .setViewVisibility(DeliveryViewIds.tv_3pl_tn, orderBean.isPointLineOrder() && !TextUtils.isEmpty(orderBean.getThirdPartyTrackingNum()) ? View.VISIBLE : View.GONE)
                .setViewVisibility(DeliveryViewIds.tv_return_tag, View.VISIBLE)
                .setViewText(DeliveryViewIds.tv_3pl_tn, getString(DeliveryOrderUtils.getFourPlDescription(), orderBean.getThirdPartyTrackingNum()))
                .setViewText(DeliveryViewIds.tv_name, orderBean.getReceiverName())
                .setViewText(DeliveryViewIds.tv_address, orderBean.getReceiverAddress());

        TextView tvNegative = progressDialog.findViewById(DeliveryViewIds.tv_negative);
        TextView tvPositive = progressDialog.findViewById(DeliveryViewIds.tv_positive);
        View llButtons = progressDialog.findViewById(DeliveryViewIds.ll_btn);
        // Shown again on every call because the default branch hides the row, and an earlier order
        // may have left it hidden on this reused dialog.
        llButtons.setVisibility(View.VISIBLE);
        switch (orderBean.getStatus()) {
            // Status 1 offers a single confirm-pickup button. The negative button is hidden but
            // keeps any listener set for an earlier order.
            case 1:
                tvNegative.setVisibility(View.GONE);
                tvPositive.setVisibility(View.VISIBLE);
                tvPositive.setText(StringResourceIds.confirm_pickup);
                tvPositive.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{orderBean, new Byte(navigateToDetail ? (byte) 1 : 0), view}, this, changeQuickRedirect, false, 5748, new Class[]{DeliveryOrderBean.class, Boolean.TYPE, View.class}, void.class).isSupported) {
                        return;
                    }
                    takeOrder(orderBean, navigateToDetail);
                });
                break;
            case 2:
                tvNegative.setVisibility(View.VISIBLE);
                tvPositive.setVisibility(View.VISIBLE);
                tvNegative.setText(StringResourceIds.on_hold);
                tvPositive.setText(StringResourceIds.status_returned);
                tvNegative.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{orderBean, view}, this, changeQuickRedirect, false, 5746, new Class[]{DeliveryOrderBean.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    // Offline return mode with no network asks for confirmation in an extra dialog
                    // before navigating. With a network, or with the toggle off, it navigates at
                    // once.
                    if (FeatureToggles.isReturnOfflineModeEnabled() && !NetworkUtils.isNetworkAvailable(this)) {
                        new FluentDialog(this, DeliveryLayoutIds.dialog_confirm_delivery_offline, -1)
                                .setViewTextRes(DeliveryViewIds.tv_title, DeliveryStringIds.on_hold_title_for_offline)
                                .setViewTextRes(DeliveryViewIds.tv_msg2, DeliveryStringIds.on_hold_msg_confirm_for_offline)
                                .setViewClickListener(DeliveryViewIds.iv_close, null)
                                .setViewClickListener(DeliveryViewIds.btn_confirm, v -> {
                                    if (PatchProxy.proxy(new Object[]{orderBean, v}, this, changeQuickRedirect, false, 5747, new Class[]{DeliveryOrderBean.class, View.class}, void.class).isSupported) {
                                        return;
                                    }
                                    ReturnOrderNavigateUtil.navigateToReturnOnHoldReason(this, orderBean);
                                })
                                .show();
                    } else {
                        ReturnOrderNavigateUtil.navigateToReturnOnHoldReason(this, orderBean);
                    }
                });
                tvPositive.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{orderBean, view}, this, changeQuickRedirect, false, 5744, new Class[]{DeliveryOrderBean.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    if (FeatureToggles.isReturnOfflineModeEnabled() && !NetworkUtils.isNetworkAvailable(view.getContext())) {
                        // Unlike the on-hold path, this path closes the open dialogs before
                        // showing the offline confirmation.
                        dismissDialogs();
                        new FluentDialog(this, LayoutIds.dialog_confirm_delivery_offline, -1)
                                .setViewTextRes(DeliveryViewIds.tv_title, StringResourceIds.return_title_return_offline)
                                .setViewTextRes(DeliveryViewIds.tv_msg2, DeliveryStringIds.return_msg_confirm_return_offline)
                                .setViewClickListener(DeliveryViewIds.iv_close, null)
                                .setViewClickListener(DeliveryViewIds.btn_confirm, v -> {
                                    if (PatchProxy.proxy(new Object[]{orderBean, v}, this, changeQuickRedirect, false, 5745, new Class[]{DeliveryOrderBean.class, View.class}, void.class).isSupported) {
                                        return;
                                    }
                                    ReturnOrderNavigateUtil.navigateToReturnSelectNewType(this, orderBean);
                                })
                                .show();
                    } else {
                        ReturnOrderNavigateUtil.navigateToReturnSelectNewType(this, orderBean);
                    }
                });
                break;
            default:
                // Any other status shows the order with no action buttons. Listeners from an
                // earlier call stay attached to the hidden views.
                llButtons.setVisibility(View.GONE);
                tvNegative.setVisibility(View.GONE);
                tvPositive.setVisibility(View.GONE);
                break;
        }

        // The SP tag is reset on every call so that a reused dialog does not keep the previous
        // order's tag.
        progressDialog.setViewVisibility(ViewIds.tv_sp_tag, orderBean.isSpOrder() ? View.VISIBLE : View.GONE);
        progressDialog.show();
    }

    @Override
    public void showPromptDialog(@NonNull List<PromptParam> promptList, DialogInterface.OnDismissListener onDismissListener) {
        if (PatchProxy.proxy(new Object[]{promptList, onDismissListener}, this, changeQuickRedirect, false, 5739, new Class[]{List.class, DialogInterface.OnDismissListener.class}, void.class).isSupported) {
            return;
        }
        // The dialog is shown with a null tag, so repeated calls can stack several prompt dialogs.
        // The caller's dismiss listener is attached before showing.
        BaseDialogFragment dialogFragment = InterceptionDialogFragment.Companion.newInstance(promptList);
        dialogFragment.setOnDismissListener(onDismissListener);
        dialogFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void setupStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5651, new Class[0], void.class).isSupported) {
            return;
        }
        ViewUtils.setStatusBarLightMode(this, true);
    }

    public void showSmartSequenceDetail(String trackingNumber) {
        if (PatchProxy.proxy(new Object[]{trackingNumber}, this, changeQuickRedirect, false, 5735, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The search runs asynchronously, so the result can arrive after other dialogs have
        // opened. Both branches close the tracked dialog fragment first.
        SmartSortManager.searchOrderAsync(trackingNumber, (bean) -> {
            if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5743, new Class[]{SmartSequenceSearchBean.class}, void.class).isSupported) {
                return;
            }
            // When no order is found, a message is shown and no detail dialog opens.
            if (bean == null) {
                dismissDialogFragment();
                showTemporaryMessage(getString(DeliveryStringIds.smart_sequence_scan_no_order_error));
                return;
            }
            dismissDialogFragment();
            // Kept in activeDialogFragment so that the next result or dismissDialogFragment() can
            // close it.
            activeDialogFragment = ScanSequenceDetailDialogFragment.newInstance(bean);
            activeDialogFragment.show(getSupportFragmentManager(), "ScanSequenceDetailDialogFragment");
        });
    }

    @Override
    public void setScanEnabled(boolean freeze) {
        if (PatchProxy.proxy(new Object[]{new Byte(freeze ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5673, new Class[]{Boolean.TYPE}, void.class).isSupported) {
            return;
        }
        // This only plays a sound, the success tone for true and the error tone for false. It does
        // not freeze or unfreeze scanning.
        if (freeze) {
            SoundPlayer.playScanSuccess();
        } else {
            SoundPlayer.playScanError();
        }
    }

    @Override
    public void resetScanState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5672, new Class[0], void.class).isSupported) {
            return;
        }
        // If no scan fragment is attached, nothing is resumed.
        if (getScanFragmentHolder().hasFragment()) {
            getScanFragmentHolder().getFragment().resumeScan();
        }
    }

    @Override
    public void showScanError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5675, new Class[0], void.class).isSupported) {
            return;
        }
        // lastScanCode is cleared even when the activity is closing. The page is only resumed
        // while the activity is still alive, because this can run late from a dialog dismiss.
        lastScanCode = null;
        if (!isDestroyed() && !isFinishing()) {
            resumeCurrentPage();
        }
    }
}
