/*
 * Adds the platform separator only if missing: "/cache" and "/cache/" both give "/cache/".
 */
package com.dalveren.sc.filecache.service.extension

import java.io.File

internal fun String.ensureTrailingSeparator(): String {
    return if (!endsWith(File.separator)) {
        this + File.separator
    } else {
        this
    }
}
