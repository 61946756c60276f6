/*
 * Builds child paths by joining a provider's path and a name, and can create the file on disk.
 */
package com.dalveren.sc.filecache.service.extension

import com.dalveren.sc.filecache.service.FilePathProvider
import java.io.File

internal fun FilePathProvider.joinPath(name: String): String {
    // No separator is added here, so path must already end with one: "/cache/" + "a.bin" gives
    // "/cache/a.bin".
    return path + name
}

internal fun createFile(path: String): File {
    val filePath = File(path)
    filePath.ensureFileExist()
    return filePath
}

internal fun FilePathProvider.childFile(name: String): File {
    return File(joinPath(name))
}

internal fun FilePathProvider.ensureChildFile(name: String): File {
    val file = File(joinPath(name))
    file.ensureFileExist()
    return file
}
