/*
 * Provides File helpers for cache code: measuring sizes, making sure a directory or file exists,
 * appending text while swallowing I/O errors, and listing files or folders newest first.
 * ensureFileExist creates missing parents through ensureDirectory, and ensureEmptyFile falls back
 * to ensureFileExist when nothing exists yet.
 */
package com.dalveren.apm.filecache.service.extension

import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

/**
 * 获取文件或文件夹大小
 */
fun File.getSize(): Long = if (isDirectory) {
  // walk is recursive, so nested files count and directories add nothing themselves. An empty tree
  // sums to 0.
  walk().filter { it.isFile }.sumOf(File::length)
} else {
  length()
}

/**
 * 保证文件夹存在
 *
 * 如果文件原本不存在，会尝试创建文件夹。
 *
 * @return 文件夹是否存在
 */
fun File.ensureDirectory(): Boolean = if (exists()) isDirectory else mkdirs()

/**
 * 确保文件存在且为空
 *
 * 如果文件原本不存在，会尝试创建文件；如果文件不为空，会删除后重新创建。
 *
 * @return 空文件是否存在
 */
fun File.ensureEmptyFile(): Boolean {
  if (!exists()) {
    return ensureFileExist()
  }

  // An existing empty regular file is kept. Anything else, including a directory, goes to delete,
  // which fails for a non-empty directory and makes this return false.
  if (isFile && length() == 0L) {
    return true
  }

  if (!delete()) {
    return false
  }

  // Unlike ensureFileExist, an IOException from createNewFile is not caught here and reaches the
  // caller.
  return createNewFile()
}

/**
 * 确保文件存在
 *
 * 如果文件原本不存在，会尝试创建文件。
 *
 * @return 文件是否存在
 */
fun File.ensureFileExist(): Boolean {
  if (exists()) {
    // An existing directory at this path gives false and is left untouched.
    return isFile
  }

  // Comparing with false lets a null parent (a bare relative name) skip directory creation and go
  // straight to createNewFile.
  if (parentFile?.ensureDirectory() == false) {
    return false
  }

  return try {
    createNewFile()
  } catch (e: IOException) {
    ApmLog.error("FileExtension", "[ensureFileExist] fail: ", e)
    false
  }
}

/**
 * 以追加模式安全地使用文件的 [BufferedWriter]，同时安全关闭。
 */
inline fun File.safelyUseWriter(action: BufferedWriter.() -> Unit) {
  val writer = try {
    // The true argument opens in append mode. If opening fails, for example because the parent
    // directory is missing, the failure is only logged at debug level and action never runs.
    BufferedWriter(OutputStreamWriter(FileOutputStream(this, true)))
  } catch (e: Throwable) {
    if (ApmLog.logLevel() >= ApmLogState.DEBUG.value) {
      ApmLog.debug("safelyCreate", e.message.toString())
    }
    null
  }

  writer?.let { out ->
    try {
      action.invoke(out)
      // flush sits inside the try, so buffered write errors are caught and logged like errors
      // thrown by action.
      out.flush()
    } catch (e: Throwable) {
      if (ApmLog.logLevel() >= ApmLogState.DEBUG.value) {
        ApmLog.debug("safelyUse", e.message.toString())
      }
    } finally {
      try {
        // Close errors are swallowed too, so the caller sees no exception from open, write, flush
        // or close.
        out.close()
      } catch (e: Throwable) {
        if (ApmLog.logLevel() >= ApmLogState.DEBUG.value) {
          ApmLog.debug("safelyUse", e.message.toString())
        }
      }
    }
  }
}

/**
 * 根据文件内容变化时间戳，倒排遍历缓存文件
 */
val File.traverseCache: Sequence<File>
  get() = walk()
    .filter(File::isFile)
    .map { it to it.lastModified() }
    .sortedByDescending { it.second }
    .map { it.first }

/**
 * maxDepth(1) yields the directory itself, which walk gives first, plus its direct children. The
 * root is dropped by the absoluteFile check, and sorting reads the whole listing before the first
 * folder comes out.
 */
val File.traverseFirstLevelFolder: Sequence<File>
  get() = walk()
    .maxDepth(1)
    .filter { it.isDirectory && (it.absoluteFile != this) }
    .map { it to it.lastModified() }
    .sortedByDescending { it.second }
    .map { it.first }
