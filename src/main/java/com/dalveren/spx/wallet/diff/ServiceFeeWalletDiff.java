/*
 * Builds the wallet lists for the service-fee variant, where the income entry with type 3 carries
 * a service-fee title in place of incentive. Both list methods defer to the Robust patch proxy
 * first and otherwise return fixed lists that ignore role and mode. Only the tips entry depends on
 * the input.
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
 * Service-fee wallet diff logic: shows service fee instead of incentive.
 */
public class ServiceFeeWalletDiff implements WalletDiffProvider {

  /**
   * Set by Robust when a patch covers this class; PatchProxy checks it before the method body
   * runs.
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
        changeQuickRedirect, false, 8396,
        new Class[]{Context.class, int.class, SparseArray.class, int.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // Without tips the result is 3, 9, 8; the tips entry (11) sits second when functionBeans
    // contains key 0 and the country wallet diff allows tips.
    List<ConfigType> datas = new ArrayList<>();
    datas.add(new ConfigType(3, context.getString(
        WalletStringIds.title_service_fee)));
    if (supportsTips(functionBeans)) {
      datas.add(new ConfigType(11, context.getString(
          WalletStringIds.title_tips)));
    }
    // One-time bonus comes before underpaid here, the reverse of the default and salary variants.
    datas.add(new ConfigType(9,
        context.getString(WalletStringIds.title_one_time_bonus)));
    datas.add(new ConfigType(8, context.getString(
        WalletStringIds.title_underpaid)));
    return datas;
  }

  @Override
  @NonNull
  public List<ConfigType> getDeductionConfigs(
      @NonNull Context context, int role) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(role)}, this,
        changeQuickRedirect, false, 8397, new Class[]{Context.class, int.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // The role argument is not consulted, so every role gets 4, 10, 7, 6; deposit deduction comes
    // second rather than last as in the default variant, and there is no excess-advance refund.
    List<ConfigType> deductionData = new ArrayList<>();
    deductionData.add(new ConfigType(4, context.getString(
        WalletStringIds.title_withdraw)));
    deductionData.add(new ConfigType(10,
        context.getString(WalletStringIds.title_deposit_deduction)));
    deductionData.add(new ConfigType(7, context.getString(
        WalletStringIds.title_overpaid)));
    deductionData.add(new ConfigType(6, context.getString(
        WalletStringIds.title_penalty)));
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
