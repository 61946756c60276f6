/*
 * Uploads the front and back sides of a license photo. Each upload recompresses the chosen file
 * into a JPEG in the app's files directory, wraps it as a multipart part, and sends it to the
 * primary API. The upload carries a flag of 1 when isCnh is true and 0 otherwise. Outcomes arrive
 * on the main thread in frontResult or backResult: the response data on a strict success, and null
 * on any failed result or thrown error. Observers must therefore read null as a failure.
 */
package com.dalveren.spx.kyc.basicinfo.viewmodel

import android.app.Application
import android.graphics.Bitmap

import androidx.annotation.IntRange
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.BaseApplication
import com.dalveren.spx.base.common.CacheAccess
import com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel
import com.dalveren.spx.base.utils.ImageFileUtil
import com.dalveren.spx.base.utils.ImageLoaderUtils
import com.dalveren.spx.kyc.bean.UploadLicenseBackResp
import com.dalveren.spx.kyc.bean.UploadLicenseFrontResp
import com.dalveren.spx.kyc.network.KycNetworkManager

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File

import okhttp3.MultipartBody

class UploadLicensePhotoViewModel(application: Application) : BaseViewModel(application) {

    val frontResult = MutableLiveData<UploadLicenseFrontResp>()
    val backResult = MutableLiveData<UploadLicenseBackResp>()

    fun uploadFrontPhoto(file: File, isCnh: Boolean) {
        // defer keeps buildPhotoPart from running on the calling thread while the chain is
        // assembled; with it, compression happens on Schedulers.io() at subscription.
        addDisposable(
            Single.defer { compressFrontPhoto(file) }
                .flatMap { sendFrontPhotoPart(if (isCnh) 1 else 0, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> onFrontUploaded(result) },
                    { error -> onFrontUploadError(error) }
                )
        )
    }

    fun uploadBackPhoto(file: File, isCnh: Boolean) {
        addDisposable(
            Single.defer { compressBackPhoto(file) }
                .flatMap { sendBackPhotoPart(if (isCnh) 1 else 0, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> onBackUploaded(result) },
                    { error -> onBackUploadError(error) }
                )
        )
    }

    /**
     * The compression runs eagerly when this method is called; it is lazy only because
     * uploadFrontPhoto wraps the call in Single.defer.
     */
    private fun compressFrontPhoto(file: File): SingleSource<MultipartBody.Part> {
        return Single.just(buildPhotoPart(file, true))
    }

    /**
     * it is the document-type flag chosen in uploadFrontPhoto, 1 for CNH and 0 otherwise, passed
     * through unchanged.
     */
    private fun sendFrontPhotoPart(it: Int, photoPart: MultipartBody.Part): SingleSource<Result<UploadLicenseFrontResp>> {
        return KycNetworkManager.getInstance().primaryApi.uploadLicenseFront(photoPart, it)
    }

    private fun onFrontUploaded(result: Result<UploadLicenseFrontResp>?) {
        if (result != null && result.isStrictSuccess) {
            frontResult.value = result.data
        } else {
            // A failed or null result replaces any earlier successful data with null.
            frontResult.value = null
        }
    }

    private fun onFrontUploadError(error: Throwable) {
        frontResult.value = null
        Logger2.error("UploadLicensePhotoViewModel", "Failed to upload license photo front side.", error)
    }

    private fun compressBackPhoto(file: File): SingleSource<MultipartBody.Part> {
        return Single.just(buildPhotoPart(file, false))
    }

    private fun sendBackPhotoPart(it: Int, photoPart: MultipartBody.Part): SingleSource<Result<UploadLicenseBackResp>> {
        return KycNetworkManager.getInstance().primaryApi.uploadLicenseBack(photoPart, it)
    }

    private fun onBackUploaded(result: Result<UploadLicenseBackResp>?) {
        if (result != null && result.isStrictSuccess) {
            backResult.value = result.data
        } else {
            backResult.value = null
        }
    }

