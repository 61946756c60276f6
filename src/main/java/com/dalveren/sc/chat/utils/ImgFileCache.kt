/*
 * Stores chat image bytes in a directory acquired lazily from FileCacheService under the key
 * "images". The directory is marked persistent and uses a size-based clean strategy with maxSize
 * MAX_CAPACITY, triggered on fetch. Full images are named by the Md5Hasher.md52 result of their
 * bytes, so identical bytes map to the same file. A thumbnail is written at its image's path plus
 * "_tn", so saveThumb expects a path returned by saveImage.
 */
package com.dalveren.sc.chat.utils

import com.dalveren.sc.chat.common.createLazy
import com.dalveren.sc.chat.common.Md5Hasher
import com.dalveren.sc.filecache.service.FileCacheService
import com.dalveren.sc.filecache.service.FilePathProvider
import com.dalveren.sc.filecache.service.clean.CleanStrategyBuilder
import com.dalveren.sc.filecache.service.clean.TriggerType
import com.dalveren.sc.filecache.service.extension.ensureChildFile
import com.dalveren.sc.filecache.service.extension.writeSafely
import java.io.File

/**
 * 图片储存管理类
 */
object ImgFileCache {
    // 100M 的缓存
    private const val MAX_CAPACITY: Long = 104_857_600L

    private val cacheDirLazy = createLazy {
        FileCacheService.acquireDir(
            key = "images",
            persist = true,
            cleanStrategy = CleanStrategyBuilder.createSizeStrategy(
                triggerType = TriggerType.FETCH,
                maxSize = MAX_CAPACITY
            )
        )
    }

    private val cacheDir: FilePathProvider
        get() {
            return cacheDirLazy.value
        }

    /**
     * 存储图片，返回图片路径
     */
    fun saveImage(data: ByteArray): String? {
        val imgName = Md5Hasher.md52(data) ?: return null
        val file = cacheDir.ensureChildFile(imgName)

        // path is assigned only inside the write block, so null comes back when that block does
        // not run to its end. Writes from both save methods are serialized on this object.
        var path: String? = null
        synchronized(this) {
            file.writeSafely {
                it.write(data, 0, data.size)
                path = file.path
            }
        }
        return path
    }

    /**
     * 存储缩略图，返回缩略图路径
     */
    fun saveThumb(originImgPath: String, data: ByteArray): String? {
        val thumbPath = "${originImgPath}_tn"
        var path: String? = null
        val file = File(thumbPath)
        synchronized(this) {
            file.writeSafely {
                it.write(data, 0, data.size)
                path = thumbPath
            }
        }

        return path
    }
}
