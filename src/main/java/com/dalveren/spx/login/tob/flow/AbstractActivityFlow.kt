package com.dalveren.spx.login.tob.flow

import android.app.Activity
import com.dalveren.spx.login.utils.LoginUtils

abstract class AbstractActivityFlow<T> : FlowTask<T> {

    fun checkActivity(activity: Activity): Boolean {
        // Returns true when ToBAccModule is initialised for this activity.
        return LoginUtils.initToBModule(activity)
    }

    override fun isCancelled(): Boolean {
        return false
    }
}
