/*
 * Page variant chosen ahead of all others when the driver status is disabled. It routes to
 * "/home/ContractMainFragment", shows a settings icon whose click navigates to
 * "/home/SettingActivity" through Router, and hides the drawer.
 */
package com.dalveren.spx.blank.strategy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.router.Router;
import com.dalveren.spx.base.DrawableRes;
import com.dalveren.spx.blank.BaseBlankPageStrategy;

public class SignContractPageStrategy extends BaseBlankPageStrategy{

    public SignContractPageStrategy(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String getContainerRoutePath() {
        return "/home/ContractMainFragment";
    }

    @Override
    public int getRightOneIcon() {
        return DrawableRes.ic_setting;
    }

    @Override
    public int getRightSecondIcon() {
        return 0;
    }

    @Override
    public int getRightThirdIcon() {
        return 0;
    }

    @Override
    public void onClickRightOneIcon() {
        // A matching Robust patch replaces the navigation below.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15543, new Class[0], void.class).isSupported) {
            return;
        }
        // Goes through Router by path rather than starting an activity with mContext as the other
        // strategies do.
        Router.navigate("/home/SettingActivity");
    }

    @Override
    public void onClickRightTwoIcon() {

    }

    @Override
    public void onClickRightThirdIcon() {

    }

    /**
     * The only shown strategy that hides the drawer.
     */
    @Override
    public boolean showDrawerView() {
        return false;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
