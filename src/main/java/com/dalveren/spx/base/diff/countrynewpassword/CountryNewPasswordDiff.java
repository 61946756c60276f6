/*
 * New-password behaviour for country code 1: the feature is on, the forgot-password title uses the
 * contact-us string resource, and a tap on the login screen's text view opens
 * ForgotPasswordActivity.
 */
package com.dalveren.spx.base.diff.countrynewpassword;

import android.widget.TextView;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.login.ui.activity.ForgotPasswordActivity;

@CountrySupport(supportCountries = 1)
public class CountryNewPasswordDiff implements INewPasswordDiff {
    @Override
    public boolean supportNewPassword() {
        return true;
    }

    @Override
    public int displayForgetPasswordTitle() {
        return StringResourceIds.account_msg_contact_us;
    }

    @Override
    public void forgetPasswordClickEventWhenLoginIn(TextView view) {
        // Launches from the tapped view's own context, so the listener holds no outside Activity
        // reference.
        view.setOnClickListener(v -> ForgotPasswordActivity.launch(v.getContext()));
    }

}
