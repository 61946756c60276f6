/*
 * Builds income requests from the cached payment display config and sends them through the wallet
 * API client's service. Each method reads the cached config first. When no config is cached, it
 * returns an already-completed Result with null data and code 0 and makes no request. Otherwise
 * the config's income display date and time go into the request body.
 */
package com.dalveren.spx.wallet.income;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.config.PaymentDisplayConfigInfo;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.wallet.network.WalletApiClient;

import io.reactivex.Single;

public class IncomeRepository {

    public final PaymentDisplayConfigInfo getPaymentDisplayConfig() {
        return ConfigManager.getInstance().getReturnHoldModel().getCachedData();
    }

    public Single<Result<DriverIncomeResponse>> getIncomeDetails(DateItem month) {
        PaymentDisplayConfigInfo config = getPaymentDisplayConfig();

        if (config == null)
            return Single.just(new Result<>(null, 0));

        // A null month is sent as an empty string; loadIncome does this after loading the month
        // list and then reads the shown month from the response.
        String monthText = month == null ? "" : month.toYearMonthString();
        String date = config.getIncomeDisplayDate();
        String time = config.getIncomeDisplayTime();
        DriverIncomeRequestBody param = new DriverIncomeRequestBody(monthText, date, time);
        return WalletApiClient.getInstance().getService().getDriverIncome(param);
    }

    public Single<Result<DriverIncomeListResponse>> getIncomeMonths() {
        PaymentDisplayConfigInfo config = getPaymentDisplayConfig();

        if (config == null)
            return Single.just(new Result<>(null, 0));

        String date = config.getIncomeDisplayDate();
        String time = config.getIncomeDisplayTime();
        DriverIncomeListRequestBody param = new DriverIncomeListRequestBody(date, time);
        return WalletApiClient.getInstance().getService().getDriverIncomeList(param);
    }


}
