/*
 * Extends the shared paging response with IncentivePointsBean items and adds two monthly totals,
 * read from total_month_payout and total_month_points.
 */
package com.dalveren.spx.home.bean.incentive;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.bean.PagingResp;

public class IncentivePointsPagingResp extends PagingResp<IncentivePointsBean> {

  @SerializedName("total_month_payout")
  public double currentMonthPayout; // 本月总收入
  @SerializedName("total_month_points")
  public double currentMonthPoints; // 本月总积分

  public double getCurrentMonthPayout() {
    return currentMonthPayout;
  }

  public double getCurrentMonthPoints() {
    return currentMonthPoints;
  }

}
