/*
 * Contract for per-country new-password behaviour: whether the feature is on, the forgot-password
 * title resource, and the login-screen click wiring.
 */
package com.dalveren.spx.base.diff.countrynewpassword;

import android.widget.TextView;

public interface INewPasswordDiff {

    boolean supportNewPassword();

    int displayForgetPasswordTitle();

    void forgetPasswordClickEventWhenLoginIn(TextView view);
}
