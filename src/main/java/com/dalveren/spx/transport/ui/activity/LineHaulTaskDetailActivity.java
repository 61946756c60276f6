/*
 * Shows one line-haul task, fetched by its task number, and uses a single confirm button to offer
 * the next action for the task's status. loadData fetches the task and onDataLoaded passes it to
 * updateView, which stores it in taskInfo, fills the adapter and sets the button label. A tap goes
 * to onViewClicked, which either accepts the task or opens the scan check. The pendingConfirm flag
 * comes from the launch intent or from a RESULT_OK for request 4113; onResume reads it and clears
 * it, and when it is set it opens the confirmation dialog, whose delivered button leads to
 * deliverTask. Most methods first ask PatchProxy whether a replacement is registered and return
 * early if one is.
 */
package com.dalveren.spx.transport.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.spx.transport.network.TransportNetwork;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.ui.activity.BaseDetailLoadingActivity;
import com.dalveren.spx.transport.bean.AcceptLineHaulTaskParams;
import com.dalveren.spx.transport.bean.DeliveryLineHaulTaskParams;
import com.dalveren.spx.transport.bean.LineHaulTaskInfo;
import com.dalveren.spx.transport.bean.TransportOrderBean;
import com.dalveren.spx.transport.ui.activity.recipient.VanSignInSuccessActivity;
import com.dalveren.spx.transport.ui.activity.recipient.VanSignatureActivity;
import com.dalveren.spx.transport.ui.adapter.LineHaulTaskAdapter;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.base.manager.AccountManager;

import com.dalveren.spx.transport.contract.LineHaulTaskPresenter;
import com.dalveren.spx.transport.contract.LineHaulTaskView;

import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import com.dalveren.spx.base.common.ApiErrorHelper;

import com.dalveren.spx.base.event.TabUpdateEvent;

import com.dalveren.spx.transport.utils.TransportTypeUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.dalveren.sc.logger.api.Logger2;

import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.feature.share.PhoneIntentFactory;

import com.dalveren.spx.transport.contract.presenter.LineHaulTaskPresenterImpl;

import com.dalveren.spx.transport.DrawableRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;

import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.ToastUtils;

public class LineHaulTaskDetailActivity extends BaseDetailLoadingActivity implements LineHaulTaskView {
    /**
     * Passed to each PatchProxy.proxy call in this class, together with a number that differs per
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public LineHaulTaskAdapter adapter;
    @BindView(ViewIds.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(ViewIds.main_layout)
    public View mMainLayout;
    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(ViewIds.tv_confirm)
    public TextView mTvConfirm;
    /**
     * Set from the intent in onCreate and replaced in onNewIntent only when the new extra is
     * non-empty. loadData, acceptTask, the scan check and handleError all read it.
     */
    public String taskNumber;
    /**
     * Null until updateView runs and reset to null by onNewIntent. While it is null,
     * onViewClicked, onResume and onRequestPermissionsResult do nothing task-specific.
     */
    public LineHaulTaskInfo taskInfo;
    /**
     * When true, onResume opens the confirmation dialog once, provided the task has loaded. It is
     * set from the launch extra or by onActivityResult.
     */
    public boolean pendingConfirm = false;
    /**
     * Attached in onCreate only when a task number is present and detached in onDestroy. This
     * activity receives the presenter's view callbacks, such as handleError and
     * handleLineHaulTaskSignatureSuccess, as its LineHaulTaskView.
     */
    public final LineHaulTaskPresenter presenter = new LineHaulTaskPresenterImpl();

