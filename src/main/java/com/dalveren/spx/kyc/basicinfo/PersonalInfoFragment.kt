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

class PersonalInfoFragment : BaseViewBindingFragment<FragmentPersonalInfoMsgBinding>() {

    companion object {
        fun newInstance(): PersonalInfoFragment = PersonalInfoFragment().apply {
            arguments = Bundle()
        }
    }

    private var listener: ValidityListener? = null
    /**
     * The fixed Locale.US keeps the digits and the dd/MM/yyyy pattern stable. The same instance
     * both formats displayed dates and parses them back.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    private val basicInfoViewModel: BasicInfoViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BasicInfoViewModel::class.java)
    }
    /**
     * Lazy because resources are only available once the fragment is attached.
     */
    private val genderMap: Map<String, Int> by lazy {
        createOptionMap(KycResourceIds.gender_keys, KycResourceIds.gender_values)
    }
    private val nationalityMap: Map<String, Int> by lazy {
        createOptionMap(KycResourceIds.nationality_keys, KycResourceIds.nationality_values)
    }
    private var countryList: List<CountryInfo> = ArrayList()
    private var selectedCountry: CountryInfo? = null
    private var fatherNameNotDeclared = false
    private var resumeTime: Long = 0

    /**
     * Builds an ordered label-to-code map from two parallel resource arrays. If their lengths
     * differ, the map is empty, so dialogs show no options and every lookup falls back to 0. With
     * a duplicate label, the later code wins.
     */
    private fun createOptionMap(
        @ArrayRes keyId: Int,
        @ArrayRes valueId: Int
    ): Map<String, Int> {
        // Insertion order is kept so the dialog options follow the resource array order.
        val map = linkedMapOf<String, Int>()
        val keyArray = resources.getStringArray(keyId)
        val valueArray = resources.getIntArray(valueId)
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
        // BasicInfoActivity.instance.
        basicInfoViewModel.position.observe(viewLifecycleOwner, { viewPagerPosition ->
            val value = getForeignNationalityValue()
            if (viewPagerPosition == value) {
                fillFormFromInfo()
                updateSubmitState()
            }
        })

        // submitBasicInfo must run first. It copies the current form into
        // BasicInfoActivity.instance, which the view model call then sends.
        basicInfoViewModel.step.observe(viewLifecycleOwner, { step ->
            val value = getForeignNationalityValue()
            if (step == value) {
                submitBasicInfo()
                basicInfoViewModel.submitBasicInfo(BasicInfoActivity.instance)
            }
        })
        // On failure, errField picks the field that shows the server message. A missing response,
        // or a code not listed in getFieldByErrorCode (-1 included), shows nothing.
        basicInfoViewModel.basicInfoResult.observe(viewLifecycleOwner, { result ->
            if (result?.isStrictSuccess == true) {
                KycFormStore.instance.updateBasicInfo(BasicInfoActivity.instance)
            } else {
                val formResp = result?.data as? CommonSubmitResp
                getFieldByErrorCode(formResp?.errField ?: -1)?.let {
                    showFieldError(it, result?.message ?: "")
                }
            }
        })
        // The list is replaced only on strict success, so a failed fetch keeps the previous list.
        // The field is not refreshed here; it picks up the list on the next fillFormFromInfo.
        basicInfoViewModel.countryList.observe(viewLifecycleOwner, { result ->
            if (result?.isStrictSuccess == true) {
                val data = result.data as? GetCountryResp
                countryList = data?.list ?: arrayListOf()
            }
        })
    }

    private fun getForeignNationalityValue() = 2


