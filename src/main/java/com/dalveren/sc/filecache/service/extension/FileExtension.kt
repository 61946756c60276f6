/*
 * Cache file helpers: create files and directories on demand, list contents newest first, append
 * without throwing, and measure sizes.
 */
package com.dalveren.sc.filecache.service.extension

import com.dalveren.sc.chat.log.impl.ChatLogger
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Returns true only when a regular file is present afterwards; a directory at this path gives
 * false.
 */
internal fun File.ensureFileExist(): Boolean {
    if (exists()) {
        return isFile
    }
    // Parent directories are created first. createNewFile returns false if the file already
    // exists.
    return (parentFile == null || parentFile!!.ensureDirExist()) && try {
        createNewFile()
    } catch (e: IOException) {
        ChatLogger.logDebug("FileExtension") { "[ensureFileExist] fail: $e" }
        false
    }
}

internal fun File.ensureDirExist(): Boolean {
    if (exists()) {
        return isDirectory
    }
    return mkdirs()
}

/**
 * Recursive listing of regular files, newest first. The sort buffers the whole tree before the
 * first element is returned.
 */
internal fun File.traverseCache(): Sequence<File> = walk()
    .filter(File::isFile)
    .map {
        it to it.lastModified()
    }
    .sortedByDescending {
        it.second
    }
    .map {
        it.first
    }

/**
 * Direct subdirectories only: maxDepth(1) yields the root and its children, and the root itself is
 * filtered out.
 */
internal fun File.traverseFirstLevelFolder(): Sequence<File> = walk()
    .maxDepth(1)
    .filter { it.isDirectory && it.absoluteFile != this }
    .map {
        it to it.lastModified()
    }
    .sortedByDescending {
        it.second
    }
    .map {
        it.first
    }

// Opens the file in append mode; failures while creating, writing or closing are only logged.
internal inline fun File.writeSafely(block: (BufferedOutputStream) -> Unit) {
    val stream = kotlin.runCatching {
        BufferedOutputStream(
            FileOutputStream(
                this,
                true
            )
        )
    }.getOrElse {
        ChatLogger.logVerbose("safelyCreate") { it.message.toString() }
        null
    }
    stream?.let {
        try {
            block(it)
            // Flush sits inside the try, so a flush failure is logged, and close is still
            // attempted.
            it.flush()
        } catch (e: Throwable) {
            ChatLogger.logVerbose("safelyUse") { e.message.toString() }
        } finally {
            try {
                it.close()
            } catch (e: Throwable) {
                ChatLogger.logVerbose("safelyUse") { e.message.toString() }
            }
        }
    }
}

/**
 * A directory's size is the sum of all nested regular files, so an empty directory gives 0.
 */
internal fun File.getSize(): Long = if (this.isDirectory) {
    var totalByte = 0L
    this.walk().filter(File::isFile).forEach {
        totalByte += it.length()
    }
    totalByte
} else {
    this.length()
}
