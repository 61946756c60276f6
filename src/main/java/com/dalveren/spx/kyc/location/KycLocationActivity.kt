/*
 * Collects a postal address (CEP, city, neighbourhood, street and number) as a step of the KYC
 * flow and submits it through LocationViewModel. onCreate copies any LocationInfo passed in the
 * intent, asks the view model for the saved city, wires the field watchers, then observes loading,
 * city and submit LiveData. The field watchers and the city picker update formTouched and the
 * submit button's enabled state, while handleCityResult fills the form from the saved data only
 * while formTouched is false. A strictly successful submit stores the address in KycFormStore and
 * navigates onward, and foreground time summed across resume/pause pairs is reported in onDestroy.
 */
package com.dalveren.spx.kyc.location

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.util.ViewUtils
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.base.utils.UriNavigator
import com.dalveren.spx.kyc.bean.CityInfo
import com.dalveren.spx.kyc.bean.LocationInfo
import com.dalveren.spx.kyc.databinding.ActivityKycLocationBinding
import com.dalveren.spx.kyc.location.checker.DigitCodeChecker
import com.dalveren.spx.kyc.location.checker.TextLengthChecker
import com.dalveren.spx.kyc.location.checker.TextLengthValidator
import com.dalveren.spx.kyc.location.dialog.SelectCityBottomDialogFragment
import com.dalveren.spx.kyc.KycFormStore
import com.dalveren.spx.kyc.KycNavigator
import com.dalveren.spx.kyc.R
import com.dalveren.spx.kyc.util.PathJoiner
import com.dalveren.spx.kyc.util.SelfRegistrationTracker
import com.dalveren.spx.kyc.widget.CustomTextField
import com.dalveren.spx.kyc.widget.cep.CEPEditText
import com.dalveren.spx.ui.widget.dialog.FluentDialog

class KycLocationActivity : BaseViewBindingActivity<ActivityKycLocationBinding>() {

    /**
     * Set either by the fetched saved city or by the picker. Its id becomes locationInfo.cityId on
     * submit, and its state and name form the city field text.
     */
    private var selectedCity: CityInfo? = null
    private var resumeStartMillis: Long = 0
    /**
     * Sum of every resumed period. For example, resumed at 1000 ms and paused at 4000 ms adds 3000
     * ms.
     */
    private var totalForegroundMillis: Long = 0
    /**
     * Set by any field edit or city pick. Once true, handleCityResult stops overwriting the fields
     * with saved values.
     */
    private var formTouched = false

    /**
     * ViewModelProvider scopes the view model to this activity, and lazy creates it on first
     * access in onCreate.
     */
    private val locationViewModel: LocationViewModel by lazy {
        ViewModelProvider(this).get(LocationViewModel::class.java)
    }

