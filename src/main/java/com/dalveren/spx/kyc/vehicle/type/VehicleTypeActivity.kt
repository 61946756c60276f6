/*
 * Collects a vehicle type, a function type, a plate type and, for plate type 2, an RNTRC number,
 * then submits them. All of these are held in submitParams. onCreate seeds it from the launching
 * intent and starts an asynchronous load of the vehicle type list. The bottom-sheet pickers and
 * the RNTRC text field write into submitParams, and each change re-runs the refresh methods. Those
 * methods show or hide dependent fields and enable the submit button only when every required
 * value is valid. A successful submit stores the params, moves on to the next screen and finishes
 * this activity. Time spent in the foreground is reported when the activity is destroyed.
 */
package com.dalveren.spx.kyc.vehicle.type

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.kyc.KycFormStore
import com.dalveren.spx.kyc.KycNavigator
import com.dalveren.spx.kyc.LayoutRes2
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.kyc.ViewIds
import com.dalveren.spx.kyc.bean.CommonSubmitResp
import com.dalveren.spx.kyc.bean.VehicleTypeInfo
import com.dalveren.spx.kyc.bean.VehicleTypeListResp
import com.dalveren.spx.kyc.bean.VehicleTypeSubmitParams
import com.dalveren.spx.kyc.config.VehicleTypeListRepository
import com.dalveren.spx.kyc.databinding.ActivityKycVehicleTypeBinding
import com.dalveren.spx.kyc.network.KycNetworkManager
import com.dalveren.spx.kyc.util.SelfRegistrationTracker
import com.dalveren.spx.kyc.vehicle.type.bottom.CarPlateSelectDialogFragment
import com.dalveren.spx.kyc.vehicle.type.bottom.FunctionSelectDialogFragment
import com.dalveren.spx.kyc.vehicle.type.bottom.VehicleTypeSelectDialogFragment
import com.dalveren.spx.ui.widget.dialog.FluentDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException

class VehicleTypeActivity : BaseViewBindingActivity<ActivityKycVehicleTypeBinding>() {

    /**
     * The single form state read by every refresh method and sent as-is on submit. Fields are
     * copied into this instance rather than replacing it, so listeners capturing it stay valid.
     */
    private var submitParams: VehicleTypeSubmitParams = VehicleTypeSubmitParams()
    private val vehicleTypes = ArrayList<VehicleTypeInfo>()

    /**
     * Stays null until the user picks a type or syncSelectedType finds the incoming typeId in the
     * loaded list. It supplies the displayed type name and the function support value.
     */
    private var selectedInfo: VehicleTypeInfo? = null

