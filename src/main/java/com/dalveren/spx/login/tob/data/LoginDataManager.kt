/*
 * Holds the ToB login state in LoginData and keeps it in step with the AccountManager cache, the
 * cookie store and registered callbacks. The constructor fills LoginData from cached values.
 * updateToBToken2 and updateClientId write each change to memory and cache, then notify.
 * updateBizUserId2 attaches a biz user id only to the token currently held. clearLoginParams
 * switches to the main thread, resets the fields and notifies listeners with an empty token and
 * -1.
 */
package com.dalveren.spx.login.tob.data

import android.os.SystemClock
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import com.dalveren.app.util.log.LogHelper
import com.dalveren.spx.base.manager.AccountManager
import com.dalveren.spx.base.manager.CookieHelper
import com.dalveren.spx.base.network.NetClient
import com.dalveren.spx.base.tracker.BizTracker
import com.dalveren.spx.base.utils.EnvManager
import com.dalveren.spx.base.utils.LanguageUtils
import com.dalveren.spx.login.tob.VerifyCallback
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginDataManager {
    val accountManager: AccountManager
    /**
     * These callbacks are called in addition to listener, and the concurrent queue lets entries be
     * added or removed while a notify loop iterates.
     */
    val listeners = ConcurrentLinkedQueue<VerifyCallback>()
    @Volatile
    var listener: VerifyCallback? = null
    /**
     * Comes from SystemClock.elapsedRealtime, so it counts from boot and ignores wall-clock
     * changes.
     */
    var lastUpdateMillis = 0L

    val loginData: LoginData

    init {
        accountManager = AccountManager.getInstance()
        // Missing cache entries fall back to null strings, -1 ids and times, and an empty
        // from_source, the same -1 values that clearCachedParams writes.
        loginData = LoginData(
                accountManager.getString3("tob_token",null),
                accountManager.getString3("tob_client_id",null),
                accountManager.getLongCache("tob_user_id",-1),
                true,
                accountManager.getLongCache("tob_token_login_millis",-1),
                accountManager.getLongCache("biz_user_id",-1),
                accountManager.getString3("from_source",""))
    }

    @MainThread
    fun updateToBToken2(token: String?, userId: Long, hasPwd: Boolean, isSignUp: Boolean) {
        lastUpdateMillis = SystemClock.elapsedRealtime()

        LogHelper.logVerbose("LoginDataManager", "updateToBToken() >>> user_id:$userId\ntob_token:${maskToken(token)}\nupdate.ts[$lastUpdateMillis]")

        // Both checks must run before loginData is overwritten below; for example, cached user 7
        // with token A, then a call with user 7 and token B, gives only a token change.
        val isUserChanged = loginData.userId != userId
        val isTokenChanged = loginData.tobToken != token
        if (isUserChanged || isTokenChanged) {
            // one of them changed, clear biz user id
            LogHelper.logVerbose("LoginDataManager", "updateToBToken() >>> user or token changed, clear biz_user_id. Old user_id:$${loginData.userId}, old tob_token:${maskToken(loginData.tobToken)}")

            // A biz user id belongs to one user and token pair, so it is cleared in memory and
            // cache until updateBizUserId2 supplies a new one.
            loginData.bizUserId = -1L
            accountManager.putLongCache("biz_user_id", -1)

            val typeStr = when {
                isUserChanged && isTokenChanged -> "all change"
                isUserChanged -> "user change"
                else -> "token change"
            }
            BizTracker.reportEventWithRatio("tob_login_update_token", typeStr, 10)
        } else {
            BizTracker.reportEventWithRatio("tob_login_update_token", null, 100)
        }

        loginData.tobToken = token
        loginData.userId = userId
        loginData.hasPwd = hasPwd
        accountManager.putStringCache("tob_token", token)
        accountManager.putLongCache("tob_user_id", userId)
        // This value is written to the cache only; loginData is not updated here.
        accountManager.putStringCache("from_source", if(isSignUp) "signup" else "login")
        // The cookie is saved before listeners run, so they are notified only after the new token
        // cookie is in place.
        updateCookie2(token, userId)
        notifyTokenUpdated(token, userId)
    }

    fun updateClientId(clientId: String?) {
        LogHelper.logVerbose("LoginDataManager", "updateClientID() >>> client_id:$clientId")
        loginData.clientId = clientId
        accountManager.putStringCache("tob_client_id", clientId)
        notifyClientIdUpdated(clientId)
    }

    @AnyThread
    fun clearLoginParams(withCacheClear: Boolean): Job {
        // Runs on the main thread whatever the caller's thread, and the returned Job lets callers
        // wait for the clear and the notify to finish.
        return GlobalScope.launch(Dispatchers.Main) {
            clearCachedParams(withCacheClear)
            AccountManager.getInstance().renewToBLoginIfNeeded()
            LogHelper.logInfo("LoginDataManager", "clearParams() >>> clear finish, loginData is: $loginData")
            // notify token cleared
            notifyTokenUpdated("", -1)
        }
    }

    @MainThread
    fun updateBizUserId2(token: String?, bizUserId: Long, isRenewal: Boolean) {
        // The id is accepted only for the token currently held; an id for any other token is
        // logged and dropped.
        if (loginData.tobToken == token) {
            LogHelper.logVerbose("LoginDataManager", "updateBizUserId() >>> biz_user_id:$bizUserId, tob_token:${maskToken(token)}, isRenewal=$isRenewal")
            loginData.bizUserId = bizUserId
            accountManager.putLongCache("biz_user_id", bizUserId)
            // On renewal the earlier login time is kept; otherwise it is stamped with server time,
            // not device time.
            if (!isRenewal) {
                loginData.tobTokenLoginMillis = NetClient.getServerTime()
                accountManager.putLongCache("tob_token_login_millis", loginData.tobTokenLoginMillis)
            }
        } else {
            LogHelper.logError("LoginDataManager", "updateBizUserId() >>> different token loginData.tobToken:${maskToken(loginData.tobToken)}, tob_token:${maskToken(token)}, isRenewal=$isRenewal")
        }
    }

    @AnyThread
    fun clearCachedParams(withCacheClear: Boolean) {
        // Memory is always reset, but the cache only when withCacheClear is true, so with false
        // the constructor can still restore the old values. bizUserId and clientId are not
        // touched.
        loginData.userId = -1
        loginData.tobToken = ""
        loginData.tobTokenLoginMillis = -1
        if (withCacheClear) {
            accountManager.putLongCache("tob_user_id", -1)
            accountManager.putStringCache("tob_token", "")
            accountManager.putStringCache("from_source", "")
            accountManager.putLongCache("tob_token_login_millis", -1)
        }
    }

    @MainThread
    fun updateCookie2(tobToken: String?, userId: Long) {
        LogHelper.logVerbose("LoginDataManager", "updateCookie() >>> \ndomain:${EnvManager.getAppKey()}\nuserId:$userId\ntobToken:${maskToken(tobToken)}")
        val cookieParams = mutableListOf<String>()
        // With a blank token only the language cookie is saved; a null token yields just
        // language=<code>.
        if (tobToken.isNullOrBlank()) {
            LogHelper.logError("LoginDataManager", "updateCookie() >>> no need to update shopee_tob_token")
        } else {
            LogHelper.logVerbose("LoginDataManager", "updateCookie() >>> update cookie[shopee_tob_token] to ${maskToken(tobToken)}")
            cookieParams.add("shopee_tob_token=$tobToken")
        }

        cookieParams.add("language=${LanguageUtils.getBackendLanguageCode()}")

        // The leading dot makes the cookie domain cover the suffix and its subdomains.
        CookieHelper.getInstance().saveCookies(".${EnvManager.getDomainSuffix()}", cookieParams)
    }

    fun notifyClientIdUpdated(clientId: String?) {
        // The single listener is called before the queued ones.
        listener?.run {
            onPhoneChanged(clientId)
        }
        listeners.forEach {
            it.onPhoneChanged(clientId)
        }
    }

    fun notifyTokenUpdated(token: String?, userId: Long) {
        // Used for updates and clears; a clear arrives as an empty token with user id -1.
        listener?.run {
            onCodeSent(token, userId)
        }
        listeners.forEach {
            it.onCodeSent(token, userId)
        }
    }

    // Keeps the token value itself out of the logs
    private fun maskToken(token: String?): String? = if (token.isNullOrBlank()) token else "***"
}
