/*
 * Adds File helpers that report success as a Boolean instead of throwing: safelyCopyTo logs and
 * swallows copy failures, and deleteFileOrDirectory removes a file or a whole directory tree.
 */
package com.dalveren.sc.chat.common.checker

import com.dalveren.sc.chat.log.impl.ChatLogger
import java.io.File
import java.io.IOException

fun File.safelyCopyTo(target: File, overwrite: Boolean = false, bufferSize: Int = DEFAULT_BUFFER_SIZE): Boolean {
    return try {
        this.copyTo(target, overwrite, bufferSize)
        true
    } catch (e: NoSuchFileException) {
        ChatLogger.logDebug("FileExtension") { "copy file failed because file is not exist." }
        false
    } catch (e: FileAlreadyExistsException) {
        ChatLogger.logDebug("FileExtension") { "copy file failed because target file already exist." }
        false
    } catch (e: IOException) {
        ChatLogger.logDebug("FileExtension") { "copy file failed. ${e.message}" }
        false
    }
}

fun File.deleteFileOrDirectory(): Boolean {
    if (!this.exists()) return false
    return when {
        this.isFile -> {
            this.delete()
        }
        this.isDirectory -> {
            // Returns false if any entry could not be deleted, even though others may already be
            // gone.
            this.deleteRecursively()
        }
        else -> {
            false
        }
    }
}
