/*
 * Builds the income and deduction lists for the salary variant as ordered ConfigType entries with
 * localized titles. Each list method runs only when the Robust patch proxy does not handle the
 * call, then branches on role and mode and mixes in fragments built by the helper. Unlike the
 * default variant, it ends every income list with basic salary (type 19) and appends tax,
 * amortization and security-bond deductions for every role.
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
 * Salary wallet diff logic: shows role-specific salary components and deduction items.
 */
public class SalaryWalletDiff implements WalletDiffProvider {

  /**
   * Set by the Robust runtime when a patch targets this class; PatchProxy reads it to decide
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
        changeQuickRedirect, false, 8398,
        new Class[]{Context.class, int.class, SparseArray.class, int.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    List<ConfigType> datas = new ArrayList<>();
    // The branches are exclusive and checked in order, so role 3 wins over mode 2: role 3 with
    // mode 2 still gets basic pay, giving 1, 3, 8, 11, 9, 19.
    if (role == 3) {
      datas.addAll(getBasicPayConfigs(context));
    } else if (mode == 2) {
      datas.addAll(getFreelanceConfigs(context, functionBeans));
    } else {
      datas.add(new ConfigType(3, context.getString(
          WalletStringIds.title_incentive)));
      if (supportsTips(functionBeans)) {
        datas.add(new ConfigType(11, context.getString(
            WalletStringIds.title_tips)));
      }
      datas.add(new ConfigType(12, context.getString(
          WalletStringIds.title_allowance)));
      datas.add(new ConfigType(8, context.getString(
          WalletStringIds.title_underpaid)));
      datas.add(new ConfigType(9,
          context.getString(WalletStringIds.title_one_time_bonus)));
      // Reuses type 13 from the default variant but gives it a bonus title instead of attendance
      // allowance.
      datas.add(new ConfigType(13,
          context.getString(WalletStringIds.base_title_bonus)));
    }
    // Basic salary closes the list for every role and mode, so the freelance path without tips
    // yields 14, 8, 9, 19.
    datas.add(new ConfigType(19, context.getString(
        WalletStringIds.title_basic_salary)));
    return datas;
  }

  @Override
  @NonNull
  public List<ConfigType> getDeductionConfigs(
      @NonNull Context context, int role) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(role)}, this,
        changeQuickRedirect, false, 8399, new Class[]{Context.class, int.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    List<ConfigType> deductionData = new ArrayList<>();
    // Role 3 starts from the penalty list and so has no withdraw entry; its full result is 7, 6,
    // 10, 20, 21, 22, while other roles get 4, 7, 6, 20, 21, 22 with no deposit deduction.
    if (role == 3) {
      deductionData.addAll(getPenaltyConfigs(context));
    } else {
      deductionData.add(new ConfigType(4, context.getString(
          WalletStringIds.title_withdraw)));
      deductionData.add(new ConfigType(7, context.getString(
          WalletStringIds.title_overpaid)));
      deductionData.add(new ConfigType(6, context.getString(
          WalletStringIds.title_penalty)));
    }
    deductionData.add(new ConfigType(20, context.getString(
        WalletStringIds.title_withholding_tax)));
    deductionData.add(new ConfigType(21, context.getString(
        WalletStringIds.title_Amortization)));
    deductionData.add(new ConfigType(22, context.getString(
        WalletStringIds.title_security_bond)));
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
