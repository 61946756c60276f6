/*
 * Exposes UploadService by delegating to UploadManager, and adds a suspending variant that bridges
 * the callback result into a coroutine through a Continuation-backed UploadResultCallback.
 */
package com.dalveren.sc.chat.upload.impl

import com.dalveren.sc.chat.upload.service.UploadCallback
import com.dalveren.sc.chat.upload.service.UploadConfig
import com.dalveren.sc.chat.upload.service.UploadResult
import com.dalveren.sc.chat.upload.service.UploadResultCallback
import com.dalveren.sc.chat.upload.service.UploadService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UploadServiceImpl : UploadService {
    override fun upload(
        path: String,
        resultCallback: UploadResultCallback,
        callback: UploadCallback?
    ) {
        UploadManager.upload(path, resultCallback, callback)
    }

    fun setConfig(config: UploadConfig) {
        UploadManager.init(config)
    }

    /**
     * Suspends until the callback's onResult runs; if no result is ever delivered, the caller
     * stays suspended.
     */
    suspend fun uploadAndAwait(path: String): UploadResult {
        return suspendCoroutine { continuation ->
            upload(path, ResultCallback(continuation))
        }
    }

    class ResultCallback(private val continuation: Continuation<UploadResult>) : UploadResultCallback {
        /**
         * A continuation may resume only once; a second onResult on the same instance throws
         * IllegalStateException.
         */
        override fun onResult(result: UploadResult) {
            continuation.resume(result)
        }

    }

}
