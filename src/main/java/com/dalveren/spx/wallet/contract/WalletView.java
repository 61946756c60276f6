package com.dalveren.spx.wallet.contract;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.contract.IView;

/**
 * 钱包界面基本的 View 接口
 */
public interface WalletView extends IView {

    /**
     * 获取对应的 Activity 界面
     * @return 对应的 Activity 界面
     */
    @NonNull
    Activity getActivity();
}
