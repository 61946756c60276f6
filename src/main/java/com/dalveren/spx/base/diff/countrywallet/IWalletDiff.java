/*
 * Contract for per-country wallet behaviour: feature switches, the money group separator, decimal
 * separator and decimal length, and a hook that may add interceptors to an OkHttp client builder.
 */
package com.dalveren.spx.base.diff.countrywallet;

import okhttp3.OkHttpClient;

public interface IWalletDiff {

    boolean supportWallet(int walletType);

    boolean supportWithdrawHandlingFee();

    boolean supportTips();

    boolean supportP2PFunction();

    char getMoneyGroupSeparator();

    char getMoneyDecimalSeparator();

    int getMoneyDecimalLength();

    boolean supportPhoneVerifyViaSpx();

    void addWalletInterceptor(OkHttpClient.Builder builder);
}
