/*
 * Static counterparts of four HandShakeView methods that take the view as _this. Every body is
 * empty, so calling any of them has no effect and all arguments are ignored.
 */
package com.dalveren.spx.pickup.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;

public final class HandShakeViewHelper {

    public static void showTip(
            final HandShakeView _this, @NonNull String message) {}

    public static void onHandShakeSuccess(
            final HandShakeView _this,
            @NonNull HandShakeHandoverModel model,
            HandShakeSuccessInfo infoSyn) {}

    public static void showError(
            final HandShakeView _this, String message) {}

    public static void setRefreshing(
            final HandShakeView _this, boolean refreshing) {}
}
