// Stand-in for KOOM's OOMHprofUploader: receives each heap dump the OOM monitor writes.
package com.kwai.koom.javaoom.monitor

import java.io.File

interface OOMHprofUploader {
    enum class HprofType {
        ORIGIN, STRIPPED
    }

    fun upload(file: File, type: HprofType)
}
