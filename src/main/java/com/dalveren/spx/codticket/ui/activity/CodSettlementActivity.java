/*
 * Shows one settlement ticket and lets the user pay or cancel it. The ticket is loaded by number
 * through the TicketHandlerContract handler that CDiffManager supplies, and is then rendered as
 * amount, status and order list. While the ticket's status is 1, a one-second countdown runs.
 * While the screen is also resumed, the settlement status is polled at a configured interval.
 * Polling results, countdown expiry and the cancel dialog all move the shared ticket status to 3
 * (finished), 2 (cancelled) or 4 (failed), and updateStatusView redraws the screen from that
 * status. The polling path also ends and reports a single settlement UX monitor phase.
 */
package com.dalveren.spx.codticket.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.base.utils.NetworkErrorCodes;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.sla.SlaReporter;
import com.dalveren.spx.base.common.sla.finance.SettlementUXMonitorHolder;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.PaymentStatusUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.UriNavigator;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.codticket.ColorIds;
import com.dalveren.spx.codticket.CodTicketStringIds;
import com.dalveren.spx.codticket.DrawableRes2;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.codticket.StringIds;
import com.dalveren.spx.codticket.adapter.SppOrderAdapter;
import com.dalveren.spx.codticket.bean.spp.CreateSpmTicketParams;
import com.dalveren.spx.codticket.bean.spp.SppTicketBean;
import com.dalveren.spx.codticket.bean.spp.TicketNo;
import com.dalveren.spx.codticket.constant.CodConstants;
import com.dalveren.spx.codticket.databinding.ActivityCodSettlementBinding;
import com.dalveren.spx.codticket.diff.CodDiffSupport;
import com.dalveren.spx.codticket.diff.codexternal.TicketHandlerContract;
import com.dalveren.spx.codticket.network.CodTicketNetwork;
import com.dalveren.spx.codticket.util.CodTicketUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers this screen with ARouter, so it can be opened by this route path as well as by the
 * static start methods.
 */
