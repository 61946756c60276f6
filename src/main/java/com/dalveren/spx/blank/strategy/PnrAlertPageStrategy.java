/*
 * Page variant chosen only in variant A2 when the driver status is one and the account is not
 * disabled. It routes to "/home/PnrAlertContainerFragment", opens the notification list from the
 * first right icon and keeps the drawer, otherwise matching the default strategy.
 */
package com.dalveren.spx.blank.strategy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.DrawableRes;
import com.dalveren.spx.base.ui.activity.notification.NotificationListActivity;
import com.dalveren.spx.blank.BaseBlankPageStrategy;

public class PnrAlertPageStrategy extends BaseBlankPageStrategy{
    public PnrAlertPageStrategy(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String getContainerRoutePath() {
        return "/home/PnrAlertContainerFragment";
    }

    @Override
    public int getRightOneIcon() {
        return DrawableRes.ic_notification;
    }

    @Override
    public int getRightSecondIcon() {
        // Only the first right slot is used, so the second and third return 0.
        return 0;
    }

    @Override
    public int getRightThirdIcon() {
        return 0;
    }

    @Override
    public void onClickRightOneIcon() {
        // When a Robust patch handles this click, the notification list is not opened here.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15542, new Class[0], void.class).isSupported) {
            return;
        }
        NotificationListActivity.start(mContext);
    }

    @Override
    public void onClickRightTwoIcon() {

    }

    @Override
    public void onClickRightThirdIcon() {

    }

    @Override
    public boolean showDrawerView() {
        return true;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
