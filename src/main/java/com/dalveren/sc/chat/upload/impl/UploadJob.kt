/*
 * Runs one image upload through the shared uploader in UploadManager and passes its events to
 * every registered listener. The constructor seeds the callback lists, callers may add more before
 * or during the upload, and start() sends tmpFilePath as a single-file image batch. Slice events
 * become progress calls. Each entry in the completion result becomes one UploadResult that carries
 * originFilePath.
 */
package com.dalveren.sc.chat.upload.impl

import com.dalveren.app.util.log.LogHelper
import com.dalveren.mms.mmsgenericuploader.FileInfo
import com.dalveren.mms.mmsgenericuploader.FileInfos
import com.dalveren.mms.mmsgenericuploader.UploadDef
import com.dalveren.mms.mmsgenericuploader.UploadCallback as UploadListener
import com.dalveren.sc.chat.upload.service.UploadCallback
import com.dalveren.sc.chat.upload.service.UploadResultCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * originFilePath is only echoed back in results; tmpFilePath is the file actually sent.
 */
class UploadJob(
    private val fileId: String,
    private val originFilePath: String,
    val tmpFilePath: String,
    private val resultCallback: UploadResultCallback,
    private val progressCallback: UploadCallback?
) {

    /**
     * Copy-on-write lets callbacks be added while uploader events iterate the lists; each loop
     * sees a snapshot taken when it starts.
     */
    private val resultCallbacks: CopyOnWriteArrayList<UploadResultCallback> = CopyOnWriteArrayList()
    private val progressCallbacks: CopyOnWriteArrayList<UploadCallback> = CopyOnWriteArrayList()

    init {
        resultCallbacks.add(resultCallback)
        progressCallback?.run { progressCallbacks.add(this) }
    }

    fun addResultCallback(cb: UploadResultCallback) {
        resultCallbacks.add(cb)
    }

    fun addProgressCallback(cb: UploadCallback) {
        progressCallbacks.add(cb)
    }

    fun start() {
        upload()
    }

    /**
     * Consistent with equals: jobs equal by fileId and originFilePath always share fileId, so they
     * share a hash.
     */
    override fun hashCode(): Int {
        return fileId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is UploadJob) return false
        return originFilePath == other.originFilePath && fileId == other.fileId
    }
    override fun toString(): String {
        return "UploadJob(fileId=$fileId, originFilePath=$originFilePath, tmpFilePath=$tmpFilePath, resultCallback=$resultCallback, progressCallback=$progressCallback)"
    }


    /**
     * The batch always holds exactly one image with no attachments.
     */
    private fun upload() {
        val fileInfo = FileInfo()
        fileInfo.mimeType = UploadDef.MimeType.IMAGE
        fileInfo.filePath = tmpFilePath
        fileInfo.attachFilePaths = ArrayList()
        val fileInfos = FileInfos().apply {
            fileCount = 1
            mimeType = UploadDef.MimeType.IMAGE
            this.fileInfos = mutableListOf(fileInfo)
        }
        UploadManager.mmsUploader.upload(fileInfos, object : UploadListener {
            // The listener receives (total, uploaded), and callbacks receive them as
            // onProgress(uploaded, total).
            override fun onSliceUploaded(total: Long, uploaded: Long, sliceIndex: Int) {
                for (cb in progressCallbacks) {
                    cb.onProgress(uploaded, total)
                }
            }

            // Left empty, so progress reaches callbacks only through slice events.
            override fun onProgress(total: Long, uploaded: Long) {

            }

            override fun onDataReceived(type: Int, code: Int, data: ByteArray?) {
                LogHelper.logInfo(TAG, "onReportMessage: $type, $code")
            }

            // Only logged; result callbacks hear nothing on this path.
            override fun onFailed(message: String?) {
                LogHelper.logInfo(TAG, "onLog: $message")
            }

            override fun onCompleted(result: com.dalveren.mms.mmsgenericuploader.UploadResult?) {
                LogHelper.logInfo(TAG, "onUploadResult: $result")
                val results = result?.uploadResults
                // Every listener gets one onResult per entry, so a result with no entries produces
                // no callback at all.
                results?.forEach {
                    // A null entry or a missing code becomes -1 and takes the failure branch.
                    val sdkCode = it?.sdkCode ?: -1
                    if (sdkCode == 0) {
                        val result = com.dalveren.sc.chat.upload.service.UploadResult(0, originFilePath, fileId, it.filePlayUrl)
                        for (cb in resultCallbacks) {
                            cb.onResult(result)
                        }
                    } else {
                        // For example, sdkCode 5 gives 20005, and a null entry gives 19999;
                        // failures carry empty fileId and url.
                        val code = ERROR_RESULT_OFFSET + sdkCode
                        val result = com.dalveren.sc.chat.upload.service.UploadResult(code, originFilePath, "", "")
                        for (cb in resultCallbacks) {
                            cb.onResult(result)
                        }
                    }
                }
            }

        })
    }

    companion object {
        private const val TAG = "UploadJob"

        // Failed uploads report the SDK code shifted by this offset.
        private const val ERROR_RESULT_OFFSET = 20000
    }
}
