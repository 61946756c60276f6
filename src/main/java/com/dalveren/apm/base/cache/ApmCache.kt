/*
 * Holds the SDK's two root directory paths as Lazy values, so each path is produced by its factory
 * on first read and then reused.
 */
package com.dalveren.apm.base.cache

import com.dalveren.apm.base.extension.lazy

object ApmCache {

  private val rootCachePath: Lazy<String> = rootCachePathFactory.lazy()

  private val rootDataPath: Lazy<String> = rootDataPathFactory.lazy()

  /**
   * 获取SDK在应用缓存目录下的临时目录
   */
  fun getRootCachePath(): String {
    return rootCachePath.value
  }

  /**
   * 获取SDK在应用数据目录下的目录
   */
  fun getRootDataPath(): String {
    return rootDataPath.value
  }
}
