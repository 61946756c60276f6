/*
 * Lets a driver pick a PDF, upload it at once, then submit the vehicle record the server returns
 * for it. A picked file goes through onFilePicked, uploadFile and buildFilePart to the upload API,
 * and the result sets crlvInfo and an integer upload state. setUploadState is the single place
 * where a state change redraws the panel and re-checks the submit button. The button calls
 * submitCrlvInfo, which on success stores the record and returns to the progress screen. Lifecycle
 * callbacks also add up how long the screen is in the foreground and report that total when it is
 * destroyed.
 */
package com.dalveren.spx.kyc.vehicle.upload

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.android.picturepicker.utils.ImageCompressUtils
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.router.Router2
import com.dalveren.sc.common.util.ViewUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.helper.PdfPickerHelper
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.kyc.ColorRes2
import com.dalveren.spx.kyc.KycDrawableRes
import com.dalveren.spx.kyc.KycFormStore
import com.dalveren.spx.kyc.KycNavigator
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.kyc.bean.CRLVInfo
import com.dalveren.spx.kyc.databinding.ActivityKycVehicleUploadBinding
import com.dalveren.spx.kyc.network.KycNetworkManager
import com.dalveren.spx.kyc.util.SelfRegistrationTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The screen keeps one file at a time: picking, cancelling, resetting or retrying replaces the
 * current file, its upload subscription and the server record.
 */
