/*
 * Holds the SDK's configuration as a process-wide singleton and opens account web pages in
 * ToBWebActivity. init stores the config and application context, adds a web route to the router
 * registry, builds the Navigator from that registry, optionally starts the tracker and seeds
 * WebView cookies. Each launch method builds a URL from the configured base URL plus a fixed path
 * and extra query parameters. Events go both to a local broadcast and to a weakly held listener. A
 * registered TobWebActivityListener receives the reload and close requests.
 */
package com.dalveren.tob.acc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.JsonObject
import com.dalveren.navigator.Navigator
import com.dalveren.navigator.routing.Router
import com.dalveren.tob.acc.tracking.utils.ShopeeTrackerUtils

import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object ToBAccModule {
    /**
     * Every fixed path already carries "?is_initial=true", which is why the launch methods add
     * further parameters with "&".
     */
    const val LOGIN_PATH = "/authenticate/login?is_initial=true"
    const val LOGIN_WITH_OTP_PATH = "/authenticate/login/otp?is_initial=true"
    const val ACCOUNT_PATH = "/user/account?is_initial=true"
    const val RESET_PASSWORD_PATH = "/authenticate/reset?is_initial=true"
    const val VERIFY_WITH_OTP_PATH = "/verify/otp?is_initial=true"
    const val LOGOUT_PATH = "/authenticate/logout?is_initial=true"

    /**
     * Stays null until init; config() reaches it only through check(), which throws before init
     * has finished.
     */
    private var sdkConfig: ToBAccSdkConfig? = null
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null
    /**
     * Held weakly so the module does not keep the listener alive; once it is collected, fireEvent
     * skips it.
     */
    var eventListener: WeakReference<EventListener>? = null
    var tobWebActivityListener: TobWebActivityListener? = null
    private var initializedFlag = false
    private var navigatorInstance: Navigator? = null

    internal const val ACTION_LOGOUT = "TO_B_LOGOUT_ACTION"
    internal const val ACTION_LOGIN = "TO_B_LOGIN_ACTION"
    const val PUSH_DATA_INTENT_KEY = "PUSH_DATA_KEY"

    fun getInitialized(): Boolean {
        return initializedFlag
    }

    fun getNavigator(): Navigator? {
        return navigatorInstance
    }

    @JvmStatic
    fun init(context: Context, toBAccConfig: ToBAccSdkConfig) {
        // Only the application context is kept, so the static object does not hold on to the
        // caller's Activity.
        this.context = context.applicationContext
        sdkConfig = toBAccConfig
        // The route is added under key 3 before Navigator.initNew reads the same registry, so the
        // navigator can resolve the web route.
        toBAccConfig.routerRegistry.addRegistry(3, Router("ToBAccount").apply {
            addPath(WebRoute())
        })
        navigatorInstance = Navigator.initNew(toBAccConfig.routerRegistry, toBAccConfig.homeActivity)
        // The tracker starts only when a provider is set and it returns a non-null config.
        toBAccConfig.shopeeTrackerConfigProvider?.invoke()?.let {
            ShopeeTrackerUtils.initShopeeTracker(context.applicationContext, toBAccConfig.applicationProvider.getAppInfo(), it)
        }
        // Runs after sdkConfig is assigned because it reads the base URL and client id from it;
        // the flag is set last, so check() passes only after setup completes.
        persistCookie()
        initializedFlag = true
    }

    private fun persistCookie() {
        try {
            val cookieManager = CookieManager.getInstance()
            // If baseUrl is null or has no host, host is null and no cookie is set.
            val host = Uri.parse(sdkConfig?.baseUrl).host
            // Walks the host from its last label, setting cookies on every parent domain that has a dot
            host?.split(".")?.let { list ->
                list.reduceRight { label, acc ->
                    if (acc.contains(".")) {
                        // Example: for "a.b.example.com" the accumulator grows "com",
                        // "example.com", "b.example.com", "a.b.example.com". Cookies are set only
                        // on "example.com" and "b.example.com", because the full host is the final
                        // result and never reaches this check.
                        cookieManager.setCookie(acc, "SPC_CLIENTID=${sdkConfig?.clientId}")
                        cookieManager.setCookie(acc, "SPC_DID=${sdkConfig?.applicationProvider?.getAppInfo()?.appDeviceID}")
                        cookieManager.setCookie(acc, "SPC_F=${sdkConfig?.applicationProvider?.getAppInfo()?.appDeviceFingerprint}")
                    }
                    // Prepends the next label to form the following, longer suffix.
                    label + "." + acc
                }
            }
        } catch (ex: Exception) {
            // Cookie setup failures are ignored
        }
    }

    /**
     * The broadcast is sent only once init has stored a context, with data as a JSON string under
     * "data" (null when data is null). The listener receives the JsonObject itself.
     */
    internal fun fireEvent(key: String, data: JsonObject?) {
        context?.let { ctx ->
            val localBroadcastManager = LocalBroadcastManager.getInstance(ctx)
            val intent = Intent(key)
            intent.putExtra("data", data?.asJsonObject?.toString())
            localBroadcastManager.sendBroadcast(intent)
        }

        eventListener?.get()?.onEvent(key, data?.asJsonObject)
    }

    fun login(activity: Activity, withLanguage: Boolean = false) {
        val builder = StringBuilder()
        if (withLanguage && !sdkConfig?.applicationProvider?.getAppInfo()?.appLanguage.isNullOrBlank()) {
            builder.append("&lang=").append(sdkConfig?.applicationProvider?.getAppInfo()?.appLanguage)
        }

        // config() throws here if init has not run.
        activity.startActivity(
            ToBWebActivity.intent(activity, "${config().baseUrl}$LOGIN_PATH$builder")
        )
    }

    fun loginWithOtp(activity: Activity, withLanguage: Boolean = false) {
        val builder = StringBuilder()
        if (withLanguage && !sdkConfig?.applicationProvider?.getAppInfo()?.appLanguage.isNullOrBlank()) {
            builder.append("&lang=").append(sdkConfig?.applicationProvider?.getAppInfo()?.appLanguage)
        }
        activity.startActivity(
            ToBWebActivity.intent(activity, "${config().baseUrl}$LOGIN_WITH_OTP_PATH$builder")
        )
    }

    fun openUrl(url: String, activity: Activity, withLanguage: Boolean = false) {
        val builder = StringBuilder()
        if (withLanguage && !sdkConfig?.applicationProvider?.getAppInfo()?.appLanguage.isNullOrBlank()) {
            if (!url.contains('?')) {
                builder.append("?")
            } else {
                builder.append("&")
            }

            builder.append("lang=")
                    .append(sdkConfig?.applicationProvider?.getAppInfo()?.appLanguage)
        }
        activity.startActivity(
            ToBWebActivity.intent(activity, "$url$builder")
        )
    }

    fun profile(activity: Activity, withLanguage: Boolean = false) {
        val builder = StringBuilder()
        if (withLanguage && !sdkConfig?.applicationProvider?.getAppInfo()?.appLanguage.isNullOrBlank()) {
            builder.append("&lang=").append(sdkConfig?.applicationProvider?.getAppInfo()?.appLanguage)
        }
        activity.startActivity(
            ToBWebActivity.intent(activity, "${config().baseUrl}$ACCOUNT_PATH$builder")
        )
    }

    fun resetPassword(activity: Activity, withLanguage: Boolean = false) {
        val builder = StringBuilder()
        if (withLanguage && !sdkConfig?.applicationProvider?.getAppInfo()?.appLanguage.isNullOrBlank()) {
            builder.append("&lang=").append(sdkConfig?.applicationProvider?.getAppInfo()?.appLanguage)
        }
        activity.startActivity(
            ToBWebActivity.intent(activity, "${config().baseUrl}$RESET_PASSWORD_PATH$builder")
        )
    }

    /**
     * operation_type is always added, before any language. The screen is started for a result, so
     * the caller gets it back under requestCode.
     */
    fun verifyWithOtp(activity: Activity, requestCode: Int, operationType: OperationType, withLanguage: Boolean = false) {
        val builder = StringBuilder()
        builder.append("&operation_type=").append(operationType.value)
        if (withLanguage && !sdkConfig?.applicationProvider?.getAppInfo()?.appLanguage.isNullOrBlank()) {
            builder.append("&lang=").append(sdkConfig?.applicationProvider?.getAppInfo()?.appLanguage)
        }
        activity.startActivityForResult(
            ToBWebActivity.intent(activity, "${config().baseUrl}$VERIFY_WITH_OTP_PATH$builder"),
            requestCode
        )
    }

    /**
     * Does nothing when no web activity listener is registered.
     */
    fun reloadUrl() {
        tobWebActivityListener?.reload()
    }

    /**
     * Replaces any earlier listener.
     */
    fun setEventListener(listener: EventListener) {
        this.eventListener = WeakReference(listener)
    }

    internal fun config(): ToBAccSdkConfig {
        check()
        // Not null here, because init assigns sdkConfig before it sets the flag.
        return sdkConfig!!
    }

    @JvmStatic
    fun check() {
        if (!getInitialized()) {
            throw IllegalArgumentException("Need to call ToBAccModule.init(context) first")
        }
    }

    internal fun setCurrentToBWebActivityListener(tobWebActivityListener: TobWebActivityListener) {
        this.tobWebActivityListener = tobWebActivityListener
    }

    /**
     * Clears only when the given listener is the current one, so an older listener removing itself
     * leaves a newer one in place.
     */
    internal fun removeCurrentToBWebActivityListener(tobWebActivityListener: TobWebActivityListener?) {
        if (this.tobWebActivityListener == tobWebActivityListener) {
            this.tobWebActivityListener = null
        }
    }

    /**
     * Does nothing when no listener is registered.
     */
    fun closeToBWebActivity() {
        tobWebActivityListener?.finish()
    }
}
