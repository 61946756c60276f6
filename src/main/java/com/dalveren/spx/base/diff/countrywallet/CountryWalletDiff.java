/*
 * Wallet behaviour for several countries, where each override carries its own @CountrySupport list
 * instead of the class. Country 1 gets tips, P2P, withdraw handling fees and its own money format;
 * countries 4 and 2 get supportPhoneVerifyViaSpx; countries 1, 4 and 2 share wallet support and
 * the interceptor hook.
 */
package com.dalveren.spx.base.diff.countrywallet;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.network.interceptor.SecurityHeaderInterceptor;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;

import okhttp3.OkHttpClient;

public class CountryWalletDiff implements IWalletDiff {

    @Override
    @CountrySupport(supportCountries = {1, 4, 2})
    public boolean supportWallet(int walletType) {
        // Wallet type 3 is always supported; any other type needs the grey-scale function flag to
        // be on.
        return walletType == 3
                || GreyScaleManager.getInstance().isFunctionSupported("driver_wallet_non_p2p");
    }

    @Override
    @CountrySupport(supportCountries = 1)
    public boolean supportWithdrawHandlingFee() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = 1)
    public boolean supportTips() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = 1)
    public boolean supportP2PFunction() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = 1)
    public char getMoneyGroupSeparator() {
        // With '.' grouping, ',' decimals and zero decimal digits, an amount of 1234567 groups as
        // 1.234.567 with no fraction part.
        return '.';
    }

    @Override
    @CountrySupport(supportCountries = 1)
    public char getMoneyDecimalSeparator() {
        return ',';
    }

    @Override
    @CountrySupport(supportCountries = 1)
    public int getMoneyDecimalLength() {
        return 0;
    }

    @Override
    @CountrySupport(supportCountries = {4, 2})
    public boolean supportPhoneVerifyViaSpx() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = {1, 4, 2})
    public void addWalletInterceptor(OkHttpClient.Builder builder) {
        // A new interceptor is added on each call, so calling twice on one builder adds it twice.
        builder.addInterceptor(new SecurityHeaderInterceptor());
    }

}
