/*
 * Starts the login flows through LoginRepository and returns their FlowTask; fromSource becomes a
 * flag that is true only for exactly "signup", so null gives false.
 */
package com.dalveren.spx.login.tob.business

import android.text.TextUtils
import com.dalveren.spx.login.tob.flow.FlowTask

suspend fun ExecToBTokenLoginWithTokenResult(
    clientId: String?,
    tobToken: String?,
    notifyLogin: Boolean,
    isManualLogin: Boolean,
    fromSource: String?
): FlowTask<*> {
    return LoginRepository
        .fireLoginFlows(
            clientId,
            tobToken,
            notifyLogin,
            isManualLogin,
            TextUtils.equals(
                "signup", fromSource
            )
        )
}
