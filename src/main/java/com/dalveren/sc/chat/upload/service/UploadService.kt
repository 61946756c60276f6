package com.dalveren.sc.chat.upload.service

/**
 * Uploads a local file (a path or a file uri) and reports the result, and optionally the progress.
 */
interface UploadService {
    fun upload(path: String, resultCallback: UploadResultCallback, callback: UploadCallback? = null)
}
