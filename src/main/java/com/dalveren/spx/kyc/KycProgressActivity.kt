/*
 * Shows the four-step KYC progress screen. It fetches the KYC detail from the server, stores it
 * both in KycFormStore and in detailFields, and then derives each step view's status and whether
 * the submit button is enabled. Clicking a step builds a data object from detailFields and hands
 * it to KycNavigator. The submit button posts the completion request and navigates for certain
 * registration results. onResume rereads KycFormStore, so changes saved by the step screens show
 * up when the user returns. Back navigation never closes the screen directly; it goes through a
 * leave-confirmation dialog whose confirm action logs out.
 */
package com.dalveren.spx.kyc

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.kyc.basicinfo.state.BasicInfoStateManager
import com.dalveren.spx.kyc.bean.BasicInfo
import com.dalveren.spx.kyc.bean.CRLVInfo
import com.dalveren.spx.kyc.bean.KycCompleteSubmitResp
import com.dalveren.spx.kyc.bean.KycDetailFields
import com.dalveren.spx.kyc.bean.KycDetailInfoResp
import com.dalveren.spx.kyc.bean.LocationInfo
import com.dalveren.spx.kyc.bean.VehicleTypeSubmitParams
import com.dalveren.spx.kyc.databinding.ActivityKycProgressBinding
import com.dalveren.spx.kyc.network.KycNetworkManager
import com.dalveren.spx.kyc.util.SelfRegistrationTracker
import com.dalveren.spx.kyc.widget.KycStepInfoView
import com.dalveren.spx.kyc.widget.LeaveConfirmDialogHelper
import com.dalveren.spx.login.tob.business.LoginServiceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class KycProgressActivity : BaseViewBindingActivity<ActivityKycProgressBinding>() {

    /**
     * Latest KYC detail for this screen. It is null until the load succeeds or onResume finds data
     * in KycFormStore. While it is null, refreshSteps does nothing and the step clicks pass null
     * or empty data.
     */
    var detailFields: KycDetailFields? = null

    private fun showLeaveConfirmDialog() {
        // The dialog's confirm callback logs the user out through onLoginClick rather than just
        // finishing the activity.
        LeaveConfirmDialogHelper.showLeaveConfirmDialog(this) { onLoginClick() }
    }

    private fun initListeners() {
        with(vb()) {
            commonTitle.setOnBackClickListener { onBackClick() }
            basicStep.setOnLayoutClickListener { onBasicInfoClick() }
            locationStep.setOnLayoutClickListener { onLocationClick() }
            vehicleTypeStep.setOnLayoutClickListener { onVehicleTypeClick() }
            vehicleUploadStep.setOnLayoutClickListener { onVehicleUploadClick() }
            submitButton.setOnClickListener { onSubmitClick() }
        }
    }

    @SuppressLint("AutoDispose")
    private fun loadData() {
        // The loading view stays visible until doFinally runs, which happens after either the
        // success callback or the error callback.
        setLoadingVisible(true)
        addDisposables(
            KycNetworkManager.getInstance().primaryApi.getKycDetailInfo(Any())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { onLoadFinished() }
                .subscribe(::handleLoadResult, ::handleSubmitError)
        )
    }

    private fun onLoadFinished() {
        setLoadingVisible(false)
    }

    private fun handleLoadResult(result: Result<KycDetailInfoResp>) {
        // A non-strict success leaves detailFields and KycFormStore unchanged, so the steps keep
        // whatever status onResume last set.
        if (!result.isStrictSuccess) {
            ApiErrorHelper.reportResult(result)
            Logger2.warn("KycProgressActivity", "loadData -> not success $result")
            return
        }
        detailFields = result.data.kycDetailFields
        // The detail is written to KycFormStore as well as to detailFields, so onResume, which
        // reads only the store, sees the same data.
        KycFormStore.setDetailData(result.data.kycDetailFields)
        KycFormStore.setStatus(result.data.requestId)
        BasicInfoStateManager.setPendingState(result.data.reqProgress)
        refreshSteps()
    }

    @SuppressLint("AutoDispose")
    private fun submitKyc() {
        setLoadingVisible(true)
        // The button spinner and the loading view are both reset in onSubmitFinished through
        // doFinally, so neither stays on after an error.
        vb().submitButton.startRefreshing()
        addDisposables(
            KycNetworkManager.getInstance().primaryApi.submitKycComplete(Any())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { onSubmitFinished() }
                .subscribe(::handleSubmitResult, ::handleSubmitError)
        )
    }

    private fun onSubmitFinished() {
        setLoadingVisible(false)
        vb().submitButton.stopRefreshing()
    }

    private fun handleSubmitResult(result: Result<KycCompleteSubmitResp>) {
        if (!result.isStrictSuccess) {
            Logger2.warn("KycProgressActivity", "submitKyc -> not success $result")
            ApiErrorHelper.reportResult(result)
            return
        }
        Logger2.debug("KycProgressActivity", "submitKyc -> success ${result.data}")
        SelfRegistrationTracker.instance.trackMenuComplete()
        val registrationResult = result.data.registrationResult
        // Only registration results 1, 3, 4 and 5 navigate away; any other value leaves the user
        // on this screen with the steps unchanged.
        if (registrationResult == 1 || registrationResult == 3 || registrationResult == 4 || registrationResult == 5) {
            KycNavigator.navigateByStatus(this, registrationResult)
        }
    }

    private fun updateSubmitEnabled() {
        // Submit is enabled only when all four steps have status 3. For example, three completed
        // steps and one at status 2 leave it disabled.
        val isEnabled = vb().basicStep.status == 3 &&
                vb().locationStep.status == 3 &&
                vb().vehicleUploadStep.status == 3 &&
                vb().vehicleTypeStep.status == 3
        vb().submitButton.isEnabled = isEnabled
    }

    private fun refreshSteps() {
        val fields = detailFields
        // Nothing is refreshed until detail data exists, so an onResume that runs before the first
        // load returns leaves the views in their current state.
        if (fields == null) return

        if (!TextUtils.isEmpty(fields.driverName)) {
            vb().titleView.text = getString(StringResourceIds.contract_tips_hi, fields.driverName)
        }

        val basicCompleted = fields.basicInfoCompleted()
        val basicStep = vb().basicStep
        // The first step is always passed previousCompleted = true, so it is 3 or 2 and never 1.
        // Each later step checks only its immediate predecessor: with basic info done and location
        // not, the statuses become 3, 2, 1, 1.
        setStepStatus(basicStep, basicCompleted, previousCompleted = true)

        val locationEdited = fields.locationEdited()
        val locationStep = vb().locationStep
        setStepStatus(locationStep, locationEdited, previousCompleted = basicCompleted)

        val vehicleTypeEdited = fields.vehicleTypeEdited()
        val vehicleTypeStep = vb().vehicleTypeStep
        setStepStatus(vehicleTypeStep, vehicleTypeEdited, previousCompleted = locationEdited)

        val vehicleUploaded = fields.isCRLVUploaded()
        val vehicleUploadStep = vb().vehicleUploadStep
        setStepStatus(vehicleUploadStep, vehicleUploaded, previousCompleted = vehicleTypeEdited)

        updateSubmitEnabled()
    }

    // 3: step completed, 2: previous step completed, 1: previous step not completed
    private fun setStepStatus(view: KycStepInfoView, isCompleted: Boolean, previousCompleted: Boolean) {
        // Completion is checked first, so a step that is already done shows 3 even if an earlier
        // step is incomplete.
        val status = when {
            isCompleted -> 3
            previousCompleted -> 2
            else -> 1
        }
        view.status = status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override brackets its super call with matching ActivityLifecycleManager
        // begin and end calls.
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)
        // The request is only started here; its result is applied later on the main thread by
        // handleLoadResult.
        loadData()
        initListeners()
        ActivityLifecycleManager.createEnd(this)
    }

    override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        // Rereading the store picks up edits saved by the step screens while this one was in the
        // background. refreshSteps then recomputes the step statuses and the submit button.
        detailFields = KycFormStore.getDetailData()
        refreshSteps()
        ActivityLifecycleManager.resumeEnd(this)
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so the system back action never finishes the activity
        // by itself.
        showLeaveConfirmDialog()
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

    /**
     * These handlers are private extensions declared in the companion. They run with the activity
     * as receiver and can reach its private members, such as submitKyc and showLeaveConfirmDialog.
     */
    companion object {
        private fun KycProgressActivity.onLoginClick() {
            LoginServiceHelper.logout(true, false)
        }

        private fun KycProgressActivity.onBackClick() {
            showLeaveConfirmDialog()
        }

        private fun KycProgressActivity.onBasicInfoClick() {
            SelfRegistrationTracker.instance.trackMenuStep1()
            // Without detail data an empty BasicInfo is passed; otherwise a copy built by
            // BasicInfo.clone from the current fields is passed.
            val basicInfo = detailFields?.let { BasicInfo.clone(it) } ?: BasicInfo()
            KycNavigator.navigateToBasicInfo(this, basicInfo)
        }

        private fun KycProgressActivity.onLocationClick() {
            SelfRegistrationTracker.instance.trackMenuStep2()
            val fields = detailFields
            val locationInfo = if (fields == null || fields.zipCode == null || fields.streetName == null ||
                fields.neighbourhood == null || fields.cityId == null || fields.addressNum == null
            ) {
                null
            } else {
                // Location data is passed only when all five of these fields are non-null.
                LocationInfo(
                    zipCode = fields.zipCode!!,
                    streetName = fields.streetName!!,
                    neighbourhood = fields.neighbourhood!!,
                    cityId = fields.cityId!!,
                    addressNumber = fields.addressNum!!
                )
            }
            KycNavigator.navigateToLocation(this, locationInfo)
        }

        private fun KycProgressActivity.onVehicleTypeClick() {
            SelfRegistrationTracker.instance.trackMenuStep3()
            val fields = detailFields
            val vehicleTypeInfo = if (fields == null || fields.vehicleTypeId == null || fields.functionType == null ||
                fields.carPlateType == null || fields.rntrc == null
            ) {
                null
            } else {
                // The same rule as location applies: data is passed only when all four fields are
                // non-null.
                VehicleTypeSubmitParams(
                    typeId = fields.vehicleTypeId!!,
                    functionType = fields.functionType!!,
                    plateType = fields.carPlateType!!,
                    rntrc = fields.rntrc!!
                )
            }
            KycNavigator.navigateToVehicleType(this, vehicleTypeInfo)
        }

        private fun KycProgressActivity.onVehicleUploadClick() {
            SelfRegistrationTracker.instance.trackMenuStep4()
            val fields = detailFields
            // Unlike location and vehicle type, CRLVInfo is built whenever detailFields exists,
            // even if some of its values are null. It is null only when no detail has been loaded.
            val crlvInfo = if (fields == null) {
                null
            } else {
                CRLVInfo(
                    renavam = fields.renavam,
                    licensePlate = fields.licensePlate,
                    ufEmitting = fields.ufEmittingCRLV,
                    vehicleOwnerId = fields.vehicleOwnerId,
                    vehicleManufacturing = fields.vehicleManufacturing,
                    crlvUrl = fields.crlvUrl,
                    crlvFileName = fields.crlvFileName
                )
            }
            KycNavigator.navigateToVehicleUpload(this, crlvInfo)
        }

        private fun KycProgressActivity.onSubmitClick() {
            submitKyc()
        }

        /**
         * This is the error callback for both loadData and submitKyc. It logs the throwable and
         * lets ApiErrorHelper show it.
         */
        @JvmStatic
        private fun handleSubmitError(e: Throwable) {
            Logger2.error("KycProgressActivity", "loadData -> throw ", e)
            ApiErrorHelper.showThrowable(e)
        }
    }
}
