/*
 * Submits a locker on-hold request built from lockerOnHoldModel and enqueues delivery proof for
 * that model when the server reports strict success. The loading LiveData is true from the start
 * of the request until doFinally resets it, on success or error. lockerOnHoldModel is lateinit, so
 * it must be assigned before updateOnHold or onHoldCount runs. Successful results run the caller's
 * callback, and listed retcodes show a data-error toast.
 */
package com.dalveren.spx.delivery.locker.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.model.LockerOnHoldModel
import com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.delivery.R
import com.dalveren.spx.delivery.network.NetworkServices
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils
import com.dalveren.spx.proof.utils.DeliveryProofUtils

import io.reactivex.android.schedulers.AndroidSchedulers

internal class LockerOnHoldViewModel(application: Application) : BaseViewModel(application) {
    lateinit var lockerOnHoldModel: LockerOnHoldModel

    val onHoldCount: Int
        get() = lockerOnHoldModel.onHoldList.size

    val loading = MutableLiveData<Boolean>()

    // Retcodes shown to the user as a locker data error
    private val dataErrorCodes = arrayListOf(
        40007,
        -8024,
    )

    fun updateOnHold(onHoldSuccessAction: () -> Unit) {
        loading.value = true
        val params = DeliveryOrderUtils.toLockerOnHoldParams(lockerOnHoldModel)

        // Proof enqueueing runs in map, before observeOn, so it is not moved to the main thread;
        // only doFinally and the subscribe callbacks are.
        val disposable = NetworkServices.getInstance().deliveryService
            .submitOnHold(params)
            .map { enqueueProof(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.value = false }
            .subscribe(
                { handleOnHoldResult(onHoldSuccessAction, it) },
                { handleOnHoldError(it) }
            )
        addDisposable(disposable)
    }

    /**
     * Enqueue proof for on-hold orders when the update succeeded.
     */
    private fun enqueueProof(result: Result<Any>): Result<Any> {
        // This uses the same isStrictSuccess check as handleOnHoldResult, so proof is enqueued
        // exactly when the success action will run.
        if (result.isStrictSuccess) {
            Logger2.info("LockerOnHoldViewModel", "locker on-hold enqueue proof: $lockerOnHoldModel")
            DeliveryProofUtils.enqueueLockerOnHoldProof(lockerOnHoldModel)
        }
        return result
    }

    private fun handleOnHoldResult(onHoldSuccessAction: () -> Unit, result: Result<Any>) {
        if (result.isStrictSuccess) {
            onHoldSuccessAction()
        } else {
            // handle data error
            if (result.retcode in dataErrorCodes) {
                // For example, retcode -8024 is in the list, so this toast shows and the early
                // return skips ApiErrorHelper.reportResult.
                ToastUtils.showIconToast(
                    R.drawable.ic_failed_white,
                    AppContextHolder.getString(R.string.locker_on_hold_data_error)
                )
                return
            }

            // handle any other error here
            ApiErrorHelper.reportResult(result)
        }
    }

    private fun handleOnHoldError(throwable: Throwable) {
        // Thrown errors never reach the retcode check. They are logged and shown here instead.
        Logger2.warn("LockerOnHoldViewModel", "on-hold locker parcels failed ", throwable)
        ApiErrorHelper.showThrowable(throwable)
    }
}
