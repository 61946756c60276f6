package com.dalveren.spx.base.diff.pwdvalidate;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.user.UserInfo;
import com.dalveren.spx.base.diff.IDiffValues;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

/**
 * Per-country password rule behaviour. The country version enforces the rule, and the default
 * turns every check off.
 */
public interface IPasswordValidDiff extends IDiffValues {
    /**
     * Checks whether the password is weak
     * @return true if password is weak
     */
    boolean isWeakPassword(final String password);

    /**
     * Marks the user as needing a password update when the new password rule applies
     */
    void checkIfNeedToSetNewPassword(Result<UserInfo> loginResult, boolean forLogin);

    /**
     * Whether the password rule should be checked
     */
    boolean needCheckPasswordRule();

    /**
     * Init the NewEditLayout view
     */
    void initViewInNewChangePasswordActivity(NewEditLayout newPasswordEt);

    /**
     * Shows the password rule hint when the input has lost focus and is invalid
     */
    void onInputCheckAndTogglePassword(boolean hasFocus, NewEditLayout newPasswordEt);
}
