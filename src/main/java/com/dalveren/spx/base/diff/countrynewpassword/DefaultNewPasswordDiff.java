/*
 * Default new-password behaviour, marked @CountrySupport with no country list: the feature is off
 * and the title falls back to the dialog-hint string.
 */
package com.dalveren.spx.base.diff.countrynewpassword;

import android.widget.TextView;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.StringResourceIds;

@CountrySupport
public class DefaultNewPasswordDiff implements INewPasswordDiff {
    @Override
    public boolean supportNewPassword() {
        return false;
    }

    @Override
    public int displayForgetPasswordTitle() {
        return StringResourceIds.dialog_hint;
    }

    /**
     * Sets no click listener on the view, so this class adds no tap action.
     */
    @Override
    public void forgetPasswordClickEventWhenLoginIn(TextView view) {

    }

}
