/*
 * Drives a resubmission form in which the user corrects only the basic-info fields and CNH photos
 * that the server flagged, then sends the corrections. The error codes passed in the launching
 * intent decide which fields are shown, the text watchers validate each edit and recompute whether
 * submit is enabled, and picker dialogs and the photo-upload launcher fill the remaining inputs.
 * Pressing submit copies every filled field into one shared KycReSubmitParams object and hands it
 * to BasicInfoResubmitViewModel, whose loading and result LiveData decide whether the screen
 * navigates onward or marks a field with the server's message. The time spent in the foreground is
 * summed across resume/pause pairs and reported when the screen is destroyed.
 */
package com.dalveren.spx.kyc.basicinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalveren.android.picturepicker.activity.PicturePreviewActivity
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.common.util.ViewUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.constant.RuntimeInfo
import com.dalveren.spx.base.manager.CookieHelper
import com.dalveren.spx.base.network.SpCookieJar
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.kyc.R
import com.dalveren.spx.kyc.basicinfo.checker.BirthDateChecker
import com.dalveren.spx.kyc.basicinfo.checker.Checker
import com.dalveren.spx.kyc.basicinfo.checker.CnhNumberChecker
import com.dalveren.spx.kyc.basicinfo.checker.CnpjChecker
import com.dalveren.spx.kyc.basicinfo.checker.CpfChecker
import com.dalveren.spx.kyc.basicinfo.checker.DriverNameChecker
import com.dalveren.spx.kyc.basicinfo.checker.ExpireDateChecker
import com.dalveren.spx.kyc.basicinfo.dialog.CalendarBottomDialogFragment
import com.dalveren.spx.kyc.basicinfo.dialog.CnhObservationChoiceBottomDialogFragment
import com.dalveren.spx.kyc.basicinfo.dialog.SingleChoiceBottomDialogFragment
import com.dalveren.spx.kyc.basicinfo.viewmodel.BasicInfoResubmitViewModel
import com.dalveren.spx.kyc.bean.KycCompleteSubmitResp
import com.dalveren.spx.kyc.bean.KycReSubmitParams
import com.dalveren.spx.kyc.bean.UploadLicenseResult
import com.dalveren.spx.kyc.databinding.ActivityBasicInfoResubmitBinding
import com.dalveren.spx.kyc.KycNavigator
import com.dalveren.spx.kyc.util.CookieHeaderUtil
import com.dalveren.spx.kyc.util.DateUtil
import com.dalveren.spx.kyc.util.SelfRegistrationTracker
import com.dalveren.spx.kyc.vehicle.upload.VehicleReUploadActivity
import com.dalveren.spx.kyc.widget.CustomTextField
import com.dalveren.spx.kyc.widget.LeaveConfirmDialogHelper
import com.dalveren.spx.login.tob.business.LoginServiceHelper
import com.dalveren.spx.ui.widget.dialog.FluentDialog
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import java.util.Locale

/**
 * Field visibility is set once in onCreate from the error codes and is never changed after that,
 * so every later check that looks at visibility depends on that first pass.
 */
class BasicInfoResubmitActivity : BaseViewBindingActivity<ActivityBasicInfoResubmitBinding>() {

