/*
 * A full-screen CameraX capture screen that collects pictures from the in-app camera, the system
 * camera or the gallery and returns them to its caller as a CapturePictureFiles extra. onCreate
 * reads the config, registers the result launchers and either starts the camera or first asks for
 * the CAMERA permission. setUpCamera gets the camera provider asynchronously, picks a lens in
 * updateCameraAvailability and binds preview plus ImageCapture in bindCameraUseCases; any setup or
 * binding failure falls back to the system camera. A saved shot opens PreviewImageActivity, and
 * each confirmed path comes back through onActivityResult into mSelectedPictures, which
 * returnResult sends once the required count is reached or the user leaves.
 */
package com.dalveren.spx.capture

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalveren.android.picturepicker.contract.CapturePictureFiles
import com.dalveren.android.picturepicker.contract.CapturePictureFiles.PictureFile
import com.dalveren.android.picturepicker.contract.CustomTakePictureConfig
import com.dalveren.android.picturepicker.utils.ImageCompressUtils
import com.dalveren.android.picturepicker.widget.thumbnailview.ImageResultContracts
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.android.business.monitor.MonitorCore
import com.dalveren.sc.android.business.monitor.events.SlaRecord
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.CacheAccess
import com.dalveren.spx.base.databinding.PicturePickerActivityPictureCaptureBinding
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.base.utils.ImageFileUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.properties.Delegates

class PictureCaptureActivity : BaseViewBindingActivity<PicturePickerActivityPictureCaptureBinding>() {

    /**
     * Taken from the "take_picture_config" intent extra, or built with defaults when absent;
     * setupViews reads it, so initConfigAndLaunchers must run first or the lateinit access throws.
     */
    private lateinit var mConfig: CustomTakePictureConfig

    /** 图库的Launcher */
    private lateinit var mGalleryActivityLauncher: ActivityResultLauncher<Int>

    /** 系统相机的Launcher */
    private lateinit var mSystemCameraLauncher: ActivityResultLauncher<Uri>

    /** 拍照后保存的照片路径 */
    private var mCurrentPhotoPath: File? = null

    /**
     * Rebuilt on every bindCameraUseCases call, including lens switches; stays null until the
     * first bind, and takePhoto then only re-enables the button and logs.
     */
    private var mImageCapture: ImageCapture? = null

    /**
     * Set on the main thread once the provider future completes; while null, both camera checks
     * report false and binding is skipped.
     */
    private var mCameraProvider: ProcessCameraProvider? = null

    /** 是否有存储空间 */
    private var mHasStorage: Boolean by Delegates.notNull()

    /**
     * -1 means the camera was never started; SLA durations are only reported when this is
     * positive, measured from the start of setUpCamera.
     */
    private var mCameraStartTime: Long = -1L

    /**
     * Every picture gathered from camera, preview or gallery, in arrival order; returnResult
     * copies all of them into the result.
     */
    private val mSelectedPictures = ArrayList<PictureFile>()

    /**
     * bindCameraUseCases runs again on each lens switch, so this flag keeps the camera-open SLA
     * event to a single report per screen.
     */
    private var cameraOpenReported: Boolean = false

