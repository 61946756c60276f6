// Stand-in for Google Pay's PaymentsClient: answers from Wallet's test answers (default: not ready,
// and the payment sheet is cancelled).
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(Wallet.readyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String json = Wallet.paymentDataJson;
        return json == null ? Tasks.forException(new ApiException(Status.RESULT_CANCELED))
                : Tasks.forResult(new PaymentData(json));
    }
}
