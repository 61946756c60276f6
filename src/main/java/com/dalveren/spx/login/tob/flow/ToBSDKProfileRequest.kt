/*
 * Pairs the weakly held activity used for profiling with the listener passed to ToBAccModule.
 */
package com.dalveren.spx.login.tob.flow

import android.app.Activity
import com.dalveren.tob.acc.EventListener
import java.lang.ref.WeakReference

data class ToBSDKProfileRequest(
    val weakActivity: WeakReference<Activity>,
    val eventListener: EventListener
)
