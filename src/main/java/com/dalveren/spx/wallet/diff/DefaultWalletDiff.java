/*
 * Builds the ordered income and deduction lists for the default wallet variant, each entry a
 * ConfigType that pairs a numeric type with a title resolved through the given Context. Both list
 * methods first offer the call to the Robust patch proxy and build the list only when no patch
 * handles it. Role and mode pick the branch, and shared fragments are delegated to
 * WalletDiffHelper, which receives this instance so that this class's own supportsTips is the one
 * consulted.
 */
package com.dalveren.spx.wallet.diff;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.user.DriverFunctionBean;
import com.dalveren.spx.wallet.WalletStringIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Default wallet diff logic: shows role-specific salary components and deduction items.
 */
public class DefaultWalletDiff implements WalletDiffProvider {

  /**
   * Set by the Robust runtime when a patch for this class is loaded; PatchProxy reads it to decide
   * whether the patched body replaces the method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public List<ConfigType> getRoleConfigs(
      @NonNull Context context, int role, SparseArray<DriverFunctionBean> functionBeans,
      int mode) {
    // hot-patch hook: a loaded patch may replace this method
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{context, new Integer(role), functionBeans, new Integer(mode)}, this,
        changeQuickRedirect, false, 8394,
        new Class[]{Context.class, int.class, SparseArray.class, int.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    List<ConfigType> datas = new ArrayList<>();
    // Role 3 skips the offline top-up entry and takes the helper's fixed basic-pay list, which
    // always contains tips (type 11) without consulting supportsTips; with the trailing entries
    // the result is 1, 3, 8, 11, 9, 23, 24.
    if (role == 3) {
      datas.addAll(getBasicPayConfigs(context));
    } else {
      datas.add(new ConfigType(5, context.getString(
          WalletStringIds.title_top_up_offline)));
      // For other roles, mode 2 swaps the incentive block for the freelance list: with tips
      // enabled this yields 5, 14, 11, 8, 9, 23, 24.
      if (mode == 2) {
        datas.addAll(getFreelanceConfigs(context, functionBeans));
      } else {
        datas.add(new ConfigType(3, context.getString(
            WalletStringIds.title_incentive)));
        // Tips appear only when functionBeans holds key 0 and the country wallet diff enables
        // them; a null map drops the entry instead of failing.
        if (supportsTips(functionBeans)) {
          datas.add(new ConfigType(11,
              context.getString(WalletStringIds.title_tips)));
        }
        datas.add(new ConfigType(12, context.getString(
            WalletStringIds.title_allowance)));
        datas.add(new ConfigType(8, context.getString(
            WalletStringIds.title_underpaid)));
        datas.add(new ConfigType(9,
            context.getString(WalletStringIds.title_one_time_bonus)));
        datas.add(new ConfigType(13,
            context.getString(WalletStringIds.base_title_attendance_allowance)));
      }
    }
    // Both advance-payment entries are appended after every branch, so they always close the list.
    datas.add(new ConfigType(23, context.getString(
        WalletStringIds.base_title_advance_payment)));
    datas.add(new ConfigType(24, context.getString(
        WalletStringIds.base_title_payment_shortage_advance_payment)));
    return datas;
  }

  @Override
  @NonNull
  public List<ConfigType> getDeductionConfigs(
      @NonNull Context context, int role) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(role)}, this,
        changeQuickRedirect, false, 8395, new Class[]{Context.class, int.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    List<ConfigType> deductionData = new ArrayList<>();
    // Role 3 takes the penalty list (7, 6, 10), so it lacks the withdraw entry and the
    // excess-advance refund (25) that other roles get.
    if (role == 3) {
      deductionData.addAll(getPenaltyConfigs(context));
    } else {
      deductionData.add(new ConfigType(4, context.getString(
          WalletStringIds.title_withdraw)));
      deductionData.add(new ConfigType(7, context.getString(
          WalletStringIds.title_overpaid)));
      deductionData.add(new ConfigType(6, context.getString(
          WalletStringIds.title_penalty)));
      deductionData.add(new ConfigType(10,
          context.getString(WalletStringIds.title_deposit_deduction)));
      deductionData.add(new ConfigType(25, context.getString(
          WalletStringIds.base_title_refund_excess_advance_payment)));
    }
    return deductionData;
  }

  @Override
  @NonNull
  public List<ConfigType> getPenaltyConfigs(@NonNull Context context) {
    return WalletDiffHelper.getPenaltyConfigs(this, context);
  }

  @Override
  public boolean supportsTips(SparseArray<DriverFunctionBean> functionBeans) {
    return WalletDiffHelper.supportsTips(this, functionBeans);
  }

  @Override
  @NonNull
  public List<ConfigType> getFreelanceConfigs(@NonNull Context context,
      SparseArray<DriverFunctionBean> functionBeans) {
    return WalletDiffHelper.getFreelanceConfigs(this, context, functionBeans);
  }

  @Override
  @NonNull
  public List<ConfigType> getBasicPayConfigs(@NonNull Context context) {
    return WalletDiffHelper.getBasicPayConfigs(this, context);
  }
}
