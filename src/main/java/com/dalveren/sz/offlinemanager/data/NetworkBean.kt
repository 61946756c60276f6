/*
 * Holds a nullable url and params string; @Keep protects it from code shrinking.
 */
package com.dalveren.sz.offlinemanager.data

import androidx.annotation.Keep

@Keep
data class NetworkBean(val url: String?, val params: String?)
