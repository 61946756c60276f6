/*
 * Vehicle-document resubmission screen that reuses the parent upload page's layout and data,
 * restyles it for a rejected upload, and sends the collected CRLV fields back through the KYC
 * primary API. The submit button calls resubmitCrlvInfo, which shows a loading state, posts the
 * request off the main thread and, on some success results, routes to another KYC step and closes.
 * Back presses go through a confirmation dialog whose confirm action logs the user out.
 */
package com.dalveren.spx.kyc.vehicle.upload

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.dalveren.sc.logger.api.Logger
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.kyc.ColorRes2
import com.dalveren.spx.kyc.KycNavigator
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.kyc.bean.KycCompleteSubmitResp
import com.dalveren.spx.kyc.bean.KycReSubmitParams
import com.dalveren.spx.kyc.network.KycNetworkManager
import com.dalveren.spx.kyc.widget.LeaveConfirmDialogHelper
import com.dalveren.spx.login.tob.business.LoginServiceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VehicleReUploadActivity : VehicleUploadActivity() {
  override fun onBackPressed() {
    // Replaces the default back navigation: cancelling keeps the page open, and confirming calls
    // LoginServiceHelper.logout instead of returning to a previous screen.
    LeaveConfirmDialogHelper.showLeaveConfirmDialog(this) { LoginServiceHelper.logout(true, false) }
  }

  override fun onCreate(savedInstanceState: Bundle?)  {
    super.onCreate(savedInstanceState)
    binding.commonTitle.setCenterTitle("")
    binding.layoutException.contentContainer.visibility = View.VISIBLE
    binding.topSpace.visibility = View.GONE
    binding.tvReupload.visibility = View.VISIBLE
    binding.horizontalDivider.visibility = View.VISIBLE
    binding.tvSubmit.setText(StringResourceIds.resubmit)
    binding.commonTitle.setBackgroundColor(
        ContextCompat.getColor(this, ColorRes2.merge_background_color))
    setStatusBarColor(ColorRes2.merge_background_color)
    // Set after super.onCreate, so it replaces any click handler the parent attached to the same
    // button.
    binding.tvSubmit.setOnClickListener { resubmitCrlvInfo() }
  }

  @SuppressLint("AutoDispose")
  fun resubmitCrlvInfo() {
    // Turned off again by doFinally once the request succeeds, fails or is disposed, or by the
    // elvis branch below when there is nothing to send.
    setLoadingVisible(true)

    // A null from getCrlvInfo skips the request. Otherwise let returns the non-null Disposable, so
    // the elvis branch does not run.
    getCrlvInfo()?.let { crlvInfo ->
      KycNetworkManager.getInstance()
          .primaryApi
          .resubmitKyc(
              KycReSubmitParams(
                  renavam = crlvInfo.renavam,
                  licensePlate = crlvInfo.licensePlate,
                  ufEmittingCRLV = crlvInfo.ufEmitting,
                  vehicleOwnerId = crlvInfo.vehicleOwnerId,
                  vehicleManufacturing = crlvInfo.vehicleManufacturing,
                  vehicleOwnerName = crlvInfo.vehicleOwnerName,
                  crlvUrl = crlvInfo.crlvUrl,
                  crlvFileName = crlvInfo.crlvFileName))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally { setLoadingVisible(false) }
          .subscribe(
              { result ->
                if (result.isStrictSuccess) {
                  Logger.info("VehicleReUploadPage", "resubmitCRLVInfo success ${result.data}")
                  ToastUtils.showShortToast(StringResourceIds.submit_success)
                  (result.data as KycCompleteSubmitResp).registrationResult.let { registrationResult ->
                    // registration results that navigate away from this page
                    when (registrationResult) {
                      // Only registration results 1, 3, 4 and 5 hand control to KycNavigator and
                      // close this page. Any other value leaves the user here after the success
                      // toast.
                      1,
                      3,
                      4,
                      5 -> {
                        KycNavigator.navigateByStatus(this, registrationResult)
                        finish()
                      }
                    }
                  }
                } else {
                  Logger.warn("VehicleReUploadPage", "resubmitCRLVInfo error")
                  // A response that is not a strict success goes to ApiErrorHelper. A thrown error
                  // goes to the second callback instead.
                  ApiErrorHelper.reportResult(result)
                }
              },
              { e ->
                Logger.error("VehicleReUploadPage", "resubmitCRLVInfo error", e)
                ApiErrorHelper.showThrowable(e)
              })
    } ?: setLoadingVisible(false)
  }
}
