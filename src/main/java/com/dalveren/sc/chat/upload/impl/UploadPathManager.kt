/*
 * Gives upload code a lazily acquired, never-cleaned cache directory named by
 * UploadManager.config.tempFolder and resolves per-fileId files inside it. The folder is read on
 * first access, so the config must be set before then.
 */
package com.dalveren.sc.chat.upload.impl

import com.dalveren.sc.chat.common.createLazy
import com.dalveren.sc.filecache.service.FileCacheService
import com.dalveren.sc.filecache.service.FilePathProvider
import com.dalveren.sc.filecache.service.clean.CleanStrategies
import com.dalveren.sc.filecache.service.extension.childFile
import java.io.File

object UploadPathManager {
    private val fileCache: Lazy<FilePathProvider> = createLazy {
        FileCacheService.acquireDir(UploadManager.config.tempFolder, true, cleanStrategy = CleanStrategies.getNotClean())
    }

    val cacheFile: FilePathProvider
        get() = fileCache.value

    fun getCacheFile(fileId: String): File {
        return cacheFile.childFile(fileId)
    }

}
