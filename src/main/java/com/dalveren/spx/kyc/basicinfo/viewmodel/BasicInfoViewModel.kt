/*
 * Drives the KYC basic-info screens. Each submit method posts one payload to the primary API on
 * the IO scheduler, then publishes the result into its own LiveData on the main thread. A strict
 * success sets loading to true, which observers can take as the signal to move on. submitting is
 * one flag shared by all four network calls: each call sets it true before starting and false in
 * doFinally, so it reflects whichever call last started or ended. Transport errors are only
 * logged; they leave the result fields and loading unchanged.
 */
package com.dalveren.spx.kyc.basicinfo.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel
import com.dalveren.spx.kyc.bean.BasicInfo
import com.dalveren.spx.kyc.bean.CnhInfoSubmitParams
import com.dalveren.spx.kyc.bean.CommonSubmitResp
import com.dalveren.spx.kyc.bean.GetCountryResp
import com.dalveren.spx.kyc.bean.ScanInfoSubmitParams
import com.dalveren.spx.kyc.bean.ScanInfoSubmitResp
import com.dalveren.spx.kyc.network.KycNetworkManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BasicInfoViewModel(application: Application) : BaseViewModel(application) {

    val basicInfoResult = MutableLiveData<Result<CommonSubmitResp>>()
    /**
     * step and position are written only by setStep and setPosition, and nothing in this class
     * reads them.
     */
    val step = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()
    val submitting = MutableLiveData<Boolean>()
    val scanInfoResult = MutableLiveData<Result<ScanInfoSubmitResp>>()
    val cnhInfoResult = MutableLiveData<Result<CommonSubmitResp>>()
    val countryList = MutableLiveData<Result<GetCountryResp>>()
    val position = MutableLiveData<Int>()

    fun submitScanInfo(scanInfoSubmitParams: ScanInfoSubmitParams) {
        submitting.value = true
        addDisposable(
            KycNetworkManager.getInstance().primaryApi.postScanInfo(scanInfoSubmitParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { submitting.value = false }
                .subscribe(
                    {
                        // The result is stored whatever its status, so observers also see
                        // server-side failures.
                        scanInfoResult.value = (it)
                        // Only a strict success raises loading. Any other outcome is handed to
                        // ApiErrorHelper.reportResult, and loading stays as it was.
                        if (it != null && it.isStrictSuccess) {
                            loading.value = true
                        } else
                            ApiErrorHelper.reportResult(it)
                    },
                    { e ->
                        Logger2.error("BasicInfoViewModel", "Failed to save scan info.", e)
                    }
                )
        )
    }

    fun submitBasicInfo(basicInfo: BasicInfo) {
        submitting.value = true
        addDisposable(
            KycNetworkManager.getInstance().primaryApi.postBasicInfo(basicInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { submitting.value = false }
                .subscribe(
                    {
                        // Same pattern as submitScanInfo: the result is stored first, then a
                        // strict success sets loading and anything else is reported.
                        basicInfoResult.value = (it)
                        if (it != null && it.isStrictSuccess) {
                            loading.value = true
                        } else
                            ApiErrorHelper.reportResult(it)
                    },
                    { e ->
                        Logger2.error("BasicInfoViewModel", "Failed to submit basic info", e)
                    }
                )
        )
    }

    /**
     * Uses the shared submitting flag rather than loading, and passes a bare Any() as the request
     * argument.
     */
    fun fetchCountryList() {
        submitting.value = true
        addDisposable(
            KycNetworkManager.getInstance().primaryApi.getCountryList(Any())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { submitting.value = false }
                .subscribe(
                    {
                        // Unlike the submit methods, there is no success check or error report
                        // here; any result, successful or not, goes straight into countryList.
                        countryList.value = (it)
                    },
                    { e ->
                        Logger2.error("BasicInfoViewModel", "Failed to get country list.", e)
                    }
                )
        )
    }

    fun setPosition(index: Int) {
        position.value = index
    }

    fun submitCnhInfo(cnhInfoSubmitParams: CnhInfoSubmitParams) {
        submitting.value = true
        addDisposable(
            KycNetworkManager.getInstance().primaryApi.postCnhInfo(cnhInfoSubmitParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { submitting.value = false }
                .subscribe(
                    {
                        // Mirrors the other submits: the result is published, then loading is set
                        // only on strict success, otherwise ApiErrorHelper.reportResult runs.
                        cnhInfoResult.value = (it)
                        if (it != null && it.isStrictSuccess) {
                            loading.value = true
                        } else
                            ApiErrorHelper.reportResult(it)
                    },
                    { e ->
                        Logger2.error("BasicInfoViewModel", "Failed to save scan info.", e)
                    }
                )
        )
    }

    fun setStep(index: Int) {
        step.value = index
    }
}
