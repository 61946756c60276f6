/*
 * An IHomeDiff implementation whose CountrySupport annotation lists no countries. It opens
 * OrderHistoryActivity for order statistics, formats performance times month/day first, and turns
 * off every feature switch except the COD home-page one. It returns its own string resources and
 * the monthly incentive route, and leaves the password-screen and COD views untouched.
 */
package com.dalveren.spx.home.diff;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.bean.performance.PerformanceInfo;
import com.dalveren.spx.home.ui.activity.history.OrderHistoryActivity;

@CountrySupport
public class DefaultHomeDiff implements IHomeDiff {

  @Override
  public Class<? extends Activity> getOrderStatisticsActivityCls() {
    return OrderHistoryActivity.class;
  }

  @Override
  public String handlePerformanceInfoInPerformanceActivity(PerformanceInfo performanceInfo) {
    // mtime is scaled by 1000 in long arithmetic before formatting. The pattern puts month/day
    // before the time, for example 03/15 08:05:09.
    return FormatUtils.formatDate(performanceInfo.getMtime() * 1000L,
        "MM/dd HH:mm:ss");
  }

  /**
   * Unlike CountryHomeDiff, this does not attach the passed listener to the view.
   */
  @Override
  public void initViewInNewChangePasswordActivity(TextView spxCsTextView, View.OnClickListener listener) {
    // empty
  }

  @Override
  public int onContactUsClickedInNewChangePasswordActivity() {
    // Returns the dialog_hint string resource rather than a contact-us message.
    return HomeStringIds.dialog_hint;
  }

  @Override
  public boolean supportExternalSeller() {
    return false;
  }

  @Override
  public boolean supportNewIncentivePerformanceMetric() {
    return false;
  }

  @Override
  public boolean isShowCodAtHomePageAndSupportCodTicket() {
    // Explicitly repeats the interface default of true.
    return true;
  }

  public static final int ONE_THOUSAND = 1000;

  @Override
  public boolean supportBonusTargets() {
    return false;
  }

  @Override
  public boolean supportCodBubbleSticky() {
    return false;
  }

  @Override
  public int getWalletGuideStringRes() {
    return HomeStringIds.wallet_msg_upgrade_to_wallet;
  }

  @Override
  public int getIncentiveNewTitleStringRes() {
    return HomeStringIds.my_incentives_new;
  }

  @Override
  public int getIncentiveNewGuideStringRes() {
    return HomeStringIds.view_your_recent_incentives;
  }

  @NonNull
  @Override
  public String getIncentiveNavigateActivity() {
    return "/home/MyIncentiveMonthlyPreviewActivity";
  }

  /**
   * Unlike CountryHomeDiff, this leaves the COD view's padding and close icon as the layout
   * defines them.
   */
  @Override
  public void updateCodInfoInWithNoTotalCodAmountInPersonalNavigationFragment(
      Context context, View codView) {
    // empty
  }

  @Override
  public void updateCodInfoInWithTotalCodAmountInPersonalNavigationFragment(View codView) {
    // empty
  }

}
