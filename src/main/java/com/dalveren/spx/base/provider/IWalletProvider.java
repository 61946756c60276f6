/*
 * Declares an ARouter service that emits the wallet balance as a Double wrapped in Result through
 * a Single, and can refresh the wallet.
 */
package com.dalveren.spx.base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalveren.sc.common.bean.Result;

import io.reactivex.Single;

/*
 * Wallet功能Provider服务
 */
public interface IWalletProvider extends IProvider {

    Single<Result<Double>> fetchWalletBalance();

    void refreshWallet();
}