    /**
     * Starts as a default LocationInfo, so a missing or null intent extra leaves its defaults in
     * place.
     */
    private var locationInfo: LocationInfo = LocationInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)

        // Load location info
        val localData = intent?.getSerializableExtra("location_params") as LocationInfo?
        localData?.let {
            // The fields are copied one by one into the activity's own instance rather than
            // adopting the extra object, so later edits are written to locationInfo only.
            locationInfo.zipCode = it.zipCode
            locationInfo.cityId = it.cityId
            locationInfo.neighbourhood = it.neighbourhood
            locationInfo.streetName = it.streetName
            locationInfo.addressNumber = it.addressNumber
        }

        // Load the city of the saved location
        if (locationInfo.cityId != -1L) {
            locationViewModel.fetchCityById(locationInfo.cityId)
        }

        // Setup views
        setupViews()

        // Observe viewModel
        observeViewModel()
        ActivityLifecycleManager.createEnd(this)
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

    override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        resumeStartMillis = System.currentTimeMillis()
        ActivityLifecycleManager.resumeEnd(this)
    }

    override fun onPause() {
        super.onPause()
        // Adds the time since the matching onResume, so only foreground periods are counted.
        totalForegroundMillis += System.currentTimeMillis() - resumeStartMillis
    }

    override fun onDestroy() {
        // Reports the accumulated foreground time once, when the activity is destroyed.
        SelfRegistrationTracker.instance.trackStep2Stay(totalForegroundMillis)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Does not call super, so back (and the title back button) hands navigation to
        // KycNavigator instead of the default behaviour.
        KycNavigator.navigateToProgress(this)
    }

    private fun observeViewModel() {
        locationViewModel.getLoading().observe(this) { handleLoadingState(it) }
        locationViewModel.getSelectedCity().observe(this) { handleCityResult(it) }
        locationViewModel.getSubmitResult().observe(this) { handleSubmitResult(it) }
    }

    private fun setupViews() {
        // Back button
        vb().commonTitle.setOnBackClickListener { onBackPressed() }

        // Submit button
        vb().submitButton.setOnClickListener { onSubmitClicked() }

        // Address Street
        vb().streetField.content.run {
            // Caps the street at 30 characters, and TextLengthChecker then decides whether the
            // text shows an error.
            filters = arrayOf(InputFilter.LengthFilter(30))
            addTextChangedListener(object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable) {
                    formTouched = true
                    if (TextLengthChecker.isValidLength(s.toString())) {
                        resetFieldState(vb().streetField)
                    } else {
                        setFieldError(vb().streetField, TextLengthChecker.getErrorHint(this@KycLocationActivity))
                    }
                    updateSubmitButton()
                }
            })
        }

        // Address Neighborhood
        vb().neighborhoodField.content.run {
            // The neighbourhood also has a 30-character cap, but it is checked with
            // TextLengthValidator rather than TextLengthChecker.
            filters = arrayOf(InputFilter.LengthFilter(30))
            addTextChangedListener(object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable) {
                    formTouched = true
                    if (TextLengthValidator.isValidLength(s.toString())) {
                        resetFieldState(vb().neighborhoodField)
                    } else {
                        setFieldError(vb().neighborhoodField, TextLengthValidator.getErrorHint(this@KycLocationActivity))
                    }
                    updateSubmitButton()
                }
            })
        }

        // Address Number
        vb().addressField.content.run {
            // Numeric keyboard and a 10-character cap, and DigitCodeChecker validates the text on
            // each change.
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(10))
            addTextChangedListener(object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable) {
                    formTouched = true
                    if (DigitCodeChecker.isDigitCode(s.toString())) {
                        resetFieldState(vb().addressField)
                    } else {
                        setFieldError(vb().addressField, DigitCodeChecker.getErrorHint(this@KycLocationActivity))
                    }
                    updateSubmitButton()
                }
            })
        }

        // Address CEP
        vb().cepField.cepListener = object : CEPEditText.CepListener {
            override fun onInputChanged() {
            }

            override fun onCepComplete(cep: String) {
            }

            override fun afterTextChanged(s: Editable) {
                formTouched = true
                // Only an exact 8-character CEP hides the hint. For example, 7 characters, or an
                // emptied field after an edit, shows invalid_format.
                if (vb().cepField.getCep().length == 8) {
                    vb().cepHint.text = ""
                    vb().cepHint.visibility = View.GONE
                } else {
                    vb().cepHint.text = getString(R.string.invalid_format)
                    vb().cepHint.visibility = View.VISIBLE
                }
                updateSubmitButton()
            }
        }

        // City
        vb().cityField.content.setOnClickListener { KycLocationActivity.showCitySelector(this@KycLocationActivity) }

        // CEP Help Icon
        vb().cepTitleIcon.setOnClickListener { KycLocationActivity.showCepHelpDialog(this@KycLocationActivity) }

        updateSubmitButton()
    }

    private fun resetFieldState(field: CustomTextField) {
        // Does nothing when the state is already 0, so valid keystrokes do not keep resetting the
        // hint.
        if (field.textFieldState != 0) {
            field.setErrorHintVisible(false)
            field.setErrorHint("")
            field.textFieldState = 0
        }
    }

    private fun setFieldError(field: CustomTextField, hint: String) {
        field.setErrorHintVisible(true)
        field.setErrorHint(hint)
        // Marks the field with state 2 along with the visible hint text.
        field.textFieldState = 2
    }

    /**
     * Requires a positive id, while onCreate only compares against -1.
     */
    private fun hasCityId(): Boolean = locationInfo.cityId > 0L

    private fun updateSubmitButton() {
        // Enabling depends only on CEP length and non-empty input in the other four fields, not on
        // the error states the watchers set.
        val isEnable = vb().let { binding ->
            binding.cepField.getCep().length == 8 &&
                binding.cityField.hasInput() &&
                binding.neighborhoodField.hasInput() &&
                binding.streetField.hasInput() &&
                binding.addressField.hasInput()
        }
        vb().submitButton.isEnabled = isEnable
    }

    private fun fillFields() {
        // The setText calls below fire the text watchers, which set formTouched to true, so a
        // second city result won't refill the form.
        vb().cepField.setCEP(locationInfo.zipCode)
        vb().cityField.content.setText(
            PathJoiner.instance.joinPaths(
                selectedCity?.stateName,
                selectedCity?.name
            )
        )
        vb().neighborhoodField.content.setText(locationInfo.neighbourhood)
        vb().streetField.content.setText(locationInfo.streetName)
        vb().addressField.content.setText(locationInfo.addressNumber)
        updateSubmitButton()
    }

    private fun collectFormData() {
        locationInfo.run {
            zipCode = vb().cepField.getCep()
            // With no city chosen, -1 is written, replacing any saved cityId.
            cityId = selectedCity?.id ?: -1L
            neighbourhood = vb().neighborhoodField.content.text.toString()
            streetName = vb().streetField.content.text.toString()
            addressNumber = vb().addressField.content.text.toString()
        }
    }

    // ---- Handler methods ----

    private fun handleLoadingState(isLoading: Boolean) {
        // Clickability is turned off while loading so a second tap can't send another submit while
        // one is pending.
        setLoadingVisible(isLoading)
        vb().submitButton.setRefreshing(isLoading)
        vb().submitButton.setClickable(!isLoading)
    }

    private fun handleCityResult(city: CityInfo?) {
        // The fetched city is kept only if no city is chosen yet and it matches the saved cityId,
        // so a late or unrelated result can't replace it.
        if (selectedCity == null && hasCityId() && city != null && locationInfo.cityId == city.id) {
            selectedCity = city
            // When the user has already edited other fields, only the city text is set, so their
            // edits are not overwritten by fillFields.
            if (formTouched) vb().cityField.content.setText(PathJoiner.instance.joinPaths(city.stateName, city.name))
        }
        // The form fields are filled from locationInfo only here, when the selectedCity observer
        // fires and the form has not been edited yet.
        if (!formTouched) fillFields() else updateSubmitButton()
    }

    private fun handleSubmitResult(result: Result<*>?) {
        Logger2.info(TAG, "submitLocationInfo success")
        // Only a strict success goes forward, and a null result takes the error branch.
        if (result?.isStrictSuccess() == true) {
            SelfRegistrationTracker.instance.trackStep2Click()

            KycFormStore.updateLocationInfo(locationInfo)
            // If the vehicle type was edited, the flow returns to the progress screen instead of
            // the completion screen.
            val shouldGoProgress = KycFormStore.getDetailData().vehicleTypeEdited()

            if (shouldGoProgress) {
                KycNavigator.navigateToProgress(this)
            } else {
                startActivity(Intent(this, LocationCompleteActivity::class.java))
            }
            // Finishes in both success branches so back does not return to this form.
            finish()
        } else {
            Logger2.warn(TAG, "submitLocationInfo error")
            // On failure the activity stays open with the entered data for another attempt.
            ApiErrorHelper.reportResult(result)
        }
    }

    // ---- Click logic ----

    private fun onSubmitClicked() {
        // The form must be copied into locationInfo first, because submit sends that same object.
        collectFormData()
        locationViewModel.submitLocationInfo(locationInfo)
    }

    private fun onCitySelected(city: CityInfo?) {
        city?.let {
            // Sets only the city name here, while fillFields and handleCityResult show state and
            // name joined by PathJoiner.
            vb().cityField.content.setText(city.name)
            selectedCity = city
            formTouched = true
            updateSubmitButton()
        }
    }

    companion object {

        private const val TAG = "KycLocationActivity"

        /**
         * The data may be null, and onCreate then keeps the default LocationInfo.
         */
        fun launch(context: Context, data: LocationInfo?) {
            context.startActivity(Intent(context, KycLocationActivity::class.java).apply {
                putExtra("location_params", data)
            })
        }

        private fun openCorreiosSite(activity: KycLocationActivity) {
            val url = "https://buscacepinter.correios.com.br/app/endereco/index.php"
            // Opens the fixed URL through UriNavigator in the given activity.
            UriNavigator.openUri(Uri.parse(url), activity)
        }

        private fun showCepHelpDialog(activity: KycLocationActivity) {
            val fluentDialog = FluentDialog(activity, R.layout.dialog_cep_introduction)
            val message = activity.getString(R.string.cep_introduction)
            val linkText = activity.getString(R.string.correios)
            fluentDialog.setViewText(
                R.id.tv_msg,
                ViewUtils.buildClickableText(
                    message,
                    linkText,
                    ResourcesCompat.getColor(activity.resources, R.color.blue, activity.theme),
                    false
                ) {
                    openCorreiosSite(activity)
                }
            )
            // LinkMovementMethod is needed for the clickable span built above to react to taps.
            fluentDialog.findViewById<TextView>(R.id.tv_msg)?.movementMethod = LinkMovementMethod.getInstance()
            fluentDialog.findViewById<CEPEditText>(R.id.et_cep)?.getEditText()?.run {
                // The CEP field in the help layout is made non-clickable and non-focusable so it
                // cannot be edited.
                isClickable = false
                isFocusable = false
            }
            fluentDialog.setViewClickListener(R.id.btn_positive) { fluentDialog.dismiss() }
            fluentDialog.show()
        }

        private fun showCitySelector(activity: KycLocationActivity) {
            val dialog: SelectCityBottomDialogFragment =
                SelectCityBottomDialogFragment.newInstance(
                    activity.getString(R.string.address_level_city)
                )
            // A confirmed city goes to onCitySelected, which ignores a null city.
            dialog.setOnConfirmListener { city -> activity.onCitySelected(city) }
            dialog.show(activity.supportFragmentManager, TAG)
        }
    }
}
