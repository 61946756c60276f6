package com.dalveren.tob.acc

/**
 * Public API
 * Operation verified with an OTP; value is sent as operation_type (the same numbers as the
 * protocol's VcodeOperationType TOB_ACCOUNT_* entries).
 */
enum class OperationType(val value: Int) {
    SPX_DRIVER_WALLET_PIN_NEW(51003),
    SPX_DRIVER_WALLET_PIN_RESET(51004)
}
