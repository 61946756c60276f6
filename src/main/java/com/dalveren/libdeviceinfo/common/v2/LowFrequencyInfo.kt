/*
 * Runs one pass over slowly changing attributes at construction: DeviceInfo radio, kernel, carrier
 * codes, voicemail, storage and font details, emulator path checks, the security patch and
 * installed Xposed modules. Only the display language is kept, in language, and every other result
 * is discarded.
 */
package com.dalveren.libdeviceinfo.common.v2

import android.content.Context
import com.dalveren.libdeviceinfo.device.SecurityPatchInfo
import com.dalveren.libdeviceinfo.device.XposedDetector
import com.dalveren.libdeviceinfo.emulator.EmulatorDetector
import com.dalveren.libdeviceinfo.utils.HashUtils

class LowFrequencyInfo(context: Context) {
    val language: String

    init {
        val deviceInfo = DeviceInfo(context)
        deviceInfo.getRadioVersion()
        language = deviceInfo.getDisplayLanguage()
        deviceInfo.getKernelStatus()
        deviceInfo.getMobileCountryCode()
        deviceInfo.getMobileNetworkCode()
        deviceInfo.getVoiceMailNumber()
        deviceInfo.getStatus()
        deviceInfo.getNetmask()
        deviceInfo.getSdkVersion()
        deviceInfo.getFilesDirPath()
        // The font path list is turned into one string with List.toString before hashing, so the
        // same files listed in a different order yield a different input.
        HashUtils.hash(deviceInfo.getFontFiles().toString())

        val emulatorDetector = EmulatorDetector()
        emulatorDetector.hasPathGroup5()
        emulatorDetector.hasPathGroup2()
        emulatorDetector.hasPathGroup1()
        emulatorDetector.hasPathGroup3()
        emulatorDetector.hasPathGroup4()

        val securityPatchInfo = SecurityPatchInfo()
        securityPatchInfo.getSecurityPatch()

        XposedDetector.instance.getInstalledXposedModules(context)
    }

}
