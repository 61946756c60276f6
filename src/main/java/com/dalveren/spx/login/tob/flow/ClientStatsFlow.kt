/*
 * Sends device and client statistics to the core server and keeps the reply as this flow's result.
 * fireImpl3 runs fireImpl4 and stores its response in result, which isSuccess, isCancelled and
 * getValue then read, so those calls are valid only after fireImpl3 has completed. fireImpl4
 * returns a built TIMEOUT response when there is no network or no server connection; otherwise it
 * suspends until ClientStatsJobCallback resumes it. Each callback path resumes with
 * Result.success, so transport failures reach the caller as a response carrying an error code, not
 * as an exception.
 */
package com.dalveren.spx.login.tob.flow

import android.content.Context
import android.os.Build
import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import com.garena.tcpcore.exception.TCPError
import com.dalveren.app.network.CoreServer
import com.dalveren.app.network.processors.data.ProcessorResult
import com.dalveren.app.network.request.extended.ClientStats
import com.dalveren.app.network.request.extended.ClientStatsExtRequest
import com.dalveren.app.util.job.MessageJob
import com.dalveren.app.util.log.LogHelper
import com.dalveren.app.util.log.TcpLogger
import com.dalveren.libdeviceinfo.DeviceInfoCollector
import com.dalveren.libdeviceinfo.network.NetworkUtils2
import com.dalveren.protocol.action.ClientStatsResponse
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.base.manager.FcmTokenManager
import com.dalveren.spx.base.tracker.Tracker
import com.dalveren.spx.base.utils.CommonUtils
import com.dalveren.spx.base.utils.LocationUtils
import com.dalveren.spx.base.utils.SecuritySdkUtils
import com.dalveren.spx.login.tob.business.CoreServerParamsHelper
import com.dalveren.spx.login.tob.business.LoginRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ClientStatsFlow(onEventRegister: ObservableFlow.FlowListener? = null) :
    ObservableFlow<ClientStatsResponse>(
        onEventRegister
    ) {

    /**
     * Assigned only in fireImpl3; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var result: ClientStatsResponse

    override fun isSuccess(): Boolean {
        // A null errcode makes the comparison false, so a missing code counts as failure.
        return result.errcode?.toInt() == TCPError.NONE.ordinal
    }

    override fun isCancelled(): Boolean {
        // fireImpl4 also uses the TIMEOUT code for its no-network and no-connection exits, so
        // those cases report as cancelled.
        return result.errcode?.toInt() == TCPError.TIMEOUT.ordinal
    }

    override fun hasPassed(clz: Class<out FlowTask<*>>): Boolean {
        return false
    }

    @AnyThread
    override suspend fun fireImpl3(): FlowTask<ClientStatsResponse> {
        val response = fireImpl4()
        result = response
        return this
    }

    suspend fun fireImpl4(): ClientStatsResponse {
        if (!com.dalveren.sc.common.util.NetworkUtils2.isNetworkAvailable()) {
            LogHelper.logError("ClientStatsFlow", "fireImpl() >>> network not available")
            // The session id is empty here because no request was created.
            return ClientStatsResponse("", TCPError.TIMEOUT.ordinal, "network not available", null)
        }

        if (!CoreServer.isConnected()) {
            LogHelper.logError("ClientStatsFlow", "fireImpl() >>> core server not connected")
            return ClientStatsResponse("", TCPError.TIMEOUT.ordinal, "core server not connected", null)
        }
        // Suspends until one of the callback methods calls resumeWith on the continuation.
        return suspendCoroutine { emitter ->
            val lastCid = LoginRepository.getLoginData().clientId
            // A missing client id is sent as an empty string rather than null.
            val req = ClientStatsExtRequest(lastCid ?: "", buildClientStats())
            req.sendAsync(ClientStatsJobCallback(req, emitter))
            TcpLogger.verbose("CMD_CLIENT_STATS : %s", buildClientStats().toString())
            LogHelper.logInfo("ClientStatsFlow", "fireImpl() >>> send client stats with last client id:$lastCid")
        }
    }

    /**
     * Gathers location, push token, device, display, network and risk-token values and passes them
     * positionally to ClientStats, so the argument order must match that constructor. The device
     * id is passed in two positions.
     */
    fun buildClientStats(): ClientStats {
        val context = AppContextHolder.getContext()
        val infoCollector = DeviceInfoCollector(context)
        val lastGeoInfo = LocationUtils.getLastGeoInfo()
        // Both coordinates are converted with toFloat before being packed.
        val lng: Float = lastGeoInfo.longitude.toFloat()
        val lat: Float = lastGeoInfo.latitude.toFloat()

        val deviceID = CommonUtils.getDeviceId()
        val fcmRegId = FcmTokenManager.getInstance().cachedToken
        val deviceInfo = CoreServerParamsHelper.getDeviceInfo()
        val isRooted = infoCollector.getRootInfo().isRooted()
        val hasExtra = CoreServerParamsHelper.hasExtraParams()
        val extraParams = CoreServerParamsHelper.getExtraParams()
        val appSource = CoreServerParamsHelper.TrackingPlatformType.ANDROID_APP.value
        val os = "android " + Build.VERSION.RELEASE
        val model = infoCollector.getHardwareInfo().getDevice().getModel()
        val appVersion = CoreServerParamsHelper.getVersion()
        val displayWidth = infoCollector.getDisplayInfo().getWidth()
        val displayHeight = infoCollector.getDisplayInfo().getHeight()
        val netType = CoreServerParamsHelper.getNetworkType(AppContextHolder.getContext().applicationContext).toString()
        val netOperator = NetworkUtils2.getNetworkType(AppContextHolder.getContext())
        val packageId = AppContextHolder.getContext().packageName
        // This flag is true only when isWifi sees network type 1.
        val isBehaviorSdkOn: Boolean = isWifi(AppContextHolder.getContext())
        val cnippnm = NetworkUtils2.getNetworkOperatorName(AppContextHolder.getContext())
        val shopeeSDK = SecuritySdkUtils.getRiskToken()

        return ClientStats(
            deviceID, "android_gcm", 102, fcmRegId, deviceInfo, isRooted, deviceID,
            hasExtra, extraParams, lng, lat, 0, appSource, "2201", os, model, appVersion, displayWidth,
            displayHeight, netType, netOperator, 0, "android", "", packageId, isBehaviorSdkOn,
            cnippnm, shopeeSDK
        )

    }
    fun isWifi(context: Context): Boolean {
        // Any exception from the network type lookup yields false instead of propagating.
        return try {
            val type: Int = CoreServerParamsHelper.getNetworkType(context)
            type == 1
        } catch (e: Exception) {
            false
        }
    }
    override fun getValue(): ClientStatsResponse {
        return result
    }

    /**
     * Adapts MessageJob callbacks to the suspended coroutine and keeps the request so its session
     * id can be reported on failure.
     */
    inner class ClientStatsJobCallback(
        private val request: ClientStatsExtRequest,
        private val continuation: Continuation<ClientStatsResponse>
    ) : MessageJob<ClientStatsResponse> {
        @WorkerThread
        override fun onMessage(result: ClientStatsResponse) {
            // Error replies resume at once and leave the login token unchanged.
            if (result.errcode?.toInt() != TCPError.NONE.ordinal) {
                LogHelper.logError(
                    "ClientStatsFlow",
                    "onSuccess() >>> response.code not OK, code[" + result.errcode + "] msg:" + result.debug_msg
                )
                continuation.resumeWith(Result.success(result))
            } else {
                LogHelper.logVerbose(
                    "ClientStatsFlow",
                    "onSuccess() >>> response success, client.id:" + result.clientid
                )
                // The token update runs on the main dispatcher, and the continuation resumes only
                // after it, so the caller sees the new token. GlobalScope ties this work to no
                // flow lifecycle.
                GlobalScope.launch(Dispatchers.Main) {
                    LoginRepository.updateLoginToken(result.clientid)
                    continuation.resumeWith(Result.success(result))
                }
            }
        }

        @WorkerThread
        override fun onDataProcessed(result: ProcessorResult?) {
            LogHelper.logDebug(
                "ClientStatsFlow",
                "onFailure() >>> get response failure, code:" + result?.code + ", msg:" + result?.message
            )
            Tracker.track(
                110100002,
                "request `ClientStats` failure",
                result?.code?.toString() ?: "",
                null,
                "CoreServer:client_stats"
            )
            continuation.resumeWith(
                Result.success(
                    ClientStatsResponse(
                        request.session?.getSessionId(),
                        result?.code ?: TCPError.UNKNOWN.ordinal,
                        result?.message,
                        null
                    )
                )
            )
        }
    }
}
