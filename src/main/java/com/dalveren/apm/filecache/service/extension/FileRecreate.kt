package com.dalveren.apm.filecache.service.extension

import java.io.File

/**
 * Deletes the file if it exists and creates it again empty, with its parent folders.
 *
 * @return whether the empty file exists afterwards
 */
fun File.recreateFile(): Boolean {
    if (exists() && !delete()) {
        return false
    }
    parentFile?.mkdirs()
    return createNewFile()
}
