/*
 * Builds CleanStrategy instances that prune a directory by age, total size and count. The create
 * helpers fill unused limits with Long.MAX_VALUE or Int.MAX_VALUE, which deleteFile treats as
 * disabled. A configured strategy reads either every cached file or only first-level folders,
 * collects the entries that break a limit, deletes them after the walk, and can then remove empty
 * directories.
 */
package com.dalveren.sc.filecache.service.clean

import com.dalveren.sc.filecache.service.extension.getSize
import com.dalveren.sc.filecache.service.extension.traverseCache
import com.dalveren.sc.filecache.service.extension.traverseFirstLevelFolder
import java.io.File

/**
 * Clean Strategy Builder
 *
 */
object CleanStrategyBuilder {
    fun createStrategy(
        triggerType: TriggerType,
        maxAge: Long = Long.MAX_VALUE,
        maxCount: Int = Int.MAX_VALUE,
        maxSize: Long = Long.MAX_VALUE,
        deleteEmptyDirs: Boolean = false,
        cleanType: CleanType
    ): CleanStrategy {
        return ConfiguredCleanStrategy(triggerType, cleanType, maxAge, maxCount, maxSize, deleteEmptyDirs)
    }

    fun createCountStrategy(
        triggerType: TriggerType,
        maxCount: Int,
        deleteEmptyDirs: Boolean = false,
        cleanType: CleanType = CleanType.FILE
    ): CleanStrategy {
        return createStrategy(
            triggerType = triggerType,
            maxCount = maxCount,
            deleteEmptyDirs = deleteEmptyDirs,
            cleanType = cleanType
        )
    }

    fun createSizeStrategy(
        triggerType: TriggerType,
        maxSize: Long,
        deleteEmptyDirs: Boolean = false,
        cleanType: CleanType = CleanType.FILE
    ): CleanStrategy {
        return createStrategy(
            triggerType = triggerType,
            maxSize = maxSize,
            deleteEmptyDirs = deleteEmptyDirs,
            cleanType = cleanType
        )
    }

    fun createAgeStrategy(
        triggerType: TriggerType,
        maxAge: Long,
        deleteEmptyDirs: Boolean = false,
        cleanType: CleanType = CleanType.FILE
    ): CleanStrategy {
        return createStrategy(
            triggerType = triggerType,
            maxAge = maxAge,
            deleteEmptyDirs = deleteEmptyDirs,
            cleanType = cleanType
        )
    }

    /**
     * Applies one CleanType and limit set; after cleaning, deleteEmptyDirs optionally prunes empty
     * folders under path.
     */
    private class ConfiguredCleanStrategy(
        triggerType: TriggerType,
        private val cleanType: CleanType,
        private val maxAge: Long,
        private val maxCount: Int,
        private val maxSize: Long,
        private val deleteEmptyDirs: Boolean
    ) : CleanStrategy(triggerType) {

        override suspend fun cleanUp(path: String, force: Boolean) {
            when (cleanType) {
                CleanType.FILE -> cleanFiles(path, maxAge, maxCount, maxSize)
                CleanType.DIRECTORY -> cleanDirectory(path, maxAge, maxCount, maxSize)
            }
            if (deleteEmptyDirs) {
                deleteEmptyDir(path)
            }
        }
    }

    private fun cleanDirectory(
        path: String,
        maxAge: Long,
        maxCount: Int,
        maxSize: Long
    ) {
        val directories = File(path).traverseFirstLevelFolder()
        deleteFile(directories, maxAge, maxCount, maxSize)
    }

    private fun deleteEmptyDir(path: String) {
        // walk goes top-down and a null listFiles also counts as empty. Because a parent is
        // checked before its children are deleted, a folder holding only empty folders is removed
        // on a later run, not this one. The root path itself is deleted when empty.
        File(path).walk().filter { it.isDirectory && it.listFiles()?.isEmpty() != false }.forEach {
            it.delete()
        }
    }

    private fun cleanFiles(
        path: String,
        maxAge: Long,
        maxCount: Int,
        maxSize: Long
    ) {
        val fileSequence = File(path).traverseCache()
        deleteFile(fileSequence, maxAge, maxCount, maxSize)
    }

    @Suppress("LoopWithTooManyJumpStatements")
    private fun deleteFile(
        fileSequence: Sequence<File>,
        interval: Long,
        count: Int,
        maxSize: Long
    ) {
        var fileSequence1 = fileSequence
        // Filled by the filter lambdas as a side effect; an entry rejected by one filter never
        // reaches the later ones, so it is added at most once.
        val deleteFiles: MutableList<File> = mutableListOf()
        val current = System.currentTimeMillis()
        var totalSize: Long = 0
        // Age filter: an entry survives only while younger than interval; with a three-day
        // interval, a file modified four days ago goes to deleteFiles.
        if (interval < Long.MAX_VALUE) {
            fileSequence1 = fileSequence1.filter {
                when {
                    current - it.lastModified() < interval -> true
                    else -> {
                        deleteFiles += it
                        false
                    }
                }
            }
        }
        // Runs on age survivors and is not a cutoff: each entry is kept if it still fits the
        // running total. With maxSize 10 and sizes 6, 5, 3, the 6 and 3 are kept (total 9) and the
        // 5 is deleted.
        if (maxSize < Long.MAX_VALUE) {
            fileSequence1 = fileSequence1.filter {
                val fileSize = it.getSize()
                when {
                    (totalSize + fileSize) <= maxSize -> {
                        totalSize += fileSize
                        true
                    }
                    else -> {
                        deleteFiles += it
                        false
                    }
                }
            }
        }
        // Numbers only entries that passed the earlier filters, so with count 10 the first ten
        // survivors in traversal order are kept.
        if (count < Int.MAX_VALUE) {
            fileSequence1 = fileSequence1.withIndex().filter {
                when {
                    it.index < count -> true
                    else -> {
                        deleteFiles += it.value
                        false
                    }
                }
            }.map { it.value }
        }

        // The filters are lazy and record deletions only as side effects, so this terminal count
        // drives them; deleting afterwards keeps the tree unchanged while the sequence reads it.
        fileSequence1.count() //trigger flow
        // Plain files are deleted directly and directories with all their contents; entries that
        // no longer exist match neither branch.
        deleteFiles.forEach {
            when {
                it.isFile -> {
                    it.delete()
                }
                it.isDirectory -> {
                    it.deleteRecursively()
                }
            }
        }
    }
}
