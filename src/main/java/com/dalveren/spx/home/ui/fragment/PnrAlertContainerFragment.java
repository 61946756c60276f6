package com.dalveren.spx.home.ui.fragment;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.databinding.FragmentPnrAlertBinding;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The blank home's page for a suspended driver (status 1) where PNR appeals are offered
 * (PnrAlertPageStrategy): the suspension hint and how many of the driver's PNR tickets are
 * still pending (process_status 1), fetched each time the page shows.
 */
@Route(path = "/home/PnrAlertContainerFragment")
public class PnrAlertContainerFragment extends BaseViewBindingFragment<FragmentPnrAlertBinding> {

    @Override
    public void initView() {
        super.initView();
        createBinding().tvSuspendHint.setText(getString(HomeStringIds.driver_status_suspend_hint));
    }

    @Override
    public void onVisible() {
        super.onVisible();
        loadPendingTickets();
    }

    @SuppressLint({"AutoDispose"})
    public final void loadPendingTickets() {
        addDisposable(HomeNetworkManager.getInstance().getDefaultService()
                .getDriverPnrTicketList(AccountManager.getInstance().getUidString(), 0, 1, 1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isStrictSuccess() && result.data != null && getBinding() != null) {
                        getBinding().tvPnrPendingTickets.setText(getString(HomeStringIds.x_pending_pnr_tickets, String.valueOf(result.data.getTotal())));
                    }
                }, e -> Logger2.error("PnrAlertContainerFragment", e)));
    }
}
