// Stand-in for Google Pay's Wallet entry point (play-services-wallet is not served): payments are
// a billing service, so the client it makes answers "not ready" and "no payment" unless a test's
// own call to setTestAnswers says otherwise.
package com.google.android.gms.wallet;

import android.app.Activity;

import androidx.annotation.Nullable;

public final class Wallet {
    static boolean readyToPay;
    @Nullable
    static String paymentDataJson;

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(options.environment);
    }

    /** For tests only: what the next clients answer. */
    public static void setTestAnswers(boolean ready, @Nullable String paymentJson) {
        readyToPay = ready;
        paymentDataJson = paymentJson;
    }

    public static final class WalletOptions {
        final int environment;

        WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