    /**
     * fillFormFromInfo runs before any text watcher is attached, so the first fill never triggers
     * validation or shows errors. Later refills from the position observer do run the watchers.
     */
    override fun initView() {
        super.initView()
        setupGuidelineIcons()
        fillFormFromInfo()

        //选择性别
        vb().tvGender.content.setOnClickListener { showGenderDialog() }
        //选择国籍
        vb().tvNationality.content.setOnClickListener { showNationalityDialog() }
        //选择RG
        vb().tvRegisterUfRg.content.setOnClickListener { showRgUfDialog() }
        //选择RE
        vb().tvRegisterUfRne.content.setOnClickListener { showRneUfDialog() }
        //选择Origin country
        vb().tvOriginCountry.content.setOnClickListener { showCountryDialog() }
        //选择生日
        vb().tvBirthDate.content.apply {
            setOnClickListener { showBirthDateDialog() }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    validateField(
                        BirthDateChecker,
                        vb().tvBirthDate,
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
        vb().tvRneExpireDate.content.apply {
            setOnClickListener { showRneExpiryDialog() }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    validateField(
                        ExpireDateChecker,
                        vb().tvRneExpireDate,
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
        vb().tvEmail.content.apply {
            setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateField(EmailChecker.instance, vb().tvEmail, s.toString())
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
        vb().tvRgNumber.content.apply {
            this.setInputType(InputType.TYPE_CLASS_NUMBER)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateField(RgChecker.instance, vb().tvRgNumber, s.toString())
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
        vb().tvRne.content.apply {
            this.setInputType(InputType.TYPE_CLASS_TEXT)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateField(RneChecker, vb().tvRne, s.toString())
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
        vb().tvCnpj.content.apply {
            this.setInputType(InputType.TYPE_CLASS_NUMBER)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateField(CnpjChecker.instance, vb().tvCnpj, s.toString())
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
        vb().tvFatherName.apply {
            this.content.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Validation is skipped while the not-declared option is checked. Otherwise
                    // clearing the text in state 3 would run the checker on it.
                    if (!optionButton.isChecked) {
                        validateField(
                            FatherMotherNameChecker.instance,
                            vb().tvFatherName,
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
                    this.content.text = ""
                    setErrorHintVisible(false)
                    setErrorHint("")
                }
                fatherNameNotDeclared = newState == 3
                updateSubmitState()
            }
        }
        //MotherName
        vb().tvMotherName.content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateField(
                    FatherMotherNameChecker.instance,
                    vb().tvMotherName,
                    s.toString().trim()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    }

    private fun fillFormFromInfo() {
        vb().tvGender.content.text = when (BasicInfoActivity.instance.gender) {
            1 -> getString(StringResourceIds.male)
            2 -> getString(StringResourceIds.female)
            else -> null
        }

        // birthDate is held in seconds, with -1 meaning unset, and Date expects milliseconds: e.g.
        // 86400 becomes 86400000. The format uses the device's default time zone, so the shown day
        // can differ across zones.
        if (BasicInfoActivity.instance.birthDate != -1L) {
            vb().tvBirthDate.content.text =
                dateFormat.format(Date(BasicInfoActivity.instance.birthDate * 1000))
        }
        vb().tvEmail.content.text = BasicInfoActivity.instance.email

        vb().tvNationality.content.text = when (BasicInfoActivity.instance.nationality) {
            1 -> getString(StringResourceIds.brazilian)
            2 -> getString(StringResourceIds.foreigner)
            else -> null
        }
        updateNationalityViews(BasicInfoActivity.instance.nationality)
        vb().tvRgNumber.content.text = BasicInfoActivity.instance.rg
        vb().tvRegisterUfRg.content.text = BasicInfoActivity.instance.registeredUfRg

        // 每次都要重新获取Origin Country
        selectedCountry =
            findCountryById(BasicInfoActivity.instance.originCountryId ?: "", countryList)
        //以下取值需要先获取到国家列表才有值
        vb().tvOriginCountry.content.text = selectedCountry?.countryName ?: ""

        vb().tvRne.content.text = BasicInfoActivity.instance.rne
        // rneExpireDate is nullable; both null and -1 mean no date, and any other value is seconds
        // times 1000.
        if (BasicInfoActivity.instance.rneExpireDate != null && BasicInfoActivity.instance.rneExpireDate != -1L) {
            vb().tvRneExpireDate.content.text =
                dateFormat.format(Date(BasicInfoActivity.instance.rneExpireDate!! * 1000))
        }
        vb().tvRegisterUfRne.content.text = BasicInfoActivity.instance.registeredUfRne

        vb().tvCnpj.content.text = BasicInfoActivity.instance.cnpj

        vb().tvFatherName.apply {
            content.text = BasicInfoActivity.instance.fatherName
            fatherNameNotDeclared = BasicInfoActivity.instance.isFatherNameNotDeclared
            optionButton.isChecked = fatherNameNotDeclared
            // The flag is set before the state, so any state-change callback sees the stored
            // value.
            setTextFieldState(if (fatherNameNotDeclared) 3 else 0)
        }
        vb().tvMotherName.content.text = BasicInfoActivity.instance.motherName
    }

    /**
     * The country fetch starts before the views are set up. Observers are attached last, and
     * LiveData still delivers the latest value to a new observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basicInfoViewModel.fetchCountryList()
        initView()
        observeViewModel()
    }

    /**
     * The stay duration measured in onInvisible starts from this timestamp.
     */
    override fun onVisible() {
        super.onVisible()
        updateSubmitState()
        resumeTime = System.currentTimeMillis()
    }

    override fun onInvisible() {
        super.onInvisible()
        // The time since onVisible is reported in milliseconds.
        SelfRegistrationTracker.instance.trackStep13Stay(System.currentTimeMillis() - resumeTime)
    }

    /**
     * Display labels are mapped back to their codes, and an unknown or empty label becomes 0.
     * Nationality 1 nulls the foreign fields and nationality 2 nulls the Brazilian ones. Any other
     * value leaves both sets as they were. Dates are stored in seconds.
     */
    private fun submitBasicInfo() {
        BasicInfoActivity.instance.apply {
            gender = genderMap[vb().tvGender.content.text.toString()] ?: 0
            birthDate =
                DateUtil.parseTimestampSeconds(vb().tvBirthDate.content.text.toString(), dateFormat)
            email = vb().tvEmail.content.text.toString()
            nationality = nationalityMap[vb().tvNationality.content.text.toString()] ?: 0
            if (nationality == 1) {
                rg = vb().tvRgNumber.content.text.toString()
                registeredUfRg = vb().tvRegisterUfRg.content.text.toString()
                originCountryId = null
                rne = null
                rneExpireDate = null
                registeredUfRne = null
            } else if (nationality == 2) {
                rg = null
                registeredUfRg = null
                originCountryId = selectedCountry?.countryId
                rne = vb().tvRne.content.text.toString()
                rneExpireDate =
                    DateUtil.parseTimestampSeconds(vb().tvRneExpireDate.content.text.toString(), dateFormat)
                registeredUfRne = vb().tvRegisterUfRne.content.text.toString()
            }
            cnpj = vb().tvCnpj.content.text.toString()
            isFatherNameNotDeclared = fatherNameNotDeclared
            fatherName =
                if (isFatherNameNotDeclared) null else vb().tvFatherName.content.text.toString().trim()
            motherName = vb().tvMotherName.content.text.toString().trim()
        }
        Logger2.debug("PersonalInfoFragment", "submitBasicInfo:${BasicInfoActivity.instance}")
    }

    fun setListener(listener: ValidityListener) {
        this.listener = listener
    }

    /**
     * The nationality code decides which group of fields is required. Code 1 needs RG and its UF,
     * and code 2 needs origin country, RNE, expiry date and RNE UF. Any other code, including an
     * unset label, makes the form invalid.
     */
    fun updateSubmitState() {
        val contentFilled =
            nationalityMap[vb().tvNationality.content.text.toString()]?.let {
                when (it) {
                    1 -> {
                        vb().tvRgNumber.hasInput() && vb().tvRegisterUfRg.hasInput()
                    }
                    2 -> {
                        vb().tvOriginCountry.hasInput() && vb().tvRne.hasInput() &&
                                vb().tvRneExpireDate.hasInput() && vb().tvRegisterUfRne.hasInput()
                    }
                    else -> false
                }
            } == true
        val isValid = vb().tvGender.hasInput()
                && vb().tvBirthDate.hasInput()
                && vb().tvEmail.hasInput()
                && contentFilled
                && vb().tvCnpj.hasInput()
                && vb().tvFatherName.hasInput()
                && vb().tvMotherName.hasInput()
        listener?.onValidityChanged(isValid)
    }

    /**
     * Values other than 1 and 2 leave both groups' visibility as it is.
     */
    private fun updateNationalityViews(selectedValue: Int) {
        when (selectedValue) {
            1 -> {
                vb().groupBrazilian.setVisibility(View.VISIBLE)
                vb().groupForeigner.setVisibility(View.GONE)
            }
            2 -> {
                vb().groupBrazilian.setVisibility(View.GONE)
                vb().groupForeigner.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * A field counts as valid when the checker accepts the text or the text is empty, so clearing
     * a field removes its error. Whether a field is required is enforced only by
     * updateSubmitState. The date fields pass no content, so for them only the timestamp check
     * through isValidNumber decides. Every call ends by refreshing the submit state, whatever the
     * outcome.
     */
    private fun validateField(
        checker: Checker,
        textField: CustomTextField,
        content: String? = null,
        timestamp: Long? = null
    ) {
        var isValid = if (content != null) {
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
     * Resets only when the state is not 0, so a field already in the normal state is left alone.
     * State 2 is the error state set by showFieldError.
     */
    private fun clearFieldError(field: CustomTextField) {
        if (field.textFieldState != 0) {
            field.setErrorHintVisible(false)
            field.setErrorHint("")
            field.setTextFieldState(0)
        }
    }

    private fun showFieldError(field: CustomTextField, text: String?) {
        field.setErrorHintVisible(true)
        field.setErrorHint(text)
        field.setTextFieldState(2)
    }


    /**
     * Maps server errField codes to views. Any code not listed returns null and no error is shown.
     */
    private fun getFieldByErrorCode(errCode: Int): CustomTextField? {
        return when (errCode) {
            2 -> vb().tvEmail
            5 -> vb().tvCnpj
            6 -> vb().tvRgNumber
            8 -> vb().tvBirthDate
            11 -> vb().tvOriginCountry
            12 -> vb().tvRne
            13 -> vb().tvRneExpireDate
            14 -> vb().tvRegisterUfRne
            else -> null
        }
    }

    private fun setupGuidelineIcons() {
        // Only the CNPJ guideline passes a description string.
        vb().tvCnpj.titleIcon.setOnClickListener {
            showOneActionDialog(
                StringResourceIds.cnpj,
                StringResourceIds.cnpj_guideline_msg,
                getString(StringResourceIds.cnpj_guideline_msg_desc)
            )
        }
        vb().tvRne.titleIcon.setOnClickListener {
            showOneActionDialog(StringResourceIds.rne, StringResourceIds.rne_guideline_msg)
        }

        vb().tvFatherName.titleIcon.setOnClickListener {
            showTwoPhotoGuidelineDialog(
                StringResourceIds.father_name,
                StringResourceIds.father_mother_name_guideline,
                KycDrawableRes.father_mother_name_new_version,
                KycDrawableRes.father_mother_name_old_version
            )
        }
        vb().tvMotherName.titleIcon.setOnClickListener {
            showTwoPhotoGuidelineDialog(
                StringResourceIds.mother_name,
                StringResourceIds.father_mother_name_guideline,
                KycDrawableRes.father_mother_name_new_version,
                KycDrawableRes.father_mother_name_old_version
            )
        }

    }

    /**
     * The elvis operator covers both a null list and a missing id, so the result is never null.
     */
    private fun findCountryById(id: String, list: List<CountryInfo?>?): CountryInfo? {
        return list?.firstOrNull { id == it?.countryId } ?: CountryInfo()
    }

    /**
     * The keyboard is hidden only when the focused view is an EditText.
     */
    private fun hideKeyboard() {
        val view = activity?.currentFocus
        if (view is EditText) {
            ViewUtils.hideKeyboard(view)
        }
    }

    // region 性别
    private fun showGenderDialog() {
        // Options are the gender map labels in resource order. The chosen label is written back as
        // text and turned into a code on submit.
        val dialog = SingleChoiceBottomDialogFragment.factory.create(
            title = getString(StringResourceIds.gender),
            data = ArrayList(genderMap.keys),
            currentData = vb().tvGender.content.text.toString()
        )
        dialog.setOnConfirmListener(::onGenderSelected)
        dialog.show(parentFragmentManager, "PersonalInfoFragment")
        hideKeyboard()
    }

    private fun onGenderSelected(str: String) {
        vb().tvGender.content.text = str
        updateSubmitState()
    }
    // endregion

    // region 国籍
    private fun showNationalityDialog() {
        val dialog = SingleChoiceBottomDialogFragment.factory.create(
            title = getString(StringResourceIds.nationality),
            data = ArrayList(nationalityMap.keys),
            currentData = vb().tvNationality.content.text.toString()
        )
        dialog.setOnConfirmListener(::onNationalitySelected)
        dialog.show(parentFragmentManager, "PersonalInfoFragment")
        hideKeyboard()

    }

    /**
     * The label is looked up to switch the visible group; an unknown label maps to 0, which
     * changes nothing.
     */
    private fun onNationalitySelected(str: String) {
        vb().tvNationality.content.text = str
        clearFieldError(vb().tvNationality)
        updateNationalityViews(nationalityMap[str] ?: 0)
        updateSubmitState()
    }
    // endregion

    // region Brazilian的数据
    private fun showRgUfDialog() {
        // The UF list comes straight from the string array, with no code mapping.
        val dialog = SingleChoiceBottomDialogFragment.factory.create(
            title = getString(StringResourceIds.registered_uf_rg),
            data = ArrayList((resources.getStringArray(KycResourceIds.uf_values)).toList()),
            currentData = vb().tvRegisterUfRg.content.text.toString()
        )
        dialog.setOnConfirmListener(::onRgUfSelected)
        dialog.show(parentFragmentManager, "PersonalInfoFragment")
        hideKeyboard()
    }

    private fun onRgUfSelected(str: String) {
        vb().tvRegisterUfRg.content.text = str
        clearFieldError(vb().tvRegisterUfRg)
        updateSubmitState()
    }

    private fun showRneUfDialog() {
        val dialog = SingleChoiceBottomDialogFragment.factory.create(
            title = getString(StringResourceIds.registered_uf_rne),
            data = ArrayList((resources.getStringArray(KycResourceIds.uf_values)).toList()),
            currentData = vb().tvRegisterUfRne.content.text.toString()
        )
        dialog.setOnConfirmListener(::onRneUfSelected)
        dialog.show(parentFragmentManager, "PersonalInfoFragment")
        hideKeyboard()
    }

    private fun onRneUfSelected(str: String) {
        vb().tvRegisterUfRne.content.text = str
        updateSubmitState()
    }
    // endregion

    // region Foreigner的数据
    private fun showCountryDialog() {
        val dialog = SelectCountryBottomDialogFragment.newInstance(
            title = getString(StringResourceIds.country_of_origin),
            data = ArrayList(countryList),
            currentData = vb().tvOriginCountry.content.text.toString()
        )
        dialog.setOnConfirmListener(::onCountrySelected)
        dialog.show(parentFragmentManager, "PersonalInfoFragment")
        hideKeyboard()
    }

    /**
     * A null selection is ignored and the previous country is kept.
     */
    private fun onCountrySelected(data: CountryInfo?) {
        if (data != null) {
            selectedCountry = data
            vb().tvOriginCountry.content.text = data.countryName
            updateSubmitState()
        }
    }

    private fun showRneExpiryDialog() {
        // The current text, parsed to milliseconds, becomes the calendar's starting date.
        val dialog = CalendarBottomDialogFragment.newInstance(
            title = getString(StringResourceIds.rne_expiry_date),
            defaultTimestamp = DateUtil.parseTimestampMillis(
                vb().tvRneExpireDate.content.text.toString(),
                dateFormat
            ),
        )
        dialog.setOnConfirmListener(::onRneExpiryDateSelected)
        dialog.show(parentFragmentManager, "PersonalInfoFragment")
        hideKeyboard()
    }

    /**
     * The picker gives milliseconds. Setting the text fires the expiry watcher, which validates
     * and refreshes the submit state, so no explicit call is made here.
     */
    private fun onRneExpiryDateSelected(timestamp: Long) {
        vb().tvRneExpireDate.content.text = dateFormat.format(Date(timestamp))
    }
    // endregion

    // region RG DOB
    private fun showBirthDateDialog() {
        val dialog = CalendarBottomDialogFragment.newInstance(
            title = getString(StringResourceIds.birth_date),
            defaultTimestamp = DateUtil.parseTimestampMillis(
                vb().tvBirthDate.content.text.toString(),
                dateFormat
            )
        )
        dialog.setOnConfirmListener(::onBirthDateSelected)
        dialog.show(parentFragmentManager, "PersonalInfoFragment")
        hideKeyboard()
    }

    /**
     * As with the expiry date, the text watcher takes care of validation and the submit state.
     */
    private fun onBirthDateSelected(timestamp: Long) {
        vb().tvBirthDate.content.text = dateFormat.format(Date(timestamp))
    }
    // endregion

    // region One Action Dialog
    private fun showOneActionDialog(
        @StringRes title: Int,
        @StringRes content: Int,
        content2: String = ""
    ) {
        // An empty content2 hides the description view; otherwise it is shown with that text.
        val dialog = FluentDialog(context, LayoutRes2.dialog_one_action_common_layout).apply {
            setTextResource(ViewIds.tv_title, title)
            if (TextUtils.isEmpty(content2)) {
                setViewVisibility(ViewIds.tv_desc, View.GONE)
            } else {
                setViewVisibility(ViewIds.tv_desc, View.VISIBLE)
                setViewText(ViewIds.tv_desc, content2)
            }
            setTextResource(ViewIds.tv_msg, content)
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
        val dialog = FluentDialog(context, LayoutRes2.dialog_guideline_with_two_photos).apply {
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
 * Kept as a top-level function so it can serve as the positive-button callback.
 */
private fun onOneActionDialogConfirm(dialog: FluentDialog) {
    dialog.dismiss()
}

private fun onPhotoDialogConfirm(dialog: FluentDialog) {
    dialog.dismiss()
}