    /**
     * The order matters: the launchers must be registered here, before the activity is started,
     * and mConfig must exist before setupViews and the camera code use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)

        // 系统弹窗请求多个权限
        val requestPermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.isNullOrEmpty()) {
                // An empty permission map returns without finishing, so the screen stays open with
                // no camera bound.
                return@registerForActivityResult
            }

            // REQUIRED_PERMISSIONS holds only CAMERA, so this is effectively the camera grant.
            val allPermissionsGranted = permissions.values.all { it }

            if (allPermissionsGranted) {
                setupListenersAndCamera()
                setUpCamera()
            } else {
                // Denial closes the screen without calling setResult.
                finish()
            }
        }

        // Used only by launchSystemCamera as the fallback when CameraX cannot start; the photo
        // path is stored in mCurrentPhotoPath before launching.
        mSystemCameraLauncher = registerForActivityResult(ImageResultContracts.takePictureContract()) { isSuccess ->
            if (isSuccess == true) {
                // 拍照成功，将照片路径添加到已选照片列表
                mCurrentPhotoPath?.let { photo ->
                    mSelectedPictures.add(PictureFile(photo.absolutePath, true))
                }
            }
            // Runs whether or not the shot succeeded, so a cancelled system capture still ends the
            // screen with whatever was already collected.
            returnResult()
        }

        // registerForActivityResult throws once the activity is past CREATED, so the gallery
        // launcher is registered here in onCreate.
        initConfigAndLaunchers()
        setupViews()

        // 初始化UI事件和相机
        if (hasAllPermissions()) {
            // Listeners go first because they disable the switch button, and the asynchronous
            // availability check later re-enables it when both lenses exist.
            setupListenersAndCamera()
            setUpCamera()
        } else {
            // The granted branch of the callback above performs the same two setup calls.
            requestPermissionsLauncher.launch(REQUIRED_PERMISSIONS)
        }
        ActivityLifecycleManager.createEnd(this)
    }

    /**
     * The provider future completes asynchronously; its listener runs on the main executor so the
     * views can be touched directly.
     */
    private fun setUpCamera() {
        mCameraStartTime = SystemClock.elapsedRealtime()
        try {
            val future = ProcessCameraProvider.getInstance(this)
            future.addListener(
                {
                    // future.get failing, e.g. from a provider initialization error, sends the
                    // user to the system camera instead.
                    mCameraProvider = try {
                        future.get()
                    } catch (e: Exception) {
                        onCameraSetUpFailed(e)
                        return@addListener
                    }
                    // Must precede binding so mLensFacing already names a lens that exists.
                    updateCameraAvailability()
                    bindCameraUseCases()
                },
                ContextCompat.getMainExecutor(this)
            )
        } catch (e: Exception) {
            // Covers getInstance or addListener throwing synchronously, before any listener runs.
            onCameraSetUpFailed(e)
        }
    }

    /**
     * Falls back to the system camera, records the error with the device user agent, increments
     * the stored debug failure counter and reports an SLA event with bizCode -1 and duration 0.
     */
    private fun onCameraSetUpFailed(e: Exception) {
        run {
            launchSystemCamera()
            FirebaseCrashlytics.getInstance()
                .recordException(
                    // Fabric统计
                    Exception("PictureCaptureActivitysetUpCamera: " + ImageFileUtil.getUserAgent(), e)
                )
            Logger2.error(TAG, "setUpCamera failed", e)
            CacheAccess.DebugSettings.setCustomCaptureFailCount(CacheAccess.DebugSettings.getCustomCaptureFailCount() + 1)
            reportCaptureEvent(CAPTURE_RESULT_EVENT, -1, 0)
        }
    }

    override fun onStart() {
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        // Applied in onStart so the bars are hidden again each time the screen returns to the
        // foreground.
        hideSystemBars()
        ActivityLifecycleManager.startEnd(this)
    }

