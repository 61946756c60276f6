/*
 * Shows the intro screen for the basic-info KYC step on top of CommonStepGuideActivity: it
 * supplies the image, title and description, and left-aligns the first content text. Tapping start
 * records a click, opens BasicInfoActivity, closes this screen and marks the guide as shown.
 * Destroying the screen reports how long it stayed, via totalDurationMillis. Each method first
 * asks PatchProxy.proxy, passing changeQuickRedirect and its own integer id, whether a replacement
 * handles the call; when isSupported is true the body is skipped and any result is returned
 * instead. The lifecycle overrides wrap their super call in ActivityLifecycleManager begin and end
 * calls.
 */
package com.dalveren.spx.kyc.basicinfo

import android.os.Bundle
import android.view.Gravity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.spx.kyc.KycDrawableRes
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.kyc.base.CommonStepGuideActivity
import com.dalveren.spx.kyc.config.KycStepShownConfig
import com.dalveren.spx.kyc.databinding.ActivityKycStepGuideBinding
import com.dalveren.spx.kyc.util.SelfRegistrationTracker

class BasicInfoGuideActivity : CommonStepGuideActivity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private fun setGuideGravity() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1314, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        // The cast throws unless binding is an ActivityKycStepGuideBinding; Gravity.START aligns
        // tvContent1 to the leading edge, so right-to-left layouts align it right.
        val binding = binding as ActivityKycStepGuideBinding
        binding.tvContent1.gravity = Gravity.START
    }

    override fun getImageResId(): Int {
        return KycDrawableRes.ic_basic_info_intro
    }

    override fun getTitleText(): String {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1315, arrayOf<Class<*>?>(), String::class.java)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String
        }
        return getString(StringResourceIds.basic_info)
    }

    override fun getDescriptionText(): String {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1316, arrayOf<Class<*>?>(), String::class.java)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String
        }
        return getString(StringResourceIds.basic_info_guideline_description)

    }

    override fun onStartClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1317, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        SelfRegistrationTracker.instance.trackStep1WelcomeClick()
        // finish() only requests closing, so markBasicInfoShown below still runs in this same call
        // even though it comes after finish.
        BasicInfoActivity.start(this, null)
        finish()
        KycStepShownConfig.markBasicInfoShown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 1313, arrayOf<Class<*>?>(Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the base class's setup has finished before the binding is
        // read.
        setGuideGravity()
        ActivityLifecycleManager.createEnd(this)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1318, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        SelfRegistrationTracker.instance.trackStep1WelcomeStay(totalDurationMillis)
        super.onDestroy()
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1319, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        ActivityLifecycleManager.startEnd(this)
    }

    override fun onRestart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1320, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1321, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        ActivityLifecycleManager.resumeEnd(this)
    }
}
