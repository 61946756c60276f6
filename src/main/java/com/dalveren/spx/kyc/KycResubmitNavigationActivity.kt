/*
 * Fetches the KYC detail, saves it to KycFormStore, and then forwards the user to the resubmission
 * screen that matches the server's editable field codes. The codes in allowEditFields are split
 * into a basic-info group and a vehicle group. If only vehicle codes match,
 * VehicleReUploadActivity opens; otherwise BasicInfoResubmitActivity opens with a mode of 1 or 2
 * and the matched codes. The activity finishes after starting either target. When no code matches,
 * it shows an error toast and logs out instead.
 */
package com.dalveren.spx.kyc

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.kyc.basicinfo.BasicInfoResubmitActivity
import com.dalveren.spx.kyc.bean.KycDetailInfoResp
import com.dalveren.spx.kyc.databinding.ActivityKycResubmitNavigationBinding
import com.dalveren.spx.kyc.network.KycNetworkManager
import com.dalveren.spx.kyc.vehicle.upload.VehicleReUploadActivity
import com.dalveren.spx.login.tob.business.LoginServiceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Navigation-Only Activity for KYC Resubmission
 *
 * This activity performs:
 * 1. Fetch allowEditFields from KYC detail API
 * 2. Route to appropriate resubmission page (Basic Info or Vehicle)
 * 3. Finish after navigation
 */
class KycResubmitNavigationActivity : BaseViewBindingActivity<ActivityKycResubmitNavigationBinding>() {

    // Allowed field codes
    private val basicInfoFieldCodes = setOf(4, 1, 3, 8, 9, 19, 20, 28, 5, 30)
    /**
     * The two sets share no code, so each entry in allowEditFields is added to matchedFields at
     * most once, and codes found in neither set are ignored.
     */
    private val vehicleFieldCodes = setOf(21, 22, 23, 24, 25, 26, 27)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)
        loadData()
        ActivityLifecycleManager.createEnd(this)
    }

    /**
     * Fetch KYC detail to get allowEditFields
     */
    @SuppressLint("AutoDispose")
    private fun loadData() {
        // doFinally hides the loading view on both the success path and the error path.
        setLoadingVisible(true)

        addDisposables(
            KycNetworkManager.getInstance().primaryApi.getKycDetailInfo(Any())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { onLoadFinished() }
                .subscribe(::handleLoadResult, ::handleLoadError)
        )
    }

    private fun onLoadFinished() {
        setLoadingVisible(false)
    }

    private fun handleLoadResult(result: Result<KycDetailInfoResp>) {
        // On a non-strict success, as on a thrown error, nothing is routed and this activity stays
        // open.
        if (!result.isStrictSuccess) {
            ApiErrorHelper.reportResult(result)
            Logger2.warn("KycResubmitNavigation", "loadData -> not success $result")
            return
        }

        // The detail is stored before routing, so it is already in KycFormStore by the time the
        // target activity is started.
        KycFormStore.setDetailData(result.data.kycDetailFields)
        KycFormStore.setStatus(result.data.requestId)
        routeByEditFields(result.data.allowEditFields)
    }

    private fun handleLoadError(e: Throwable) {
        Logger2.error("KycResubmitNavigation", "loadData -> throw ", e)
        ApiErrorHelper.showThrowable(e)
    }

    /**
     * Route based on allowEditFields
     */
    private fun routeByEditFields(editFields: List<String>) {
        val matchedFields = ArrayList<Int>()
        var hasBasicInfo = false
        var hasVehicle = false

        // Each code arrives as a string and is parsed with toInt, so a non-numeric entry throws
        // NumberFormatException. For example, ["4", "21", "99"] gives matchedFields [4, 21] and
        // sets both flags to true.
        for (field in editFields) {
            if (field.toInt() in basicInfoFieldCodes) {
                matchedFields.add(field.toInt())
                hasBasicInfo = true
            }
            if (field.toInt() in vehicleFieldCodes) {
                matchedFields.add(field.toInt())
                hasVehicle = true
            }
        }

        // Mixed codes map to 1, basic-only codes to 2 and vehicle-only codes to 3. An empty or
        // fully unmatched list yields null.
        val targetType = when {
            hasBasicInfo && hasVehicle -> 1  // 混合
            hasBasicInfo -> 2  // Basic Info only
            hasVehicle -> 3  // Vehicle only
            else -> {
                null
            }

        }
        when (targetType) {
            1 -> {
                BasicInfoResubmitActivity.start(this, 1, ArrayList(matchedFields))
                finish()
            }

            2 -> {
                BasicInfoResubmitActivity.start(this, 2, ArrayList(matchedFields))
                finish()
            }

            3 -> {
                // The vehicle-only route starts its activity without extras, so the matched codes
                // are not forwarded there.
                startActivity(Intent(this, VehicleReUploadActivity::class.java))
                finish()
            }

            null -> {
                // Unlike the other branches, this one does not call finish; it only shows the
                // toast and logs out.
                Toast.makeText(this, getString(StringResourceIds.internal_error), Toast.LENGTH_SHORT).show()
                LoginServiceHelper.logout(true, false)
            }
        }
    }

    override fun onRestart() {
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        ActivityLifecycleManager.resumeEnd(this)
    }

    override fun onStart() {
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        ActivityLifecycleManager.startEnd(this)
    }
}
