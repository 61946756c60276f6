/*
 * Exposes wallet data to other modules through IWalletProvider, registered under an ARouter route
 * path. fetchWalletBalance turns the wallet overview response into a Result holding only the total
 * amount as a Double. refreshWallet clears WalletPromptManager's prompt config.
 */
package com.dalveren.spx.wallet.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.provider.IWalletProvider;
import com.dalveren.spx.wallet.manager.WalletPromptManager;
import com.dalveren.spx.wallet.network.WalletApiClient;

import io.reactivex.Single;

@Route(path = "/wallet/provider/wallet")
public class WalletProviderImpl implements IWalletProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public Single<Result<Double>> fetchWalletBalance() {
        return WalletApiClient.getInstance().getService().getWalletOverview()
                .map(result -> {
                    if (result.isStrictSuccess()) {
                        return new Result<Double>(Double.valueOf(result.data.getUserTotalAmount()));
                    }
                    // A failed result keeps its retcode and message with null data. Transport
                    // errors are not caught here and reach the subscriber as a Single error.
                    return new Result<Double>(null, result.retcode, result.message);
                });
    }

    @Override
    public void refreshWallet() {
        WalletPromptManager.getInstance().clearPromptConfig();
    }
}
