/*
 * A process-wide entry point that starts file uploads and merges repeated ones. upload turns a
 * file URI into a path, initializes the uploader on demand, and hashes the file content into an
 * id. It then copies the file to a per-path temp file, starts an UploadJob and records it in
 * uploadTasks. A later request equal to a running job only attaches its callbacks to that job. A
 * finishing callback deletes the temp copy and removes the job. Both upload and that removal lock
 * this object.
 */
package com.dalveren.sc.chat.upload.impl

import android.content.ContentResolver
import android.net.Uri
import com.dalveren.android.base.common.checker.FileChecker
import com.dalveren.mms.mmsgenericuploader.UserInfo2
import com.dalveren.mms.mmsgenericuploader.Uploader
import com.dalveren.sc.chat.ChatContext
import com.dalveren.sc.chat.common.checker.deleteFileOrDirectory
import com.dalveren.sc.chat.common.checker.safelyCopyTo
import com.dalveren.sc.chat.log.impl.ChatLogger
import com.dalveren.sc.chat.upload.service.UploadCallback
import com.dalveren.sc.chat.upload.service.UploadConfig
import com.dalveren.sc.chat.upload.service.UploadResult
import com.dalveren.sc.chat.upload.service.UploadResultCallback
import java.io.File

object UploadManager {
    private val uploadTasks = mutableListOf<UploadJob>()
    /**
     * This default is used when isInitialized triggers init before any explicit init call.
     */
    var config: UploadConfig = UploadConfig.Builder().build()
        private set

    /**
     * The uploader is created on first access to mmsUploader.
     */
    private val mmsUploaderLazy = lazy {
        Uploader.create()
    }
    val mmsUploader: Uploader
        get() = mmsUploaderLazy.value

    @Volatile
    private var initialized = false
    /**
     * Reading this has a side effect: until an init succeeds, each read calls init again with the
     * current config.
     */
    val isInitialized: Boolean
        get() {
            if (initialized) {
                return true
            }
            return init(config)
        }

    fun init(config: UploadConfig): Boolean {
        this.config = config
        val userInfo = UserInfo2().apply {
            // With no userInfoProvider, both ids fall back to 0.
            biz = config.userInfoProvider?.getAppId() ?: 0

            uid = config.userInfoProvider?.getUserId() ?: 0

            // The app version is read only when a provider exists. A missing provider or a null
            // versionName leaves an empty string.
            appVersion = config.userInfoProvider?.let {
                ChatContext.instance.context.let { ctx ->
                    ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
                }
            } ?: ""
        }
        val result = mmsUploader.init(
            ChatContext.instance.context,
            userInfo,
            null
        )
        ChatLogger.logInfo("upload.UploadManager"){"init result $result"}
        // A failed init leaves the flag false, so the next isInitialized read retries.
        initialized = result.success
        return initialized
    }

    private fun isFileUri(uri: Uri): Boolean {
        return uri.scheme == ContentResolver.SCHEME_FILE
    }

    @Synchronized
    fun upload(
        path: String,
        resultCallback: UploadResultCallback,
        progressCallback: UploadCallback?
    ) {
        var filePath = path
        ChatLogger.logInfo("upload.UploadManager"){"[upload] begin $path"}
        val uri = Uri.parse(path)
        if (isFileUri(uri)) {
            filePath = uri.path ?: ""
        }
        // This check runs before the blank check, so an uninitialized manager reports 10000 even
        // for a blank path.
        if (!isInitialized) {
            ChatLogger.logInfo("upload.UploadManager"){"[upload] please init before uploading."}
            resultCallback.onResult(
                UploadResult(
                    code = 10000,
                    path = filePath
                )
            )
            return
        }
        if (filePath.isBlank()) {
            ChatLogger.logDebug("upload.UploadManager"){"[upload] failed because file path is blank."}
            resultCallback.onResult(
                UploadResult(
                    code = 10001,
                    path = filePath
                )
            )
            return
        }
        // The MD5 of the file content is the job id and names the cache copy. Each source path
        // gets its own temp copy under that name.
        val fileId = FileChecker.md5(File(filePath), FileChecker.IOType.RAF)
        // A null or blank hash ends the upload with 10003 before any copy is made.
        if (fileId.isNullOrBlank()) {
            ChatLogger.logDebug("upload.UploadManager"){"[upload] failed because generate file id failed."}
            resultCallback.onResult(
                UploadResult(
                    code = 10003, path = filePath
                )
            )
            return
        }
        // Example: cache file "<md5>" becomes "<md5>_<path hash>", so two paths with identical
        // content get separate temp files.
        val tmpFile = UploadPathManager.getCacheFile(fileId).let {
            File(it.parentFile, "${it.name}_${filePath.hashCode()}")
        }
        val tmpFilePath = tmpFile.absolutePath
        val uploadJob =
            UploadJob(fileId, filePath, tmpFilePath, resultCallback, progressCallback)
        // Matching depends on UploadJob's equality, which decides whether a request joins a
        // running job.
        val existedTask = uploadTasks.find { it == uploadJob }
        if (existedTask == null) {
            ChatLogger.logInfo("upload.UploadManager"){"[upload][id=$fileId] start, path=$filePath, tmpFilePath=$tmpFilePath"}
            // copy file to the tmp file of this file id
            if (!File(filePath).safelyCopyTo(tmpFile, true)) {
                ChatLogger.logDebug("upload.UploadManager") {"[upload][id=$fileId] failed because copy file failed."}
                resultCallback.onResult(
                    UploadResult(
                        code = 10004, path = filePath
                    )
                )
                // After a failed copy nothing is started or recorded, so a retry begins fresh.
                return
            }
            // add resultCallback to delete the tmp file and remove task
            uploadJob.addResultCallback(object : UploadResultCallback {
                // @Synchronized here locks only this callback object, which is why the removal
                // below takes the manager's lock separately.
                @Synchronized
                override fun onResult(result: UploadResult) {
                    ChatLogger.logInfo("upload.UploadManager"){"[upload][id=${result.fileId}] finish. path = ${result.path}, url = ${result.url}, code = ${result.code}"}
                    // The temp copy is deleted whatever the result code.
                    File(uploadJob.tmpFilePath).deleteFileOrDirectory()
                    // on the uploader's thread, after the waiting caller was resumed: its next upload (the chat's
                    // thumbnail) may be looking through uploadTasks in upload(), so the removal takes upload()'s lock
                    synchronized(this@UploadManager) { uploadTasks.remove(uploadJob) }
                }
            })
            // The job is started and recorded in the same locked call, so the removal callback,
            // which needs that lock, cannot run on another thread before the job is in the list.
            uploadJob.start()
            uploadTasks.add(uploadJob)
        } else {
            // The existing job keeps its own temp file. This call's new uploadJob is dropped and
            // no copy is made.
            existedTask.addResultCallback(resultCallback)
            progressCallback?.let {
                existedTask.addProgressCallback(it)
            }
            ChatLogger.logInfo("upload.UploadManager"){"[upload][id=$fileId] same upload job. just add callback to it"}
        }
    }
}
