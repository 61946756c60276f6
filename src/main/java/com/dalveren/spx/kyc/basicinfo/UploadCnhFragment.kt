/*
 * Lets the user capture the front and back of a CNH licence, shows the uploaded images and keeps
 * the shared form in BasicInfoActivity.basicInfo up to date. Each capture returns an
 * UploadLicenseResult; fillLicenseInfo merges it into basicInfo, the matching result panels are
 * shown, and updateNextButtonState tells the listener whether both sides are present. Images are
 * loaded through Glide with a Cookie header taken from the shared cookie store, and tapping an
 * image opens a preview with the same cookies. When the activity-scoped view model's step becomes
 * 0, the collected fields are submitted, and a strictly successful reply writes the returned image
 * paths back into basicInfo and KycFormStore.
 */
package com.dalveren.spx.kyc.basicinfo

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalveren.android.picturepicker.activity.PicturePreviewActivity
import com.dalveren.sc.logger.api.Logger
import com.dalveren.spx.base.constant.RuntimeInfo
import com.dalveren.spx.base.manager.CookieHelper
import com.dalveren.spx.base.network.SpCookieJar
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment
import com.dalveren.spx.kyc.KycFormStore
import com.dalveren.spx.kyc.R
import com.dalveren.spx.kyc.basicinfo.viewmodel.BasicInfoViewModel
import com.dalveren.spx.kyc.bean.ScanInfoSubmitParams
import com.dalveren.spx.kyc.bean.UploadLicenseResult
import com.dalveren.spx.kyc.databinding.FragmentUploadLicenseBinding
import com.dalveren.spx.kyc.util.CookieHeaderUtil
import com.dalveren.spx.kyc.util.SelfRegistrationTracker
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class UploadCnhFragment : BaseViewBindingFragment<FragmentUploadLicenseBinding>() {

    /**
     * Scoped to the activity, so step and scanInfoResult are the same LiveData instances the
     * activity and its other fragments use, not a per-fragment copy.
     */
    private val _basicInfoViewModel by lazy { ViewModelProvider(requireActivity()).get(BasicInfoViewModel::class.java) }
    /**
     * Created on the first getCookieHeader call and then reused for every image load and preview.
     */
    private val spCookieJar by lazy {
        SpCookieJar(
            CookieHelper.getInstance().cookieStore
        )
    }
    /**
     * Stays null until setRegisterListener is called; until then, validity changes from
     * updateNextButtonState are dropped.
     */
    private var uploadStateListener: ValidityListener? = null

    private lateinit var mUploadLicenseActivityResultLauncher: ActivityResultLauncher<UploadLicensePhotoActivity.UploadLicenseNavigateParams>
    
    // 埋点
    private var startTime: Long = 0L

    companion object {
        fun newInstance() =
            UploadCnhFragment().apply {
                arguments = Bundle().apply { }
            }
    }

    /**
     * Rebuilds the result panels from basicInfo when images were uploaded earlier, for example
     * when the page is recreated. It does not notify the listener; onVisible does that.
     */
    fun initViews() {
        vb().clUploadFront.setOnClickListener { onFrontUploadClick(it) }
        vb().clUploadBack.setOnClickListener { onBackUploadClick(it) }
        vb().tvMoreInstruction.setOnClickListener { showInstructionDialog(it) }
        vb().ivFrontCloseIcon.setOnClickListener { onFrontRemoveClick(it) }
        vb().ivBackCloseIcon.setOnClickListener { onBackRemoveClick(it) }
        if (!BasicInfoActivity.basicInfo.frontLicenseImg.isNullOrEmpty()) {
            vb().clUploadFrontResult.visibility = View.VISIBLE
            loadLicenseImage(
                vb().ivFrontAvatar,
                BasicInfoActivity.basicInfo.frontLicenseImg!!
            )
        }
        if (!BasicInfoActivity.basicInfo.backLicenseImg.isNullOrEmpty()) {
            vb().clUploadBackResult.visibility = View.VISIBLE
            loadLicenseImage(
                vb().ivBackAvatar,
                BasicInfoActivity.basicInfo.backLicenseImg!!
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initViews so the launcher is assigned before any upload click listener can
        // call launch on it.
        registerLicenseLauncher()
        initViews()
        observeViewModel()
    }

    private fun registerLicenseLauncher() {
        mUploadLicenseActivityResultLauncher =
            registerForActivityResult(UploadLicensePhotoActivity.getCustomSelectPictureContract()) { result ->
                result?.let {
                    onLicenseResult(it)
                }
                Logger.info(
                    "UploadLicenseFragment", "cnh front info:${result?.frontLicenseInfo} back info:${result?.backLicenseInfo}"
                )
            }
    }

    private fun observeViewModel() {
        _basicInfoViewModel.step.observe(viewLifecycleOwner) {
            // LiveData replays its latest value to a new observer. So if step is already 0 when
            // the view is created, the submission starts immediately.
            if (it == 0) {
                _basicInfoViewModel.submitScanInfo(buildSubmitParams())
            }
        }
        _basicInfoViewModel.scanInfoResult.observe(viewLifecycleOwner) {
            // Only non-empty returned paths overwrite basicInfo, so a reply missing one side keeps
            // the path already stored for it.
            if (it != null && it.isStrictSuccess()) {
                BasicInfoActivity.basicInfo.apply {
                    if (!it.data?.frontLicenseImg.isNullOrEmpty()) {
                        frontLicenseImg = it.data?.frontLicenseImg!!
                    }
                    if (!it.data?.backLicenseImg.isNullOrEmpty()) {
                        backLicenseImg = it.data?.backLicenseImg!!
                    }
                    // Persists the merged basicInfo on every successful reply, even when neither
                    // path changed.
                    KycFormStore.updateBasicInfo(BasicInfoActivity.basicInfo)
                }
            }
        }
    }

    fun setRegisterListener(listener: ValidityListener) {
        this.uploadStateListener = listener
    }

    /**
     * Copies only fields that hold a value; empty strings, null rg or rne, and the -1L date marker
     * are skipped, so those params keep their defaults.
     */
    private fun buildSubmitParams(): ScanInfoSubmitParams {
        val req = ScanInfoSubmitParams()
        BasicInfoActivity.basicInfo.apply {
            if (driverName.isNotEmpty()) {
                req.driverName = driverName
            }
            if (licenceNum.isNotEmpty()) {
                req.licenceNum = licenceNum
            }
            if (licenseExpireDate != -1L) {
                req.licenseExpireDate = licenseExpireDate
            }
            if (cpf.isNotEmpty()) {
                req.cpf = cpf
            }
            if (cnhIssueDate != -1L) {
                req.cnhIssueDate = cnhIssueDate
            }
            rg?.takeIf { it.isNotEmpty() }?.let {
                req.rg = it
            }
            rne?.takeIf { it.isNotEmpty() }?.let {
                req.rne = it
            }
            if (birthDate != -1L) {
                req.birthDate = birthDate
            }
            if (motherName.isNotEmpty()) {
                req.motherName = motherName
            }
            if (frontLicenseImg.isNotEmpty()) {
                req.frontLicenseImg = frontLicenseImg
            }
            if (backLicenseImg.isNotEmpty()) {
                req.backLicenseImg = backLicenseImg
            }
        }
        return req
    }

    /**
     * isFront selects which side the photo screen captures; both buttons share one launcher, and
     * the result carries whichever sides it fills.
     */
    private fun onFrontUploadClick(view: View) {
        mUploadLicenseActivityResultLauncher.launch(
            UploadLicensePhotoActivity.UploadLicenseNavigateParams(
                isFront = true,
                isOnlyUpload = false
            )
        )
    }

    private fun onBackUploadClick(view: View) {
        mUploadLicenseActivityResultLauncher.launch(
            UploadLicensePhotoActivity.UploadLicenseNavigateParams(
                isFront = false,
                isOnlyUpload = false
            )
        )
    }

    private fun showInstructionDialog(view: View) {
        // The dialog is null when the fragment has no context, and then the close listener and
        // show are skipped as well.
        val dialog = context?.let {
            val dialog = BottomSheetDialog(it, R.style.TransparentBottomSheetDialogStyle)
            dialog.setContentView(R.layout.dialog_instruction_to_photo_cnh)
            dialog.behavior.apply {
                // With skipCollapsed set, dragging the sheet down from expanded hides it rather
                // than leaving it half open.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            dialog
        }

        dialog?.findViewById<ImageView?>(R.id.iv_close)?.setOnClickListener { dismissInstructionDialog(dialog, it) }
        dialog?.show()
    }

    private fun dismissInstructionDialog(dialog: BottomSheetDialog?, view: View) {
        dialog?.dismiss()
    }

    private fun onFrontRemoveClick(view: View) {
        vb().clUploadFrontResult.visibility = View.GONE
        vb().ivFrontAvatar.setImageResource(android.R.color.transparent)
        // Clears the text fields read from the front plus the front image, but leaves
        // cnhIssueDate, rg, rne and birthDate as they were.
        clearLicenseInfo()
        updateNextButtonState()
    }

    private fun onBackRemoveClick(view: View) {
        vb().clUploadBackResult.visibility = View.GONE
        vb().ivBackAvatar.setImageResource(android.R.color.transparent)
        // Removing the back only clears its image path; no text fields are touched.
        BasicInfoActivity.basicInfo.backLicenseImg = ""
        updateNextButtonState()
    }

    /**
     * A side whose image path is empty keeps its previous panel state. For example, a result with
     * only a front image leaves an already shown back panel visible.
     */
    private fun onLicenseResult(result: UploadLicenseResult) {
        val frontLicenseInfo = result.frontLicenseInfo
        val backLicenseInfo = result.backLicenseInfo
        fillLicenseInfo(result)

        if (!TextUtils.isEmpty(frontLicenseInfo?.frontLicenseImg)) {
            vb().clUploadFrontResult.visibility = View.VISIBLE
            loadLicenseImage(vb().ivFrontAvatar, result.frontLicenseInfo?.frontLicenseImg!!)
        }
        if (!TextUtils.isEmpty(backLicenseInfo?.backLicenseImg)) {
            vb().clUploadBackResult.visibility = View.VISIBLE
            loadLicenseImage(vb().ivBackAvatar, result.backLicenseInfo?.backLicenseImg!!)
        }
        // Re-evaluated after every result, so the listener sees true only once both panels are
        // visible.
        updateNextButtonState()
    }

    /**
     * Null fields in the result leave the earlier basicInfo values in place. The back block runs
     * second, so when both sides carry cnhIssueDate, rg or rne, the back values win.
     */
    private fun fillLicenseInfo(result: UploadLicenseResult) {
        val frontInfo = result.frontLicenseInfo
        val backInfo = result.backLicenseInfo
        BasicInfoActivity.basicInfo.apply {
            frontInfo?.let { front ->
                front.driverName?.let { driverName = it }
                front.licenseNumber?.let { licenceNum = it }
                front.licenseExpireDate?.let { licenseExpireDate = it }
                front.motherName?.let { motherName = it }
                front.cpf?.let { cpf = it }
                front.cnhIssueDate?.let { cnhIssueDate = it }
                front.rg?.let { rg = it }
                front.rne?.let { rne = it }
                front.birthDate?.let { birthDate = it }
                front.frontLicenseImg?.let { frontLicenseImg = it }
            }
            backInfo?.let { back ->
                back.cnhIssueDate?.let { cnhIssueDate = it }
                back.rg?.let { rg = it }
                back.rne?.let { rne = it }
                back.backLicenseImg?.let { backLicenseImg = it }
            }
        }
    }

    private fun clearLicenseInfo() {
        BasicInfoActivity.basicInfo.apply {
            driverName = ""
            licenceNum = ""
            licenseExpireDate = -1L
            motherName = ""
            cpf = ""
            frontLicenseImg = ""
        }
    }

    private fun updateNextButtonState() {
        // Validity comes from panel visibility, not from basicInfo, so it follows what the user
        // currently sees on screen.
        val isFrontUploaded = vb().clUploadFrontResult.visibility == View.VISIBLE
        val isBackUploaded = vb().clUploadBackResult.visibility == View.VISIBLE

        uploadStateListener?.onValidityChanged(isFrontUploaded && isBackUploaded)
    }

    private fun loadLicenseImage(view: ImageView, imageUrl: String) {
        // The stored path is relative and is joined to RuntimeInfo.deviceInfo with a slash, so
        // "x.jpg" becomes "<deviceInfo>/x.jpg".
        val url = "${RuntimeInfo.deviceInfo}/$imageUrl"
        val cookieHeader = getCookieHeader(url)
        
        var glideUrl: GlideUrl? = null
        // Without matching cookies, Glide gets the plain string URL and no extra headers.
        if (cookieHeader.isNotEmpty()) {
            // 如果有 Cookie，为本次请求构建带 Cookie 的 GlideUrl
            val okHttpHeaders = LazyHeaders.Builder().addHeader("Cookie", cookieHeader).build()
            glideUrl = GlideUrl(url, okHttpHeaders)
        }

        // Glide.with(this) ties the request to this fragment's lifecycle, so the load is dropped
        // once the fragment is destroyed.
        Glide.with(this)
            .load((glideUrl ?: url) as Any)
            .dontAnimate()
            .into(view)
            
        // The click handler recomputes the cookie header at tap time instead of reusing the one
        // built here, so the preview uses the current cookies.
        view.setOnClickListener { onImageClick(url, it) }
        Logger.info("UploadLicenseFragment", "loadImg. url:$url glideUrl: ${glideUrl?.toStringUrl()}")
    }

    private fun onImageClick(url: String, view: View) {
        val cookieHeader = getCookieHeader(url)
        openImagePreview(url, cookieHeader)
    }

    private fun getCookieHeader(url: String): String {
        // Returns an empty string when OkHttp cannot parse the URL, for example when the
        // deviceInfo prefix is not an http or https address.
        return url.toHttpUrlOrNull()?.let { parsed ->
            val cookies = spCookieJar.loadForRequest(parsed)
            CookieHeaderUtil.buildCookieHeader(cookies)
        }.orEmpty()
    }

    private fun openImagePreview(imageUrl: String, cookieHeader: String) {
        context?.let { ctx ->
            val builder = PicturePreviewActivity.IntentBuilder(ctx)
            // The preview receives a one-item list and opens at index 0, the only image.
            builder.withPhotoPaths(arrayListOf(imageUrl))
            builder.withCookie(cookieHeader)

            builder.withPosition(0)
            ctx.startActivity(builder.build())
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Refreshes the listener each time the page shows, because initViews restores the panels
        // without reporting validity.
        updateNextButtonState()
        // Start of the visible interval that onInvisible turns into a stay duration.
        startTime = System.currentTimeMillis()
    }

    override fun onInvisible() {
        super.onInvisible()
        // Milliseconds between the latest onVisible and this call, reported to the tracker as the
        // step-11 stay time.
        val stay = System.currentTimeMillis() - startTime
        SelfRegistrationTracker.instance.trackStep11Stay(stay)
    }
}
