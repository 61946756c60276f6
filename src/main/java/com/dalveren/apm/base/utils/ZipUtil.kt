package com.dalveren.apm.base.utils

import com.dalveren.apm.base.log.ApmLog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Zips files into one archive; directories are stored with their relative paths.
 */
object ZipUtil {

    /**
     * Returns false when nothing could be written.
     */
    fun zip(files: List<File>, zipPath: String): Boolean {
        return try {
            ZipOutputStream(FileOutputStream(zipPath)).use { out ->
                for (file in files) {
                    add(out, file, file.name)
                }
            }
            true
        } catch (e: Exception) {
            ApmLog.errorWithThrowable("ZipUtil", e)
            false
        }
    }

    /**
     * Zips the file or directory at [srcPath].
     */
    fun zip(srcPath: String, zipPath: String): Boolean {
        val src = File(srcPath)
        if (!src.exists()) {
            return false
        }
        return zip(listOf(src), zipPath)
    }

    private fun add(out: ZipOutputStream, file: File, name: String) {
        if (file.isDirectory) {
            val children = file.listFiles() ?: return
            if (children.isEmpty()) {
                out.putNextEntry(ZipEntry("$name/"))
                out.closeEntry()
            }
            for (child in children) {
                add(out, child, "$name/${child.name}")
            }
            return
        }
        if (!file.isFile) {
            return
        }
        out.putNextEntry(ZipEntry(name))
        FileInputStream(file).use { it.copyTo(out) }
        out.closeEntry()
    }
}
