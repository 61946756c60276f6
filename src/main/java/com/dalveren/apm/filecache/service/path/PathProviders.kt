/*
 * Builds absolute root paths for cache data under the app's storage, always ending with a
 * separator. The caller chooses between a files root and a cache root. Each root tries external
 * storage first and falls back to the internal directory when the external one is null or throws.
 */
package com.dalveren.apm.filecache.service.path

import android.content.Context
import com.dalveren.apm.base.ApmGlobal
import com.dalveren.apm.filecache.service.extension.withTrailingSeparator
import java.io.File

/**
 * 根路径构造工具
 */
object PathProviders {

  /**
   * 默认的 [FilePathResolver]
   */
  val DEFAULT: FilePathResolver by lazy {
    object : FilePathResolver {
      override fun resolvePath(subpath: String, useExternalPath: Boolean): String {
        // The app context is read on every resolvePath call, not when the lazy object is created.
        val context: Context = ApmGlobal.instance.appContext
        val source: File = if (useExternalPath) {
          resolveFilesRoot(context)
        } else {
          resolveCacheRoot(context)
        }

        // For example, a source of /a/cache and a subpath of logs give /a/cache/logs/.
        return (source.absolutePath.withTrailingSeparator() + subpath).withTrailingSeparator()
      }
    }
  }

  private fun resolveCacheRoot(context: Context): File {
    var discCache = try {
      // externalCacheDir can be null when external storage is unavailable. The try also turns a
      // thrown exception into null, so both cases fall back to cacheDir.
      context.externalCacheDir
    } catch (e: Throwable) {
      null
    }

    if (discCache == null) {
      discCache = context.cacheDir
    }
    return discCache
  }

  private fun resolveFilesRoot(context: Context): File {
    var discCache = try {
      context.getExternalFilesDir(null)
    } catch (e: Throwable) {
      null
    }

    if (discCache == null) {
      discCache = context.filesDir
    }
    return discCache
  }
}
