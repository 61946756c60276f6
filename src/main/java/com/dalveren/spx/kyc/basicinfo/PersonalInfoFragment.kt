/*
 * Runs the personal-information step of a KYC form: it fills the on-screen fields from the shared
 * BasicInfoActivity.basicInfo object, checks each typed field with a Checker, and reports overall
 * completeness to a ValidityListener. Choices such as gender, nationality, UF and country come
 * from bottom-sheet dialogs. Dates come from a calendar dialog and are shown as dd/MM/yyyy text.
 * When the activity-scoped BasicInfoViewModel emits a step equal to the constant 2, the form is
 * copied back into basicInfo and sent. A failed response is mapped back to one field by its error
 * code. onViewCreated starts the country fetch, then wires the views, then attaches the observers.
 */
package com.dalveren.spx.kyc.basicinfo

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.dalveren.sc.common.util.ViewUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment
import com.dalveren.spx.kyc.KycDrawableRes
import com.dalveren.spx.kyc.KycFormStore
import com.dalveren.spx.kyc.KycResourceIds
import com.dalveren.spx.kyc.LayoutRes2
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.kyc.ViewIds
import com.dalveren.spx.kyc.basicinfo.checker.BirthDateChecker
import com.dalveren.spx.kyc.basicinfo.checker.Checker
import com.dalveren.spx.kyc.basicinfo.checker.CnpjChecker
import com.dalveren.spx.kyc.basicinfo.checker.EmailChecker
import com.dalveren.spx.kyc.basicinfo.checker.ExpireDateChecker
import com.dalveren.spx.kyc.basicinfo.checker.FatherMotherNameChecker
import com.dalveren.spx.kyc.basicinfo.checker.RgChecker
import com.dalveren.spx.kyc.basicinfo.checker.RneChecker
import com.dalveren.spx.kyc.basicinfo.dialog.CalendarBottomDialogFragment
import com.dalveren.spx.kyc.basicinfo.dialog.SelectCountryBottomDialogFragment
import com.dalveren.spx.kyc.basicinfo.dialog.SingleChoiceBottomDialogFragment
import com.dalveren.spx.kyc.basicinfo.viewmodel.BasicInfoViewModel
import com.dalveren.spx.kyc.bean.CommonSubmitResp
import com.dalveren.spx.kyc.bean.CountryInfo
import com.dalveren.spx.kyc.bean.GetCountryResp
import com.dalveren.spx.kyc.databinding.FragmentPersonalInfoMsgBinding
import com.dalveren.spx.kyc.util.DateUtil
import com.dalveren.spx.kyc.util.SelfRegistrationTracker
import com.dalveren.spx.kyc.widget.CustomTextField
import com.dalveren.spx.ui.widget.dialog.FluentDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps per-screen state (chosen country, the father-name flag, the visible-since time) that the
 * dialog callbacks fill in and that submitBasicInfo and updateSubmitState read later.
 */
