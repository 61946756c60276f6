/*
 * Starts the account login flow from the settings screen and reacts to a logout event coming back
 * from it. onMyAccountClicked runs on the main dispatcher in viewModelScope and flips loadingState
 * around the loginWithActivity call. It hands that call a fresh LogoutEventListener, which calls
 * LoginServiceHelper.logout when it sees the logout key.
 */
package com.dalveren.spx.home.ui.activity.setting

import android.app.Activity
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.app.util.log.LogHelper
import com.dalveren.spx.login.tob.business.LoginRepository
import com.dalveren.spx.login.tob.business.LoginServiceHelper
import com.dalveren.tob.acc.EventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingViewModule : ViewModel() {
    /**
     * Holds the listener from the latest click; each click replaces it.
     */
    var logoutListener: LogoutEventListener? = null

    // false while the account request is running
    val loadingState = MutableLiveData(true)

    fun onMyAccountClicked(activity: Activity) {
        if (PatchProxy.proxy(
                arrayOf<Any>(activity),
                this,
                changeQuickRedirect,
                false,
                21601,
                arrayOf<Class<*>>(Activity::class.java),
                Void.TYPE).isSupported) {
            return
        }
        // The main dispatcher lets loadingState be set through value, which LiveData allows only
        // on the main thread, and viewModelScope cancels the job when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            loadingState.value = false
            val eventListener = LogoutEventListener()
            logoutListener = eventListener
            LoginRepository
                .loginWithActivity(activity,
                    eventListener)
            loadingState.value = true
        }
    }

    /**
     * As an inner class, each listener keeps a reference to this ViewModel.
     */
    inner class LogoutEventListener : EventListener {
        @WorkerThread
        override fun onEvent(key: String, data: JsonObject?) {
            LogHelper.logVerbose("SettingViewModule",
                "onEvent() >>> key[" + key + "] data:" + data)
            // Every other key is only logged.
            if ("TO_B_LOGOUT_ACTION" == key) {
                LogHelper.logDebug("SettingViewModule", "onEvent() >>> receive logout event")
                LoginServiceHelper.logout()
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
