/*
 * Serves as the closing screen of the vehicle type step. It supplies the title, content and button
 * strings from string resources to CommonStepCompleteActivity, and on the next click it opens the
 * vehicle upload step through KycNavigator and finishes itself. The lifecycle overrides wrap each
 * super call with matching ActivityLifecycleManager begin and end calls. Every method first offers
 * PatchProxy the chance to run a patched body instead.
 */
package com.dalveren.spx.kyc.vehicle.type

import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.spx.kyc.KycNavigator
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.kyc.base.CommonStepCompleteActivity

class VehicleTypeCompleteActivity : CommonStepCompleteActivity() {
    override fun getButtonText(): String {
        // PatchProxy.proxy is consulted at the top of every method here. When it reports
        // isSupported, its result is returned and the resource lookup below is skipped. Each
        // method passes its own constant.
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2136, arrayOf<Class<*>>(), String::class.java)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as String
        }
        return getString(StringResourceIds.kyc_vehicle_type_complete)
    }

    override fun getContentText(): String {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2138, arrayOf<Class<*>>(), String::class.java)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as String
        }
        return getString(StringResourceIds.kyc_vehicle_info_content)
    }

    override fun getTitleText(): String {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2137, arrayOf<Class<*>>(), String::class.java)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as String
        }
        return getString(StringResourceIds.kyc_vehicle_info)
    }

    override fun onNextClick() {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2139, arrayOf<Class<*>>(), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        // The upload screen is started before finish(), so this screen is not left behind it on
        // the back stack.
        KycNavigator.navigateToVehicleUpload(this)
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 2140, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        // The begin and end calls bracket super.onCreate, so ActivityLifecycleManager observes the
        // points just before and just after the base class's creation work. The same bracketing
        // repeats for restart, resume and start.
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(bundle)
        ActivityLifecycleManager.createEnd(this)
    }

    override fun onRestart() {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2142, arrayOf<Class<*>>(), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    override fun onResume() {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2143, arrayOf<Class<*>>(), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        ActivityLifecycleManager.resumeEnd(this)
    }

    override fun onStart() {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2141, arrayOf<Class<*>>(), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        ActivityLifecycleManager.startEnd(this)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
