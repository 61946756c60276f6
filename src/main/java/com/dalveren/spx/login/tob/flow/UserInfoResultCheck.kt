/*
 * Treats a user info result as retryable when the device is offline or when its throwable is an IO
 * exception.
 */
package com.dalveren.spx.login.tob.flow

import com.dalveren.sc.common.bean.Result
import com.dalveren.spx.base.bean.user.UserInfo
import com.dalveren.sc.common.util.NetworkUtils2
import com.dalveren.spx.base.utils.CommonUtils

fun Result<UserInfo>.isRetryable(): Boolean {
    val isNetworkError = NetworkUtils2.isNetworkAvailable() && !CommonUtils.isIoException(throwable)
    return isNetworkError.not()
}
