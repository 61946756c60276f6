/*
 * Maps integer contract status codes to the drawable and string resource ids the home screen shows
 * for each contract state, plus a title string per state. Each constant fixes its ids when the
 * enum is initialised, with some string ids chosen by AppEnvironment.isVariantA2(). The
 * constructor then calls initContactTitle to resolve the title text through the application
 * context. getContractStatus looks up a constant by its code. getContactTitle returns the stored
 * title, rebuilding it for code 0 so the greeting uses the current account name.
 * getContractStatus, initContactTitle and getContactTitle each consult the PatchProxy hook first
 * and return its result when it reports support.
 */
package com.dalveren.spx.home.utils;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeStringIds;

public enum ContractStatus {
  //待司机签署(待接单)
  PENDING_DRIVER_SIGNATURE(
      0,
      DrawableRes2.bg_contract_pending_driver,
      HomeStringIds.contract_pending_sign_tips,
      DrawableRes2.bg_contract_tag_yellow,
      AppEnvironment.isVariantA2() ? HomeStringIds.e_contract_status_pending_accept
              : HomeStringIds.e_contract_status_pending_sign,
      HomeStringIds.e_contract_review_and_sign),
  /**
   * A confirmButtonStrRes of 0 is not a resource id, so getConfirmButtonStrRes returns 0 for this
   * constant and for PENDING_SPX_APPROVAL.
   */
  PENDING_SPX_REVIEW(
      1,
      DrawableRes2.bg_contract_pending_spx,
      HomeStringIds.contract_pending_spx_review_tips,
      DrawableRes2.bg_contract_tag_red,
      HomeStringIds.status_rejected,
      0),
  PENDING_SPX_APPROVAL(
      2,
      DrawableRes2.bg_contract_pending_spx,
      HomeStringIds.contract_pending_spx_approval_tips,
      DrawableRes2.bg_contract_tag_gray,
      HomeStringIds.contract_tag_signed,
      0),
  //生效
  EFFECTIVE(
      4,
      DrawableRes2.bg_contract_sign_success,
      AppEnvironment.isVariantA2() ? HomeStringIds.spx_contract_effective_tips
          : HomeStringIds.contract_effctive_tips,
      DrawableRes2.bg_contract_tag_green,
      HomeStringIds.contract_tag_effctive,
      HomeStringIds.start_now),
  //合约更新(待司机签署)
  UPDATED(
      5,
      DrawableRes2.bg_contract_pending_driver,
      HomeStringIds.contract_update_tips,
      DrawableRes2.bg_contract_tag_yellow,
      AppEnvironment.isVariantA2() ? HomeStringIds.e_contract_status_pending_accept
          : HomeStringIds.e_contract_status_pending_sign,
      HomeStringIds.e_contract_review_and_sign),
  /**
   * No constant uses code 3, so getContractStatus(3) returns null.
   */
  ;

  /**
   * Static and shared by every constant, and null by default; each proxied method reads it on
   * entry and passes it to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public final int contractStatus;
  /**
   * Unlike the other fields this is not final: the constructor sets it and getContactTitle
   * overwrites it for code 0. Because enum constants are singletons, the value is shared by every
   * caller.
   */
  public String contactTitle;

  @StringRes
  public final int confirmButtonStrRes;

  @DrawableRes
  public final int signLogo;

  @StringRes
  public final int contractTips;

  @DrawableRes
  public final int contractStatusTagBg;

  @StringRes
  public final int contractStatusTagStrRes;

  /**
   * This runs during enum class initialisation, so BaseApplication.getApp() must already return
   * the application the first time ContractStatus is touched. The variant-dependent ids and
   * non-zero titles stay fixed for the life of the process.
   */
  ContractStatus(int contractStatus, int signLogo, @StringRes int contractTips,
      @DrawableRes int contractStatusTagBg, @StringRes int contractStatusTagStrRes,
      int confirmButtonStrRes) {
    this.contractStatus = contractStatus;
    this.signLogo = signLogo;
    this.contractTips = contractTips;
    this.contractStatusTagBg = contractStatusTagBg;
    this.contractStatusTagStrRes = contractStatusTagStrRes;
    this.confirmButtonStrRes = confirmButtonStrRes;
    initContactTitle(contractStatus);
  }

  /**
   * Linear scan over values(); for example, 4 returns EFFECTIVE, while 3 or -1 fall through and
   * return null, so callers must handle null.
   */
  public static ContractStatus getContractStatus(int contractStatus) {
    ChangeQuickRedirect changeQuickRedirect = ContractStatus.changeQuickRedirect;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contractStatus}, null,
        changeQuickRedirect, true, 20967, new Class[]{Integer.TYPE}, ContractStatus.class);
    // When the hook reports support, its result is cast and returned without the lookup running.
    if (proxy.isSupported) {
      return (ContractStatus) proxy.result;
    }
    for (ContractStatus status : values()) {
      if (status.contractStatus == contractStatus) {
        return status;
      }
    }
    return null;
  }

  private void initContactTitle(int contractStatus) {

    ChangeQuickRedirect changeQuickRedirect = ContractStatus.changeQuickRedirect;

    if (PatchProxy.proxy(new Object[]{contractStatus}, this, changeQuickRedirect, false, 20966,
        new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // Code 0 formats the greeting with the account name as it is at construction; getContactTitle
    // repeats this so a later name change is picked up.
    if (contractStatus == 0) {
      contactTitle = BaseApplication.getApp()
          .getString(HomeStringIds.contract_tips_hi, AccountManager.getInstance().getName());
      return;
    }
    final int id;
    switch (contractStatus) {
      case 1:
        id = HomeStringIds.e_contract_status_pending_spx_review;
        break;
      case 2:
        id = HomeStringIds.e_contract_status_pending_spx_approval;
        break;
      // Code 3 and any unknown code share the withdraw string. The constants only pass 0, 1, 2, 4
      // and 5, so the constructor never reaches this branch.
      case 3:
      default:
        id = HomeStringIds.contract_withdraw;
        break;
      case 4:
        id = HomeStringIds.e_contract_welcome_to_spx;
        break;
      case 5:
        id = HomeStringIds.e_contract_new_contract_received;
        break;
    }
    contactTitle = BaseApplication.getApp().getString(id);
  }

  @StringRes
  public int getConfirmButtonStrRes() {
    return confirmButtonStrRes;
  }

  public String getContactTitle() {
    ChangeQuickRedirect changeQuickRedirect = ContractStatus.changeQuickRedirect;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        20968, new Class[0], String.class);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    // Rewrites the shared field on every call for code 0 before returning it; other codes return
    // the title built in the constructor.
    if (contractStatus == 0) {
      contactTitle = BaseApplication.getApp()
          .getString(HomeStringIds.contract_tips_hi, AccountManager.getInstance().getName());
    }
    return contactTitle;
  }

  @DrawableRes
  public int getContractStatusTagBg() {
    return contractStatusTagBg;
  }

  @StringRes
  public int getContractStatusTagStrRes() {
    return contractStatusTagStrRes;
  }

  @StringRes
  public int getContractTips() {
    return contractTips;
  }

  @DrawableRes
  public int getSignLogo() {
    return signLogo;
  }
}
