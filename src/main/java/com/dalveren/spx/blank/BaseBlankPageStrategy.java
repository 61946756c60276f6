/*
 * Picks and describes the page variant to host: each subclass supplies a container route path, up
 * to three right-side toolbar icons with click handlers, and drawer and portrait flags.
 * getPageStrategy chooses the subclass from the account's driver status and the app variant,
 * checked in a fixed order.
 */
package com.dalveren.spx.blank;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.blank.strategy.DefaultBlankPageStrategy;
import com.dalveren.spx.blank.strategy.PnrAlertPageStrategy;
import com.dalveren.spx.blank.strategy.SignContractPageStrategy;

import java.io.Serializable;

public abstract class BaseBlankPageStrategy implements Serializable {
    public Context mContext;

    @NonNull
    public abstract String getContainerRoutePath();

    /**
     * The shown subclasses return 0 for the slots they leave unused and give those slots empty
     * click handlers.
     */
    public abstract int getRightOneIcon();

    public abstract int getRightSecondIcon();

    public abstract int getRightThirdIcon();

    public abstract void onClickRightOneIcon();

    public abstract void onClickRightTwoIcon();

    public abstract void onClickRightThirdIcon();

    public boolean showDrawerView() {
        return true;
    }

    public boolean showPortraitView() {
        return false;
    }

    public BaseBlankPageStrategy(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Order matters: a disabled driver status is tested first, so a disabled account in variant A2
     * with status one still gets SignContractPageStrategy. Only when neither test matches does the
     * default strategy come back.
     */
    public static BaseBlankPageStrategy getPageStrategy(Context context){
        // When a Robust hot patch takes over this method, its result is returned and the selection
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 15540, new Class[]{Context.class}, BaseBlankPageStrategy.class);
        if(result.isSupported){
            return (BaseBlankPageStrategy) result.result;
        }else{
            if (AccountManager.getInstance().isDriverStatusDisabled()) {
                return new SignContractPageStrategy(context);
            }
            if(AppEnvironment.isVariantA2() && AccountManager.getInstance().isDriverStatusOne()){
                return new PnrAlertPageStrategy(context);
            }
            return new DefaultBlankPageStrategy(context);
        }
    }
    /**
     * Read by the PatchProxy.proxy call above to decide whether a patch replaces the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
