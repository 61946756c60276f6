/*
 * Lets the user photograph or pick from the gallery one side of a license, shows it for
 * confirmation, uploads it through a view model and hands the server response back to the caller.
 * Callers start it with the contract from the companion object, which passes the side and
 * upload-only flags as extras that onCreate reads before building the views. A captured or picked
 * picture is kept in imageFile until the confirm button passes it to the view model. The
 * frontResult and backResult observers then either finish with a result or return to the camera
 * preview. Foreground time is summed across pauses and reported to a tracker when the activity is
 * destroyed.
 */
package com.dalveren.spx.kyc.basicinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.ViewModelProvider
import android.Manifest.permission as Permission
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.dalveren.android.picturepicker.widget.thumbnailview.ImageResultContracts
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.kyc.ColorRes2
import com.dalveren.spx.kyc.KycDrawableRes
import com.dalveren.spx.kyc.LayoutRes2
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.kyc.ViewIds
import com.dalveren.spx.kyc.basicinfo.state.BasicInfoStateManager
import com.dalveren.spx.kyc.basicinfo.viewmodel.UploadLicensePhotoViewModel
import com.dalveren.spx.kyc.bean.UploadLicenseResult
import com.dalveren.spx.kyc.databinding.ActivityUploadLicensePhotoBinding
import com.dalveren.spx.kyc.util.BitmapUtil
import com.dalveren.spx.kyc.util.SelfRegistrationTracker
import java.io.File

class UploadLicensePhotoActivity : BaseViewBindingActivity<ActivityUploadLicensePhotoBinding>() {
    /**
     * Picks the guideline image, the title, the upload method and the tracker event. Defaults to
     * true, the front side.
     */
    private var isFront = true
    private var isOnlyUpload = true
    /**
     * Picture waiting for confirmation. Null means there is nothing to upload, and
     * showCameraPreview sets it back to null.
     */
    private var imageFile: File? = null
    /**
     * Assigned in initLaunchers during onCreate, because registerForActivityResult must be called
     * before the activity starts and cannot wait until the gallery button is tapped.
     */
    private lateinit var mGalleryActivityLauncher: ActivityResultLauncher<Int>
    /**
     * Lazy, so the ViewModelProvider lookup runs on first use, after the activity is attached.
     */
    private val uploadLicensePhotoViewModel by lazy { ViewModelProvider(this).get(UploadLicensePhotoViewModel::class.java) }
    /**
     * Set on every resume so that onPause can measure the span since then.
     */
    private var resumeTimeMillis = 0L
    /**
     * Total foreground milliseconds across all resume/pause cycles.
     */
    private var visibleDuration = 0L