    /**
     * Boxes the boolean as a Byte for PatchProxy, then delegates with newTask false, so no
     * CLEAR_TOP flag is added.
     */
    public static void startWithPendingConfirm(Context context, String trackNumber, @Nullable LineHaulTaskInfo taskInfo, boolean pendingConfirm) {
        if (PatchProxy.proxy(new Object[]{context, trackNumber, taskInfo, new Byte(pendingConfirm ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 3021,
                new Class[]{Context.class, String.class, LineHaulTaskInfo.class, boolean.class}, void.class).isSupported) {
            return;
        }
        launchDetail(context, trackNumber, taskInfo, pendingConfirm, false);
    }

    /**
     * Packs the three extras that onCreate reads back, under the keys task_number, line_haul_task
     * and pending_confirm. A null taskInfo is put as is. When newTask is true,
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of this screen in
     * the task.
     */
    public static void launchDetail(Context context, String trackNumber, @Nullable LineHaulTaskInfo taskInfo, boolean pendingConfirm, boolean newTask) {
        if (PatchProxy.proxy(new Object[]{context, trackNumber, taskInfo, new Byte(pendingConfirm ? (byte) 1 : (byte) 0),
                        new Byte(newTask ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3022,
                new Class[]{Context.class, String.class, LineHaulTaskInfo.class, boolean.class, boolean.class},
                void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, LineHaulTaskDetailActivity.class);
        intent.putExtra("task_number", trackNumber);
        intent.putExtra("line_haul_task", taskInfo);
        intent.putExtra("pending_confirm", pendingConfirm);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        context.startActivity(intent);
    }

    /**
     * Plain entry point with pendingConfirm and newTask both false, so the first onResume does not
     * open the confirmation dialog.
     */
    public static void start(Context context, String trackingNumber, @Nullable LineHaulTaskInfo taskInfo) {
        if (PatchProxy.proxy(new Object[]{context, trackingNumber, taskInfo}, null, changeQuickRedirect, true, 3020,
                new Class[]{Context.class, String.class, LineHaulTaskInfo.class}, void.class).isSupported) {
            return;
        }
        startWithPendingConfirm(context, trackingNumber, taskInfo, false);
    }

    @Override
    public String getPageName() {
        return "lh_task_detail_un_old";
    }

    /**
     * Left empty, so selecting or unselecting an order on this screen has no effect.
     */
    public void onOrderChecked(TransportOrderBean order) {
    }

    public void onOrderUnchecked(TransportOrderBean order) {
    }

    @OnClick(ViewIds.tv_confirm)
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3028, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // Does nothing until a task has loaded. Statuses 2 and 4 accept the task by its number,
        // and status 3 logs a tracking event and opens the scan check for it. Every other status,
        // including the listed 1, 5, 6 and 7, falls through to default and does nothing.
        // updateView shows the button for the same statuses, plus 6, where it is shown disabled.
        if (this.taskInfo != null) {
            switch(this.taskInfo.getStatus()) {
                case 1:
                case 5:
                case 6:
                case 7:
                default:
                    break;
                case 2:
                case 4:
                    this.acceptTask(this.taskNumber);
                    break;
                case 3:
                    TrackingUtils.logEvent("btn_lh_task_detail_delivery_un_old");
                    TransportScanActivity.startForScanCheck(this, this.taskNumber);
            }

        }
    }

    /**
     * Shows loading, which also blocks the confirm button, then sends the accept request for the
     * given number. On a successful Result it posts TabUpdateEvent(101, 4) on the default
     * EventBus, shows a toast and closes the screen. An unsuccessful Result shows its error and
     * leaves the screen open. Registering through addDisposables ties the request to this
     * activity's disposables.
     */
    public final void acceptTask(String taskNumber) {
        if (PatchProxy.proxy(new Object[]{taskNumber}, this, changeQuickRedirect, false, 3034, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        this.setLoading(true);
        // observeOn moves the callbacks to the main thread so they can touch views, and doFinally
        // clears loading after either callback or on disposal.
        this.addDisposables(TransportNetwork.getInstance().getService().acceptLineHaulTask(new AcceptLineHaulTaskParams(taskNumber)).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3045, new Class[0], void.class).isSupported) {
                return;
            }
            this.setLoading(false);
        }).subscribe((result) -> {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 3044,
                    new Class[]{Result.class}, void.class).isSupported) {
                return;
            }
            if (result.isSuccess()) {
                EventBus.getDefault().post(new TabUpdateEvent(101, 4));
                ToastUtils.showShortToast(StringResourceIds.update_success);
                this.finish();
            } else {
                ApiErrorHelper.showResultError(result, false);
            }
        }, (e) -> {
            // Logs the throwable and hands it to ApiErrorHelper; doFinally still clears the
            // loading state afterwards.
            if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 3043, new Class[]{Throwable.class},
                    void.class).isSupported) {
                return;
            }
            Logger2.error("accept task error: ", e);
            ApiErrorHelper.handleThrowable(e, true);
        }));
    }

    /**
     * Logs a tracking event on every call, but opens the dialog only when the account's deliver
     * support flag is 1 and the task status is 3. The dialog reuses an order-info layout: its
     * order id, buyer name, buyer address and payment fields show the task number, the destination
     * station name and address, and the formatted total count. The on-hold button is hidden (8 is
     * View.GONE), the close icon gets a null listener, and the delivered button calls deliverTask.
     */
    public final void showCheckTaskDialog(@NonNull LineHaulTaskInfo task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 3027,
                new Class[]{LineHaulTaskInfo.class}, void.class).isSupported) {
            return;
        }
        TrackingUtils.logEvent("btn_lh_task_scan_delivery_old");
        if (AccountManager.getInstance().getUserInfo2().getLineHaulTaskDeliverSupportFlag() == 1 && task.getStatus() == 3) {
            (new FluentDialog(this, LayoutRes2.popup_detail_page_order_info, -1))
                    .setTextRes(ViewIds.tv_title, StringResourceIds.title_check_task_info)
                    .setText(ViewIds.txt_order_id, task.getTaskNumber())
                    .setText(ViewIds.txt_buyer_name, task.getDestStationName())
                    .setText(ViewIds.txt_buyer_addr, task.getDestStationAddress())
                    .setText(ViewIds.txt_pay, this.getString(StringResourceIds.lh_format_total_to_number, new Object[]{task.getTotalToNum()}))
                    .setViewVisibility(ViewIds.btn_on_hold, 8)
                    .setClickListener(ViewIds.iv_close, null)
                    .setClickListener(ViewIds.btn_delivered, (v) -> {
                        if (PatchProxy.proxy(new Object[]{task, v}, this, changeQuickRedirect, false, 3046,
                                new Class[]{LineHaulTaskInfo.class, View.class}, void.class).isSupported) {
                            return;
                        }
                        this.deliverTask(task);
                    }).show();
        }
    }

    /**
     * Chooses one of three delivery paths from the proof rule for the task's destination type. A
     * rule with a nonzero recipient signature option opens the signature screen for the task
     * number. A rule with option 0 has the presenter deliver with a null second argument. With no
     * rule at all, the delivery request is sent directly, also with null as its second argument.
     */
    public final void deliverTask(LineHaulTaskInfo task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 3035,
                new Class[]{LineHaulTaskInfo.class}, void.class).isSupported) {
            return;
        }
        ProofRuleItem rule = TransportTypeUtil.getProofRule(task.getToType());
        if (rule != null) {
            if (rule.getRecipientSignatureOption() != 0) {
                VanSignatureActivity.startWithTrackingNumber(this, task.getTaskNumber(), rule);
            } else {
                this.presenter.deliverWithProof(task.getTaskNumber(), null, rule);
            }

        } else {
            this.setLoading(true);
            // Same loading and threading pattern as acceptTask. On success it posts
            // TabUpdateEvent(101, -1), opens the result screen with sign_success and finishes; a
            // failed Result only shows its error.
            this.addDisposables(TransportNetwork.getInstance().getService().deliverLineHaulTask(new DeliveryLineHaulTaskParams(task.getTaskNumber()), null).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3042, new Class[0], void.class).isSupported) {
                    return;
                }
                this.setLoading(false);
            }).subscribe((result) -> {
                if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 3041,
                        new Class[]{LineHaulTaskInfo.class, Result.class}, void.class).isSupported) {
                    return;
                }
                if (result.isSuccess()) {
                    EventBus.getDefault().post(new TabUpdateEvent(101, -1));
                    VanSignInSuccessActivity.launch(this, task.getTaskNumber(), "sign_success", null);
                    this.finish();
                } else {
                    ApiErrorHelper.showResultError(result, false);
                }
            }, (e) -> {
                if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 3040, new Class[]{Throwable.class},
                        void.class).isSupported) {
                    return;
                }
                Logger2.error("deliver task error: ", e);
                ApiErrorHelper.handleThrowable(e, true);
            }));
        }
    }

    /**
     * Opens the same result screen as the success path, but passes the error message in place of
     * sign_success, and it does not finish this screen.
     */
    @Override
    public void handleError(int code, String message) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 3038,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        Logger2.info("handleError: ");
        VanSignInSuccessActivity.launch(this, this.taskNumber, message, null);
    }

    /**
     * Opens the result screen with sign_success and closes, like the direct path in deliverTask,
     * but posts no TabUpdateEvent.
     */
    @Override
    public void handleLineHaulTaskSignatureSuccess(String trackingNumber) {
        if (PatchProxy.proxy(new Object[]{trackingNumber}, this, changeQuickRedirect, false, 3037, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        Logger2.info("handleLineHaulTaskSignatureSuccess: ");
        VanSignInSuccessActivity.launch(this, trackingNumber, "sign_success", null);
        this.finish();
    }

    /**
     * Runs for every loaded task. It stores the task and replaces the adapter rows with items
     * built from it. It then hides the button for transport methods that TransportTypeUtil marks,
     * and otherwise picks a label from the status.
     */
    public void updateView(@NonNull LineHaulTaskInfo task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 3033,
                new Class[]{LineHaulTaskInfo.class}, void.class).isSupported) {
            return;
        }
        this.taskInfo = task;
        this.adapter.replaceData(TransportTypeUtil.buildDetailItems(this, task));
        if (TransportTypeUtil.hidesConfirmButton(task.getTransportationMethod())) {
            this.mTvConfirm.setVisibility(View.GONE);
        } else {
            int billStringRes = 0;
            // Re-enabled first, so a button disabled for status 6 on an earlier load does not stay
            // disabled.
            this.mTvConfirm.setEnabled(true);
            // Status 2 or 4 gives the pickup label. Status 3 gives the delivery label with a scan
            // icon, but only when the deliver support flag is 1. Status 6 gives a disabled
            // delivering label, and any other status leaves billStringRes at 0. Each label case
            // sets its own start drawable, so an icon left from an earlier load is replaced.
            switch(task.getStatus()) {
                case 2:
                case 4:
                    billStringRes = StringResourceIds.pickup_transport_orders;
                    this.mTvConfirm.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    break;
                case 3:
                    if (AccountManager.getInstance().getUserInfo2().getLineHaulTaskDeliverSupportFlag() == 1) {
                        billStringRes = StringResourceIds.update_delivery_status;
                        this.mTvConfirm.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes2.icon_scan, 0, 0, 0);
                    }
                    break;
                case 6:
                    billStringRes = StringResourceIds.status_delivering;
                    this.mTvConfirm.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    this.mTvConfirm.setEnabled(false);
            }

            // Zero means no label was chosen, for example status 3 with the flag off, or status 5,
            // so the button is hidden.
            if (billStringRes != 0) {
                this.mTvConfirm.setVisibility(View.VISIBLE);
                this.mTvConfirm.setText(billStringRes);
            } else {
                this.mTvConfirm.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Casts the loaded object to LineHaulTaskInfo, the type carried by loadData's Result, and
     * passes it to updateView.
     */
    @Override
    public void onDataLoaded(@NonNull Object data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3039, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        this.updateView((LineHaulTaskInfo) data);
    }

    /**
     * Routed through setLoading so the button lock also follows loading changes requested through
     * the view interface.
     */
    @Override
    public void showLoading(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3036,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        this.setLoading(show);
    }

    /**
     * Calls the base class's showLoading, not this class's override, which would call straight
     * back here. The confirm button stops taking clicks while loading, so a second accept or
     * delivery cannot be started by another tap.
     */
    public void setLoading(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3031,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.showLoading(isLoading);
        this.mTvConfirm.setClickable(!isLoading);
    }

    /**
     * Reads taskNumber at call time, so once onNewIntent has replaced it, any later load uses the
     * new number.
     */
    @Override
    public Single<Result<LineHaulTaskInfo>> loadData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3032, new Class[0],
                Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return TransportNetwork.getInstance().getService().getLineHaulTask(this.taskNumber);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect,
                false, 3029, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request 4113 marks the dialog as due. The platform calls
        // onActivityResult before onResume, so the dialog appears as soon as this screen is back.
        if (requestCode == 4113 && resultCode == RESULT_OK) {
            this.pendingConfirm = true;
        }
    }

    /**
     * Runs the action the permission was requested for: 4098 calls the destination station's phone
     * and 4099 opens an SMS to it. A grantResults[0] of 0 is PackageManager.PERMISSION_GRANTED. An
     * empty result, a denial or an unloaded task does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect,
                false, 3030, new Class[]{int.class, String[].class, int[].class}, void.class).isSupported) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == 0 && this.taskInfo != null) {
            if (requestCode == 4098) {
                AppContextHolder.callPhone(this, this.taskInfo.getDestStationPhone());
            } else if (requestCode == 4099) {
                this.startActivity(new PhoneIntentFactory().createSmsIntent(this, this.taskInfo.getDestStationPhone(), null));
            }
        }
    }

    /**
     * Reads the three launch extras. Without a task number the screen finishes at once and skips
     * the title, adapter, loading helper and presenter setup. The adapter has to be created here
     * because updateView writes into it. The intent's task, which may be null, is passed to
     * initLoadingHelper.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3023,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes2.lh_activity_line_haul_task_detail);
        ButterKnife.bind(this);
        this.taskNumber = this.getIntent().getStringExtra("task_number");
        LineHaulTaskInfo task = (LineHaulTaskInfo)this.getIntent().getSerializableExtra("line_haul_task");
        this.pendingConfirm = this.getIntent().getBooleanExtra("pending_confirm", false);
        if (TextUtils.isEmpty(this.taskNumber)) {
            this.finish();
        } else {
            this.mCommonTitle.setCenterTitle(this.taskNumber);
            LineHaulTaskAdapter localAdapter = new LineHaulTaskAdapter(this);
            this.adapter = localAdapter;
            this.mRecyclerView.setAdapter(this.adapter);
            this.initLoadingHelper(this.mMainLayout, task, null);
            this.presenter.attachView(this);
        }
    }

    /**
     * Detaches this view from the presenter after the base class's teardown.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3026, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        this.presenter.detachView();
    }

    /**
     * Switches the screen to the task number in the new intent and keeps the old number when that
     * extra is missing or empty. Clearing taskInfo makes clicks and onResume ignore the old task
     * until updateView runs again. The new intent's line_haul_task and pending_confirm extras are
     * not read.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 3024, new Class[]{Intent.class},
                void.class).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        if (intent != null) {
            String taskNumber = intent.getStringExtra("task_number");
            if (!TextUtils.isEmpty(taskNumber)) {
                this.taskNumber = taskNumber;
            }

            this.taskInfo = null;
            this.mCommonTitle.setCenterTitle(this.taskNumber);
            this.loadingHelper.showLoading();
        }
    }

    /**
     * The flag is cleared whether or not the dialog was shown, so a flag that is set before the
     * task has loaded is dropped without opening the dialog.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3025, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        if (this.pendingConfirm && this.taskInfo != null) {
            this.showCheckTaskDialog(this.taskInfo);
        }

        this.pendingConfirm = false;
    }
}
