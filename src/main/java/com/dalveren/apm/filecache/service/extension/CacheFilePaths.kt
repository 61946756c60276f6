/*
 * Builds timestamped file paths inside a cache directory and turns them into File objects.
 * pathFile only builds a path and creates nothing on disk. createNamedFile builds a name stamped
 * with the date alone and creates that file, along with any missing parent directories, through
 * ensureFileExist.
 */
package com.dalveren.apm.filecache.service.extension

import com.dalveren.apm.filecache.service.CacheDirectory
import java.io.File

fun pathFile(
  cacheDir: CacheDirectory,
  prefix: String? = null,
  extension: String? = null,
  isGroup: Boolean = false,
): File = File(buildPath(cacheDir, prefix, extension, isGroup))

fun createNamedFile(
  cacheDir: CacheDirectory,
  prefix: String? = null,
  extension: String? = null,
): File = buildNamePath(cacheDir, prefix, extension).createFile()

// 构造文件路径如：
//   isGroup = true => root/日期/[prefix_]时间[.suffix]
//   isGroup = false => root/[prefix_]日期时间[.suffix]
fun buildPath(
  cacheDir: CacheDirectory,
  prefix: String?,
  suffix: String?,
  isGroup: Boolean,
): String = buildString {
  // No separator is inserted after cacheDir.path, so the name is joined directly onto whatever
  // that path ends with.
  append(cacheDir.path)
  if (isGroup) {
    // Putting the date stamp before File.separator makes one subdirectory per date, with the
    // time-stamped file inside it.
    append(TimestampFormats.INSTANCE.dateFormat.format())
    append(File.separator)
    prefix?.let {
      append(it)
      append('_')
    }
    append(TimestampFormats.INSTANCE.timeFormat.format())
  } else {
    prefix?.let {
      append(it)
      append('_')
    }
    append(TimestampFormats.INSTANCE.dateTimeFormat.format())
  }
  suffix?.let {
    append('.')
    append(it)
  }
}

// 构造文件路径如： root/[prefix_]日期[.suffix]
fun buildNamePath(
  cacheDir: CacheDirectory,
  prefix: String?,
  suffix: String?,
): String = buildString {
  // As in buildPath, the name is appended straight after cacheDir.path.
  append(cacheDir.path)
  prefix?.let {
    append(it)
    append('_')
  }
  append(TimestampFormats.INSTANCE.dateFormat.format())
  suffix?.let {
    append('.')
    append(it)
  }
}

fun String.createFile(): File = File(this).also { it.ensureFileExist() }