    companion object {
        fun getCustomSelectPictureContract(): ActivityResultContract<UploadLicenseNavigateParams, UploadLicenseResult?> {
            return object : ActivityResultContract<UploadLicenseNavigateParams, UploadLicenseResult?>() {
                override fun createIntent(
                    context: Context,
                    input: UploadLicenseNavigateParams?
                ): Intent {
                    return Intent(context, UploadLicensePhotoActivity::class.java).apply {
                        // These keys must match the ones read in initLaunchers. A null input
                        // stores no usable boolean, so the reader falls back to true.
                        putExtra("is_front", input?.isFront)
                        putExtra("is_only_upload", input?.isOnlyUpload)
                    }
                }

                override fun parseResult(resultCode: Int, intent: Intent?): UploadLicenseResult? {
                    return when {
                        // Only RESULT_OK with an intent gives a value. The close button finishes
                        // without setResult, so it yields null, as does an extra that is not an
                        // UploadLicenseResult.
                        intent != null && resultCode == Activity.RESULT_OK -> intent.getSerializableExtra("result") as? UploadLicenseResult
                        else -> null
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)
        // Must run before initViews, which reads isFront when choosing the back-side guideline and
        // title.
        initLaunchers()
        initViews()
        observeViewModel()
        ActivityLifecycleManager.createEnd(this)
    }

    private fun initLaunchers() {
        intent.apply {
            isFront = getBooleanExtra("is_front", true)
            isOnlyUpload = getBooleanExtra("is_only_upload", true)
        }
        mGalleryActivityLauncher =
            registerForActivityResult(ImageResultContracts.pickAlbumContract()) {
                Logger2.debug("UploadLicensePhotoActivity", "select from gallery : $it")
                // A cancelled pick, an empty list or a blank first path sends the user back to the
                // live camera.
                if (it.isNullOrEmpty() || it[0].isNullOrEmpty()) {
                    showCameraPreview()
                } else {
                    imageFile = File(it[0]!!)
                    // decodeFile can return null. The log uses safe calls, and
                    // setImageBitmap(null) just leaves the image view empty.
                    val bitmap = BitmapFactory.decodeFile(imageFile!!.absolutePath)
                    Logger2.debug(
                        "UploadLicensePhotoActivity",
                        "File path:${imageFile?.absolutePath} bitmap width:${bitmap?.width} height:${bitmap?.height}"
                    )
                    getBinding().ivPhoto.apply {
                        visibility = View.VISIBLE
                        setImageBitmap(bitmap)
                    }
                }
            }
    }

    private fun observeViewModel() {
        // An upload counts as successful only with a response whose frontLicenseImg is non-empty.
        // Any other outcome shows the failure toast and resets to the camera.
        uploadLicensePhotoViewModel.frontResult.observe(this) { response ->
            if (response != null && !TextUtils.isEmpty(response.frontLicenseImg)) {
                showResultToast(true)
                BasicInfoStateManager.setReversed(true)
                finishWithResult(UploadLicenseResult(response, null))
            } else {
                showResultToast(false)
                showCameraPreview()
            }
        }
        // Same rule for the back side, checked against backLicenseImg, with the response placed in
        // the second slot of the result.
        uploadLicensePhotoViewModel.backResult.observe(this) { response ->
            if (response != null && !TextUtils.isEmpty(response.backLicenseImg)) {
                showResultToast(true)
                BasicInfoStateManager.setReversed(true)
                finishWithResult(UploadLicenseResult(null, response))
            } else {
                showResultToast(false)
                showCameraPreview()
            }
        }
    }

    private fun initViews() {
        updateStatusBar(ColorRes2.black, false)
        // Only the back side replaces the guideline image and the title.
        if (!isFront) {
            getBinding().ivGuideline.setImageResource(KycDrawableRes.bg_cnh_back)
            getBinding().tvTitle.setText(StringResourceIds.cnh_back)
        }
        getBinding().ibFlash.setOnClickListener {
            // Switches between ON and OFF. Any other flash mode also becomes ON.
            getBinding().camera.flash =
                if (getBinding().camera.flash === Flash.ON) Flash.OFF else Flash.ON
            // The button's activated state is flipped on its own rather than read back from the
            // camera's flash value.
            getBinding().ibFlash.setActivated(getBinding().ibFlash.isActivated.not())
        }
        getBinding().ibClose.setOnClickListener {
            finish()
        }
        getBinding().ibSwitch.setOnClickListener {
            // Switches between the back and front lenses. Any other facing becomes BACK.
            getBinding().camera.facing =
                if (getBinding().camera.facing === Facing.BACK) Facing.FRONT else Facing.BACK
        }
        getBinding().ibGallery.setOnClickListener {
            requestGalleryPermission()
        }
        getBinding().ibReshoot.setOnClickListener {
            showCameraPreview()
        }
        getBinding().ibConfirm.setOnClickListener {
            // Shows the verifying overlay and hides both control panels so confirm cannot be
            // tapped twice during an upload. On failure, showCameraPreview hides the overlay
            // again.
            getBinding().clVerifying.visibility = View.VISIBLE
            setLoadingVisibility(showCapture = false, showEdit = false)
            if (imageFile != null) {
                if (isFront) {
                    uploadLicensePhotoViewModel.uploadFrontPhoto(imageFile!!, isOnlyUpload)
                } else {
                    uploadLicensePhotoViewModel.uploadBackPhoto(imageFile!!, isOnlyUpload)
                }
            } else {
                showResultToast(false)
                showCameraPreview()
            }
        }
        getBinding().cameraCaptureButton.setOnClickListener {
            // Ignores taps while a capture is in progress, so only one takePicture runs at a time.
            if (getBinding().camera.isTakingPicture) return@setOnClickListener
            getBinding().camera.takePicture()
        }
        with(getBinding().camera) {
            // Binding to the lifecycle lets CameraView open and close the camera as the activity
            // resumes and pauses.
            setLifecycleOwner(this@UploadLicensePhotoActivity)
            // Its onPictureTaken drives the capture-to-edit transition.
            addCameraListener(CameraEventListener())
        }
    }

    private fun requestGalleryPermission() {
        val permissionRequestBuilder = XXPermissions.with(this)
        permissionRequestBuilder.permission(Permission.READ_EXTERNAL_STORAGE)
        permissionRequestBuilder.request(object : OnPermissionCallback {
            // Fires on any denial, including a permanent one, and only shows a hint.
            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                ToastUtils.showShortToast(StringResourceIds.hint_permission)
            }

            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    // Shows the edit panel right away, so reshoot and confirm are available once
                    // the picked picture appears.
                    mGalleryActivityLauncher.launch(1)
                    setLoadingVisibility(showCapture = false, showEdit = true)
                } else {
                    ToastUtils.showShortToast(StringResourceIds.hint_permission)
                }
            }

        })
    }

