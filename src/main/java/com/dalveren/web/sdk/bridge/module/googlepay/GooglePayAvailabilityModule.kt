/*
 * Answers a web page's availability query by passing the page's request JSON to Google Pay's
 * isReadyToPay and sending the Boolean outcome back as a success response. Any failure comes back
 * as an error response holding the exception text. The payments client is created lazily on the
 * first call from the environment value and the context, which must be an Activity. A request with
 * no JSON returns without sending any response.
 */
package com.dalveren.web.sdk.bridge.module.googlepay

import android.app.Activity
import android.content.Context

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.addon.common.DataResponse as WebDataResponse
import com.dalveren.web.sdk.bridge.protocol.googlepay.GooglePayAvailabilityRequest
import com.dalveren.web.sdk.bridge.protocol.googlepay.GooglePayAvailabilityResponse
import com.dalveren.web.sdk.util.GooglePayUtil

/**
 * Allow websites to query basic compatibility information from the Google Pay API.
 */
internal class GooglePayAvailabilityModule(context: Context, private val environment: Int)
    : WebBridgeModule<GooglePayAvailabilityRequest, WebDataResponse<GooglePayAvailabilityResponse>>(
    context,
    GooglePayAvailabilityRequest::class.java,
    WebDataResponse::class.java as Class<WebDataResponse<GooglePayAvailabilityResponse>>
) {

    /**
     * Created on first use inside onBridgeCalled's try block, so a failed Activity cast becomes an
     * error response rather than escaping.
     */
    private val paymentsClient: PaymentsClient by lazy {
        GooglePayUtil.createPaymentsClientInstance(environment, context as Activity)
    }

    override fun onBridgeCalled(request: GooglePayAvailabilityRequest?) {
        try {
            paymentsClient.isReadyToPay(
                IsReadyToPayRequest.fromJson(request?.requestJson?.toString() ?: return)
            ).addOnCompleteListener(OnCompleteListener<Boolean> {
                try {
                    // getResult rethrows an ApiException from the task; a null result is reported
                    // as an error instead of a success.
                    it.getResult(ApiException::class.java)?.let { result ->
                        sendResponse(WebDataResponse.success(GooglePayAvailabilityResponse(result)))
                    } ?: sendResponse(WebDataResponse.error("Result from isReadyToPay task is null."))
                } catch (e: Exception) {
                    sendResponse(WebDataResponse.error(e.toString()))
                }
            })
        } catch (e: Exception) {
            // Catches failures raised before the task starts, such as JSON that
            // IsReadyToPayRequest cannot parse.
            sendResponse(WebDataResponse.error(e.toString()))
        }
    }

    override fun getModuleName(): String = "googlePayAvailability"

}
