package com.dalveren.spx.wallet.contract;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.contract.IPresenter;

/**
 * 钱包身份验证(短信或 ToB OTP) Presenter 的抽象接口
 */
public interface WalletFlowContract<V extends WalletView> extends IPresenter<V> {

    /**
     * 发起验证
     * @param verifyType int , 指定验证的场合, 51003-编辑银行账户, 51004-重设 PIN
     */
    void sendSms(int verifyType);

    /**
     * 处理验证前后的跳转和数据传递
     * @param requestCode int , 验证界面的 Activity request code
     * @param resultCode int , 验证界面的 Activity result code
     * @param data Intent 验证界面的 Activity 的 result data
     * @param activity Activity , 当前的 Activity 界面
     * @param closeMode int , 表示关闭当前界面的模式, 1-只有在成功才关闭, 2-总是关闭, 其它-不关闭
     * @return 是否已处理(启动下一步界面或开始校验)
     */
    boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data, @NonNull Activity activity, int closeMode);
}
