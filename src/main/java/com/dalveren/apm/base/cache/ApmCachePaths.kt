package com.dalveren.apm.base.cache

import com.dalveren.apm.base.ApmGlobal
import com.dalveren.apm.filecache.service.extension.withTrailingSeparator
import java.io.File

/**
 * Root of the SDK's temporary files, under the app's cache directory.
 */
internal val rootCachePathFactory: () -> String = {
    File(ApmGlobal.appContext.cacheDir, "apm").absolutePath.withTrailingSeparator()
}

/**
 * Root of the SDK's kept files, under the app's files directory.
 */
internal val rootDataPathFactory: () -> String = {
    File(ApmGlobal.appContext.filesDir, "apm").absolutePath.withTrailingSeparator()
}
