package com.dalveren.apm.netquality.extension

import android.net.NetworkInfo
import com.dalveren.apm.netquality.status.NetType

/**
 * Kotlin form of [NetworkTypeResolver.resolveNetType].
 */
fun NetworkInfo.resolveNetType(): NetType = NetworkTypeResolver.resolveNetType(this)
