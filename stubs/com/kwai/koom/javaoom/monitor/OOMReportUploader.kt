// Stand-in for KOOM's OOMReportUploader: receives each JSON report the OOM monitor writes.
package com.kwai.koom.javaoom.monitor

import java.io.File

interface OOMReportUploader {
    fun upload(file: File, content: String)
}