    private fun onBackUploadError(error: Throwable) {
        backResult.value = null
        Logger2.error("UploadLicensePhotoViewModel", "Failed to upload license photo back side.", error)
    }

    fun buildPhotoPart(
        file: File,
        front: Boolean
    ): MultipartBody.Part {
        val originFilePath = file.absolutePath
        // The cached user id and the current time in milliseconds form the file name, for example
        // 42_front_<millis>_compressed_photo.jpg, which separates uploads made at different
        // milliseconds.
        val phone = CacheAccess.getCache().getString(CacheAccess.prefixAppKey("key_user_id"), "")
        val fileName =
            "${phone}_${(if (front) "front" else "back")}_${System.currentTimeMillis()}_compressed_photo${".jpg"}"
        val targetFile = File(BaseApplication.getApp().filesDir, fileName)
        Logger2.debug(
            "UploadLicensePhotoViewModel",
            "uploadPhotos. originFilePath:$originFilePath targetFile:${targetFile.absolutePath}"
        )
        // Compression failures are reported to Crashlytics and the log, then swallowed, so
        // execution continues to build the part from targetFile.
        try {
            // 100 is the top of compressImage's allowed quality range, so the first attempt is at
            // full quality.
            compressImage(originFilePath, targetFile, 100)
        } catch (e: Exception) {
            val errorMessage = "Failed to copy and compress photo. phone:$phone"
            FirebaseCrashlytics.getInstance().recordException(Throwable(errorMessage, e))
            Logger2.warn("UploadLicensePhotoViewModel", errorMessage, e)
        }
        // The part uses the form field "file" and a name from buildPhotoFileName(0), not the local
        // file name. If this call returns null, the !! throws, and inside Single.defer that
        // exception reaches onFrontUploadError or onBackUploadError.
        return ImageFileUtil.buildMultipartPart(
            -1,
            targetFile.absolutePath,
            "file",
            ImageFileUtil.buildPhotoFileName(0)
        )!!
    }

    /**
     * Decodes srcPath using its stored bounds and any quarter-turn rotation, picks a JPEG quality
     * whose encoding fits in 10 MB, writes the bitmap to targetFile at that quality and returns
     * it. Any failure propagates to the caller, including a null bitmap caught by the !!.
     */
    @Throws(Exception::class)
    fun compressImage(
        srcPath: String?,
        targetFile: File,
        @IntRange(from = 1, to = 100) maxQuality: Int
    ): Int {

        var realQuality = maxQuality
        val options = ImageFileUtil.getImageBounds(srcPath)
        val rotate = ImageFileUtil.isRotatedQuarter(srcPath)

        val bitmap = ImageLoaderUtils.getBitmapWithSize(
            BaseApplication.getApp(),
            srcPath,
            RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.ALL),
            options,
            rotate
        )!!

        val os = ByteArrayOutputStream()
        // This encoding goes into memory only so its byte size can be measured.
        bitmap.compress(Bitmap.CompressFormat.JPEG, realQuality, os)
        // Lower the JPEG quality step by step until the encoded image fits in 10 MB.
        if (os.toByteArray().size > 10 * 1024 * 1024) {
            // Starting from 100, the loop tries 95, 90 and so on down to 0, stopping at the first
            // size that fits. That is at most 20 re-encodings, and it ends at 0 if nothing fits.
            while (os.toByteArray().size > 10 * 1024 * 1024 && realQuality > 0) {
                realQuality -= 5
                os.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, realQuality, os)
            }
        }
        // The bitmap is encoded again at the chosen quality for the file; the bytes measured in os
        // are not reused.
        ImageFileUtil.saveBitmapAsJpeg(
            bitmap,
            targetFile,
            realQuality
        )
        Logger2.info(
            "UploadLicensePhotoViewModel",
            "copyAndCompressImage, target=${targetFile.absolutePath}, realQuality=${realQuality}, file size=${targetFile.length()}"
        )
        return realQuality
    }

}
