// Stand-in for KOOM's com.kwai.koom.base.CommonConfig: settings shared by all monitors.
package com.kwai.koom.base

import android.app.Application
import java.io.File

class CommonConfig private constructor(
    val application: Application,
    val debugMode: Boolean,
    val sdkVersionMatch: Boolean,
    val versionNameInvoker: () -> String,
    val log: Log,
    val rootFileInvoker: (String) -> File,
) {
    class Builder {
        private var application: Application? = null
        private var debugMode = true
        private var sdkVersionMatch = false
        private var versionNameInvoker: (() -> String)? = null
        private var log: Log? = null

        fun setApplication(application: Application) = apply { this.application = application }

        fun setDebugMode(debugMode: Boolean) = apply { this.debugMode = debugMode }

        fun setSdkVersionMatch(sdkVersionMatch: Boolean) = apply { this.sdkVersionMatch = sdkVersionMatch }

        fun setVersionNameInvoker(versionNameInvoker: () -> String) = apply { this.versionNameInvoker = versionNameInvoker }

        fun setLog(log: Log) = apply { this.log = log }

        fun build(): CommonConfig {
            val app = application ?: throw IllegalStateException("CommonConfig needs an Application")
            return CommonConfig(
                application = app,
                debugMode = debugMode,
                sdkVersionMatch = sdkVersionMatch,
                versionNameInvoker = versionNameInvoker ?: { "" },
                log = log ?: object : Log {},
                rootFileInvoker = { name -> File(app.cacheDir, "koom/$name").apply { mkdirs() } },
            )
        }
    }
}
