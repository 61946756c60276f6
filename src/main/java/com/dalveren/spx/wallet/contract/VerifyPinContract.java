package com.dalveren.spx.wallet.contract;

import androidx.annotation.NonNull;

/**
 * 验证 PIN 的接口
 */
public interface VerifyPinContract extends WalletFlowContract<VerifyPinView> {

    /**
     * 验证 PIN
     * @param pin 用户输入的未加密 PIN
     */
    void verifyPin(@NonNull String pin);
}
