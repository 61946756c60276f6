/*
 * Tracks the device's latest cellular signal level and asu by registering a lazily built
 * PhoneStateListener with the system TelephonyManager. Callers invoke init(), which returns
 * without registering when no SIM is detected. Each later callback overwrites signalLevel and
 * signalAsu, so both stay -1 until the first update arrives.
 */
package com.dalveren.apm.netquality.strength

import android.Manifest
import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import com.dalveren.apm.base.ApmGlobal
import com.dalveren.apm.base.extension.lazy
import com.dalveren.apm.base.utils.PermissionChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SignalStrengthManager {

  private val listener by lazy {
    object : PhoneStateListener() {
      override fun onSignalStrengthsChanged(signalStrengthArg: SignalStrength) {
        super.onSignalStrengthsChanged(signalStrengthArg)
        // Callbacks that arrive while READ_PHONE_STATE is not granted leave both values unchanged.
        if (!hasPhoneStatePermission()) {
          return
        }
        // Below M this assignment is skipped, so signalLevel stays -1 on those devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          signalLevel = signalStrengthArg.level
        }
        // From Q on, uses the asu of the first reported cell, or 0 when none is listed. Before Q,
        // gsmSignalStrength is used as is, so 20 gives 20.
        signalAsu = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          signalStrengthArg.cellSignalStrengths.firstOrNull()?.asuLevel ?: 0
        } else {
          // gsmSignalStrength is already an asu value (dBm = 2 * asu - 113)
          signalStrengthArg.gsmSignalStrength
        }
      }
    }
  }

  /**
   * signal level
   */
  var signalLevel = -1
    internal set

  /**
   * signal ASU
   */
  var signalAsu = -1
    internal set

  private fun hasPhoneStatePermission(): Boolean {
    return PermissionChecker.INSTANCE.hasAppPermission(Manifest.permission.READ_PHONE_STATE)
  }

  fun hasSimCard(): Boolean {
    // A missing TelephonyManager counts as no SIM; ABSENT and UNKNOWN both return false, and any
    // other state returns true.
    val state = telephonyManager?.simState ?: return false
    return state != TelephonyManager.SIM_STATE_ABSENT &&
            state != TelephonyManager.SIM_STATE_UNKNOWN
  }

  fun init() {
    if (!hasSimCard()) {
      return
    }
    // Registration runs on the main dispatcher, at once if the caller is already on the main
    // thread.
    GlobalScope.launch(Dispatchers.Main.immediate) {
      telephonyManager?.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
    }
  }

  /**
   * The service is looked up again on every access rather than cached.
   */
  private val telephonyManager: TelephonyManager?
    get() = ApmGlobal.appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager?
}
