/*
 * Opens the Google Pay payment sheet for a web page and later returns the chosen payment data
 * through onActivityResult. onBridgeCalled turns the request JSON into a PaymentDataRequest and
 * hands the loadPaymentData task to AutoResolveHelper with googlePayRequestCode. The hosting
 * Activity must then forward its activity result here, where only that request code is handled and
 * the result is converted by GooglePayUtil. Failures at either step are sent back as error
 * responses containing the exception text.
 */
package com.dalveren.web.sdk.bridge.module.googlepay

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.addon.common.DataResponse as WebDataResponse
import com.dalveren.web.sdk.bridge.protocol.googlepay.GooglePayRequestPaymentRequest
import com.dalveren.web.sdk.bridge.protocol.googlepay.GooglePayRequestPaymentResponse
import com.dalveren.web.sdk.util.GooglePayUtil

/**
 * Request a payment via Google Pay bottom sheet with your payment configuration.
 * Note: The actual transaction will not happen here.
 */
internal class GooglePayRequestPaymentModule(
    context: Context,
    private val environment: Int,
    private val googlePayRequestCode: Int
) :
    WebBridgeModule<GooglePayRequestPaymentRequest, WebDataResponse<GooglePayRequestPaymentResponse>>(
        context,
        GooglePayRequestPaymentRequest::class.java,
        WebDataResponse::class.java as Class<WebDataResponse<GooglePayRequestPaymentResponse>>
    ) {

    private val paymentsClient: PaymentsClient by lazy {
        GooglePayUtil.createPaymentsClientInstance(environment, context as Activity)
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored and send nothing.
        if (requestCode == googlePayRequestCode) {
            try {
                sendResponse(
                    WebDataResponse.success(
                        GooglePayUtil.handleRequestPaymentActivityResult(
                            resultCode,
                            data
                        )
                    )
                )
            } catch (e: Exception) {
                sendResponse(WebDataResponse.error(e.toString()))
            }
        }
    }

    override fun onBridgeCalled(request: GooglePayRequestPaymentRequest?) {
        try {
            // A missing request or JSON returns early with no response at all.
            val paymentDataRequest =
                PaymentDataRequest.fromJson(request?.requestJson?.toString() ?: return)
            // No response is sent here; the answer arrives through onActivityResult once the sheet
            // delivers its result to the Activity.
            AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(paymentDataRequest),
                context as Activity,
                googlePayRequestCode
            )
        } catch (e: Exception) {
            sendResponse(WebDataResponse.error(e.toString()))
        }
    }

    override fun getModuleName(): String = "googlePayRequestPayment"

}