    override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        ActivityLifecycleManager.resumeEnd(this)
    }

    override fun onRestart() {
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    /**
     * Draws edge to edge and hides status and navigation bars; a swipe shows them only
     * transiently.
     */
    private fun hideSystemBars() {
        // Configure the behavior of the hidden system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, getBinding().container).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun initConfigAndLaunchers() {
        // Storage is checked once at creation; updateCaptureButtonState always receives this same
        // value afterwards.
        mHasStorage = CustomCaptureConfig.instance.hasEnoughStorage()
        // 根据intent获取入参
        mConfig = intent.getSerializableExtra("take_picture_config")
            as CustomTakePictureConfig? ?: CustomTakePictureConfig.Builder().build()

        // The launcher's Int input is the number of pictures still allowed; the callback receives
        // the picked URIs as strings.
        mGalleryActivityLauncher =
            registerForActivityResult(
                ImageResultContracts.pickAlbumContract()
            ) { result: ArrayList<String>? ->
                onGalleryResult(result)
            }
    }

    // 图库选择的处理
    private fun onGalleryResult(result: ArrayList<String>?) {
        Logger2.debug(TAG, "select from gallery : $result")
        // A null or empty list, such as a cancelled pick, keeps the screen open and adds nothing.
        if (result != null && result.isNotEmpty()) {
            // 点击图库回来
            for (selectedPicUri in result) {
                // Gallery entries carry false where camera shots carry true; a single gallery pick
                // ends the screen right away.
                mSelectedPictures.add(PictureFile(selectedPicUri, false))
            }
            returnResult()
        }
    }

    private fun setupViews() {
        disableForceDarkOnQ()

        // 设置图库按钮的点击事件
        val ivAlbum = getBinding().ibGallery
        // With type 2 no click listener is attached, and updateButtonVisibility also hides the
        // button.
        if (mConfig.gallerySelectType != 2) {
            ivAlbum.setOnClickListener {
                // Asks for only the remaining slots, e.g. maxImgCount 9 with 2 already selected
                // requests 7.
                mGalleryActivityLauncher.launch(
                    mConfig.maxImgCount - mSelectedPictures.size
                )
            }
        }

        updateButtonVisibility()

        val tvLimit = getBinding().guideline
        // An empty or null guideline hides the view; its collapsed state is later passed on to the
        // preview screen.
        if (TextUtils.isEmpty(mConfig.guideline)) {
            tvLimit.visibility = View.GONE
        } else {
            tvLimit.visibility = View.VISIBLE
            tvLimit.setGuideline(mConfig.guideline)
        }

        // Cameras are assumed present here; updateCameraAvailability corrects this once the
        // provider is ready.
        updateCaptureButtonState(mHasStorage, true)
    }

    private fun hasAllPermissions(): Boolean {
        return REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                this,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun setupListenersAndCamera() {
        // The button is disabled at once to block double taps and re-enabled on file failure or in
        // the capture callbacks.
        getBinding().cameraCaptureButton.setOnClickListener { takePhotoButton ->

            takePhotoButton.isEnabled = false
            val photoFile = createPhotoFile()
            if (null == photoFile) {
                // @formatter:off
                Logger2.warn(TAG, "takePhoto error, make file failed!")
                //     @formatter:on
                takePhotoButton.isEnabled = true
                return@setOnClickListener
            }
            takePhoto(photoFile)
        }

        // Stays disabled until updateCameraAvailability finds both a front and a back camera.
        getBinding().ibSwitch.isEnabled = false
        getBinding().ibSwitch.setOnClickListener {

            // Flips between back and front and rebinds, which builds a fresh ImageCapture with the
            // current flash mode.
            mLensFacing =
                if (mLensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT
                else CameraSelector.LENS_FACING_BACK

            bindCameraUseCases()
        }

        // Closing returns the collected pictures with RESULT_OK instead of cancelling.
        getBinding().ivClose.setOnClickListener {
            returnResult()
        }

        getBinding().ivFlash.setOnClickListener {
            // 切换闪光灯模式
            val currentMode = mFlashMode
            // Only ON and OFF are cycled; any other current mode moves to ON.
            val nextMode = if (currentMode == ImageCapture.FLASH_MODE_ON) {
                // 切换到关闭
                getBinding().ivFlash.setImageResource(com.dalveren.spx.base.R.drawable.ic_capture_flash_off)
                ImageCapture.FLASH_MODE_OFF
            } else {
                // 切换到开启
                getBinding().ivFlash.setImageResource(com.dalveren.spx.base.R.drawable.ic_capture_flash_on)
                ImageCapture.FLASH_MODE_ON
            }
            mFlashMode = nextMode
            // 更新ImageCapture的闪光灯设置
            mImageCapture?.flashMode = nextMode
        }
    }

    /**
     * Always reports RESULT_OK, even with an empty list, and finishes the activity.
     */
    private fun returnResult() {
        val resultIntent = Intent()
        val cameraResult = CapturePictureFiles()
        for (selectedPicture in mSelectedPictures) {
            cameraResult.addPictureFileInfoList(selectedPicture)
        }
        resultIntent.putExtra("capture_result_picture_files", cameraResult)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * When both storage and cameras are missing, the storage message is the one shown.
     */
    private fun updateCaptureButtonState(hasStorage: Boolean, hasCameras: Boolean) {
        if (!hasStorage || !hasCameras) {
            getBinding().tvErrorTip.visibility = View.VISIBLE
            getBinding().cameraCaptureButton.isEnabled = false
            if (!hasStorage) {
                getBinding().tvErrorTip.setText(com.dalveren.spx.base.R.string.hint_video_enough_space)
            } else {
                getBinding().tvErrorTip.setText(com.dalveren.spx.base.R.string.both_front_rear_camera_unavailable)
            }
        } else {
            getBinding().tvErrorTip.visibility = View.GONE
            getBinding().cameraCaptureButton.isEnabled = true
        }
    }

    /**
     * Default lens; updateCameraAvailability switches to the front lens only when no back camera
     * exists.
     */
    private var mLensFacing = CameraSelector.LENS_FACING_BACK

    // 闪光灯模式变量
    private var mFlashMode = ImageCapture.FLASH_MODE_OFF

    /**
     * isForceDarkAllowed exists from API 29, so the call is guarded; it stops the system from
     * recoloring these controls in dark mode.
     */
    private fun disableForceDarkOnQ() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getBinding().ivFlash.isForceDarkAllowed = false
            getBinding().ibGallery.isForceDarkAllowed = false
            getBinding().cameraCaptureButton.isForceDarkAllowed = false
            getBinding().ibSwitch.isForceDarkAllowed = false
        }
    }

    private fun hasFrontCamera(): Boolean {
        // A missing provider counts as no camera; hasCamera may throw
        // CameraInfoUnavailableException, which updateCameraAvailability catches.
        return mCameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    private fun hasBackCamera(): Boolean {
        return mCameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    /** 调起系统相机 */
    private fun launchSystemCamera() {
        // The path is stored before launching so the system camera callback knows which file to
        // add.
        val photoFile: File? = createPhotoFile()
        mCurrentPhotoPath = photoFile
        // When no file can be created nothing is launched and the screen stays open.
        if (null != photoFile) {
            val photoURI = ImageCompressUtils.getFileUri(this, photoFile)
            mSystemCameraLauncher.launch(photoURI)
        } else {
            // @formatter:off
            Logger2.warn(
                TAG,
                "handleLaunchCameraFailed -> takePhoto error, make file failed!"
            )

            //     @formatter:on
        }
    }

    /**
     * Writes the shot to outputFile and, on success, hands its path to PreviewImageActivity; the
     * picture is added only when the preview result comes back.
     */
    private fun takePhoto(outputFile: File) {
        val imageCapture = mImageCapture

        if (imageCapture != null) {
            val outputFileOptions = ImageCapture.OutputFileOptions.Builder(outputFile).build()

            // Callbacks run on the main executor, so they can update the button and start the
            // preview directly.
            imageCapture.takePicture(
                outputFileOptions,
                ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onError(exception: ImageCaptureException) {
                        // Re-enables the button so the user can retry; nothing is added to the
                        // selection.
                        getBinding().cameraCaptureButton.isEnabled = true
                        // @formatter:off
                        Logger2.warn(TAG, "Photo capture failed " + exception.message)
                        //     @formatter:on
                    }

                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        val savedUri = outputFileResults.savedUri
                        // @formatter:off
                        Logger2.info(TAG, "Photo capture success $savedUri")

                        // The number passed is the picture's position if confirmed, e.g. 2 already
                        // selected gives 3, shown against requiredImgCount.
                        getBinding().cameraCaptureButton.post {
                            if (savedUri != null) {
                                PreviewImageActivity.start(
                                    this@PictureCaptureActivity,
                                    ImageCompressUtils.getImagePath(this@PictureCaptureActivity, savedUri.toString()),
                                    mConfig.guideline,
                                    getBinding().guideline.isCollapsed(),
                                    mSelectedPictures.size + 1,
                                    mConfig.requiredImgCount
                                )
                            }
                        }
                        // @formatter:on
                        getBinding().cameraCaptureButton.isEnabled = true
                    }
                }
            )

            // View.setForeground needs API 23, so older devices skip the flash effect: white for
            // 100 ms, starting 100 ms after the tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getBinding().container.postDelayed({
                    // 添加白色闪光效果
                    getBinding().container.foreground = ColorDrawable(Color.WHITE)
                    // 延迟一段时间后移除白色闪光效果
                    getBinding().container.postDelayed({
                        getBinding().container.foreground = null
                    }, 100)
                }, 100)
            }
        } else {
            getBinding().cameraCaptureButton.isEnabled = true
            // @formatter:off
            Logger2.warn(TAG, "takePhoto -> mImageCapture is null")
            //     @formatter:on
        }
    }

    /** 创建照片文件, 返回null则表示创建失败. */
    private fun createPhotoFile(): File? {
        // Names have one-second resolution, so two photos taken within the same second map to the
        // same file path.
        val photoFileName = "IMG_" + SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.US
        ).format(Date()) + ".jpg"

        // getExternalFilesDir returns null when shared storage is unavailable; the app's internal
        // files directory is used instead.
        val externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val picPath: String = if (externalFilesDir != null) {
            externalFilesDir.path
        } else {
            filesDir.path
        }

        return createFile(picPath, photoFileName)
    }

    private fun createFile(parentDir: String, photoFileName: String): File? {
        val dir = File(parentDir)
        // An existing directory is reused; only a failed mkdirs yields null, and the file itself
        // is not created here.
        if (!dir.exists() && !dir.mkdirs()) {
            Logger2.error(TAG, "Failed to create directory.")
            return null
        }
        return File(dir.path + File.separator + photoFileName)
    }

    /**
     * Builds a 4:3 preview and ImageCapture for mLensFacing and binds them to this activity's
     * lifecycle, so CameraX opens and closes the camera with it.
     */
    private fun bindCameraUseCases() {
        val cameraProvider = mCameraProvider
        if (cameraProvider == null) {
            Logger2.warn(TAG, "Camera initialization failed.")
            return
        }

        val cameraSelector = CameraSelector.Builder().requireLensFacing(mLensFacing).build()

        val preview: Preview = Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3) // 4:3 的宽高比
            .build()

        // 创建ImageCapture时设置闪光灯模式
        mImageCapture = ImageCapture.Builder()
            .setFlashMode(mFlashMode) // 设置闪光灯模式
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .build()

        // Clears earlier bindings so a lens switch replaces the old use cases instead of adding to
        // them.
        cameraProvider.unbindAll()

        try {
            cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                mImageCapture
            )
            preview.setSurfaceProvider(getBinding().viewFinder.surfaceProvider)
            // Reports success once with elapsed milliseconds, e.g. started at 1000 and bound at
            // 1350 gives 350.
            if (mCameraStartTime > 0L && !cameraOpenReported) {
                cameraOpenReported = true
                reportCaptureEvent(CAPTURE_RESULT_EVENT, 0, (SystemClock.elapsedRealtime() - mCameraStartTime).toInt())
            }
        } catch (exc: Exception) {
            // A binding failure, such as a lens that cannot be used, falls back to the system
            // camera just like a provider failure.
            launchSystemCamera()
            FirebaseCrashlytics.getInstance().recordException(
                Exception(
                    "PictureCaptureActivitystartCamera: " + ImageFileUtil.getUserAgent(),
                    exc
                )
            ) // Fabric统计
            Logger2.error(TAG, "Use case binding failed", exc)
            CacheAccess.DebugSettings.setCustomCaptureFailCount(CacheAccess.DebugSettings.getCustomCaptureFailCount() + 1)
            // The failure event is sent only if no open event went out earlier, so a failed lens
            // switch after a successful open is not reported.
            if (mCameraStartTime > 0L && !cameraOpenReported) {
                cameraOpenReported = true
                reportCaptureEvent(CAPTURE_RESULT_EVENT, -1, (SystemClock.elapsedRealtime() - mCameraStartTime).toInt())
            }
        }
    }

    /**
     * If hasCamera throws, both flags keep their last values: back-camera success with a front
     * failure still leaves the back camera usable.
     */
    private fun updateCameraAvailability() {
        var hasBackCamera = false
        var hasFrontCamera = false
        try {
            hasBackCamera = hasBackCamera()
            hasFrontCamera = hasFrontCamera()
            // 判断是否存在后置摄像头，若存在则默认使用后置摄像头, 不存在时判断是否存在前置摄像头，若存在则默认使用前置摄像头
            if (hasBackCamera) {
                mLensFacing = CameraSelector.LENS_FACING_BACK
            } else if (hasFrontCamera) {
                mLensFacing = CameraSelector.LENS_FACING_FRONT
            }
        } catch (exc: CameraInfoUnavailableException) {
            Logger2.warn(TAG, "getCamera exception ", exc)
            getBinding().ibSwitch.isEnabled = false
        }
        // Switching is offered only when both lenses exist; otherwise the button is also removed
        // from the layout.
        getBinding().ibSwitch.isEnabled = hasBackCamera && hasFrontCamera
        if (hasBackCamera && hasFrontCamera) {
            getBinding().ibSwitch.visibility = View.VISIBLE
        } else {
            getBinding().ibSwitch.visibility = View.GONE
        }
        // With no camera at all, capture is disabled and the camera-unavailable or storage message
        // is shown.
        updateCaptureButtonState(mHasStorage, hasBackCamera || hasFrontCamera)
    }

    /**
     * Type 1 shows the gallery button only once at least one picture is selected, type 2 never,
     * any other value always; it is re-run after each confirmed preview.
     */
    private fun updateButtonVisibility() {
        when (mConfig.gallerySelectType) {
            1 -> {
                if (mSelectedPictures.isEmpty()) {
                    getBinding().ibGallery.visibility = View.GONE
                } else {
                    getBinding().ibGallery.visibility = View.VISIBLE
                }
            }
            2 -> getBinding().ibGallery.visibility = View.GONE
            else -> getBinding().ibGallery.visibility = View.VISIBLE
        }
    }

    /**
     * Handles the PreviewImageActivity result under CODE_FOR_PREVIEW; the confirmed path comes in
     * the "key_file_path" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_FOR_PREVIEW && resultCode == RESULT_OK && null != data) {
            val selectedPictureFilePath: String? =
                data.getStringExtra("key_file_path")
            mSelectedPictures.add(PictureFile(selectedPictureFilePath, true))
            updateButtonVisibility()
            // Compared by equality, e.g. requiredImgCount 3 returns right after the third
            // confirmed picture; until then the user keeps shooting.
            if (mSelectedPictures.size == mConfig.requiredImgCount) {
                // 满足拍照数量
                returnResult()
            }
        }
    }

    /**
     * Back acts like the close button, returning the collected pictures with RESULT_OK.
     */
    override fun onBackPressed() {
        returnResult()
    }

    /**
     * Sends one SLA record to the monitor; bizCode 0 means the camera opened and -1 means it
     * failed.
     */
    private fun reportCaptureEvent(name: String, bizCode: Int, duration: Int) {
        val builder = SlaRecord.builder()
        builder.setName(name)
        builder.setBizCode(bizCode)
        builder.setDuration(duration) // 毫秒
        val slaRecord = builder.build()
        MonitorCore.getInstance().reportSlaEvent(slaRecord)
    }

    companion object {

        private const val TAG = "PictureCaptureActivity"

        /**
         * The event name shared by all capture SLA reports.
         */
        private const val CAPTURE_RESULT_EVENT = "/custom/api/driver/custom_capture_result"

        /**
         * Checked in hasAllPermissions and requested as a group when anything is missing.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

        /**
         * The request code onActivityResult accepts for the preview screen's result.
         */
        private const val CODE_FOR_PREVIEW = 100
    }
}
