/*
 * Implements IApplicationProvider by returning a fixed ApplicationData and passing device queries
 * on to ManagerProviderUtils. The advertising id is fetched in a background coroutine. It reaches
 * the listener as a DataResponse, either success with the id or error with the AdvertisingIdError
 * message. The other queries delegate directly, and each method first lets a Robust patch take
 * over.
 */
package com.dalveren.spx.login.tob

import android.content.Context

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.addon.application.IApplicationProvider
import com.dalveren.addon.application.proto.AdvertisingIdListener
import com.dalveren.addon.application.proto.AdvertisingIdResponse
import com.dalveren.addon.application.proto.ApplicationData
import com.dalveren.addon.common.DataResponse
import com.dalveren.app.util.log.LogHelper
import com.dalveren.spx.base.utils.ManagerProviderUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ApplicationProvider(private val appData: ApplicationData) : IApplicationProvider {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getAppInfo(): ApplicationData {
        return appData
    }

    override fun getAdvertisingId(context: Context, listener: AdvertisingIdListener) {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(context, listener),
            this,
            changeQuickRedirect,
            false,
            17554,
            arrayOf(Context::class.java, AdvertisingIdListener::class.java),
            Void.TYPE
        );
        if (patchProxyResult.isSupported) {
            return
        }
        // GlobalScope with Dispatchers.IO runs the lookup off the caller's thread and is bound to
        // no lifecycle. onResponse is therefore invoked on an IO worker thread, not the main
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            val gaId = ManagerProviderUtils.getAdvertisingId();
            // The utility returns either an id or an error constant name. contains is checked
            // first, so valueOf finds a match here. For example, for "NoGoogleService" the
            // listener gets an error with "GooglePlayServicesNotAvailableException".
            if (AdvertisingIdError.contains(gaId)) {
                val response = DataResponse.error<AdvertisingIdResponse>(
                    AdvertisingIdError.valueOf(gaId).getMessage()
                );
                listener.onResponse(response);
            } else {
                val response =
                    DataResponse.success(AdvertisingIdResponse(gaId));
                listener.onResponse(response);
            }
        }
    }

    override fun getJai1br3akOrR00ted(context: Context): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(context),
            this,
            changeQuickRedirect,
            false,
            17555,
            arrayOf(Context::class.java),
            java.lang.Boolean.TYPE
        );
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // The result comes straight from ManagerProviderUtils.isRootedDevice, and context is not
        // passed on.
        return ManagerProviderUtils.isRootedDevice();
    }

    override fun is3mu1at0r(context: Context): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(context),
            this,
            changeQuickRedirect,
            false,
            17556,
            arrayOf(Context::class.java),
            java.lang.Boolean.TYPE
        );
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        return ManagerProviderUtils.isEmulator();
    }

    override fun restartApp() {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            17557,
            arrayOf<Class<*>>(),
            Void.TYPE
        );
        if (patchProxyResult.isSupported) {
            return
        }
        LogHelper.logInfo(
            "ApplicationProvider",
            "restartApp() >>> "
        )
        // ManagerProviderUtils performs the restart itself; this method adds only the patch check
        // and the log line.
        ManagerProviderUtils.restartApp();
    }
}
