/*
 * Implements StartupListener under @SpearNoop with empty bodies. Every lifecycle callback,
 * activity registration and the two extra methods return without any effect.
 */
package com.dalveren.apm.base.api.startup

import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.activity.ActivityMarker

@SpearNoop
class StartupNoop : StartupListener{

    override fun onAppCreateEnd() {
    }

    override fun onAppCreateBegin() {
    }

    override fun onAttachBegin() {
    }

    override fun onAttachEnd() {
    }

    override fun beginRegister(marker: ActivityMarker) {
    }

    fun customizedStartupEnd() {
    }

    /**
     * Class is invariant in Kotlin, so the argument must already be typed Class<Any>; a
     * Class<MainActivity> needs a cast to be passed here.
     */
    fun markActivity(activityName: Class<Any>, type: ActivityType) {

    }
}
