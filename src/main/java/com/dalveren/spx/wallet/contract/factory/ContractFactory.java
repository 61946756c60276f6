/*
 * Picks the presenter that the wallet verification flows use, from the country diff setting. When
 * phone verification through SPX is supported it returns SmsPresenter, otherwise TobOtpPresenter,
 * and every call builds a new instance.
 */
package com.dalveren.spx.wallet.contract.factory;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.diff.countrywallet.IWalletDiff;
import com.dalveren.spx.wallet.contract.WalletFlowContract;
import com.dalveren.spx.wallet.contract.WalletView;
import com.dalveren.spx.wallet.contract.presenter.SmsPresenter;
import com.dalveren.spx.wallet.contract.presenter.TobOtpPresenter;

/**
 * 钱包验证的 Contract 对应的工厂类
 */
public class ContractFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     *  创建验证 Contract
     *  1. 不支持通过 SPX 验证手机号的话, 使用 TobOtpPresenter
     *  2. 其它使用 SmsPresenter
     * @return 创建的 Contract 对象
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public WalletFlowContract<WalletView> createContract() {
        // When a Robust patch is installed for this method, the patch's result replaces the body
        // below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8370, new Class[]{}, WalletFlowContract.class);
        if (proxyResult.isSupported) {
            return (WalletFlowContract<WalletView>) proxyResult.result;
        }
        // The check runs on each call and is not cached in the factory.
        if (!CDiffManager.getInstance().getDiff(IWalletDiff.class).supportPhoneVerifyViaSpx()) {
            return new TobOtpPresenter();
        } else {
            return new SmsPresenter();
        }
    }
}