    /**
     * Kept so showTipsDialog can refuse to open a second copy while one is already showing.
     */
    private var tipsDialog: FluentDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleManager.createBegin(this@VehicleTypeActivity)
        super.onCreate(savedInstanceState)
        val intent = intent
        val submitParams: VehicleTypeSubmitParams? =
            intent?.getSerializableExtra(KEY_VEHICLE_TYPE_DATA) as VehicleTypeSubmitParams?
        submitParams?.let {
            this.submitParams.typeId = it.typeId
            this.submitParams.functionType = it.functionType
            this.submitParams.plateType = it.plateType
            this.submitParams.rntrc = it.rntrc
        }
        // The load completes later on the main thread, and the UI is refreshed from there. Until
        // then vehicleTypes is empty, so opening the type picker passes it an empty list.
        loadVehicleTypes()
        bindListeners()
        ActivityLifecycleManager.createEnd(this@VehicleTypeActivity)
    }

    private fun bindListeners() {
        binding.run {
            commonTitle.setOnBackClickListener { onBackPressed() }
            tvSubmit.setOnClickListener { submitVehicleType() }
            etVehicleType.content.setOnClickListener { showVehicleTypeSelect() }
            etFunction.content.setOnClickListener { showFunctionSelect() }
            etCarPlate.content.setOnClickListener { showPlateSelect() }
            etRntrc.titleIcon.setOnClickListener { showTipsDialog() }
            (etRntrc.content as EditText).run {
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(InputFilter.LengthFilter(9))
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                        // do nothing
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // do nothing
                    }

                    // Every edit writes the full text back into submitParams. Clearing the field
                    // therefore disables submit whenever needsRntrc is true.
                    override fun afterTextChanged(s: Editable?) {
                        submitParams.rntrc = s.toString()
                        refreshSubmitState()
                    }
                })
            }
        }
    }

    private fun showTipsDialog() {
        // Guards against repeated taps stacking dialogs.
        if (tipsDialog?.isShowing == true) return
        tipsDialog = FluentDialog(this, LayoutRes2.dialog_rnrtc_tips)
            .setViewClickListener(ViewIds.tv_ok) { }
            .apply {
                setCancelable(false)
                show()
            }
    }

    private fun showPlateSelect() {
        CarPlateSelectDialogFragment
            .newInstance(submitParams.plateType)
            .apply {
                show(supportFragmentManager, "CarPlateSelectDialog")
            }
            .also {
                // The listener is attached after show(). A selection only updates state through
                // this callback.
                it.setListener { type ->
                    onPlateTypeSelected(type)
                }
            }
    }

    private fun showFunctionSelect() {
        FunctionSelectDialogFragment
            .newInstance(
                submitParams.functionType,
                selectedInfo?.functionSupportType ?: 3,
            )
            .apply {
                show(supportFragmentManager, "FunctionSelectBottomDialog")
            }
            .also {
                it.setListener { type ->
                    onFunctionTypeSelected(type)
                }
            }
    }

    private fun showVehicleTypeSelect() {
        VehicleTypeSelectDialogFragment
            .newInstance(selectedInfo, vehicleTypes)
            .apply {
                show(supportFragmentManager, "VehicleTypeSelectDialog")
            }
            .also { dialog ->
                dialog.setCallback { info ->
                    onVehicleTypeSelected(info)
                }
            }
    }

    @SuppressLint("AutoDispose")
    private fun loadVehicleTypes() {
        setLoadingVisible(true)
        val repo = VehicleTypeListRepository.instance
        // Tries load(1) first. A result whose data is null is turned into an IOException here, so
        // the fallback below runs instead of delivering an empty result.
        repo.load(1)
            .map { memoryResult: Result<VehicleTypeListResp> ->
                if (memoryResult.data == null) {
                    throw IOException("no data in memory")
                }
                return@map memoryResult
            }
            .onErrorResumeNext { throwable: Throwable ->
                repo.load(6)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { setLoadingVisible(false) }
            .subscribe(::onVehicleTypesLoaded, ::onLoadError)
    }

    private fun onLoadError(throwable: Throwable) {
        Logger2.warn(TAG, "loadVehicleTypeConfig -> throw ", throwable)
        ApiErrorHelper.showThrowable(throwable)
    }

    private fun onVehicleTypesLoaded(result: Result<VehicleTypeListResp>) {
        // On success the list is replaced wholesale. The cast assumes data is non-null whenever
        // isStrictSuccess is true.
        if (result.isStrictSuccess()) {
            vehicleTypes.clear()
            vehicleTypes.addAll((result.data as VehicleTypeListResp).list)
            // Must run before updateRealSelection, which reads selectedInfo for the type name
            // shown.
            syncSelectedType()
            updateRealSelection()
        } else {
            ApiErrorHelper.reportResult(result)
            Logger2.warn(TAG, "loadVehicleTypeConfig -> error $result")
        }
    }

    @SuppressLint("AutoDispose")
    private fun submitVehicleType() {
        setLoadingVisible(true)
        KycNetworkManager
            .getInstance()
            .primaryApi
            .submitVehicleType(submitParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { setLoadingVisible(false) }
            .subscribe(::onSubmitResult, ::onSubmitError)
    }

    private fun onSubmitError(throwable: Throwable) {
        Logger2.error(TAG, "submitVehicleType error", throwable)
        ApiErrorHelper.showThrowable(throwable)
    }

    /**
     * Only a strict success stores the params and leaves the screen. Where it goes depends on
     * isCRLVUploaded, and finish() runs on both branches. A failure keeps the form open for
     * another try.
     */
    private fun onSubmitResult(result: Result<CommonSubmitResp>) {
        if (result.isStrictSuccess()) {
            Logger2.info(TAG, "submitVehicleType success")
            SelfRegistrationTracker.instance.trackStep3Click()
            KycFormStore.updateVehicleType(submitParams)
            if (KycFormStore.getDetailData().isCRLVUploaded()) {
                KycNavigator.navigateToProgress(this@VehicleTypeActivity)
            } else {
                startActivity(
                    Intent(this@VehicleTypeActivity, VehicleTypeCompleteActivity::class.java),
                )
            }
            finish()
        } else {
            Logger2.warn(TAG, "submitVehicleType error")
            ApiErrorHelper.reportResult(result)
        }
    }

    private fun onVehicleTypeSelected(info: VehicleTypeInfo) {
        // A null typeId becomes 0, which hasTypeSelected treats as no selection.
        submitParams.typeId = info.typeId ?: 0
        selectedInfo = info
        // Example: support 1 forces function 0 and support 2 forces function 2. Support 3 resets
        // it to -1, so the user must pick one before submit is enabled. Any other value leaves the
        // previous function type in place.
        when (info.functionSupportType) {
            1 -> submitParams.functionType = 0
            2 -> submitParams.functionType = 2
            3 -> submitParams.functionType = -1
        }
        updateRealSelection()
    }

    private fun onFunctionTypeSelected(type: Int) {
        submitParams.functionType = type
        refreshFunctionText()
        refreshSubmitState()
    }

    private fun onPlateTypeSelected(type: Int) {
        submitParams.plateType = type
        refreshPlateText()
        refreshSubmitState()
    }

    /**
     * Restores selectedInfo after loading when the intent carried a typeId. If no entry matches,
     * selectedInfo is left unchanged. The dependent fields still appear, because visibility
     * depends only on typeId.
     */
    private fun syncSelectedType() {
        if (hasTypeSelected()) {
            for (entry in vehicleTypes) {
                if (submitParams.typeId == entry.typeId) {
                    selectedInfo = entry
                    break
                }
            }
        }
    }

    @Suppress("kotlin:S6518")
    private fun refreshFunctionText() {
        // Only 0 and 2 have labels. Any other value, including -1, shows an empty field.
        when (submitParams.functionType) {
            0 -> {
                binding.etFunction.content.text = getString(StringResourceIds.delivery)
            }

            2 -> {
                binding.etFunction.content.text = getString(StringResourceIds.pickup)
            }

            else -> {
                binding.etFunction.content.text = null
            }
        }
    }

    private fun refreshPlateText() {
        // Only 1 and 2 have labels. Other values, such as an unset negative default, leave the
        // field blank.
        when (submitParams.plateType) {
            1 -> {
                binding.etCarPlate.content.text = getString(StringResourceIds.gray_plate)
            }

            2 -> {
                binding.etCarPlate.content.text = getString(StringResourceIds.red_plate)
            }

            else -> {
                binding.etCarPlate.content.text = null
            }
        }
        // Setting the text fires afterTextChanged, which writes the same value back and re-checks
        // the submit state. When the field is hidden, the stored rntrc is kept but no longer
        // required.
        if (needsRntrc()) {
            binding.etRntrc.content.text = submitParams.rntrc
            binding.etRntrc.visibility = View.VISIBLE
        } else {
            binding.etRntrc.visibility = View.GONE
        }
    }

    private fun refreshSubmitState() {
        // Example: typeId 5, functionType 0 and plateType 2 with rntrc "" gives false. Typing any
        // digit makes it true. With plateType 1, rntrc is ignored.
        binding.tvSubmit.isEnabled =
            hasTypeSelected() &&
            submitParams.functionType >= 0 &&
            submitParams.plateType >= 0 &&
            (
                !needsRntrc() ||
                    submitParams.rntrc.length > 0
                )
    }

    /**
     * Called after loading and after a type pick. With no type selected, every dependent field is
     * hidden, including RNTRC.
     */
    private fun updateRealSelection() {
        if (hasTypeSelected()) {
            binding.etVehicleType.content.text = selectedInfo?.typeName
            binding.etFunction.visibility = View.VISIBLE
            binding.etCarPlate.visibility = View.VISIBLE
            refreshFunctionText()
            refreshPlateText()
        } else {
            binding.etFunction.visibility = View.GONE
            binding.etCarPlate.visibility = View.GONE
            binding.etRntrc.visibility = View.GONE
        }
        refreshSubmitState()
    }

    private fun needsRntrc(): Boolean {
        // Plate type 2 is the only value that makes the RNTRC field visible and required.
        return submitParams.plateType == 2
    }

    private fun hasTypeSelected(): Boolean {
        return submitParams.typeId > 0
    }

    /**
     * Foreground time is accumulated across each onResume/onPause pair. The running total is
     * reported once in onDestroy.
     */
    private var resumeTime = 0L
    private var visibleDuration = 0L

    override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this@VehicleTypeActivity)
        super.onResume()
        resumeTime = System.currentTimeMillis()
        ActivityLifecycleManager.resumeEnd(this@VehicleTypeActivity)
    }

    override fun onPause() {
        super.onPause()
        visibleDuration += System.currentTimeMillis() - resumeTime
    }

    override fun onDestroy() {
        SelfRegistrationTracker.instance.trackStep3Stay(visibleDuration)
        super.onDestroy()
    }

    override fun onRestart() {
        ActivityLifecycleManager.restartBegin(this@VehicleTypeActivity)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this@VehicleTypeActivity)
    }

    override fun onStart() {
        ActivityLifecycleManager.startBegin(this@VehicleTypeActivity)
        super.onStart()
        ActivityLifecycleManager.startEnd(this@VehicleTypeActivity)
    }

    companion object {
        const val KEY_VEHICLE_TYPE_DATA = "vehicle_type_params"

        private const val TAG = "VehicleTypeActivity"

        /**
         * A null params is allowed. onCreate then starts the form from defaults.
         */
        fun start(context: Context, params: VehicleTypeSubmitParams?) {
            val intent = Intent(context, VehicleTypeActivity::class.java)
            intent.putExtra(KEY_VEHICLE_TYPE_DATA, params)
            context.startActivity(intent)
        }
    }

    /**
     * Back always opens the progress screen, and does not call super. This activity is not
     * finished here.
     */
    override fun onBackPressed() {
        KycNavigator.navigateToProgress(this@VehicleTypeActivity)
    }
}
