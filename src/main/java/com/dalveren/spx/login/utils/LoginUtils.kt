/*
 * Sets up the ToB account SDK for login and sorts finished login flows into outcomes.
 * initToBModule needs a non-blank client id, writes the language cookie, then passes the SDK
 * device data from buildApplicationData and a bridge factory that gives its web pages a
 * fingerprint module. The handle functions fire one callback per FlowTask, choosing between them
 * with the isTimeoutFlow and isFraudFlow extensions.
 */
package com.dalveren.spx.login.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import com.garena.tcpcore.exception.TCPError
import com.dalveren.addon.application.proto.ApplicationData
import com.dalveren.app.util.log.LogHelper
import com.dalveren.protocol.action.ResponseTobTokenLogin
import com.dalveren.spx.base.constant.AppEnvironment
import com.dalveren.spx.base.hybrid.bridge.GetFingerprintModule
import com.dalveren.spx.base.manager.CookieHelper
import com.dalveren.spx.base.utils.CommonUtils
import com.dalveren.spx.base.utils.EnvManager
import com.dalveren.spx.base.utils.LanguageUtils
import com.dalveren.spx.login.tob.ApplicationProvider
import com.dalveren.spx.login.tob.business.LoginRepository
import com.dalveren.spx.login.tob.flow.ExceptionFlow
import com.dalveren.spx.login.tob.flow.FlowTask
import com.dalveren.spx.login.tob.flow.ToBTokenLoginFlow
import com.dalveren.tob.acc.ToBAccModule
import com.dalveren.tob.acc.ToBAccSdkConfig
import com.dalveren.tob.acc.ToBWebActivity
import com.dalveren.tob.acc.bridge.ToBSdkWebBridgePackageFactory
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.TimeoutCancellationException

@Suppress("DEPRECATION")
object LoginUtils {

    private const val TAG = "LoginUtils"

    const val VERSION_NAME = "6.9.9"
    const val VERSION_CODE = 102


    /**
     * 初始化 ToB 模块
     */
    fun initToBModule(context: Context): Boolean {
        val baseUrl = EnvManager.getDriverAccountsUrl()
        LogHelper.logInfo(TAG, "checkToBModule() >>> baseUrl: $baseUrl")

        // A null or blank client id returns false before the cookie is written or the SDK is
        // initialized.
        val clientId = LoginRepository.instance.getLoginData().clientId
        if (clientId.isNullOrBlank()) {
            LogHelper.logDebug(TAG, "checkToBModule() >>> clientId is invalid:$clientId")
            return false
        }

        setLanguageCookie()

        ToBAccModule.init(
            context,
            ToBAccSdkConfig.Builder()
                .userAgent(CommonUtils.buildUserAgent())
                .baseUrl(baseUrl)
                .applicationProvider(ApplicationProvider(buildApplicationData()))
                .clientId(clientId)
                .webBridgeFactory(ToBWebBridgeFactory())
                .build()
        )

        // Reports the module's own initialized flag rather than a fixed true.
        return ToBAccModule.getInitialized()
    }

    fun handleFlowResult(
        flow: FlowTask<*>,
        onSuccess: () -> Unit,
        onTimeout: () -> Unit,
        onFailure: () -> Unit
    ) {
        // Exactly one callback runs: success is checked before timeout, and a flow that is neither
        // goes to onFailure.
        when {
            flow.isSuccess -> onSuccess()
            flow.isTimeoutFlow() -> onTimeout()
            else -> onFailure()
        }
    }

    /**
     * 处理结果（含风控）
     */
    fun handleFlowResultWithFraud(
        flow: FlowTask<*>,
        onSuccess: () -> Unit,
        onTimeout: () -> Unit,
        onFraud: () -> Unit,
        onFailure: () -> Unit
    ) {
        when {
            flow.isSuccess -> onSuccess()
            // Timeout is tested before fraud, so a flow that is both cancelled and fraud-coded
            // reaches onTimeout.
            flow.isTimeoutFlow() -> onTimeout()
            flow.isFraudFlow() -> onFraud()
            else -> onFailure()
        }
    }

    fun buildApplicationData(): ApplicationData {
        // The device ID fills both appDeviceID and appDeviceFingerprint, and the OS version is the
        // SDK level as text, e.g. 33 becomes "33".
        return ApplicationData.Builder()
            .appVersion(getVersionName())
            .appDeviceID(CommonUtils.getDeviceId())
            .appEnvironment(EnvManager.getCurrentEnvName())
            .appCountry(AppEnvironment.getRegionCode().lowercase(Locale.getDefault()))
            .appOSVersion(Build.VERSION.SDK_INT.toString())
            .appDeviceFingerprint(CommonUtils.getDeviceId())
            .brand(Build.MANUFACTURER)
            .model(Build.MODEL)
            .build()
    }


    fun getVersionName() = VERSION_NAME

    fun getVersionCode() = VERSION_CODE


    fun areBothNonBlank(value1: String?, value2: String?) =
        !value1.isNullOrBlank() && !value2.isNullOrBlank()

    fun setLanguageCookie() {
        // The domain gets a leading dot, e.g. a suffix of a.b becomes .a.b.
        CookieHelper.getInstance().saveCookies(
            "." + EnvManager.getDomainSuffix(),
            listOf("language=${LanguageUtils.getBackendLanguageCode()}")
        )
    }

    fun Activity.isActivityDestroyed(): Boolean {
        // isDestroyed is read only on API 17 and above; on older versions isFinishing alone
        // decides.
        return isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed)
    }


    fun FlowTask<*>.isFraudFlow(): Boolean {
        // Only a ToBTokenLoginFlow holding a ResponseTobTokenLogin with errcode exactly 20 counts;
        // any other flow or value gives false.
        if (this !is ToBTokenLoginFlow) {
            return false
        }
        val response = value as? ResponseTobTokenLogin ?: return false
        return response.errcode == 20
    }

    fun hasErrorResponse(flow: FlowTask<*>): Boolean {
        if (flow !is ToBTokenLoginFlow) {
            return false
        }
        val response = flow.value as? ResponseTobTokenLogin ?: return false
        // Any errcode other than the ordinal of TCPError.NONE is an error; other flow types or
        // values give false.
        return response.errcode != TCPError.NONE.ordinal
    }

    fun FlowTask<*>.isTimeoutFlow(): Boolean {
        // Any cancelled flow counts, and an ExceptionFlow also counts when its value is a
        // coroutine or socket timeout.
        val isTimeoutException = (this is ExceptionFlow
                && (value is TimeoutCancellationException
                || value is SocketTimeoutException))
        return isCancelled || isTimeoutException
    }


    class ToBWebBridgeFactory : ToBSdkWebBridgePackageFactory {
        /**
         * Each activity gets a new package that exposes only a GetFingerprintModule bound to that
         * activity.
         */
        override fun provideWebBridgePackage(activity: ToBWebActivity): WebBridgePackage {
            return FingerprintWebBridgePackage(activity)
        }


        class FingerprintWebBridgePackage(private val activity: ToBWebActivity) : WebBridgePackage() {
            override fun getModules(): List<WebBridgeModule<*, *>> {
                val modules = mutableListOf<WebBridgeModule<*, *>>()
                modules.add(GetFingerprintModule(activity))
                return modules
            }
        }
    }

}
