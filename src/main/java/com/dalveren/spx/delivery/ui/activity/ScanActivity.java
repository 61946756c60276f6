/*
 * Turns each scanned or typed code into a delivery action on one scan screen. The action depends
 * on the mode string read from the "from" extra: checking a code against an expected one, opening
 * an order or task, taking an order, accepting a task, grouping orders, starting a payment flow,
 * or handing over to a feeder view model. onScanned drops repeats through lastScanCode, pauses the
 * scanner and hands new codes to handleScanInput. That method sends AT/DTO-style numbers to the
 * presenter or feeder and other valid numbers to handleScanResult. The overridden DeliveryScanView
 * methods, available to the ScanPresenter built with this activity in initFromIntent, open
 * dialogs, start other activities or finish. Many dialog dismiss listeners call showScanError to
 * clear the last code and resume scanning, and network or database work runs on RxJava Singles
 * whose disposables go to addDisposables.
 */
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
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.databinding.ActivityDeliveryScanMainBinding;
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
import android.annotation.SuppressLint;
import android.app.Dialog;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.DefaultIntEvent;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.IssueTicketView;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.order.AcceptDeliveryTaskInfo;
import com.dalveren.spx.delivery.bean.order.DeliveryTaskInfo;
import com.dalveren.spx.delivery.bean.order.NewTakeOrderInfo;
import com.dalveren.spx.delivery.bean.order.NewTakeOrderParams;
import com.dalveren.spx.delivery.bean.order.SameAddressOrderInfo;
import com.dalveren.spx.delivery.manager.RecommendSortOrderManager;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.ui.activity.onwfleet.OwnFleetResultActivity;
import com.dalveren.spx.delivery.utils.ErrorCodeUtil;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import android.text.SpannableString;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryScanBean;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.delivery.bean.order.CompleteDeliveryTaskParams;
import com.dalveren.spx.delivery.ui.activity.onwfleet.OwnFleetOnHoldActivity;
import com.dalveren.spx.delivery.ui.activity.onwfleet.OwnFleetScanResultActivity;
import io.reactivex.functions.Consumer;
import java.util.Collections;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import androidx.annotation.StringRes;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.helper.scan.CameraXScanner2;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.ui.adapter.NewExpressListAdapter;
import com.dalveren.spx.delivery.utils.DeliveryInstructionUtil;
import com.dalveren.spx.delivery.widget.CustomContactView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dalveren.sc.common.base.utils.LogUtils;
import com.dalveren.spx.base.common.sla.SlaReporter;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.FeatureSwitchUtil;
import com.dalveren.spx.base.widget.dialogfragment.DeliveryInputDialogFragment;
import com.dalveren.spx.delivery.R;
import com.dalveren.spx.delivery.helper.ReceiverRemarkHelper;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectRecipientNewTypeActivity;
import android.text.style.TypefaceSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.delivery.helper.ExpressDisplayHelper;
import com.dalveren.spx.delivery.manager.ContactRecordManager;
import com.dalveren.spx.delivery.utils.ChatAvailabilityUtil;
import com.dalveren.spx.delivery.utils.MessageNavigationUtil;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.model.BubbleConfig;
import android.os.Bundle;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.bean.QrCodeBean;
import com.dalveren.spx.base.bean.ScanTraceInfo;
import com.dalveren.spx.delivery.event.TaskStateEvent;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectOnHoldReasonActivity;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.dalveren.spx.base.widget.MaxLimitRecyclerView;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.delivery.bean.order.AcceptDeliveryTaskParams;
import com.dalveren.spx.delivery.contract.presenter.GroupingListPresenter;
import com.dalveren.spx.delivery.contract.presenter.ScanPresenter;
import com.dalveren.spx.delivery.sort.group.GroupEditPresenter;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import android.view.ViewStub;
import androidx.lifecycle.ViewModelProvider;
import com.dalveren.sc.cameraxscan.core.CameraXScanView;
import com.dalveren.sca.camerascanner.core.CameraScanView;
import com.dalveren.spx.base.bean.config.CommonConfigBean;
import com.dalveren.spx.base.bean.pay.PaymentOptionBean;
import com.dalveren.spx.base.helper.scan.BaseDeviceScanner;
import com.dalveren.spx.base.helper.scan.CameraXScanner;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.PhoneScanner;
import com.dalveren.spx.base.ui.adapter.pay.PaymentOptionAdapter;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.PaymentStatusUtil;
import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.delivery.feeder.api.ScanOrderResultResp;
import com.dalveren.spx.delivery.feeder.api.ScanTaskResultResp;
import com.dalveren.spx.delivery.feeder.scan.FeederScanResultDialogFragment;
import com.dalveren.spx.delivery.helper.QrCodeDispatcher;
import com.dalveren.spx.delivery.widget.PaymentSelectDialog;
import kotlin.Pair;

