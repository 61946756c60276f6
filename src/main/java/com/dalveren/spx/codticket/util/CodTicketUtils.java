/*
 * Static helpers for a COD fee ticket flow. They turn fee order lists into display entities,
 * either one entity per order or one entity per delivery day, and flatten grouped entities back
 * into orders or into count and total figures. They also build the payment option lists, whose
 * order and contents depend on feature toggles, the account function type and the app variant, and
 * they format fee labels from string resources. Every method first hands its arguments to
 * PatchProxy.proxy; when the result reports isSupported, that result is returned and the body
 * below it does not run.
 */
package com.dalveren.spx.codticket.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.spx.base.bean.cod.SppOrderDisplayEntity;
import com.dalveren.spx.base.bean.pay.PaymentOptionBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.payment.IPayChannel;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.utils.CollectionUtils;
import com.dalveren.spx.base.utils.DateUtils;
import com.dalveren.spx.base.utils.FeatureSwitchUtil;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.codticket.R;
import com.dalveren.spx.codticket.bean.CodOrderDisplayEntity;
import com.dalveren.spx.codticket.bean.DailyFeeOrderInfo;
import com.dalveren.spx.codticket.bean.fee.FeeOrderBean;
import com.dalveren.spx.codticket.bean.spp.SppOrderDate;
import com.dalveren.spx.codticket.bean.spp.SppTicketBean;
import com.dalveren.spx.codticket.diff.codexternal.TicketHandlerContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CodTicketUtils {
  /**
   * Shared by every PatchProxy.proxy call in this class; each method pairs it with its own integer
   * id and signature classes.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public static List<CodOrderDisplayEntity> wrapOrders(List<FeeOrderBean> feeOrderBeens) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{feeOrderBeens}, null, changeQuickRedirect, true, 1120, new Class[]{List.class}, List.class);
    if (result.isSupported) {
      return (List) result.result;
    }
    // A fresh list is returned even for null or empty input, so callers never receive null from
    // the body.
    List<CodOrderDisplayEntity> displayEntities = new ArrayList<>();
    if (feeOrderBeens == null || feeOrderBeens.isEmpty()) {
      return displayEntities;
    }
    for (FeeOrderBean feeOrderBean : feeOrderBeens) {
      // Null elements are skipped, so the result can be shorter than the input.
      if (feeOrderBean != null) {
        displayEntities.add(new CodOrderDisplayEntity(feeOrderBean));
      }
    }

    return displayEntities;
  }

  public static List<CodOrderDisplayEntity> groupOrdersByDay(
      List<FeeOrderBean> feeOrderBeans) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{feeOrderBeans}, null, changeQuickRedirect, true, 1121, new Class[]{List.class}, List.class);
    if (result.isSupported) {
      return (List) result.result;
    }
    List<CodOrderDisplayEntity> displayEntities = new ArrayList<>();
    if (feeOrderBeans == null || feeOrderBeans.isEmpty()) {
      return displayEntities;
    }
    //sort by date
    Collections.sort(feeOrderBeans, (o1, o2) -> {
      PatchProxyResult compareResult = PatchProxy.proxy(new Object[]{o1, o2}, null, changeQuickRedirect, true, 1139, new Class[]{FeeOrderBean.class, FeeOrderBean.class}, Integer.TYPE);
      if (compareResult.isSupported) {
        return ((Integer) compareResult.result).intValue();
      }
      return Long.compare(o1.getDeliveredTime(), o2.getDeliveredTime());
    });
    Calendar firstCalendar = Calendar.getInstance();
    Calendar secondCalendar = Calendar.getInstance();
    List<FeeOrderBean> temp = new ArrayList<>();
    // The loop below needs a first element, which the empty check above guarantees.
    temp.add(feeOrderBeans.get(0));
    temp.get(0).getFeeAmount();
    // Delivered time is multiplied by 1000 before it is set as Calendar milliseconds, so it is
    // taken to be in seconds.
    firstCalendar.setTimeInMillis(temp.get(0).getDeliveredTime() * 1000);
    // Each order is compared with the first order of the current group. Because the list is
    // sorted, a change of day closes the group for good. Example: sorted orders A and B on one day
    // and C on the next produce group [A, B] when C is reached, then [C] after the loop.
    for (int i = 1; i < feeOrderBeans.size(); i++) {
      secondCalendar.setTimeInMillis(feeOrderBeans.get(i).getDeliveredTime() * 1000);
      if (DateCompareUtils.isSameDay(firstCalendar, secondCalendar)) {
        temp.add(feeOrderBeans.get(i));
        feeOrderBeans.get(i).getFeeAmount();
      } else {
        // The day key comes from the group's first (earliest) order, and the group's list is
        // handed over before a new list replaces temp.
        displayEntities.add(new CodOrderDisplayEntity(
            new DailyFeeOrderInfo(getDayKey(temp.get(0).getDeliveredTime()), temp)));
        temp = new ArrayList<>();
        temp.add(feeOrderBeans.get(i));
        temp.get(0).getFeeAmount();
        firstCalendar.setTimeInMillis(temp.get(0).getDeliveredTime() * 1000);
      }
    }
    // The last open group is never closed inside the loop, so it is added here. Without this line
    // the final day would be dropped.
    displayEntities.add(new CodOrderDisplayEntity(
        new DailyFeeOrderInfo(getDayKey(temp.get(0).getDeliveredTime()), temp)));
    return displayEntities;
  }

  public static Pair<Integer, Double> getOrderCountAndTotal(List<CodOrderDisplayEntity> orders) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{orders}, null, changeQuickRedirect, true, 1124, new Class[]{List.class}, Pair.class);
    if (result.isSupported) {
      return (Pair) result.result;
    }
    int count = 0;
    double total = 0;
    // A single order counts as 1 and adds its fee, while a daily group adds its own totals.
    // Example: one order of 10.0 and one group reporting 3 orders and 30.0 give (4, 40.0).
    // Entities with neither part are ignored.
    if (orders != null && !orders.isEmpty()) {
      for (CodOrderDisplayEntity order : orders) {
        if (order.feeOrderBeen != null) {
          count++;
          total += order.feeOrderBeen.getFeeAmount();
        } else if(order.dailyFeeOrderInfo != null && order.dailyFeeOrderInfo.getOrders() != null){
          count += order.dailyFeeOrderInfo.getTotalOrder();
          total += order.dailyFeeOrderInfo.getTotalAmount();
        }
      }
    }
    return Pair.create(count, total);
  }

  @NonNull
  public static ArrayList<FeeOrderBean> flattenOrders(List<CodOrderDisplayEntity> codOrderDisplayEntityList) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{codOrderDisplayEntityList}, null, changeQuickRedirect, true, 1123, new Class[]{List.class}, ArrayList.class);
    if (result.isSupported) {
      return (ArrayList) result.result;
    }
    ArrayList<FeeOrderBean> orders = new ArrayList<>();
    if(codOrderDisplayEntityList == null || codOrderDisplayEntityList.isEmpty()) {
      return orders;
    }
    for(CodOrderDisplayEntity entity : codOrderDisplayEntityList) {
      if (entity.feeOrderBeen != null) {
        orders.add(entity.feeOrderBeen);
      } else if(entity.dailyFeeOrderInfo != null && entity.dailyFeeOrderInfo.getOrders() != null){
        orders.addAll(entity.dailyFeeOrderInfo.getOrders());
      }
    }
    return orders;
  }

  /**
   * Delegates to DateUtils.toDayKey. groupOrdersByDay passes the raw delivered time here, not the
   * millisecond value it gives to Calendar.
   */
  public static int getDayKey(long time) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(time)}, null, changeQuickRedirect, true, 1122, new Class[]{Long.TYPE}, Integer.TYPE);
    if (result.isSupported) {
      return ((Integer) result.result).intValue();
    }
    return DateUtils.toDayKey(time);
  }

  public static String formatFeeAmount(Context context, double fee) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Double.valueOf(fee)}, null, changeQuickRedirect, true, 1125, new Class[]{Context.class, Double.TYPE}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Zero or negative fees give an empty string rather than a formatted amount.
    if (fee <= 0) {
      return "";
    }
    return FormatUtils.formatDecimalAmount(fee, true);
  }

  public static String getForwardReturnText(Context context, double forwardFee, double returnFee) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Double.valueOf(forwardFee), Double.valueOf(returnFee)}, null, changeQuickRedirect, true, 1126, new Class[]{Context.class, Double.TYPE, Double.TYPE}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Picks one of four outputs: empty when neither fee is positive, the combined string when both
    // are, otherwise the forward-only or return-only string.
    if (forwardFee <= 0 && returnFee <= 0) {
      return "";
    }
    if (forwardFee > 0 && returnFee > 0) {
      return context.getString(com.dalveren.spx.base.R.string.ship_forward_return,
          FormatUtils.formatDecimalAmount(forwardFee, true),
          FormatUtils.formatDecimalAmount(returnFee, true));
    }
    if (forwardFee > 0) {
      return context.getString(com.dalveren.spx.base.R.string.ship_forward, FormatUtils.formatDecimalAmount(forwardFee, true));
    }
    return context.getString(com.dalveren.spx.base.R.string.ship_return, FormatUtils.formatDecimalAmount(returnFee, true));
  }

  public static String getCodShipFeeText(Context context, double codFee, double asfFee) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Double.valueOf(codFee), Double.valueOf(asfFee)}, null, changeQuickRedirect, true, 1127, new Class[]{Context.class, Double.TYPE, Double.TYPE}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Without external seller support, the COD string is returned for any codFee, including zero
    // or negative, and asfFee is ignored.
    if (!CDiffManager.getInstance().getService(TicketHandlerContract.class).isSupportExternalSeller()) {
      return context.getString(com.dalveren.spx.base.R.string.ship_cod,
          FormatUtils.formatDecimalAmount(codFee, true));
    }
    // The remaining branches mirror getForwardReturnText, with COD and ASF fees in place of
    // forward and return.
    if (codFee <= 0 && asfFee <= 0) {
      return "";
    }
    if (codFee > 0 && asfFee > 0) {
      return context.getString(com.dalveren.spx.base.R.string.ship_cod_asf,
          FormatUtils.formatDecimalAmount(codFee, true),
          FormatUtils.formatDecimalAmount(asfFee, true));
    }
    if (codFee > 0) {
      return context.getString(com.dalveren.spx.base.R.string.ship_cod, FormatUtils.formatDecimalAmount(codFee, true));
    }
    return context.getString(com.dalveren.spx.base.R.string.ship_asf, FormatUtils.formatDecimalAmount(asfFee, true));
  }

  @SuppressLint("WrongConstant")
  public static List<PaymentOptionBean> buildPaymentOptions(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1128, new Class[]{Context.class}, List.class);
    if (result.isSupported) {
      return (List) result.result;
    }
    // Options are added in order 12, 3, 2. Option 3 gets its fourth argument true only when option
    // 12 was not added.
    List<PaymentOptionBean> optionList = new ArrayList<>();
    boolean showShopeePayLogo = FeatureToggles.isPromptPaySupported(AccountManager.getInstance().getFunctionType(),
        false);
    if (showShopeePayLogo) {
      optionList.add(new PaymentOptionBean(12,
          context.getString(R.string.prompt_pay),
          R.drawable.ic_prompt_pay_channel_logo,
          true,
          false));
    }
    if (FeatureSwitchUtil.isFunctionTypeToggleOn(AccountManager.getInstance().getFunctionType())) {
      //shopeepay
      optionList.add(new PaymentOptionBean(3, context.getString(R.string.shopee_pay),
          R.drawable.ic_shopee_pay_option,
          !showShopeePayLogo, false));
    }
    // Option 2 is added when the current function switch is on or nothing else was added, so the
    // returned list always has at least one entry.
    if (FeatureSwitchUtil.isCurrentFunctionSwitchOn() || CollectionUtils.isEmpty(optionList)) {
      optionList.add(new PaymentOptionBean(2,
          context.getString(R.string.cod_bank_transfer),
          AppEnvironment.isVariantI() ? R.drawable.ic_bank_transfer_option_gray
              : R.drawable.ic_bank_transfer_option, false, false));
    }
    return optionList;
  }

  public static List<PaymentOptionBean> buildCodPaymentOptions(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1129, new Class[]{Context.class}, List.class);
    if (result.isSupported) {
      return (List) result.result;
    }
    List<PaymentOptionBean> optionList = new ArrayList<>();
    // Option 2 is optional here and comes first when present. Option 4 is always added last, so
    // the list is never empty.
    if (FeatureSwitchUtil.isCurrentFunctionSwitchOn()) {
      optionList.add(new PaymentOptionBean(2,
          context.getString(R.string.cod_bank_transfer),
          AppEnvironment.isVariantI() ? R.drawable.ic_bank_transfer_option_gray
              : R.drawable.ic_bank_transfer_option, true, false));
    }
    optionList.add(new PaymentOptionBean(4,
        context.getString(R.string.text_dragon_pay),
        R.drawable.ic_dragon_payment, false, true));
    return optionList;
  }

  public static List<PaymentOptionBean> buildSettlementPaymentOptions(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1130, new Class[]{Context.class}, List.class);
    if (result.isSupported) {
      return (List) result.result;
    }
    // Possible order is 5, 12, 3, 4, 2. Options 5 and 2 also carry channel lists fetched from the
    // IPayChannel service at call time.
    List<PaymentOptionBean> optionList = new ArrayList<>();
    if (FeatureSwitchUtil.supportShopeePaymentSettlement()) {
      optionList.add(new PaymentOptionBean(5,
          getShopeePaymentName(context),
          R.drawable.ic_shopee_pay_option, true, false, CDiffManager.getInstance().getService(
          IPayChannel.class).getSettlementChannels()));
    }
    boolean showShopeePayLogo = FeatureToggles.isPromptPaySupported(AccountManager.getInstance().getFunctionType(),
        false);
    if (showShopeePayLogo) {
      optionList.add(new PaymentOptionBean(12,
          context.getString(R.string.prompt_pay),
          R.drawable.ic_prompt_pay_channel_logo,
          true,
          false));
    }
    if (FeatureSwitchUtil.isFunctionTypeToggleOn(AccountManager.getInstance().getFunctionType())) {
      //shopeepay
      optionList.add(new PaymentOptionBean(3, context.getString(R.string.shopee_pay),
          R.drawable.ic_shopee_pay_option,
          !showShopeePayLogo, false));
    }
    if (FeatureToggles.isSpecialDeliveryEnabled()) {
      optionList.add(new PaymentOptionBean(4,
          context.getString(R.string.text_dragon_pay),
          R.drawable.ic_dragon_payment, false, true));
    }
    // Same fallback as buildPaymentOptions: option 2 is added when nothing else qualified, so the
    // list is never empty.
    if (FeatureSwitchUtil.isCurrentFunctionSwitchOn() || CollectionUtils.isEmpty(optionList)) {
      optionList.add(new PaymentOptionBean(2,
          getBankTransferName(context),
          AppEnvironment.isVariantI() ? R.drawable.ic_bank_transfer_option_gray
              : R.drawable.ic_bank_transfer_option, false, false, CDiffManager.getInstance().getService(
          IPayChannel.class).getSettlementCashChannels()));
    }
    return optionList;
  }

  public static int indexOfPaymentOption(@NonNull List<PaymentOptionBean> optionBeanList, int option) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{optionBeanList, Integer.valueOf(option)}, null, changeQuickRedirect, true, 1131, new Class[]{List.class, Integer.TYPE}, Integer.TYPE);
    if (result.isSupported) {
      return ((Integer) result.result).intValue();
    }
    // An empty list gives -1, a match gives its first index, and no match gives 0. Example: for
    // options [12, 3, 2], asking for 2 returns 2 and asking for 7 returns 0.
    if (optionBeanList.isEmpty()) {
      return -1;
    }
    for (int i = 0; i < optionBeanList.size(); i++) {
      if (optionBeanList.get(i).getPaymentOption() == option) {
        return i;
      }
    }
    return 0;
  }

  public static String getShopeePaymentName(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1136, new Class[]{Context.class}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Variant C gets the virtual account transfer label; every other variant gets the plain label.
    return AppEnvironment.isVariantC() ? context
        .getResources()
        .getString(R.string.shopee_payment_transfer_virtual_account) : context
        .getResources()
        .getString(R.string.shopee_payment);
  }

  public static String getBankTransferName(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1137, new Class[]{Context.class}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Variant C gets the manual bank transfer label; other variants reuse the COD bank transfer
    // string that the option builders also use.
    return AppEnvironment.isVariantC() ? context
        .getResources()
        .getString(R.string.payment_manual_bank_transfer) : context
        .getResources()
        .getString(R.string.cod_bank_transfer);
  }

  public static List<String> getShipmentIds(List<FeeOrderBean> feeOrderBeanList) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{feeOrderBeanList}, null, changeQuickRedirect, true, 1133, new Class[]{List.class}, List.class);
    if (result.isSupported) {
      return (List) result.result;
    }
    List<String> orderNumbers = new ArrayList<>();
    // A null list throws here. Input order and duplicate ids are kept as they are.
    for (FeeOrderBean bean : feeOrderBeanList) {
      orderNumbers.add(bean.getShipmentId());
    }
    return orderNumbers;
  }

  public static void convertOrderCosts(List<FeeOrderBean> feeOrderBeanList) {
    if (PatchProxy.proxy(new Object[]{feeOrderBeanList}, null, changeQuickRedirect, true, 1138, new Class[]{List.class}, Void.TYPE).isSupported) {
      return;
    }
    // Null or empty input returns without work. Otherwise each bean is changed in place and
    // nothing is returned.
    if (CollectionUtils.isEmpty(feeOrderBeanList)) {
      return;
    }
    for (FeeOrderBean feeOrderBean : feeOrderBeanList) {
      feeOrderBean.convertCostInOrderWithTicket();
    }
  }

  public static List<SppOrderDisplayEntity> buildSppOrderList(List<SppTicketBean.FeeGroup> list) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 1134, new Class[]{List.class}, List.class);
    if (result.isSupported) {
      return (List) result.result;
    }
    List<SppOrderDisplayEntity> sppOrderDisplayEntities = new ArrayList<>();
    // Each non-empty group becomes a date header followed by its orders, with the first order
    // flagged. Example: groups day1 [a, b], day2 [], day3 [c] give [date1, a, b, date3, c]. A null
    // list, or a group with a null order list, throws.
    for (SppTicketBean.FeeGroup feeGroup : list) {
      if (feeGroup.getOrderList().size() > 0) {
        sppOrderDisplayEntities
            .add(new SppOrderDate(feeGroup.getDay()));
        // Sets the flag on the order object itself, so the flag stays on the caller's beans after
        // the method returns.
        feeGroup.getOrderList().get(0).setFirstInGroup(true);
        sppOrderDisplayEntities.addAll(feeGroup.getOrderList());
      }
    }
    return sppOrderDisplayEntities;
  }
}
