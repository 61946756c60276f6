/*
 * Applies a password policy behind IPasswordValidDiff: it flags passwords containing a common
 * digit run or the word password, marks a qualifying non-login result as needing a password
 * update, puts the rule hint on the change-password field, and shows an error when that field
 * loses focus with text StringCheckUtil rejects. It keeps no state.
 */
package com.dalveren.spx.base.diff.pwdvalidate;

import android.text.TextUtils;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.user.UserInfo;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

@CountrySupport(supportCountries = {1, 2, 5, 8, 9})
public class CountryPasswordValidDiff implements IPasswordValidDiff {
    @Override
    public boolean isWeakPassword(String password) {
        // Null or empty input counts as not weak, so contains is never called on null.
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        // Only the word test ignores case: "MyPassWord1" lowercases to "mypassword1" and is weak,
        // while "abc1234567" lacks the full eight-digit run and is not.
        return password.contains("12345678") || password.toLowerCase().contains("password");
    }

    @Override
    public void checkIfNeedToSetNewPassword(Result<UserInfo> loginResult, boolean forLogin) {
        if (loginResult.isStrictSuccess() && loginResult.data.supportNewPasswordRule() && !forLogin) {
            LegacyLogUtils.logWarn("Sms login find weak pwd, set needUpdate to true");
            loginResult.data.setNeedUpdatePassword(true);
        }
    }

    @Override
    public boolean needCheckPasswordRule() {
        return true;
    }

    @Override
    public void initViewInNewChangePasswordActivity(NewEditLayout newPasswordEt) {
        newPasswordEt.setHelperText(StringResourceIds.account_hint_password_rule);
    }

    @Override
    public void onInputCheckAndTogglePassword(boolean hasFocus, NewEditLayout newPasswordEt) {
        if (!hasFocus && !StringCheckUtil.isPasswordValid(newPasswordEt.getCurrentText())) {
            // Show and hint for invalid
            newPasswordEt.showErrorHint(true, StringResourceIds.account_hint_password_rule);
            newPasswordEt.setPasswordToggleEnabled(true);
        }
    }
}
