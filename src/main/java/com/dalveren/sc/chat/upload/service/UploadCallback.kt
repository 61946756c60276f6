package com.dalveren.sc.chat.upload.service

/**
 * Upload progress in bytes.
 */
interface UploadCallback {
    fun onProgress(uploaded: Long, total: Long)
}
