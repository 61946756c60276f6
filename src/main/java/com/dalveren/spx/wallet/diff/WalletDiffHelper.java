/*
 * Supplies the list fragments and the tips check that the wallet variants delegate to, as static
 * methods that build a new list on every call. The provider argument lets getFreelanceConfigs call
 * back into the variant's supportsTips, so a variant that overrides that method also changes its
 * freelance list.
 */
package com.dalveren.spx.wallet.diff;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.user.DriverFunctionBean;
import com.dalveren.spx.base.diff.countrywallet.IWalletDiff;
import com.dalveren.spx.wallet.WalletStringIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementations shared by multiple wallet diff variants.
 */
public final class WalletDiffHelper {

  /**
   * Returns 7, 6, 10; the default and salary variants use it as the whole role-3 deduction base.
   */
  @NonNull
  public static List<ConfigType> getPenaltyConfigs(WalletDiffProvider provider, @NonNull Context context) {
    List<ConfigType> datas = new ArrayList<>();
    datas.add(new ConfigType(7, context.getString(
        WalletStringIds.title_overpaid)));
    datas.add(new ConfigType(6, context.getString(
        WalletStringIds.title_penalty)));
    datas.add(new ConfigType(10,
        context.getString(WalletStringIds.title_deposit_deduction)));
    return datas;
  }

  @NonNull
  public static List<ConfigType> getFreelanceConfigs(WalletDiffProvider provider, @NonNull Context context,
      SparseArray<DriverFunctionBean> functionBeans) {
    List<ConfigType> datas = new ArrayList<>();
    datas.add(new ConfigType(14, context.getString(
        WalletStringIds.title_freelance_salary)));
    // Tips sit between freelance salary and underpaid, giving 14, 11, 8, 9 when enabled.
    if (provider.supportsTips(functionBeans)) {
      datas.add(new ConfigType(11,
          context.getString(WalletStringIds.title_tips)));
    }
    datas.add(new ConfigType(8, context.getString(
        WalletStringIds.title_underpaid)));
    datas.add(new ConfigType(9,
        context.getString(WalletStringIds.title_one_time_bonus)));
    return datas;
  }

  @NonNull
  public static List<ConfigType> getBasicPayConfigs(WalletDiffProvider provider,
      @NonNull Context context) {
    List<ConfigType> datas = new ArrayList<>();
    datas.add(new ConfigType(1,
        context.getString(WalletStringIds.title_basic_pay)));
    datas.add(new ConfigType(3, context.getString(
        WalletStringIds.title_incentive)));
    datas.add(new ConfigType(8, context.getString(
        WalletStringIds.title_underpaid)));
    // Tips are listed unconditionally here, unlike every other income builder.
    datas.add(new ConfigType(11, context.getString(
        WalletStringIds.title_tips)));
    datas.add(new ConfigType(9,
        context.getString(WalletStringIds.title_one_time_bonus)));
    return datas;
  }

  public static boolean supportsTips(WalletDiffProvider provider,
      SparseArray<DriverFunctionBean> functionBeans) {
    // Evaluated left to right with short-circuiting: a null map or a missing key 0 returns false
    // without looking up IWalletDiff, so the country diff is consulted only when the map has key
    // 0.
    return functionBeans != null && functionBeans.indexOfKey(0)
        >= 0
        && CDiffManager.getInstance().getDiff(IWalletDiff.class).supportTips();
  }
}