open class VehicleUploadActivity :
    BaseViewBindingActivity<ActivityKycVehicleUploadBinding>() {

    /**
     * Entry point for opening this screen from elsewhere.
     */
    companion object Launcher {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Opens the screen, passing an existing vehicle record so that a file uploaded earlier
         * shows as done.
         */
        fun start(context: Context, info: CRLVInfo?) {
            // Every method here first calls PatchProxy.proxy; when the result reports isSupported,
            // the normal body is skipped and, for methods with a return value, the proxy's result
            // is returned.
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(
                    context,
                    info
                ),
                this,
                changeQuickRedirect,
                false,
                2176,
                arrayOf<Class<*>?>(
                    Context::class.java,
                    CRLVInfo::class.java
                ),
                Void.TYPE
            )
            if (patchProxyResult.isSupported) {
                return
            }
            val intent = Intent(context, VehicleUploadActivity::class.java)
            // The extra is added only for a non-null record, and onCreate reads it back under the
            // same key, so the two keys must stay equal.
            info?.let { intent.putExtra("vehicle_info", it) }
            context.startActivity(intent)
        }
    }

    /**
     * Record returned by a successful upload, or passed in at launch; submitting needs it to be
     * non-null.
     */
    private var crlvInfo: CRLVInfo? = null
    /**
     * Name shown in the file row, taken from the launch record or from the picked file.
     */
    private var fileName: String? = null
    /**
     * Set only when a file is picked, so a screen opened with an uploaded file has none and retry
     * or reupload do nothing there.
     */
    private var fileUri: Uri? = null
    /**
     * Time of the last onResume, used by onPause to measure one visible stretch.
     */
    private var resumeTimeMillis: Long = 0
    /**
     * Sum of all visible stretches, reported once in onDestroy.
     */
    private var totalDurationMillis: Long = 0

    // 1 = no file, 2 = uploading, 3 = uploaded, 4 = upload failed
    private var uploadState = 1

    /**
     * Subscription of the upload in flight, kept so a new upload or a reset can dispose it.
     */
    private var uploadDisposable: Disposable? = null

    /**
     * Registered in onCreate before any click can launch it; launching it before registration
     * would fail because the property is lateinit.
     */
    private lateinit var mFilePickLauncher: ActivityResultLauncher<Array<String>?>

    /**
     * Back always goes to the progress screen and does not call the superclass, so the activity
     * itself is not closed here.
     */
    override fun onBackPressed() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2181, arrayOf<Class<*>?>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            KycNavigator.navigateToProgress(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 2177, arrayOf<Class<*>?>(Bundle::class.java), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            ActivityLifecycleManager.createBegin(this)
            super.onCreate(savedInstanceState)
            // The launcher is registered during onCreate, as activity result registration must
            // happen before the activity is started.
            mFilePickLauncher = registerForActivityResult(PdfPickerHelper.createPdfPickContract()) { uri: Uri? ->
                onFilePicked(uri)
            }
            // A missing or wrong-type extra leaves crlvInfo null, so the state starts at 1 and
            // submit stays disabled.
            crlvInfo = this.intent?.getSerializableExtra("vehicle_info") as? CRLVInfo
            fileName = crlvInfo?.crlvFileName
            // For example, a launch record with a non-empty file name starts the screen as
            // uploaded (3); an empty or null name starts it with no file (1).
            uploadState = if (!TextUtils.isEmpty(fileName)) {
                3
            } else {
                1
            }
            // The state was assigned directly rather than through setUploadState, so initViews
            // must draw the panel itself.
            initViews()
            ActivityLifecycleManager.createEnd(this)
        }
    }

    override fun onDestroy() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2180, arrayOf<Class<*>?>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            // For example, visible stretches of 5000 ms and 3000 ms are reported as 8000 ms when
            // the screen is destroyed.
            SelfRegistrationTracker.instance.trackStep4Stay(totalDurationMillis)
            super.onDestroy()
        }
    }

    override fun onPause() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2179, arrayOf<Class<*>?>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            super.onPause()
            // Adds the time since the last onResume; for example, resumed at 1000 and paused at
            // 6000 adds 5000 ms.
            totalDurationMillis += System.currentTimeMillis() - resumeTimeMillis
        }
    }

    override fun onResume() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2178, arrayOf<Class<*>?>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            ActivityLifecycleManager.resumeBegin(this)
            super.onResume()
            // Restarts the stretch measurement each time the screen comes back to the foreground.
            resumeTimeMillis = System.currentTimeMillis()
            ActivityLifecycleManager.resumeEnd(this)
        }
    }

    override fun onRestart() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2211, arrayOf<Class<*>?>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            ActivityLifecycleManager.restartBegin(this)
            super.onRestart()
            ActivityLifecycleManager.restartEnd(this)
        }
    }

    override fun onStart() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2210, arrayOf<Class<*>?>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            ActivityLifecycleManager.startBegin(this)
            super.onStart()
            ActivityLifecycleManager.startEnd(this)
        }
    }

    /**
     * Moves to a new upload state and redraws the panel and submit button.
     */
    private fun setUploadState(state: Int) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 2183, arrayOf<Class<*>?>(
            Int::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            // Setting the same state again does nothing, so callers that need a redraw without a
            // state change must call updateViewsForState directly.
            if (state != uploadState) {
                uploadState = state
                updateViewsForState()
                updateSubmitButton()
            }
        }
    }

    /**
     * Redraws the upload panel for the current state, setting visibility, text, background and
     * click handlers.
     */
    private fun updateViewsForState() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2184, arrayOf<Class<*>?>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            when (uploadState) {
                // No file: only the upload prompt is shown and the whole container opens the file
                // picker.
                1 -> {
                    binding.icPdf.visibility = View.GONE
                    binding.icClose.visibility = View.GONE
                    binding.tvPdfName.visibility = View.GONE
                    binding.icLoading.visibility = View.GONE
                    binding.tvRetryUpload.visibility = View.GONE
                    binding.uploadPdf.visibility = View.VISIBLE
                    binding.containerUpload.setOnClickListener { view: View? ->
                        onPickFileClick(view)
                    }
                    binding.tvRetryUpload.setOnClickListener(null)
                    binding.tvPdfName.setOnClickListener(null)
                    binding.containerUpload.setBackgroundResource(KycDrawableRes.bg_dash_line_rect_orange)
                }
                // Uploading: the file name and spinner are shown, the container no longer reacts
                // to clicks, and the close icon cancels the upload.
                2 -> {
                    binding.icPdf.visibility = View.VISIBLE
                    binding.icClose.visibility = View.VISIBLE
                    binding.tvPdfName.visibility = View.VISIBLE
                    binding.uploadPdf.visibility = View.GONE
                    binding.tvRetryUpload.visibility = View.GONE
                    binding.icLoading.visibility = View.VISIBLE
                    binding.tvPdfName.text = fileName
                    binding.containerUpload.setOnClickListener(null)
                    binding.tvRetryUpload.setOnClickListener(null)
                    binding.tvPdfName.setOnClickListener(null)
                    binding.icClose.setOnClickListener { view: View? ->
                        onCancelClick(view)
                    }
                    binding.containerUpload.setBackgroundResource(KycDrawableRes.bg_rect_f6f7f8_radius_4)
                }
                // Uploaded: the spinner is hidden and the close icon resets the screen to no file.
                3 -> {
                    binding.tvPdfName.text = fileName
                    binding.icPdf.visibility = View.VISIBLE
                    binding.icClose.visibility = View.VISIBLE
                    binding.tvPdfName.visibility = View.VISIBLE
                    binding.tvRetryUpload.visibility = View.GONE
                    binding.uploadPdf.visibility = View.GONE
                    binding.icLoading.visibility = View.GONE
                    binding.containerUpload.setOnClickListener(null)
                    binding.tvRetryUpload.setOnClickListener(null)
                    binding.tvPdfName.setOnClickListener(null)
                    binding.icClose.setOnClickListener { view: View? ->
                        onResetClick(view)
                    }
                    binding.containerUpload.setBackgroundResource(KycDrawableRes.bg_rect_f6f7f8_radius_4)
                }
                // Failed: the retry text and tapping the file name both upload the same stored
                // file again, and the close icon removes it.
                4 -> {
                    binding.tvPdfName.text = fileName
                    binding.icPdf.visibility = View.VISIBLE
                    binding.icClose.visibility = View.VISIBLE
                    binding.tvPdfName.visibility = View.VISIBLE
                    binding.uploadPdf.visibility = View.GONE
                    binding.tvRetryUpload.visibility = View.VISIBLE
                    binding.icLoading.visibility = View.GONE
                    binding.containerUpload.setOnClickListener(null)
                    binding.icClose.setOnClickListener { view: View? ->
                        onRemoveFileClick(view)
                    }
                    binding.tvRetryUpload.setOnClickListener { view: View? ->
                        onRetryClick(view)
                    }
                    binding.tvPdfName.setOnClickListener { view: View? ->
                        onReuploadClick(view)
                    }
                    binding.containerUpload.setBackgroundResource(KycDrawableRes.bg_rect_f6f7f8_radius_4)
                }
                else -> {}
            }
        }
    }

    /**
     * Draws the initial state, fills in both hint texts and wires the title back button and submit
     * button.
     */
    private fun initViews() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2182, arrayOf<Class<*>?>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            updateViewsForState()
            setupHint1Text()
            setupHint2Text()
            updateSubmitButton()
            binding.commonTitle.setOnBackClickListener { view: View? ->
                onBackClick(view)
            }
            binding.tvSubmit.setOnClickListener { view: View? ->
                onSubmitClick(view)
            }
        }
    }

    /**
     * Turns the first hint into text whose part after the separator opens a web page when tapped.
     */
    private fun setupHint1Text() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2185, arrayOf<Class<*>?>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            val hintText = getString(StringResourceIds.kyc_vehicle_info_hint1)
            // For example, a string "A%B" splits into ["A", "B"] and shows "AB" with "B"
            // clickable.
            val parts = hintText.split("%")
            // With any other number of separators the hint is left as the layout set it.
            if (parts.size == 2) {
                val beforeLink = parts[0]
                val linkText = parts[1]
                val spannable =
                    ViewUtils.buildClickableText(
                        beforeLink + linkText,
                        linkText,
                        ContextCompat.getColor(
                            applicationContext,
                            ColorRes2.colorUrl
                        ), false
                    ) { view: View? ->
                        openSenatranSite(view)
                        Unit
                    }
                binding.tvHint1.setText(spannable)
                // LinkMovementMethod is needed for the clickable span to receive taps.
                binding.tvHint1.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Same as the first hint, but the link sits in the middle of the sentence.
     */
    private fun setupHint2Text() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2187, arrayOf<Class<*>?>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            val hintText = getString(StringResourceIds.kyc_vehicle_info_hint2)
            val parts = hintText.split("%")
            // For example, "A%B%C" gives three parts and shows "ABC" with only "B" clickable; any
            // other count leaves the view untouched.
            if (parts.size == 3) {
                val beforeLink = parts[0]
                val linkText = parts[1]
                val afterLink = parts[2]
                val spanned =
                    ViewUtils.buildClickableText(
                        beforeLink + linkText + afterLink,
                        linkText,
                        ContextCompat.getColor(
                            applicationContext,
                            ColorRes2.colorUrl
                        ), false
                    ) { view: View? ->
                        openDigitalWalletSite(view)
                        Unit
                    }
                binding.tvHint2.setText(spanned)
                binding.tvHint2.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Submit is enabled only after a finished upload that left a server record.
     */
    private fun updateSubmitButton() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2186, arrayOf<Class<*>?>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            // State 3 alone is not enough: a successful upload whose response has no data leaves
            // crlvInfo null and the button disabled.
            binding.tvSubmit.setEnabled(uploadState == 3 && crlvInfo != null)
        }
    }

    /**
     * Handles the picker result; a null uri, as when the picker is dismissed, changes nothing.
     */
    private fun onFilePicked(uri: Uri?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, uri), null, changeQuickRedirect, true, 2194, arrayOf<Class<*>?>(
            VehicleUploadActivity::class.java,
            Uri::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            if (uri != null) {
                // The first value of the pair is used as the display name and the second as the
                // size in bytes.
                val fileInfo = ImageCompressUtils.getFileInfo(this, uri)
                // files above 10 MB are rejected
                if (fileInfo?.second != null && fileInfo.second > 10485760L) {
                    // The check is strictly greater, so a file of exactly 10485760 bytes passes; a
                    // rejected file leaves the current state as it was.
                    ToastUtils.showShortToast(StringResourceIds.leave_file_exceeded_maximum_limit)
                    return
                }
                Logger2.info(
                    "VehicleInfoUploadPage",
                    "select PDF file size: " + fileInfo?.second + " , name is " + fileInfo?.first
                )
                // The uri and name are stored before uploading so that the uploading row shows the
                // name and retry can reuse the uri.
                fileUri = uri
                fileName = fileInfo?.first
                uploadFile(uri, fileInfo?.first)
            }
        }
    }

    /**
     * Title back button, handled like the system back key.
     */
    private fun onBackClick(view: View?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 2195, arrayOf<Class<*>?>(
            VehicleUploadActivity::class.java,
            View::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            onBackPressed()
        }
    }

    /**
     * Submit button handler; it is enabled only in state 3 with a record.
     */
    private fun onSubmitClick(view: View?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 2196, arrayOf<Class<*>?>(
            VehicleUploadActivity::class.java,
            View::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            submitCrlvInfo()
        }
    }

    /**
     * Upload container handler, active only in state 1.
     */
    private fun onPickFileClick(view: View?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 2197, arrayOf<Class<*>?>(
            VehicleUploadActivity::class.java,
            View::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            launchFilePicker()
        }
    }

    /**
     * Close icon while uploading; the reset disposes the request in flight.
     */
    private fun onCancelClick(view: View?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 2198, arrayOf<Class<*>?>(
            VehicleUploadActivity::class.java,
            View::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            resetState()
        }
    }

    /**
     * Close icon after a failed upload.
     */
    private fun onRemoveFileClick(view: View?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 2199, arrayOf<Class<*>?>(
            VehicleUploadActivity::class.java,
            View::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            resetState()
        }
    }

    /**
     * Retry after a failure, reusing the uri and name from the last pick.
     */
    private fun onRetryClick(view: View?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 2200, arrayOf<Class<*>?>(
            VehicleUploadActivity::class.java,
            View::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            fileUri?.let { uri ->
                uploadFile(uri, fileName)
            }
        }
    }

    /**
     * Tapping the file name after a failure uploads the same file again, as retry does.
     */
    private fun onReuploadClick(view: View?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 2201, arrayOf<Class<*>?>(
            VehicleUploadActivity::class.java,
            View::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            fileUri?.let { uri ->
                uploadFile(uri, fileName)
            }
        }
    }

    /**
     * Close icon after a successful upload, discarding the server record as well.
     */
    private fun onResetClick(view: View?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 2202, arrayOf<Class<*>?>(
            VehicleUploadActivity::class.java,
            View::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            resetState()
        }
    }

    /**
     * Opens the PDF picker; its result arrives in onFilePicked.
     */
    private fun launchFilePicker() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2188, arrayOf<Class<*>?>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            try {
                // Any exception from launching is logged and swallowed, leaving the screen in its
                // current state.
                mFilePickLauncher.launch(null)
            } catch (e2: Exception) {
                Logger2.warn("VehicleInfoUploadPage", "selectFile -> error: ", e2)
            }
        }
    }

    /**
     * Returns the screen to no file and drops any upload in flight.
     */
    private fun resetState() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2189, arrayOf<Class<*>?>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            // Disposing first means a late response cannot move the state back after the reset.
            uploadDisposable?.dispose()
            uploadDisposable = null
            // Clearing the record here is what disables submit after a reset.
            crlvInfo = null
            fileName = null
            fileUri = null
            setUploadState(1)
        }
    }

    private fun openSenatranSite(view: View?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 2203, arrayOf<Class<*>?>(
            VehicleUploadActivity::class.java,
            View::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            openWebPage("https://portalservicos.senatran.serpro.gov.br/#/home")
        }
    }

    private fun openDigitalWalletSite(view: View?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 2204, arrayOf<Class<*>?>(
            VehicleUploadActivity::class.java,
            View::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            openWebPage("https://www.gov.br/pt-br/servicos/obter-carteira-digital-de-transito")
        }
    }

    /**
     * Opens the address in the app's web screen through the router, under the bundle key
     * "web_address".
     */
    private fun openWebPage(url: String?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(url), this, changeQuickRedirect, false, 2193, arrayOf<Class<*>?>(String::class.java), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            val bundle = Bundle()
            bundle.putString("web_address", url)
            Router2.navigate("/web/DriverHybridActivity", bundle)
        }
    }

    /**
     * Starts an upload of the given file and moves the panel to uploading.
     */
    @SuppressLint("AutoDispose")
    private fun uploadFile(uri: Uri?, fileName: String?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(uri, fileName), this, changeQuickRedirect, false, 2190, arrayOf<Class<*>?>(
            Uri::class.java,
            String::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            // An earlier upload is disposed so that only the latest pick can set the state.
            uploadDisposable?.dispose()
            // The state changes before the file is read, so the spinner shows while the bytes are
            // copied into memory.
            setUploadState(2)
            // Reading happens on the calling thread, which is the main thread for clicks and
            // picker results.
            val filePart = buildFilePart(uri, fileName)
            if (filePart != null) {
                // The subscription is kept, so cancelling, resetting or starting a new upload
                // disposes a request that has already started, and its result is not delivered.
                uploadDisposable = KycNetworkManager.getInstance().primaryApi.uploadCrlvFile(filePart)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result ->
                            handleUploadResult(fileName, result)
                        },
                        { throwable ->
                            handleUploadError(throwable)
                        }
                    )
            } else {
                // A file that cannot be read drops everything and returns to state 1 rather than
                // showing a failure with retry.
                resetState()
            }
        }
    }

    /**
     * Copies the whole file into memory and wraps it as a form part named "file"; it returns null
     * when reading fails.
     */
    private fun buildFilePart(uri: Uri?, fileName: String?): MultipartBody.Part? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(uri, fileName), this, changeQuickRedirect, false, 2191, arrayOf<Class<*>?>(
            Uri::class.java,
            String::class.java
        ), MultipartBody.Part::class.java)
        if (patchProxyResult.isSupported) {
            // Returns the proxy's part instead of reading the file.
            return patchProxyResult.result as MultipartBody.Part?
        } else {
            var inputStream: InputStream? = null
            var outputStream: ByteArrayOutputStream? = null
            val body: RequestBody? = try {
                val buffer = ByteArray(4096)
                // The uri must be non-null; both callers pass a uri they checked.
                inputStream = contentResolver.openInputStream(uri!!)
                outputStream = ByteArrayOutputStream()
                // Reads 4096 bytes at a time until read returns -1; for example, a 10000-byte file
                // is copied as 4096, 4096 and 1808 bytes.
                while (true) {
                    val byteCount = inputStream!!.read(buffer, 0, buffer.size)
                    if (byteCount == -1) {
                        break
                    }
                    outputStream.write(buffer, 0, byteCount)
                }
                // The whole byte array is sent as one body, so memory use grows with the file
                // size, which onFilePicked limits.
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), outputStream.toByteArray())
            } catch (e: IOException) {
                e.printStackTrace()
                // An IOException while opening or reading makes the result null, which uploadFile
                // treats as unreadable.
                null
            } finally {
                // Both streams are closed on every path, and a failure while closing is only
                // printed.
                try {
                    outputStream?.close()
                    inputStream?.close()
                } catch (e2: IOException) {
                    e2.printStackTrace()
                }
            }
            // The part carries the picked name as its file name; a null body gives no part.
            return if (body != null) MultipartBody.Part.createFormData("file", fileName, body) else null
        }
    }

    /**
     * Applies the upload response: on success keeps the returned record under the picked name,
     * otherwise marks the upload failed.
     */
    private fun handleUploadResult(originalFileName: String?, result: Result<*>) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, originalFileName, result), null, changeQuickRedirect, true, 2205, arrayOf<Class<*>?>(
            VehicleUploadActivity::class.java,
            String::class.java,
            Result::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            // Only a strict success counts; any other response moves to state 4 with retry.
            if (result.isStrictSuccess()) {
                // The record is stored before the state changes, because setUploadState re-checks
                // the submit button using it.
                crlvInfo = result.data as CRLVInfo?
                crlvInfo?.crlvFileName = if (originalFileName != null) originalFileName else ""
                // Moving to 3 shows the finished row and, with a record, enables submit.
                setUploadState(3)
                Logger2.debug("VehicleInfoUploadPage", "uploadCRLVFile success " + crlvInfo)
            } else {
                Logger2.warn("VehicleInfoUploadPage", "uploadCRLVFile error")
                // The error is reported through ApiErrorHelper after the failed row is drawn.
                setUploadState(4)
                ApiErrorHelper.reportResult(result)
            }
        }
    }

    /**
     * A network or other exception on upload also moves to state 4 so that retry is offered.
     */
    private fun handleUploadError(e: Throwable) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, e), null, changeQuickRedirect, true, 2206, arrayOf<Class<*>?>(
            VehicleUploadActivity::class.java,
            Throwable::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            Logger2.error("VehicleInfoUploadPage", "uploadCRLVFile error", e)
            setUploadState(4)
            ApiErrorHelper.showThrowable(e)
        }
    }

    /**
     * Sends the stored record and, on success, leaves for the progress screen.
     */
    @SuppressLint("AutoDispose")
    private fun submitCrlvInfo() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2192, arrayOf<Class<*>?>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            // Nothing happens without a record; the button is disabled in that case anyway.
            crlvInfo?.let { info ->
                setLoadingVisible(true)
                KycNetworkManager.getInstance().primaryApi
                    .submitCrlvInfo(info)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        // doFinally hides the loading indicator whether the request succeeds,
                        // fails or is disposed.
                        dismissSubmitLoading()
                    }
                    .subscribe(
                        { result ->
                            handleSubmitResult(info, result)
                        },
                        { throwable ->
                            handleSubmitError(throwable)
                        }
                    )
            }
        }
    }

    /**
     * Hides the loading indicator shown by submitCrlvInfo.
     */
    private fun dismissSubmitLoading() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 2207, arrayOf<Class<*>?>(
            VehicleUploadActivity::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            setLoadingVisible(false)
        }
    }

    /**
     * On success stores the record locally, tracks the step, shows a toast and closes the screen.
     */
    private fun handleSubmitResult(submittedInfo: CRLVInfo, result: Result<*>) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(submittedInfo, this, result), null, changeQuickRedirect, true, 2208, arrayOf<Class<*>?>(
            CRLVInfo::class.java,
            VehicleUploadActivity::class.java,
            Result::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            // The submitted record, not the response data, is what gets stored.
            if (result.isStrictSuccess()) {
                Logger2.info("VehicleInfoUploadPage", "submitCRLVInfo success " + result.data)
                SelfRegistrationTracker.instance.trackMenuStep4()
                ToastUtils.showShortToast(StringResourceIds.submit_success)
                // The store is updated before navigating, so the progress screen sees the new
                // record.
                KycFormStore.updateCrlvInfo(submittedInfo)
                KycNavigator.navigateToProgress(this)
                finish()
            } else {
                // A failed submit keeps the screen and its uploaded file, so the driver can submit
                // again.
                Logger2.warn("VehicleInfoUploadPage", "submitCRLVInfo error")
                ApiErrorHelper.reportResult(result)
            }
        }
    }

    /**
     * Logs and shows the exception; the uploaded state is kept for another submit.
     */
    private fun handleSubmitError(e: Throwable) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(e), null, changeQuickRedirect, true, 2209, arrayOf<Class<*>?>(
            Throwable::class.java
        ), Void.TYPE)
        if (patchProxyResult.isSupported) {
        } else {
            Logger2.error("VehicleInfoUploadPage", "submitCRLVInfo error", e)
            ApiErrorHelper.showThrowable(e)
        }
    }

    /**
     * Returns the current record, which is null before an upload or after a reset.
     */
    fun getCrlvInfo(): CRLVInfo? {
        return crlvInfo
    }
}
