package com.dalveren.sc.filecache.service.path

import com.dalveren.sc.common.util.AppContextHolder
import java.io.File

/**
 * Root paths of the cache directories.
 */
object PathProviders {

    /**
     * Resolves a key to "<root>/<key>/" and creates the directory. The root is the app's files
     * directory for persisted caches and its cache directory (which the system may clear) for the
     * others; external storage is preferred when it is there.
     */
    private val BASE_DIR: PathResolver by lazy {
        PathResolver { type, persist ->
            val context = AppContextHolder.getContext()
            val root: File = if (persist) {
                runCatching { context.getExternalFilesDir(null) }.getOrNull() ?: context.filesDir
            } else {
                runCatching { context.externalCacheDir }.getOrNull() ?: context.cacheDir
            }
            val dir = File(root, type)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            dir.absolutePath + File.separator
        }
    }

    @JvmStatic
    fun getBaseDir(): PathResolver = BASE_DIR
}
