/*
 * Declares hooks for the home module that implementations answer with fixed values or by acting on
 * the views they receive. The hooks cover the activity class for order statistics, timestamp
 * formatting, string resource IDs, a navigation route path and boolean feature switches. Others
 * are callbacks that adjust views on the change-password and personal navigation screens.
 */
package com.dalveren.spx.home.diff;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dalveren.spx.home.bean.performance.PerformanceInfo;

public interface IHomeDiff {

  Class<? extends Activity> getOrderStatisticsActivityCls();

  String handlePerformanceInfoInPerformanceActivity(PerformanceInfo performanceInfo);

  void initViewInNewChangePasswordActivity(TextView spxCs, View.OnClickListener listener);

  int onContactUsClickedInNewChangePasswordActivity();

  boolean supportExternalSeller();

  boolean supportNewIncentivePerformanceMetric();

  /**
   * This is the only method with a body. Implementations that do not override it report true.
   */
  default boolean isShowCodAtHomePageAndSupportCodTicket() {
    return true;
  }

  boolean supportBonusTargets();

  boolean supportCodBubbleSticky();

  /**
   * StringRes marks these returned ints as string resource IDs for lint checks, so they must not
   * be arbitrary numbers.
   */
  @StringRes
  int getWalletGuideStringRes();

  @StringRes
  int getIncentiveNewTitleStringRes();

  @StringRes
  int getIncentiveNewGuideStringRes();

  /**
   * Implementations must return a route path here, never null.
   */
  @NonNull
  String getIncentiveNavigateActivity();

  void updateCodInfoInWithNoTotalCodAmountInPersonalNavigationFragment(
    Context context,
    View codView);

  void updateCodInfoInWithTotalCodAmountInPersonalNavigationFragment(View codView);
}
