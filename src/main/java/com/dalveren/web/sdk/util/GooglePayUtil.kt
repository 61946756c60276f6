package com.dalveren.web.sdk.util

import android.app.Activity
import android.content.Intent
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.dalveren.web.sdk.bridge.protocol.googlepay.GooglePayRequestPaymentResponse

/** Google Pay helpers of the web bridge's payment modules. */
internal object GooglePayUtil {

    /** environment is WalletConstants.ENVIRONMENT_TEST or ENVIRONMENT_PRODUCTION. */
    fun createPaymentsClientInstance(environment: Int, activity: Activity): PaymentsClient {
        return Wallet.getPaymentsClient(
            activity,
            Wallet.WalletOptions.Builder().setEnvironment(environment).build()
        )
    }

    /** Turns the payment sheet's activity result into the page's answer. */
    fun handleRequestPaymentActivityResult(resultCode: Int, data: Intent?): GooglePayRequestPaymentResponse {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                val paymentData = data?.let { PaymentData.getFromIntent(it) }
                if (paymentData == null) GooglePayRequestPaymentResponse.dataNull()
                else GooglePayRequestPaymentResponse.success(paymentData)
            }
            AutoResolveHelper.RESULT_ERROR -> {
                val status = AutoResolveHelper.getStatusFromIntent(data)
                if (status == null) GooglePayRequestPaymentResponse.statusNull()
                else GooglePayRequestPaymentResponse.error(status)
            }
            else -> GooglePayRequestPaymentResponse.cancelled()
        }
    }
}
