/*
 * Shows a payment QR code for one ticket and keeps the screen in step with that ticket's payment
 * state until it is paid, cancelled or expires. Ticket data loaded for ticketNo fills ticketBean,
 * which then drives a one-second countdown, QR rendering on an IO thread, the amount and order
 * list, and a status poll that runs only while the activity is resumed. ticketBean, qrContent,
 * qrState, remainPaymentTime and the two Disposable fields are shared state: qrState decides what
 * the refresh button does, and the countdown and poll are disposed by hand while the other
 * requests are bound with autoDispose(). Each way out of the flow (a ticket status other than 1 at
 * load, a transaction status that PaymentStatusUtil no longer treats as created, or a successful
 * cancel) opens CodSettlementActivity and finishes. Each method first offers its call to
 * PatchProxy through changeQuickRedirect and returns early when that reports the call as
 * supported.
 */
package com.dalveren.spx.codticket.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.NetworkErrorCodes;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.BarcodeUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.finance.bean.QrCodeBitmapInfoBean;
import com.dalveren.spx.base.bean.finance.bean.QrCodeTransactionInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.sla.SlaReporter;
import com.dalveren.spx.base.common.sla.finance.SettlementUXMonitorHolder;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.PaymentStatusUtil;
import com.dalveren.spx.base.utils.QrCodeBitmapUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.codticket.CodTicketStringIds;
import com.dalveren.spx.codticket.ColorRes;
import com.dalveren.spx.codticket.DimenRes;
import com.dalveren.spx.codticket.DrawableRes;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.codticket.StringIds;
import com.dalveren.spx.codticket.adapter.SppOrderAdapter;
import com.dalveren.spx.codticket.bean.spp.CreateSpmTicketParams;
import com.dalveren.spx.codticket.bean.spp.SettlementStatusBean;
import com.dalveren.spx.codticket.bean.spp.SppTicketBean;
import com.dalveren.spx.codticket.bean.spp.TicketNo;
import com.dalveren.spx.codticket.databinding.ActivitySettleWithQrCodeBinding;
import com.dalveren.spx.codticket.diff.CodDiffSupport;
import com.dalveren.spx.codticket.diff.codexternal.TicketHandlerContract;
import com.dalveren.spx.codticket.network.CodTicketNetwork;
import com.dalveren.spx.codticket.util.CodTicketUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/cod/SettleWithQrCodeActivity")
public class SettleWithQrCodeActivity extends BaseViewBindingDetailLoadingActivity<SppTicketBean, ActivitySettleWithQrCodeBinding> {

    /**
     * Passed to PatchProxy.proxy at the top of each method and lambda, together with a per-method
     * number; when the returned result reports isSupported, the normal body is skipped and any
     * proxied result is returned in its place.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = SettleWithQrCodeActivity.class.getSimpleName();
    /**
     * Pay option values that arrive in the intent; startPaymentStatusPolling maps PAY_OPTION_SPM
     * to the pay way "SPM", PAY_OPTION_PROMPT_PAY to "PROMPT_PAY", and any other value to "SPP".
     */
    private static final int PAY_OPTION_SPM = 10;
    private static final int PAY_OPTION_PROMPT_PAY = 12;
    /**
     * Monitor phase for the online status poll, created and begun lazily the first time polling
     * starts and never cleared here, so a later restart of polling keeps timing from that first
     * begin() call.
     */
    public SettlementUXMonitorHolder.Phase settlementPhase;
    public String ticketNo;
    public String qrContent;
    public FluentDialog cancelDialog;
    public Disposable countdownDisposable;
    public Disposable statusDisposable;
    /**
     * Seconds left to pay. startCountDown resets it to 0, then seeds it from the ticket, and each
     * countdown tick lowers it by one.
     */
    public long remainPaymentTime = 0L;
    public boolean statusPolling = false; // set once payment status polling has been started
    /**
     * Set in onResume and cleared in onPause, so startCountDown starts polling only when the
     * screen is in the foreground; otherwise the next onResume starts it.
     */
    public boolean isResumed = false;
    /**
     * Defaults to PAY_OPTION_PROMPT_PAY both here and when the intent lacks the extra; it is sent
     * with the payment URL request and passed on to CodSettlementActivity.
     */
    public int payOption = PAY_OPTION_PROMPT_PAY;
    /**
     * Stays null until onDataLoaded accepts a ticket with status 1. generateQrCode,
     * bindTicketInfo, cancelTicket, returnToSettlementList and the copy button all dereference it,
     * so they need that load to have happened first.
     */
    public SppTicketBean ticketBean;
    /**
     * Request code for the storage permission prompt, matched again in onRequestPermissionsResult
     * to decide whether to save the QR image.
     */
    private static final int PERMISSION_REQUEST_CODE_STORAGE = 100010;
    /**
     * Mirrors the last state drawn by updateQrStateView and is read by handleQrAction. It starts
     * at LOADING, and nothing in this class sets it back to LOADING.
     */
    public int qrState = QrState.LOADING;

