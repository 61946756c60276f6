package com.dalveren.spx.wallet.income;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.config.PaymentDisplayConfigInfo;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.wallet.network.WalletApiManager;

import io.reactivex.Single;

public class IncomeRepository {

    public final PaymentDisplayConfigInfo getPaymentDisplayConfig() {
        return ConfigManager.getInstance().getPaymentConfigManager().getPaymentDisplayConfig();
    }

    public Single<Result<IncomeDetails>> getIncomeDetails(IncomeMonth month) {
        // Config is read again on every call, so each request uses the current display date and
        // time.
        PaymentDisplayConfigInfo config = getPaymentDisplayConfig();

        // Without payment config no request is made. The caller gets a Result with null data and
        // code 0.
        if (config == null)
            return Single.just(new Result<>(null, 0));

        // A null month is sent as empty text. loadIncome relies on this for its first load.
        String monthText = month == null ? "" : month.format();
        String date = config.getIncomeDisplayDate();
        String time = config.getIncomeDisplayTime();
        IncomeDetailsRequest param = new IncomeDetailsRequest(monthText, date, time);
        return WalletApiManager.getInstance().getIncomeApi().getIncomeDetails(param);
    }

    public Single<Result<IncomeMonthsResult>> getIncomeMonths() {
        PaymentDisplayConfigInfo config = getPaymentDisplayConfig();

        if (config == null)
            return Single.just(new Result<>(null, 0));

        String date = config.getIncomeDisplayDate();
        String time = config.getIncomeDisplayTime();
        IncomeMonthsRequest param = new IncomeMonthsRequest(date, time);
        return WalletApiManager.getInstance().getIncomeApi().getIncomeMonths(param);
    }


}
