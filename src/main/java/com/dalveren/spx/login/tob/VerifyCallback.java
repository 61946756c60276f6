/*
 * Notifies that a verification code was sent, with its expiry, or that the phone number changed.
 */
package com.dalveren.spx.login.tob;

public interface VerifyCallback {
    void onCodeSent(String phone, long expireIn);
    void onPhoneChanged(String phone);
}
