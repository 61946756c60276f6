/*
 * Routes the user into the KYC registration screens by choosing between a step's guide screen and
 * its form screen, or by picking a result screen from a status code. Each step method opens the
 * form when KycStepShownConfig reports that step as shown or when the passed data shows earlier
 * input, and otherwise opens the guide. navigateByStatus gives the codes 1 through 7 one screen
 * each.
 */
package com.dalveren.spx.kyc

import android.content.Context
import android.content.Intent
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.kyc.basicinfo.BasicInfoActivity
import com.dalveren.spx.kyc.basicinfo.BasicInfoGuideActivity
import com.dalveren.spx.kyc.basicinfo.state.BasicInfoStateManager
import com.dalveren.spx.kyc.bean.BasicInfo
import com.dalveren.spx.kyc.bean.CRLVInfo
import com.dalveren.spx.kyc.bean.LocationInfo
import com.dalveren.spx.kyc.bean.VehicleTypeSubmitParams
import com.dalveren.spx.kyc.config.KycStepShownConfig
import com.dalveren.spx.kyc.location.KycLocationActivity
import com.dalveren.spx.kyc.location.LocationGuideActivity
import com.dalveren.spx.kyc.result.KycReviewDispatcherActivity
import com.dalveren.spx.kyc.result.KycReviewRefuseActivity
import com.dalveren.spx.kyc.result.KycReviewSuccessActivity
import com.dalveren.spx.kyc.result.KycStartRegisterActivity
import com.dalveren.spx.kyc.result.KycSubmitSuccessActivity
import com.dalveren.spx.kyc.terms.RegisterTermsActivity
import com.dalveren.spx.kyc.util.SelfRegistrationTracker
import com.dalveren.spx.kyc.vehicle.type.VehicleTypeActivity
import com.dalveren.spx.kyc.vehicle.type.VehicleTypeGuideActivity
import com.dalveren.spx.kyc.vehicle.upload.VehicleUploadActivity
import com.dalveren.spx.kyc.vehicle.upload.VehicleUploadGuideActivity

object KycNavigator {
    fun navigateToBasicInfo(context: Context, info: BasicInfo?, isRejected: Boolean = false) {
        if (isRejected) {
            // This runs before the screen is chosen, so a rejected submission resets the pending
            // state to 0 whichever screen opens.
            BasicInfoStateManager.setPendingState(0)
        }

        // The == true comparison treats a null info like one with no edits, so it opens the guide
        // unless the step is marked shown.
        if (KycStepShownConfig.isBasicInfoShown() || info?.hasEdit() == true) {
            BasicInfoActivity.start(context, info)
        } else {
            context.startActivity(Intent(context, BasicInfoGuideActivity::class.java))
        }
    }

    fun navigateToLocation(context: Context, info: LocationInfo?) {
        // Only a non-empty zipCode counts as earlier input; a null info, a null zipCode or an
        // empty string leads to the guide.
        if (KycStepShownConfig.isLocationInfoShown() || info?.zipCode?.isNotEmpty() == true) {
            KycLocationActivity.launch(context, info)
        } else {
            context.startActivity(Intent(context, LocationGuideActivity::class.java))
        }
    }

    fun navigateToVehicleType(context: Context, params: VehicleTypeSubmitParams?) {
        // A missing typeId is read as 0, so typeId 3 opens the form while null or 0 opens the
        // guide when the step was not shown.
        if (KycStepShownConfig.isVehicleTypeShown() || (params?.typeId ?: 0L) > 0L) {
            VehicleTypeActivity.start(context, params)
        } else {
            context.startActivity(Intent(context, VehicleTypeGuideActivity::class.java))
        }
    }

    fun navigateToVehicleUpload(context: Context, info: CRLVInfo? = null) {
        // Any non-null info skips the guide, even one with no fields filled.
        if (KycStepShownConfig.isVehicleUploadShown() || info != null) {
            VehicleUploadActivity.start(context, info)
        } else {
            context.startActivity(Intent(context, VehicleUploadGuideActivity::class.java))
        }
    }

    fun navigateToStartRegister(context: Context) {
        context.startActivity(Intent(context, KycStartRegisterActivity::class.java))
    }

    fun navigateToProgress(context: Context) {
        context.startActivity(Intent(context, KycProgressActivity::class.java))
    }

    /** Opens the KYC screen that belongs to the given status code. */
    fun navigateByStatus(context: Context, status: Int) {
        // Codes must match exactly; 0, negative values and anything above 7 reach the else branch,
        // which opens nothing.
        when (status) {
            6 -> {
                // Status 6 is the only branch that records a tracking event before opening its
                // screen.
                SelfRegistrationTracker.instance.trackWelcomeLogin()
                context.startActivity(Intent(context, RegisterTermsActivity::class.java))
            }

            2 -> {
                context.startActivity(Intent(context, KycProgressActivity::class.java))
            }

            3 -> {
                context.startActivity(Intent(context, KycSubmitSuccessActivity::class.java))
            }

            1 -> {
                context.startActivity(Intent(context, KycReviewDispatcherActivity::class.java))
            }

            4 -> {
                context.startActivity(Intent(context, KycReviewSuccessActivity::class.java))
            }

            5 -> {
                context.startActivity(Intent(context, KycReviewRefuseActivity::class.java))
            }

            7 -> {
                context.startActivity(Intent(context, KycResubmitNavigationActivity::class.java))
            }

            else -> {
                Logger2.warn("navigationToKyc -> unknown status $status")
            }
        }
    }
}