class PersonalInfoFragment : BaseViewBindingFragment<FragmentPersonalInfoMsgBinding>() {

    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle; nothing is read from it in this
         * class.
         */
        fun newInstance(): PersonalInfoFragment = PersonalInfoFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Receives the result of every updateSubmitState call; while it is null, those results are
     * dropped.
     */
    private var listener: ValidityListener? = null
    /**
     * Used both to show dates and to parse them back, so the text a user sees is exactly what gets
     * submitted; Locale.US keeps the digits ASCII whatever the device language is.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    /**
     * Scoped to the host activity, so position, step and the submit and country results are shared
     * with the activity's other fragments rather than owned by this one.
     */
    private val basicInfoViewModel: BasicInfoViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BasicInfoViewModel::class.java)
    }
    /**
     * Maps each displayed gender label to its numeric code; the keys are the dialog's options and
     * the values are what submitBasicInfo stores.
     */
    private val genderMap: Map<String, Int> by lazy {
        createOptionMap(KycResourceIds.gender_keys, KycResourceIds.gender_values)
    }
    private val nationalityMap: Map<String, Int> by lazy {
        createOptionMap(KycResourceIds.nationality_keys, KycResourceIds.nationality_values)
    }
    /**
     * Stays empty until a country fetch succeeds, so the country dialog and findCountryById see
     * nothing before then.
     */
    private var countryList: List<CountryInfo> = ArrayList()
    /**
     * Set by the country dialog or by fillFormFromInfo; only its countryId is read, when a
     * foreigner's form is submitted.
     */
    private var selectedCountry: CountryInfo? = null
    /**
     * Mirrors whether the father-name field is in state 3; it drives both submission (father name
     * becomes null) and the submit check.
     */
    private var fatherNameNotDeclared = false
    /**
     * Epoch millis of the last onVisible, used to measure how long the screen stayed visible.
     */
    private var resumeTime: Long = 0

    private fun createOptionMap(
        @ArrayRes keyId: Int,
        @ArrayRes valueId: Int
    ): Map<String, Int> {
        // A LinkedHashMap keeps the array order, so the dialogs list options in resource order; a
        // repeated key keeps its first position but takes the later value.
        val map = linkedMapOf<String, Int>()
        val keyArray = resources.getStringArray(keyId)
        val valueArray = resources.getIntArray(valueId)
        // When the two arrays differ in length, the map stays empty: the dialog then offers no
        // options and every lookup falls back to code 0. With keys ["A","B"] and values [1,2], the
        // result is {A=1, B=2}.
        if (keyArray.size == valueArray.size) {
            for (index in keyArray.indices) {
                map[keyArray[index]] = valueArray[index]
            }
        }
        return map
    }

    private fun observeViewModel() {
        // The same constant from getForeignNationalityValue is compared with the pager position
        // here and with the step below. Only on a match is the form refilled from
        // BasicInfoActivity.basicInfo.
        basicInfoViewModel.position.observe(viewLifecycleOwner, { viewPagerPosition ->
            val value = getForeignNationalityValue()
            if (viewPagerPosition == value) {
                fillFormFromInfo()
                // Gender and nationality have no TextWatcher, so refilling them does not trigger
                // validation; this call recomputes validity for them directly.
                updateSubmitState()
            }
        })

        // submitBasicInfo must run first. It copies the current form into
        // BasicInfoActivity.basicInfo, which the view model call then sends.
        basicInfoViewModel.step.observe(viewLifecycleOwner, { step ->
            val value = getForeignNationalityValue()
            if (step == value) {
                submitBasicInfo()
                basicInfoViewModel.submitBasicInfo(BasicInfoActivity.basicInfo)
            }
        })
        // On strict success the submitted object is stored in KycFormStore. Otherwise errField
        // selects one field to mark; a missing response or missing data gives -1, which marks
        // nothing.
        basicInfoViewModel.basicInfoResult.observe(viewLifecycleOwner, { result ->
            if (result?.isStrictSuccess == true) {
                KycFormStore.updateBasicInfo(BasicInfoActivity.basicInfo)
            } else {
                val formResp = result?.data as? CommonSubmitResp
                getFieldByErrorCode(formResp?.errField ?: -1)?.let {
                    showFieldError(it, result?.message ?: "")
                }
            }
        })
        // Only a strict success replaces the list, so a failed fetch keeps whatever list was
        // loaded before.
        basicInfoViewModel.countryList.observe(viewLifecycleOwner, { result ->
            if (result?.isStrictSuccess == true) {
                val data = result.data as? GetCountryResp
                countryList = data?.list ?: arrayListOf()
            }
        })
    }

    /**
     * One constant serves both the pager-position check and the step check in observeViewModel.
     */
    private fun getForeignNationalityValue() = 2


    override fun initView() {
        super.initView()
        setupGuidelineIcons()
        // Runs before any TextWatcher is attached, so the first fill does not trigger validation;
        // later refills from the position observer do fire the watchers.
        fillFormFromInfo()

        //选择性别
        vb().gender.content.setOnClickListener { showGenderDialog() }
        //选择国籍
        vb().nationality.content.setOnClickListener { showNationalityDialog() }
        //选择RG
        vb().registerUfRg.content.setOnClickListener { showRgUfDialog() }
        //选择RE
        vb().registeredUfRne.content.setOnClickListener { showRneUfDialog() }
        //选择Origin country
        vb().countryOfRegion.content.setOnClickListener { showCountryDialog() }
        //选择生日
        vb().birthDate.content.apply {
            setOnClickListener { showBirthDateDialog() }
            // Date fields pass only a timestamp, so the checker's isValidNumber alone decides
            // validity; the text branch of validateField is skipped because content is null.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    validateField(
                        BirthDateChecker.INSTANCE,
                        vb().birthDate,
                        timestamp = DateUtil.parseTimestampMillis(editable.toString(), dateFormat)
                    )
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        //选择RNE expire date
        vb().rneExpireDate.content.apply {
            setOnClickListener { showRneExpiryDialog() }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    validateField(
                        ExpireDateChecker.INSTANCE,
                        vb().rneExpireDate,
                        timestamp = DateUtil.parseTimestampMillis(editable.toString(), dateFormat)
                    )
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        //Mail
        vb().email.content.apply {
            // Shows the email keyboard; the text is still free-form and is checked by EmailChecker
            // on each change.
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateField(EmailChecker, vb().email, s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        //Rg内容
        vb().rgNumber.content.apply {
            // Numeric keyboard for RG digits; the same is used for CNPJ below.
            this.setInputType(InputType.TYPE_CLASS_NUMBER)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateField(RgChecker, vb().rgNumber, s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        //RNE
        vb().rne.content.apply {
            this.setInputType(InputType.TYPE_CLASS_TEXT)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateField(RneChecker, vb().rne, s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        vb().cnpj.content.apply {
            this.setInputType(InputType.TYPE_CLASS_NUMBER)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateField(CnpjChecker, vb().cnpj, s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        //FatherName
        vb().fatherName.apply {
            this.content.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // While "not declared" is checked, typing or clearing the text does not flag
                    // an error.
                    if (!optionButton.isChecked) {
                        validateField(
                            FatherMotherNameChecker,
                            vb().fatherName,
                            s.toString().trim()
                        )
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // state 3: the "not declared" option is switched on
            setOnTextFieldStateChangeListener { old: Int, newState: Int ->
                if (newState == 3) {
                    // Clears the name so a previously typed value is not kept once the name is
                    // marked as not declared.
                    this.content.text = ""
                    setErrorHintVisible(false)
                    setErrorHint("")
                }
                fatherNameNotDeclared = newState == 3
                updateSubmitState()
            }
        }
        //MotherName
        vb().motherName.content.addTextChangedListener(object : TextWatcher {
            // The text is trimmed before checking, so leading or trailing spaces alone never cause
            // an error.
            override fun afterTextChanged(s: Editable?) {
                validateField(
                    FatherMotherNameChecker,
                    vb().motherName,
                    s.toString().trim()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    }

    /**
     * Copies stored values into the views. Gender and nationality codes 1 and 2 map to their
     * labels; any other code sets null text, which clears the field.
     */
    private fun fillFormFromInfo() {
        vb().gender.content.text = when (BasicInfoActivity.basicInfo.gender) {
            1 -> getString(StringResourceIds.male)
            2 -> getString(StringResourceIds.female)
            else -> null
        }

        // Stored dates are in seconds and -1 means unset; when unset, the previous text stays. For
        // example, 946684800 becomes 946684800000 ms, which is 01/01/2000 in UTC but is formatted
        // in the device's time zone.
        if (BasicInfoActivity.basicInfo.birthDate != -1L) {
            vb().birthDate.content.text =
                dateFormat.format(Date(BasicInfoActivity.basicInfo.birthDate * 1000))
        }
        vb().email.content.text = BasicInfoActivity.basicInfo.email

        vb().nationality.content.text = when (BasicInfoActivity.basicInfo.nationality) {
            1 -> getString(StringResourceIds.brazilian)
            2 -> getString(StringResourceIds.foreigner)
            else -> null
        }
        // Switches between the RG and RNE groups; a code other than 1 or 2 leaves their visibility
        // unchanged.
        updateNationalityViews(BasicInfoActivity.basicInfo.nationality)
        vb().rgNumber.content.text = BasicInfoActivity.basicInfo.rg
        vb().registerUfRg.content.text = BasicInfoActivity.basicInfo.registeredUfRg

        // 每次都要重新获取Origin Country
        selectedCountry =
            findCountryById(BasicInfoActivity.basicInfo.originCountryId ?: "", countryList)
        //以下取值需要先获取到国家列表才有值
        vb().countryOfRegion.content.text = selectedCountry?.getCountryName() ?: ""

        vb().rne.content.text = BasicInfoActivity.basicInfo.rne
        // The expiry date can be null as well as -1, and either one leaves the text as it was.
        if (BasicInfoActivity.basicInfo.rneExpireDate != null && BasicInfoActivity.basicInfo.rneExpireDate != -1L) {
            vb().rneExpireDate.content.text =
                dateFormat.format(Date(BasicInfoActivity.basicInfo.rneExpireDate!! * 1000))
        }
        vb().registeredUfRne.content.text = BasicInfoActivity.basicInfo.registeredUfRne

        vb().cnpj.content.text = BasicInfoActivity.basicInfo.cnpj

        // Restores the checkbox and the field state together so the field's display and
        // fatherNameNotDeclared agree: state 3 when the name is not declared, 0 otherwise.
        vb().fatherName.apply {
            content.text = BasicInfoActivity.basicInfo.fatherName
            fatherNameNotDeclared = BasicInfoActivity.basicInfo.isFatherNameNotDeclared
            optionButton.isChecked = fatherNameNotDeclared
            setTextFieldState(if (fatherNameNotDeclared) 3 else 0)
        }
        vb().motherName.content.text = BasicInfoActivity.basicInfo.motherName
    }

    /**
     * The country request starts first so it can return while the views are being wired. Observers
     * are attached last, so any value the view model already holds meets a fully set-up form.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basicInfoViewModel.fetchCountryList()
        initView()
        observeViewModel()
    }

    override fun onVisible() {
        super.onVisible()
        // Recomputes validity each time the page is shown, so the listener reflects the current
        // form even if it changed while the page was hidden.
        updateSubmitState()
        resumeTime = System.currentTimeMillis()
    }

    override fun onInvisible() {
        super.onInvisible()
        // Reports the milliseconds since the matching onVisible.
        SelfRegistrationTracker.instance.trackStep13Stay(System.currentTimeMillis() - resumeTime)
    }

    /**
     * Turns the form back into codes and timestamps inside the shared basicInfo, which the step
     * observer then submits.
     */
    private fun submitBasicInfo() {
        BasicInfoActivity.basicInfo.apply {
            // An empty or unrecognised label falls back to 0.
            gender = genderMap[vb().gender.content.text.toString()] ?: 0
            // Stored in seconds, the unit that fillFormFromInfo multiplies by 1000.
            birthDate =
                DateUtil.parseTimestampSeconds(vb().birthDate.content.text.toString(), dateFormat)
            email = vb().email.content.text.toString()
            nationality = nationalityMap[vb().nationality.content.text.toString()] ?: 0
            // Nationality 1 keeps only the RG fields and 2 keeps only the foreigner fields,
            // nulling the other group. Any other code writes neither group, so earlier values
            // stay.
            if (nationality == 1) {
                rg = vb().rgNumber.content.text.toString()
                registeredUfRg = vb().registerUfRg.content.text.toString()
                originCountryId = null
                rne = null
                rneExpireDate = null
                registeredUfRne = null
            } else if (nationality == 2) {
                rg = null
                registeredUfRg = null
                originCountryId = selectedCountry?.countryId
                rne = vb().rne.content.text.toString()
                rneExpireDate =
                    DateUtil.parseTimestampSeconds(vb().rneExpireDate.content.text.toString(), dateFormat)
                registeredUfRne = vb().registeredUfRne.content.text.toString()
            }
            // Written for every nationality, unlike the RG and RNE groups above.
            cnpj = vb().cnpj.content.text.toString()
            isFatherNameNotDeclared = fatherNameNotDeclared
            // Null when the name is not declared; otherwise the trimmed text, even if it is empty.
            fatherName =
                if (isFatherNameNotDeclared) null else vb().fatherName.content.text.toString().trim()
            motherName = vb().motherName.content.text.toString().trim()
        }
        Logger2.debug("PersonalInfoFragment", "submitBasicInfo:${BasicInfoActivity.basicInfo}")
    }

    /**
     * Replaces any earlier listener; only the latest one is notified.
     */
    fun setListener(listener: ValidityListener) {
        this.listener = listener
    }

    /**
     * Counts the form as ready only when every common field and the group for the chosen
     * nationality have input. Only hasInput is checked, so a field currently showing an error
     * still counts as filled.
     */
    fun updateSubmitState() {
        val contentFilled =
            nationalityMap[vb().nationality.content.text.toString()]?.let {
                when (it) {
                    1 -> {
                        vb().rgNumber.hasInput() && vb().registerUfRg.hasInput()
                    }
                    2 -> {
                        vb().countryOfRegion.hasInput() && vb().rne.hasInput() &&
                                vb().rneExpireDate.hasInput() && vb().registeredUfRne.hasInput()
                    }
                    else -> false
                }
            } == true
        val isValid = vb().gender.hasInput()
                && vb().birthDate.hasInput()
                && vb().email.hasInput()
                && contentFilled
                && vb().cnpj.hasInput()
                && vb().fatherName.hasInput()
                && vb().motherName.hasInput()
        listener?.onValidityChanged(isValid)
    }

    /**
     * Codes other than 1 and 2 leave both groups as they were.
     */
    private fun updateNationalityViews(selectedValue: Int) {
        when (selectedValue) {
            1 -> {
                vb().clRg.setVisibility(View.VISIBLE)
                vb().clRne.setVisibility(View.GONE)
            }
            2 -> {
                vb().clRg.setVisibility(View.GONE)
                vb().clRne.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Text fields pass content, date fields pass timestamp. Every call, valid or not, ends by
     * recomputing the overall submit state.
     */
    private fun validateField(
        checker: Checker,
        textField: CustomTextField,
        content: String? = null,
        timestamp: Long? = null
    ) {
        var isValid = if (content != null) {
            // Empty text counts as valid, so clearing a field removes its error; whether the field
            // is required is decided in updateSubmitState through hasInput. For example, "abc"
            // failing the checker with no timestamp ends as invalid and shows the hint.
            checker.isValid(content) || content.isEmpty()
        } else false
        if (!isValid) {
            isValid = if (timestamp != null) {
                checker.isValidNumber(timestamp)
            } else false
        }

        if (isValid) {
            clearFieldError(textField)
        } else {
            showFieldError(textField, checker.getErrorHint(context))
        }
        updateSubmitState()
    }

    /**
     * Acts only when the field is not in state 0, so repeated calls on a clean field do nothing.
     * Note that it would also move a state-3 field back to 0.
     */
    private fun clearFieldError(field: CustomTextField) {
        if (field.textFieldState != 0) {
            field.setErrorHintVisible(false)
            field.setErrorHint("")
            field.setTextFieldState(0)
        }
    }

    /**
     * State 2 is the error state; the hint text is passed through as given, including null.
     */
    private fun showFieldError(field: CustomTextField, text: String?) {
        field.setErrorHintVisible(true)
        field.setErrorHint(text)
        field.setTextFieldState(2)
    }


    /**
     * Maps the response's errField to the field to mark. Any other code, including the -1
     * fallback, returns null and nothing is shown.
     */
    private fun getFieldByErrorCode(errCode: Int): CustomTextField? {
        return when (errCode) {
            2 -> vb().email
            5 -> vb().cnpj
            6 -> vb().rgNumber
            8 -> vb().birthDate
            11 -> vb().countryOfRegion
            12 -> vb().rne
            13 -> vb().rneExpireDate
            14 -> vb().registeredUfRne
            else -> null
        }
    }

    /**
     * Wires the info icons. CNPJ gets an extra description line; RNE has none, so its description
     * view is hidden; both parent-name fields share one text and one pair of images.
     */
    private fun setupGuidelineIcons() {
        vb().cnpj.titleIcon.setOnClickListener {
            showOneActionDialog(
                StringResourceIds.cnpj,
                StringResourceIds.cnpj_guideline_msg,
                getString(StringResourceIds.cnpj_guideline_msg_desc)
            )
        }
        vb().rne.titleIcon.setOnClickListener {
            showOneActionDialog(StringResourceIds.rne, StringResourceIds.rne_guideline_msg)
        }

        vb().fatherName.titleIcon.setOnClickListener {
            showTwoPhotoGuidelineDialog(
                StringResourceIds.father_name,
                StringResourceIds.father_mother_name_guideline,
                KycDrawableRes.father_mother_name_new_version,
                KycDrawableRes.father_mother_name_old_version
            )
        }
        vb().motherName.titleIcon.setOnClickListener {
            showTwoPhotoGuidelineDialog(
                StringResourceIds.mother_name,
                StringResourceIds.father_mother_name_guideline,
                KycDrawableRes.father_mother_name_new_version,
                KycDrawableRes.father_mother_name_old_version
            )
        }

    }

    private fun findCountryById(id: String, list: List<CountryInfo?>?): CountryInfo? {
        // Returns the first entry whose countryId equals id. A null list or no match yields a new
        // empty CountryInfo instead of null.
        return list?.firstOrNull { id == it?.countryId } ?: CountryInfo()
    }

    private fun hideKeyboard() {
        val view = activity?.currentFocus
        // Hides the keyboard only when the focused view is an EditText; otherwise nothing happens.
        if (view is EditText) {
            ViewUtils.hideKeyboard(view)
        }
    }

    // region 性别
    private fun showGenderDialog() {
        // The options follow the gender array order, and the current label is passed so it shows
        // as selected.
        val dialog = SingleChoiceBottomDialogFragment.create(
            title = getString(StringResourceIds.gender),
            list = ArrayList(genderMap.keys),
            selectedText = vb().gender.content.text.toString()
        )
        dialog.setOnConfirmListener(::onGenderSelected)
        // Every dialog here uses the same tag.
        dialog.show(parentFragmentManager, "PersonalInfoFragment")
        hideKeyboard()
    }

    /**
     * Gender has no TextWatcher, so validity is recomputed here by hand.
     */
    private fun onGenderSelected(label: String) {
        vb().gender.content.text = label
        updateSubmitState()
    }
    // endregion

    // region 国籍
    private fun showNationalityDialog() {
        val dialog = SingleChoiceBottomDialogFragment.create(
            title = getString(StringResourceIds.nationality),
            list = ArrayList(nationalityMap.keys),
            selectedText = vb().nationality.content.text.toString()
        )
        dialog.setOnConfirmListener(::onNationalitySelected)
        dialog.show(parentFragmentManager, "PersonalInfoFragment")
        hideKeyboard()

    }

    /**
     * Fields of the group that gets hidden keep their text; submitBasicInfo nulls them according
     * to the chosen nationality. An unknown label gives 0, so the visible group does not change.
     */
    private fun onNationalitySelected(label: String) {
        vb().nationality.content.text = label
        clearFieldError(vb().nationality)
        updateNationalityViews(nationalityMap[label] ?: 0)
        updateSubmitState()
    }
    // endregion

    // region Brazilian的数据
    private fun showRgUfDialog() {
        // RG and RNE dialogs share the same UF array.
        val dialog = SingleChoiceBottomDialogFragment.create(
            title = getString(StringResourceIds.registered_uf_rg),
            list = ArrayList((resources.getStringArray(KycResourceIds.uf_values)).toList()),
            selectedText = vb().registerUfRg.content.text.toString()
        )
        dialog.setOnConfirmListener(::onRgUfSelected)
        dialog.show(parentFragmentManager, "PersonalInfoFragment")
        hideKeyboard()
    }

    private fun onRgUfSelected(label: String) {
        vb().registerUfRg.content.text = label
        clearFieldError(vb().registerUfRg)
        updateSubmitState()
    }

    private fun showRneUfDialog() {
        val dialog = SingleChoiceBottomDialogFragment.create(
            title = getString(StringResourceIds.registered_uf_rne),
            list = ArrayList((resources.getStringArray(KycResourceIds.uf_values)).toList()),
            selectedText = vb().registeredUfRne.content.text.toString()
        )
        dialog.setOnConfirmListener(::onRneUfSelected)
        dialog.show(parentFragmentManager, "PersonalInfoFragment")
        hideKeyboard()
    }

    private fun onRneUfSelected(label: String) {
        vb().registeredUfRne.content.text = label
        clearFieldError(vb().registeredUfRne)
        updateSubmitState()
    }
    // endregion

    // region Foreigner的数据
    private fun showCountryDialog() {
        // Receives a copy of the current list, which is empty if no fetch has succeeded yet.
        val dialog = SelectCountryBottomDialogFragment.newInstance(
            title = getString(StringResourceIds.country_of_origin),
            list = ArrayList(countryList),
            selectedText = vb().countryOfRegion.content.text.toString()
        )
        dialog.setOnConfirmListener(::onCountrySelected)
        dialog.show(parentFragmentManager, "PersonalInfoFragment")
        hideKeyboard()
    }

    private fun onCountrySelected(data: CountryInfo?) {
        // A null selection changes nothing, so the previous country stays.
        if (data != null) {
            selectedCountry = data
            vb().countryOfRegion.content.text = data.getCountryName()
            clearFieldError(vb().countryOfRegion)
            updateSubmitState()
        }
    }

    private fun showRneExpiryDialog() {
        // Preselects the date parsed from the field's current text.
        val dialog = CalendarBottomDialogFragment.newInstance(
            title = getString(StringResourceIds.rne_expiry_date),
            timestamp = DateUtil.parseTimestampMillis(
                vb().rneExpireDate.content.text.toString(),
                dateFormat
            ),
        )
        dialog.setOnConfirmListener(::onRneExpiryDateSelected)
        dialog.show(parentFragmentManager, "PersonalInfoFragment")
        hideKeyboard()
    }

    /**
     * Setting the text fires the field's TextWatcher, which validates the date and updates the
     * submit state, so no direct call is needed here.
     */
    private fun onRneExpiryDateSelected(timestamp: Long) {
        vb().rneExpireDate.content.text = dateFormat.format(Date(timestamp))
    }
    // endregion

    // region RG DOB
    private fun showBirthDateDialog() {
        val dialog = CalendarBottomDialogFragment.newInstance(
            title = getString(StringResourceIds.birth_date),
            timestamp = DateUtil.parseTimestampMillis(
                vb().birthDate.content.text.toString(),
                dateFormat
            )
        )
        dialog.setOnConfirmListener(::onBirthDateSelected)
        dialog.show(parentFragmentManager, "PersonalInfoFragment")
        hideKeyboard()
    }

    /**
     * The dialog's timestamp is in millis; it is formatted with the shared pattern, and the
     * birth-date watcher then validates it.
     */
    private fun onBirthDateSelected(timestamp: Long) {
        vb().birthDate.content.text = dateFormat.format(Date(timestamp))
    }
    // endregion

    // region One Action Dialog
    private fun showOneActionDialog(
        @StringRes title: Int,
        @StringRes content: Int,
        content2: String = ""
    ) {
        // The description row appears only when content2 is non-empty; the default "" hides it.
        val dialog = FluentDialog(requireContext(), LayoutRes2.dialog_one_action_common_layout).apply {
            setTextResource(ViewIds.tv_title, title)
            if (TextUtils.isEmpty(content2)) {
                setViewVisibility(ViewIds.tv_desc, View.GONE)
            } else {
                setViewVisibility(ViewIds.tv_desc, View.VISIBLE)
                setViewText(ViewIds.tv_desc, content2)
            }
            setTextResource(ViewIds.tv_msg, content)
            // The positive button dismisses the dialog through the top-level helper below.
            bindDismissClick(ViewIds.btn_positive) { onOneActionDialogConfirm(this) }
        }
        dialog.show()
    }
    // endregion

    // region Photo DIalog
    private fun showTwoPhotoGuidelineDialog(
        @StringRes title: Int,
        @StringRes content: Int,
        @DrawableRes imgNew: Int,
        @DrawableRes imgOld: Int,
    ) {
        // Shows the title, message and two example images, with one button to close.
        val dialog = FluentDialog(requireContext(), LayoutRes2.dialog_guideline_with_two_photos).apply {
            setTextResource(ViewIds.tv_title, title)
            setTextResource(ViewIds.tv_msg, content)
            setImageResourceById(ViewIds.iv_new, imgNew)
            setImageResourceById(ViewIds.iv_old, imgOld)
            bindDismissClick(ViewIds.btn_positive) { onPhotoDialogConfirm(this) }
        }
        dialog.show()
    }

    // endregion

}

/**
 * Confirm action for the one-action guideline dialog; it only dismisses the dialog.
 */
private fun onOneActionDialogConfirm(dialog: FluentDialog) {
    dialog.dismiss()
}

/**
 * Confirm action for the two-photo guideline dialog; it only dismisses the dialog.
 */
private fun onPhotoDialogConfirm(dialog: FluentDialog) {
    dialog.dismiss()
}
