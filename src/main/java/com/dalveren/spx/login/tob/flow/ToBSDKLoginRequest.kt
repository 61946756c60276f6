/*
 * Holds a login request's activity behind a weak reference.
 */
package com.dalveren.spx.login.tob.flow

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

data class ToBSDKLoginRequest(val weakActivity: WeakReference<FragmentActivity>)
