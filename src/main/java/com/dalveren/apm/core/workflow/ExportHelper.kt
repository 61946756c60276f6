/*
 * Exports today's APM files into one zip in the app's external files directory. exportToday runs
 * on the IO dispatcher. It gathers files whose names contain today's date string from the cache,
 * data and network roots, and adds one FLogger file last modified today. It then zips them and
 * shows the result in a Toast on the main dispatcher.
 */
package com.dalveren.apm.core.workflow

import android.widget.Toast
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.cache.ApmCache
import com.dalveren.apm.base.thread.ApmDispatchers
import com.dalveren.apm.base.utils.ZipUtil
import com.dalveren.apm.filecache.service.extension.TimestampFormats
import com.dalveren.apm.filecache.service.extension.recreateFile
import com.dalveren.apm.filecache.service.path.PathProviders
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

@SuppressWarnings("MagicNumber")
object ExportHelper {

    @OptIn(DelicateCoroutinesApi::class)
    fun exportToday() = GlobalScope.launch(ApmDispatchers.ioDispatcher) {
        val today = TimestampFormats.dateFormat.today()
        val cachePath =
            ApmCache.getRootCachePath()
        val dataPath =
            ApmCache.getRootDataPath()
        val netPath = PathProviders.DEFAULT.resolvePath("", true) + "ApmNet/"

        val zipFile = File(
            "${ApmRuntime.instance.context.getExternalFilesDir(null)}/Apm-$today.zip"
        )
        zipFile.recreateFile()

        val fileList = mutableListOf<File>()
        fileList.addAll(collectFiles(cachePath, today))
        fileList.addAll(collectFiles(dataPath, today))
        fileList.addAll(collectFiles(netPath, today))
        todayLog(today)?.let {
            fileList.add(it)
        }

        // The Toast text depends only on this Boolean from ZipUtil.zip.
        val result = ZipUtil.zip(fileList, zipFile.absolutePath)
        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch(ApmDispatchers.mainDispatcher) {
            var tips = if (result) {
                "export to ${zipFile.absolutePath}"
            } else {
                "zip failed"
            }
            Toast.makeText(
                ApmRuntime.instance.context,
                tips,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Entries directly under rootPath are never matched. Inside each child directory, an entry
     * whose name contains targetName is taken whole. A non-matching directory is scanned one level
     * further. So root/a/x_T.log and root/a/b/y_T.log match, but root/a/b/c/z_T.log does not.
     */
    private fun collectFiles(
        rootPath: String,
        targetName: String
    ): List<File> {
        val files = mutableListOf<File>()
        val root = File(rootPath)
        if (!root.exists()) {
            return files
        }

        val children = root.listFiles()
        if (children.isNullOrEmpty()) {
            return files
        }

        for (file in children) {
            val subs = file.listFiles()
            // listFiles gives null for plain files and unreadable directories, so those children
            // are skipped.
            subs ?: continue

            for (sub in subs) {
                when {
                    // A matching directory is added as a whole; its contents are not scanned here.
                    sub.name.contains(targetName) -> {
                        files.add(sub)
                    }
                    sub.isDirectory -> {
                        val list = sub.listFiles()
                        if (list != null) {
                            for (i in list.indices) {
                                val tmpFile = list[i]
                                if (tmpFile.name.contains(targetName)) {
                                    files.add(tmpFile)
                                }
                            }
                        }
                    }
                }
            }
        }
        return files
    }

    /**
     * Walks the FLogger_main directory recursively and keeps entries accepted by TodayLogFilter.
     * Returns the first one in walk order whose last-modified time formats to today's date. Gives
     * null when the directory is missing or nothing matches, and then the zip has no log file.
     */
    private fun todayLog(today: String): File? = File(
        "${ApmRuntime.instance.context.getExternalFilesDir(null)}/FLogger/FLogger_main/"
    ).run {
        return@run takeIf { exists() && isDirectory }?.walk()?.filter(TodayLogFilter)?.firstOrNull {
            val date = TimestampFormats.dateFormat.format(it.lastModified())
            date == today
        }
    }
}
