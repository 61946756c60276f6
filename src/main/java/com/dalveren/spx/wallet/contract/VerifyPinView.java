package com.dalveren.spx.wallet.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.wallet.bean.LocalVerifyPinInfo;

/**
 * 验证 PIN 接口对应的 View 接口, 负责实现具体的界面操作
 */
public interface VerifyPinView extends WalletView {

    /**
     * 验证成功
     * @param info 本地保存的验证信息对象
     */
    void onVerifySuccess(@NonNull LocalVerifyPinInfo info);

    /**
     * 账户被锁定, 用户确认锁定提示之后回调
     */
    void onAccountLocked();

    /**
     * 隐藏正在加载的提示
     */
    void hideLoading();
}