public class ScanActivity extends BaseScanActivity<ActivityDeliveryScanMainBinding> implements DeliveryScanView,
        PaymentQrCodeRequester.QrCodeListener {

    /**
     * Passed to every PatchProxy.proxy guard in this class; a guarded method skips its own body
     * and returns the redirect's result only when that call reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String fromPage;
    public String trackingNumber = "";
    public String receiverPhone = "";
    /**
     * Tracking number from the "tracking_number" extra, set in initFromIntent. scan_check,
     * detail_page and on_hold modes compare scans to it ignoring case, and handleScanInput refuses
     * AT/DTO-style codes while it is non-empty.
     */
    public String currentCode;
    /**
     * Read from "from_and_navigate_to", keeping 0 when the extra is absent. showOrderConfirm
     * switches on it: 1 and 3 pass through the same-address check, then 3 returns RESULT_OK and 1
     * continues delivery; 2 opens an on-hold reason page; any other value opens the detail page.
     */
    public int fromAndNavigateTo = 0;
    /**
     * The "not recognized" CustomDialog, built the first time showMessage runs and then reused
     * with a new message and new button actions; onDestroy dismisses it.
     */
    public CustomDialog loadingDialog = null;
    /**
     * Last code accepted by onScanned; scanning the same code again, ignoring case, is dropped. It
     * is cleared by showScanError, showWarning, showCodeError, showMessage, showScanSummary, the
     * payment dialog's dismiss listener, and onStop after a handled scan, each of which lets that
     * code be scanned again.
     */
    public String lastScanCode = null;
    /**
     * Created in initFromIntent as a ScanPresenter given this activity, and released in onDestroy.
     */
    public DeliveryTaskView presenter;
    /**
     * GroupEditPresenter when SmartSortManager offline mode is on at creation, otherwise
     * GroupingListPresenter. It serves the offline grouping paths and is handed to the target
     * group adapter.
     */
    public TodoGroupingView smartSortPresenter;
    /**
     * Target group for grouping outside group_detail_scan. It is set by bindSpAtLockerPrompt,
     * loadRecommendedGroup and the group selector's confirm, and read by acceptOrderIntoGroup and
     * onAcceptTaskResult; acceptOrderIntoGroup reports -1 while it is null.
     */
    public TodoGroupingSequenceBean todoGroupingSequence = null;
    public String deliveryOrderId;
    public FluentDialog interceptDialog;
    public FluentDialog tipDialog;
    public FluentDialog errorDialog;
    public FluentDialog warningDialog;
    public PdaTextView scanButton;
    /**
     * Requests payment QR codes for addToGroup; initTitleBar registers this activity as its
     * listener and onDestroy removes it.
     */
    public PaymentQrCodeRequester groupingHelper = new PaymentQrCodeRequester();
    /**
     * Order from the "order_info" extra, later replaced by dispatchScannedOrder and
     * onOrderScanned. The QR payment callbacks read its tracking number, payment method, shipping
     * fee and COD amount.
     */
    public DeliveryOrderBean currentOrder;
    public FluentDialog orderDialog;
    public DeliveryOrderBean pendingOrder;
    public FluentDialog transferDialog;
    public TextView tipsView;
    /**
     * Tracking numbers collected in group scans, newest first, because addOrderToList and
     * addTrackingNumbers insert at index 0. Its size drives the highlighted count header and
     * whether the confirm button is enabled, and getScannedCodes returns this same list object.
     */
    public List<String> trackingNumbers = new ArrayList<>();
    /**
     * Target group name and id, read from the "key_group_name" and "key_group_id" extras by
     * setupGroupDetailView and used as the destination when group-detail scans are submitted or
     * sorted.
     */
    public String groupName;
    public String groupId;
    public PdaTextView confirmButton;
    /**
     * Scanned-order list shown in group_detail_scan; only setupGroupDetailView creates it.
     */
    public DeliveryGroupScanFragment groupScanFragment;
    /**
     * Read on io threads for the driver's grouping list and default group when a target group is
     * chosen.
     */
    public final LastMileRepository deliveryRepo = LastMileRepository.getInstance();
    public PdaTextView leftButton = null;
    public PdaTextView rightButton = null;
    /**
     * Confirm button of a status-1 order card, assigned in bindOrderItem. setRefreshingState spins
     * and disables it, and loadRecommendedGroup and the group selector rewrite its text.
     */
    public PdaTextView bottomTipsText = null;
    public ProgressBar progressBar;
    /**
     * Adapter of the target group selector dialog, replaced each time the selector opens;
     * showGroupingChoices loads groups into it.
     */
    public SelectTargetGroupAdapter targetGroupAdapter;
    public String targetGroupId;
    /**
     * Count of SP and locker orders moved in group_detail_scan, reset to 0 by
     * setupGroupDetailView; the iv_sp_order_tips icon is shown while it is above 0.
     */
    public int filterValue;
    /**
     * Guide bubble dismissed and cleared by the next onScanned.
     */
    public GuideBubble guideBubble = null;
    public DeliveryScanResultAdapter scanResultAdapter;
    public boolean groupScanEnabled = false;
    public boolean scanHandled;
    /**
     * Return-order dialog created once by showReturnOrderDialog and reused; its dismiss listener
     * restarts scanning, and dismissDialogs closes it.
     */
    public FluentDialog progressDialog;
    /**
     * Smart-sequence detail dialog currently on screen, replaced on each search result and closed
     * by dismissActiveDialog or onDestroy.
     */
    public DialogFragment activeDialogFragment;
    /**
     * Assigned only by observeFeederViewModel in from_feeder_handover mode; while it is null the
     * feeder branches fall back to the presenter and direct API paths.
     */
    public FeederScanViewModel feederViewModel;

    /**
     * Builds the base intent: onCreate reads "from" into scanMode and initFromIntent reads
     * "tracking_number" into currentCode. The launchers below add their own extras to it.
     */
    public static Intent createScanIntent(Context context, String trackingNumber, String from) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, trackingNumber, from}, null, changeQuickRedirect, true, 5640, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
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
        // No order extra is added, so currentOrder stays null and fromAndNavigateTo stays 0, which
        // sends a confirmed order to the detail page.
        context.startActivity(createScanIntent(context, trackingNumber, from));
    }

    /**
     * Builds its own intent with the same keys as createScanIntent, plus the order and the
     * caller's navigation value that showOrderConfirm switches on.
     */
    public static void startScanWithOrder(Context context, String trackingNo, DeliveryOrderBean bean, String action, int fromAndNavigateTo) {
        if (PatchProxy.proxy(new Object[]{context, trackingNo, bean, action, new Integer(fromAndNavigateTo)}, null, changeQuickRedirect, true, 5639, new Class[]{Context.class, String.class, DeliveryOrderBean.class, String.class, Integer.TYPE}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("tracking_number", trackingNo);
        intent.putExtra("from", action);
        intent.putExtra("order_info", bean);
        intent.putExtra("from_and_navigate_to", fromAndNavigateTo);
        context.startActivity(intent);
    }

    /**
     * Fixes from_and_navigate_to at 3, so showOrderConfirm ends with setResult(RESULT_OK) and
     * finish, returning control to the caller's onActivityResult under requestCode.
     */
    public static void startScanForOrderResult(@NonNull Activity activity, @NonNull String trackingNo, @NonNull DeliveryOrderBean bean,  @NonNull String action, int requestCode) {
        if (PatchProxy.proxy(new Object[]{activity, trackingNo, bean, action, new Integer(requestCode)}, null, changeQuickRedirect, true, 5636, new Class[]{Activity.class, String.class, DeliveryOrderBean.class, String.class, Integer.TYPE}, void.class).isSupported) {
            return;
        }
        Intent intent = createScanIntent(activity, trackingNo, action);
        intent.putExtra("order_info", bean);
        intent.putExtra("from_and_navigate_to", 3);
        activity.startActivityForResult(intent, requestCode);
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
        // A null activity is ignored; the request code passed is 0.
        if (null != activity) activity.startActivityForResult(createScanIntent(activity, trackingNo, action), 0);
    }

    /**
     * Adds the group extras; setupGroupDetailView reads the name and id back when the mode is
     * group_detail_scan.
     */
    public static void startScanForGroup(Context context, String trackingNo, String action, String groupName, String groupId, int filterValue) {
        if (PatchProxy.proxy(new Object[]{context, trackingNo, action, groupName, groupId, new Integer(filterValue)}, null, changeQuickRedirect, true, 5638, new Class[]{Context.class, String.class, String.class, String.class, String.class, Integer.TYPE}, void.class).isSupported) {
            return;
        }
        Intent intent = createScanIntent(context, trackingNo, action);
        intent.putExtra("key_group_name", groupName);
        intent.putExtra("key_group_id", groupId);
        intent.putExtra("key_group_filter_value", filterValue);
        context.startActivity(intent);
    }

    /**
     * Forwards the group list, first-load flag and current selection to the selector adapter;
     * nothing happens until bindTargetGroupSelector has opened the selector and created the
     * adapter.
     */
    @Override
    public void showGroupingChoices(List<TodoGroupingSequenceBean> groupList, boolean first, TodoGroupingSequenceBean selected) {
        if (PatchProxy.proxy(new Object[]{groupList, new Byte(first ? (byte) 1 : 0), selected}, this, changeQuickRedirect, false, 5711, new Class[]{List.class, Boolean.TYPE, TodoGroupingSequenceBean.class}, void.class).isSupported) {
            return;
        }
        if (null != targetGroupAdapter) targetGroupAdapter.loadGroups(groupList, first, selected);
    }

    // True when transfer is enabled and the order carries a transfer reason
    public final boolean hasTransferReason(DeliveryOrderBean bean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5670, new Class[]{DeliveryOrderBean.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The reason is looked up in English or non-English text per LanguageUtils.isEnglish(); a
        // null transfer info or an empty reason both count as no reason.
        return TransferOrderUtils.canTransferOrder() && bean != null && bean.getTransferInfo() != null
                && !TextUtils.isEmpty(bean.getTransferInfo().getTransferReason(LanguageUtils.isEnglish()));
    }

    /**
     * Reuses the fragment tagged "feeder_task_preview" if the fragment manager still holds one and
     * calls show only when its dialog is absent or hidden, so repeated check results don't open a
     * second preview.
     */
    public final void showFeederTaskPreview(CheckTaskResp task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 5648, new Class[]{CheckTaskResp.class}, void.class).isSupported) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        CheckFeederTaskDialogFragment previewDialogFragment = (CheckFeederTaskDialogFragment) fragmentManager.findFragmentByTag("feeder_task_preview");
        if (previewDialogFragment == null) {
            previewDialogFragment = CheckFeederTaskDialogFragment.newInstance();
        }
        if (previewDialogFragment.getDialog() == null || !previewDialogFragment.getDialog().isShowing()) {
            previewDialogFragment.show(task, fragmentManager, "feeder_task_preview");
        }
    }

    /**
     * Points a guide bubble at the manual-input icon when the shown scanner allows manual input;
     * the bubble key is prefixed per user through CacheAccess.
     */
    public final void showScanGuide(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5652, new Class[]{Boolean.TYPE}, void.class).isSupported) {
            return;
        }
        if (show) {
            showBubbleWithCallback(CacheAccess.prefixUserKey("KEY_SCAN_GUIDE_FLAGS_SHOWN"),
                    getString(DeliveryStringIds.scan_input_code_move_here),
                    getBinding().ivManualInput,
                    new BubbleOffset(0, 2), 0, 8, null
            );
        }
    }

    /**
     * Spins and disables the status-1 card's confirm button during a take-order request; does
     * nothing before bindOrderItem has bound such a card.
     */
    public final void setRefreshingState(boolean isRefreshing) {
        if (PatchProxy.proxy(new Object[]{new Byte(isRefreshing ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5721, new Class[]{Boolean.TYPE}, void.class).isSupported) {
            return;
        }
        if (bottomTipsText != null) {
            bottomTipsText.setRefreshing(isRefreshing);
            bottomTipsText.setEnabled(!isRefreshing);
        }
    }

    /**
     * Answers the view's hide request by finishing the whole activity.
     */
    @Override
    public void hideDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5671, new Class[0], void.class).isSupported) {
            return;
        }
        finish();
    }

    /**
     * Shows a return order's card and the actions its status allows. The dialog lives in
     * progressDialog and is reused, so every call rewrites its texts and replaces its button
     * listeners.
     */
    public void showReturnOrderDialog(@NonNull final DeliveryOrderBean orderBean, final boolean navigateToDetail) {
        if (PatchProxy.proxy(new Object[]{orderBean, new Byte(navigateToDetail ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5734, new Class[]{DeliveryOrderBean.class, Boolean.TYPE}, void.class).isSupported) {
            return;
        }
        // Built only once; the dismiss listener set here restarts scanning every time this dialog
        // closes, including when dismissDialogs closes it.
        if (progressDialog == null) {
            progressDialog = new FluentDialog(this, LayoutIds.dialog_check_return_order, -1)
                    .setViewClickListener(ViewIds.iv_close, null);
            progressDialog.setOnDismissListener(dialog -> {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 5749, new Class[]{DialogInterface.class}, void.class).isSupported) {
                    return;
                }
                showScanError();
            });
        }
        String deliveryOrderId;
        // An RT/TO number with a positive quantity is shown with its count through
        // to_number_and_count, e.g. quantity 3 gives the number plus 3; any other order shows its
        // id or SLS tracking number as chosen by the remote flag.
        if (StringCheckUtil.isRtToNumber(orderBean.getDeliveryOrderId()) && orderBean.getQuantity() > 0) {
            deliveryOrderId = getString(StringResourceIds.to_number_and_count, orderBean.getDeliveryOrderId(), orderBean.getQuantity());
        } else {
            deliveryOrderId = orderBean.getDeliveryOrderIdOrSlsTrackingNumber(com.dalveren.spx.base.constant.AppEnvironment.isRemoteFlagSet());
        }
        // The third-party tracking line is visible only for point-line orders that carry such a
        // number.
        progressDialog.setViewText(DeliveryViewIds.tv_order_id, deliveryOrderId)
                .setViewVisibility(DeliveryViewIds.tv_3pl_tn, orderBean.isPointLineOrder() && !TextUtils.isEmpty(orderBean.getThirdPartyTrackingNum()) ? View.VISIBLE : View.GONE)
                .setViewVisibility(DeliveryViewIds.tv_return_tag, View.VISIBLE)
                .setViewText(DeliveryViewIds.tv_3pl_tn, getString(DeliveryOrderUtils.getFourPlDescription(), orderBean.getThirdPartyTrackingNum()))
                .setViewText(DeliveryViewIds.tv_name, orderBean.getReceiverName())
                .setViewText(DeliveryViewIds.tv_address, orderBean.getReceiverAddress());

        TextView tvNegative = progressDialog.findViewById(DeliveryViewIds.tv_negative);
        TextView tvPositive = progressDialog.findViewById(DeliveryViewIds.tv_positive);
        View llButtons = progressDialog.findViewById(DeliveryViewIds.ll_btn);
        llButtons.setVisibility(View.VISIBLE);
        // Status 1 offers only confirm pickup, status 2 offers on hold and returned, and any other
        // status hides the whole button row.
        switch (orderBean.getStatus()) {
            case 1:
                tvNegative.setVisibility(View.GONE);
                tvPositive.setVisibility(View.VISIBLE);
                tvPositive.setText(StringResourceIds.confirm_pickup);
                tvPositive.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{orderBean, new Byte(navigateToDetail ? (byte) 1 : 0), view}, this, changeQuickRedirect, false, 5748, new Class[]{DeliveryOrderBean.class, Boolean.TYPE, View.class}, void.class).isSupported) {
                        return;
                    }
                    // navigateToDetail is passed on as takeOrder's fromTodo flag, which decides
                    // whether a taken order is grouped.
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
                    // With return offline mode on and no network, the driver confirms an offline
                    // on-hold first; otherwise the on-hold reason page opens at once.
                    if (FeatureToggles.isReturnOfflineModeEnabled() && !NetworkUtils2.isNetworkConnected(this)) {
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
                    // Same offline check for the returned action. dismissDialogs closes this
                    // return dialog too, which triggers its restart-scanning listener before the
                    // offline confirmation appears.
                    if (FeatureToggles.isReturnOfflineModeEnabled() && !NetworkUtils2.isNetworkConnected(view.getContext())) {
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
                llButtons.setVisibility(View.GONE);
                tvNegative.setVisibility(View.GONE);
                tvPositive.setVisibility(View.GONE);
                break;
        }

        // Set on every call because the reused dialog may still show the SP tag from a previous
        // order.
        progressDialog.setViewVisibility(ViewIds.tv_sp_tag, orderBean.isSpOrder() ? View.VISIBLE : View.GONE);
        progressDialog.show();
    }

    /**
     * Shows the backend prompt list in an InterceptionDialogFragment; the listener, which may be
     * null, runs when it closes, as acceptDeliveryTask does to finish only after the prompts.
     */
    @Override
    public void showPromptDialog(@NonNull List<PromptParam> promptList, DialogInterface.OnDismissListener onDismissListener) {
        if (PatchProxy.proxy(new Object[]{promptList, onDismissListener}, this, changeQuickRedirect, false, 5739, new Class[]{List.class, DialogInterface.OnDismissListener.class}, void.class).isSupported) {
            return;
        }
        BaseDialogFragment dialogFragment = InterceptionDialogFragment.Companion.newInstanceFromPrompts(promptList);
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

    /**
     * Used in from_smart_sequence_mode_sequence mode in place of any order action: the code is
     * searched through SmartSortManager and the result shown in a detail dialog fragment.
     */
    public void showSmartSequenceDetail(String trackingNumber) {
        if (PatchProxy.proxy(new Object[]{trackingNumber}, this, changeQuickRedirect, false, 5735, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        SmartSortManager.searchOrderAsync(trackingNumber, (bean) -> {
            if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5743, new Class[]{SmartSequenceSearchBean.class}, void.class).isSupported) {
                return;
            }
            // No match closes the previous detail dialog and shows an error line that
            // showTemporaryMessage hides after 1.5 seconds.
            if (bean == null) {
                dismissActiveDialog();
                showTemporaryMessage(getString(DeliveryStringIds.smart_sequence_scan_no_order_error));
                return;
            }
            dismissActiveDialog();
            // Kept in activeDialogFragment so that the next result or dismissActiveDialog() can
            // close it.
            activeDialogFragment = ScanSequenceDetailDialogFragment.newInstance(bean);
            activeDialogFragment.show(getSupportFragmentManager(), "ScanSequenceDetailDialogFragment");
        });
    }

    /**
     * Plays the success sound for true and the error sound for false; the scanner's running state
     * is not changed here.
     */
    @Override
    public void setScanEnabled(boolean freeze) {
        if (PatchProxy.proxy(new Object[]{new Byte(freeze ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5673, new Class[]{Boolean.TYPE}, void.class).isSupported) {
            return;
        }
        if (freeze) {
            SoundPlayer.playScanSuccess();
        } else {
            SoundPlayer.playScanError();
        }
    }

    /**
     * Resumes the current scanner page without clearing lastScanCode, so the previous code stays
     * blocked; the manual input dialog's cancel uses it.
     */
    @Override
    public void resetScanState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5672, new Class[0], void.class).isSupported) {
            return;
        }
        if (currentPage != null) {
            currentPage.resume();
        }
    }

    /**
     * Clears lastScanCode so the same code can be scanned again, then resumes the current page
     * unless the activity is finishing or destroyed; many dismiss listeners rely on it to restart
     * scanning.
     */
    @Override
    public void showScanError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5675, new Class[0], void.class).isSupported) {
            return;
        }
        lastScanCode = null;
        if (!isDestroyed() && !isFinishing()) {
            resumeCurrentPage();
        }
    }
    /**
     * Value of the "from" extra, read in onCreate before super.onCreate. Nearly every branch in
     * this class compares it to a fixed mode string; an empty value selects the home-scan trace
     * and makes initFromIntent clear the presenter's order list.
     */
    public String scanMode;
    /**
     * Dismissed by dismissDialogs, onDestroy and any TaskStateEvent; showScannedOrder fills its
     * ticket view while it is showing.
     */
    public FluentDialog confirmDialog;
    /**
     * While this dialog shows, canScan returns false; dismissDialogs and onDestroy null it after
     * dismissing.
     */
    public FluentDialog sameAddressDialog;
    /**
     * Dismissed once onAcceptTaskResult has applied a successful acceptance.
     */
    public FluentDialog acceptTaskDialog;
    /**
     * Replaced on each showCancelTransferDialog call and dismissed in onDestroy if still showing.
     */
    public FluentDialog cancelTransferDialog;
    /**
     * Assigned each time the target group selector opens; setProgressVisible toggles it.
     */
    public ProgressBar groupProgressBar;
    /**
     * Formatted address of the order being confirmed; the same-address dialog hides its address
     * row when this is empty.
     */
    public String receiverAddress;

    /**
     * Shows the delivery_at_not_complete confirmation for a task. Confirm dismisses it and calls
     * completeTaskDelivery with the same flags, which completes the earlier assignment and then
     * accepts the task, or hands it to the feeder when forceComplete is true.
     */
    public final void showNotCompleteDialog(final String taskId, final DeliveryTaskInfo deliveryTaskInfo,
                                            final boolean checkedNextTaskMode, final boolean forceComplete) {
        if (PatchProxy.proxy(new Object[]{taskId, deliveryTaskInfo, new Byte(checkedNextTaskMode ? (byte) 1 : (byte) 0), new Byte(forceComplete ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5707, new Class[]{String.class, DeliveryTaskInfo.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final FluentDialog dialog = (new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                .setViewVisibility(ViewIds.tv_title, View.GONE).setTextResource(ViewIds.tv_message, StringResourceIds.delivery_at_not_complete).
                setTextColorById(ViewIds.tv_message, ColorRes2.dialog_title_color).setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel).setTextResource(ViewIds.tv_confirm, StringResourceIds.confirm).
                setClickListener(ViewIds.tv_cancel, null)).setViewVisibility(ViewIds.divider_button, View.VISIBLE);
        dialog.setClickListener(ViewIds.tv_confirm, view -> {
            if (PatchProxy.proxy(new Object[]{dialog, taskId, deliveryTaskInfo, new Byte(checkedNextTaskMode ? (byte) 1 : (byte) 0), new Byte(forceComplete ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, false, 5769, new Class[]{FluentDialog.class, String.class, DeliveryTaskInfo.class, Boolean.TYPE, Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            dialog.dismiss();
            completeTaskDelivery(taskId, deliveryTaskInfo, checkedNextTaskMode, forceComplete);
        });
        dialog.show();
    }

    /**
     * Asks whether to cancel the pending transfer of this order. Confirm hands the order and r to
     * presenter.confirmOrderAction, and closing the dialog in any way restarts scanning. Callers
     * pass a Runnable that repeats their own step with the same arguments.
     */
    public final void showCancelTransferDialog(@NonNull final DeliveryOrderBean deliveryOrderBean, Runnable r) {
        if (PatchProxy.proxy(new Object[]{deliveryOrderBean, r}, this, changeQuickRedirect, false, 5679, new Class[]{DeliveryOrderBean.class, Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        (cancelTransferDialog = new FluentDialog(this,
                LayoutIds.dialog_notify_normal).setTextResource(ViewIds.tv_title,
                StringResourceIds.title_notification).setTextResource(ViewIds.tv_message,
                StringResourceIds.hint_cancel_transfer_parcel).setTextResource(ViewIds.tv_confirm,
                StringResourceIds.confirm).setTextResource(ViewIds.tv_cancel,
                StringResourceIds.keep_request).setViewVisibility(ViewIds.divider_button,
                View.VISIBLE).setClickListener(ViewIds.tv_confirm, it -> {
            if (PatchProxy.proxy(new Object[]{deliveryOrderBean, r, it}, this,
                    changeQuickRedirect, false, 5809,
                    new Class[]{DeliveryOrderBean.class, Runnable.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            presenter.confirmOrderAction(deliveryOrderBean, r);
        }).setDismissClickListener(ViewIds.tv_cancel, null, true)).setOnDismissListener(it -> {
            if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 5808, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                return;
            }
            showScanError();
        });
        cancelTransferDialog.show();
    }

    /**
     * Shows loading, spins the delivered and retry buttons, and asks groupingHelper for payment QR
     * codes for this one tracking number with starterType as the scene. The loading state is
     * cleared again in onQrCodeResultWithScene.
     */
    public final void addToGroup(String taskId, int starterType) {
        if (PatchProxy.proxy(new Object[]{taskId, new Integer(starterType)}, this, changeQuickRedirect, false, 5723, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            setLoadingVisible(true);
            setRefreshingState2(true);
            ArrayList<String> trackingNumbers = new ArrayList<>();
            trackingNumbers.add(taskId);
            this.groupingHelper.requestPayQrCodes(trackingNumbers, starterType);
        }
    }

    /**
     * Calls the take-order API for the order's tracking number and type code. On strict success it
     * resets sort data for that number, asks tabs to refresh, and then shows backend prompts,
     * groups the order when fromTodo is set, or posts a DefaultIntEvent. An ignorable error code
     * offers completing the earlier work first.
     */
    public final void takeOrder(final DeliveryOrderBean deliveryOrderBean, final boolean fromTodo) {
        if (PatchProxy.proxy(new Object[]{deliveryOrderBean, new Byte(fromTodo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5714, new Class[]{DeliveryOrderBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final String trackingNumber = deliveryOrderBean.getTrackingNumber();
        setLoadingVisible(true);
        setRefreshingState(true);
        // doFinally clears the loading indicator and the card button spinner after success and
        // failure alike.
        addDisposables(NetworkServices.getInstance().getDeliveryService().takeOrder(new NewTakeOrderParams(trackingNumber, DeliveryOrderUtils.getOrderTypeCode(trackingNumber))).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5762, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            setLoadingVisible(false);
            setRefreshingState(false);
        }).subscribe(result -> {
            if (PatchProxy.proxy(new Object[]{trackingNumber, new Byte(fromTodo ? (byte) 1 : (byte) 0), deliveryOrderBean, result}, this, changeQuickRedirect, false, 5761, new Class[]{String.class, Boolean.TYPE, DeliveryOrderBean.class, Result.class}, Void.TYPE).isSupported) {
                return;
            }
            if (result.isStrictSuccess()) {
                RecommendSortOrderManager manager = RecommendSortOrderManager.getInstance();
                manager.resetIfSortDisabled(trackingNumber);
                EventBus.getDefault().post(new TabUpdateEvent(101, 0));

                if (!(result.data.getPromptParamList().isEmpty())) {
                    showPromptDialog(result.data.getPromptParamList(), null);
                } else if (fromTodo) {
                    boolean isSpOrLockerOrder = !SmartSortManager.isOfflineModeEnabled() && (deliveryOrderBean.isSpOrder() || deliveryOrderBean.isLockerOrder());
                    if (isSpOrLockerOrder || "todo_group_visual".equals(scanMode)) {
                        acceptOrderIntoGroup(deliveryOrderBean);
                    } else {
                        updateOrderState(deliveryOrderBean, false, true);
                    }
                } else {
                    // The event carries 0 normally, or the feeder_add_to_do string id in feeder
                    // handover mode.
                    int rspCode = 0;
                    if ("from_feeder_handover".equalsIgnoreCase(scanMode)) {
                        rspCode = DeliveryStringIds.feeder_add_to_do;
                    }
                    EventBus.getDefault().post(new DefaultIntEvent(rspCode));
                }
                // Closes all order dialogs and, when the page helper is active, its loading
                // dialog; both calls also resume scanning.
                dismissDialogs();
                if (getPageHelper().isActive()) {
                    dismissCurrentDialog();
                }
            } else if (ErrorCodeUtil.isIgnorableErrorCode(result.retcode)) {
                // fromTodo becomes smartSequenceMode, so after the earlier assignment is
                // completed, completeOrderDelivery retries takeOrder with the same flag.
                showOrderNotCompleteDialog(deliveryOrderBean, fromTodo, false);
            } else ApiErrorHelper.reportResult(result);
        }, it -> {
            // Network failures only log and toast; the loading state was already cleared by
            // doFinally.
            if (PatchProxy.proxy(new Object[]{it}, null, changeQuickRedirect, true, 5760, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            LegacyLogUtils.logError("updateToAssigned error: " + it);
            ToastUtils.showShortToast(StringResourceIds.update_fail);
        }));
    }

    /**
     * Toggles the selector's progress bar, which exists only after bindTargetGroupSelector has
     * opened the selector.
     */
    @Override
    public void setProgressVisible(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5712, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        groupProgressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hands the failed codes and starter type to OwnFleetResultActivity and closes this screen.
     */
    @Override
    public void showFailedCodes(int starterType, ArrayList<String> codes) {
        if (PatchProxy.proxy(new Object[]{new Integer(starterType), codes}, this, changeQuickRedirect, false, 5731, new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        OwnFleetResultActivity.start(this, starterType, codes);
        this.finish();
    }

    /**
     * Plays the success sound, stores "assigned" under the order_status preference unless there
     * are several same-address orders, then opens the group detail page for the task and closes.
     */
    @Override
    public void showSameAddressDialog(String task, @Nullable DeliveryOrderBean order, @Nullable SameAddressOrderInfo sameAddressOrders) {
        if (PatchProxy.proxy(new Object[]{task, order, sameAddressOrders}, this, changeQuickRedirect, false, 5669, new Class[]{String.class, DeliveryOrderBean.class, SameAddressOrderInfo.class}, Void.TYPE).isSupported) {
            return;
        } else {
            setScanEnabled(true);
            if (!DeliveryOrderUtils.hasMultipleSameAddressOrders(sameAddressOrders)) {
                PreferenceUtils.putString(this, "order_status", "assigned");
            }
            GroupDetailPageActivity.launchPage(this, task, null, order, sameAddressOrders, null);
            finish();
        }
    }

    @SuppressLint({"AutoDispose"})
    @Override
    public void onAcceptTaskResult(Result<AcceptDeliveryTaskInfo> result, final String taskId, @NonNull DeliveryTaskInfo deliveryTaskInfo) {
        if (PatchProxy.proxy(new Object[]{result, taskId, deliveryTaskInfo}, this, changeQuickRedirect, false, 5704, new Class[]{Result.class, String.class, DeliveryTaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result.isSuccess()) {
            if (result.isStrictSuccess() && !result.data.getPromptParamList().isEmpty()) {
                showPromptDialog(result.data.getPromptParamList(), null);
            }

            RecommendSortOrderManager manager = RecommendSortOrderManager.getInstance();
            manager.resetIfSortDisabled(null);
            EventBus.getDefault().post(new TabUpdateEvent(101, 0));
            // A task counts as mixed when the response lists SP shipment ids and as at-locker when
            // it has locker orders; either case switches to the SP/locker success hints.
            boolean isMixedKindTask = result.data.getSpShipmentIds() != null && result.data.getSpShipmentIds().size() > 0;
            boolean isAtLocker = deliveryTaskInfo.getAtLockerQuantity() > 0;
            if (!isMixedKindTask && !isAtLocker) {
                if (deliveryTaskInfo.isOwnFleetTask()) {
                    ToastUtils.showShortToast(getString(StringResourceIds.order_accept_hint, Integer.valueOf(deliveryTaskInfo.getOrderCount())));
                } else {
                    ToastUtils.showImageToast(ContextCompat.getDrawable(this, DrawableRes2.ic_status_done), getString(StringResourceIds.text_grouping_scan_at_order_hint));
                }
            } else {
                // All-SP means AT type 2 or every order is an SP order; all-locker means every
                // order is a locker order. The locker hint is chosen before the SP hint.
                boolean isAllSpOrder = deliveryTaskInfo.getAtType() == 2 || deliveryTaskInfo.getSpOrderCount() == deliveryTaskInfo.getOrderCount();
                boolean isAllLocker = deliveryTaskInfo.getAtLockerQuantity() == deliveryTaskInfo.getOrderCount();
                String hint;
                if ("group_detail_scan".equals(scanMode)) {
                    hint = isAllLocker ?
                            getString(StringResourceIds.locker_grouping_move_at_all_locker_order_success_tips) :
                            isAllSpOrder ?
                                    getString(StringResourceIds.text_grouping_move_at_all_sp_order_success_tips) :
                                    getString(StringResourceIds.text_grouping_move_at_not_all_sp_order_success_tips);
                    // filterValue counts SP and locker orders moved: AT type 2 adds the whole
                    // order count, e.g. 5, while other tasks add SP plus locker counts, e.g. 2 SP
                    // and 1 locker add 3.
                    if (deliveryTaskInfo.getAtType() == 2) {
                        filterValue = filterValue + deliveryTaskInfo.getOrderCount();
                    } else {
                        filterValue = (filterValue + deliveryTaskInfo.getSpOrderCount()) + deliveryTaskInfo.getAtLockerQuantity();
                    }
                } else {
                    hint = isAllLocker ?
                            getString(StringResourceIds.locker_grouping_accept_at_all_locker_order_success_tips) :
                            isAllSpOrder ?
                                    getString(StringResourceIds.text_grouping_accept_at_all_sp_order_success_tips) :
                                    getString(StringResourceIds.text_grouping_accept_at_not_all_sp_order_success_tips);
                }
                ToastUtils.showImageToast(ContextCompat.getDrawable(this, DrawableRes2.ic_status_done), hint);
            }

            // The SP tips icon follows filterValue and is visible only while it is positive.
            if ("group_detail_scan".equals(scanMode)) {
                View view = findViewById(ViewIds.iv_sp_order_tips);
                view.setVisibility((filterValue <= 0) ? View.GONE : View.VISIBLE);
            }

            if ("todo_group_visual".equals(scanMode)) {
                // Group binding runs on an io thread. Errors are reported and turned into FALSE,
                // and doFinally then closes the accept dialog and sets a refresh result for the
                // caller in either case.
                Single.defer(() -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{deliveryTaskInfo, result}, this, changeQuickRedirect,
                            false, 5777, new Class[]{DeliveryTaskInfo.class, Result.class}, SingleSource.class);
                    if (proxyResult.isSupported) {
                        return (SingleSource<Boolean>) proxyResult.result;
                    }
                    TodoGroupingSequenceBean sequence = todoGroupingSequence;
                    if (sequence != null) {
                        // A fake recommended group hands presenter.showRecommendGroups the task's
                        // recommend-group data computed with the response's exception order ids; a
                        // real group has the successful shipment ids bound to it.
                        if (sequence.isAtRecommendGroup()) {
                            presenter.showRecommendGroups(
                                    deliveryTaskInfo.getSuccessRecommendGroupDataBeanList(result.data.getExceptionOrderIdList())
                            );
                        } else {
                            presenter.bindGroupingOrders(result.data.getSuccessFoShipmentIds(),
                                    todoGroupingSequence);
                        }
                    }
                    return Single.just(Boolean.TRUE);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(throwable -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 5776,
                            new Class[]{Throwable.class}, Boolean.class);
                    if (proxyResult.isSupported) {
                        return (Boolean) proxyResult.result;
                    }
                    ApiErrorHelper.handleThrowable(throwable, true);
                    return Boolean.FALSE;
                }).doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5775, new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }
                    acceptTaskDialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("key_todo_grouping_refresh", true);
                    setResult(RESULT_OK, intent);
                }).subscribe();
            } else {
                groupScanFragment.addScannedOrders(result.data.getSuccessFoShipmentIds());
                acceptTaskDialog.dismiss();
                addTrackingNumbers(result.data.getSuccessFoShipmentIds());
                if (trackingNumbers.size() != 0) {
                    confirmButton.setEnabled(true);
                }
            }
        } else if (ErrorCodeUtil.isIgnorableErrorCode(result.retcode)) {
            // checkedNextTaskMode is true and forceComplete is false, so completing leads to
            // acceptDeliveryTask through the presenter.
            showNotCompleteDialog(taskId, deliveryTaskInfo, true, false);
        } else if (result.retcode == 141801010) {
            showWarning(result.message);
        } else {
            ApiErrorHelper.reportResult(result);
        }
    }

    /**
     * Shows the given tracking numbers for the task in an InterceptionDialogFragment; scanning
     * restarts when it closes.
     */
    @Override
    public void showOrderListDialog(final List<String> trackingNumberList, final String taskId) {
        if (PatchProxy.proxy(new Object[]{trackingNumberList, taskId}, this, changeQuickRedirect, false, 5740, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseDialogFragment dialog = InterceptionDialogFragment.Companion.newInstance(trackingNumberList, taskId);
        dialog.setOnDismissListener(it -> {
            if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 5741, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                return;
            }
            showScanError();
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Blocks scanning while the same-address dialog is on screen, otherwise defers to the base
     * rule.
     */
    @Override
    public boolean canScan() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5658, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Dialog dialog = sameAddressDialog;
        if (dialog != null && dialog.isShowing()) {
            return false;
        }
        return super.canScan();
    }

    /**
     * Acts only while confirmDialog shows: reveals its ticket view and sets the ticket status from
     * the order.
     */
    @Override
    public void showScannedOrder(DeliveryOrderBean order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 5697, new Class[]{DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        } else {
            FluentDialog dialog = confirmDialog;
            if (dialog != null && dialog.getContentView() != null && confirmDialog.isShowing()) {
                IssueTicketView ticketInfo = (IssueTicketView) confirmDialog.getContentView().findViewById(ViewIds.layout_ticket_info);
                ticketInfo.setVisibility(View.VISIBLE);
                ticketInfo.setTicketStatus(order);
            }
        }
    }
    public FluentDialog confirmDialog2;
    public DeliveryOrderBean currentOrder2;
    public TextView groupScanHintView;
    public PdaTextView confirmButton2;
    public DeliveryScanResultAdapter resultAdapter;
    public boolean isReturnFlow;
    public String sourcePage = "";
    public final LastMileRepository lastMileRepository = LastMileRepository.getInstance();
    public boolean handled = false;

    /**
     * Returns trackingNumbers itself, so callers see later changes; the null branch returns a
     * fresh empty list.
     */
    @Override
    public List<String> getScannedCodes() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5701, new Class[0], List.class);
        if (patchResult.isSupported) {
            return (List<String>) patchResult.result;
        }

        return trackingNumbers == null ? new ArrayList<>() : trackingNumbers;
    }

    //Group Scan
    public final void addOrderToList(DeliveryOrderBean newOrder, boolean showInfo) {
        if (PatchProxy.proxy(new Object[]{newOrder, new Byte(showInfo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5699, new Class[]{DeliveryOrderBean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        // The order goes first in both trackingNumbers and the fragment, then the header is
        // rewritten as an orange count followed by the move-from-scan tip, e.g. "3" plus the tip
        // for three orders. The fragment exists only in group_detail_scan.
        trackingNumbers.add(0, newOrder.getTrackingNumber());

        groupScanFragment.prependOrders(Collections.singletonList(newOrder), showInfo);

        String statsTitle = String.valueOf(trackingNumbers.size());
        SpannableString spannableTitle = buildHighlightedText(statsTitle);
        groupScanHintView.setText(spannableTitle);
        groupScanHintView.append(getString(DeliveryStringIds.text_grouping_move_from_scan_tips));
    }

    /**
     * Shows the batch result panel with its title, scanned count and "/total". The result row
     * opens the detailed lists, hold either updates the list directly or opens the on-hold page
     * with the missing count, and delete asks for confirmation before presenter.showNotice.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showScanSummary(@NonNull String scanMode,
                                @Nullable List<String> errCodeList,
                                @NonNull List<DeliveryScanBean> result,
                                @Nullable List<String> invalidCodes,
                                int totalCount) {
        if (PatchProxy.proxy(new Object[]{scanMode, errCodeList, result, invalidCodes, new Integer(totalCount)}, this, changeQuickRedirect, false, 5727, new Class[]{String.class, List.class, List.class, List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // While the fleet save hint has not been marked, isReturnFlow makes onBackPressed mark it
        // and post a CodeToggleEvent.
        if (!CacheAccess.AppSettings.isFleetOrderSaveHint()) {
            isReturnFlow = true;
        }

        getBinding().scanResultList.getRoot().setVisibility(View.VISIBLE);
        getBinding().scanResultList.tvTitle.setText(scanMode);
        getBinding().scanResultList.tvCount.setText(Integer.toString(result.size()));
        // e.g. 7 of 10 orders shows "7" as the count and "/" plus format_order filled with 10.
        getBinding().scanResultList.tvTotal.setText("/" + getString(DeliveryStringIds.format_order, totalCount));
        //填充数据
        if (resultAdapter != null) {
            // The adapter is created once and only refilled on later summaries.
            resultAdapter.replaceData(result);
        } else {
            resultAdapter = new DeliveryScanResultAdapter(result);
            getBinding().scanResultList.rvResult.setAdapter(resultAdapter);
        }

        getBinding().scanResultList.containerGroupScanResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> successCode = new ArrayList<>();
                for (DeliveryScanBean deliveryScanBean : result) {
                    successCode.add(deliveryScanBean.getOrderId());
                }
                // Error and invalid lists are copied into ArrayLists; a null error list becomes an
                // empty list while a null invalid list stays null.
                OwnFleetScanResultActivity.launch(ScanActivity.this, errCodeList != null ? new ArrayList<>(errCodeList) : new ArrayList<>(), successCode, invalidCodes != null ? new ArrayList<>(invalidCodes) : null);
            }
        });

        getBinding().scanResultList.btnHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> successCode = new ArrayList<>();
                for (DeliveryScanBean deliveryScanBean : result) {
                    successCode.add(deliveryScanBean.getOrderId());
                }
                // When every order succeeded, e.g. 10 of 10, the presenter updates the list
                // directly; otherwise, e.g. 7 of 10, the on-hold page gets the 7 ids and a missing
                // count of 3.
                if (result.size() == totalCount) {
                    presenter.updateOrderList(scanMode, successCode);
                } else {
                    OwnFleetOnHoldActivity.start(ScanActivity.this, scanMode, successCode, totalCount - result.size());
                }
            }
        });

        getBinding().scanResultList.btnDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                new FluentDialog(ScanActivity.this, LayoutIds.dialog_notify_normal_revampa)
                        .setTextResource(ViewIds.tv_message, DeliveryStringIds.scan_delete_hint)
                        .setTextColorById(ViewIds.tv_message, ColorRes2.message_color_in_dialog_with_no_title)
                        .setTextResource(ViewIds.tv_confirm, DeliveryStringIds.confirm)
                        .setTextResource(ViewIds.tv_cancel, DeliveryStringIds.cancel).setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                        .setViewVisibility(ViewIds.tv_title, View.GONE)
                        .bindDismissClick(ViewIds.tv_cancel, null)
                        .bindDismissClick(ViewIds.tv_confirm, view1 -> {
                            presenter.showNotice(scanMode);
                        })
                        .show();
            }
        });

        // 设置标题
        getBinding().scanResultList.tvTitle.setText(scanMode);

        // Lets the last code be scanned again after a batch result.
        lastScanCode = null;
    }

    /**
     * Shows a scanned task in confirmDialog2, named for tracking in the two group modes; closing
     * it restarts scanning.
     */
    @Override
    public void showTaskInfo(DeliveryTaskInfo taskInfo) {
        if (PatchProxy.proxy(new Object[]{taskInfo}, this, changeQuickRedirect, false, 5709, new Class[]{DeliveryTaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        confirmDialog2 = new FluentDialog(this, LayoutIds.popup_detail_at_order_dialog, -1)
                .bindNamedDismissClick(ViewIds.iv_close, null, "close");
        if ("group_detail_scan".equals(scanMode)) {
            confirmDialog2.setPageName("lm_todo_list_group_detail_scan_new_task");
        } else if ("todo_group_visual".equals(scanMode)) {
            confirmDialog2.setPageName("lm_todo_list_group_scan_new_task");
        }


        confirmDialog2.setOnDismissListener(dialog -> {
            if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 5766, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                return;
            }
            showScanError();
        });
        View view = confirmDialog2.getContentView();
        // bindTaskInfoView wires the accept button and, in online group modes, the SP/locker
        // prompt and target group selector.
        bindTaskInfoView(view, taskInfo);
        confirmDialog2.show();
    }

    /**
     * After a bundle is accepted: opens the express list, shows a long toast with the number of
     * accepted orders and closes this screen.
     */
    @Override
    public void showCountBadge(int bundleOrderSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(bundleOrderSize)}, this, changeQuickRedirect, false, 5732, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        ExpressListActivity.startExpressList(this);

        String message = getString(DeliveryStringIds.order_accept_hint, bundleOrderSize);
        ToastUtils.showLongToast(message);
        finish();
    }

    public void addTrackingNumbers(List<String> trackingNumbers2) {
        if (PatchProxy.proxy(new Object[]{trackingNumbers2}, this, changeQuickRedirect, false, 5700, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // The batch goes ahead of earlier entries but keeps its own order, e.g. [A] plus [B, C]
        // gives [B, C, A]; the header is then refreshed the same way as in addOrderToList.
        trackingNumbers.addAll(0, trackingNumbers2);

        String statsTitle = String.valueOf(trackingNumbers.size());
        SpannableString spannableTitle = buildHighlightedText(statsTitle);
        groupScanHintView.setText(spannableTitle);
        groupScanHintView.append(getString(DeliveryStringIds.text_grouping_move_from_scan_tips));
    }

    /**
     * Routes a newly accepted code by mode first and then by format: special modes handle it
     * outright, task-level numbers go to the presenter or feeder, order numbers go to
     * handleScanResult, and anything else is rejected.
     */
    public final void handleScanInput(String scannerCode) {
        if (PatchProxy.proxy(new Object[]{scannerCode}, this, changeQuickRedirect, false, 5662, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Smart-sequence mode only looks the code up and never runs an order action.
        if ("from_smart_sequence_mode_sequence".equals(scanMode)) {
            showSmartSequenceDetail(scannerCode);
            return;
        }

        boolean isScanCheck = "scan_check".equals(scanMode);
        boolean isTicketCheck = "ticket_check".equals(scanMode);
        // scan_check compares with currentCode ignoring case: a match sets RESULT_OK with the
        // success sound, a mismatch toasts with the error sound, and the screen closes in both
        // cases.
        if (isScanCheck) {
            if (scannerCode.equalsIgnoreCase(currentCode)) {
                LegacyLogUtils.logWarn("ScanActivity", "scan check pass for: " + currentCode);
                setResult(RESULT_OK);
                setScanEnabled(true);
            } else {
                ToastUtils.showShortToast(DeliveryStringIds.msg_non_matched_order);
                setScanEnabled(false);
            }
            finish();
            return;
        }

        // ticket_check hands any non-empty code to the presenter; an empty code falls through to
        // the format checks below.
        if (isTicketCheck && !TextUtils.isEmpty(scannerCode)) {
            presenter.showToastMessage(scannerCode);
            return;
        }

        AccountManager accountManager = AccountManager.getInstance();

        // AT and DTO numbers, and RT/TO numbers where exchange points are supported, are treated
        // as task codes and are refused when the screen was opened for a specific tracking number.
        if (StringCheckUtil.isAtNumber(scannerCode) || StringCheckUtil.isDtoNumber(scannerCode) || (CDiffManager.getInstance().getDiff(IAppDiff.class).supportExchangePoint() && StringCheckUtil.isRtToNumber(scannerCode))) {
            if (!TextUtils.isEmpty(currentCode)) {
                showMessage(getString(DeliveryStringIds.manual_input_error_hint));
            } else {
                // handled lets onStop clear lastScanCode later. Feeder mode checks the task
                // through the view model with loading shown, and other modes ask the presenter to
                // update the status.
                handled = true;
                if ("from_feeder_handover".equalsIgnoreCase(scanMode) && feederViewModel != null) {
                    setClearEnabled(true);
                    feederViewModel.checkTask(scannerCode);
                } else {
                    presenter.updateOrderStatus(scannerCode, scanMode);
                }
            }
            // The page span is closed for every task code, refused or not.
            finishPageSpan();

        } else if (StringCheckUtil.isLengthValid(scannerCode) || (accountManager.isServicePointFunction() && StringCheckUtil.isRtToNumber(scannerCode))) {
            // Codes of valid length, and RT/TO codes for service-point accounts, are handled as
            // order codes.
            handleScanResult(scannerCode);
        } else {
            showMessage(getString(DeliveryStringIds.manual_input_error_hint));
            // Any other format shows the manual-input error and ends the span with "wrong tn".
            endPageSpanWithMessage("wrong tn");
        }
    }

    /**
     * Pauses the current scanner page unless the activity is finishing; updateOrderDetail calls it
     * before showing an order.
     */
    @Override
    public void clearScanList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5674, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (!isFinishing()) {
            pauseCurrentPage();
        }
    }

    public final void dismissActiveDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5737, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The field is cleared only when the fragment is visible, so a fragment that is not
        // visible stays referenced.
        if (activeDialogFragment != null && activeDialogFragment.isVisible()) {
            activeDialogFragment.dismiss();
            activeDialogFragment = null;
        }
    }

    /**
     * Adds an order to the group-scan list. In smart-sort offline mode the group presenter sorts
     * it into groupId and the callback adds it on success; otherwise the decision runs on an io
     * thread and returns one of the codes listed below.
     */
    @Override
    public void updateOrderState(DeliveryOrderBean orderBean, boolean showInfo, boolean needAccept) {
        if (PatchProxy.proxy(new Object[]{orderBean, new Byte(showInfo ? (byte) 1 : (byte) 0), new Byte(needAccept ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5698, new Class[]{DeliveryOrderBean.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Disabled during the check and re-enabled once trackingNumbers has entries.
        confirmButton2.setEnabled(false);
        if (SmartSortManager.isOfflineModeEnabled()) {
            smartSortPresenter.sortOrderInGroup(orderBean, groupId, success -> {
                if (PatchProxy.proxy(new Object[]{orderBean, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5781, new Class[]{DeliveryOrderBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (success) {
                    addOrderToList(orderBean, false);
                    ToastUtils.showIconToastRes(DrawableRes2.ic_status_done, DeliveryStringIds.add_order_success);
                } else {
                    ToastUtils.showIconToastRes(DrawableRes2.ic_status_wrong, DeliveryStringIds.title_scan_failed);
                }
                confirmButton2.setEnabled(!trackingNumbers.isEmpty());
            });
            return;
        }

        // 1: accepted, 2: moved into the group, 3: already in the group, 4: SP/locker order, -1: error
        addDisposables(Single.defer(() -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{orderBean, new Byte(needAccept ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5780, new Class[]{DeliveryOrderBean.class, Boolean.TYPE}, SingleSource.class);
            if (patchResult.isSupported) {
                return (SingleSource<Integer>) patchResult.result;
            }
            // Only non-SP, non-locker orders are added. needAccept shows the order info through
            // the presenter; otherwise the driver's to-do sequence list is searched for an entry
            // with this group id and order id.
            if (!orderBean.isSpOrder() && !orderBean.isLockerOrder()) {
                if (needAccept) {
                    presenter.showOrderInfo(orderBean);
                    return Single.just(1);
                }
                for (DeliveryTodoSequenceBean sequenceBean : lastMileRepository.getTodoSequenceListByDriver(AccountManager.getInstance().getUid2(), true)) {
                    if (!TextUtils.isEmpty(sequenceBean.getGroupId()) && sequenceBean.getGroupId().equals(groupId)
                            && !TextUtils.isEmpty(sequenceBean.getOrderId()) && sequenceBean.getOrderId().equals(orderBean.getOrderId())) {
                        return Single.just(3);
                    }
                }
                // Not yet in the group: presenter.markOrderDone runs on this io thread before 2 is
                // reported.
                presenter.markOrderDone(orderBean);
                return Single.just(2);
            }
            return Single.just(4);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(throwable -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 5779, new Class[]{Throwable.class}, Integer.class);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
            Logger2.error("ScanActivity", "removeAndMergeSequenceList error: ", throwable);
            // Any exception becomes -1, which shows a remind_error toast.
            return -1;
        }).subscribe(code -> {
            if (PatchProxy.proxy(new Object[]{orderBean, new Byte(showInfo ? (byte) 1 : (byte) 0), code}, this, changeQuickRedirect, false, 5778, new Class[]{DeliveryOrderBean.class, Boolean.TYPE, Integer.class}, Void.TYPE).isSupported) {
                return;
            }
            if (code.intValue() == 3) {
                ToastUtils.showImageToast(ContextCompat.getDrawable(this, DrawableRes2.ic_status_wrong), getString(DeliveryStringIds.text_grouping_order_exist_tips));
            } else if (code.intValue() == -1) {
                ToastUtils.showShortToast(getString(DeliveryStringIds.remind_error));
            } else {
                // SP and locker orders are not listed; the toast names locker or SP handling, and
                // the early return skips the confirm check below.
                if (code.intValue() == 4) {
                    ToastUtils.showImageToast(ContextCompat.getDrawable(this, DrawableRes2.ic_loading_notice),
                            getString(orderBean.isLockerOrder() ? DeliveryStringIds.locker_group_order_move_toast
                                    : DeliveryStringIds.delivery_sp_group_move_toast));
                    return;
                }
                addOrderToList(orderBean, showInfo);
                if (code.intValue() == 1) {
                    ToastUtils.showImageToast(ContextCompat.getDrawable(this, DrawableRes2.ic_status_done), getString(DeliveryStringIds.text_grouping_accept_task_success_tips));
                } else {
                    ToastUtils.showImageToast(ContextCompat.getDrawable(this, DrawableRes2.ic_status_done), getString(DeliveryStringIds.add_order_success));
                }
            }
            // Codes 3 and -1 still reach this check, so an earlier list keeps confirm enabled.
            if (trackingNumbers.size() > 0) {
                confirmButton2.setEnabled(true);
            }
        }));
    }

    /**
     * Moves from a scanned order to its detail page. A pending transfer is asked about first and,
     * once cancelled, this method runs again; status-2 orders with several same-address orders
     * show the same-address dialog, whose negative action opens the detail page; other orders go
     * there at once.
     */
    @Override
    public void showOrderPrompt(String scannedCode,  @NonNull DeliveryOrderBean orderBean,  @Nullable SameAddressOrderInfo sameAddressOrderInfo) {
        if (PatchProxy.proxy(new Object[]{scannedCode, orderBean, sameAddressOrderInfo}, this, changeQuickRedirect, false, 5666, new Class[]{String.class, DeliveryOrderBean.class, SameAddressOrderInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        // 检查是否是转派的订单，如果是就展示弹窗
        if (hasTransferReason(orderBean)) {
            Logger2.info("ScanActivity", "goToDeliveryDetailPage isTransferOrder");
            showCancelTransferDialog(orderBean, () -> {
                if (PatchProxy.proxy(new Object[]{scannedCode, orderBean, sameAddressOrderInfo}, this, changeQuickRedirect, false, 5812, new Class[]{String.class, DeliveryOrderBean.class, SameAddressOrderInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                showOrderPrompt(scannedCode, orderBean, sameAddressOrderInfo);
            });
        } else {
            // Stored for the same-address dialog's address row.
            receiverAddress = orderBean.getReceiverFormatAddressCompat();

            //check有和receiverAddress相同的地址，如果有，那么就弹窗
            if (DeliveryOrderUtils.hasMultipleSameAddressOrders(sameAddressOrderInfo) && orderBean.getStatus() == 2) {
                Logger2.info("ScanActivity", "goToDeliveryDetailPage have same address orders");
                sameAddressDialog = showSameAddressDialog(orderBean, sameAddressOrderInfo, v -> {
                    if (PatchProxy.proxy(new Object[]{scannedCode, orderBean, v}, this, changeQuickRedirect, false, 5811, new Class[]{String.class, DeliveryOrderBean.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    DetailPageActivity.startDetailPageWithOrder(ScanActivity.this, scannedCode, null, orderBean, "navigate_to_next_page");
                    finish();
                });
                sameAddressDialog.show();
            } else {
                Logger2.info("ScanActivity", "goToDeliveryDetailPage no same address orders");
                DetailPageActivity.startDetailPageWithOrder(ScanActivity.this, scannedCode, null, orderBean, "navigate_to_next_page");
                finish();
            }
        }
    }

    /**
     * Completes the assignment by tracking number. Success marks the scan handled and records the
     * order event with the current page span; failure is reported. autoDispose ties the request to
     * this activity's lifecycle.
     */
    public final void completeTask(String trackingNumber) {
        if (PatchProxy.proxy(new Object[]{trackingNumber}, this, changeQuickRedirect, false, 5717, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        setLoadingVisible(true);

        CompleteDeliveryTaskParams params = new CompleteDeliveryTaskParams(trackingNumber, DeliveryOrderUtils.getOrderTypeCode(trackingNumber));

        NetworkServices.getInstance().getDeliveryService().completeAssignmentTask(params).compose(IoMainSchedulers.ioToMainTransformer()).doFinally(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5757, new Class[0], Void.TYPE).isSupported) {
                return;
            }

            // Runs after success and failure alike.
            setLoadingVisible(false);
        }).as(autoDispose()).subscribe((Consumer<Result>) result -> {
            if (PatchProxy.proxy(new Object[]{trackingNumber, result}, this, changeQuickRedirect, false, 5756, new Class[]{String.class, Result.class}, Void.TYPE).isSupported) {
                return;
            }

            if (result.isSuccess()) {
                handled = true;
                presenter.trackOrderEvent(trackingNumber, scanMode, getPageSpan());
            } else {
                ApiErrorHelper.reportResult(result);
            }
        }, (Consumer<Throwable>) throwable -> {
            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 5755, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }

            LegacyLogUtils.logInfo("complete task error: ", throwable);
            ApiErrorHelper.handleThrowable(throwable, true);
        });
    }

    /**
     * Shows the message with a single dismiss button and lets the same code be scanned again.
     */
    @Override
    public void showWarning(String deliverMsg) {
        if (PatchProxy.proxy(new Object[]{deliverMsg}, this, changeQuickRedirect, false, 5725, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        new FluentDialog(this, LayoutIds.dialog_payment_rule_vaild_fail)
                .setViewText(ViewIds.tv_message, deliverMsg)
                .bindDismissClick(ViewIds.tv_confirm, null)
                .show();
        lastScanCode = null;
    }
    /**
     * Tag of the scanner that produced the latest code, empty for manual input; dismissOrFinish
     * checks it for the external scanner.
     */
    public String pageMode;
    /**
     * Dismissed by dismissDialogs when set.
     */
    public FluentDialog pendingDialog;

    /**
     * Completes the earlier assignment for this order, then retries the take. On success the
     * feeder view model takes the order when isTryForTakeId is set and the model exists, otherwise
     * takeOrder runs with isGroupScan as fromTodo. Failures clear the loading state themselves
     * because this chain has no doFinally.
     */
    public final void completeOrderDelivery(DeliveryOrderBean order, boolean isGroupScan, boolean isTryForTakeId) {
        if (PatchProxy.proxy(new Object[]{order, (byte) (isGroupScan ? 1 : 0), (byte) (isTryForTakeId ? 1 : 0)}, this, changeQuickRedirect,
                false, 5718, new Class[]{DeliveryOrderBean.class, boolean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(true);
        setRefreshingState(true);
        addDisposables(NetworkServices.getInstance().getDeliveryService()
                .completeAssignmentTask(new CompleteDeliveryTaskParams(order.getTrackingNumber(), DeliveryOrderUtils.getOrderTypeCode(order.getTrackingNumber())))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{(byte) (isTryForTakeId ? 1 : 0), order, (byte) (isGroupScan ? 1 : 0), result},
                            this, changeQuickRedirect, false, 5754, new Class[]{boolean.class, DeliveryOrderBean.class, boolean.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.isSuccess()) {
                        // the feeder flow takes over when it is active
                        if (isTryForTakeId) {
                            if (feederViewModel != null) {
                                feederViewModel.takeOrder(order.getTrackingNumber());
                                return;
                            }
                        }
                        // takeOrder sets the loading state again and clears it when its own
                        // request ends.
                        takeOrder(order, isGroupScan);
                    } else {
                        ApiErrorHelper.reportResult(result);
                        setLoadingVisible(false);
                        setRefreshingState(false);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 5753, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    LegacyLogUtils.logInfo("complete task error: ", throwable);
                    ApiErrorHelper.handleThrowable(throwable, true);
                    setLoadingVisible(false);
                    setRefreshingState(false);
                }));
    }

    /**
     * Task counterpart of completeOrderDelivery: completes by task id, then accepts through the
     * feeder view model or acceptDeliveryTask, with isGroupScan as usePresenter.
     */
    public final void completeTaskDelivery(String taskId, DeliveryTaskInfo task, boolean isGroupScan, boolean isTryForTakeId) {
        if (PatchProxy.proxy(new Object[]{taskId, task, (byte) (isGroupScan ? 1 : 0), (byte) (isTryForTakeId ? 1 : 0)}, this, changeQuickRedirect, false, 5708,
                new Class[]{String.class, DeliveryTaskInfo.class, boolean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(true);
        addDisposables(NetworkServices.getInstance().getDeliveryService()
                .completeAssignmentTask(new CompleteDeliveryTaskParams(taskId))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{(byte) (isTryForTakeId ? 1 : 0), taskId, task, (byte) (isGroupScan ? 1 : 0), result}, this, changeQuickRedirect,
                            false, 5768, new Class[]{boolean.class, String.class, DeliveryTaskInfo.class, boolean.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.isSuccess()) {
                        // the feeder flow takes over when it is active
                        if (isTryForTakeId) {
                            if (feederViewModel != null) {
                                feederViewModel.acceptTask(taskId);
                                return;
                            }
                        }
                        acceptDeliveryTask(taskId, task, isGroupScan);
                    } else {
                        ApiErrorHelper.reportResult(result);
                        setLoadingVisible(false);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 5767, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    LegacyLogUtils.logInfo("complete task error: ", throwable);
                    ApiErrorHelper.handleThrowable(throwable, true);
                    setLoadingVisible(false);
                }));
    }

    /**
     * In the two group modes the task is accepted through the presenter, otherwise by direct API
     * call.
     */
    @Override
    public void showAcceptedTask(@NonNull DeliveryTaskInfo task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 5705, new Class[]{DeliveryTaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean isGroupScan = "group_detail_scan".equals(scanMode)
                || "todo_group_visual".equals(scanMode);
        acceptDeliveryTask(task.getTaskId(), task, isGroupScan);
    }

    /**
     * Builds the same-address dialog without showing it. It also stores the order, phone and
     * tracking number in the fields the share callback in bindOrderInfo reads. Positive opens the
     * multi-parcel page and keeps the dialog, negative runs the caller's listener, close restarts
     * scanning, and the dialog can't be cancelled by back or outside taps.
     */
    public final FluentDialog showSameAddressDialog(DeliveryOrderBean order, @NonNull SameAddressOrderInfo sameAddressOrderInfo, View.OnClickListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{order, sameAddressOrderInfo, listener}, this, changeQuickRedirect, false, 5733,
                new Class[]{DeliveryOrderBean.class, SameAddressOrderInfo.class, View.OnClickListener.class},
                FluentDialog.class);
        if (proxyResult.isSupported) {
            return (FluentDialog) proxyResult.result;
        }
        currentOrder2 = order;
        receiverPhone = order.getReceiverPhone();
        trackingNumber = order.getTrackingNumber();
        // Delivery-instruction tags for the whole address group; an empty tag hides its label.
        String contactTag = DeliveryInstructionUtil.getSameAddressContactTag(sameAddressOrderInfo);
        String receiveMethodTag = DeliveryInstructionUtil.getSameAddressReceiveTag(sameAddressOrderInfo);
        FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_confirm_same_address_parcels_new, -1)
                .setViewText(ViewIds.tv_name, order.getReceiverName())
                .setViewText(ViewIds.tv_phone, getString(DeliveryStringIds.telephone_prefix) + order.getReceiverPhone())
                .setViewVisibility(ViewIds.tv_address,
                        TextUtils.isEmpty(receiverAddress) ? View.GONE : View.VISIBLE)
                .setViewText(ViewIds.tv_di_contact_tag, contactTag)
                .setViewText(ViewIds.tv_di_receive_tag, receiveMethodTag)
                .setViewVisibility(ViewIds.tv_di_contact_tag, TextUtils.isEmpty(contactTag) ? View.GONE : View.VISIBLE)
                .setViewVisibility(ViewIds.tv_di_receive_tag, TextUtils.isEmpty(receiveMethodTag) ? View.GONE : View.VISIBLE)
                .setClickListener(ViewIds.tv_positive, view -> {
                    if (PatchProxy.proxy(new Object[]{order, sameAddressOrderInfo, view}, null, changeQuickRedirect, true, 5751, new Class[]{DeliveryOrderBean.class, SameAddressOrderInfo.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ReturnOrderNavigateUtil.navigateToMultiParcel(view.getContext(), order, sameAddressOrderInfo);
                }, false)
                .bindClickListener(ViewIds.tv_negative, listener)
                .bindClickListener(ViewIds.iv_close, view -> {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5750, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    showScanError();
                });
        // The delivery list config binds the contact area with the chat status and the list of
        // orders at this address.
        CDiffManager.getInstance().getDiff(DeliveryListConfig.class).bindContact(this, dialog.getContentView(),
                order, sameAddressOrderInfo.getChatStatus(), sameAddressOrderInfo.getList());
        if (CDiffManager.getInstance().getDiff(IAppDiff.class).supportNewMultipleParcels()) {
            CustomContactView cv = dialog.findViewById(ViewIds.contact_view);
            cv.setContactIconVisibility(false);
        }
        // buildAddressText returns null for an empty address; the row then keeps its layout text
        // and was already hidden above.
        TextView addrTv = dialog.findViewById(ViewIds.tv_address);
        CharSequence addrText = buildAddressText(addrTv, receiverAddress);
        if (addrText != null) {
            dialog.setViewText(ViewIds.tv_address, addrText);
        }
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Starts load timing for the transfer-receive alert and shows it for the order; the dialog's
     * dismiss listener records the load time and restarts scanning.
     */
    @Override
    public void showOrderAdded(DeliveryOrderBean order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 5681, new Class[]{DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        markLoadStart();
        trackPageStart("lm_transfer_receive_alert");
        // showTransferOrderInfoDialog runs first: it creates infoDialog and returns the content
        // view, and bindOrderDetailView fills that view and returns infoDialog.
        bindOrderDetailView(showTransferOrderInfoDialog(), order).show();
    }

    /**
     * Closes the order-related dialogs and resumes scanning; does nothing while the activity is
     * finishing.
     */
    public final void dismissDialogs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isFinishing()) return;
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        // Nulled after dismissal so canScan stops blocking.
        if (sameAddressDialog != null && sameAddressDialog.isShowing()) {
            sameAddressDialog.dismiss();
            sameAddressDialog = null;
        }
        if (pendingDialog != null) {
            pendingDialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        resumeCurrentPage();
    }

    /**
     * Stops the current scanner page from scanning; onScanned calls it for every code, including
     * repeats and empty ones.
     */
    public final void pauseScan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5682, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ScannerHost scanPage = getCurrentPage();
        if (scanPage != null) {
            scanPage.setScanning(false);
        }
    }

    /**
     * Colours the whole text orange, e.g. "12" gets one span from 0 to 2; null or empty text
     * returns null.
     */
    public final SpannableString buildHighlightedText(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5655,
                new Class[]{String.class}, SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }

        if (TextUtils.isEmpty(text))
            return null;

        SpannableString spannable = new SpannableString(text);
        int orangeColor = ContextCompat.getColor(this, ColorRes2.orange_common);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(orangeColor);

        spannable.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Passes the flag to finishPageSpan.
     */
    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{(byte) (loading ? 1 : 0)}, this, changeQuickRedirect, false, 5703, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        finishPageSpan(loading);
    }

    /**
     * Returns the default scanner setting for variants E or F, otherwise 0. initScanners reads 1
     * as the external scanner, 2 as the external scanner when Bluetooth is on, and anything else
     * as the camera.
     */
    public final int getMaxScanCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5656, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        return AppEnvironment.isVariantEOrF() ? CacheAccess.AppSettings.getNewDefaultScanner() : 0;
    }

    @Override
    public void updateOrderDetail(@NonNull DeliveryOrderBean order, boolean fromExist) {
        if (PatchProxy.proxy(new Object[]{order, fromExist ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5676, new Class[]{DeliveryOrderBean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        setScanEnabled(true);
        clearScanList();
        int taskStatus = order.getStatus();
        if (fromExist) {
            if ("todo_group_visual".equals(scanMode)) {
                pauseCurrentPage();
            }
            if (taskStatus == 1) {
                showNewOrderInfo(order, null, true);
            } else {
                showNewOrderDialog(order, true);
            }
            return;
        }
        Runnable clickHandler = () -> {
            if (PatchProxy.proxy(new Object[]{taskStatus, order}, this, changeQuickRedirect, false, 5810, new Class[]{Integer.TYPE, DeliveryOrderBean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (taskStatus == 1) {
                showNewOrderInfo(order, null, false);
            } else {
                showNewOrderDialog(order, false);
            }
        };
        if (hasTransferReason(order)) {
            showCancelTransferDialog(order, clickHandler);
        } else {
            clickHandler.run();
        }
    }

    /**
     * true spins and disables the result panel's action button; false stops the spinner and
     * enables it.
     */
    @Override
    public void setInputEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{(byte) (enabled ? 1 : 0)}, this, changeQuickRedirect, false, 5729, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (enabled) {
            getViewBinding().scanResultList.actionButton.startRefreshing();
            getViewBinding().scanResultList.actionButton.setEnabled(false);
        } else {
            getViewBinding().scanResultList.actionButton.stopRefreshing();
            getViewBinding().scanResultList.actionButton.setEnabled(true);
        }
    }

    /**
     * detail_page and scan_check ask to scan the parcel before operating, smart-sequence mode has
     * its own hint, and every other mode shows the searching hint; initTitleBar displays it.
     */
    @StringRes
    public final int getScanHintRes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5643, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        return "detail_page".equals(scanMode)
                || "scan_check".equals(scanMode)
                ? DeliveryStringIds.msg_scan_parcel_before_operation
                : "from_smart_sequence_mode_sequence".equals(scanMode)
                ? DeliveryStringIds.smart_sequence_sequence_scan_hint
                : DeliveryStringIds.searching_qs_code;
    }

    /**
     * Entry point for every code, from a scanner or from manual input through
     * handleManualInputClicked. It dismisses the guide bubble, tracks the scan in group modes,
     * drops repeats and pauses scanning before handing the code on.
     */
    @Override
    public void onScanned(@NonNull String code, @NonNull String tag) {
        if (PatchProxy.proxy(new Object[]{code, tag}, this, changeQuickRedirect, false, 5657, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onScanned(code, tag);
        LegacyLogUtils.logWarn("ScanActivity", "onScanQRCodeSuccess result: " + code);
        if (guideBubble != null) {
            guideBubble.dismiss();
            guideBubble = null;
        }
        if ("group_detail_scan".equals(scanMode)) {
            trackEvent("btn_lm_todo_list_group_detail_scan_scanned");
        } else if ("todo_group_visual".equals(scanMode)) {
            trackEvent("lm_todo_list_group_scan_scanned");
        }
        if (!TextUtils.isEmpty(code)) {
            // the same code scanned again is ignored
            if (code.equalsIgnoreCase(lastScanCode)) {
                pauseScan();
                return;
            }
            // Remembers the code and the source tag; manual input passes an empty tag.
            lastScanCode = code;
            this.pageMode = tag;
            AppContextHolder.onScanReceived();
            // The page restarts its scan (after the scanner's delay) as the input is handled.
            pauseScan();
            handleScanInput(code);
        } else {
            pauseScan();
        }
    }

    /**
     * Formats the address through the express list adapter with a 56 dp width value; an empty
     * address returns null.
     */
    public final CharSequence buildAddressText(TextView view, String address) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, address}, this, changeQuickRedirect, false, 5678,
                new Class[]{TextView.class, String.class}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }

        if (!TextUtils.isEmpty(address)) {
            int textMaxWidth = ViewUtils.dpToPx(this, 56.0f);
            return NewExpressListAdapter.assembleAddressInfo(this, view, address, textMaxWidth);
        }
        return null;
    }

    /**
     * Shows or hides the loading indicator; the feeder observers clear it as each result arrives.
     */
    @Override
    public void setClearEnabled(boolean loading) {
        if (PatchProxy.proxy(new Object[]{(byte) (loading ? 1 : 0)}, this, changeQuickRedirect, false, 5702, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(loading);
    }

    /**
     * After the base switch, shows manual input only if the new scanner allows it, restyles the
     * title, status bar and icon tints by scanner tag, and shows the manual-input guide when it
     * applies.
     */
    @Override
    public void updatePageVisibility(ScannerHost hiddenHost, @NonNull ScannerHost shownHost) {
        if (PatchProxy.proxy(new Object[]{hiddenHost, shownHost}, this, changeQuickRedirect, false, 5650,
                new Class[]{ScannerHost.class, ScannerHost.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.updatePageVisibility(hiddenHost, shownHost);
        getViewBinding().ivManualInput.setVisibility(shownHost.isManualInputEnabled() ? View.VISIBLE : View.GONE);

        String tag = shownHost.getTag();
        switch (tag) {
            case "tag_camera_scan":
                getViewBinding().tvErrorMessage.setText(DeliveryStringIds.scan);
                setStatusBarColorAndStyle(ColorRes2.transparent, false);
                getViewBinding().containerTitle.setBackgroundResource(ColorRes2.transparent);
                getViewBinding().ivTitleBack.setVisibility(View.VISIBLE);
                tintViews(ColorRes2.foreground_color, getViewBinding().ivSuccessHint, getViewBinding().ivManualInput,
                        getViewBinding().ivChangeScanner, getViewBinding().tvErrorMessage);
                break;
            case "tag_phone_scan":
            case "tag_camerax_scan":
                getViewBinding().tvErrorMessage.setText(DeliveryStringIds.scan);
                setStatusBarColorAndStyle(ColorRes2.transparent, false);
                getViewBinding().containerTitle.setBackgroundResource(ColorRes2.transparent);
                // Only CameraXScanner2 hides rootLayoutAlias and shows the flash tip; the other
                // phone camera scanner does the opposite.
                if (shownHost instanceof CameraXScanner2) {
                    getViewBinding().rootLayoutAlias.setVisibility(View.GONE);
                    getViewBinding().layoutFlashTip.setVisibility(View.VISIBLE);
                } else {
                    getViewBinding().rootLayoutAlias.setVisibility(View.VISIBLE);
                    getViewBinding().layoutFlashTip.setVisibility(View.GONE);
                }
                tintViews(ColorRes2.foreground_color,
                        getViewBinding().ivSuccessHint,
                        getViewBinding().ivManualInput,
                        getViewBinding().ivChangeScanner,
                        getViewBinding().tvErrorMessage);
                break;
            // The external scanner gets its own title text, an opaque background colour and grey
            // icon tints.
            case "tag_external_scan":
                getViewBinding().tvErrorMessage.setText(DeliveryStringIds.title_scan_by_external_device);
                setStatusBarColorAndStyle(ColorRes2.background_color, true);
                getViewBinding().containerTitle.setBackgroundResource(ColorRes2.background_color);

                tintViews(ColorRes2.notification_title_color, getViewBinding().tvErrorMessage);
                tintViews(ColorRes2.text_gray, getViewBinding().ivSuccessHint, getViewBinding().ivChangeScanner);
                break;
            default:
                break;
        }
        showScanGuide(shownHost.isManualInputEnabled());
    }

    /**
     * Opens the full detail page for the code and closes; showOrderConfirm's default route.
     */
    public void openDetailPage(String trackingNumber, @Nullable DeliveryOrderBean order, @Nullable SameAddressOrderInfo sameAddressOrderInfo) {
        if (PatchProxy.proxy(new Object[]{trackingNumber, order, sameAddressOrderInfo}, this, changeQuickRedirect, false, 5668,
                new Class[]{String.class, DeliveryOrderBean.class, SameAddressOrderInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        DetailPageActivity.startDetailPageFull(this, trackingNumber, null, order, sameAddressOrderInfo, null);
        finish();
    }

    /**
     * Hides the included layout.
     */
    @Override
    public void showEmptyScan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().includeLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * Continues delivery of a confirmed order in fromAndNavigateTo mode 1. It reports a custom SLA
     * event, stores the order, then shows payment options for eligible non-return orders, or opens
     * the return or recipient page and closes.
     */
    public final void dispatchScannedOrder(DeliveryOrderBean order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 5667, new Class[]{DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (order != null) {
            // The status argument is 0 when the order has a shipping fee and -1 otherwise, e.g. a
            // fee of 12.5 reports 0 and a fee of 0 reports -1.
            SlaReporter.reportCustomSlaEvent("/custom/api/common/finance/payment_amount", 200, 0L, order.getTotalShippingFee() > 0.0 ? 0 : -1, null);
        }
        currentOrder = order;
        boolean isReturn = order != null && order.isReturnOrder();
        if (DeliveryOrderUtils.isEligibleForSync(order) && FeatureSwitchUtil.isAnyModeEnabled() && !isReturn) {
            showPaymentOptionDialog(currentCode, order.getPaymentMethod(), currentOrder);
        } else {
            if (isReturn) {
                ReturnOrderNavigateUtil.navigateToReturnSelectNewType(this, order);
            } else {
                // When the order is null and the payment branch is not taken, the recipient page
                // gets an empty payment method.
                String paymentMethod = order != null ? order.getPaymentMethod() : "";
                SelectRecipientNewTypeActivity.start(this, currentCode, paymentMethod, currentOrder);
            }
            finish();
        }
    }

    /**
     * Handles a tap on the "manual input" button: in group modes it tracks the
     * input path, then opens the code-input dialog. On confirm the typed code is
     * passed to onScanned; on cancel the page is reset.
     *
     * @param view the manual-input button
     */
    public void handleManualInputClicked(@NonNull View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5653, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both group modes log the same "input" click.
        if ("group_detail_scan".equals(scanMode)) {
            trackButtonClick("input");
        } else if ("todo_group_visual".equals(scanMode)) {
            trackButtonClick("input");
        }
        getPageHelper().showInputDialog(scanMode,this, getString(R.string.input_code), true, new DeliveryInputDialogFragment.OnInputNumberListener() {
            @Override
            public boolean validate(String inputValue) {
                if ("group_detail_scan".equals(ScanActivity.this.scanMode)) {
                    TrackingUtils.logEvent("btn_lm_todo_list_group_detail_scan_input_confirm");
                }
                // The typed code runs through the same path as a scanned one, with an empty tag
                // that becomes pageMode.
                ScanActivity.this.onScanned(inputValue, "");
                return false;
            }

            @Override
            public void onCancel() {
                if ("group_detail_scan".equals(ScanActivity.this.scanMode)) {
                    TrackingUtils.logEvent("btn_lm_todo_list_group_detail_scan_input_close");
                }
                ScanActivity.this.resetScanState();
            }
        });
        // The camera pauses while the dialog is open; cancel resumes it through resetScanState.
        pauseCurrentPage();
    }

    /**
     * Groups the order under the selected group.
     *
     * @param orderBean order
     */
    public final void acceptOrderIntoGroup(DeliveryOrderBean orderBean) {
        if (PatchProxy.proxy(new Object[]{orderBean}, this, changeQuickRedirect, false, 5695, new Class[]{DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Offline mode hands the order and groupId to smartSortPresenter and shows nothing here.
        if (SmartSortManager.isOfflineModeEnabled()) {
            smartSortPresenter.updateOrderStatus(orderBean, groupId);
        } else {
            // The grouping decision runs on an io thread and yields 4 for SP/locker orders, -1
            // when no target group is set, and 2 after the order is bound.
            addDisposables(Single.defer(() -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{orderBean}, this, changeQuickRedirect, false, 5786, new Class[]{DeliveryOrderBean.class}, SingleSource.class);
                if (result.isSupported) {
                    return (SingleSource<Integer>) result.result;
                }
                if (orderBean.isSpOrder() || orderBean.isLockerOrder()) {
                    return Single.just(4); //sp order
                }
                if (todoGroupingSequence == null) {
                    LegacyLogUtils.logFatal("ScanActivity", "groupingScan mSelectGroupBean");
                    return Single.just(-1);//error
                }
                presenter.bindOrderToGroup(orderBean, todoGroupingSequence);
                return Single.just(2);//接单成功
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(throwable -> {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 5785, new Class[]{Throwable.class}, Integer.class);
                        if (result.isSupported) {
                            return (Integer) result.result;
                        }
                        LegacyLogUtils.logFatal("removeAndMergeSequenceList error: " + throwable);
                        return -1;
                    }).subscribe(code -> {
                        if (PatchProxy.proxy(new Object[]{orderBean, code}, this, changeQuickRedirect, false, 5784, new Class[]{DeliveryOrderBean.class, Integer.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (code == -1) {
                            ToastUtils.showShortToast(getString(R.string.remind_error));
                        } else if (code == 4) {
                            // The SP/locker toast names the locker for locker orders and the
                            // receiver otherwise.
                            String showTips = getString(R.string.text_grouping_sp_accept_order_success_tips, orderBean.isLockerOrder() ? orderBean.getLockerName() : orderBean.getReceiverName());
                            if ("group_detail_scan".equals(scanMode)) {
                                showTips = getString(R.string.text_grouping_move__sp_order_success_tips, orderBean.isLockerOrder() ? orderBean.getLockerName() : orderBean.getReceiverName());
                                // In group_detail_scan the moved count grows by the RT/TO quantity
                                // when positive, e.g. 4, and by 1 otherwise.
                                if (StringCheckUtil.isRtToNumber(orderBean.getTrackingNumber()) && orderBean.getQuantity() > 0) {
                                    filterValue += orderBean.getQuantity();
                                } else {
                                    filterValue++;
                                }
                                findViewById(R.id.iv_sp_order_tips).setVisibility(filterValue > 0 ? View.VISIBLE : View.GONE);
                            }
                            ToastUtils.showImageToast(ContextCompat.getDrawable(this, R.drawable.ic_status_done), showTips);
                            // Both success paths set RESULT_OK with key_todo_grouping_refresh so
                            // the caller reloads its list; the screen stays open for more scans.
                            Intent intent = new Intent();
                            intent.putExtra("key_todo_grouping_refresh", true);//请求成功，需要回退刷新列表
                            setResult(Activity.RESULT_OK, intent);
                            return;
                        } else { //接单成功
                            ToastUtils.showImageToast(ContextCompat.getDrawable(this, R.drawable.ic_status_done), getString(R.string.text_grouping_accept_task_success_tips));
                            Intent intent = new Intent();
                            intent.putExtra("key_todo_grouping_refresh", true);//请求成功，需要回退刷新列表
                            setResult(Activity.RESULT_OK, intent);
                            return;
                        }
                    }));
        }
    }

    /**
     * Shows the delivery instruction text and, when present, the receiver
     * remarks on the scanned-order card.
     *
     * @param rlStatus card view
     * @param orderBean scanned order
     */
    public final void bindDeliveryInstruction(View rlStatus, DeliveryOrderBean orderBean) {
        if (PatchProxy.proxy(new Object[]{rlStatus, orderBean}, this, changeQuickRedirect, false, 5685, new Class[]{View.class, DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView tvDeliveryInstruction = rlStatus.findViewById(R.id.tv_delivery_instruction);
        ConstraintLayout clReceiverRemark = rlStatus.findViewById(R.id.cl_receiver_remark);
        RecyclerView rvReceiverRemarkList = rlStatus.findViewById(R.id.rl_receiver_remark);
        // With no order, or nothing to show, the instruction line is hidden while the remark
        // container stays visible with its list hidden.
        if (orderBean == null) {
            tvDeliveryInstruction.setVisibility(View.GONE);
            clReceiverRemark.setVisibility(View.VISIBLE);
            rvReceiverRemarkList.setVisibility(View.GONE);
            return;
        }
        // allowLeaveAtReceptionist == 1 alone counts as an instruction, but the instruction line
        // is written only when the instruction text is non-empty.
        boolean hasInstruction = orderBean.getAllowLeaveAtReceptionist() == 1 || !TextUtils.isEmpty(orderBean.getDeliveryInstruction());
        boolean hasReceiverRemark = ReceiverRemarkHelper.hasReceiverRemark(orderBean);
        if (!hasInstruction && !hasReceiverRemark) {
            tvDeliveryInstruction.setVisibility(View.GONE);
            clReceiverRemark.setVisibility(View.VISIBLE);
            rvReceiverRemarkList.setVisibility(View.GONE);
            return;
        }
        if (hasInstruction && !TextUtils.isEmpty(orderBean.getDeliveryInstruction())) {
            tvDeliveryInstruction.setVisibility(View.VISIBLE);
            // Reads as the instruction label, ":", the receptionist phrase when leaving at
            // reception is allowed, then the instruction text.
            tvDeliveryInstruction.setText(getString(R.string.lm_delivery_instruction) + ":" + (orderBean.getAllowLeaveAtReceptionist() == 1 ? getString(R.string.lm_allow_leave_at_receptionist) : "") + orderBean.getDeliveryInstruction());
        }
        if (hasReceiverRemark) {
            clReceiverRemark.setVisibility(View.VISIBLE);
            rvReceiverRemarkList.setVisibility(View.VISIBLE);
            ReceiverRemarkHelper.bindReceiverRemarks(rvReceiverRemarkList, orderBean);
        }
    }

    /**
     * Renders the SP / locker ("at") counts of a scanned task and, when the task
     * has orders that still need a group, loads the target group and shows the
     * group selector.
     */
    public final void bindSpAtLockerPrompt(@NonNull View rlStatus, @NonNull DeliveryTaskInfo deliveryTaskInfo) {
        if (PatchProxy.proxy(new Object[]{rlStatus, deliveryTaskInfo}, this, changeQuickRedirect, false, 5689, new Class[]{View.class, DeliveryTaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // These counts decide whether the task still has ordinary orders that need a target group.
        final int spOrderCount = deliveryTaskInfo.getSpOrderCount();
        final int orderCount = deliveryTaskInfo.getOrderCount();
        final int originalAtCount = deliveryTaskInfo.getAtLockerQuantity();
        final boolean isAllLockerOrder = orderCount == originalAtCount;
        // e.g. 10 orders with 3 SP and 2 locker: not all locker and not SP/locker-only because 5
        // != 10, so the group branch below runs. 5 orders with 3 SP and 2 locker are
        // SP/locker-only and take the else branch.
        final boolean isMixedLockerAndSpOrder = originalAtCount > 0 && spOrderCount > 0 && (originalAtCount + spOrderCount == orderCount);
        // Branch for tasks that still contain ordinary orders.
        if (deliveryTaskInfo.getAtType() != 2 && spOrderCount != orderCount && !isAllLockerOrder && !isMixedLockerAndSpOrder) {
            // isMixed and isContainSp mean some, but not all, orders are locker or SP orders.
            final boolean isMixed = originalAtCount > 0 && originalAtCount < orderCount;
            final boolean isContainSp = spOrderCount > 0 && spOrderCount < orderCount;
            // No SP or locker orders: the prompt is hidden and the top margin shown.
            if (spOrderCount <= 0 && originalAtCount <= 0) {
                rlStatus.findViewById(R.id.tv_sp_at_prompt).setVisibility(View.GONE);
                rlStatus.findViewById(R.id.top_blank_margin).setVisibility(View.VISIBLE);
            } else if (isMixed || isContainSp) {
                // Both present fills locker_group_scan_at_locker_sp_tips with the locker and SP
                // counts, e.g. 2 and 3; otherwise one count fills the matching locker or SP tip.
                String parcelPromptText = isMixed && isContainSp ? String.format(getString(R.string.locker_group_scan_at_locker_sp_tips), originalAtCount, spOrderCount) : getString(isMixed ? R.string.locker_group_scan_at_tips : R.string.delivery_sp_group_scan_at_tips, (isMixed ? originalAtCount : spOrderCount));
                ((TextView) rlStatus.findViewById(R.id.tv_sp_at_prompt)).setTextColor(getResources().getColor("group_detail_scan".equals(scanMode) ? R.color.text_gray_black_color : R.color.text_gray_color));
                ((TextView) rlStatus.findViewById(R.id.tv_sp_at_prompt)).setText(parcelPromptText);
                if ("todo_group_visual".equals(scanMode)) {
                    ((ViewGroup.MarginLayoutParams) rlStatus.findViewById(R.id.tv_sp_at_prompt).getLayoutParams()).setMarginStart(ViewUtils.dpToPx(this, 16.0F));
                }
                rlStatus.findViewById(R.id.tv_sp_at_prompt).setVisibility(View.VISIBLE);
            }
            // group_detail_scan already has its target group, so the selector is hidden and the
            // button names groupName, or the SP confirm text when SP or locker orders are present.
            if ("group_detail_scan".equals(scanMode)) {
                String bottomText = getString(R.string.text_grouping_move_at_orders_bottom_tips, groupName);
                if (isMixed || isContainSp) {
                    bottomText = getString(R.string.delivery_contain_sp_group_confirm_scan_at);
                } else {
                    ((LinearLayout) rlStatus.findViewById(R.id.layout_button)).setPadding(ViewUtils.dpToPx(this, 4.0F), ViewUtils.dpToPx(this, 4.0F), ViewUtils.dpToPx(this, 4.0F), ViewUtils.dpToPx(this, 4.0F));
                    rlStatus.findViewById(R.id.top_blank_margin).setVisibility(View.GONE);
                }
                ((PdaTextView) rlStatus.findViewById(R.id.btn_delivered)).setText(bottomText);
                ((TextView) rlStatus.findViewById(R.id.tv_sp_at_prompt)).setGravity(Gravity.CENTER_HORIZONTAL);
                rlStatus.findViewById(R.id.layout_select_target_group).setVisibility(View.GONE);
            } else {
                // Other group modes pick a default target on an io thread: a fake Recommend group
                // when the task has recommended group data, else the group saved under
                // KEY_GROUP_SCAN_SP, else the driver's default group.
                addDisposables(Single.defer(() -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{deliveryTaskInfo}, this, changeQuickRedirect, false, 5802, new Class[]{DeliveryTaskInfo.class}, SingleSource.class);
                    if (result.isSupported) {
                        return (SingleSource<TodoGroupingSequenceBean>) result.result;
                    }
                    long uId = AccountManager.getInstance().getUid2();
                    List<TodoGroupingSequenceBean> groupingList = deliveryRepo.getTodoGroupingListBySequence(uId);
                    TodoGroupingSequenceBean defaultGroupingSequence = deliveryRepo.getDefaultTodoGroup(uId);
                    // The default group's id is the fallback when no group was saved.
                    String defGroupId = PreferenceUtils.getString(ScanActivity.this, "KEY_GROUP_SCAN_SP", defaultGroupingSequence.getGroupId());
                    // 先判断分段是否有推荐分组， 返回假分组
                    if (deliveryTaskInfo.getRecommendGroupDataBeanList().size() > 0) {
                        TodoGroupingSequenceBean fakeRecommendGroup = TodoGroupingSequenceBean.generateNewGroup(getString(R.string.recommend));
                        fakeRecommendGroup.setAtRecommendGroup(true);
                        return Single.just(fakeRecommendGroup);
                    }
                    for (TodoGroupingSequenceBean sequenceBean : groupingList) {
                        if (defGroupId.equals(sequenceBean.getGroupId())) {
                            return Single.just(sequenceBean);
                        }
                    }
                    return Single.just(defaultGroupingSequence);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(sequenceBean -> {
                    if (PatchProxy.proxy(new Object[]{rlStatus, new Byte(isContainSp ? (byte) 1 : (byte) 0), new Byte(isMixed ? (byte) 1 : (byte) 0), sequenceBean}, this, changeQuickRedirect, false, 5801, new Class[]{View.class, boolean.class, boolean.class, TodoGroupingSequenceBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    rlStatus.findViewById(R.id.layout_select_target_group).setVisibility(View.VISIBLE);
                    // The chosen group becomes the target that onAcceptTaskResult binds to.
                    todoGroupingSequence = sequenceBean;
                    String bottomText = !isContainSp && !isMixed ? sequenceBean.isAtRecommendGroup() ? getString(R.string.delivery_group_select_recommend_group, sequenceBean.getGroupName()) : getString(R.string.text_grouping_move_at_orders_bottom_tips, sequenceBean.getGroupName()) : getString(R.string.delivery_contain_sp_group_confirm_scan_at);
                    ((PdaTextView) rlStatus.findViewById(R.id.btn_delivered)).setText(bottomText);
                    bindTargetGroupSelector(rlStatus, sequenceBean, true);
                }));
            }
        } else {
            // SP/locker-only tasks need no group: a fixed prompt and confirm text replace the
            // selector.
            String parcelBottomTipsText = isMixedLockerAndSpOrder ? String.format(getString(R.string.locker_group_scan_at_locker_sp_tips), originalAtCount, spOrderCount) : getString(isAllLockerOrder ? R.string.locker_group_scan_at_all_locker_order_tips : R.string.delivery_group_scan_at_all_sp_order_tips);
            ((TextView) rlStatus.findViewById(R.id.tv_sp_at_prompt)).setText(parcelBottomTipsText);
            ((TextView) rlStatus.findViewById(R.id.tv_sp_at_prompt)).setGravity(Gravity.CENTER_HORIZONTAL);
            rlStatus.findViewById(R.id.tv_sp_at_prompt).setVisibility(View.VISIBLE);
            rlStatus.findViewById(R.id.layout_select_target_group).setVisibility(View.GONE);
            ((PdaTextView) rlStatus.findViewById(R.id.btn_delivered)).setText(isAllLockerOrder ? R.string.locker_group_scan_confirm_scan : R.string.delivery_sp_group_confirm_scan);
        }
    }

    public final void loadRecommendedGroup(@NonNull View rlStatus, @NonNull final DeliveryOrderBean orderBean) {
        if (PatchProxy.proxy(new Object[]{rlStatus, orderBean}, this, changeQuickRedirect, false, 5693, new Class[]{View.class, DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        addDisposables(Single.defer(() -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{orderBean}, this, changeQuickRedirect, false, 5791, new Class[]{DeliveryOrderBean.class}, SingleSource.class);
            if (result.isSupported) {
                return (SingleSource<TodoGroupingSequenceBean>) result.result;
            }
            long uId = AccountManager.getInstance().getUid2();
            List<TodoGroupingSequenceBean> groupingList = deliveryRepo.getTodoGroupingListBySequence(uId);
            TodoGroupingSequenceBean defaultGroupingSequence = deliveryRepo.getDefaultTodoGroup(uId);
            String defGroupId = PreferenceUtils.getString(ScanActivity.this, "KEY_GROUP_SCAN_SP", defaultGroupingSequence.getGroupId());
            //判断是否有推荐分组直接使用
            String recommendGroup;
            // The order's recommended group is used while the driver has at most the configured
            // maximum number of groups, e.g. 8 groups with a maximum of 10; above it the default
            // group is used. The group is resolved by code through the presenter and marked as an
            // algorithm group.
            if (!TextUtils.isEmpty(orderBean.getRecommendGroup())) {
                if (groupingList.size() <= ConfigManager.getInstance().getDeliveryGroupingMaxGroupNum2()) {
                    recommendGroup = orderBean.getRecommendGroup();
                    TodoGroupingSequenceBean recommendGroupSequence = presenter.findGroupingByCode(recommendGroup);
                    recommendGroupSequence.setAlgorithmGroup(true);
                    recommendGroupSequence.setRecommendGroupName(recommendGroupSequence.getGroupName());
                    return Single.just(recommendGroupSequence);
                } else { //达到组件上限
                    return Single.just(defaultGroupingSequence);
                }
            }
            // Without a recommendation: the saved KEY_GROUP_SCAN_SP group if the driver still has
            // it, otherwise the default group.
            for (TodoGroupingSequenceBean sequenceBean : groupingList) {
                if (defGroupId.equals(sequenceBean.getGroupId())) {
                    return Single.just(sequenceBean);
                }
            }
            return Single.just(defaultGroupingSequence);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(sequenceBean -> {
            if (PatchProxy.proxy(new Object[]{rlStatus, sequenceBean}, this, changeQuickRedirect, false, 5790, new Class[]{View.class, TodoGroupingSequenceBean.class}, Void.TYPE).isSupported) {
                return;
            }
            rlStatus.findViewById(R.id.layout_delivered_button).setVisibility(View.GONE);
            rlStatus.findViewById(R.id.layout_select_target_group).setVisibility(View.VISIBLE);
            rlStatus.findViewById(R.id.ll_todo_btn_container).setVisibility(View.VISIBLE);
            todoGroupingSequence = sequenceBean;
            // The card's confirm button now names the target group.
            bottomTipsText.setText(getString(R.string.text_grouping_move_at_orders_bottom_tips, sequenceBean.getGroupName()));
            bindTargetGroupSelector(rlStatus, sequenceBean, false);
        }));
    }

    /**
     * Pauses scanning and shows the "not recognized" dialog with the given
     * message. Retry resumes scanning; cancel dismisses the current dialog or
     * finishes the page.
     *
     * @param message failure tip
     */
    @Override
    public void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5664, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Error sound, the same code allowed again, camera paused.
        setScanEnabled(false);
        lastScanCode = null;
        pauseCurrentPage();
        // Built once; later calls only change the message and the button actions.
        if (loadingDialog == null) {
            loadingDialog = new CustomDialog(this);
            loadingDialog.setTitle(getResources().getString(R.string.not_recognize));
            loadingDialog.setTitleColor(ContextCompat.getColor(ScanActivity.this, R.color.font_color));
            loadingDialog.setMessageColor(ContextCompat.getColor(ScanActivity.this, R.color.font_color_second));
            loadingDialog.setMessageSize(16);
            loadingDialog.setTitleSize(20);
            loadingDialog.setIcon(getDrawable(R.drawable.scan_retry));
        }
        loadingDialog.setMessage(message);
        loadingDialog.setPositiveButton(getResources().getString(R.string.scan_retry), () -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5817, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (isFinishing()) return;
            // Retry resumes scanning unless the page helper is still loading.
            if (!getPageHelper().isLoading()) {
                resumeCurrentPage();
            }
            loadingDialog.dismiss();
        });
        loadingDialog.setNegativeButton(getResources().getString(R.string.cancel), () -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5816, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (isFinishing()) return;
            loadingDialog.dismiss();
            // Cancel during loading only closes the loading dialog and resumes; otherwise the
            // screen closes.
            if (getPageHelper().isLoading()) {
                dismissCurrentDialog();
            } else {
                finish();
            }
        });
        loadingDialog.show();
    }
  /**
   * Delivered button of a status-2 order card, assigned in bindOrderItem; setRefreshingState2
   * spins it while QR codes load.
   */
  public PdaTextView deliveredButton = null;

  /**
   * Runs only in group_detail_scan: inflates the group-scan area, keeps the scan content 313 dp
   * above the bottom, installs the scanned-order fragment, wires removal, the confirm button and
   * the SP tips bubble, and writes the first count header.
   */
  @SuppressLint("AutoDispose")
  public final void setupGroupDetailView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5649, new Class[0], Void.TYPE)
        .isSupported) {
      return;
    }
    if ("group_detail_scan".equals(scanMode)) {
      getBinding().groupScanStub.inflate();
      getBinding().groupScanStub.setVisibility(View.VISIBLE);
      getBinding().groupScanLayout.setVisibility(View.VISIBLE);
      RelativeLayout.LayoutParams layoutParams =
          (RelativeLayout.LayoutParams) getBinding().scanContentLayout.getLayoutParams();
      layoutParams.bottomMargin = ViewUtils.dp2px(this, 313.0F);
      layoutParams.addRule(RelativeLayout.ABOVE, DeliveryViewIds.replace_view);
      getBinding().scanContentLayout.setLayoutParams(layoutParams);
      groupScanFragment = DeliveryGroupScanFragment.newInstance();
      getSupportFragmentManager()
          .beginTransaction()
          .replace(DeliveryViewIds.fragment_container, groupScanFragment)
          .commit();
      filterValue = 0;
      // Removing an item drops its tracking number, updates the fragment and marks the order done
      // on an io thread; confirm is re-enabled afterwards if numbers remain, while the header
      // count is rewritten at once.
      groupScanFragment.setOnItemRemovedListener(
          (bean, index) -> {
            ScanActivity.this.confirmButton2.setEnabled(false);
            ScanActivity.this.trackingNumbers.remove(bean.getTrackingNumber());
            ScanActivity.this.groupScanFragment
                .setTrackingNumbers(ScanActivity.this.trackingNumbers, false);

            Single.defer(
                    () -> {
                      ScanActivity.this.presenter.markOrderDone(bean);
                      return Single.just(true);
                    })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                    () -> {
                      if (ScanActivity.this.trackingNumbers.size() != 0) {
                        ScanActivity.this.confirmButton2.setEnabled(true);
                      }
                    })
                .onErrorReturn(
                    error -> {
                      LegacyLogUtils.logFatal(
                          "removeAndMergeSequenceList error: " + String.valueOf(error));
                      return false;
                    })
                .subscribe();

            ScanActivity activity = ScanActivity.this;
            SpannableString countHeader =
                activity.buildHighlightedText(String.valueOf(activity.trackingNumbers.size()));
            ScanActivity.this.groupScanHintView.setText(countHeader);
            ScanActivity.this.groupScanHintView
                .append(
                    ScanActivity.this.getString(DeliveryStringIds.text_grouping_move_from_scan_tips));
          });

      groupName = getIntent().getStringExtra("key_group_name");
      groupId = getIntent().getStringExtra("key_group_id");
      confirmButton2 = findViewById(DeliveryViewIds.tv_positive);
      confirmButton2.setText(
          getString(DeliveryStringIds.text_delivery_move_orders_into_folder_tips, groupName));
      confirmButton2.setEnabled(false);
      // Confirm submits all collected numbers to groupId on an io thread: cached locally in
      // offline smart-sort mode, otherwise sent through the presenter. On success it toasts the
      // count and group name, opens the group list and closes; an error is reported and leaves the
      // screen open.
      confirmButton2.setOnClickListener(
          v -> {
            trackEvent("btn_lm_todo_list_group_detail_scan_confirm");
            Single.defer(
                    () -> {
                      if (SmartSortManager.isOfflineModeEnabled()) {
                        smartSortPresenter.cacheOrderIds(trackingNumbers, groupId);
                      } else {
                        presenter.submitOrderIds(trackingNumbers, groupId, groupName);
                      }
                      return Single.just(true);
                    })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(
                    error -> {
                      ApiErrorHelper.handleThrowable(error, true);
                      return false;
                    })
                .subscribe(
                    success -> {
                      if (success) {
                        ToastUtils.showImageToast(
                            ContextCompat.getDrawable(this, DrawableRes2.ic_status_done),
                            ScanActivity.this.getString(
                                DeliveryStringIds.delivery_move_ordeers_successfully_tips,
                                trackingNumbers.size(),
                                groupName));
                        GroupDetailListActivity.start(this, groupName, groupId, false);
                        finish();
                      }
                    },
                    error -> LegacyLogUtils.logFatal("removeAndMergeSequenceList error: " + error));
          });

      groupScanHintView = findViewById(DeliveryViewIds.tv_group_scan_hint);
      ImageView moveHintView = findViewById(DeliveryViewIds.iv_sp_order_tips);
      // Tapping the tips icon shows a black bubble anchored to it, with alwaysShow set.
      moveHintView.setOnClickListener(
          v -> {
            GuideBuilder builder = UserGuide.with(this);
            builder.setLabel("key_delivery_detail_scan_sp_order");
            BubbleConfig bubbleConfig = BubbleConfig.create();
            bubbleConfig.setLayout(DeliveryLayoutIds.layout_simple_black_bubble, DeliveryViewIds.popup_bubble);
            bubbleConfig.setCancelOnTouchOutside(false);
            bubbleConfig.setAutoDismiss(true);
            bubbleConfig.setOnLayoutInflatedListener(new ScanGuideViewListener(this));
            bubbleConfig.addHighlight(moveHintView, new BubbleOffset(0, 1), 0, 8);
            builder.addGuidePage(bubbleConfig);
            builder.alwaysShow(true);
            builder.show();
          });
      // Hidden until filterValue becomes positive.
      moveHintView.setVisibility(View.GONE);

      // trackingNumbers is still empty here, so the header starts as an orange "0" in medium
      // weight.
      SpannableString countStr = buildHighlightedText(String.valueOf(trackingNumbers.size()));

      countStr.setSpan(
          new TypefaceSpan("sans-serif-medium"), 0, countStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      groupScanHintView.setText(countStr);
      groupScanHintView.append(
          ScanActivity.this.getString(DeliveryStringIds.text_grouping_move_from_scan_tips));
    }
  }

  /**
   * true shows a loading state on the transfer dialog's confirm button and false hides it; nothing
   * happens before that button is bound.
   */
  @Override
  public void setCameraEnabled(boolean enabled) {
    if (PatchProxy.proxy(new Object[] {new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5719,
            new Class[] {boolean.class}, Void.TYPE)
        .isSupported) {
      return;
    }
    if (null != confirmButton) {
      if (enabled) {
        confirmButton.showLoading();
      } else {
        confirmButton.hideLoading();
      }
    }
  }

  /**
   * Binds an order card: common info first, then status-specific buttons, then the delivery
   * window. fromFleetSet is showNewOrderDialog's isSequencedOrder.
   */
  public final void bindOrderItem(
      @NonNull View root, @NonNull DeliveryOrderBean bean, boolean fromFleetSet) {
    if (PatchProxy.proxy(
            new Object[] {root, bean, new Byte(fromFleetSet ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5692,
            new Class[] {View.class, DeliveryOrderBean.class, boolean.class}, Void.TYPE)
        .isSupported) {
      return;
    }
    bindOrderInfo(root, bean);
    switch (bean.getStatus()) {
      // Status 2: the delivered button continues delivery when online, or asks for an offline
      // confirmation first.
      case 2:
        {
          bindOrderItemView(root, bean);

          deliveredButton = root.findViewById(DeliveryViewIds.btn_delivered);
          root
              .findViewById(DeliveryViewIds.btn_delivered)
              .setOnClickListener(
                  v -> {
                    if (NetworkUtils2.isNetworkConnected(v.getContext())) {
                      onOrderScanned(bean.getTrackingNumber(), bean);
                    } else {
                      dismissDialogs();
                      showOfflineConfirmDialog(v, bean);
                    }
                  });
          break;
        }
      // Status 1: the confirm button takes the order, passing fromFleetSet as fromTodo.
      case 1:
        {
          bottomTipsText = root.findViewById(DeliveryViewIds.btn_confirm);
          bottomTipsText.setVisibility(View.VISIBLE);

          bottomTipsText.setOnClickListener(
              v -> {
                if ("group_detail_scan".equals(scanMode)) {
                  trackEvent("btn_lm_todo_list_group_detail_scan_new_order_confirm");
                } else if ("todo_group_visual".equals(scanMode)) {
                  trackEvent("btn_lm_todo_list_group_scan_new_order_confirm");
                }
                takeOrder(bean, fromFleetSet);
              });

          if (bean.isSpOrder()) {
            root.findViewById(DeliveryViewIds.tv_sp_tag).setVisibility(View.VISIBLE);
          }

          if (bean.isLockerOrder()) {
            root.findViewById(DeliveryViewIds.tv_locker_tag).setVisibility(View.VISIBLE);
          }

          if (fromFleetSet) {
            if (bean.isSpOrder() || bean.isLockerOrder()) {
              root.findViewById(DeliveryViewIds.layout_delivered_button).setVisibility(View.GONE);
              root.findViewById(DeliveryViewIds.layout_select_target_group).setVisibility(View.GONE);
              root.findViewById(DeliveryViewIds.ll_todo_btn_container).setVisibility(View.VISIBLE);
              TextView promptTextView = root.findViewById(DeliveryViewIds.tv_sp_order_prompt);

              int promptTextId;
              // Locker orders, then delivery order type 2, then other SP orders each pick their
              // prompt.
              if (bean.isLockerOrder()) {
                promptTextId = DeliveryStringIds.locker_group_scan_order_tips;
              } else if (bean.getDeliveryOrderType() == 2) {
                promptTextId = DeliveryStringIds.delivery_sp_group_scan_to_tips;
              } else {
                promptTextId = DeliveryStringIds.delivery_sp_group_scan_order_tips;
              }

              promptTextView.setText(promptTextId);
              root.findViewById(DeliveryViewIds.tv_sp_order_prompt).setVisibility(View.VISIBLE);

              bottomTipsText.setText(
                  getString(
                      bean.isLockerOrder()
                          ? DeliveryStringIds.locker_group_scan_confirm_scan
                          : DeliveryStringIds.delivery_sp_group_confirm_scan));
            } else if ("todo_group_visual".equals(scanMode)
                && !SmartSortManager.isOfflineModeEnabled()) {
              loadRecommendedGroup(root, bean);
            } else {
              bottomTipsText.setText(
                  getString(
                      DeliveryStringIds.text_grouping_move_at_orders_bottom_tips, groupName));
              root.findViewById(DeliveryViewIds.ll_todo_btn_container).setVisibility(View.GONE);
            }
          } else {
            root.findViewById(DeliveryViewIds.ll_todo_btn_container).setVisibility(View.GONE);
          }
          break;
        }
    }

    // Shown only when the order has a delivery window.
    TextView messageMap = root.findViewById(DeliveryViewIds.tv_delivery_window);

    if (TextUtils.isEmpty(bean.getDeliveryWindow())) {
      messageMap.setVisibility(View.GONE);
    } else {
      messageMap.setVisibility(View.VISIBLE);
      messageMap.setText(bean.getDeliveryWindow());
    }
  }

  /**
   * After a task is accepted: with an external scanner the task dialog closes and the screen stays
   * for the next scan; with any other input the screen closes.
   */
  public final void dismissOrFinish() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5738, new Class[0], Void.TYPE)
        .isSupported) {
      return;
    }
    if (AppEnvironment.isExternalScanTag(pageMode)) {
      if (confirmDialog2 != null && confirmDialog2.isShowing()) {
        confirmDialog2.dismiss();
      }
    } else {
      finish();
    }
  }

  /**
   * Fills the order part of a card. Status-1 orders that are not RT/TO, outside variant A2, show
   * only the tracking number; other orders get the full block with receiver, address, detail,
   * navigation, phone, message and instruction views.
   */
  public final void bindOrderInfo(@NonNull View view, @NonNull DeliveryOrderBean order) {
    if (PatchProxy.proxy(
            new Object[] {view, order}, this, changeQuickRedirect, false, 5691,
            new Class[] {View.class, DeliveryOrderBean.class}, Void.TYPE)
        .isSupported) {
      return;
    }
    View scrollView = view.findViewById(DeliveryViewIds.scrollView);
    TextView trackingNumberView = view.findViewById(DeliveryViewIds.tv_single_order_id);

    String tracking_number = order.getTrackingNumber();
    String display_tracking_number = tracking_number;

    // e.g. an RT/TO number with quantity 4 is shown through to_number_and_count with 4.
    if (StringCheckUtil.isRtToNumber(tracking_number) && order.getQuantity() > 0) {
      display_tracking_number =
          getString(DeliveryStringIds.to_number_and_count, tracking_number, order.getQuantity());
    }

    if (order.getStatus() == 1
        && !StringCheckUtil.isRtToNumber(tracking_number)
        && !(AppEnvironment.isVariantA2())) {
      scrollView.setVisibility(View.GONE);
      trackingNumberView.setVisibility(View.VISIBLE);
      trackingNumberView.setText(display_tracking_number);
    } else {
      scrollView.setVisibility(View.VISIBLE);
      trackingNumberView.setVisibility(View.GONE);
      ((TextView) view.findViewById(DeliveryViewIds.txt_order_id)).setText(display_tracking_number);
      ((TextView) view.findViewById(DeliveryViewIds.txt_buyer_name)).setText(order.getReceiverName());
      ((TextView) view.findViewById(DeliveryViewIds.txt_buyer_phone)).setText(order.getReceiverPhone());
      ((TextView) view.findViewById(DeliveryViewIds.txt_buyer_addr))
          .setText(order.getReceiverFormatAddressCompat());
      View rl_detail = view.findViewById(DeliveryViewIds.iv_next);
      rl_detail.setOnClickListener(
              v -> {
                if ("group_detail_scan".equals(scanMode)) {
                  trackEvent("btn_lm_todo_list_group_detail_scan_new_order_detail");
                } else if ("todo_group_visual".equals(scanMode)) {
                  trackEvent("btn_lm_todo_list_group_scan_new_order_detail");
                }
                DetailPageActivity.startDetailPageWithOrder(
                        v.getContext(), order.getTrackingNumber(), null, order, null);
              });

      view.findViewById(DeliveryViewIds.iv_route)
          .setOnClickListener(
              v -> {
                if ("group_detail_scan".equals(scanMode)) {
                  trackEvent("btn_lm_todo_list_group_detail_scan_new_order_nav");
                } else if ("todo_group_visual".equals(scanMode)) {
                  trackEvent("btn_lm_todo_list_group_scan_new_order_nav");
                }
                MapNavigationSelectUtil.INSTANCE.forwardNaviMapByAddress(
                    v.getContext(), ExpressDisplayHelper.getOrderNavigationText(order));
              });

      TextView tvCallTag = view.findViewById(DeliveryViewIds.tv_call_tag);
      TextView tvDoorTag = view.findViewById(DeliveryViewIds.tv_door_tag);
      DeliveryInstructionUtil.bindContactTag(order.getDIContactType(), tvCallTag);
      DeliveryInstructionUtil.bindReceiveTag(order.getDIReceiveType(), tvDoorTag);

      // A hard do-not-call order shows the disabled phone icon, and guardCall decides whether the
      // call goes ahead.
      boolean doNotCall = DeliveryInstructionUtil.isHardBlockDoNotCall(order, null);
      ImageView ivPhone = view.findViewById(DeliveryViewIds.iv_phone);
      ivPhone.setImageResource(
          doNotCall ? DrawableRes2.ic_phone_disabled : DrawableRes2.ic_phone);
      view.findViewById(DeliveryViewIds.rl_phone)
          .setOnClickListener(
              v1 -> {
                DeliveryInstructionUtil.guardCall(v1.getContext(), order, () -> {
                  if ("group_detail_scan".equals(scanMode)) {
                    trackEvent("btn_lm_todo_list_group_detail_scan_new_order_phone");
                  } else if ("todo_group_visual".equals(scanMode)) {
                    trackEvent("btn_lm_todo_list_group_scan_new_order_phone");
                  }
                  ShareHelper.sharePhoneWithPermission(
                      ScanActivity.this,
                      order.getReceiverPhone(),
                      (target, content, type) -> {
                        // The share callback reads the receiverPhone and trackingNumber fields as
                        // they are when it runs, then records a call or message contact according
                        // to the chosen target.
                        if (TextUtils.isEmpty(receiverPhone) || TextUtils.isEmpty(trackingNumber)) {
                          return;
                        }
                        ContactRecordManager.getInstance()
                            .handleSingleCallMsgAction(
                                trackingNumber,
                                receiverPhone,
                                content,
                                "com.dalveren.fms.choose.message".equals(target));
                      });
                });
              });

      view.findViewById(DeliveryViewIds.rl_msg)
          .setOnClickListener(
              v -> {
                if ("group_detail_scan".equals(scanMode)) {
                  trackEvent("btn_lm_todo_list_group_detail_scan_new_order_message");
                } else if ("todo_group_visual".equals(scanMode)) {
                  trackEvent("btn_lm_todo_list_group_scan_new_order_message");
                } else {
                  trackEvent("click_message_in_check_order_info");
                }
                MessageNavigationUtil.openMessageForOrder(
                    view.getContext(), order, order.getReceiverPhone());
              });

      // Stored for the share callback above.
      receiverPhone = order.getReceiverPhone();
      trackingNumber = order.getTrackingNumber();
      ImageView ivPhoneDot = view.findViewById(DeliveryViewIds.iv_phone_dot);
      ImageView ivMsgDot = view.findViewById(DeliveryViewIds.iv_msg_dot);

      ChatAvailabilityUtil.bindStatusIcons(
          tracking_number, ivPhoneDot, ivMsgDot, receiverPhone, this, order);

      bindDeliveryInstruction(view, order);
    }
  }

  /**
   * After the base back handling, marks the fleet save hint and posts CodeToggleEvent(9, false)
   * when showScanSummary set isReturnFlow.
   */
  @Override
  public void onBackPressed() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5730, new Class[0], Void.TYPE)
        .isSupported) {
      return;
    }
    super.onBackPressed();
    if (isReturnFlow) {
      CacheAccess.AppSettings.markFleetOrderSaveHint();
      EventBus.getDefault().post(new CodeToggleEvent(9, false));
    }
  }
    public FluentDialog returnDialog;

    /**
     * QR error dialog, dismissed and replaced on each empty QR result.
     */
    public FluentDialog paymentErrorDialog;

    /**
     * Retry button of the QR error dialog, stored when tapped so setRefreshingState2 spins it.
     */
    public PdaTextView countView = null;


    /**
     * scanMode is read before super.onCreate so that, for an empty mode, the home-scan trace info
     * is already set. Title, scanners and intent state are then set up in that order, and EventBus
     * registration is matched by the unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this,
                changeQuickRedirect, false, 5641, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // 记录耗时开始
        ActivityLifecycleManager.createBegin(this);
        // 设置扫描类型
        scanMode = getIntent().getStringExtra("from");
        if (TextUtils.isEmpty(scanMode)) {
            ScanTraceInfo scanTraceInfo =
                    ScanTraceInfo.newSingle("lm_home_scan", 5, 0);
            setTraceInfo(scanTraceInfo);
        }
        super.onCreate(savedInstanceState);
        // initTitleBar needs scanMode; initFromIntent creates the presenter and runs
        // setupGroupDetailView.
        initTitleBar();
        initScanners();
        initFromIntent();
        EventBus.getDefault().register(this);
        // 记录耗时结束
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Dismisses each dialog this activity still shows, stops EventBus and QR callbacks, cancels
     * the current toast and releases the presenter.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 5660, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (loadingDialog != null) loadingDialog.dismiss();
        if (confirmDialog != null && confirmDialog.isShowing()) confirmDialog.dismiss();
        if (confirmDialog2 != null && confirmDialog2.isShowing()) confirmDialog2.dismiss();
        if (sameAddressDialog != null && sameAddressDialog.isShowing()) {
            sameAddressDialog.dismiss();
            sameAddressDialog = null;
        }
        if (cancelTransferDialog != null && cancelTransferDialog.isShowing()) {
            cancelTransferDialog.dismiss();
            cancelTransferDialog = null;
        }
        if (activeDialogFragment != null && activeDialogFragment.isVisible()) {
            activeDialogFragment.dismiss();
            activeDialogFragment = null;
        }
        EventBus.getDefault().unregister(this);
        groupingHelper.setQrListener(null);
        ToastUtils.cancelCurrentToast();
        presenter.release();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 5659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // A handled scan may have opened another screen; clearing lastScanCode lets the same code
        // work again on return.
        if (handled) {
            lastScanCode = null;
            handled = false;
        }
    }

    /**
     * Any TaskStateEvent closes confirmDialog on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskStateEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect,
                false, 5661, new Class[]{TaskStateEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    public final void dismissCurrentDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 5654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Closes the page helper's loading dialog if there is one, and resumes scanning in either
        // case.
        if (getPageHelper().getLoadingDialog() != null) {
            getPageHelper().getLoadingDialog().dismiss();
        }
        resumeCurrentPage();
    }

    /**
     * Result of the QR request started by addToGroup. The loading state is cleared first; then
     * failure opens the no-permission COD page, a missing code offers cash or retry, transaction
     * status 3 toasts already_paid_hint and opens the recipient page, and any other code opens the
     * QR payment page, each for currentOrder.
     */
    @Override
    public void onQrCodeResultWithScene(boolean success, @Nullable QrCodeBean qrCodeBean, int scene) {
        if (PatchProxy.proxy(
                new Object[]{new Byte(success ? (byte) 1 : (byte) 0), qrCodeBean, new Integer(scene)}, this, changeQuickRedirect, false,
                5713, new Class[]{Boolean.TYPE, QrCodeBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(false);
        setRefreshingState2(false);
        // On failure the amount is the total shipping fee for drivers or variant L, otherwise the
        // COD amount.
        if (!success) {
            // error then jump to cod page
            CodPaymentActivity.startNoPermissionPayment(this,
                    AppEnvironment.isDriverOrVariantL() ? currentOrder.getTotalShippingFee() : currentOrder.getCodAmount(),
                    false, currentOrder, null, scene);
        } else if (qrCodeBean == null) {
            if (paymentErrorDialog != null) {
                paymentErrorDialog.dismiss();
            }
            // Cancel pays by cash through the recipient page, retry stores the tapped button as
            // countView and requests again with the same scene, and close only dismisses.
            paymentErrorDialog = new FluentDialog(this, LayoutIds.dialog_notify_normal)
                    .setTextResource(ViewIds.tv_title, DeliveryStringIds.title_notification)
                    .setTextResource(ViewIds.tv_message, DeliveryStringIds.shopee_pay_api_error_hint)
                    .setTextResource(ViewIds.tv_cancel, DeliveryStringIds.pay_by_cash)
                    .setTextResource(ViewIds.tv_confirm, DeliveryStringIds.scan_retry)
                    .setViewVisibility(ViewIds.iv_close, View.VISIBLE)
                    .setClickListener(ViewIds.tv_cancel, view -> {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false,
                                5765, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        SelectRecipientNewTypeActivity.start(this, currentOrder.getTrackingNumber(), currentOrder.getPaymentMethod(), currentOrder);
                    })
                    .setClickListener(ViewIds.tv_confirm, view -> {
                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(scene), view}, this, changeQuickRedirect, false,
                                5764, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        countView = (PdaTextView) view;
                        addToGroup(currentOrder.getTrackingNumber(), scene);
                    })
                    .setClickListener(ViewIds.iv_close, view -> {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect,
                                false, 5763, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        paymentErrorDialog.dismiss();
                    });
            paymentErrorDialog.show();
        } else if (qrCodeBean.getTransactionStatus() == 3) {
            ToastUtils.showLongToast(DeliveryStringIds.already_paid_hint);
            SelectRecipientNewTypeActivity.start(this, currentOrder.getTrackingNumber(), currentOrder.getPaymentMethod(), currentOrder);
        } else {
            CodPaymentActivity.startPaymentWithQrCode(this, currentOrder, qrCodeBean, null, scene);
        }
    }

    /**
     * For status-2 cards: shows the route sequence when positive, with SP styling, hides on hold
     * once COD or ASF has been collected, and wires on hold with an offline confirmation when
     * offline mode is on and there is no network.
     */
    public final void bindOrderItemView(View content, DeliveryOrderBean orderBean) {
        if (PatchProxy.proxy(new Object[]{content, orderBean}, this, changeQuickRedirect,
                false, 5686, new Class[]{View.class, DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        LegacyLogUtils.logVerbose("ScanActivity", "handleOrderInfoContentView: sequence " + orderBean.getRouteSequence());
        if (orderBean.getRouteSequence() > 0) {
            TextView txtOrderSequence = content.findViewById(ViewIds.txt_order_sequence);
            txtOrderSequence.setVisibility(View.VISIBLE);
            // e.g. route sequence 7 fills lm_order_sequence with 7.
            txtOrderSequence.setText(this.getString(DeliveryStringIds.lm_order_sequence, orderBean.getRouteSequence()));

            if (orderBean.isSpOrder()) {
                txtOrderSequence.setBackgroundResource(DrawableRes2.bg_tag_gradient_orange_radius_2);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtOrderSequence.getLayoutParams();
                layoutParams.setMargins(0, ViewUtils.dpToPx(this, 8.0F),
                        ViewUtils.dpToPx(this, 4.0F), 0);
                txtOrderSequence.setLayoutParams(layoutParams);
            } else {
                content.findViewById(ViewIds.txt_order_sequence_delivery).setVisibility(View.VISIBLE);
            }
        }
        if (orderBean.isCodCollected() || orderBean.isAsfCollected()) {
            content.findViewById(ViewIds.btn_on_hold).setVisibility(View.GONE);
        }
        content.findViewById(ViewIds.btn_on_hold).setOnClickListener((view) ->{
            if (PatchProxy.proxy(new Object[]{orderBean, view}, this, changeQuickRedirect,
                    false, 5805, new Class[]{DeliveryOrderBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (FeatureToggles.isDeliveryOfflineModeEnabled() && !NetworkUtils2.isNetworkAvailable()) {
                dismissDialogs();
                new FluentDialog(this, LayoutIds.dialog_confirm_delivery_offline, -1)
                        .setTextResource(ViewIds.tv_title, DeliveryStringIds.on_hold_title_for_offline)
                        .setTextResource(ViewIds.tv_msg2, DeliveryStringIds.on_hold_msg_confirm_for_offline)
                        .setClickListener(ViewIds.iv_close, null)
                        .setClickListener(ViewIds.btn_confirm, (dialogView) -> {
                            if (PatchProxy.proxy(new Object[]{view, orderBean, dialogView}, null, changeQuickRedirect,
                                    true, 5806, new Class[]{View.class, DeliveryOrderBean.class, View.class},
                                    Void.TYPE).isSupported) {
                                return;
                            }
                            SelectOnHoldReasonActivity.start(
                                    view.getContext(), orderBean.getTrackingNumber(), orderBean, null);
                        })
                        .show();
            } else {
                SelectOnHoldReasonActivity.start(
                        view.getContext(), orderBean.getTrackingNumber(), orderBean, null);
            }
        });

    }

    /**
     * Shows text in tvScanMessage and hides it 1500 ms later on the main thread; empty text hides
     * it at once. The scheduled hide is registered with addDisposables.
     */
    public final void showTemporaryMessage(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect,
                false, 5736, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            getBinding().tvScanMessage.setVisibility(View.GONE);
            return;
        }
        getBinding().tvScanMessage.setVisibility(View.VISIBLE);
        getBinding().tvScanMessage.setText(text);
        addDisposables(AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                    false, 5742, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            getBinding().tvScanMessage.setVisibility(View.GONE);
        }, 1500, TimeUnit.MILLISECONDS));
    }

    /**
     * Fills the task card: the accept button when a task id exists, shift, order count with locker
     * count, operator, hub and, when journey info is enabled, AT type and forward and return
     * counts. Online group scans get the SP/locker prompt, and others only adjust the button
     * padding.
     */
    public final void bindTaskInfoView(@NonNull final View content, @NonNull DeliveryTaskInfo taskInfo) {
        if (PatchProxy.proxy(new Object[]{content, taskInfo}, this, changeQuickRedirect, false,
                5688, new Class[]{View.class, DeliveryTaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        final boolean isGroupScan = "group_detail_scan".equals(scanMode) || "todo_group_visual".equals(scanMode);
        if (!TextUtils.isEmpty(taskInfo.getTaskId())) {
            ((TextView) content.findViewById(ViewIds.tv_order_id)).setText(taskInfo.getTaskId());
            content.findViewById(ViewIds.btn_delivered).setOnClickListener(v -> {
                if (PatchProxy.proxy(
                        new Object[]{taskInfo, new Byte(isGroupScan ? (byte) 1 : (byte) 0), v}, this, changeQuickRedirect, false,
                        5803, new Class[]{DeliveryTaskInfo.class, Boolean.TYPE, View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                if ("group_detail_scan".equals(scanMode)) {
                    trackEvent("btn_lm_todo_list_group_detail_scan_new_task_confirm");
                } else {
                    if ("todo_group_visual".equals(scanMode)) {
                        trackEvent("btn_lm_todo_list_group_scan_new_task_confirm");
                    }
                }
                // isGroupScan decides between the presenter and the direct API accept.
                acceptDeliveryTask(taskInfo.getTaskId(), taskInfo, isGroupScan);
            });
        }

        // Show shift info if available.
        String shiftName = taskInfo.getShiftName(LanguageUtils.isEnglish());
        if (!TextUtils.isEmpty(shiftName)) {
            content.findViewById(ViewIds.lr_shift).setVisibility(View.VISIBLE);
            ((TextView) content.findViewById(ViewIds.tv_shift)).setText(shiftName);
        }

        String countText = String.valueOf(taskInfo.getOrderCount());
        // e.g. 12 orders with 3 locker orders read "12 (" plus the locker text for 3 plus ")".
        if (taskInfo.getAtLockerQuantity() > 0) {
            countText = countText + " (" + getString(DeliveryStringIds.locker_AT_order_quantity_text, taskInfo.getAtLockerQuantity()) + ")";
        }
        ((TextView) content.findViewById(ViewIds.tv_order_number)).setText(countText);
        if (!TextUtils.isEmpty(taskInfo.getOperatorEmail())) {
            content.findViewById(ViewIds.lr_operator).setVisibility(View.VISIBLE);
            ((TextView) content.findViewById(ViewIds.tv_operator)).setText(taskInfo.getOperatorEmail());
        }

        if (!TextUtils.isEmpty(taskInfo.getStationName())) {
            content.findViewById(ViewIds.lr_assigned_hub).setVisibility(View.VISIBLE);
            ((TextView) content.findViewById(ViewIds.tv_assigned_hub)).setText(taskInfo.getStationName());
        }

        if (AppEnvironment.isTaskJourneyInfoEnabled()) {
            String atTypeText = DeliveryOrderUtils.getPhotoHintText(content.getContext(),
                    taskInfo.getTaskJourneyType());
            content.findViewById(ViewIds.lr_at_type).setVisibility(View.VISIBLE);
            ((TextView) content.findViewById(ViewIds.tv_at_type)).setText(atTypeText);

            // forward order and return order
            content.findViewById(ViewIds.lr_forward_order).setVisibility(View.VISIBLE);
            ((TextView) content.findViewById(ViewIds.tv_forward_order)).setText(String.valueOf(
                    taskInfo.getForwardOrderCount()));
            content.findViewById(ViewIds.lr_return_order).setVisibility(View.VISIBLE);
            ((TextView) content.findViewById(ViewIds.tv_return_order)).setText(String.valueOf(
                    taskInfo.getReturnOrderCount()));
        }

        if (!isGroupScan || SmartSortManager.isOfflineModeEnabled()) {
            LinearLayout layout_buttons = content.findViewById(ViewIds.layout_button);
            final int mTopBottomSpacing = ViewUtils.dpToPx(this, 4.0F);
            layout_buttons.setPadding(mTopBottomSpacing, mTopBottomSpacing, mTopBottomSpacing, mTopBottomSpacing);
        } else {
            bindSpAtLockerPrompt(content, taskInfo);
        }
    }

    /**
     * Delivered tap on a status-2 card: stores the order and shows payment options when eligible,
     * otherwise opens the recipient page; unlike dispatchScannedOrder it neither checks return
     * orders nor closes.
     */
    public void onOrderScanned(String trackingNumber, DeliveryOrderBean deliveryOrderBean) {
        if (PatchProxy.proxy(new Object[]{trackingNumber, deliveryOrderBean}, this, changeQuickRedirect, false,
                5710, new Class[]{String.class, DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        currentOrder = deliveryOrderBean;

        if (DeliveryOrderUtils.isEligibleForSync(deliveryOrderBean)
                && FeatureSwitchUtil.isAnyModeEnabled()) {
            showPaymentOptionDialog(trackingNumber, deliveryOrderBean.getPaymentMethod(), currentOrder);
        } else {
            SelectRecipientNewTypeActivity.start(this, trackingNumber, deliveryOrderBean.getPaymentMethod(), currentOrder);
        }
    }

    /**
     * Fills the transfer-receive content with tracking number, COD tag, address and the transfer
     * reason looked up with LanguageUtils.isNotEnglish(); confirm tracks a click and sends the
     * code to presenter.showOrderCode. confirmButton is kept for setCameraEnabled.
     */
    public final FluentDialog bindOrderDetailView(View content, DeliveryOrderBean orderBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content, orderBean}, this,
                changeQuickRedirect, false, 5687, new Class[]{View.class, DeliveryOrderBean.class},
                FluentDialog.class);
        if (result.isSupported) {
            return (FluentDialog) result.result;
        }
        final String orderCode = orderBean.getTrackingNumber();
        ((TextView) content.findViewById(ViewIds.txt_order_id)).setText(orderCode);
        // COD -> 显示COD tag
        content.findViewById(ViewIds.tv_cod_tag).setVisibility(DeliveryOrderUtils.isCodPaymentMethod(orderBean.getPaymentMethod()) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(orderBean.getReceiverAddress())) {
            content.findViewById(ViewIds.tv_buyer_addr).setVisibility(View.VISIBLE);
            ((TextView)content.findViewById(ViewIds.tv_buyer_addr)).setText(orderBean.getReceiverAddress());
        } else {
            content.findViewById(ViewIds.tv_buyer_addr).setVisibility(View.GONE);
        }
        if (orderBean.getTransferInfo() != null && !TextUtils.isEmpty(orderBean.getTransferInfo().getTransferReason(LanguageUtils.isNotEnglish()))) {
            content.findViewById(ViewIds.ll_transfer_reason).setVisibility(View.VISIBLE);
            content.findViewById(ViewIds.tv_tag_transfer).setVisibility(View.VISIBLE);
            content.findViewById(ViewIds.divider2).setVisibility(View.VISIBLE);
            ((TextView) content.findViewById(ViewIds.tv_transfer_reason)).setText(orderBean.getTransferInfo().getTransferReason(LanguageUtils.isNotEnglish()));
        } else {
            content.findViewById(ViewIds.divider2).setVisibility(View.GONE);
            content.findViewById(ViewIds.ll_transfer_reason).setVisibility(View.GONE);
        }
        confirmButton = content.findViewById(ViewIds.tv_confirm);
        confirmButton.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{orderCode, v}, this, changeQuickRedirect, false,
                    5804, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            trackEvent("lm_transfer_receive_alert_confirm_btn");
            presenter.showOrderCode(orderCode);
        });
        // The dialog returned is the infoDialog field, created by showTransferOrderInfoDialog
        // together with the content view.
        return infoDialog;
    }
    public FluentDialog newOrderDialog;
    /**
     * Disabled by acceptDeliveryTask before handing the task to the presenter.
     */
    public PdaTextView acceptTaskButton; // whether the scan has been handled

    /**
     * Accepts a task through presenter.startTaskDetail when usePresenter is set, otherwise through
     * the accept API. On API success it reports the accept, refreshes sort filters, toasts, asks
     * tabs to refresh and finishes through onAcceptTaskFinished, after any backend prompts have
     * been closed.
     */
    public final void acceptDeliveryTask(String trackingNumber, @NonNull DeliveryTaskInfo info, boolean usePresenter) {
        if (PatchProxy.proxy(new Object[]{trackingNumber, info, new Byte(usePresenter ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5706, new Class[]{String.class, DeliveryTaskInfo.class, boolean.class}, void.class).isSupported) {
            return;
        }
        showLoading(true);
        if (usePresenter) {
            TextView button = acceptTaskButton;
            if (button != null) {
                button.setEnabled(false);
            }
            presenter.startTaskDetail(this, trackingNumber, info.getProcessorType(), info);
        } else {
            // accept the task directly through the API
            addDisposables(NetworkServices.getInstance().getDeliveryService().acceptDeliveryTask(new AcceptDeliveryTaskParams(trackingNumber, info.getProcessorType()))
                    .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5774, new Class[0], void.class).isSupported) {
                    return;
                }
                // Clears loading after success and failure alike.
                showLoading(false);
            }).doOnSuccess(result -> {
                if (PatchProxy.proxy(new Object[]{info, trackingNumber, result}, this, changeQuickRedirect, false, 5773,
                        new Class[]{DeliveryTaskInfo.class, String.class, Result.class}, void.class).isSupported) {
                    return;
                }
                // Own-fleet tasks also get their barcode shown, before the subscriber handles the
                // result.
                if (result.isSuccess() && info.isOwnFleetTask()) {
                    presenter.showBarcode(trackingNumber);
                }
            }).subscribe(result -> {
                if (PatchProxy.proxy(new Object[]{info, trackingNumber, new Byte(usePresenter ? (byte) 1 : (byte) 0), result}, this,
                        changeQuickRedirect, false, 5771,
                        new Class[]{DeliveryTaskInfo.class, String.class, boolean.class, Result.class}, void.class).isSupported) {
                    return;
                }
                if (result.isSuccess()) {
                    BizTracker.reportEventWithRatios("lm_accept_delivery_task", null, 1, info.getOrderCount());
                    RecommendSortOrderManager.getInstance().onSortFilterChanged(null);
                    if (info.isOwnFleetTask()) {
                        ToastUtils.showLongToast(getString(DeliveryStringIds.order_accept_hint, Integer.valueOf(info.getOrderCount())));
                    } else if ("from_feeder_handover".equalsIgnoreCase(scanMode)) {
                        ToastUtils.showIconToast(DrawableRes2.ic_success_white, getString(DeliveryStringIds.feeder_add_to_do));
                    } else {
                        ToastUtils.showShortToast(DeliveryStringIds.update_success);
                    }
                    EventBus.getDefault().post(new TabUpdateEvent(101, 0));
                    if (result.isStrictSuccess()
                            && !result.data.getPromptParamList().isEmpty()) {
                        showPromptDialog(result.data.getPromptParamList(), dialogInterface -> {
                            if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 5772,
                                    new Class[]{DialogInterface.class}, void.class).isSupported) {
                                return;
                            }
                            onAcceptTaskFinished();
                        });
                    } else {
                        onAcceptTaskFinished();
                    }
                } else if (ErrorCodeUtil.needsConfirm(result.retcode)) {
                    // Codes that need confirmation show a dialog whose confirm repeats this call
                    // with the same arguments.
                    showAcceptConfirmDialog(trackingNumber, info, usePresenter, false);
                } else {
                    int retcode = result.retcode;
                    // These two retcodes show fixed warnings (payment_rule_invalid_hint and
                    // driver_invalid); 141801010 shows the backend message.
                    if (retcode == -4100060) {
                        showWarning(AppContextHolder.getString(DeliveryStringIds.payment_rule_invalid_hint));
                    } else if (retcode == -4100067) {
                        showWarning(AppContextHolder.getString(DeliveryStringIds.driver_invalid));
                    } else if (retcode == 141801010) {
                        showWarning(result.message);
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }
            }, throwable -> {
                if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 5770,
                        new Class[]{Throwable.class}, void.class).isSupported) {
                    return;
                }
                LegacyLogUtils.logError("accept task error: ", throwable);
                ApiErrorHelper.handleThrowable(throwable, true);
            }));
        }
    }

    /**
     * The accepted task's orders are the driver's now: the to-do list was told to refresh, and the
     * scan screen closes as the task detail does after accepting (an external scan only closes
     * its dialog).
     */
    public final void onAcceptTaskFinished() {
        setResult(RESULT_OK);
        dismissOrFinish();
    }

    /**
     * The backend asks the driver to confirm before the task is accepted: confirm sends the accept
     * again the same way, cancel leaves the task as it is.
     */
    public final void showAcceptConfirmDialog(String trackingNumber, @NonNull DeliveryTaskInfo info, boolean usePresenter, boolean showTitle) {
        new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                .setViewVisibility(ViewIds.tv_title, showTitle ? View.VISIBLE : View.GONE)
                .setTextResource(ViewIds.tv_message, DeliveryStringIds.msg_confirm_accept_task)
                .setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel)
                .setTextResource(ViewIds.tv_confirm, StringResourceIds.confirm)
                .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                .setDismissClickListener(ViewIds.tv_cancel, null, true)
                .setDismissClickListener(ViewIds.tv_confirm, v -> acceptDeliveryTask(trackingNumber, info, usePresenter), true)
                .show();
    }

    /**
     * Both branches show the order dialog; in non-standard environments and variants J and K,
     * lastScanCode is cleared and scanning resumed first.
     */
    public final void showNewOrderInfo(DeliveryOrderBean order, SameAddressOrderInfo sameAddressOrderInfo, boolean isSequencedOrder) {
        if (PatchProxy.proxy(new Object[]{order, sameAddressOrderInfo, new Byte(isSequencedOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5677, new Class[]{DeliveryOrderBean.class, SameAddressOrderInfo.class, boolean.class},
                void.class).isSupported) {
            return;
        }
        if (!AppEnvironment.isNonStandardEnv() && !AppEnvironment.isVariantJ() && !AppEnvironment.isVariantK()) {
            showNewOrderDialog(order, isSequencedOrder);
        } else {
            showScanError();
            showNewOrderDialog(order, isSequencedOrder);
        }
    }

    /**
     * Offline delivery confirmation with COD or non-COD wording; confirm opens the recipient page
     * for the order.
     */
    public final void showOfflineConfirmDialog(View parentView, DeliveryOrderBean order) {
        if (PatchProxy.proxy(new Object[]{parentView, order}, this, changeQuickRedirect, false, 5690,
                new Class[]{View.class, DeliveryOrderBean.class}, void.class).isSupported) {
            return;
        }
        new FluentDialog(parentView.getContext(), LayoutIds.dialog_confirm_delivery_offline, -1)
                .setTextResource(ViewIds.tv_msg2, DeliveryOrderUtils.isCodPaymentMethod(order.getPaymentMethod()) ?
                        DeliveryStringIds.lm_msg_confirm_cod_delivery_offline :
                        DeliveryStringIds.lm_msg_confirm_delivery_offline)
                .bindDismissClick(ViewIds.iv_close, null)
                .bindDismissClick(ViewIds.btn_confirm, view -> {
                    if (PatchProxy.proxy(new Object[]{order, view}, this, changeQuickRedirect, false, 5800,
                            new Class[]{DeliveryOrderBean.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    SelectRecipientNewTypeActivity.start(this, order.getTrackingNumber(), order.getPaymentMethod(), order);
                }).show();
    }

    /**
     * Toasts the message and allows the same code again.
     */
    @Override
    public void showCodeError(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 5726, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        ToastUtils.showShortToast(code);
        lastScanCode = null;
    }

    /**
     * Handles order-format codes by mode; the last branch covers every mode not named here.
     */
    public final void handleScanResult(String scanCode) {
        if (PatchProxy.proxy(new Object[]{scanCode}, this, changeQuickRedirect, false, 5663, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        if ("detail_page".equalsIgnoreCase(scanMode)) {
            // detail_page needs the order passed in the intent: without it the screen closes with
            // an internal error, a matching code replaces the order, and a mismatch closes with
            // the error sound.
            if (currentOrder == null) {
                Logger2.warn("ScanActivity", "scan from detail page but get null order, please check! TN=" + currentCode);
                ToastUtils.showShortToast(DeliveryStringIds.internal_error);
                finish();
            } else if (scanCode.equalsIgnoreCase(currentCode)) {
                presenter.replaceOrder(currentCode, currentOrder);
            } else {
                ToastUtils.showShortToast(DeliveryStringIds.msg_non_matched_order);
                setScanEnabled(false);
                finish();
            }
        } else if ("group_detail_page".equalsIgnoreCase(scanMode)) {
            // group_detail_page accepts RT/TO or valid-length codes and passes currentCode along
            // to the presenter; anything else closes the screen.
            if (!StringCheckUtil.isRtToNumber(scanCode) && !StringCheckUtil.isLengthValid(scanCode)) {
                ToastUtils.showShortToast(DeliveryStringIds.invalid_tracking_number);
                setScanEnabled(false);
                finish();
            } else {
                presenter.showTaskError(scanCode, scanMode, currentCode);
            }
        } else if ("on_hold".equalsIgnoreCase(scanMode)) {
            // on_hold opens the detail page for currentCode whether or not the scan matched; only
            // a match stores "assigned" under order_status.
            if (scanCode.equalsIgnoreCase(currentCode)) {
                PreferenceUtils.putString(this, "order_status", "assigned");
                setScanEnabled(true);
            } else {
                ToastUtils.showShortToast(DeliveryStringIds.msg_non_matched_order);
                setScanEnabled(false);
            }
            DetailPageActivity.startDetailPageWithOrder(this, currentCode, "on_hold", null,
                    "navigate_to_next_page");
            finish();
        } else if ("receive".equalsIgnoreCase(scanMode)) {
            presenter.showScanResult(scanCode);
        } else if ("from_feeder_handover".equalsIgnoreCase(scanMode) && feederViewModel != null) {
            // Feeder mode takes the order through the view model with loading shown; handled lets
            // onStop clear lastScanCode.
            handled = true;
            setClearEnabled(true);
            feederViewModel.takeOrder(scanCode);
        } else {
            handled = true;
            presenter.trackOrderEvent(scanCode, scanMode, getPageSpan());
        }
    }

    /**
     * Removes the order from the presenter when the ticket system is on, sends return orders to
     * showReturnOrderDialog, and otherwise shows the order card in a new dialog whose closing
     * restarts scanning.
     */
    public void showNewOrderDialog(@NonNull DeliveryOrderBean order, boolean isSequencedOrder) {
        if (PatchProxy.proxy(new Object[]{order, new Byte(isSequencedOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                5680, new Class[]{DeliveryOrderBean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (FeatureToggles.isTicketSystemEnabled()) {
            presenter.removeOrder(order);
        }
        if (order.isReturnOrder()) {
            showReturnOrderDialog(order, isSequencedOrder);
            return;
        }
        newOrderDialog = new FluentDialog(this, LayoutIds.popup_detail_page_sequenced_order_info_new, -1)
                .bindNamedDismissClick(ViewIds.iv_close, null, "close");
        if ("group_detail_scan".equals(scanMode)) {
            newOrderDialog.setPageName("lm_todo_list_group_detail_scan_new_order");
        } else if ("todo_group_visual".equals(scanMode)) {
            newOrderDialog.setPageName("lm_todo_list_group_scan_new_order");
        }
        newOrderDialog.setOnDismissListener(dialogInterface -> {
            if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 5807,
                    new Class[]{DialogInterface.class}, void.class).isSupported) {
                return;
            }
            showScanError();
        });
        bindOrderItem(newOrderDialog.getContentView(), order, isSequencedOrder);
        newOrderDialog.show();
    }

    public final void initFromIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5645, new Class[0], void.class).isSupported) {
            return;
        }
        currentCode = getIntent().getStringExtra("tracking_number");
        currentOrder = (DeliveryOrderBean) getIntent().getSerializableExtra("order_info");
        // An absent extra keeps the field's value of 0.
        fromAndNavigateTo = getIntent().getIntExtra("from_and_navigate_to", fromAndNavigateTo);
        presenter = new ScanPresenter(this, this);
        // The smart-sort presenter type is chosen once here from the offline mode at that moment.
        smartSortPresenter = SmartSortManager.isOfflineModeEnabled() ? new GroupEditPresenter(this) : new GroupingListPresenter();
        // ticket_check hides the manual input icon.
        if ("ticket_check".equals(scanMode)) {
            getBinding().ivManualInput.setVisibility(View.GONE);
        }
        setupGroupDetailView();

        // An empty mode clears the presenter's order list.
        if (TextUtils.isEmpty(scanMode)) {
            presenter.clearOrderList();
        }

        // Only feeder handover mode gets the view model and its observers.
        if ("from_feeder_handover".equals(scanMode)) {
            observeFeederViewModel();
        }
    }

    /**
     * Shows defaultGroup's name and opens a selector dialog on tap. Confirm adopts the chosen
     * group if it has both name and id, saves its id under KEY_GROUP_SCAN_SP for later defaults,
     * and rewrites the confirm button text.
     */
    public final void bindTargetGroupSelector(View view, TodoGroupingSequenceBean defaultGroup, boolean isNewTask) {
        if (PatchProxy.proxy(new Object[]{view, defaultGroup, new Byte(isNewTask ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5694, new Class[]{View.class, TodoGroupingSequenceBean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        ((TextView) view.findViewById(ViewIds.tv_target_group)).setText(defaultGroup.getGroupName());
        view.findViewById(ViewIds.layout_select_target_group).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{new Byte(isNewTask ? (byte) 1 : (byte) 0), view, defaultGroup, v}, this,
                    changeQuickRedirect, false, 5787,
                    new Class[]{boolean.class, View.class, TodoGroupingSequenceBean.class, View.class}, void.class).isSupported) {
                return;
            }
            FluentDialog dialog = new FluentDialog(this, LayoutIds.popup_scan_select_target_group, -1)
                    .bindNamedDismissClick(ViewIds.tv_reset, null, "reset");
            if (isNewTask) {
                dialog.setPageName("lm_todo_list_group_scan_new_task_target_select");
            } else {
                dialog.setPageName("lm_todo_list_group_scan_new_order_target_select");
            }

            View contentView = dialog.getContentView();
            TextView tvConfirm = (TextView) contentView.findViewById(ViewIds.tv_confirm);
            tvConfirm.setOnClickListener(confirmView -> {
                if (PatchProxy.proxy(new Object[]{new Byte(isNewTask ? (byte) 1 : (byte) 0), view, defaultGroup, dialog, confirmView}, this,
                        changeQuickRedirect, false, 5789,
                        new Class[]{boolean.class, View.class, TodoGroupingSequenceBean.class, FluentDialog.class, View.class},
                        void.class).isSupported) {
                    return;
                }
                if (isNewTask) {
                    trackEvent("btn_lm_todo_list_group_scan_new_task_target_select_confirm");
                } else {
                    trackEvent("btn_lm_todo_list_group_scan_new_order_target_select_confirm");
                }

                // A null selection leaves the dialog open and changes nothing.
                TodoGroupingSequenceBean dataEntity = targetGroupAdapter.getSelectedGroup(true);
                if (dataEntity == null) {
                    return;
                }
                if (!TextUtils.isEmpty(dataEntity.getGroupName()) && !TextUtils.isEmpty(dataEntity.getGroupId())) {
                    todoGroupingSequence = dataEntity;
                    ((TextView) view.findViewById(ViewIds.tv_target_group)).setText(dataEntity.getGroupName());

                    // New tasks keep the recommend wording while the default was the fake
                    // Recommend group; order cards update bottomTipsText instead.
                    if (isNewTask) {
                        ((PdaTextView) view.findViewById(ViewIds.btn_delivered)).setText(defaultGroup.isAtRecommendGroup() ?
                                getString(DeliveryStringIds.delivery_group_select_recommend_group, dataEntity.getGroupName()) : getString(DeliveryStringIds.text_grouping_move_at_orders_bottom_tips, dataEntity.getGroupName()));
                    } else {
                        bottomTipsText.setText(getString(DeliveryStringIds.text_grouping_move_at_orders_bottom_tips, dataEntity.getGroupName()));
                    }
                    PreferenceUtils.putString(this, "KEY_GROUP_SCAN_SP", dataEntity.getGroupId());
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
                // A group without a name or id is refused with the create-group hint.
                ToastUtils.showShortToast(getString(DeliveryStringIds.text_delivery_grouping_create_group_dialog_hint));
            });

            ScCommonTitle title = (ScCommonTitle) contentView.findViewById(ViewIds.common_title);
            title.backImageView.setOnClickListener(backView -> {
                if (PatchProxy.proxy(new Object[]{dialog, new Byte(isNewTask ? (byte) 1 : (byte) 0), backView}, this,
                        changeQuickRedirect, false, 5788, new Class[]{FluentDialog.class, boolean.class, View.class}, void.class).isSupported) {
                    return;
                }
                if (dialog != null && dialog.isShowing()) {
                    if (isNewTask) {
                        trackEvent("btn_lm_todo_list_group_scan_new_task_target_select_back");
                    } else {
                        trackEvent("btn_lm_todo_list_group_scan_new_order_target_select_back");
                    }

                    dialog.dismiss();
                }
            });

            groupProgressBar = (ProgressBar) contentView.findViewById(ViewIds.select_group_progress_bar);
            // A fresh adapter is made each time, and the listener is given the confirm view.
            targetGroupAdapter = new SelectTargetGroupAdapter(isNewTask, smartSortPresenter, new ScanTargetGroupListener(this, tvConfirm));

            RecyclerView targetGroupList = (MaxLimitRecyclerView) contentView.findViewById(ViewIds.recycler_view);
            targetGroupList.setLayoutManager(new LinearLayoutManager(this));
            targetGroupList.setAdapter(targetGroupAdapter);

            dialog.show();
            // Told after showing whether the default is the fake Recommend group and which group
            // is currently selected.
            presenter.setGroupingSelected(defaultGroup.isAtRecommendGroup(), todoGroupingSequence);

            if (isNewTask) {
                trackEvent("btn_lm_todo_list_group_scan_new_task_target");
            } else {
                trackEvent("btn_lm_todo_list_group_scan_new_order_target");
            }
        });
    }

    /**
     * Next step after a scanned order has been checked, chosen by fromAndNavigateTo; a pending
     * transfer is asked about first.
     */
    @Override
    public void showOrderConfirm(@NonNull String code, @NonNull DeliveryOrderBean order, @Nullable SameAddressOrderInfo sameAddressOrderInfo) {
        if (PatchProxy.proxy(new Object[]{code, order, sameAddressOrderInfo}, this, changeQuickRedirect, false, 5665,
                new Class[]{String.class, DeliveryOrderBean.class, SameAddressOrderInfo.class}, void.class).isSupported) {
            return;
        }
        if (hasTransferReason(order)) {
            Logger2.info("ScanActivity", "navigateToNextAfterChecked isTransferOrder");
            showCancelTransferDialog(order, () -> {
                if (PatchProxy.proxy(new Object[]{code, order, sameAddressOrderInfo}, this, changeQuickRedirect, false, 5815,
                        new Class[]{String.class, DeliveryOrderBean.class, SameAddressOrderInfo.class}, void.class).isSupported) {
                    return;
                }
                // Re-enters with the same arguments once the transfer is cancelled. This only
                // moves on to the navigation switch if hasTransferReason(order) then returns false.
                showOrderConfirm(code, order, sameAddressOrderInfo);
            });
        } else {
            Logger2.info("ScanActivity", "navigateToNextAfterChecked mFromAndNavigateTo=" + fromAndNavigateTo);
            switch (fromAndNavigateTo) {
                case 1:
                case 3: {
                    receiverAddress = order.getReceiverFormatAddressCompat();
                    // Mode 3 returns RESULT_OK to the caller; mode 1 continues delivery in
                    // dispatchScannedOrder.
                    Runnable runnable = () -> {
                        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 5814,
                                new Class[]{DeliveryOrderBean.class}, void.class).isSupported) {
                            return;
                        }
                        if (fromAndNavigateTo == 3) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            dispatchScannedOrder(order);
                        }
                    };
                    // Status-2 orders with several same-address orders show the dialog first, and
                    // its negative button runs the same step.
                    if (DeliveryOrderUtils.hasMultipleSameAddressOrders(sameAddressOrderInfo) && order.getStatus() == 2) {
                        sameAddressDialog = showSameAddressDialog(order, sameAddressOrderInfo, v -> {
                            if (PatchProxy.proxy(new Object[]{runnable, v}, null, changeQuickRedirect, true, 5813,
                                    new Class[]{Runnable.class, View.class}, void.class).isSupported) {
                                return;
                            }
                            runnable.run();
                        });
                        sameAddressDialog.show();
                    } else {
                        runnable.run();
                    }
                    break;
                }

                case 2:
                    // Mode 2 opens the return or normal on-hold reason page and closes.
                    if (order.isReturnOrder()) {
                        ReturnOrderNavigateUtil.navigateToReturnOnHoldReason(this, order);
                    } else {
                        SelectOnHoldReasonActivity.start(this, order.getTrackingNumber(), order, null);
                    }
                    finish();
                    break;
                default:
                    openDetailPage(code, order, null);
                    break;
            }
        }
    }

    /**
     * Shows the delivery_at_not_complete confirmation for id; confirm dismisses it and completes
     * the assignment through completeTask.
     */
    @Override
    public void showLoadingMessage(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 5716, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        FluentDialog fixFailedDialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                .setViewVisibility(ViewIds.tv_title, View.GONE)
                .setTextResource(ViewIds.tv_message, DeliveryStringIds.delivery_at_not_complete)
                .setTextColorById(ViewIds.tv_message, ColorRes2.dialog_title_color)
                .setTextResource(ViewIds.tv_cancel, DeliveryStringIds.cancel)
                .setTextResource(ViewIds.tv_confirm, DeliveryStringIds.confirm)
                .bindDismissClick(ViewIds.tv_cancel, null).setViewVisibility(ViewIds.divider_button, View.VISIBLE);
        fixFailedDialog.bindDismissClick(ViewIds.tv_confirm, v -> {
            if (PatchProxy.proxy(new Object[]{fixFailedDialog, id, v}, this, changeQuickRedirect, false, 5758,
                    new Class[]{FluentDialog.class, String.class, View.class}, void.class).isSupported) {
                return;
            }
            fixFailedDialog.dismiss();
            completeTask(id);
        });
        fixFailedDialog.show();
    }

    /**
     * Transfer-receive dialog created by showTransferOrderInfoDialog and returned by
     * bindOrderDetailView.
     */
    public FluentDialog infoDialog;

    /**
     * The two group modes report their own page names for tracking; other modes use the base name.
     */
    @Override
    public String getPageName() {
        if ("group_detail_scan".equals(scanMode)) {
            return "lm_todo_list_group_detail_scan";
        } else if ("todo_group_visual".equals(scanMode)) {
            return "lm_todo_list_group_scan";
        }
        return super.getPageName();
    }

    /**
     * Attached in from_feeder_handover mode. Each result observer clears loading first and ignores
     * null values. Check results preview the task or redirect by retcode; accept and take results
     * restart scanning and toast; consumed accept and loading values are reset so they aren't
     * handled twice.
     */
    public final void observeFeederViewModel() {
        feederViewModel = new ViewModelProvider(this).get(FeederScanViewModel.class);
        feederViewModel.ignoreContract(presenter);
        feederViewModel
                .getScanResults()
                .observe(
                        this,
                        scanResults -> {
                            // A non-empty result list opens the result dialog fragment.
                            if (!scanResults.isEmpty()) {
                                showFeederScanResultDialog();
                            }
                        });
        feederViewModel
                .getCheckTaskResult()
                .observe(
                        this,
                        resultPair -> {
                            setClearEnabled(false);
                            if (resultPair == null) {
                                return;
                            }
                            Result<CheckTaskResp> result = resultPair.getFirst();
                            String taskNo = resultPair.getSecond();
                            // Success sound only on strict success, error sound otherwise.
                            setScanEnabled(result != null && result.isStrictSuccess());
                            if (result != null) {
                                if (result.isSuccess()) {
                                    showFeederTaskPreview(result.data);
                                } else if (result.retcode == 143101008) {
                                    // Retcode 143101008 sends the code to the presenter as an
                                    // ordinary task; 143101009 offers completing first with
                                    // forceComplete true, so completeTaskDelivery hands back to
                                    // the feeder's acceptTask.
                                    presenter.updateOrderStatus(taskNo, scanMode);
                                } else if (result.retcode == 143101009) {
                                    showNotCompleteDialog(taskNo, null, false, true);
                                } else {
                                    ToastUtils.showIconToast(
                                            R.drawable.ic_status_wrong, result.message);
                                }
                            }
                        });
        feederViewModel
                .getAcceptTaskResult()
                .observe(
                        this,
                        resultPair -> {
                            setClearEnabled(false);
                            if (resultPair == null) {
                                return;
                            }
                            Result<ScanTaskResultResp> result = resultPair.getFirst();
                            String taskNo = resultPair.getSecond();
                            if (result != null) {
                                showScanError();
                                if (result.isSuccess()) {
                                    ToastUtils.showIconToast(
                                            R.drawable.ic_success_white,
                                            getString(R.string.feeder_add_success));
                                } else if (result.retcode == 143101008) {
                                    presenter.updateOrderStatus(taskNo, scanMode);
                                } else if (result.retcode == 143101009) {
                                    showNotCompleteDialog(taskNo, null, false, true);
                                } else {
                                    ToastUtils.showIconToast(
                                            R.drawable.ic_status_wrong, result.message);
                                }
                                // Posting null marks the result consumed; the null check at the
                                // top skips it.
                                feederViewModel.getAcceptTaskResult().postValue(null);
                            }
                        });
        feederViewModel
                .getTakeOrderResult()
                .observe(
                        this,
                        resultPair -> {
                            setClearEnabled(false);
                            if (resultPair == null) {
                                return;
                            }
                            Result<ScanOrderResultResp> result = resultPair.getFirst();
                            String trackingNumber = resultPair.getSecond();
                            setScanEnabled(result != null && result.isStrictSuccess());
                            showScanError();
                            if (result != null) {
                                if (result.isSuccess()) {
                                    // A finished order gets the on-hold wording, any other order
                                    // the success wording.
                                    int textId =
                                            result.data != null && result.data.isOrderFinished()
                                                    ? R.string.feeder_add_on_hold
                                                    : R.string.feeder_add_success;
                                    ToastUtils.showIconToast(
                                            R.drawable.ic_success_white, getString(textId));
                                } else if (result.retcode == 143101008) {
                                    // Retcode 143101008 records the code as an ordinary order
                                    // event.
                                    presenter.trackOrderEvent(
                                            trackingNumber, scanMode, getPageSpan());
                                } else if (result.retcode == 143101009) {
                                    // Only the tracking number is known, so a bare order carries
                                    // it; lastPickupSkipPreview true routes the retry to the
                                    // feeder's takeOrder.
                                    DeliveryOrderBean deliveryOrderBean = new DeliveryOrderBean();
                                    deliveryOrderBean.setTrackingNumber(trackingNumber);
                                    showOrderNotCompleteDialog(deliveryOrderBean, false, true);
                                } else {
                                    ToastUtils.showIconToast(
                                            R.drawable.ic_status_wrong, result.message);
                                }
                            }
                        });
        feederViewModel
                .getLoadingState()
                .observe(
                        this,
                        isLoading -> {
                            if (isLoading) {
                                showScanError();
                                // A true loading value resumes scanning once and is reset to
                                // false.
                                feederViewModel.getLoadingState().postValue(Boolean.FALSE);
                            }
                        });
    }

    /**
     * Lets the driver choose a payment collection method, with the current one preselected.
     * Supported methods start a QR request through addToGroup with the method as the scene; others
     * open the recipient page, where acceptTaskNo is passed as the payment method.
     */
    public final void showPaymentOptionDialog(
            String originCode, String acceptTaskNo, DeliveryOrderBean bean) {
        List<PaymentOptionBean> paymentOptionList = DeliveryOrderUtils.buildPaymentOptions(this);
        final PaymentOptionAdapter adapter =
                new PaymentOptionAdapter(
                        paymentOptionList,
                        DeliveryOrderUtils.indexOfPaymentOption(
                                paymentOptionList, PaymentStatusUtil.getPaymentMethodType()));

        final PaymentSelectDialog dialog = PaymentSelectDialog.create(this, adapter);
        dialog.setTitleText(getString(R.string.payment_select_payment_collection));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.bindOrder(this, bean);
        dialog.setConfirmListener(
                v -> {
                    final PaymentOptionBean option = adapter.getCheckedModel();
                    // Confirm without a checked option does nothing and keeps the dialog open.
                    if (option != null) {
                        int paymentMethod = option.getPaymentOption();
                        PaymentStatusUtil.notifyPaymentStatus(paymentMethod);
                        if (PaymentStatusUtil.isSupportedPaymentMethod(paymentMethod)) {
                            addToGroup(originCode, paymentMethod);
                        } else {
                            SelectRecipientNewTypeActivity.start(
                                    this, originCode, acceptTaskNo, bean);
                        }

                        dialog.dismiss();
                    }
                });

        // Closing the dialog lets the same code be scanned again.
        dialog.setOnDismissListener(dialog1 -> this.lastScanCode = null);

        dialog.show();
    }

    /**
     * Wires the manual-input and change-scanner buttons, builds the scanners and picks the default
     * from the config flags and getMaxScanCount.
     */
    public final void initScanners() {
        getBinding()
                .manualInputView.setOnClickListener(
                        new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                handleManualInputClicked(v);
                            }
                        });
        getBinding().changeScannerView.setOnClickListener(this::handleChangeScannerClicked);

        FragmentManager fm = getSupportFragmentManager();
        getBinding().changeScannerView.setVisibility(AppEnvironment.isVariantEOrF() ? View.VISIBLE : View.GONE);

        final CommonConfigBean commonConfig = ConfigManager.getInstance().getCommonConfig();
        int optimizeCameraScanFlags = commonConfig.getLmNewCameraScanOptimizeFlags();
        Logger2.verbose(
                "ScanActivity",
                "initScanners optimizeCameraScanFlags: " + optimizeCameraScanFlags);
        // New camera path: a camera scanner and an external scanner; the default is external for
        // setting 1, or setting 2 with Bluetooth on, otherwise the camera.
        if (CameraXScanner.isCameraXEnabled(optimizeCameraScanFlags)) {
            final View cameraView = ((ViewStub) findViewById(R.id.stub_import_camera_view)).inflate();
            final CameraXScanner.Builder builder =
                    new CameraXScanner.Builder(
                            this,
                            fm,
                            getBinding().scannerContainer,
                            (CameraScanView) cameraView.findViewById(R.id.cameraScanView));
            builder.setTipCheckBox(getBinding().cameraTipCheckBox);
            builder.setTipView(getBinding().cameraTipView);
            builder.setScanFlags(optimizeCameraScanFlags);
            final CameraXScanner cameraScanner =
                    builder.setStillDetection(
                                    commonConfig.getAccelerationMoveThreshold(),
                                    this::silentlyFinishCameraXIfStill)
                            .setSpanInterceptor(this::retainPageSpan)
                            .setPageName("lm_single_scan_page")
                            .setUserType(getTrackingExtra())
                            .build();

            final ExternalScanner externalScanner =
                    new ExternalScanner.Builder(fm, getBinding().externalScanView, getBinding().externalScanTipView)
                            .setPageName("lm_single_scan_page")
                            .setUserType(getTrackingExtra())
                            .build();

            // This local scanMode holds getMaxScanCount() and hides the field inside this block.
            final int scanMode = getMaxScanCount();
            BaseDeviceScanner defaultScanner;
            if (scanMode == 1 || (scanMode == 2 && CommonUtils.isBluetoothEnabledSafe())) {
                defaultScanner = externalScanner;
            } else {
                defaultScanner = cameraScanner;
            }
            initPhoneAndCameraScanners(
                    defaultScanner, null, externalScanner, cameraScanner);
        } else {
            // Older path: the camera flags apply only when trace info exists, and the optimize
            // check picks CameraXScanner2 or the zxing PhoneScanner, leaving the other null.
            int flags = getTraceInfo() == null ? 0 : commonConfig.getLmCameraScanOptimizeFlags();
            final ExternalScanner externalScanner =
                    new ExternalScanner.Builder(fm, getBinding().externalScanView, getBinding().externalScanTipView)
                            .setPageName("lm_single_scan_page")
                            .setUserType(getTrackingExtra())
                            .build();

            CameraXScanner2 cameraXScan = null;
            PhoneScanner phoneScan = null;
            if (shouldPromptOptimize(flags)) {
                final View cameraView =
                        ((ViewStub) findViewById(R.id.stub_import_old_camerax_view)).inflate();
                final CameraXScanner2.Builder builder =
                        new CameraXScanner2.Builder(
                                this,
                                fm,
                                getBinding().scannerContainer,
                                (CameraXScanView) cameraView.findViewById(R.id.cameraXScanView));
                builder.setCheckBox(getBinding().cameraXTipCheckBox);
                builder.setTextView(getBinding().cameraXTipView);
                builder.setFormats(flags);
                cameraXScan =
                        builder.setStillDetection(
                                        commonConfig.getAccelerationMoveThreshold(),
                                        this::silentlyFinishCameraXIfStill)
                                .setSpanInterceptor(this::retainPageSpan)
                                .setPageName("lm_single_scan_page")
                                .setUserType(getTrackingExtra())
                                .build();
            } else {
                final View cameraView = ((ViewStub) findViewById(R.id.stub_import_old_camera1_view)).inflate();
                final PhoneScanner.PhoneScannerBuilder phoneBuilder =
                        new PhoneScanner.PhoneScannerBuilder(
                                this, fm, getBinding().scannerContainer,
                                (FixZxingView) cameraView.findViewById(R.id.zxingview));
                phoneBuilder.setCheckBox(getBinding().zxingTipCheckBox);
                phoneBuilder.setTipView(getBinding().zxingTipView);
                phoneBuilder.setFlags(flags);
                phoneScan =
                        phoneBuilder
                                .setStillDetection(
                                        commonConfig.getAccelerationMoveThreshold(),
                                        this::silentlyFinishIfStill)
                                .setSpanInterceptor(this::retainPageSpan)
                                .setPageName("lm_single_scan_page")
                                .setUserType(getTrackingExtra())
                                .create();
            }

            // The external scanner replaces the camera default for setting 1, and for setting 2
            // while Bluetooth is on.
            BaseDeviceScanner defaultScanner = cameraXScan != null ? cameraXScan : phoneScan;
            if (getMaxScanCount() == 2) {
                defaultScanner =
                        CommonUtils.isBluetoothEnabledSafe() ? externalScanner : defaultScanner;
            } else if (getMaxScanCount() == 1) {
                defaultScanner = externalScanner;
            }
            initAllScanners(defaultScanner, phoneScan, null, externalScanner, cameraXScan);
        }
    }

    /**
     * Shows the delivery_at_not_complete confirmation for an order; confirm completes the earlier
     * assignment through completeOrderDelivery, which retries the take with the same flags.
     */
    public final void showOrderNotCompleteDialog(
            DeliveryOrderBean orderBean,
            boolean smartSequenceMode,
            boolean lastPickupSkipPreview) {
        final FluentDialog dialog =
                new FluentDialog(this, R.layout.dialog_notify_normal_new)
                        .setViewVisibility(R.id.tv_title, View.GONE)
                        .setTextResource(R.id.tv_message, R.string.delivery_at_not_complete)
                        .setTextColorById(R.id.tv_message, R.color.dialog_title_color)
                        .setTextResource(R.id.tv_cancel, R.string.cancel)
                        .setTextResource(R.id.tv_confirm, R.string.confirm)
                        .bindDismissClick(R.id.tv_cancel, null);
        dialog.setViewVisibility(R.id.divider_button, View.VISIBLE);
        dialog.bindDismissClick(
                R.id.tv_confirm,
                v -> {
                    dialog.dismiss();
                    completeOrderDelivery(orderBean, smartSequenceMode, lastPickupSkipPreview);
                });
        dialog.show();
    }

    /**
     * Creates the transfer dialog, keeps it in infoDialog and returns its content view for
     * binding; closing records the load time and restarts scanning.
     */
    public final View showTransferOrderInfoDialog() {
        FluentDialog dialog =
                new FluentDialog(this, R.layout.popup_detail_transfer_order_info, -1)
                        .bindDismissClick(R.id.iv_close, null);
        infoDialog = dialog;
        dialog.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        trackLoadTime("lm_transfer_receive_alert");
                        showScanError();
                    }
                });
        return infoDialog.getContentView();
    }

    /**
     * Spins and disables the delivered button and the QR retry button, whichever is bound.
     */
    public final void setRefreshingState2(boolean refreshing) {
        if (deliveredButton != null) {
            deliveredButton.setRefreshing(refreshing);
            deliveredButton.setEnabled(!refreshing);
        }
        if (countView != null) {
            countView.setRefreshing(refreshing);
            countView.setEnabled(!refreshing);
        }
    }

    /**
     * Registers for QR results, hides the QR tip in smart-sequence mode, sets the mode's scan hint
     * and wires back with group-mode tracking.
     */
    public void initTitleBar() {
        groupingHelper.setQrListener(this);
        boolean isShowLaunchShipmentTask = !"from_smart_sequence_mode_sequence".equals(scanMode);
        getBinding().qrcodeTipView.setText(R.string.qrcode_tip_text);
        getBinding().qrcodeTipView.setVisibility(!isShowLaunchShipmentTask ? View.INVISIBLE : View.VISIBLE);
        getBinding().scanHintView.setText(getScanHintRes());
        getBinding().backView.setOnClickListener(
                v -> {
                    if ("group_detail_scan".equals(scanMode)) {
                        trackButtonClick("back");
                    } else if ("todo_group_visual".equals(scanMode)) {
                        trackButtonClick("back");
                    }
                    onBackPressed();
                });
    }

    /**
     * Reuses the tagged fragment and shows it synchronously with showNow when it isn't already
     * showing.
     */
    public final void showFeederScanResultDialog() {
        final FragmentManager fm = getSupportFragmentManager();
        DialogFragment dialog =
                (DialogFragment) fm.findFragmentByTag("feeder_scan_result");
        if (dialog == null) {
            dialog = FeederScanResultDialogFragment.newInstance();
        }
        if (dialog.getDialog() == null || !dialog.getDialog().isShowing()) {
            dialog.showNow(fm, "feeder_scan_result");
        }
    }

    /**
     * The QR result without a scene is handed to QrCodeDispatcher.
     */
    @Override
    public void onQrCodeResult(boolean success, QrCodeBean codeBean) {
        QrCodeDispatcher.dispatchQrResult(this, success, codeBean);
    }

    /**
     * Wraps the base call in ActivityLifecycleManager timing marks, like onResume and onStart
     * below.
     */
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
