/*
 * Passes the login data's client id, token and source to the repository's signup-login flow.
 */
package com.dalveren.spx.login.tob.business

import com.dalveren.spx.login.tob.data.LoginData

internal suspend fun toBLoginResponse(data: LoginData) =
    LoginRepository.instance.fireSignupLoginFlow(data.clientId, data.tobToken, data.fromSource)
