/*
 * Each override answers a home-screen question and carries a CountrySupport annotation listing
 * numeric country IDs. The questions cover which order statistics activity to open, how to format
 * a performance timestamp, which string resources and route path to use, which feature switches
 * are on, and how to adjust the COD info view. Most methods return fixed values.
 * getOrderStatisticsActivityCls reads the build variant and the current user's account type, and
 * the two COD methods change the passed-in view directly.
 */
package com.dalveren.spx.home.diff;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.bean.performance.PerformanceInfo;
import com.dalveren.spx.home.ui.activity.history.AssistantOrderStatisticsActivity;
import com.dalveren.spx.home.ui.activity.history.NewOrderHistoryActivity;
import com.dalveren.spx.home.ui.activity.history.OrderHistoryActivity;
import com.dalveren.spx.home.ui.activity.history.OrderStatisticsActivity;

public class CountryHomeDiff implements IHomeDiff {
  /**
   * These are named country IDs used inside the CountrySupport annotations below. The TH and VN
   * pairs share the values 3 and 5, so the same IDs appear under different names.
   */
  public static final int COD_BUBBLE_STICKY_COUNTRY_TH = 3;
  public static final int COD_BUBBLE_STICKY_COUNTRY_VN = 5;
  public static final int EXTERNAL_SELLER_COUNTRY_TH = 3;
  public static final int EXTERNAL_SELLER_COUNTRY_VN = 5;
  public static final float PADDING_LEFT = 16.0F;
  public static final float PADDING_RIGHT = 8.0F;
  public static final int SUPPORT_NEW_INCENTIVE_PERFORMANCE_METRIC_VN = 5;
  public static final int SUPPORT_NEW_PASSWORD_COUNTRY_ID = 1;

  @Override
  @CountrySupport(supportCountries = {5, 6})
  public Class<? extends Activity> getOrderStatisticsActivityCls() {

    // The variant check comes first, so in variant L builds the account type is never read and
    // every user gets NewOrderHistoryActivity.
    if (AppEnvironment.isVariantL()) {
      return NewOrderHistoryActivity.class;
    }

    // Account types 1 and 2 share OrderStatisticsActivity and 3 gets
    // AssistantOrderStatisticsActivity. Any other value, for example 0 or 4, falls back to
    // OrderHistoryActivity.
    int accountType = AccountManager.getInstance().getUserInfo2().getAccountType();
    switch (accountType) {
      case 1:
      case 2:
        return OrderStatisticsActivity.class;
      case 3:
        return AssistantOrderStatisticsActivity.class;
      default:
        return OrderHistoryActivity.class;
    }
  }

  @Override
  @CountrySupport(supportCountries = 5)
  public String handlePerformanceInfoInPerformanceActivity(PerformanceInfo performanceInfo) {
    // The long literal keeps the product in long arithmetic, so an mtime of 1600 becomes 1600000
    // before formatting. This pattern puts the time before month/day, whereas DefaultHomeDiff puts
    // month/day first.
    return FormatUtils.formatDate(performanceInfo.getMtime() * 1000L, "HH:mm:ss MM/dd");
  }

  @Override
  @CountrySupport(supportCountries = {SUPPORT_NEW_PASSWORD_COUNTRY_ID})
  public void initViewInNewChangePasswordActivity(TextView spxCustomerService, View.OnClickListener listener) {
    // Only attaches the caller's listener to the given view. What a click does is decided by the
    // caller.
    spxCustomerService.setOnClickListener(listener);
  }

  @Override
  @CountrySupport(supportCountries = {SUPPORT_NEW_PASSWORD_COUNTRY_ID})
  public int onContactUsClickedInNewChangePasswordActivity() {
    return HomeStringIds.account_msg_contact_us;
  }

  @Override
  @CountrySupport(supportCountries = {EXTERNAL_SELLER_COUNTRY_VN, EXTERNAL_SELLER_COUNTRY_TH})
  public boolean supportExternalSeller() {
    return true;
  }

  @Override
  @CountrySupport(supportCountries = {SUPPORT_NEW_INCENTIVE_PERFORMANCE_METRIC_VN})
  public boolean supportNewIncentivePerformanceMetric() {
    return true;
  }

  /**
   * Returns false, overriding both the interface default and DefaultHomeDiff, which return true.
   */
  @Override
  @CountrySupport(supportCountries = 9)
  public boolean isShowCodAtHomePageAndSupportCodTicket() {
    return false;
  }

  public static final int ONE_THOUSAND = 1000;

  @Override
  @CountrySupport(supportCountries = {3, 5})
  public boolean supportBonusTargets() {
    return true;
  }

  @Override
  @CountrySupport(supportCountries = {COD_BUBBLE_STICKY_COUNTRY_VN, COD_BUBBLE_STICKY_COUNTRY_TH})
  public boolean supportCodBubbleSticky() {
    return true;
  }

  @Override
  @CountrySupport(supportCountries = 2)
  public int getWalletGuideStringRes() {
    return HomeStringIds.my_wallet_guide_view_your_income;
  }

  @Override
  @CountrySupport(supportCountries = 2)
  public int getIncentiveNewTitleStringRes() {
    return HomeStringIds.title_my_service_fee;
  }

  @Override
  @CountrySupport(supportCountries = 2)
  public int getIncentiveNewGuideStringRes() {
    return HomeStringIds.my_incentive_guide_view_your_service_fee;
  }

  @Override
  @CountrySupport(supportCountries = 2)
  @NonNull
  public String getIncentiveNavigateActivity() {
    // Returns a route path string rather than an activity class. DefaultHomeDiff returns a
    // different path for the same method.
    return "/home/MyServiceFeeWeeklyPreViewActivity";
  }

  @Override
  @CountrySupport(supportCountries = {5, 3})
  public void updateCodInfoInWithNoTotalCodAmountInPersonalNavigationFragment(
      Context context, View codView) {
    // Sets horizontal padding of 16 on the left and 8 on the right, each passed through
    // ViewUtils.dp2px with the given context. Top and bottom padding are set to 0.
    int paddingRight = 8;
    int paddingLeft = 16;
    codView.findViewById(HomeViewIds.container_cod_info)
        .setPadding(ViewUtils.dp2px(context, paddingLeft), 0, ViewUtils.dp2px(context, paddingRight), 0);

    // Shows the close icon, and a tap sets the whole codView to GONE, which removes it from layout
    // rather than only hiding it.
    codView.findViewById(HomeViewIds.iv_close).setVisibility(View.VISIBLE);
    codView.findViewById(HomeViewIds.iv_close).setOnClickListener(v -> codView.setVisibility(View.GONE));
  }

  @Override
  @CountrySupport(supportCountries = {5, 3})
  public void updateCodInfoInWithTotalCodAmountInPersonalNavigationFragment(View codView) {
    // Same close behaviour as the no-total case, but the container padding is left unchanged.
    codView.findViewById(HomeViewIds.iv_close).setVisibility(View.VISIBLE);
    codView.findViewById(HomeViewIds.iv_close).setOnClickListener(v -> codView.setVisibility(View.GONE));
  }

}