    /**
     * Convenience entry with no preset QR content; onDataLoaded takes the QR content from the
     * loaded ticket in any case.
     */
    public static void start(Context context, String ticketNo, int payOption) {
        if (PatchProxy.proxy(new Object[]{context, ticketNo, new Integer(payOption)}, null, changeQuickRedirect, true, 1008, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        startWithQrContent(context, ticketNo, null, payOption);
    }

    /**
     * Builds the launch intent. The extra keys written here must match the keys read in onCreate
     * and onNewIntent, or the ticket number and pay option are lost.
     */
    public static void startWithQrContent(Context context, String ticketNo, @Nullable String qrContent, int payOption) {
        if (PatchProxy.proxy(new Object[]{context, ticketNo, qrContent, new Integer(payOption)}, null, changeQuickRedirect, true, 1009, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, SettleWithQrCodeActivity.class);
        intent.putExtra("ticket_no", ticketNo);
        intent.putExtra("shopee_qr_content", qrContent);
        intent.putExtra("shopee_pay_option", payOption);
        // With FLAG_ACTIVITY_CLEAR_TOP, an instance already in the task has the activities above
        // it cleared, so repeated launches do not stack several QR screens on top of that
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Formats the amount with no grouping separators, with trailing fraction zeros dropped and up
     * to eleven fraction digits; for example 1500.0 gives "1500", 12.5 gives "12.5", and 0.1 + 0.2
     * (0.30000000000000004) gives "0.3".
     */
    public final String formatAmount(double amount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(amount)}, this, changeQuickRedirect, false, 1029, new Class[]{Double.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        DecimalFormat df = new DecimalFormat("###################.###########");
        return df.format(amount);
    }

    /**
     * Plain int codes rather than an enum, so they can be used in the switch statements and stored
     * in qrState. LOADING is the initial value, and updateQrStateView writes each of the other
     * three when it draws them.
     */
    private static final class QrState {
        private static final int LOADING = 0;
        private static final int LOAD_SUCCESS = 1;
        private static final int LOAD_FAILED = 2;
        private static final int EXPIRED = 3;
    }

    @Override
    public void setupStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Switches the status bar to light mode for this screen.
        ViewUtils.setStatusBarLightMode(this, true);
    }

    /**
     * Reads the launch extras, sets up the loading helper and wires the five click targets. The
     * ticket itself is not fetched here, because it is loaded through requestData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1010, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // createBegin and createEnd bracket super.onCreate and all setup, so the lifecycle timing
        // covers the whole creation.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            ticketNo = intent.getStringExtra("ticket_no");
            payOption = intent.getIntExtra("shopee_pay_option", PAY_OPTION_PROMPT_PAY);
            qrContent = intent.getStringExtra("shopee_qr_content");

            // A ticket number is required by every later request; without one the user sees an
            // internal-error toast and the activity closes.
            if (TextUtils.isEmpty(ticketNo)) {
                ToastUtils.showShortToast(CodTicketStringIds.internal_error);
                finish();
            }
        }
        // Hands the empty-page container to the loading helper from the base class, which then
        // shows load progress and errors in that container.
        initLoadingHelper(getBinding().emptyPageContainer, null, null);

        getBinding().backButton.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1061, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Back arrow and system back share exitWithEvents, so both post the same tab update
            // events before closing.
            exitWithEvents();
        });
        getBinding().copyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, SettleWithQrCodeActivity.this, changeQuickRedirect, false, 1060, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Copies the loaded ticket id and shows the copy-success message; ticketBean must
                // already be loaded when this is tapped.
                CommonUtils.copyTextToClipboard(v.getContext(), ticketBean.getTicketId(), getString(CodTicketStringIds.copy_successfully));
            }
        });
        getBinding().qrcodeRefreshImage.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1059, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The refresh icon's action depends on qrState; see handleQrAction.
            handleQrAction();
        });
        getBinding().cancelText.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1058, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Cancelling always goes through a confirmation dialog before cancelTicket runs.
            showCancelDialog();
        });
        getBinding().saveQrCodeLayout.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1057, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Saving may first ask for the storage permission; the save then continues in
            // onRequestPermissionsResult.
            checkStoragePermissionAndSave();
        });
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Dismisses an open cancel dialog so it does not outlive the activity's window. The countdown
     * is disposed only here, because onPause leaves it running and it keeps ticking while the
     * screen is in the background.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
        DisposableUtils.dispose(countdownDisposable);
    }

    /**
     * Handles a new launch delivered to this instance. The pay option is always replaced, but the
     * ticket number changes only when the new one is non-empty and differs; for example,
     * relaunching with the same ticket number leaves the loading state alone.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 1012, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }

        String newTicketNum = intent.getStringExtra("ticket_no");
        payOption = intent.getIntExtra("shopee_pay_option", PAY_OPTION_PROMPT_PAY);
        Logger2.debug(TAG, "onNewIntent oldTicketNum = " + ticketNo + " newTicketNum " + newTicketNum);
        if (!TextUtils.isEmpty(newTicketNum)) {
            if (!newTicketNum.equals(ticketNo)) {
                ticketNo = newTicketNum;
                // Calls the base class's dismissLoading when the ticket number changes.
                dismissLoading();
            }
        }
    }

    /**
     * Polling is tied to the foreground: it stops here and restarts in onResume only while the
     * ticket is still status 1.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1014, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        isResumed = false;
        stopPaymentStatusPolling();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 1037, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger2.info(TAG, "onRequestPermissionsResult requestCode=" + requestCode
                + "grantResults=" + Arrays.toString(grantResults));
        // An empty result array arrives when the permission request was interrupted; no message or
        // save happens then.
        if (grantResults.length <= 0) {
            return;
        }

        if (requestCode == PERMISSION_REQUEST_CODE_STORAGE) {
            // Only one permission is requested with this code, so the first result alone decides
            // between saving and the "Saved failed" toast.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveQrCodeToGallery();
            } else {
                ToastUtils.showShortToast("Saved failed");
                Logger2.warn(TAG, "ticketNum=" + ticketNo + ":save failed for no permission.");
            }
        }
    }

    /**
     * Restarts polling when the user comes back to an unpaid ticket. On the first resume
     * ticketBean is usually still null, so polling waits for startCountDown.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1013, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        isResumed = true;
        if (ticketBean != null && ticketBean.getTicketStatus() == 1) {
            startPaymentStatusPolling(ticketBean);
        }
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public Single<Result<SppTicketBean>> requestData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1018, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Looks up the TicketHandlerContract service from CDiffManager and loads the ticket for
        // ticketNo; updateRepayCountDown uses the same lookup to recheck the ticket when time runs
        // out.
        return CDiffManager.getInstance().getService(TicketHandlerContract.class).loadTicket(ticketNo);
    }

    @Override
    public void onDataLoaded(@NonNull SppTicketBean ticketDetail) {
        if (PatchProxy.proxy(new Object[]{ticketDetail}, this, changeQuickRedirect, false, 1019, new Class[]{SppTicketBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.info(TAG, "ticket info=" + ticketDetail);
        // Only allow payment in unpaid status.
        if (ticketDetail.getTicketStatus() != 1) {
            CodSettlementActivity.start(this, ticketDetail.getTicketId(), payOption);
            finish();
            return;
        }
        // ticketBean and qrContent must be set before startCountDown and generateQrCode, which
        // read them; QR content from the launch intent is replaced by the ticket's own value here.
        ticketBean = ticketDetail;
        qrContent = ticketDetail.getQrContent();
        // Runs before generateQrCode: with no time left, the countdown draws EXPIRED and cancels
        // the ticket, and generateQrCode returns early on the same remaining-time check.
        startCountDown(ticketBean);
        generateQrCode(qrContent,
                (int) getResources().getDimension(DimenRes.shopee_pay_qrcode_width),
                (int) getResources().getDimension(DimenRes.shopee_pay_qrcode_height));
        bindTicketInfo();
        boolean deliveryFunction = AccountManager.getInstance().isDeliveryFunction();
        boolean supportExternalSellerCodAsfDaily = CDiffManager.getInstance()
                .getService(CodDiffSupport.class)
                .isSupportExternalSellerCodAsfDaily();
        // When the account has the delivery function or the external-seller flag is on, the order
        // list is built from the ticket's order groups by CodTicketUtils; otherwise the brief fee
        // order list is copied into a new list.
        boolean useSppSpmI18nUx = deliveryFunction || supportExternalSellerCodAsfDaily;
        SppOrderAdapter adapter;
        if (useSppSpmI18nUx) {
            adapter = new SppOrderAdapter(
                    CodTicketUtils.buildSppOrderList(
                            ticketBean.getOrderGroupList()
                    )
            );
        } else {
            adapter = new SppOrderAdapter(
                    new ArrayList<>(ticketBean.getBriefFeeOrderList())
            );
        }
        getBinding().orderListView.setAdapter(adapter);
    }

    /**
     * Polls the settlement status on a fixed interval and leaves the screen once the transaction
     * is no longer in a created status. The Disposable is kept in statusDisposable and disposed by
     * hand, which is why the AutoDispose lint check is suppressed.
     */
    @SuppressLint("AutoDispose")
    public final void startPaymentStatusPolling(@NonNull SppTicketBean ticketDetail) {
        if (PatchProxy.proxy(new Object[]{ticketDetail}, this, changeQuickRedirect, false, 1023, new Class[]{SppTicketBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is set before the old subscription is disposed, so exitWithEvents knows polling
        // was started even if it is stopped again. Disposing first means that only one polling
        // chain is ever active.
        statusPolling = true;
        stopPaymentStatusPolling();

        // The phase is created and begun only on the first call, so pause and resume cycles keep
        // one timing span instead of restarting it.
        if (settlementPhase == null) {
            settlementPhase = SettlementUXMonitorHolder.Phase.SETTLEMENT_ONLINE_STATUS;
            if (payOption == PAY_OPTION_SPM) {
                settlementPhase.setPayWay("SPM");
            } else if (payOption == PAY_OPTION_PROMPT_PAY) {
                settlementPhase.setPayWay("PROMPT_PAY");
            } else {
                settlementPhase.setPayWay("SPP");
            }
            settlementPhase.begin();
        }
        // The first tick fires immediately (delay 0), and later ticks follow at the configured
        // number of seconds; for example, with an interval of 5 the requests go out at 0 s, 5 s,
        // 10 s, and so on.
        statusDisposable = Observable.interval(0L, ConfigManager.getInstance().getTicketPaymentPollingInterval(), TimeUnit.SECONDS)
                .flatMap(aLong -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 1053, new Class[]{Long.class}, Observable.class);
                    if (proxyResult.isSupported) {
                        return (Observable<Result<SettlementStatusBean>>) proxyResult.result;
                    }
                    return requestSettlementStatus().toObservable();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statusResult -> {
                    if (PatchProxy.proxy(new Object[]{statusResult}, this, changeQuickRedirect, false, 1052, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (statusResult.isStrictSuccess()) {
                        int status = statusResult.data.getTransactionStatus();
                        // Any status that PaymentStatusUtil no longer reports as created ends the
                        // poll; status values that are still created just wait for the next tick.
                        if (!PaymentStatusUtil.isCreatedStatus(status, true)) {
                            if (settlementPhase != null) {
                                settlementPhase.end();
                                // A success status is recorded with business code 0, and any other
                                // final status is recorded with that status as the code; both are
                                // reported as successful phases, followed by the full phase report
                                // and the settlement_count SLA event.
                                if (PaymentStatusUtil.isSuccessStatus(status, true)) {
                                    settlementPhase.setCode(HttpURLConnection.HTTP_OK, 0);
                                    SettlementUXMonitorHolder.instance.reportPhase(settlementPhase, true);
                                    SettlementUXMonitorHolder.instance.reportFullPhases();
                                    SlaReporter.reportCustomSlaEvent("/custom/api/common/finance/settlement_count", HttpURLConnection.HTTP_OK, settlementPhase.getDuration(), 0, null);
                                } else {
                                    settlementPhase.setCode(HttpURLConnection.HTTP_OK, status);
                                    SettlementUXMonitorHolder.instance.reportPhase(settlementPhase, true);
                                    SettlementUXMonitorHolder.instance.reportFullPhases();
                                    SlaReporter.reportCustomSlaEvent("/custom/api/common/finance/settlement_count", HttpURLConnection.HTTP_OK, settlementPhase.getDuration(), status, null);
                                }
                            }
                            // Leaves for the settlement list even when no phase exists, so the
                            // navigation does not depend on monitoring.
                            returnToSettlementList();
                        }
                    } else {
                        // A response that is not strictly successful records its retcode, reports
                        // the phase as failed and stops polling for good; polling starts again
                        // only through onResume or a new countdown.
                        if (settlementPhase != null) {
                            settlementPhase.setCode(HttpURLConnection.HTTP_OK, statusResult.retcode);
                            settlementPhase.end();
                            SettlementUXMonitorHolder.instance.reportPhase(settlementPhase, false);
                            Map<String, Object> customMap = new HashMap<>();
                            customMap.put("original_biz_code", statusResult.retcode);
                            SlaReporter.reportCustomSlaEvent("/custom/api/common/finance/settlement_count", HttpURLConnection.HTTP_OK, settlementPhase.getDuration(), statusResult.retcode, customMap);
                        }
                        stopPaymentStatusPolling();
                        ApiErrorHelper.reportResult(statusResult);
                        Logger2.warn(TAG, "checkPaymentStatus fail:" + statusResult.message);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 1051, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only IOExceptions are mapped to a network error code and reported; other
                    // errors stop polling and show the error without ending the phase.
                    if (throwable instanceof IOException && settlementPhase != null) {
                        int code = NetworkErrorCodes.toErrorCode((IOException) throwable);
                        settlementPhase.setCode(code, 0);
                        settlementPhase.end();
                        SettlementUXMonitorHolder.instance.reportPhase(settlementPhase, false);
                        SlaReporter.reportCustomSlaEvent("/custom/api/common/finance/settlement_count", code, settlementPhase.getDuration(), 0, null);
                    }
                    stopPaymentStatusPolling();
                    ApiErrorHelper.showThrowable(throwable);
                    Logger2.warn(TAG, "checkPaymentStatus fail:" + throwable);
                });
    }

    public final void stopPaymentStatusPolling() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1026, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // DisposableUtils.dispose is also called by startPaymentStatusPolling before it
        // subscribes, so calling this when nothing is running is expected.
        DisposableUtils.dispose(statusDisposable);
    }

    public final void bindTicketInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1020, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Amount and currency come straight from the loaded ticket; formatAmount removes grouping
        // separators and trailing zeros.
        getBinding().paymentAmountText.setText(formatAmount(ticketBean.getTotalAmount()));
        getBinding().paymentUnitText.setText(ticketBean.getCurrency());

        // The divider starts hidden and is shown again only when a ticket id exists, so it appears
        // only together with the id row.
        getBinding().divider.setVisibility(View.INVISIBLE);

        if (ticketBean == null || TextUtils.isEmpty(ticketBean.getTicketId())) {
            getBinding().ticketIdHintText.setVisibility(View.GONE);
            getBinding().ticketIdText.setVisibility(View.GONE);
            getBinding().copyImage.setVisibility(View.GONE);
        } else {
            getBinding().divider.setVisibility(View.VISIBLE);
            getBinding().ticketIdHintText.setVisibility(View.VISIBLE);
            getBinding().ticketIdText.setVisibility(View.VISIBLE);
            getBinding().buttonLayout.setVisibility(View.VISIBLE);
            getBinding().ticketIdText.setText(ticketBean.getTicketId());
            getBinding().copyImage.setVisibility(View.VISIBLE);
            // The order count is passed as both the plural selector and the format argument; for
            // example 3 selects the plural form for 3 and fills in "3".
            getBinding().orderDetailText.setText(getResources()
                    .getQuantityString(StringIds.order_count, ticketBean.getTotalOrder(),
                            ticketBean.getTotalOrder()));
        }
    }

    /**
     * Starts or restarts the one-second countdown for the given ticket, or, when no time is left,
     * marks the QR as expired and cancels the ticket. Like the poll, its Disposable is kept in a
     * field and disposed by hand.
     */
    @SuppressLint("AutoDispose")
    public final void startCountDown(@NonNull SppTicketBean ticketDetail) {
        if (PatchProxy.proxy(new Object[]{ticketDetail}, this, changeQuickRedirect, false, 1021, new Class[]{SppTicketBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any running countdown is disposed first, so a second call never leaves two timers
        // lowering remainPaymentTime.
        DisposableUtils.dispose(countdownDisposable);
        remainPaymentTime = 0L;
        // With zero or negative time the ticket is cancelled with visible feedback and no
        // countdown or polling is started.
        if (ticketDetail.getRemainPaymentTime() <= 0L) {
            updateQrStateView(QrState.EXPIRED);
            cancelTicket(true);
        } else {
            // Start payment status polling.
            if (isResumed) {
                startPaymentStatusPolling(ticketDetail);
            }

            remainPaymentTime = ticketDetail.getRemainPaymentTime();
            // The interval's first tick fires at once and each tick decrements before drawing; for
            // example, with 90 seconds left the screen shows 1:29 right away and reaches 0 on the
            // tick 89 seconds later.
            countdownDisposable = Flowable.interval(0L, 1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 1056, new Class[]{Long.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        remainPaymentTime--;
                        updateRepayCountDown(remainPaymentTime);
                    }, throwable -> {
                        // The error handler logs only; the countdown then stays frozen at its last
                        // value.
                        if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 1055, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Logger2.warn(TAG, "updateRepayCountDown error:", throwable);
                    });
        }
    }

    // update payment count down.
    public final void updateRepayCountDown(long remaining) {
        if (PatchProxy.proxy(new Object[]{new Long(remaining)}, this, changeQuickRedirect, false, 1022, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug(TAG, "ticketNum=" + ticketNo + "  updateRepayCountDown= " + remaining);
        // While time remains, it draws minutes and zero-padded seconds; for example, 125 gives
        // "2:05", and 3700 gives "61:40" because minutes are not split into hours. At zero or
        // below, it expires the screen.
        if (remaining > 0L) {
            long min = remaining / 60L;
            long sec = remaining % 60L;
            String timeString = min + ":" + (sec < 10L ? "0" + sec : sec);
            getBinding().expireTimeText.setText(timeString);
        } else {
            // Reloads the ticket before cancelling, and cancels without feedback only when the
            // server still reports status 1, so a ticket that was paid just before expiry is left
            // alone.
            CDiffManager.getInstance()
                    .getService(TicketHandlerContract.class)
                    .loadTicket(ticketNo)
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .as(this.autoDispose())
                    .subscribe(ticketDetail -> {
                        if (PatchProxy.proxy(new Object[]{ticketDetail}, this, changeQuickRedirect, false, 1054, new Class[]{Result.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (ticketDetail.isStrictSuccess() && ticketDetail.data.getTicketStatus() == 1) {
                            cancelTicket(false);
                        }
                    });
            // The expired view, local status 2, stopped polling and stopped countdown are applied
            // at once without waiting for the reload; the local status 2 keeps onResume from
            // restarting polling.
            updateQrStateView(QrState.EXPIRED);
            ticketBean.setTicketStatus(2);
            stopPaymentStatusPolling();
            DisposableUtils.dispose(countdownDisposable);
        }
    }

    /**
     * Requests fresh QR content for the ticket when none is known, then renders it. It is reached
     * from handleQrAction after a failed load with empty qrContent.
     */
    public final void fetchPaymentUrl() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1034, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Renews the monitor session first, so this URL phase and the phases after it are reported
        // together.
        SettlementUXMonitorHolder.instance.renewSession();
        final SettlementUXMonitorHolder.Phase phase = SettlementUXMonitorHolder.Phase.SETTLEMENT_ONLINE_GET_URL;
        // The pay way is always recorded as "PROMPT_PAY" here, whatever payOption holds.
        phase.setPayWay("PROMPT_PAY");
        phase.begin();
        CodTicketNetwork.shared().getPlainService()
                .getSppPaymentUrl(new CreateSpmTicketParams(null, ticketNo, payOption))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.autoDispose())
                .subscribe(payResponse -> {
                    if (PatchProxy.proxy(new Object[]{phase, payResponse}, this, changeQuickRedirect, false, 1040, new Class[]{SettlementUXMonitorHolder.Phase.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    phase.setCode(HttpURLConnection.HTTP_OK, payResponse.retcode);
                    phase.end();
                    // The response counts as usable only when it is strictly successful and
                    // carries non-empty QR content; otherwise the phase is reported as failed and
                    // the result error is shown.
                    if (payResponse.isStrictSuccess() && !TextUtils.isEmpty((payResponse.data).getQrContent())) {
                        SettlementUXMonitorHolder.instance.reportPhase(phase, true);
                        qrContent = payResponse.data.getQrContent();
                        generateQrCode(qrContent,
                                (int) getResources().getDimension(DimenRes.shopee_pay_qrcode_width),
                                (int) getResources().getDimension(DimenRes.shopee_pay_qrcode_height));
                    } else {
                        SettlementUXMonitorHolder.instance.reportPhase(phase, false);
                        ApiErrorHelper.reportResult(payResponse);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    /**
     * Renders the QR bitmap off the main thread, adds the optional logo, shows it and moves
     * qrState to LOAD_SUCCESS or LOAD_FAILED, timing the work as a monitor phase.
     */
    public void generateQrCode(String content, int width, int height) {
        if (PatchProxy.proxy(new Object[]{content, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 1024, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.info(TAG, "ticketNum= " + ticketNo + " qrContent= " + content);
        // Expired tickets are not rendered, so this returns before any phase begins; ticketBean
        // must already be loaded here.
        if (ticketBean.getRemainPaymentTime() <= 0L) {
            return;
        }
        final SettlementUXMonitorHolder.Phase phase = SettlementUXMonitorHolder.Phase.SETTLEMENT_ONLINE_QR_CODE;
        // The pay way is set only for PAY_OPTION_PROMPT_PAY; for other options the shared phase
        // keeps whatever pay way it last had.
        if (payOption == PAY_OPTION_PROMPT_PAY) {
            phase.setPayWay("PROMPT_PAY");
        }
        phase.begin();
        Single.fromCallable(() -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 1050, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Result.class);
            if (proxyResult.isSupported) {
                return (Result<Bitmap>) proxyResult.result;
            }
            // QR encoding and logo drawing run on the IO scheduler inside fromCallable, so any
            // exception they throw reaches the error handler below instead of the main thread.
            return new Result<>(addLogoToBitmap(AppContextHolder.getContext(), BarcodeUtils.createQrCode(content, width, height)));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.autoDispose())
                .subscribe(bitmapRes -> {
                    if (PatchProxy.proxy(new Object[]{phase, bitmapRes}, this, changeQuickRedirect, false, 1049, new Class[]{SettlementUXMonitorHolder.Phase.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (bitmapRes.isStrictSuccess()) {
                        getBinding().paymentQrcodeImage.setImageBitmap(bitmapRes.data);
                        updateQrStateView(QrState.LOAD_SUCCESS);
                        phase.setCode(HttpURLConnection.HTTP_OK, bitmapRes.retcode);
                        phase.end();
                        SettlementUXMonitorHolder.instance.reportPhase(phase, true);
                    } else {
                        updateQrStateView(QrState.LOAD_FAILED);
                        // A result that is not strictly successful is recorded with the fixed code
                        // -200 and reported as a failed phase.
                        phase.setCode(HttpURLConnection.HTTP_OK, -200);
                        phase.end();
                        SettlementUXMonitorHolder.instance.reportPhase(phase, false);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{phase, throwable}, this, changeQuickRedirect, false, 1048, new Class[]{SettlementUXMonitorHolder.Phase.class, Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Any error shows the failed state, but only an IOException ends and reports
                    // the phase.
                    updateQrStateView(QrState.LOAD_FAILED);
                    Logger2.warn(TAG, "generateQrCode error:" + throwable);
                    if (throwable instanceof IOException) {
                        phase.setCode(NetworkErrorCodes.toErrorCode((IOException) throwable), 0);
                        phase.end();
                        SettlementUXMonitorHolder.instance.reportPhase(phase, false);
                    }
                });
    }

    /**
     * Draws one of the QR states and records it in qrState. LOADING and unknown values change no
     * views and leave qrState as it was, but the requestLayout calls below still run.
     */
    public void updateQrStateView(int state) {
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 1030, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        switch (state) {
            case QrState.LOAD_SUCCESS:
                // Successful load: shows the payment hint in the secondary font colour, shows the
                // refresh and expire-and-save groups, and hides the timeout group.
                getBinding().qrcodeHintText.setText(CodTicketStringIds.qrcode_check_payment_hint);
                getBinding().qrcodeHintText.setTextColor(
                        ContextCompat.getColor(this, ColorRes.font_color_second));
                getBinding().qrcodeRefreshImage.setColorFilter(
                        ContextCompat.getColor(this, ColorRes.font_color_second));
                getBinding().timeOutViewGroup.setVisibility(View.GONE);
                getBinding().refreshViewGroup.setVisibility(View.VISIBLE);
                getBinding().expireAndSaveGroup.setVisibility(View.VISIBLE);
                qrState = QrState.LOAD_SUCCESS;
                break;
            case QrState.LOAD_FAILED:
                // Failed load: shows the load-fail background and red hint and keeps the refresh
                // group, so the refresh icon can retry through handleQrAction; the save group is
                // hidden.
                getBinding().paymentQrcodeImage.setBackgroundResource(
                        DrawableRes.ic_qr_code_load_fail);
                getBinding().qrcodeHintText.setText(CodTicketStringIds.qrcode_load_fail_hint);
                getBinding().qrcodeHintText.setTextColor(
                        ContextCompat.getColor(this, ColorRes.common_font_EE4D2D));
                getBinding().qrcodeRefreshImage.setColorFilter(
                        ContextCompat.getColor(this, ColorRes.common_font_EE4D2D));
                getBinding().timeOutViewGroup.setVisibility(View.GONE);
                getBinding().refreshViewGroup.setVisibility(View.VISIBLE);
                getBinding().expireAndSaveGroup.setVisibility(View.GONE);
                qrState = QrState.LOAD_FAILED;
                break;
            case QrState.EXPIRED:
                // Expired: shows only the timeout group, so the refresh icon is hidden;
                // handleQrAction has no EXPIRED case in any event.
                getBinding().paymentQrcodeImage.setBackgroundResource(
                        DrawableRes.ic_qr_code_load_fail);
                getBinding().paymentQrcodeImage.setColorFilter(
                        ContextCompat.getColor(this, ColorRes.black));
                getBinding().timeOutViewGroup.setVisibility(View.VISIBLE);
                getBinding().refreshViewGroup.setVisibility(View.GONE);
                getBinding().expireAndSaveGroup.setVisibility(View.GONE);
                qrState = QrState.EXPIRED;
                break;
            default:
            case QrState.LOADING:
                break;
        }
        // Layout is requested on all three groups after any change, because their visibility may
        // have just changed.
        getBinding().expireAndSaveGroup.requestLayout();
        getBinding().refreshViewGroup.requestLayout();
        getBinding().timeOutViewGroup.requestLayout();
    }

    /**
     * Returns the QR bitmap unchanged unless the channel flag for the account's function type is
     * on; in that case the logo is decoded and overlaid at the centre. It runs on the IO thread
     * from generateQrCode.
     */
    @SuppressLint("WrongConstant")
    public final Bitmap addLogoToBitmap(Context context, Bitmap qrBitmap) {
        Bitmap out = qrBitmap;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, qrBitmap}, this, changeQuickRedirect, false, 1025, new Class[]{Context.class, Bitmap.class}, Bitmap.class);
        if (result.isSupported) {
            out = (Bitmap) result.result;
            return out;
        }
        if (ConfigManager.getInstance()
                .isChannelEnabledFlag(
                        AccountManager.getInstance().getFunctionType(),
                        false)) {
            Bitmap logoBitmap =
                    BitmapFactory.decodeResource(context.getResources(),
                            DrawableRes.ic_prompt_pay_inside_logo);
            out = QrCodeBitmapUtils.overlayCenterBitmap(qrBitmap, logoBitmap);
            return out;
        }
        return out;
    }

    /**
     * Action for the refresh icon, chosen by qrState.
     */
    public final void handleQrAction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        switch (qrState) {
            case QrState.LOAD_FAILED:
                // A failed render is retried from the known content; with no content a new payment
                // URL is fetched first.
                if (!TextUtils.isEmpty(qrContent)) {
                    generateQrCode(qrContent,
                            (int) getResources().getDimension(DimenRes.shopee_pay_qrcode_width),
                            (int) getResources()
                                    .getDimension(DimenRes.shopee_pay_qrcode_height));
                } else {
                    fetchPaymentUrl();
                }
                break;
            case QrState.LOAD_SUCCESS:
                // With a QR showing, refresh means a single status check rather than a new code.
                checkPaymentStatusOnce();
                break;
            case QrState.LOADING:
                ToastUtils.showShortToast(CodTicketStringIds.loading);
                break;
        }
    }

    /**
     * Saves at once when write-storage permission is already granted; otherwise it asks for the
     * permission and onRequestPermissionsResult continues the save.
     */
    public final void checkStoragePermissionAndSave() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1036, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            AppContextHolder.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    PERMISSION_REQUEST_CODE_STORAGE);
        } else {
            saveQrCodeToGallery();
        }
    }

    /**
     * Builds the shareable image and writes it with ImageFileUtil on the calling main thread,
     * reporting success, failure or the exception text by toast.
     */
    public final void saveQrCodeToGallery() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1038, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The save button is disabled for the duration of the save, and the finally block enables
        // it again even after an exception.
        getBinding().saveImage.setEnabled(false);
        Bitmap finalBitmap = createPromptPaySettleBitmap();
        try {
            boolean isSuccess = ImageFileUtil.saveBitmapToCamera(finalBitmap);
            if (isSuccess) {
                ToastUtils.showShortToast("Saved Successfully");
            } else {
                ToastUtils.showShortToast("Saved failed");
                Logger2.warn(TAG, "ticketNum=" + ticketNo + ":save failed.");
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(e.toString());
            Logger2.error(TAG, "ticketNum=" + ticketNo + ":saveQrCode error =" + e);
        } finally {
            getBinding().saveImage.setEnabled(true);
        }
    }

    /**
     * Composes the image to save from the bitmap currently shown in paymentQrcodeImage, the
     * formatted amount and currency, two fixed hint lines, and a transaction block with date and
     * ticket id.
     */
    @Nullable
    public final Bitmap createPromptPaySettleBitmap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1039, new Class[0], Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        Logger2.debug(TAG, "createPromptPaySettleBitmap");
        // The cast assumes that generateQrCode has already placed a bitmap in the image view.
        BitmapDrawable qrCodeDraw = (BitmapDrawable) getBinding().paymentQrcodeImage.getDrawable();
        Bitmap bitmap = qrCodeDraw.getBitmap();
        QrCodeBitmapInfoBean bean =
                new QrCodeBitmapInfoBean(formatAmount(ticketBean.getTotalAmount()),
                        ticketBean.getCurrency(), bitmap);

        // The creation timestamp is formatted as "yyyy-MM-dd HH:mm:ss", for example "2020-01-31
        // 09:05:00".
        String createPaymentDate = FormatUtils.formatUnixTime(
                ticketBean.getCreatePaymentTimeStamp(),
                "yyyy-MM-dd HH:mm:ss");
        List<String> thAndEnRemark = new ArrayList<>();
        thAndEnRemark.add(getString(CodTicketStringIds.qrcode_promptPay_th_hint));
        thAndEnRemark.add(getString(CodTicketStringIds.qrcode_promptPay_en_hint));
        QrCodeTransactionInfo info = new QrCodeTransactionInfo();
        // An empty formatted date or an empty ticket id is left out of the transaction block
        // instead of being shown blank.
        if (!TextUtils.isEmpty(createPaymentDate)) {
            info.setDate(getString(CodTicketStringIds.promptPay_qrcode_info_date,
                    createPaymentDate));
        }
        if (!TextUtils.isEmpty(ticketBean.getTicketId())) {
            info.setTicketId(getString(CodTicketStringIds.promptPay_qrcode_info_ticket_id,
                    ticketBean.getTicketId()));
        }
        bean.setRemarkList(thAndEnRemark);
        bean.setQrCodeTransactionInfo(info);
        return QrCodeBitmapUtils.createQrCodeBitmap(this, bean);
    }

    /**
     * Single status check behind the refresh icon. A status no longer created leaves for the
     * settlement list; a still-created status shows the wait message; a failure shows the error.
     * The loading indicator is cleared in doFinally on each outcome.
     */
    public final void checkPaymentStatusOnce() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(true);
        requestSettlementStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1043, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .as(autoDispose())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1042, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.isStrictSuccess()) {
                        int status = result.data.getTransactionStatus();
                        if (!PaymentStatusUtil.isCreatedStatus(status, true)) {
                            returnToSettlementList();
                        } else {
                            ToastUtils.showShortToast(CodTicketStringIds.in_payment_wait);
                        }
                    } else {
                        ApiErrorHelper.reportResult(result);
                        Logger2.warn("checkPaymentStatus fail:" + result.message);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 1041, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ApiErrorHelper.showThrowable(throwable);
                    Logger2.warn(TAG, "checkPaymentStatus fail:" + throwable);
                });
    }

    /**
     * Returns a new status request for ticketNo without subscribing; the poll and the single check
     * each subscribe and choose their own threads.
     */
    public final Single<Result<SettlementStatusBean>> requestSettlementStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1033, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return CodTicketNetwork.shared()
                .getPlainService()
                .getSettlementStatus(new TicketNo(ticketNo));
    }

    /**
     * Keeps the dialog in cancelDialog so onDestroy can dismiss it. The not-cancel button only
     * dismisses, and the confirm button dismisses and then cancels with feedback.
     */
    public final void showCancelDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cancelDialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new).setTextResource(
                ResourceIds.tv_title, CodTicketStringIds.cod_cancel_ticket)
                .setTextResource(ResourceIds.tv_message,
                        CodTicketStringIds.payment_promptPay_cancel_ticket_hint)
                .setTextResource(ResourceIds.tv_confirm, CodTicketStringIds.cod_cancel_ticket)
                .setTextResource(ResourceIds.tv_cancel, CodTicketStringIds.cod_not_cancel)
                .setViewVisibility(ResourceIds.divider_button, View.VISIBLE)
                .bindDismissClick(ResourceIds.tv_cancel, null);
        cancelDialog.bindDismissClick(ResourceIds.tv_confirm, v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1047, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            cancelDialog.dismiss();
            cancelTicket(true);
        }).show();
    }

    /**
     * Cancels through queryTicketStatus on the TicketHandlerContract service. showFeedback decides
     * whether the loading indicator and errors are shown; expiry detected by the countdown passes
     * false.
     */
    public final void cancelTicket(boolean showFeedback) {
        if (PatchProxy.proxy(new Object[]{new Byte(showFeedback ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1028, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cancel link stays disabled until doFinally, so repeated taps cannot send overlapping
        // cancel requests.
        getBinding().cancelText.setEnabled(false);
        if (showFeedback) {
            setLoadingVisible(true);
        }
        CDiffManager.getInstance()
                .getService(TicketHandlerContract.class)
                .queryTicketStatus(ticketBean)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1046, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    getBinding().cancelText.setEnabled(true);
                    // setLoadingVisible(false) runs even when showFeedback was false, which never
                    // showed the indicator.
                    setLoadingVisible(false);
                })
                .as(autoDispose())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{new Byte(showFeedback ? (byte) 1 : (byte) 0), result}, this, changeQuickRedirect, false, 1045, new Class[]{Boolean.TYPE, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // On success, both tab update events are posted before leaving, so the event
                    // receivers hear of the change first.
                    if (result.isSuccess()) {
                        EventBus.getDefault()
                                .post(new TabUpdateEvent(101, 101));
                        EventBus.getDefault()
                                .post(new TabUpdateEvent(101, 111));
                        returnToSettlementList();
                    } else {
                        if (showFeedback) {
                            ApiErrorHelper.reportResult(result);
                        }
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{new Byte(showFeedback ? (byte) 1 : (byte) 0), throwable}, null, changeQuickRedirect, true, 1044, new Class[]{Boolean.TYPE, Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger2.warn("cancelTicket fail: " + throwable);
                    if (showFeedback) {
                        ApiErrorHelper.showThrowable(throwable);
                    }
                });
    }

    /**
     * Opens the settlement screen for this ticket, stops polling and finishes; ticketBean must be
     * loaded, because its id is passed on.
     */
    public final void returnToSettlementList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1035, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CodSettlementActivity.start(this, ticketBean.getTicketId(), payOption);
        stopPaymentStatusPolling();
        finish();
    }

    /**
     * Posts the (101, 101) update on each exit, and the (101, 111) update only if polling was ever
     * started during this screen's life.
     */
    public final void exitWithEvents() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1017, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault()
                .post(new TabUpdateEvent(101, 101));
        if (statusPolling) {
            EventBus.getDefault()
                    .post(new TabUpdateEvent(101, 111));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1016, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // System back uses the same path as the back arrow, so the events are posted either way.
        exitWithEvents();
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // restartBegin/restartEnd and startBegin/startEnd bracket the super calls so
        // ActivityLifecycleManager times each lifecycle step.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