    companion object {
        /**
         * The extra keys "state" and "error_field" must match the keys read back in
         * readIntentAndRegister; the list is copied into a set there, so duplicate codes have no
         * extra effect.
         */
        fun start(context: Context, state: Int, errorField: ArrayList<Int>) {
            val intent = Intent(context, BasicInfoResubmitActivity::class.java).apply {
                putExtra("state", state)
                putIntegerArrayListExtra("error_field", errorField)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The view model is scoped to this activity, so its LiveData and any request in flight outlive
     * a configuration change of the same screen.
     */
    private val viewModel by lazy { ViewModelProvider(this@BasicInfoResubmitActivity).get(BasicInfoResubmitViewModel::class.java) }

    /**
     * Built on first access, which is the first CNH type pick or a submit with a CNH type filled
     * in.
     */
    private val cnhTypeMap by lazy { createCnhTypeMap() }

    // Error field codes that belong to the basic info form fields
    private val primaryErrorFields = setOf(4, 1, 3, 9, 28, 8, 5, 30)

    // Error field codes that belong to the CNH photos
    private val cnhErrorFields = setOf(19, 20)

    /**
     * Decides where a successful resubmit goes: 1 opens the vehicle re-upload screen, 2 follows
     * the returned registration result, and any other value stays on this screen.
     */
    private var state = 1

    /**
     * Holds the flagged field codes from the intent; it stays empty when the extra is missing, and
     * then no optional field is made visible.
     */
    private val errorFields = HashSet<Int>()
    /**
     * Locale.US keeps the digits and separators the same on every device locale, so text written
     * by the date pickers always parses back with this same format.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    /**
     * A single instance reused for every submit: collectFormData writes only the fields that have
     * input and the photo handlers write the image paths, so values from earlier steps stay in it
     * until they are overwritten.
     */
    private val submitParams = KycReSubmitParams()
    /**
     * Wall-clock time of the latest onResume, used as the start of the foreground span that
     * onPause closes.
     */
    private var resumeTimeMillis = 0L
    /**
     * Running total of foreground milliseconds; for example, resume at 1000 and pause at 4000 adds
     * 3000.
     */
    private var foregroundMillis = 0L

    /**
     * Created lazily so the shared cookie store is only read once an image is loaded or previewed.
     */
    private val spCookieJar by lazy { SpCookieJar(CookieHelper.getInstance().cookieStore) }

    /**
     * Builds the Cookie header value the shared cookie jar would send for this URL, so photo loads
     * and previews reach the image server with the session cookies.
     */
    private fun getCookieHeader(url: String): String {
        val httpUrl = url.toHttpUrlOrNull()
        // A URL that does not parse gives an empty header, and callers then load the image with no
        // Cookie header at all.
        if (httpUrl == null) return ""
        val cookies = spCookieJar.loadForRequest(httpUrl)
        return CookieHeaderUtil.buildCookieHeader(cookies)
    }

    /**
     * Set only from the observations dialog; collectFormData reads it to send an empty observation
     * list in place of the text.
     */
    private var cnhObservationNA = false

    /**
     * Registered in readIntentAndRegister from onCreate; the result API requires registration
     * before the activity is started, so the launcher cannot be created lazily on click.
     */
    private lateinit var uploadLicenseLauncher: ActivityResultLauncher<UploadLicensePhotoActivity.UploadLicenseNavigateParams>

    /**
     * Both the system back action and the title-bar back arrow open the leave confirmation, and
     * confirming it logs the user out; the screen is not simply closed.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        LeaveConfirmDialogHelper.showLeaveConfirmDialog(this) { LoginServiceHelper.logout(true, false) }
    }

    /**
     * Order matters: the intent must be read before setupListeners, because applyErrorFields and
     * the first submit-button check depend on the error codes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)
        readIntentAndRegister()
        setupListeners()
        observeViewModel()
        ActivityLifecycleManager.createEnd(this)
    }

    /**
     * A missing "state" extra falls back to 1, the vehicle re-upload path.
     */
    private fun readIntentAndRegister() {
        state = intent.getIntExtra("state", 1)
        val fields = intent.getIntegerArrayListExtra("error_field")
        if (fields != null) {
            errorFields.addAll(fields)
        }
        // Every upload result, front or back, comes back through onLicenseUploaded.
        uploadLicenseLauncher = registerForActivityResult(
            UploadLicensePhotoActivity.getCustomSelectPictureContract()
        ) { result ->
            onLicenseUploaded(result)
        }
    }

    /**
     * Makes flagged fields visible first, then attaches watchers and click handlers, and ends with
     * an initial submit-button check against the fields that are now visible.
     */
    private fun setupListeners() {
        setupHelpIcons()
        applyErrorFields()

        vb().commonTitle.setOnBackClickListener { onBackPressed() }

        vb().cnhType.content.setOnClickListener { onCnhTypeClick() }
        vb().cnhObservations.content.setOnClickListener { onCnhObservationsClick() }
        vb().expiryDate.content.setOnClickListener { onExpiryDateClick() }
        // The date fields are filled by the calendar dialog, so this watcher fires on each pick
        // and validates the parsed timestamp; it also refreshes the submit button, because
        // validateField ends by calling updateSubmitButton.
        vb().expiryDate.content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                validateField(
                    ExpireDateChecker.INSTANCE,
                    vb().expiryDate,
                    timestamp = DateUtil.parseTimestampMillis(
                        editable.toString(),
                        dateFormat
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        vb().birthDate.content.setOnClickListener { onBirthDateClick() }
        vb().birthDate.content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                validateField(
                    BirthDateChecker.INSTANCE,
                    vb().birthDate,
                    timestamp = DateUtil.parseTimestampMillis(
                        editable.toString(),
                        dateFormat
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The name is trimmed before checking, so leading or trailing spaces alone never cause an
        // error hint.
        vb().fullName.content.apply {
            inputType = android.text.InputType.TYPE_CLASS_TEXT
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    validateField(
                        DriverNameChecker,
                        vb().fullName,
                        content = editable.toString().trim()
                    )
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        // CPF, CNPJ and CNH number fields only set a numeric keyboard type; the digit rules
        // themselves live in their checkers.
        vb().cpf.content.apply {
            inputType = android.text.InputType.TYPE_CLASS_NUMBER
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    validateField(
                        CpfChecker,
                        vb().cpf,
                        content = editable.toString()
                    )
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        vb().cnpj.content.apply {
            inputType = android.text.InputType.TYPE_CLASS_NUMBER
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    validateField(
                        CnpjChecker,
                        vb().cnpj,
                        content = editable.toString()
                    )
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        vb().cnhNumber.content.apply {
            inputType = android.text.InputType.TYPE_CLASS_NUMBER
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    validateField(
                        CnhNumberChecker,
                        vb().cnhNumber,
                        content = editable.toString()
                    )
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        // Each upload area opens the same upload launcher and differs only in the first parameter,
        // which is true for the front photo and false for the back photo.
        vb().uploadFrontLayout.setOnClickListener { onFrontLicenseUploadClick() }
        vb().uploadBackLayout.setOnClickListener { onBackLicenseUploadClick() }

        vb().submitButton.setOnClickListener { onSubmitClick() }

        vb().moreInstruction.setOnClickListener { showPhotoInstructionDialog() }
        vb().frontCloseIcon.setOnClickListener { onFrontLicenseRemoveClick() }
        vb().backCloseIcon.setOnClickListener { onBackLicenseRemoveClick() }

        // Runs after applyErrorFields so that hidden fields are already GONE and do not block
        // submission.
        updateSubmitButton()
    }

    /**
     * Codes outside both sets are ignored; when no code matches either set, the title and the CNH
     * hint text keep their layout defaults.
     */
    private fun applyErrorFields() {

        var hasPrimaryError = false
        var hasCnhError = false

        for (field in errorFields) {
            if (field in primaryErrorFields) {
                showFieldForError(field)
                hasPrimaryError = true
            }
            if (field in cnhErrorFields) {
                showFieldForError(field)
                hasCnhError = true
            }
        }

        // Both kinds flagged: the generic field-list title is used and the CNH hint text is shown
        // above the photo area.
        if (hasPrimaryError && hasCnhError) {
            vb().fieldTitle.text = getString(R.string.field_list)
            vb().uploadCnhText.visibility = View.VISIBLE
        } else if (hasPrimaryError) {
            vb().fieldTitle.text = getString(R.string.field_list)
        } else if (hasCnhError) {
            vb().fieldTitle.text = getString(R.string.re_upload_cnh)
            vb().uploadCnhText.visibility = View.GONE
        }
    }

    /**
     * Only makes views visible; nothing here hides a field, so each field's default visibility
     * comes from the layout.
     */
    private fun showFieldForError(field: Int) {
        when (field) {
            1 -> {
                vb().fullName.visibility = View.VISIBLE
            }
            28 -> {
                vb().expiryDate.visibility = View.VISIBLE
            }
            30 -> {
                vb().cnhObservations.visibility = View.VISIBLE
            }
            3 -> {
                vb().cnhNumber.visibility = View.VISIBLE
            }
            4 -> {
                vb().cpf.visibility = View.VISIBLE
            }
            5 -> {
                vb().cnpj.visibility = View.VISIBLE
            }
            8 -> {
                vb().birthDate.visibility = View.VISIBLE
            }
            9 -> {
                vb().cnhType.visibility = View.VISIBLE
            }
            // Each photo code reveals the shared photo container plus its own side, so code 19
            // alone shows only the front upload area.
            19 -> {
                vb().uploadCnhLayout.visibility = View.VISIBLE
                vb().uploadFrontLayout.visibility = View.VISIBLE
            }
            20 -> {
                vb().uploadCnhLayout.visibility = View.VISIBLE
                vb().uploadBackLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Pairs the CNH type labels with their numeric values by position in the two resource arrays;
     * mutableMapOf keeps insertion order, so the picker lists the labels in array order.
     */
    private fun createCnhTypeMap(): Map<String, Int> {
        val paths = resources.getStringArray(R.array.cnh_type_keys)
        val typeValues = resources.getIntArray(R.array.cnh_type_values)
        val map = mutableMapOf<String, Int>()
        // When the two arrays differ in length, the map stays empty, the type picker has no
        // options and licenseType is sent as null.
        if (paths.size == typeValues.size) {
            paths.forEachIndexed { index, path ->
                map[path] = typeValues[index]
            }
        }
        return map
    }

    /**
     * The current text is passed as the preselected label, and confirming writes the chosen label
     * back as the field text, which collectFormData later maps to its number.
     */
    private fun onCnhTypeClick() {
        val title = getString(R.string.cnh_type)
        val dialogFragment = SingleChoiceBottomDialogFragment.create(
            title,
            ArrayList(cnhTypeMap.keys),
            vb().cnhType.content.text.toString()
        )
        dialogFragment.setOnConfirmListener { selectedValue ->
            vb().cnhType.content.setText(selectedValue)
            updateSubmitButton()
        }
        dialogFragment.show(supportFragmentManager, "BasicInfoResubmitActivity")

        hideKeyboard()
    }

    /**
     * Current selections are rebuilt by splitting the field text on ", ", the same separator used
     * when the selection is written back, so the text and the selection list stay in step; an
     * empty field splits into a single empty string.
     */
    private fun onCnhObservationsClick() {
        val title = getString(R.string.cnh_observations)
        val observationKeys = resources.getStringArray(R.array.cnh_observations)
        val observationKeyList = observationKeys.toList()
        val allOptions = ArrayList(observationKeyList)
        val dialogFragment = CnhObservationChoiceBottomDialogFragment.newInstance(
            title,
            allOptions,
            ArrayList(vb().cnhObservations.content.text.split(", ")),
            cnhObservationNA
        )
        // Only the text and the NA flag change here, and the flag is read again only at submit
        // time.
        dialogFragment.setOnConfirmListener { selectedItems, isNA ->
            vb().cnhObservations.content.setText(selectedItems.joinToString(", "))
            cnhObservationNA = isNA
            updateSubmitButton()
        }
        dialogFragment.show(supportFragmentManager, "BasicInfoResubmitActivity")

        hideKeyboard()
    }

    /**
     * The initial calendar position comes from parsing the field's current text with the shared
     * format.
     */
    private fun onExpiryDateClick() {
        val dialogFragment = CalendarBottomDialogFragment.newInstance(
            getString(R.string.cnh_expiry_date),
            DateUtil.parseTimestampMillis(vb().expiryDate.content.text.toString(), dateFormat)
        )
        // The picked millisecond value is formatted as dd/MM/yyyy; setting the text triggers the
        // expiry watcher, which validates it and updates the submit button.
        dialogFragment.setOnConfirmListener { selectedDate ->
            vb().expiryDate.content.setText(dateFormat.format(Date(selectedDate)))
        }
        dialogFragment.show(supportFragmentManager, "BasicInfoResubmitActivity")

        hideKeyboard()
    }

    private fun onBirthDateClick() {
        val dialogFragment = CalendarBottomDialogFragment.newInstance(
            getString(R.string.birth_date),
            DateUtil.parseTimestampMillis(vb().birthDate.content.text.toString(), dateFormat)
        )
        dialogFragment.setOnConfirmListener { selectedDate ->
            vb().birthDate.content.setText(dateFormat.format(Date(selectedDate)))
        }
        dialogFragment.show(supportFragmentManager, "BasicInfoResubmitActivity")

        hideKeyboard()
    }

    /**
     * Requests the front photo; the result arrives through the launcher callback rather than a
     * return value.
     */
    private fun onFrontLicenseUploadClick() {
        uploadLicenseLauncher.launch(
            UploadLicensePhotoActivity.UploadLicenseNavigateParams(
                true,
                true,
            )
        )
    }

    /**
     * Same as the front request but with false as the first parameter, which selects the back
     * photo.
     */
    private fun onBackLicenseUploadClick() {
        uploadLicenseLauncher.launch(
            UploadLicensePhotoActivity.UploadLicenseNavigateParams(
                false,
                true,
            )
        )
    }

    /**
     * Data is collected just before each request, so edits made after an earlier failed submit are
     * picked up on the next one.
     */
    private fun onSubmitClick() {
        collectFormData()
        viewModel.resubmit(submitParams)
    }

    /**
     * Only fields with input overwrite the shared params; an empty or hidden field leaves whatever
     * value the object already held, unset on a first submit.
     */
    private fun collectFormData() {
        val params = submitParams

        if (vb().fullName.hasInput()) {
            params.driverName = vb().fullName.content.text.toString().trim()
        }

        if (vb().cpf.hasInput()) {
            params.cpf = vb().cpf.content.text.toString()
        }

        // Dates are sent as seconds from DateUtil.parseTimestampSeconds, while the on-screen
        // validation uses millisecond timestamps.
        if (vb().expiryDate.hasInput()) {
            params.licenseExpireDate = DateUtil.parseTimestampSeconds(
                vb().expiryDate.content.text.toString(),
                dateFormat
            )
        }

        if (vb().cnpj.hasInput()) {
            params.cnpj = vb().cnpj.content.text.toString()
        }

        if (vb().cnhNumber.hasInput()) {
            params.licenceNum = vb().cnhNumber.content.text.toString()
        }

        // The displayed label is looked up in cnhTypeMap; a label that is not a key gives null.
        if (vb().cnhType.hasInput()) {
            params.licenseType = cnhTypeMap[vb().cnhType.content.text.toString()]
        }

        // When NA is selected the observation list is sent empty whatever the text says; otherwise
        // the text is split on ", " back into the chosen labels.
        if (vb().cnhObservations.hasInput()) {
            params.isCnhObservationNA = cnhObservationNA
            params.cnhObservation = if (params.isCnhObservationNA == true) {
                arrayListOf()
            } else {
                vb().cnhObservations.content.text.toString().split(", ")
            }
        }

        if (vb().birthDate.hasInput()) {
            params.birthDate = DateUtil.parseTimestampSeconds(
                vb().birthDate.content.text.toString(),
                dateFormat
            )
        }
    }

    /**
     * Maps the error field code in a failed response to the input that should show the server
     * message; any other code gives null, and then only the generic error report runs.
     */
    private fun getFieldForError(errField: Int): CustomTextField? {
        return when (errField) {
            1 -> vb().fullName
            9 -> vb().cnhType
            28 -> vb().expiryDate
            3 -> vb().cnhNumber
            4 -> vb().cpf
            else -> null
        }
    }

    /**
     * Hides the soft keyboard only when the focused view is an EditText, so opening a picker does
     * not leave it covering the bottom sheet.
     */
    private fun hideKeyboard() {
        val editText = currentFocus
        if (editText is EditText) {
            ViewUtils.hideSoftInput(editText)
        }
    }

    /**
     * Both observers are bound to this activity's lifecycle, so results are delivered only while
     * the screen is at least started.
     */
    private fun observeViewModel() {
        // While loading, the button shows its refreshing state and ignores clicks, which blocks a
        // second submit until the request ends.
        viewModel.loading.observe(this) { isLoading ->
            setLoadingVisible(isLoading)
            vb().submitButton.apply {
                setRefreshing(isLoading)
                isClickable = !isLoading
            }
        }
        // isStrictSuccess alone picks the branch; on success the result's data is cast to
        // KycCompleteSubmitResp only in state 2.
        viewModel.resubmitResult.observe(this) { result ->
            if (result.isStrictSuccess) {
                Logger2.info(
                    "BasicInfoResubmitActivity",
                    "resubmit success ${result.data}"
                )
                SelfRegistrationTracker.instance.trackDriverEditingResubmit()
                ToastUtils.showShortToast(R.string.submit_success)
                // State 1 always moves on to the vehicle re-upload screen and closes this one;
                // state 2 moves on only for registration results 1, 3, 4 and 5, and any other
                // result keeps the user on this form.
                when (state) {
                    1 -> {
                        startActivity(Intent(this, VehicleReUploadActivity::class.java))
                        finish()
                    }

                    2 -> {
                        // The cast is unchecked, so state 2 relies on a successful response
                        // carrying a KycCompleteSubmitResp.
                        val status = (result.data as KycCompleteSubmitResp).registrationResult
                        when (status) {
                            1,
                            3,
                            4,
                            5
                                -> {
                                KycNavigator.navigateByStatus(this, status)
                                finish()
                            }

                            else -> {}
                        }

                    }

                    else -> {

                    }
                }
            } else {
                // Failure path: the field named by errField is marked with the server message,
                // then ApiErrorHelper reports the result whether or not a field matched.
                Logger2.warn(
                    "BasicInfoResubmitActivity",
                    "resubmit error"
                )
                // The safe cast and the let yield null when the data is of another type or
                // errField is absent, and then no field is marked.
                val errorField = (result.data as? KycCompleteSubmitResp)?.errField?.let { getFieldForError(it) }
                if (errorField != null) {
                    showFieldError(errorField, result.message ?: "")
                }
                ApiErrorHelper.reportResult(result)
            }
        }
    }

    /**
     * Text fields pass content and date fields pass timestamp; a call that passes neither counts
     * as invalid and shows the checker's hint.
     */
    private fun validateField(
        checker: Checker,
        field: CustomTextField,
        content: String? = null,
        timestamp: Long? = null,
    ) {
        // Empty text counts as valid so clearing a field removes its hint; for example, deleting
        // every digit of the CPF leaves no error, while the submit check still requires input
        // through hasInput.
        val isValid = (content != null && (checker.isValid(content) || content.isEmpty())) ||
            (timestamp != null && checker.isValidNumber(timestamp))
        if (isValid) {
            clearFieldError(field)
        } else {
            showFieldError(field, checker.getErrorHint(this))
        }
        updateSubmitButton()
    }

    /**
     * State 0 and state 2 are passed to CustomTextField as the normal and error appearances, and
     * showFieldError undoes exactly what this sets.
     */
    private fun clearFieldError(field: CustomTextField) {
        field.apply {
            setErrorHintVisible(false)
            setErrorHint("")
            setTextFieldState(0)
        }
    }

    /**
     * Used by both local validation and the server error path, so a later valid edit clears a
     * server-provided message too.
     */
    private fun showFieldError(field: CustomTextField, errorHint: String) {
        field.apply {
            setErrorHintVisible(true)
            setErrorHint(errorHint)
            setTextFieldState(2)
        }
    }

    /**
     * Builds the two-image guideline dialog shared by several help icons; the positive button only
     * dismisses it.
     */
    private fun showGuidelineDialog(
        @StringRes titleId: Int,
        @StringRes messageId: Int,
        @DrawableRes newImageId: Int,
        @DrawableRes oldImageId: Int,
    ) {
        val dialog = FluentDialog(this, R.layout.dialog_guideline_with_two_photos)
        dialog.setTextResource(R.id.tv_title, titleId)
        dialog.setTextResource(R.id.tv_msg, messageId)
        dialog.setImageResourceById(R.id.iv_new, newImageId)
        dialog.setImageResourceById(R.id.iv_old, oldImageId)
        dialog.bindDismissClick(R.id.btn_positive) { dismissGuidelineDialog(dialog) }
        dialog.show()
    }

    /**
     * Help icons are wired for five fields; CPF, expiry date and birth date get no help dialog.
     */
    private fun setupHelpIcons() {
        vb().fullName.titleIcon.setOnClickListener { onFullNameHelpClick() }
        vb().cnpj.titleIcon.setOnClickListener { onCnpjHelpClick() }
        vb().cnhObservations.titleIcon.setOnClickListener { onCnhObservationsHelpClick() }
        vb().cnhNumber.titleIcon.setOnClickListener { onCnhNumberHelpClick() }
        vb().cnhType.titleIcon.setOnClickListener { onCnhTypeHelpClick() }
    }

    private fun onFullNameHelpClick() {
        showGuidelineDialog(
            R.string.full_name,
            R.string.full_name_guideline_msg,
            R.drawable.full_name_new_version,
            R.drawable.full_name_old_version
        )
    }

    /**
     * The CNPJ help uses a one-action layout with an extra description line made visible, rather
     * than the two-image guideline layout.
     */
    private fun onCnpjHelpClick() {
        val dialog = FluentDialog(this, R.layout.dialog_one_action_common_layout)
        dialog.setTextResource(R.id.tv_title, R.string.cnpj)
        dialog.setTextResource(
            R.id.tv_msg, R.string.cnpj_guideline_msg
        )
        dialog.setViewVisibility(R.id.tv_desc, View.VISIBLE)
        dialog.setTextResource(
            R.id.tv_desc, R.string.cnpj_guideline_msg_desc
        )
        dialog.bindDismissClick(R.id.btn_positive) { dismissCnpjDialog(dialog) }
        dialog.show()
    }

    private fun onCnhObservationsHelpClick() {
        showGuidelineDialog(
            R.string.cnh_observations,
            R.string.cnh_observatinos_guideline_msg,
            R.drawable.cnh_observations_new_version,
            R.drawable.cnh_observations_old_version
        )
    }

    private fun onCnhNumberHelpClick() {
        showGuidelineDialog(
            R.string.cnh_number,
            R.string.cnh_number_guideline_msg,
            R.drawable.cnh_number_new_version,
            R.drawable.cnh_number_old_version
        )
    }

    private fun onCnhTypeHelpClick() {
        showGuidelineDialog(
            R.string.cnh_type,
            R.string.cnh_type_guideline_msg,
            R.drawable.cnh_type_new_version,
            R.drawable.cnh_type_old_version
        )
    }

    private fun dismissCnpjDialog(dialog: FluentDialog) {
        dialog.dismiss()
    }

    private fun dismissGuidelineDialog(dialog: FluentDialog) {
        dialog.dismiss()
    }

    /**
     * Submit is enabled only when each field is GONE or filled and each photo side is GONE or has
     * a shown result; a field that is visible or INVISIBLE counts as required, and the result
     * layout of a hidden side is never checked.
     */
    private fun updateSubmitButton() {
        vb().submitButton.isEnabled = listOf(
            vb().fullName.visibility == View.GONE || vb().fullName.hasInput(),
            vb().cpf.visibility == View.GONE || vb().cpf.hasInput(),
            vb().expiryDate.visibility == View.GONE || vb().expiryDate.hasInput(),
            vb().cnpj.visibility == View.GONE || vb().cnpj.hasInput(),
            vb().cnhNumber.visibility == View.GONE || vb().cnhNumber.hasInput(),
            vb().cnhType.visibility == View.GONE || vb().cnhType.hasInput(),
            vb().cnhObservations.visibility == View.GONE || vb().cnhObservations.hasInput(),
            vb().birthDate.visibility == View.GONE || vb().birthDate.hasInput(),
            vb().uploadFrontLayout.visibility == View.GONE || vb().uploadFrontResultLayout.visibility == View.VISIBLE,
            vb().uploadBackLayout.visibility == View.GONE || vb().uploadBackResultLayout.visibility == View.VISIBLE,
        ).all { it }
    }

    /**
     * A null result, such as a cancelled upload, only logs; otherwise each side with a non-empty
     * image path shows its preview and stores the path, and the other side is left as it was.
     */
    private fun onLicenseUploaded(result: UploadLicenseResult?) {
        if (result != null) {
            // TextUtils.isEmpty is true for both null and "", so the non-null assertion that
            // follows runs only on a present path.
            if (!TextUtils.isEmpty(result.frontLicenseInfo?.frontLicenseImg)) {
                vb().uploadFrontResultLayout.visibility = View.VISIBLE
                loadLicenseImage(vb().frontAvatar, result.frontLicenseInfo?.frontLicenseImg!!)
                submitParams.frontLicenseImg = result.frontLicenseInfo.frontLicenseImg
            }
            if (!TextUtils.isEmpty(result.backLicenseInfo?.backLicenseImg)) {
                vb().uploadBackResultLayout.visibility = View.VISIBLE
                loadLicenseImage(vb().backAvatar, result.backLicenseInfo?.backLicenseImg!!)
                submitParams.backLicenseImg = result.backLicenseInfo.backLicenseImg
            }
            updateSubmitButton()
        }
        Logger2.info("BasicInfoResubmitActivity", "cnh front info:${result?.frontLicenseInfo} back info:${result?.backLicenseInfo}")

    }

    /**
     * The image path is appended to RuntimeInfo.deviceInfo with a slash to form the URL used for
     * both the thumbnail and the full preview.
     */
    private fun loadLicenseImage(iv: ImageView, imgPath: String) {
        val fullUrl = RuntimeInfo.deviceInfo + "/" + imgPath
        val cookieHeader = getCookieHeader(fullUrl)
        // With cookies, a GlideUrl carries the Cookie header; with none, Glide gets the bare URL
        // string, and the cast to Any selects the generic load overload for either type.
        val glideUrl = if (cookieHeader.isNotEmpty()) {
            GlideUrl(
                fullUrl,
                LazyHeaders.Builder()
                    .addHeader("Cookie", cookieHeader)
                    .build()
            )
        } else null
        Glide.with(this)
            .load((glideUrl ?: fullUrl) as Any)
            .into(iv)
        // Tapping the thumbnail opens the full-screen preview with the same URL.
        iv.setOnClickListener {
            showImagePreview(fullUrl)
        }
    }

    /**
     * The preview gets the same URL and rebuilds the cookie header, so it loads the image with the
     * session cookies just as the thumbnail does.
     */
    private fun showImagePreview(fullUrl: String) {
        val builder = PicturePreviewActivity.IntentBuilder(this)
        builder.withPhotoPaths(arrayListOf(fullUrl))
        builder.withCookie(getCookieHeader(fullUrl))
        builder.withPosition(0)
        startActivity(builder.build())
    }

    /**
     * The sheet opens fully expanded and skips the collapsed state, so the instructions appear at
     * full height and close only through the close icon or a dismiss.
     */
    private fun showPhotoInstructionDialog() {
        val bottomSheetDialog = BottomSheetDialog(
            this,
            R.style.TransparentBottomSheetDialogStyle
        )
        bottomSheetDialog.setContentView(R.layout.dialog_instruction_to_photo_cnh)

        val behavior = bottomSheetDialog.behavior
        // skipCollapsed also makes a downward drag dismiss the sheet directly instead of stopping
        // half-open.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * Removing a photo hides its result and blanks the stored path, so submit is disabled again
     * while that upload area is visible.
     */
    private fun onFrontLicenseRemoveClick() {
        vb().uploadFrontResultLayout.visibility = View.GONE
        vb().frontAvatar.setImageResource(android.R.color.transparent)
        // The path is set to an empty string, not null, so a submit made now sends the field as
        // empty.
        submitParams.frontLicenseImg = ""
        updateSubmitButton()
    }

    private fun onBackLicenseRemoveClick() {
        vb().uploadBackResultLayout.visibility = View.GONE
        vb().backAvatar.setImageResource(android.R.color.transparent)
        submitParams.backLicenseImg = ""
        updateSubmitButton()
    }

    /**
     * Rechecks the submit button on each return to the screen, and starts a new foreground span.
     */
    override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
        updateSubmitButton()
        ActivityLifecycleManager.resumeEnd(this)
    }

    /**
     * Adds the span since the last onResume to the running total, so time spent behind other
     * screens is not counted.
     */
    override fun onPause() {
        super.onPause()
        foregroundMillis += System.currentTimeMillis() - resumeTimeMillis
    }

    /**
     * Reports the summed foreground time before the base class teardown runs.
     */
    override fun onDestroy() {
        SelfRegistrationTracker.instance.trackDriverEditingStay(foregroundMillis)
        super.onDestroy()
    }

    override fun onRestart() {
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    override fun onStart() {
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        ActivityLifecycleManager.startEnd(this)
    }

}
