/*
 * Builds the payment result sent back over the bridge: the payment JSON plus a status code and
 * message. The companion factories cover each outcome. Success parses PaymentData into a
 * JsonObject, while error, cancelled and the two null cases carry no JSON. Status codes come from
 * Google Play services Status, except in the null cases, which use -1.
 */
package com.dalveren.web.sdk.bridge.protocol.googlepay

import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.dalveren.navigator.GsonUtil
import com.dalveren.addon.common.Jsonable

data class GooglePayRequestPaymentResponse(@SerializedName("responseJson") val responseJson: JsonObject?,
                                           @SerializedName("responseStatusCode")val responseStatusCode: Int,
                                           @SerializedName("responseStatusMessage")val responseStatusMessage: String?
):Jsonable(){

    companion object{
        /**
         * Copies the code and message from the Status that Google Play services reported; that
         * message may be null.
         */
        fun error(status: Status):GooglePayRequestPaymentResponse{
            return GooglePayRequestPaymentResponse(responseJson = null, responseStatusCode = status.statusCode, responseStatusMessage = status.statusMessage)
        }

        /**
         * -1 marks a local failure with no Status to copy, and the message says which input was
         * missing.
         */
        fun statusNull():GooglePayRequestPaymentResponse{
            return GooglePayRequestPaymentResponse(responseJson = null, responseStatusCode = -1, responseStatusMessage = "The status is null even if resultCode was AutoResolveHelper.RESULT_ERROR.")
        }

        fun dataNull():GooglePayRequestPaymentResponse{
            return GooglePayRequestPaymentResponse(responseJson = null, responseStatusCode = -1, responseStatusMessage = "The response data Intent or PaymentData was null even if resultCode was Activity.RESULT_OK.")
        }

        fun cancelled():GooglePayRequestPaymentResponse{
            return GooglePayRequestPaymentResponse(responseJson = null, responseStatusCode = Status.RESULT_CANCELED.statusCode, responseStatusMessage = Status.RESULT_CANCELED.statusMessage)
        }

        fun success(paymentData: PaymentData):GooglePayRequestPaymentResponse{
            // PaymentData.toJson() yields a JSON string, and Gson parses it into a JsonObject; the
            // declared type allows that result to be null.
            val responseJson: JsonObject? = GsonUtil.GSON.fromJson(paymentData.toJson(), JsonObject::class.java)
            return GooglePayRequestPaymentResponse(responseJson = responseJson, responseStatusCode =Status.RESULT_SUCCESS.statusCode, responseStatusMessage = Status.RESULT_SUCCESS.statusMessage)
        }
    }
}
