/*
 * Shows a cash-on-delivery suspension alert with the driver's unsettled COD amount and a button
 * that opens the COD order list. Each time the fragment becomes visible, loadDriverInfo runs. If
 * the account's function type is already 0, it goes straight to loadPendingAmount; otherwise it
 * first asks the account service to switch the function to 0 and fetches the amount only after
 * that succeeds. loadPendingAmount reduces the search response to a DeliveredTicketInfo and hands
 * it to showPendingAmount on the main thread. The shared WhitelistManager singleton receives the
 * personal menu paths on every visibility and is cleared when the view is destroyed.
 */
package com.dalveren.spx.home.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.bean.cod.CodSearchResp;
import com.dalveren.spx.base.bean.cod.SearchCodOrdersParams;
import com.dalveren.spx.base.bean.delivery.DeliveredTicketInfo;
import com.dalveren.spx.base.bean.user.DriverFunctionParams;
import com.dalveren.spx.base.bean.user.UserInfo;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.event.TwoIntCodeEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.whitelist.WhitelistManager;
import com.dalveren.spx.home.databinding.FragmentSuspendCodAlertBinding;
import com.dalveren.spx.home.HomeStringIds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this route path, so the router can open it by path instead of by class.
 */
@Route(path = "/home/CodSuspendFragment")
public class CodSuspendFragment extends BaseViewBindingFragment<FragmentSuspendCodAlertBinding> {
    /**
     * Hot-patch hook checked at the top of every method and callback here. When PatchProxy reports
     * isSupported, the method returns at once, with the patch's result where it has one, and its
     * own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onVisible() {
        // Runs on every visibility, so the function check, the network requests and the whitelist
        // replacement all repeat each time the fragment is shown again.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20901, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onVisible();
        // loadDriverInfo only starts asynchronous work, so the whitelist below is replaced before
        // either request has finished.
        loadDriverInfo();

        // 过滤白名单
        WhitelistManager.getInstance().replaceAll(this.getPersonalMenuPaths());

    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20900, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();

        // The confirm button always opens the COD order list by route path, whether or not the
        // pending-amount row is currently showing.
        this.createBinding().tvConfirm.setOnClickListener((View v) ->
        {
            if (PatchProxy.proxy(new Object[]{v}, (Object)null, changeQuickRedirect, (boolean)true, 20913, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            Router2.navigate("/cod/CodOrderListActivity");
        });
    }

    /**
     * Builds a new list on every call, so each caller gets its own instance; onVisible passes
     * these 18 personal-menu paths to WhitelistManager.replaceAll.
     */
    public final List<String> getPersonalMenuPaths() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20902, new Class[0], List.class);
        if (proxyResult.isSupported)
            return (List) proxyResult.result;
        List<String> pathList = new ArrayList();
        pathList.add("new_personal/help_center");
        pathList.add("new_personal/new_setting");
        pathList.add("new_personal/footer/cod_ticket");
        pathList.add("new_personal/footer/ticket_enter");
        pathList.add("new_personal/setting/connect_wifi");
        pathList.add("new_personal/setting/language");
        pathList.add("new_personal/setting/password");
        pathList.add("new_personal/setting/change_password");
        pathList.add("new_personal/setting/mode");
        pathList.add("new_personal/setting/upload_data_type");
        pathList.add("new_personal/setting/pin");
        pathList.add("new_personal/setting/scanning");
        pathList.add("new_personal/setting/notification_sound");
        pathList.add("new_personal/setting/print_mode");
        pathList.add("new_personal/setting/terms");
        pathList.add("new_personal/setting/tob_profile");
        pathList.add("new_personal/setting/share_apk");
        pathList.add("new_personal/setting/logout");
        return pathList;
    }


    /**
     * Pairs with onVisible: the whitelist filled there is cleared here when the view is torn down.
     */
    @Override public void onDestroyView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20906, new Class[0], void.class).isSupported) return;
        super.onDestroyView();
        WhitelistManager.getInstance().clearAll();
    }

    @SuppressLint({"AutoDispose"})
    public final void loadPendingAmount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20904, new Class[0], Void.TYPE).isSupported)
            return;

        // The subscription is handed to addDisposable. The search runs on the io scheduler and the
        // result is delivered on the main thread, because showPendingAmount touches views.
        this.addDisposable(
                ServiceProvider.getInstance().getDriverService().searchUnsettledCodOrders(new SearchCodOrdersParams(0, ""))

                    .map(new Function<Result<CodSearchResp<Object, Object>>, Result<DeliveredTicketInfo>>() {
                        // Keeps only the total pending amount from the search response. On strict
                        // success the result is rebuilt with code 0. Otherwise an empty info
                        // carries the server's retcode and message, so the consumer's
                        // isStrictSuccess check sees the server's code. Example: a
                        // totalPendingAmount of 250000 becomes an info with pendingAmount 250000,
                        // which showPendingAmount later displays as 2.5.
                        @Override
                        public Result<DeliveredTicketInfo> apply(Result<CodSearchResp<Object, Object>> resp) throws Exception {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { resp }, (Object)null, changeQuickRedirect, true, 20909, new Class[] { Result.class }, Result.class);
                            if (proxyResult.isSupported)
                                return (Result) proxyResult.result;
                            if (resp.isStrictSuccess()) {
                                DeliveredTicketInfo info = new DeliveredTicketInfo();
                                info.setPendingAmount(resp.data.getTotalPendingAmount());
                                return new Result<>(info, 0);
                            }
                            return new Result(new DeliveredTicketInfo(), resp.retcode, resp.message);
                        }
                    })
                    .onErrorReturn(new Function<Throwable, Result<DeliveredTicketInfo>>() {
                        // Because it comes after map, this catches exceptions thrown while mapping
                        // as well as failures of the request itself.
                        @Override
                        public Result<DeliveredTicketInfo> apply(Throwable throwable) throws Exception {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { throwable }, (Object)null, changeQuickRedirect, true, 20908, new Class[] { Throwable.class }, Result.class);
                            if (proxyResult.isSupported)
                                return (Result) proxyResult.result;
                            // Any error becomes a result without data, which the consumer below
                            // ignores. That way the stream always ends in the consumer below,
                            // which has no error callback.
                            return new Result(null, 0);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Result<DeliveredTicketInfo>>() {
                        @Override
                        public void accept(Result<DeliveredTicketInfo> result) throws Exception {
                            // Nothing happens unless the result is a strict success with data. A
                            // failed search therefore leaves the COD row in whatever state it was
                            // in, rather than hiding it.
                            if (PatchProxy.proxy(new Object[] { result }, (Object)CodSuspendFragment.this, changeQuickRedirect, false, 20907, new Class[] { Result.class }, Void.TYPE).isSupported)
                                return;
                            if (result.isStrictSuccess()) {
                                DeliveredTicketInfo data = result.data;
                                if (data != null)
                                    showPendingAmount(data);
                            }
                        }
                    }));
    }

    /**
     * Shows the COD row only for a positive pending amount. Null data, zero or a negative amount
     * hide it with GONE, so it takes no layout space.
     */
    public final void showPendingAmount(DeliveredTicketInfo data) {
        if (PatchProxy.proxy(new Object[] { data }, (Object)this, changeQuickRedirect, false, 20905, new Class[] { DeliveredTicketInfo.class }, Void.TYPE).isSupported)
            return;
        if (null != data && data.getPendingAmount() > 0.0D) {
            // Example for the amount line below: a stored pendingAmount of 123456789 is divided to
            // 1234.56789 and formatted with the pattern #,###.##, which asks for thousands
            // grouping and at most two decimals.
            this.createBinding().llCodInfo.setVisibility(View.VISIBLE);
            this.createBinding().tvCodOrders.setText(getString(HomeStringIds.cod_pending_info));
            // the pending amount is stored scaled by 100000
            this.createBinding().tvCodAmount.setText(FormatUtils.formatNumber("#,###.##", data.getPendingAmount() * 1.0D / 100000.0D, true));
        } else {
            this.createBinding().llCodInfo.setVisibility(View.GONE);
        }
    }

    @SuppressLint({"AutoDispose"})
    public final void loadDriverInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20903, new Class[0], Void.TYPE).isSupported)
            return;
        // Function type 0 needs no switch. Any other value first switches the driver function to 0
        // for this device, identified by its Android ID, and the amount is loaded only after the
        // server accepts.
        if (AccountManager.getInstance().getFunctionType() == 0) {
            loadPendingAmount();
        } else {
            // The loading indicator is shown only on the switching path. It is hidden in
            // doFinally, which runs after success, rejection, error or disposal alike.
            setLoadingVisible(true);

            this.addDisposable(
                    ServiceProvider.getInstance().getAccountService().switchDriverFunction(new DriverFunctionParams(0, CommonUtils.getAndroidId(BaseApplication.getApp())))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            if (PatchProxy.proxy(new Object[0], (Object)this, changeQuickRedirect, false, 20912, new Class[0], Void.TYPE).isSupported)
                                return;
                            setLoadingVisible(false);
                        })
                        .subscribe(result -> {
                            if (PatchProxy.proxy(new Object[] { result }, (Object)this, changeQuickRedirect, false, 20911, new Class[] { Result.class }, Void.TYPE).isSupported)
                                return;
                            // On success the account's function info is updated first, then
                            // TwoIntCodeEvent(1, 1) is posted to EventBus subscribers, and only
                            // after that is the pending amount fetched.
                            if (result.isStrictSuccess()) {
                                AccountManager.getInstance().updateFunctionInfo(result.data, -1);
                                EventBus.getDefault().post(new TwoIntCodeEvent(1, 1));
                                loadPendingAmount();
                            } else {
                                // A rejected switch is only logged: the loading indicator goes
                                // away but no amount is requested, so the COD row keeps its
                                // previous state.
                                Logger2.info("CodSuspendFragment", result.message);
                            }
                        },
                        e -> {
                            // Request or parsing errors are logged with the throwable and, like a
                            // rejected switch, skip the amount request.
                            if (PatchProxy.proxy(new Object[] { e }, (Object)null, changeQuickRedirect, (boolean)true, 20910, new Class[] { Throwable.class }, Void.TYPE).isSupported)
                                return;
                            Logger2.error("CodSuspendFragment", e);
                        }));
        }
    }

}
