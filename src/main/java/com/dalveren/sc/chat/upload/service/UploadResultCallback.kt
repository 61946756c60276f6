package com.dalveren.sc.chat.upload.service

/**
 * Outcome of one upload; code 0 is success.
 */
interface UploadResultCallback {
    fun onResult(result: UploadResult)
}