@Route(path = "/cod/CodSettlementActivity")
public class CodSettlementActivity
    extends BaseViewBindingDetailLoadingActivity<SppTicketBean, ActivityCodSettlementBinding> {

  public static final String TAG = CodSettlementActivity.class.getSimpleName();

  /**
   * Read from the intent in onCreate and replaced in onNewIntent only by a different, non-empty
   * number. requestData, polling, the countdown's reload and the payment URL request all send this
   * value.
   */
  public String ticketNo;

  /**
   * The one-second countdown subscription. It is disposed when new data loads, when
   * updateCountDown sees the status leave 1 or reach zero, and in onDestroy.
   */
  public Disposable countDownDisposable;

  /**
   * The polling subscription. stopStatusPolling disposes it, which happens in onPause, on every
   * terminal polling result and before each restart.
   */
  public Disposable statusDisposable;

  /**
   * Seconds left to pay. Each onDataLoaded resets it to 0, then copies the ticket's value when a
   * countdown starts, and each tick decrements it.
   */
  public long remainPaymentTime = 0;

  /**
   * Set when polling first starts, and nothing in this class sets it back to false. exitPage
   * checks it to decide whether to post the extra tab event.
   */
  public boolean isPolling = false;

  /**
   * True between onResume and onPause. onDataLoaded starts polling only when this is true, so data
   * that arrives while the screen is paused waits for onResume.
   */
  public boolean isResumed = false;

  /**
   * Taken from the intent only in onCreate, because onNewIntent does not read it. It sends the pay
   * button to ShopeePaymentActivity, hides tvShopeepay, changes the finished-state detail rows and
   * picks the cancel-dialog message.
   */
  public boolean isShopeePayment = false;

  // 3: SPP, 10: SPM, 12: PromptPay
  public int payOption = 3;

  /**
   * The most recently loaded ticket, which stays null until the first onDataLoaded. The copy
   * listener, updateCountDown and the polling callbacks all read and change this shared instance.
   */
  public SppTicketBean ticket;

  /**
   * Kept in a field so that onDestroy can dismiss a dialog that is still showing.
   */
  public FluentDialog cancelDialog;

  /**
   * Created once, on the first start of polling, and reused afterwards. Because of the null check,
   * begin runs only the first time, and later pause and resume cycles do not call it again.
   */
  public SettlementUXMonitorHolder.Phase settlementPhase;

  /**
   * Same as startWithOptions with isShopeePayment set to false.
   */
  public static void start(Context context, String ticketNo, int payOption) {
    startWithOptions(context, ticketNo, false, payOption);
  }

  /**
   * The extra keys must match the ones read back in onCreate and onNewIntent. If an extra is
   * missing, the reader falls back to false for shopee_payment and to 3 for the pay option.
   */
  public static void startWithOptions(Context context, String ticketNo, boolean isShopeePayment, int payOption) {
    Intent intent = new Intent(context, CodSettlementActivity.class);
    intent.putExtra("ticket_no", ticketNo);
    intent.putExtra("shopee_payment", isShopeePayment);
    intent.putExtra("shopee_pay_option", payOption);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  @Override
  public void setupStatusBar() {
    ViewUtils.setStatusBarLightMode(this, true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    if (intent != null) {
      ticketNo = intent.getStringExtra("ticket_no");
      isShopeePayment = intent.getBooleanExtra("shopee_payment", false);
      payOption = intent.getIntExtra("shopee_pay_option", 3);

      // An empty ticket number shows a toast and finishes the activity, but finish does not
      // return, so the rest of onCreate still runs.
      if (TextUtils.isEmpty(ticketNo)) {
        ToastUtils.showShortToast(StringResourceIds.internal_error);
        finish();
      }
    }
    initLoadingHelper(getBinding().emptyPageContainer, null, null);
    getBinding().ivBack.setOnClickListener(v -> exitPage());
    getBinding().tvTitle.setText(getSettlementTitleRes());
    // The ticket is read at click time, not here. updateStatusView makes ivCopy visible only once
    // a ticket with a non-empty id has been set.
    getBinding().ivCopy
        .setOnClickListener(
            v -> CommonUtils.copyTextToClipboard(v.getContext(), ticket.getTicketId(),
                getString(CodTicketStringIds.copy_successfully)));
    // The ShopeePay line is hidden for Shopee payments and for option 12 (PromptPay).
    getBinding().tvShopeepay.setVisibility(isShopeePayment || payOption == 12 ? View.GONE : View.VISIBLE);
    ActivityLifecycleManager.createEnd(this);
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

  /**
   * The countdown is disposed here. The polling subscription has already been stopped by onPause,
   * which runs before onDestroy.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (cancelDialog != null) {
      cancelDialog.dismiss();
    }
    DisposableUtils.dispose(countDownDisposable);
  }

  /**
   * payOption is updated on every new intent, even when the ticket number has not changed. Only a
   * different, non-empty ticket number causes a reload.
   */
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent != null) {
      String newTicket = intent.getStringExtra("ticket_no");
      payOption = intent.getIntExtra("shopee_pay_option", 3);
      LegacyLogUtils.logVerbose(TAG, "onNewIntent oldTicketNum = " + ticketNo + " newTicketNum " + newTicket);
      if (!TextUtils.isEmpty(newTicket) && !newTicket.equals(ticketNo)) {
        ticketNo = newTicket;
        dismissLoading();
        // The old ticket's polling stops; the page's loading helper loads the new one, as it did the first.
        stopStatusPolling();
        loadingHelper.showLoading();
      }
    }
  }

  /**
   * Stops only the polling. The countdown keeps running while the screen is paused.
   */
  @Override
  public void onPause() {
    super.onPause();
    isResumed = false;
    stopStatusPolling();
  }

  /**
   * Restarts polling only when a ticket has loaded and is still in status 1. For the first load,
   * onDataLoaded starts polling itself.
   */
  @Override
  public void onResume() {
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    isResumed = true;
    if (ticket != null && ticket.getTicketStatus() == 1) {
      startStatusPolling(ticket);
    }
    ActivityLifecycleManager.resumeEnd(this);
  }

  @Override
  public void onBackPressed() {
    exitPage();
  }

  /**
   * Both the back button and ivBack come here. Event (101, 111) is posted only if polling was ever
   * started, event (101, 101) is always posted, and then the activity finishes.
   */
  public final void exitPage() {
    if (isPolling) {
      EventBus.getDefault().post(new TabUpdateEvent(101, 111));
    }
    EventBus.getDefault().post(new TabUpdateEvent(101, 101));
    finish();
  }

  @Override
  public Single<Result<SppTicketBean>> requestData() {
    return CDiffManager.getInstance()
        .get(TicketHandlerContract.class)
        .loadTicket(ticketNo);
  }

  @SuppressLint("AutoDispose")
  @Override
  public void onDataLoaded(@NonNull final SppTicketBean ticket) {
    this.ticket = ticket;
    DisposableUtils.dispose(countDownDisposable);

    getBinding().tvReceivePaymentAmount.setText(formatAmount(ticket.getTotalAmount()));
    getBinding().tvReceivePaymentUnit.setText(ticket.getCurrency());
    remainPaymentTime = 0;
    if (ticket.getTicketStatus() == 1) {
      // When status is 1 but no time is left, the ticket is cancelled through createSppTicket,
      // which reads the this.ticket field assigned above. It is also marked 2 locally at once, so
      // the updateStatusView call below already shows it as cancelled before the request returns.
      if (ticket.getRemainPaymentTime() <= 0) {
        createSppTicket(false);
        ticket.setTicketStatus(2);
      } else {
        if (isResumed) {
          startStatusPolling(ticket);
        }

        remainPaymentTime = ticket.getRemainPaymentTime();
        // interval(0, 1) fires immediately, so the first value shown is already one lower than the
        // ticket's. For example, with 125 seconds remaining the first tick sets 124 and the button
        // shows 2:04.
        countDownDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(tick -> {
              remainPaymentTime--;
              updateCountDown(remainPaymentTime);
            }, throwable -> LegacyLogUtils.logError("updateRepayCountDown error:", throwable));

        // The cancel and pay listeners are attached only in this branch, where the ticket is still
        // payable and has time left.
        getBinding().tvCancel.setOnClickListener(v -> showCancelDialog());
        getBinding().tvPositive.setOnClickListener(v -> {
          if (isShopeePayment) {
            ShopeePaymentActivity.startShopeePayment(this, null, this.ticket.getTicketId());
          } else {
            requestPaymentUrl();
          }
        });
      }
    }
    // This uses the ticket's status after any change made above, for example the 2 set for an
    // expired ticket.
    updateStatusView(ticket.getTicketStatus());
    getBinding().tvOrderDetail
        .setText(getResources().getQuantityString(StringIds.order_count, ticket.getTotalOrder(), ticket.getTotalOrder()));

    // When function_type is 0, or the diff support enables external seller daily ASF, the list is
    // built from order groups. Otherwise a copy of the brief fee order list is used.
    if (AccountManager.getInstance().getUserInfo2().function_type == 0 ||
        CDiffManager.getInstance().get(CodDiffSupport.class).isSupportExternalSellerCodAsfDaily()) {
      SppOrderAdapter adapter = new SppOrderAdapter(CodTicketUtils.buildSppOrderList(ticket.getOrderGroupList()));
      getBinding().rvOrderList.setAdapter(adapter);
    } else {
      SppOrderAdapter adapter = new SppOrderAdapter(new ArrayList<>(ticket.getBriefFeeOrderList()));
      getBinding().rvOrderList.setAdapter(adapter);
    }
  }

  public final String formatAmount(final double amount) {
    // There is no grouping, up to 11 fraction digits, and trailing zeros are dropped. For example,
    // 1500.0 becomes "1500" and 12.5 becomes "12.5". The default DecimalFormat takes its
    // separators from the default locale.
    DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
    return decimalFormat.format(amount);
  }

  @SuppressLint("AutoDispose")
  public final void startStatusPolling(@NonNull final SppTicketBean ticket) {
    // Any earlier subscription is disposed right after the flag is set, so at most one polling
    // stream exists at a time.
    isPolling = true;
    stopStatusPolling();
    if (settlementPhase == null) {
      settlementPhase = SettlementUXMonitorHolder.Phase.SETTLEMENT_ONLINE_STATUS;
      // Maps the pay option to the phase's pay-way label: 10 is SPM, 12 is PROMPT_PAY, and
      // anything else, including the default 3, is SPP.
      if (payOption == 10)
        settlementPhase.setPayWay("SPM");
      else if (payOption == 12)
        settlementPhase.setPayWay("PROMPT_PAY");
      else
        settlementPhase.setPayWay("SPP");

      settlementPhase.begin();
    }
    // The interval starts at 0, so the first status request goes out at once and then repeats
    // every configured number of seconds. Because flatMap is used, a response slower than the
    // interval can overlap with the next request.
    statusDisposable = Observable
        .interval(0,
            ConfigManager.getInstance()
                .getTicketPaymentPollingInterval(),
            TimeUnit.SECONDS)
        .flatMap(seconds -> CodTicketNetwork.shared()
            .getPlainService()
            .getSettlementStatus(new TicketNo(ticketNo))
            .toObservable())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          if (result.isStrictSuccess()) {
            int status = result.data.getTransactionStatus();
            // On success, the phase is ended and reported with code 0. The transaction fields are
            // then copied into the shared ticket, which lets updateStatusView(3) show the
            // transaction id and times from it.
            if (PaymentStatusUtil.isSuccessStatus(status, true)) {
              if (settlementPhase != null) {
                settlementPhase.setCode(200, 0);
                settlementPhase.end();
                SettlementUXMonitorHolder.instance.reportPhase(settlementPhase, true);
                SettlementUXMonitorHolder.instance.reportFullPhases();
                SlaReporter.reportCustomSlaEvent("/custom/api/common/finance/settlement_count",
                    200, settlementPhase.getDuration(), 0,
                    null);
              }
              this.ticket.setTicketStatus(3);
              this.ticket.setTransactionSn(result.data.getTransactionSn());
              this.ticket.setSettleTransactionTime(result.data.getUpdateTime());
              this.ticket.setPaymentOption(result.data.getPaymentOptionName());
              this.ticket.setSettlementMethodText(result.data.getSettlementMethodText());
              updateStatusView(3);
              stopStatusPolling();
            } else if (PaymentStatusUtil.isCreatedStatus(status, true)) {
              updateStatusView(1);
            } else if (PaymentStatusUtil.isClosedOrTimeOut(status, true)) {
              if (settlementPhase != null) {
                settlementPhase.setCode(200, status);
                settlementPhase.end();
                SettlementUXMonitorHolder.instance.reportPhase(settlementPhase, true);
                SettlementUXMonitorHolder.instance.reportFullPhases();
                SlaReporter.reportCustomSlaEvent("/custom/api/common/finance/settlement_count",
                    200, settlementPhase.getDuration(), status, null);
              }
              updateStatusView(2);
              stopStatusPolling();
            } else {
              if (settlementPhase != null) {
                settlementPhase.setCode(200, CodConstants.INVALID_CODE);
                settlementPhase.end();
                SettlementUXMonitorHolder.instance.reportPhase(settlementPhase, false);
                Map<String, Object> attributes = new HashMap<>();
                attributes.put("original_biz_code", status);
                SlaReporter.reportCustomSlaEvent("/custom/api/common/finance/settlement_count",
                    200, settlementPhase.getDuration(), CodConstants.INVALID_CODE,
                    attributes);
              }
              Logger2.warn(TAG, "unknown settlement transaction status: " + status + ", msg: " + result.message);
              updateStatusView(4);
              stopStatusPolling();
            }
          } else {
            if (settlementPhase != null) {
              settlementPhase.setCode(200, result.retcode);
              settlementPhase.end();
              SettlementUXMonitorHolder.instance.reportPhase(settlementPhase, false);
              Map<String, Object> attributes = new HashMap<>();
              attributes.put("original_biz_code", result.retcode);
              SlaReporter.reportCustomSlaEvent("/custom/api/common/finance/settlement_count",
                  200, settlementPhase.getDuration(), result.retcode,
                  attributes);
            }
            Logger2.warn(TAG, "unknown settlement transaction retcode: " + result.retcode + ", msg: " + result.message);
            updateStatusView(4);
            stopStatusPolling();

            ApiErrorHelper.reportResult(result);
            LegacyLogUtils.logFatal("checkPaymentStatus fail:" + result.message);
          }
        }, error -> {
          // Only an IOException produces a phase report, using the network error code mapped from
          // it. Any other error still shows the failed view and stops polling.
          if (error instanceof IOException && settlementPhase != null) {
            int code = NetworkErrorCodes.toErrorCode((IOException) error);
            settlementPhase.setCode(code, 0);
            settlementPhase.end();
            SettlementUXMonitorHolder.instance.reportPhase(settlementPhase, false);
            SlaReporter.reportCustomSlaEvent("/custom/api/common/finance/settlement_count",
                code, settlementPhase.getDuration(), 0, null);
          }
          updateStatusView(4);
          stopStatusPolling();
          ApiErrorHelper.showThrowable(error);
          LegacyLogUtils.logFatal("checkPaymentStatus fail:" + error);
        });
  }

  public final void stopStatusPolling() {
    DisposableUtils.dispose(statusDisposable);
  }

  /**
   * Runs on each countdown tick. If the status is no longer 1, for example after polling set 3 or
   * a cancel set 2, the countdown stops without touching the button.
   */
  public final void updateCountDown(long time) {
    Logger2.debug(TAG, "updateRepayCountDown " + time);

    if (ticket.getTicketStatus() != 1) {
      DisposableUtils.dispose(countDownDisposable);
      return;
    }
    if (time > 0) {
      // Formats the time as m:ss with the seconds zero-padded. For example, 125 gives 2:05 and 9
      // gives 0:09.
      long min = time / 60;
      long second = time % 60;
      String medTime = min + ":" + (second < 10 ? "0" + second : second);
      getBinding().tvPositive.setText(getString(CodTicketStringIds.cod_pay_again_with_time, medTime));
    } else {
      // At zero, the ticket is fetched again, and createSppTicket(false) is called only if the
      // server still reports status 1. Meanwhile the screen is moved to cancelled right away,
      // without waiting for that response.
      CDiffManager.getInstance()
          .get(TicketHandlerContract.class)
          .loadTicket(ticketNo)
          .compose(IoMainSchedulers.ioToMainTransformer())
          .as(autoDispose())
          .subscribe(new Consumer<Result<SppTicketBean>>() {
            @Override
            public void accept(Result<SppTicketBean> sppTicketBeanResult) throws Exception {
              if (sppTicketBeanResult.isStrictSuccess() &&
                  sppTicketBeanResult.data.getTicketStatus() == 1) {
                createSppTicket(false);
              }
            }
          });

      ticket.setTicketStatus(2);
      updateStatusView(2);
      stopStatusPolling();

      DisposableUtils.dispose(countDownDisposable);
    }
  }

  /**
   * The optional rows are hidden first and then reshown only where the current ticket and status
   * need them. Passing 1 or any unlisted value gives the in-progress view with the buttons.
   */
  public final void updateStatusView(int status) {
    getBinding().tvTicketId.setVisibility(View.INVISIBLE);
    getBinding().tvTransactionHint.setVisibility(View.GONE);
    getBinding().tvTransactionId.setVisibility(View.GONE);
    getBinding().tvPaymentHint.setVisibility(View.GONE);
    getBinding().tvPayTime.setVisibility(View.GONE);
    // The ticket id block appears only when a ticket with a non-empty id is loaded.
    if (!(ticket == null || TextUtils.isEmpty(ticket.getTicketId()))) {
      getBinding().tvTicketId.setVisibility(View.VISIBLE);
      getBinding().tvTicketIdHint.setVisibility(View.VISIBLE);
      getBinding().tvTicketId.setVisibility(View.VISIBLE);
      getBinding().tvTicketId.setText(ticket.getTicketId());
      getBinding().ivCopy.setVisibility(View.VISIBLE);
    }
    // 2: cancelled, 3: finished, 4: failed, anything else: in progress
    switch (status) {
      case 3:
        getBinding().ivSettlementStatus.setBackground(ContextCompat.getDrawable(this, DrawableRes2.ic_payment_finish));
        getBinding().tvSettlementStatusHint.setText(getSettlementStatusText());
        getBinding().tvSettlementStatusHint.setTextColor(ContextCompat.getColor(this, ColorIds.payment_finish));
        if (ticket != null) {
          getBinding().tvTransactionHint.setVisibility(View.VISIBLE);
          getBinding().tvTransactionId.setVisibility(View.VISIBLE);
          getBinding().tvTransactionId.setText(ticket.getTransactionSn());
          // The settle time is treated as epoch seconds in both branches and is formatted in the
          // device's default time zone with US month and day digits.
          SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm MM-dd-yyyy", Locale.US);
          // Shopee and PromptPay payments show the time, method and option rows only when each
          // value is present. Other payments always show the pay time, even when it is 0.
          if (isShopeePayment || payOption == 12) {
            if (ticket.getSettleTransactionTime() > 0) {
              getBinding().tvTransactionTimeHint.setVisibility(View.VISIBLE);
              getBinding().tvTransactionTime.setVisibility(View.VISIBLE);
              getBinding().tvTransactionTime.setText(simpleDateFormat.format(new Date(TimeUnit.SECONDS
                  .toMillis(ticket.getSettleTransactionTime()))));
            }
            if (!TextUtils.isEmpty(ticket.getSettlementMethodText())) {
              getBinding().tvSettlementMethodHint.setVisibility(View.VISIBLE);
              getBinding().tvSettlementMethod.setVisibility(View.VISIBLE);
              getBinding().tvSettlementMethod.setText(ticket.getSettlementMethodText());
            }
            if (!TextUtils.isEmpty(ticket.getPaymentOption())) {
              getBinding().tvPaymentOptionHint.setVisibility(View.VISIBLE);
              getBinding().tvPaymentOption.setVisibility(View.VISIBLE);
              getBinding().tvPaymentOption.setText(ticket.getPaymentOption());
            }
          } else {
            getBinding().tvPaymentHint.setVisibility(View.VISIBLE);
            getBinding().tvPayTime.setVisibility(View.VISIBLE);
            getBinding().tvPayTime.setText(simpleDateFormat.format(new Date(ticket.getSettleTransactionTime() * 1000L)));
          }
        }
        getBinding().llBtn.setVisibility(View.GONE);
        break;
      default:
        getBinding().ivSettlementStatus.setBackground(ContextCompat.getDrawable(this, DrawableRes2.ic_payment_in_progress));
        getBinding().tvSettlementStatusHint.setText(CodTicketStringIds.settlement_in_progress);
        getBinding().tvSettlementStatusHint.setTextColor(ContextCompat.getColor(this, ColorIds.base_color_selector_helpful));
        getBinding().llBtn.setVisibility(View.VISIBLE);
        break;
      case 4:
        getBinding().ivSettlementStatus.setBackground(ContextCompat.getDrawable(this, DrawableRes2.ic_payment_fail));
        getBinding().tvSettlementStatusHint.setText(CodTicketStringIds.settlement_fail);
        getBinding().tvSettlementStatusHint.setTextColor(ContextCompat.getColor(this, ColorIds.payment_fail));
        getBinding().llBtn.setVisibility(View.GONE);
        break;
      case 2:
        getBinding().ivSettlementStatus.setBackground(ContextCompat.getDrawable(this, DrawableRes2.ic_payment_cancel));
        getBinding().tvSettlementStatusHint.setText(CodTicketStringIds.settlement_cancel);
        getBinding().tvSettlementStatusHint.setTextColor(ContextCompat.getColor(this, ColorIds.payment_cancel));
        getBinding().llBtn.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * Option 3 uses the ASF or the COD title depending on the feature toggle. Options 10 and 12 have
   * their own titles, and any other value falls back to the shopeePay_collection title.
   */
  @StringRes
  public final int getSettlementTitleRes() {
    int title = CodTicketStringIds.shopeePay_collection;
    switch (payOption) {
      case 3:
        return isAsfSettlement() ? CodTicketStringIds.asf_settlement : CodTicketStringIds.cod_settlement_title;

      case 10:
        return CodTicketStringIds.shopee_pament_settlement;

      case 12:
        return CodTicketStringIds.promptPay_settlement;

      default:
        return title;
    }
  }

  /**
   * The text used in the finished state. Option 12 shows the ASF success text only for accounts
   * where isFunctionTypeTwo is true.
   */
  public final int getSettlementStatusText() {
    switch (payOption) {
      case 3:
        return isAsfSettlement() ? CodTicketStringIds.asf_settlement_success : CodTicketStringIds.cod_settlement_finish;

      case 10:
        return CodTicketStringIds.settlement_successful;

      case 12:
        return AccountManager.getInstance().isFunctionTypeTwo()
            ? CodTicketStringIds.asf_settlement_success
            : CodTicketStringIds.settlement_successful;

      default:
        return CodTicketStringIds.settlement_successful;
    }
  }

  /**
   * With hasFeedback true, the request shows the loading view, redraws the cancelled state and
   * surfaces errors. With false, it runs silently, and the callers update the view themselves.
   * doFinally hides the loading view in both cases.
   */
  public final void createSppTicket(final boolean hasFeedback) {
    if (hasFeedback) {
      setLoadingVisible(true);
    }
    // The current ticket is passed to the handler's queryTicketStatus. On any result where
    // isSuccess is true, polling stops, the ticket becomes 2 and both tab events are posted.
    CDiffManager.getInstance()
        .get(TicketHandlerContract.class)
        .queryTicketStatus(ticket)
            .compose(IoMainSchedulers.ioToMainTransformer())
            .doFinally(() -> {
              setLoadingVisible(false);
            })
            .as(autoDispose())
            .subscribe(result -> {
              if (result.isSuccess()) {
                stopStatusPolling();
                ticket.setTicketStatus(2);
                if (hasFeedback) {
                  updateStatusView(2);
                }
                EventBus.getDefault()
                    .post(new TabUpdateEvent(101, 101));
                EventBus.getDefault()
                    .post(new TabUpdateEvent(101, 111));
              } else if (hasFeedback) {
                ApiErrorHelper.reportResult(result);
              }
            }, throwable -> {
              LegacyLogUtils.logFatal("create spp ticket fail: " + throwable);
              if (hasFeedback) {
                ApiErrorHelper.showThrowable(throwable);
              }
            });
  }

  /**
   * Shopee payments get the generic settlement message. Otherwise the ASF toggle chooses between
   * the ASF message and the COD cancel message.
   */
  public final void showCancelDialog() {
    cancelDialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
        .setText(ResourceIds.tv_title, CodTicketStringIds.cod_cancel_ticket)
        .setText(ResourceIds.tv_message,
            isShopeePayment
                ? CodTicketStringIds.settlement_confirm_cancel
                : (isAsfSettlement() ? CodTicketStringIds.asf_settlement_confirm_cancel
                    : CodTicketStringIds.cod_cancel_ticket_message))
        .setText(ResourceIds.tv_confirm,
            CodTicketStringIds.cod_cancel_ticket)
        .setText(ResourceIds.tv_cancel,
            CodTicketStringIds.cod_not_cancel)
        .setViewVisibility(ResourceIds.divider_button, View.VISIBLE)
        .setOnClickListener(ResourceIds.tv_cancel, null);
    // Confirming dismisses the dialog before the cancel request, and the request then gives
    // visible feedback.
    cancelDialog.setOnClickListener(ResourceIds.tv_confirm, v -> {
      cancelDialog.dismiss();
      createSppTicket(true);
    })
        .show();
  }

  /**
   * A null or empty URL shows an error toast instead of navigating.
   */
  public final void openRedirectUrl(@Nullable String redirectUrl) {
    if (TextUtils.isEmpty(redirectUrl)) {
      ToastUtils.showShortToast(CodTicketStringIds.hint_get_redirect_url_error);
    } else {
      UriNavigator.openUri(Uri.parse(redirectUrl), this);
    }
  }

  /**
   * ASF settlement depends only on this feature toggle, and the title, status text and cancel
   * message all check it.
   */
  public final boolean isAsfSettlement() {
    return FeatureToggles.isWalletPickupSettleSupported();
  }

  /**
   * A new monitor session is started before the URL phase begins. This phase is always labelled
   * SPP, while the request itself carries the ticket number and the current payOption.
   */
  public final void requestPaymentUrl() {
    SettlementUXMonitorHolder.instance.renewSession();
    SettlementUXMonitorHolder.Phase phase = SettlementUXMonitorHolder.Phase.SETTLEMENT_ONLINE_GET_URL;
    phase.setPayWay("SPP");
    phase.begin();

    CodTicketNetwork.shared()
        .getPlainService()
        .getSppPaymentUrl(new CreateSpmTicketParams(null, ticketNo, payOption))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(autoDispose())
        .subscribe(result -> {
          // The phase is ended with the response's retcode before checking for success, so both
          // outcomes report a completed phase.
          phase.setCode(200, result.retcode);
          phase.end();
          if (result.isStrictSuccess()) {
            SettlementUXMonitorHolder.instance.reportPhase(phase, true);
            openRedirectUrl(result.data.getRedirectUrl());
          } else {
            SettlementUXMonitorHolder.instance.reportPhase(phase, false);
            ApiErrorHelper.reportResult(result);
          }
        }, ApiErrorHelper::showThrowable);
  }
}
