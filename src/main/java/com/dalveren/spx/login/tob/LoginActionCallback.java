/*
 * Declares hooks that mark the start and the end of a login action.
 */
package com.dalveren.spx.login.tob;

import androidx.annotation.AnyThread;

/**
 * 登录动作的开始与结束回调
 */
public interface LoginActionCallback {
    @AnyThread
    void onLoginStart();

    @AnyThread
    void onLoginEnd();
}
