package com.dalveren.apm.core.workflow

import java.io.File

/**
 * Keeps the log files of a log folder walk; folders are walked into but never exported.
 */
object TodayLogFilter : (File) -> Boolean {
    override fun invoke(file: File): Boolean = file.isFile
}
