/*
 * Edits and submits the driver-licence page of the basic info flow. Field values are read from and
 * written to the shared BasicInfoActivity.basicInfo object. Each input gets a text watcher or
 * picker dialog that validates it, or clears its error, as it changes. When the activity-scoped
 * BasicInfoViewModel signals this page's step, the code shows hints on every field, copies the
 * text back into basicInfo, and sends CnhInfoSubmitParams built from it. The submit result either
 * saves basicInfo to KycFormStore or puts the server's message on the field named by its error
 * code.
 */
package com.dalveren.spx.kyc.basicinfo

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.dalveren.sc.common.util.ViewUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment
import com.dalveren.spx.kyc.KycDrawableRes
import com.dalveren.spx.kyc.KycFormStore
import com.dalveren.spx.kyc.LayoutRes2
import com.dalveren.spx.kyc.R
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.kyc.ViewIds
import com.dalveren.spx.kyc.basicinfo.checker.Checker
import com.dalveren.spx.kyc.basicinfo.checker.CnhNumberChecker
import com.dalveren.spx.kyc.basicinfo.checker.CnhSecurityCodeChecker
import com.dalveren.spx.kyc.basicinfo.checker.CpfChecker
import com.dalveren.spx.kyc.basicinfo.checker.DriverNameChecker
import com.dalveren.spx.kyc.basicinfo.checker.ExpireDateChecker
import com.dalveren.spx.kyc.basicinfo.checker.LicenseDateChecker
import com.dalveren.spx.kyc.basicinfo.checker.LicenseIssueDateChecker
import com.dalveren.spx.kyc.basicinfo.dialog.CalendarBottomDialogFragment
import com.dalveren.spx.kyc.basicinfo.dialog.CnhObservationChoiceBottomDialogFragment
import com.dalveren.spx.kyc.basicinfo.dialog.SingleChoiceBottomDialogFragment
import com.dalveren.spx.kyc.basicinfo.viewmodel.BasicInfoViewModel
import com.dalveren.spx.kyc.bean.CnhInfoSubmitParams
import com.dalveren.spx.kyc.bean.CommonSubmitResp
import com.dalveren.spx.kyc.databinding.FragmentCnhInfoReviewBinding
import com.dalveren.spx.kyc.util.DateUtil
import com.dalveren.spx.kyc.util.SelfRegistrationTracker
import com.dalveren.spx.kyc.widget.CustomTextField
import com.dalveren.spx.ui.widget.dialog.FluentDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CnhInfoReviewFragment : BaseViewBindingFragment<FragmentCnhInfoReviewBinding>() {

    /**
     * Set by the host through setListener; onVisible reports true through it each time the page
     * becomes visible, whatever the fields hold.
     */
    private var listener: ValidityListener? = null

    /**
     * Lazy because it reads resources, which need the fragment to be attached. Keys are the
     * licence type names shown in the picker, and values are the numeric licenseType sent on
     * submit.
     */
    private val cnhTypeMap: Map<String, Int> by lazy { buildCnhTypeMap() }

    /**
     * True when the user picked the NA option for observations. It decides whether the field shows
     * "NA" and whether an observation list is stored and submitted.
     */
    private var cnhObservationNA: Boolean = false
    /**
     * Scoped to the activity, so this page shares the position, step and cnhInfoResult LiveData
     * with the activity and any other fragments using the same ViewModel.
     */
    private val viewModel: BasicInfoViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BasicInfoViewModel::class.java)
    }

    /**
     * One pattern is used both to show picked dates and to parse field text back into timestamps,
     * so both directions agree. Locale.US keeps the digits and parsing the same on every device
     * locale.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    /**
     * A linked map keeps the resource array order, so the type picker lists its options in the
     * order they are declared.
     */
    private fun buildCnhTypeMap(): Map<String, Int> {
        val map = linkedMapOf<String, Int>()
        val keys = resources.getStringArray(R.array.cnh_type_keys)
        val values = resources.getIntArray(R.array.cnh_type_values)
        // Pairs are built only when both arrays are the same length. Otherwise the map stays
        // empty: the picker has no options and submitBasicInfo stores -1 as licenseType.
        if (keys.size == values.size) {
            for (i in keys.indices) {
                map[keys[i]] = values[i]
            }
        }
        return map
    }

    companion object {
        private const val TAG = "CnhInfoReviewFragment"

        /**
         * Arguments are an empty Bundle; the page takes all its data from
         * BasicInfoActivity.basicInfo, not from arguments.
         */
        fun newInstance(): CnhInfoReviewFragment {
            val fragment = CnhInfoReviewFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Wall-clock time of the last onVisible, used by onInvisible to measure how long the page
     * stayed on screen.
     */
    private var resumeTimeMillis: Long = 0L
    /**
     * Fills the fields first, then attaches watchers. The text set by fillFromBasicInfo therefore
     * fires no watchers during this call; it is checked later by validateAllFields or by edits.
     */
    fun initViews() {
        fillFromBasicInfo()
        setGuidelineClickListeners()
        // The type field opens a single-choice sheet instead of accepting typing. The current text
        // is passed so the matching option starts selected.
        vb().cnhType.content.setOnClickListener {
            val cnhTypeFragment = SingleChoiceBottomDialogFragment.create(
                getString(StringResourceIds.cnh_type),
                ArrayList(cnhTypeMap.keys),
                vb().cnhType.content.text.toString()
            )
            // Setting the text fires the watcher below, which clears any error left on the field.
            cnhTypeFragment.setOnConfirmListener { cnhType ->
                vb().cnhType.content.setText(cnhType)
            }
            cnhTypeFragment.show(parentFragmentManager, TAG)
            hideKeyboard()
        }
        // Picker-filled fields have no checker, so a change only clears the error. Emptiness is
        // checked later by markEmptyFieldError.
        vb().cnhType.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                clearFieldError(vb().cnhType)
            }
        })
        // State options come from the uf_values array, and the current text preselects one, as for
        // the type picker.
        vb().ufIssueCnh.content.setOnClickListener {
            val ufIssueCnhFragment = SingleChoiceBottomDialogFragment.create(
                getString(StringResourceIds.uf_issue_cnh),
                ArrayList(vb().ufIssueCnh.content.resources.getStringArray(R.array.uf_values).toList()),
                vb().ufIssueCnh.content.text.toString()
            )
            ufIssueCnhFragment.setOnConfirmListener { ufIssueCnh ->
                vb().ufIssueCnh.content.setText(ufIssueCnh)
            }
            ufIssueCnhFragment.show(parentFragmentManager, TAG)
            hideKeyboard()
        }
        vb().ufIssueCnh.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                clearFieldError(vb().ufIssueCnh)
            }
        })
        vb().cnhObservations.content.setOnClickListener {
            val cnhObservationsFragment = CnhObservationChoiceBottomDialogFragment.newInstance(
                getString(StringResourceIds.cnh_observations),
                ArrayList(vb().cnhObservations.content.resources.getStringArray(R.array.cnh_observations).toList()),
                ArrayList(vb().cnhObservations.content.text.split(", ")),
                cnhObservationNA
            )
            // The NA flag is stored before the text is set, so the flag and the displayed text
            // stay in step for the next dialog or submit.
            cnhObservationsFragment.setOnConfirmListener { cnhObservations, isCnhObservationNA ->
                cnhObservationNA = isCnhObservationNA
                vb().cnhObservations.content.setText(
                    if (isCnhObservationNA) {
                        "NA"
                    } else {
                        cnhObservations.joinToString(", ")
                    }
                )
            }
            cnhObservationsFragment.show(parentFragmentManager, TAG)
            hideKeyboard()
        }
        vb().cnhObservations.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                clearFieldError(vb().cnhObservations)
            }
        })
        // The calendar opens on the date parsed from the field text. The confirm callback returns
        // epoch milliseconds, which are formatted back to dd/MM/yyyy.
        vb().firstLicenseDate.content.setOnClickListener {
            val firstLicenseDateFragment = CalendarBottomDialogFragment.newInstance(
                getString(StringResourceIds.first_licence_date),
                DateUtil.parseTimestampMillis(vb().firstLicenseDate.content.text.toString(), dateFormat)
            )
            firstLicenseDateFragment.setOnConfirmListener { firstLicenseDate ->
                vb().firstLicenseDate.content.setText(dateFormat.format(Date(firstLicenseDate)))
            }
            firstLicenseDateFragment.show(parentFragmentManager, TAG)
            hideKeyboard()
        }
        vb().firstLicenseDate.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Date fields are checked only through the timestamp branch of applyFieldValidation. A
            // text that yields a null timestamp shows the checker's error.
            override fun afterTextChanged(s: Editable?) {
                applyFieldValidation(
                    LicenseDateChecker.INSTANCE, vb().firstLicenseDate,
                    timestamp = DateUtil.parseTimestampMillis(s.toString(), dateFormat)
                )
            }
        })
        vb().expiryDate.content.setOnClickListener {
            val expiryDateFragment = CalendarBottomDialogFragment.newInstance(
                getString(StringResourceIds.cnh_expiry_date),
                DateUtil.parseTimestampMillis(vb().expiryDate.content.text.toString(), dateFormat)
            )
            expiryDateFragment.setOnConfirmListener { expiryDate ->
                vb().expiryDate.content.setText(dateFormat.format(Date(expiryDate)))
            }
            expiryDateFragment.show(parentFragmentManager, TAG)
            hideKeyboard()
        }
        vb().expiryDate.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                applyFieldValidation(
                    ExpireDateChecker.INSTANCE, vb().expiryDate,
                    timestamp = DateUtil.parseTimestampMillis(s.toString(), dateFormat)
                )
            }
        })
        vb().cnhIssueDate.content.setOnClickListener {
            val cnhIssueDateFragment = CalendarBottomDialogFragment.newInstance(
                getString(StringResourceIds.cnh_issue_date),
                DateUtil.parseTimestampMillis(vb().cnhIssueDate.content.text.toString(), dateFormat)
            )
            cnhIssueDateFragment.setOnConfirmListener { cnhIssueDate ->
                vb().cnhIssueDate.content.setText(dateFormat.format(Date(cnhIssueDate)))
            }
            cnhIssueDateFragment.show(parentFragmentManager, TAG)
            hideKeyboard()
        }
        vb().cnhIssueDate.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                applyFieldValidation(
                    LicenseIssueDateChecker.INSTANCE, vb().cnhIssueDate,
                    timestamp = DateUtil.parseTimestampMillis(s.toString(), dateFormat)
                )
            }
        })
        // Plain text input; the other free-text fields below use number input.
        vb().fullName.content.inputType = InputType.TYPE_CLASS_TEXT
        vb().fullName.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Trimmed before checking, which matches the trimmed value submitBasicInfo stores, so
            // leading or trailing spaces never cause the error.
            override fun afterTextChanged(s: Editable?) {
                applyFieldValidation(
                    DriverNameChecker, vb().fullName,
                    s.toString().trim()
                )
            }
        })
        vb().cpf.content.inputType = InputType.TYPE_CLASS_NUMBER
        vb().cpf.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                applyFieldValidation(CpfChecker, vb().cpf, s.toString())
            }
        })
        vb().cnhNumber.content.inputType = InputType.TYPE_CLASS_NUMBER
        // The licence number is checked when focus leaves the field, so no error appears while the
        // user is still typing.
        vb().cnhNumber.content.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                applyFieldValidation(
                    CnhNumberChecker, vb().cnhNumber,
                    vb().cnhNumber.content.text.toString()
                )
            }
        }
        vb().cnhNumber.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // While the field has focus, typing is not checked, and the focus listener above
                // covers that case. Text changes made when it is not focused are checked at once.
                if (!vb().cnhNumber.content.hasFocus()) {
                    applyFieldValidation(CnhNumberChecker, vb().cnhNumber, s.toString())
                }
            }
        })
        vb().cnhSecurityCode.content.inputType = InputType.TYPE_CLASS_NUMBER
        vb().cnhSecurityCode.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                applyFieldValidation(
                    CnhSecurityCodeChecker, vb().cnhSecurityCode,
                    s.toString()
                )
            }
        })
    }

    /**
     * Only an EditText holding focus has its keyboard hidden. If focus is elsewhere or null,
     * nothing happens.
     */
    private fun hideKeyboard(){
        (activity?.currentFocus as? EditText)?.let { ViewUtils.hideSoftInput(it) }
    }

    /**
     * Each field's title icon opens the same two-image guideline dialog with that field's title,
     * message and pair of example drawables.
     */
    private fun setGuidelineClickListeners() {
        vb().fullName.titleIcon.setOnClickListener {
            showGuidelineDialog(
                StringResourceIds.full_name,
                StringResourceIds.full_name_guideline_msg,
                KycDrawableRes.full_name_new_version,
                KycDrawableRes.full_name_old_version
            )
        }
        vb().firstLicenseDate.titleIcon.setOnClickListener {
            showGuidelineDialog(
                StringResourceIds.first_licence_date,
                StringResourceIds.first_licence_date_guideline_msg,
                KycDrawableRes.first_licence_date_new_version,
                KycDrawableRes.first_licence_date_old_version
            )
        }
        vb().cnhNumber.titleIcon.setOnClickListener {
            showGuidelineDialog(
                StringResourceIds.cnh_number,
                StringResourceIds.cnh_number_guideline_msg,
                KycDrawableRes.cnh_number_new_version,
                KycDrawableRes.cnh_number_old_version
            )
        }
        vb().cnhType.titleIcon.setOnClickListener {
            showGuidelineDialog(
                StringResourceIds.cnh_type,
                StringResourceIds.cnh_type_guideline_msg,
                KycDrawableRes.cnh_type_new_version,
                KycDrawableRes.cnh_type_old_version
            )
        }
        vb().ufIssueCnh.titleIcon.setOnClickListener {
            showGuidelineDialog(
                StringResourceIds.uf_issue_cnh,
                StringResourceIds.uf_issue_cnh_guideline_msg,
                KycDrawableRes.uf_issue_cnh_new_version,
                KycDrawableRes.uf_issue_cnh_old_version
            )
        }
        vb().cnhIssueDate.titleIcon.setOnClickListener {
            showGuidelineDialog(
                StringResourceIds.cnh_issue_date,
                StringResourceIds.cnh_issue_date_guideline_msg,
                KycDrawableRes.cnh_issue_date_new_version,
                KycDrawableRes.cnh_issue_date_old_version
            )
        }
        vb().cnhSecurityCode.titleIcon.setOnClickListener {
            showGuidelineDialog(
                StringResourceIds.cnh_security_code,
                StringResourceIds.cnh_security_code_guideline_msg,
                KycDrawableRes.cnh_security_code_new_version,
                KycDrawableRes.cnh_security_code_old_version
            )
        }
        vb().cnhObservations.titleIcon.setOnClickListener {
            showGuidelineDialog(
                StringResourceIds.cnh_observations,
                StringResourceIds.cnh_observatinos_guideline_msg,
                KycDrawableRes.cnh_observations_new_version,
                KycDrawableRes.cnh_observations_old_version
            )
        }
    }

    private fun showGuidelineDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @DrawableRes newVersionResId: Int,
        @DrawableRes oldVersionResId: Int
    ) {
        // Built fresh on every tap from the shared guideline layout, so no dialog state is kept
        // between opens.
        val dialog = FluentDialog(requireContext(), LayoutRes2.dialog_guideline_with_two_photos)
        dialog.setTextResource(ViewIds.tv_title, titleResId)
        dialog.setTextResource(ViewIds.tv_msg, messageResId)
        dialog.setImageResourceById(ViewIds.iv_new, newVersionResId)
        dialog.setImageResourceById(ViewIds.iv_old, oldVersionResId)
        // The positive button only dismisses; the dialog changes no field.
        dialog.setViewClickListener(ViewIds.btn_positive) { dialog.dismiss() }
        dialog.show()
    }

    // Stored dates are in seconds; -1 means not set
    fun fillFromBasicInfo() {
        vb().fullName.content.setText(BasicInfoActivity.basicInfo.driverName)
        vb().cpf.content.setText(BasicInfoActivity.basicInfo.cpf)
        // Stored seconds are multiplied by 1000 because Date takes milliseconds.
        if (BasicInfoActivity.basicInfo.licenseFirstDate != -1L) {
            vb().firstLicenseDate.content.setText(dateFormat.format(Date(BasicInfoActivity.basicInfo.licenseFirstDate * 1000)))
        } else {
            // An unset date leaves the previous text and only clears the error state.
            clearFieldError(vb().firstLicenseDate)
        }
        if (BasicInfoActivity.basicInfo.licenseExpireDate != -1L) {
            vb().expiryDate.content.setText(dateFormat.format(Date(BasicInfoActivity.basicInfo.licenseExpireDate * 1000)))
        } else {
            clearFieldError(vb().expiryDate)
        }
        vb().cnhNumber.content.setText(BasicInfoActivity.basicInfo.licenceNum)
        vb().cnhType.content.setText(BasicInfoActivity.basicInfo.licenseTypeName)
        vb().ufIssueCnh.content.setText(BasicInfoActivity.basicInfo.ufIssueCnh)
        if (BasicInfoActivity.basicInfo.cnhIssueDate != -1L) {
            vb().cnhIssueDate.content.setText(dateFormat.format(Date(BasicInfoActivity.basicInfo.cnhIssueDate * 1000)))
        } else {
            clearFieldError(vb().cnhIssueDate)
        }
        vb().cnhSecurityCode.content.setText(BasicInfoActivity.basicInfo.cnhSecurityCode)
        // The NA case shows the literal "NA" rather than the joined list, matching what the
        // observation dialog writes.
        vb().cnhObservations.content.setText(
            if (BasicInfoActivity.basicInfo.isCnhObservationNA) {
                "NA"
            } else {
                BasicInfoActivity.basicInfo.cnhObservation.joinToString(", ")
            }
        )
        // Restores the NA flag from the stored data so a later submit or dialog opening uses the
        // saved choice.
        cnhObservationNA = BasicInfoActivity.basicInfo.isCnhObservationNA
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields and watchers are in place before the observers are attached, since the observers
        // call methods that read these views.
        initViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.run {
            // When the flow moves to this page's index, the form is refilled from basicInfo, which
            // may have changed while the page was hidden.
            position.observe(viewLifecycleOwner) { index ->
                if (index == requestCode) {
                    fillFromBasicInfo()
                }
            }
            step.observe(viewLifecycleOwner) { index ->
                if (index == requestCode) {
                    // Generic hints are set first. validateAllFields may then replace a field's
                    // hint with its checker's message, and markEmptyFieldError only makes the
                    // current hint visible. Empty fields therefore show the generic hint.
                    setErrorHints()
                    validateAllFields()
                    // Submission depends only on every field having input, as isFormValid checks.
                    if (isFormValid()) {
                        // basicInfo must be written before buildSubmitParams, which reads only
                        // from basicInfo and the NA flag. Swapping these calls would send the
                        // previous values.
                        submitBasicInfo()
                        viewModel.submitCnhInfo(buildSubmitParams())
                    }
                }
            }
            cnhInfoResult.observe(viewLifecycleOwner) { resp ->
                if (resp?.isStrictSuccess() == true) {
                    // On success the updated basicInfo is stored through KycFormStore; no field
                    // state changes here.
                    KycFormStore.updateBasicInfo(BasicInfoActivity.basicInfo)
                } else {
                    val respData = resp?.data as? CommonSubmitResp
                    // A missing response, non-CommonSubmitResp data or null errField all become
                    // -1. That maps to no field, so the failure shows nothing on the form.
                    val errorCode = respData?.errField ?: -1
                    val errorField = getFieldByErrorCode(errorCode)
                    errorField?.let {
                        // A null server message is shown as an empty hint, and the field still
                        // enters the error state.
                        showError(it, resp?.message ?: "")
                    }
                }
            }
        }
    }

    /**
     * Runs each checker on the current text first. markEmptyFieldError then re-marks empty fields,
     * because empty text passes the text checks and gets cleared.
     */
    private fun validateAllFields() {
        applyFieldValidation(CpfChecker, vb().cpf, vb().cpf.content.text.toString())
        applyFieldValidation(
            LicenseDateChecker.INSTANCE, vb().firstLicenseDate,
            timestamp = DateUtil.parseTimestampMillis(
                vb().firstLicenseDate.content.text.toString(),
                dateFormat
            )
        )
        applyFieldValidation(
            ExpireDateChecker.INSTANCE, vb().expiryDate,
            timestamp = DateUtil.parseTimestampMillis(vb().expiryDate.content.text.toString(), dateFormat)
        )
        applyFieldValidation(
            CnhNumberChecker, vb().cnhNumber,
            vb().cnhNumber.content.text.toString()
        )
        applyFieldValidation(
            LicenseIssueDateChecker.INSTANCE, vb().cnhIssueDate,
            timestamp = DateUtil.parseTimestampMillis(
                vb().cnhIssueDate.content.text.toString(),
                dateFormat
            )
        )
        applyFieldValidation(
            CnhSecurityCodeChecker, vb().cnhSecurityCode,
            vb().cnhSecurityCode.content.text.toString()
        )
        // Covers every field, including the picker fields that have no checker.
        markEmptyFieldError(vb().fullName)
        markEmptyFieldError(vb().cnhType)
        markEmptyFieldError(vb().ufIssueCnh)
        markEmptyFieldError(vb().cnhObservations)
        markEmptyFieldError(vb().cpf)
        markEmptyFieldError(vb().firstLicenseDate)
        markEmptyFieldError(vb().expiryDate)
        markEmptyFieldError(vb().cnhNumber)
        markEmptyFieldError(vb().cnhIssueDate)
        markEmptyFieldError(vb().cnhSecurityCode)
    }

    override fun onVisible() {
        super.onVisible()
        // Always reports true, so the host gets a valid signal on each show, whatever the field
        // contents.
        listener?.onValidityChanged(true)
        resumeTimeMillis = System.currentTimeMillis()
    }

    override fun onInvisible() {
        super.onInvisible()
        // Sends the time since the last onVisible. If onVisible never ran, resumeTimeMillis is
        // still 0 and the value is the current epoch time.
        SelfRegistrationTracker.instance.trackStep12Stay(System.currentTimeMillis() - resumeTimeMillis)
    }

    fun setListener(listener: ValidityListener) {
        this.listener = listener
    }

    /**
     * Also used for server errors, so the message can be any text, not only a checker hint.
     */
    fun showError(field: CustomTextField, errorMessage: String) {
        field.run {
            setErrorHintVisible(true)
            setErrorHint(errorMessage)
            // State 2 always goes with a visible hint in this code, and clearFieldError uses it to
            // know that a hint is showing.
            textFieldState = 2
        }
    }

    // Valid when the text passes the checker or is empty, or when the timestamp passes it
    private fun applyFieldValidation(
        checker: Checker,
        field: CustomTextField,
        textValue: String? = null,
        timestamp: Long? = null
    ) {
        // For example, a cpf of "" passes because empty counts as valid, while "123" passes only
        // if CpfChecker accepts it. When neither textValue nor timestamp is given, both sides are
        // false and the error shows.
        val valid = (textValue != null && (checker.isValid(textValue) || textValue.isEmpty())) ||
            (timestamp != null && checker.isValidNumber(timestamp))
        if (valid) clearFieldError(field) else showError(field, checker.getErrorHint(context))
    }

    private fun clearFieldError(field: CustomTextField) {
        // Skips fields already in state 0, so repeated watcher calls do nothing on fields without
        // an error.
        if (field.textFieldState != 0) {
            field.setErrorHintVisible(false)
            field.textFieldState = 0
        }
    }

    private fun markEmptyFieldError(field: CustomTextField) {
        // Sets no hint text; it shows whatever setErrorHints or a checker last set.
        if (!field.hasInput()) {
            field.setErrorHintVisible(true)
            field.textFieldState = 2
        }
    }

    /**
     * Reads only from basicInfo and the NA flag, so submitBasicInfo must run first to copy the
     * fields in.
     */
    private fun buildSubmitParams(): CnhInfoSubmitParams {
        return CnhInfoSubmitParams().apply {
            driverName = BasicInfoActivity.basicInfo.driverName
            cpf = BasicInfoActivity.basicInfo.cpf
            licenseExpireDate = BasicInfoActivity.basicInfo.licenseExpireDate
            licenseFirstDate = BasicInfoActivity.basicInfo.licenseFirstDate
            licenceNum = BasicInfoActivity.basicInfo.licenceNum
            licenseType = BasicInfoActivity.basicInfo.licenseType
            ufIssueCnh = BasicInfoActivity.basicInfo.ufIssueCnh
            cnhIssueDate = BasicInfoActivity.basicInfo.cnhIssueDate
            cnhSecurityCode = BasicInfoActivity.basicInfo.cnhSecurityCode
            isCnhObservationNA = cnhObservationNA
            // When NA is chosen, cnhObservation is left at the default of a new
            // CnhInfoSubmitParams instead of taking the stored list.
            if (!cnhObservationNA) {
                cnhObservation = BasicInfoActivity.basicInfo.cnhObservation
            }
        }
    }

    // Index of this page in the basic info flow
    private val requestCode: Int
        get() = 1

    /**
     * Reset on every submit attempt, so a hint left by a checker or the server is replaced with
     * the generic text before validation runs again.
     */
    private fun setErrorHints() {
        vb().fullName.setErrorHint(getString(StringResourceIds.input_content_hint))
        vb().cpf.setErrorHint(getString(StringResourceIds.input_content_hint))
        vb().firstLicenseDate.setErrorHint(getString(StringResourceIds.please_select))
        vb().expiryDate.setErrorHint(getString(StringResourceIds.please_select))
        vb().cnhNumber.setErrorHint(getString(StringResourceIds.input_content_hint))
        vb().cnhType.setErrorHint(getString(StringResourceIds.please_select))
        vb().ufIssueCnh.setErrorHint(getString(StringResourceIds.please_select))
        vb().cnhIssueDate.setErrorHint(getString(StringResourceIds.please_select))
        vb().cnhSecurityCode.setErrorHint(getString(StringResourceIds.input_content_hint))
        vb().cnhObservations.setErrorHint(getString(StringResourceIds.please_select))
    }

    private fun submitBasicInfo() {
        val basicInfo = BasicInfoActivity.basicInfo
        basicInfo.driverName = vb().fullName.content.text.toString().trim()
        basicInfo.cpf = vb().cpf.content.text.toString()
        // Stored as seconds, matching the seconds that fillFromBasicInfo multiplies by 1000 when
        // it shows the dates.
        basicInfo.licenseFirstDate = DateUtil.parseTimestampSeconds(
            vb().firstLicenseDate.content.text.toString(),
            dateFormat
        )
        basicInfo.licenseExpireDate = DateUtil.parseTimestampSeconds(
            vb().expiryDate.content.text.toString(),
            dateFormat
        )
        basicInfo.licenceNum = vb().cnhNumber.content.text.toString()
        basicInfo.licenseTypeName = vb().cnhType.content.text.toString()
        basicInfo.ufIssueCnh = vb().ufIssueCnh.content.text.toString()
        basicInfo.cnhIssueDate = DateUtil.parseTimestampSeconds(
            vb().cnhIssueDate.content.text.toString(),
            dateFormat
        )
        basicInfo.cnhSecurityCode = vb().cnhSecurityCode.content.text.toString()
        basicInfo.isCnhObservationNA = cnhObservationNA
        // NA stores an empty list. Otherwise the displayed text is split back into items, for
        // example "A, B" into ["A", "B"].
        basicInfo.cnhObservation = if (cnhObservationNA) {
            mutableListOf()
        } else {
            vb().cnhObservations.content.text.split(", ")
        }
        // A type name not found in cnhTypeMap, including an empty one, is stored as -1.
        basicInfo.licenseType = cnhTypeMap[vb().cnhType.content.text.toString()] ?: -1
        Logger2.debug(TAG, "submitBasicInfo:${BasicInfoActivity.basicInfo}")
    }

    /**
     * Checks only that each field has input, not whether a checker accepted it.
     */
    private fun isFormValid(): Boolean {
        return vb().fullName.hasInput() &&
            vb().cpf.hasInput() &&
            vb().firstLicenseDate.hasInput() &&
            vb().expiryDate.hasInput() &&
            vb().cnhNumber.hasInput() &&
            vb().cnhType.hasInput() &&
            vb().ufIssueCnh.hasInput() &&
            vb().cnhIssueDate.hasInput() &&
            vb().cnhSecurityCode.hasInput() &&
            vb().cnhObservations.hasInput()
    }

    // Maps the errField of a failed submit to its input field
    private fun getFieldByErrorCode(errorCode: Int): CustomTextField? {
        // Codes other than these six, including the -1 used for missing data, return null, and the
        // caller then shows no error.
        return when (errorCode) {
            4 -> vb().cpf
            1 -> vb().fullName
            3 -> vb().cnhNumber
            9 -> vb().cnhType
            28 -> vb().expiryDate
            30 -> vb().cnhObservations
            else -> null
        }
    }
}
