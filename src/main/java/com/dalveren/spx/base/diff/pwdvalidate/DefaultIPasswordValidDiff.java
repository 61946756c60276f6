/*
 * A no-op IPasswordValidDiff: no password is weak, the rule check is off, and login results and
 * focus changes are left untouched.
 */
package com.dalveren.spx.base.diff.pwdvalidate;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.user.UserInfo;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

@CountrySupport
public class DefaultIPasswordValidDiff implements IPasswordValidDiff{
    @Override
    public boolean needCheckPasswordRule() {
        return false;
    }

    @Override
    public void initViewInNewChangePasswordActivity(NewEditLayout newPasswordEt) {
        // Sets the helper text to an empty string rather than leaving whatever text the field
        // already showed.
        newPasswordEt.setHelperText("");
    }

    @Override
    public boolean isWeakPassword(String password) {
        return false;
    }

    @Override
    public void checkIfNeedToSetNewPassword(Result<UserInfo> loginResult, boolean forLogin) {
    }

    @Override
    public void onInputCheckAndTogglePassword(boolean hasFocus, NewEditLayout newPasswordEt) {
    }
}