    /**
     * Resets the screen to capture mode. It is used for reshoot, an empty gallery pick and every
     * failed upload.
     */
    private fun showCameraPreview() {
        setLoadingVisibility(showCapture = true, showEdit = false)
        getBinding().ivGuideline.visibility = View.VISIBLE
        getBinding().ivPhoto.visibility = View.GONE
        getBinding().clVerifying.visibility = View.GONE
        // Drops the previous picture so a later confirm cannot upload a stale file.
        imageFile = null
        getBinding().camera.open()
    }

    /**
     * Toggles the capture and edit panels together. Passing false for both hides all controls.
     */
    private fun setLoadingVisibility(showCapture: Boolean, showEdit: Boolean) {
        getBinding().clControlPanelCapture.visibility = if (showCapture) View.VISIBLE else View.GONE
        getBinding().clControlPanelEdit.visibility = if (showEdit) View.VISIBLE else View.GONE
    }

    private fun showResultToast(isUploadSuc: Boolean) {
        // Inflated without a root because it only serves as a custom toast view.
        val layout = layoutInflater.inflate(LayoutRes2.item_verification_result, null, false)
        // The success case keeps the layout's default text and icon.
        if (!isUploadSuc) {
            layout.findViewById<TextView>(ViewIds.tv_msg)
                ?.setText(getString(StringResourceIds.verification_failure))
            layout.findViewById<ImageView>(ViewIds.iv_icon)
                ?.setImageResource(KycDrawableRes.ic_warning_white_36)
        }
        Toast(this).apply {
            setDuration(Toast.LENGTH_SHORT)
            setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            setView(layout)
            show()
        }
    }

    override fun onStart() {
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        ActivityLifecycleManager.startEnd(this)
    }

    override fun onRestart() {
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
        ActivityLifecycleManager.resumeEnd(this)
    }

    override fun onPause() {
        super.onPause()
        // Accumulate the time the page was in the foreground
        visibleDuration += System.currentTimeMillis() - resumeTimeMillis
    }

    override fun onDestroy() {
        // Reports the accumulated time once, under the event for the side being photographed.
        if (isFront) {
            SelfRegistrationTracker.instance.trackStep1FrontPhotoStay(visibleDuration)
        } else {
            SelfRegistrationTracker.instance.trackStep1BackPhotoStay(visibleDuration)
        }
        super.onDestroy()
    }

    private fun finishWithResult(result: UploadLicenseResult) {
        val resultIntent = Intent()
        // This key must match the one parseResult reads.
        resultIntent.putExtra("result", result)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private inner class CameraEventListener : CameraListener() {

        override fun onCameraOpened(options: CameraOptions) {
            super.onCameraOpened(options)
            Logger2.info("UploadLicensePhotoActivity", "onCameraOpened")
        }

        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            Logger2.error("UploadLicensePhotoActivity", "onCameraError", exception)
        }

        override fun onCameraClosed() {
            super.onCameraClosed()
            Logger2.info("UploadLicensePhotoActivity", "onCameraClosed")
        }

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // Switches to the edit panel as soon as a picture arrives, before the bitmap is
            // decoded.
            setLoadingVisibility(showCapture = false, showEdit = true)
            // toBitmap delivers the bitmap through a callback. The camera.close call below runs
            // right after this request without waiting for it.
            result.toBitmap { bitmap ->
                getBinding().ivGuideline.visibility = View.GONE
                // A null bitmap leaves imageFile null, so a later confirm reports failure.
                if (bitmap != null) {
                    // Crop the captured picture to the preview's size before saving it
                    val croppedBitmap = BitmapUtil.cropToAspectRatio(
                        bitmap,
                        getBinding().camera.width.toFloat(),
                        getBinding().camera.height.toFloat()
                    )
                    // If cropping returns null, nothing is saved and imageFile stays null.
                    croppedBitmap?.let {
                        // The file name uses the current time in milliseconds, so each capture
                        // gets a new file.
                        imageFile = BitmapUtil.saveBitmapAsJpeg(
                            it,
                            "IMG_" + System.currentTimeMillis(),
                            application
                        )
                    }
                    getBinding().ivPhoto.apply {
                        visibility = View.VISIBLE
                        setImageBitmap(croppedBitmap)
                    }
                }
            }
            // Closing the camera freezes the preview behind the shown picture. showCameraPreview
            // reopens it.
            getBinding().camera.close()
        }
    }

    /**
     * Input for the contract. Both flags default to true, meaning the front side and upload only.
     */
    data class UploadLicenseNavigateParams(
        val isFront: Boolean = true,
        val isOnlyUpload: Boolean = true
    )
}
