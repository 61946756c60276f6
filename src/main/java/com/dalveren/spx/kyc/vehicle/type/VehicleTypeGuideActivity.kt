/*
 * Serves as the intro screen for the vehicle type step. It gives CommonStepGuideActivity its
 * title, description and image. The start button records a tracker click, opens
 * VehicleTypeActivity, marks the intro as shown in KycStepShownConfig and finishes. When the
 * screen is destroyed, the time spent on it is reported. As in the other step screens, lifecycle
 * calls are bracketed by ActivityLifecycleManager, and each patchable method checks PatchProxy
 * first.
 */
package com.dalveren.spx.kyc.vehicle.type

import android.content.Intent
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.spx.kyc.KycDrawableRes
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.kyc.base.CommonStepGuideActivity
import com.dalveren.spx.kyc.config.KycStepShownConfig
import com.dalveren.spx.kyc.util.SelfRegistrationTracker

class VehicleTypeGuideActivity : CommonStepGuideActivity() {
    override fun getDescriptionText(): String {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2145, arrayOf<Class<*>>(), String::class.java)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as String
        }
        return getString(StringResourceIds.kyc_vehicle_type_intro)
    }

    /**
     * Unlike the other overrides, this one has no PatchProxy check, so the image cannot be
     * replaced by a patch.
     */
    override fun getImageResId(): Int {
        return KycDrawableRes.ic_vehicle_type_intro
    }

    override fun getTitleText(): String {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2144, arrayOf<Class<*>>(), String::class.java)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as String
        }
        return getString(StringResourceIds.vehicle_type)
    }

    override fun onStartClick() {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2146, arrayOf<Class<*>>(), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        // The click is tracked before navigation, so the event is recorded even though this
        // activity finishes right after.
        SelfRegistrationTracker.instance.trackStep3WelcomeClick()
        startActivity(Intent(this, VehicleTypeActivity::class.java))
        // In this class only the start button marks the intro as shown. Leaving by any other route
        // leaves it unmarked.
        KycStepShownConfig.markVehicleTypeShown()
        finish()
    }

    override fun onDestroy() {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2147, arrayOf<Class<*>>(), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        // totalDurationMillis comes from the base class and is reported on every destroy, whether
        // the user pressed start or left another way. It is read before super.onDestroy runs.
        SelfRegistrationTracker.instance.trackStep3WelcomeStay(totalDurationMillis)
        super.onDestroy()
    }

    override fun onCreate(bundle: Bundle?) {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 2148, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        // This is the same begin/end bracketing around the super call as on the step's complete
        // screen.
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(bundle)
        ActivityLifecycleManager.createEnd(this)
    }

    override fun onRestart() {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2150, arrayOf<Class<*>>(), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    override fun onResume() {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2151, arrayOf<Class<*>>(), Void.TYPE)
        if (patchRedirectResult.isSupported) {
            return
        }
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        ActivityLifecycleManager.resumeEnd(this)
    }

    override fun onStart() {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2149, arrayOf<Class<*>>(), Void.TYPE)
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
