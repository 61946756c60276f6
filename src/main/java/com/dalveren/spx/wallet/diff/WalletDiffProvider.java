package com.dalveren.spx.wallet.diff;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.user.DriverFunctionBean;

import java.util.List;

/**
 * Wallet diff interface — defines wallet display logic.
 */
public interface WalletDiffProvider {

  /**
   * Get salary config items for the current role.
   */
  @NonNull
  List<ConfigType> getRoleConfigs(
      @NonNull Context context,
      int role,
      SparseArray<DriverFunctionBean> functionBeans,
      int mode);

  /**
   * Get penalty config items.
   */
  @NonNull
  List<ConfigType> getPenaltyConfigs(@NonNull Context context);

  /**
   * Check whether tips are supported.
   */
  boolean supportsTips(SparseArray<DriverFunctionBean> functionBeans);

  /**
   * Get freelance config items.
   */
  @NonNull
  List<ConfigType> getFreelanceConfigs(
      @NonNull Context context,
      SparseArray<DriverFunctionBean> functionBeans);

  /**
   * Get standard deduction config items.
   */
  @NonNull
  List<ConfigType> getDeductionConfigs(@NonNull Context context, int role);

  /**
   * Get basic pay config items.
   */
  @NonNull
  List<ConfigType> getBasicPayConfigs(@NonNull Context context);
}
