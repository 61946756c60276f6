/*
 * Requests an online payment URL for a list of order ids and a ticket number, then opens it in a
 * hybrid web page with a token cookie and closes itself. onCreate reads both values from the
 * intent before it binds clicks and makes the first request, since requestPaymentUrl sends those
 * fields. While a request runs, the loading view is shown and the failure layout is hidden. A
 * failed or empty result shows the failure layout, and its reload button sends the request again.
 * Each request is also timed and reported through a settlement monitor phase.
 */
package com.dalveren.spx.codticket.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.NetworkErrorCodes;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.router.Router;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.pay.PayProcessNode;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.sla.finance.SettlementUXMonitorHolder;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.codticket.bean.GetPaymentUrlParams;
import com.dalveren.spx.codticket.bean.ShopeePaymentUrlBean;
import com.dalveren.spx.codticket.databinding.ActivityShopeePaymentBinding;
import com.dalveren.spx.codticket.network.CodTicketNetwork;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopeePaymentActivity extends BaseViewBindingActivity<ActivityShopeePaymentBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Order ids from the intent extra order_id_list; this may be null, since startShopeePayment
     * accepts a null list.
     */
    public List<String> orderIdList;
    /**
     * Starts as the intent's ticket_no and is replaced by the ticket number from a successful
     * response, so a reload after such a response sends the returned number.
     */
    public String ticketNo;

    /**
     * Static setter that the anonymous success consumer uses to store the returned ticket number;
     * it returns the value it stored.
     */
    public static String setTicketNo(ShopeePaymentActivity activity, String ticketNo) {
        activity.ticketNo = ticketNo;
        return ticketNo;
    }

    /**
     * Both extras are nullable, and onCreate reads them back under the same keys.
     */
    public static void startShopeePayment(Context context, @Nullable ArrayList<String> orderIdList, @Nullable String ticketNo) {
        if (!PatchProxy.proxy(new Object[]{context, orderIdList, ticketNo}, null, changeQuickRedirect, true, 1064, new Class[]{Context.class, ArrayList.class, String.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(context, ShopeePaymentActivity.class);
            intent.putStringArrayListExtra("order_id_list", orderIdList);
            intent.putExtra("ticket_no", ticketNo);
            context.startActivity(intent);
        }
    }

    @Override
    public void setupStatusBar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1067, new Class[0], Void.TYPE).isSupported) {
            ViewUtils.setStatusBarLightMode(this, true);
        }
    }

    /**
     * doFinally calls this with false after every request, whether it succeeded or failed.
     */
    @Override
    public void setLoadingVisible(boolean isVisible) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1069, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            getBinding().loadingView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public final void requestPaymentUrl() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1068, new Class[0], Void.TYPE).isSupported) {
            setLoadingVisible(true);
            getBinding().failLayout.setVisibility(View.GONE);
            // A new monitor session starts for each request, reloads included. The URL phase is
            // tagged with its pay way and begun before the network call, so every end call below
            // follows its begin.
            SettlementUXMonitorHolder.instance.renewSession();
            SettlementUXMonitorHolder.Phase phase = SettlementUXMonitorHolder.Phase.SETTLEMENT_ONLINE_GET_URL;
            phase.setPayWay("SPM");
            phase.begin();
            // The call runs on an IO thread and delivers its result on the main thread. doFinally
            // hides the loading view on both outcomes, and the subscription is bound through
            // autoDispose.
            CodTicketNetwork.shared().getPlainService().getPaymentUrl(new GetPaymentUrlParams(this.orderIdList, PayProcessNode.DELIVERY.getNode(), this.ticketNo)).compose(IoMainSchedulers.ioToMainTransformer()).doFinally(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1070, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                setLoadingVisible(false);
            }).as(autoDispose()).subscribe(new Consumer<Result<ShopeePaymentUrlBean>>() {
                @Override
                public void accept(Result<ShopeePaymentUrlBean> result) throws Exception {
                    // The phase records 200 together with the server retcode, because a response
                    // arrived even when the business result is a failure.
                    phase.setCode(200, result.retcode);
                    phase.end();
                    if (result.isStrictSuccess()) {
                        // An empty returned ticket number keeps the current one.
                        if (!TextUtils.isEmpty(result.data.getTicketNo())) {
                            ShopeePaymentActivity.setTicketNo(ShopeePaymentActivity.this, result.data.getTicketNo());
                        }
                        // The tab-update event is posted for any strict success, even one without
                        // a redirect URL.
                        EventBus.getDefault().post(new TabUpdateEvent(101, 101));
                        // Only a strict success with a non-empty redirect URL reports the phase as
                        // successful, opens the web page and finishes. Any other result falls
                        // through to the failure handling below.
                        if (!TextUtils.isEmpty(result.data.getRedirectUrl())) {
                            SettlementUXMonitorHolder.instance.reportPhase(phase, true);
                            Bundle bundle = new Bundle();
                            bundle.putString("web_address", result.data.getRedirectUrl());
                            List<String> cookies = new ArrayList<>();
                            // The user token is sent as a single SPM_TOKEN cookie entry,
                            // serialised as a JSON list under the cookie key next to web_address.
                            cookies.add("SPM_TOKEN=" + result.data.getUserToken());
                            bundle.putString("cookie", JsonUtils.toJson(cookies));
                            Router.navigate("/web/DriverHybridActivity", bundle);
                            ShopeePaymentActivity.this.finish();
                            return;
                        }
                    }
                    SettlementUXMonitorHolder.instance.reportPhase(phase, false);
                    ApiErrorHelper.reportResult(result);
                    ShopeePaymentActivity.this.getBinding().failLayout.setVisibility(View.VISIBLE);
                }
            }, new Consumer<Throwable>() {
                // A thrown error shows the failure layout. Only an IOException also ends the phase
                // with a code mapped by NetworkErrorCodes and reports it as failed.
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ApiErrorHelper.showThrowable(throwable);
                    ShopeePaymentActivity.this.getBinding().failLayout.setVisibility(View.VISIBLE);
                    if (throwable instanceof IOException) {
                        phase.setCode(NetworkErrorCodes.toErrorCode((IOException) throwable), 0);
                        phase.end();
                        SettlementUXMonitorHolder.instance.reportPhase(phase, false);
                    }
                }
            });
        }
    }

    /**
     * Close acts like back, and reload runs requestPaymentUrl again, which resets the loading and
     * failure views itself.
     */
    public final void bindClickListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1066, new Class[0], Void.TYPE).isSupported) {
            getBinding().closeImage.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1072, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                onBackPressed();
            });
            getBinding().reloadButton.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1071, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                requestPaymentUrl();
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1065, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        this.orderIdList = getIntent().getStringArrayListExtra("order_id_list");
        this.ticketNo = getIntent().getStringExtra("ticket_no");
        bindClickListeners();
        requestPaymentUrl();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1073, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
