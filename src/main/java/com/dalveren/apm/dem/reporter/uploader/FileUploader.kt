/*
 * Sends a local file, or a zip of a local directory, to a fixed URL as a multipart/form-data body
 * with an event_data part after it. upload() checks the network type and resolves the path through
 * resolveUploadFile. It then either writes the event data encrypted, with a wrapped key in extra
 * headers, or hands off to uploadFileInternal, which sends it as plain text. The small builder
 * methods share one StringBuffer to produce the multipart delimiters and part headers. After the
 * body is written, the HTTP status decides which UploadCallback method runs.
 */
package com.dalveren.apm.dem.reporter.uploader

import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.extension.lazy
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.utils.ZipUtil
import com.dalveren.apm.dem.reporter.auth.Auth
import com.dalveren.apm.dem.reporter.encryption.key.KeyWrapper
import com.dalveren.apm.dem.reporter.encryption.payload.PayloadCipher
import com.dalveren.apm.dem.reporter.uploader.callback.UploadCallback
import com.dalveren.apm.filecache.service.FileCacheService
import com.dalveren.apm.filecache.service.clean.CleanStrategyBuilder
import com.dalveren.apm.filecache.service.clean.TriggerType
import com.dalveren.apm.filecache.service.extension.createNamedFile
import com.dalveren.apm.filecache.service.extension.ensureDirectory
import com.dalveren.apm.netquality.NetQualityManager
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.net.URL
import kotlin.math.min

