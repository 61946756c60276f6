/*
 * Persists failed network requests to per-host cache files. save drops records that isSuccessful
 * accepts, then finds or creates the cache directory for the request's host and writes the record
 * as JSON followed by a marker line. Directories are kept in a map keyed by host, so each host's
 * directory is set up only on its first save.
 */
package com.dalveren.apm.net.record

import androidx.annotation.WorkerThread
import com.dalveren.apm.base.gson.GsonSerializer
import com.dalveren.apm.filecache.service.CacheDirectory
import com.dalveren.apm.filecache.service.FileCacheService
import com.dalveren.apm.filecache.service.clean.CleanStrategyBuilder
import com.dalveren.apm.filecache.service.clean.TriggerType
import com.dalveren.apm.filecache.service.extension.createNamedFile
import com.dalveren.apm.filecache.service.extension.safelyUseWriter
import com.dalveren.apm.net.process.NetProcessInfo
import java.io.File
import java.util.HashMap

internal object NetLogManager {
    private val directories = HashMap<String, CacheDirectory>()
    /**
     * Get or create directory for caching net logs.
     */
    private fun newCacheDirectory(host: String) = FileCacheService.getOrCreate(
        "$host",
        true,
        cleanStrategy = CleanStrategyBuilder.create(TriggerType.FETCH, 3)
    )

    /**
     * Save net logs.
     */
    @WorkerThread
    fun save(info: NetProcessInfo) {
        if (info.netInfo.isSuccessful()) {
            return
        }
        val file = cacheFile(info.netInfo.host)
        file.safelyUseWriter {
            append(GsonSerializer.toJson2(info))
            newLine()
            // Marker line closes each record after its JSON and newline.
            append("#EndRequest#")
            newLine()
        }
    }

    @WorkerThread
    private fun cacheFile(host: String): File {
        // getOrPut builds the directory only on a host's first save; later saves reuse the stored
        // one.
        val directory = directories.getOrPut(host) { newCacheDirectory(host) }
        return createNamedFile(directory)
    }
}
