/*
 * Fallback wallet behaviour, marked @CountrySupport with no country list: every feature switch
 * returns false, and money uses ',' grouping, '.' decimals and two decimal digits.
 */
package com.dalveren.spx.base.diff.countrywallet;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

import okhttp3.OkHttpClient;

@CountrySupport
public class DefaultWalletDiff implements IWalletDiff {

    @Override
    public boolean supportWallet(int walletType) {
        return false;
    }

    @Override
    public boolean supportWithdrawHandlingFee() {
        return false;
    }

    @Override
    public boolean supportTips() {
        return false;
    }

    @Override
    public boolean supportP2PFunction() {
        return false;
    }

    @Override
    public char getMoneyGroupSeparator() {
        // With these values an amount of 1234567.5 reads as 1,234,567.50.
        return ',';
    }

    @Override
    public char getMoneyDecimalSeparator() {
        return '.';
    }

    @Override
    public int getMoneyDecimalLength() {
        return 2;
    }

    @Override
    public boolean supportPhoneVerifyViaSpx() {
        return false;
    }

    /**
     * Adds no interceptor, so the builder is left as it was.
     */
    @Override
    public void addWalletInterceptor(OkHttpClient.Builder builder) {
    }

}