class FileUploader(
    private val eventData: String,
    private val filePath: String,
    private val uploadUrl: URL,
    private val encrypted: Boolean,
    private val callback: UploadCallback? = null,
    private val allowNonWifi:Boolean = false
) : DemUploader(uploadUrl) {

    companion object {
        private const val TAG = "FileUploader"
        private const val TAG_REPORT = "[dem_report]"
        private const val CRLF = "\r\n"
        private const val BOUNDARY0 = "27182818284590452353602874713526"
        /**
         * Caps the copy buffer, which is min(available bytes, this) and at least 1: a 300 KB file
         * copies with a 300 KB buffer, a 5 MB file with 1 MB, and an empty file with 1 byte.
         */
        private const val MAX_READ_SIZE = 1 * 1024 * 1024 // 1M
    }

    /**
     * Each builder below clears this buffer first and returns a String copy.
     * boundaryHeader(fileHeader(name)) works because the inner text is already a String before the
     * outer call clears the buffer.
     */
    private val buffer = StringBuffer(512)

    // holds zip archives built from directories before they are uploaded
    private val dirCache by lazy {
        // The cache is created on first use, so uploads of plain files never touch it.
        // ensureDirectory makes the folder exist before zip targets are created in it.
        FileCacheService.getOrCreate(
            "uploadFile", true,
            cleanStrategy = CleanStrategyBuilder.create(TriggerType.FETCH, 3)
        ).also { it.cacheDir.ensureDirectory() }
    }

    /**
     * The map is built at construction, so Auth.token is read then. The encrypted path later adds
     * two entries to this same map before opening the connection.
     */
    private val headers = HashMap<String, String>().apply {
        put("Content-Type", "multipart/form-data;boundary=$BOUNDARY0")
        put("Authorization", "Bearer ${Auth.token}")
    }

    override fun upload() {
        // Unless non-Wi-Fi upload is allowed, any other network type ends the call without opening
        // a connection or calling the callback.
        if (!allowNonWifi) {
            if (!NetQualityManager.status.getNetType().isWifi()) {
                return
            }
        }

        val uploadFilePath = resolveUploadFile()
        if (uploadFilePath.isEmpty()) {
            ApmLog.error(TAG, "not found file $uploadFilePath")
            return
        }
        val uploadFile = File(uploadFilePath)

        if (encrypted && ApmRuntime.instance.config.runtimeState.enabled) {
            val encryptedData = PayloadCipher.encrypt(eventData, ApmRuntime.instance.config.runtimeState.secretKey)
            val encryptedKey = KeyWrapper.wrap(
                PayloadCipher.secretKey(),
                ApmRuntime.instance.config.runtimeState.sessionId
            )
            // If either the encrypted payload or the wrapped key is null or empty, the upload
            // still goes ahead, but unencrypted and without the key headers.
            if (encryptedData == null || encryptedData.isEmpty() || encryptedKey == null || encryptedKey.isEmpty()) {
                uploadFileInternal(uploadFile)
                return
            }
            headers["x-mdap-encrypted-key"] = encryptedKey
            headers["x-mdap-algkey-version"] = ApmRuntime.instance.config.runtimeState.deviceId
                .toString()

            val connection = openConnection(headers)
            connection?.apply {
                try {
                    // The body is the file part opened by boundaryHeader, then closingBoundary as
                    // the delimiter, then the event_data header, the raw encrypted bytes, and
                    // endPart to close the body. use closes the stream before the status is read.
                    DataOutputStream(outputStream).use { dos ->
                        dos.writeBytes(boundaryHeader(fileHeader(uploadFile.name)))
                        // upload file content
                        uploadFile.inputStream().use { fis ->
                            fis.copyTo(dos, min(fis.available(), MAX_READ_SIZE).coerceAtLeast(1))
                        }

                        dos.writeBytes(closingBoundary())
                        // log event_data only, the file data is too large to log
                        if (ApmLog.intLevel >= ApmLogState.DEBUG.value) {
                            ApmLog.debug(
                                TAG,
                                "$TAG_REPORT[$uploadUrl] encryptedData the raw data is \n$eventData"
                            )
                        }
                        // upload encrypted data
                        dos.writeBytes(eventDataHeader())
                        dos.write(encryptedData)
                        dos.writeBytes(endPart())


                    }
                    // Reading the status sends the finished request. A status below 400 goes to
                    // onRequestPrepared, and anything else goes to onResponseReceived with this
                    // uploader.
                    if (isResponseOk(connection)) {
                        callback?.onRequestPrepared(connection)
                    } else {
                        callback?.onResponseReceived(connection, this@FileUploader)
                    }
                } catch (e: OutOfMemoryError) {
                    // Out-of-memory errors and non-Exception throwables call setRetryCount(0),
                    // while ordinary exceptions and a missing file leave it unchanged.
                    setRetryCount(0)
                    ApmLog.error(TAG, "Out of memory")
                } catch (e: FileNotFoundException) {
                    ApmLog.error(TAG, "$e: file not found")
                } catch (ex: Exception) {
                    ApmLog.errorWithThrowable(TAG, ex)
                } catch (ex: Throwable) {
                    setRetryCount(0)
                    ApmLog.errorWithThrowable(TAG, ex)
                }
                disconnect()
            }
        } else {
            uploadFileInternal(uploadFile)
        }
    }

    /**
     * Sends the same multipart layout with the event data as plain text. It is used when
     * encryption is off or could not produce a payload.
     */
    private fun uploadFileInternal(uploadFile: File) {
        val connection = openConnection(headers)
        try {
            // When openConnection returns null, the elvis branch reports onResponseReceived with a
            // null connection.
            connection?.apply {
                DataOutputStream(outputStream).use { dos ->
                    dos.writeBytes(boundaryHeader(fileHeader(uploadFile.name)))
                    // upload file content
                    uploadFile.inputStream().use { fis ->
                        fis.copyTo(dos, min(fis.available(), MAX_READ_SIZE).coerceAtLeast(1))
                    }
                    dos.writeBytes(closingBoundary())
                    if (ApmLog.intLevel >= ApmLogState.DEBUG.value) {
                        ApmLog.debug(TAG, "$TAG_REPORT[$uploadUrl] data:\n$eventData")
                    }
                    // The part carries its own header, the plain event data and the final
                    // delimiter ending in "--", so nothing follows it.
                    dos.writeBytes(eventDataPart())
                }
                if (isResponseOk(connection)) {
                    callback?.onRequestPrepared(connection)
                } else {
                    callback?.onResponseReceived(connection, this@FileUploader)
                }
            } ?: callback?.onResponseReceived(null, this@FileUploader)
        } catch (e: OutOfMemoryError) {
            setRetryCount(0)
            ApmLog.error(TAG, "Out of memory")
        } catch (e: FileNotFoundException) {
            ApmLog.error(TAG, "$e: file not found")
        } catch (e: Exception) {
            ApmLog.errorWithThrowable(TAG, e)
        } catch (e: Throwable) {
            setRetryCount(0)
            ApmLog.errorWithThrowable(TAG, e)
        }
        connection?.disconnect()
    }

    /**
     * Produces CRLF, "--", the boundary, then CRLF. The first CRLF ends the previous part's
     * content and the last one starts the next part's headers.
     */
    private fun closingBoundary() = buffer.run {
        delete(0, length)
        append("$CRLF--").append(BOUNDARY0).append(CRLF)
    }.toString()

    /**
     * There is no leading CRLF because this opens the first part, and the blank line after the
     * header separates it from the content.
     */
    private fun boundaryHeader(header: String) = buffer.run {
        delete(0, length)
        append("--").append(BOUNDARY0).append(CRLF)
            .append(header).append("$CRLF$CRLF")
    }.toString()

    private fun fileHeader(filename: String) = buffer.run {
        delete(0, length)
        append("Content-Disposition: form-data; name=\"file\"; filename=\"")
            .append(filename).append("\"")
    }.toString()

    private fun eventDataPart() = buffer.run {
        delete(0, length)
        append("Content-Disposition: form-data; name=\"event_data\"\r\n\r\n")
            .append(eventData)
            .append("$CRLF--").append(BOUNDARY0).append("--$CRLF")
    }.toString()

    /**
     * Like closingBoundary, but with "--" after the boundary, which marks the end of the whole
     * body.
     */
    private fun endPart() = buffer.run {
        delete(0, length)
        append("$CRLF--").append(BOUNDARY0).append("--").append(CRLF)
    }.toString()

    private fun eventDataHeader() = buffer.run {
        delete(0, length)
        append("Content-Disposition: form-data; name=\"event_data\"\r\n\r\n")
    }.toString()

    /**
     * Returns filePath for a readable file, or the path of a new zip in dirCache for a readable
     * directory that zips successfully. Every other case returns an empty string, including an
     * empty filePath or a failed zip.
     */
    private fun resolveUploadFile(): String {
        if (filePath.isEmpty()) {
            return ""
        }
        var uploadFile = ""
        val file = File(filePath)
        if (File(filePath).run { isFile && canRead() }) {
            uploadFile = filePath
        } else if (file.run {
                isDirectory && canRead()
            }
        ) {
            // a directory is zipped into the cache directory first
            val gzPath = dirCache.run {
                createNamedFile(this,
                    "", ""
                ).absolutePath
            }
            val tagDir = filePath
            if (ZipUtil.zip(tagDir, gzPath)) {
                uploadFile = gzPath
            }
        }
        return uploadFile // "" or a file path
    }
}
