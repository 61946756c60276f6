/*
 * Sends a KYC resubmission to the primary API off the main thread and reports back through two
 * LiveData fields. loading is raised before the request, and resubmitResult receives the server's
 * result on success. On an error the result field keeps its earlier value, and the throwable is
 * logged and passed to ApiErrorHelper.showThrowable.
 */
package com.dalveren.spx.kyc.basicinfo.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel
import com.dalveren.spx.kyc.bean.KycCompleteSubmitResp
import com.dalveren.spx.kyc.bean.KycReSubmitParams
import com.dalveren.spx.kyc.network.KycNetworkManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BasicInfoResubmitViewModel(application: Application) : BaseViewModel(application) {

    val resubmitResult = MutableLiveData<Result<KycCompleteSubmitResp>>()
    val loading = MutableLiveData<Boolean>()

    fun resubmit(resubmitParams: KycReSubmitParams) {
        loading.value = true
        // The subscription goes through addDisposable so the base view model can dispose it.
        // doFinally runs after success, after error and on disposal, so loading goes back to false
        // in each case.
        addDisposable(
            KycNetworkManager.getInstance().primaryApi.resubmitKyc(resubmitParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading.value = false }
                .subscribe(
                    { result -> resubmitResult.value = result },
                    { e ->
                        Logger2.error("BasicInfoResubmitViewModel", "resubmitCRLVInfo error", e)
                        ApiErrorHelper.showThrowable(e)
                    }
                )
        )
    }

}
