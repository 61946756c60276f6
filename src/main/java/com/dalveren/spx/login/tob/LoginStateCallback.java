package com.dalveren.spx.login.tob;

import androidx.annotation.AnyThread;

import com.dalveren.spx.login.tob.state.EnumLoginState;

/**
 * 总结当前登录的状态和动作
 */
public interface LoginStateCallback extends LoginActionCallback {

    /**
     * @param state，状态
     * @param msg，状态描述
     */
    @AnyThread
    void onLoginStateChanged(EnumLoginState state, String msg);
}
