/*
 * Binds a mixed list of pickup rows (type headers and fee orders, each wrapped in a CheckedItem)
 * to a multi-choice RecyclerView, and reports on which fee orders are checked. The constructor
 * maps view types to layouts. convert picks a binder by entity class and then by the order's
 * Shopee flag. The getters walk getData() to collect checked, unchecked or non-Shopee fee orders,
 * or to total the fees of checked ones. Check changes are copied from the wrapper into the bean,
 * so the getters and the beans agree. Weight-row taps go to an optional WeightClickListener.
 */
package com.dalveren.spx.pickup.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.MultiItemMultiChoiceAdapter;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.UnitFormatUtils;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.BriefPickupOrderBean;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.bean.take.PickupFeeSummaryBean;
import com.dalveren.spx.pickup.bean.take.PickupTakeDisplayEntity;
import com.dalveren.spx.pickup.bean.take.PickupTypeHeaderEntity;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.widget.PickupNestedRecycleView;

import java.util.ArrayList;
import java.util.List;

public class ConfirmPickupAdapter extends MultiItemMultiChoiceAdapter<PickupTakeDisplayEntity> {

  /**
   * Callback for a tap on a non-Shopee order's weight text; it receives the tapped view, the row's
   * layout position at bind time, and the bound order.
   */
  public interface WeightClickListener {
    void onWeightClick(@NonNull View secondView, int position, @NonNull PickupFeeOrderBean bean);
  }

  public int selectedPosition = -1;
  public int highlightPosition = -1;
  /**
   * Also set through setOnWeightClickListener; while null, weight taps do nothing.
   */
  public WeightClickListener weightClickListener;

  public ConfirmPickupAdapter() {
    this(null);
  }

  /**
   * A null list is passed straight to the superclass; the no-argument constructor delegates here
   * with null.
   */
  public ConfirmPickupAdapter(@Nullable List<CheckedItem<PickupTakeDisplayEntity>> data) {
    super(data);
    // Each numeric view type is tied to its layout here and nowhere else, so a new row kind needs
    // its own registration.
    registerItemType(-255, PickupLayoutRes.item_menu_hide);
    registerItemType(1, PickupLayoutRes.item_pickup_type_header);
    registerItemType(2, PickupLayoutRes.item_pickup_order_general);
    registerItemType(3, PickupLayoutRes.item_pickup_take_checkable);
  }

  @NonNull
  public List<PickupFeeOrderBean> getCheckedFeeOrders() {
    List<PickupFeeOrderBean> retList = new ArrayList<>();

    for (CheckedItem<PickupTakeDisplayEntity> itemWrapper : getData()) {
      if (itemWrapper.isCurrentChecked() && itemWrapper.getModel() instanceof PickupFeeOrderBean) {
        PickupFeeOrderBean feeOrderBean = (PickupFeeOrderBean) itemWrapper.getModel();
        retList.add(feeOrderBean);
      }
    }

    return retList;
  }

  /** The fee orders left unchecked, beside the checked ones. */
  @NonNull
  public List<PickupFeeOrderBean> getOtherFeeOrders() {
    List<PickupFeeOrderBean> retList = new ArrayList<>();
    for (CheckedItem<PickupTakeDisplayEntity> itemWrapper : getData()) {
      if (!itemWrapper.isCurrentChecked() && itemWrapper.getModel() instanceof PickupFeeOrderBean) {
        retList.add((PickupFeeOrderBean) itemWrapper.getModel());
      }
    }
    return retList;
  }

  /** 已勾选订单的费用汇总 */
  @NonNull
  public PickupFeeSummaryBean getCheckedFeeSummary() {
    int totalOrderCount = 0;
    double paidReceiverAmount = 0;
    int paidReceiverOrderCount = 0;
    double paidReceiverCOD = 0;
    int paidReceiverCODCount = 0;

    for (CheckedItem<PickupTakeDisplayEntity> itemWrapper : getData()) {
      if (itemWrapper.isCurrentChecked() && itemWrapper.getModel() instanceof PickupFeeOrderBean) {
        PickupFeeOrderBean feeOrderBean = (PickupFeeOrderBean) itemWrapper.getModel();
        if (feeOrderBean.isNonShopee() && feeOrderBean.getShippingFee() >= 0) {
          totalOrderCount++;

          if (feeOrderBean.getPaymentRole() == 1) {
            paidReceiverOrderCount++;
            paidReceiverAmount += feeOrderBean.getShippingFee();

            if (feeOrderBean.getPaymentMethodForward() == 1) {
              paidReceiverCODCount++;
              paidReceiverCOD += feeOrderBean.getShippingFee();
            }
          }
        }
      }
    }

    // The arguments are passed as the three counts first, then the two amounts, which differs from
    // the order of the local declarations.
    PickupFeeSummaryBean summary =
        new PickupFeeSummaryBean(
            totalOrderCount,
            paidReceiverOrderCount,
            paidReceiverCODCount,
            paidReceiverAmount,
            paidReceiverCOD);
    LegacyLogUtils.logVerbose("getCheckedTotalSummary: " + summary);
    return summary;
  }

  @NonNull
  public List<PickupFeeOrderBean> getNonShopeeFeeOrders() {
    List<PickupFeeOrderBean> retList = new ArrayList<>();
    for (CheckedItem<PickupTakeDisplayEntity> itemWrapper : getData()) {
      if (itemWrapper.getModel() instanceof PickupFeeOrderBean) {
        PickupFeeOrderBean feeOrderBean = (PickupFeeOrderBean) itemWrapper.getModel();
        if (feeOrderBean.isNonShopee()) {
          retList.add(feeOrderBean);
        }
      }
    }
    return retList;
  }

  @Override
  public void onItemCheckedChanged(@NonNull CheckedItem<PickupTakeDisplayEntity> item) {
    if (item.getModel() instanceof PickupFeeOrderBean) {
      ((PickupFeeOrderBean) item.getModel()).setChecked(item.isCurrentChecked());
    }
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, CheckedItem<PickupTakeDisplayEntity> item) {
    // A null wrapper or a null model is logged and leaves the recycled row with whatever it last
    // showed.
    PickupTakeDisplayEntity entity = item != null ? item.getModel() : null;
    if (entity == null) {
      LegacyLogUtils.logFatal("ConfirmPickupAdapter convert get null object! checkedItem=" + item);
      return;
    }

    // The layout position is passed on so that the first row (position 0) can hide its top spacer
    // or divider.
    int position = helper.getLayoutPosition();
    if (entity instanceof PickupTypeHeaderEntity) {
      convertTypeHeader(helper, (PickupTypeHeaderEntity) entity, position);
    } else if (entity instanceof PickupFeeOrderBean) {
      PickupFeeOrderBean feeOrderBean = (PickupFeeOrderBean) entity;

      // Orders take one of two binders; an entity that is neither a header nor a fee order gets no
      // binding.
      if (feeOrderBean.isFromShopee()) {
        convertShopeeOrder(helper, item, feeOrderBean, position);
      } else {
        convertNonShopeeOrder(helper, item, feeOrderBean, position);
      }
    }
  }

  public void convertTypeHeader(
      @NonNull BaseViewHolder helper,
      @NonNull PickupTypeHeaderEntity headerEntity,
      int position) {
    helper.setText(ViewIdResources.tv_title, headerEntity.getTitle());
    // The spacer above a header shows only when the header is not the first row.
    helper.getView(ViewIdResources.space_title).setVisibility(position > 0 ? View.VISIBLE : View.GONE);
  }

  /** 绑定外部单 */
  public void convertNonShopeeOrder(
      @NonNull BaseViewHolder helper,
      @NonNull CheckedItem<?> checked,
      @NonNull PickupFeeOrderBean feeOrderBean,
      int position) {
    String orderNo = feeOrderBean.getShipmentIdOrTrackingNumber();
    helper.setText(ViewIdResources.tv_order_id, orderNo);
    // The third-party tracking line is shown only when that number is non-empty, and is hidden
    // otherwise so a recycled row does not keep a stale number.
    if (!TextUtils.isEmpty(feeOrderBean.getThirdPartyTrackingNo())) {
      helper.setVisible(ViewIdResources.tv_3pl_tn, true);
      helper.setText(
          ViewIdResources.tv_3pl_tn,
          helper
              .itemView
              .getContext()
              .getString(PickupTaskHelper.get4plDescRes(), feeOrderBean.getThirdPartyTrackingNo()));
    } else {
      helper.setGone(ViewIdResources.tv_3pl_tn, false);
    }
    helper.getView(ViewIdResources.divider).setVisibility(position > 0 ? View.VISIBLE : View.GONE);

    // A non-checkable order shows a disabled, unchecked box whatever its stored state, so it
    // cannot be selected from the row.
    CheckBox checkBox = helper.getView(ViewIdResources.compound_button);
    checkBox.setVisibility(View.VISIBLE);
    if (checked.isCheckable()) {
      checkBox.setEnabled(true);
      checkBox.setChecked(checked.isCurrentChecked());
    } else {
      checkBox.setEnabled(false);
      checkBox.setChecked(false);
    }

    // 支付方标识
    TextView tvPaymentRole = helper.getView(ViewIdResources.tv_payment_role);
    // Payment roles 1 and 2 get a tag; any other value hides the tag view.
    switch (feeOrderBean.getPaymentRole()) {
      case 1:
        tvPaymentRole.setVisibility(View.VISIBLE);
        tvPaymentRole.setText(PickupStringIds.tag_sender_pay);
        break;
      case 2:
        tvPaymentRole.setVisibility(View.VISIBLE);
        tvPaymentRole.setText(PickupStringIds.tag_receiver_pay);
        break;
      default:
        tvPaymentRole.setVisibility(View.GONE);
        break;
    }

    TextView tvWeight = helper.getView(ViewIdResources.tv_weight_info);
    // The weight text is built by buildWeightInfo, and each "|" in it is recolored by
    // ViewUtils.colorSeparator.
    tvWeight.setText(
        ViewUtils.colorSeparator(
            buildWeightInfo(helper.itemView.getContext(), feeOrderBean), "|", 2139921064));
    // The lambda captures position and feeOrderBean at bind time; the listener is replaced on
    // every bind, so a recycled view reports its current order.
    tvWeight.setOnClickListener(
        v -> {
          if (weightClickListener != null) {
            weightClickListener.onWeightClick(v, position, feeOrderBean);
          }
        });
  }

  public void convertShopeeOrder(
      @NonNull BaseViewHolder helper,
      @NonNull CheckedItem<?> checked,
      @NonNull PickupFeeOrderBean feeOrderBean,
      int position) {
    bindDivider(helper, position);
    CheckBox checkBox = helper.getView(ViewIdResources.compound_button);
    // The box is hidden for Shopee orders, but its checked state is still set so the view matches
    // the wrapper.
    checkBox.setVisibility(View.GONE);
    checkBox.setChecked(checked.isCurrentChecked());

    // 初始化显示无需展示的控件
    String orderNo = feeOrderBean.getShipmentIdOrTrackingNumber();
    helper.setText(ViewIdResources.tv_order_id, orderNo);
    if (!TextUtils.isEmpty(feeOrderBean.getThirdPartyTrackingNo())) {
      helper.setVisible(ViewIdResources.tv_3pl_tn, true);
      helper.setText(
          ViewIdResources.tv_3pl_tn,
          helper
              .itemView
              .getContext()
              .getString(PickupTaskHelper.get4plDescRes(), feeOrderBean.getThirdPartyTrackingNo()));
    } else {
      helper.setGone(ViewIdResources.tv_3pl_tn, false);
    }
    // Expand toggle, nested list and loading view are hidden on every bind so a recycled row from
    // a TO parcel does not carry them over; the TO branch below shows the parts it needs again.
    helper.setGone(ViewIdResources.iv_expend, false);
    helper.setGone(ViewIdResources.nested_recyclerview, false);
    helper.setGone(ViewIdResources.ll_loading, false);

    // 如果是TO包裹单，聚合显示TO单内订单
    if (StringCheckUtil.isSptoNumber(feeOrderBean.getShipmentId())
        && feeOrderBean.getOrderCount() > 0) {
      helper.setText(
          ViewIdResources.tv_order_id,
          helper
              .itemView
              .getContext()
              .getString(
                  PickupStringIds.to_number_and_count,
                  feeOrderBean.getShipmentId(),
                  feeOrderBean.getOrderCount()));
      CheckBox ivExpand = helper.getView(ViewIdResources.iv_expend);
      PickupNestedRecycleView nestedRecyclerView =
          helper.getView(ViewIdResources.nested_recyclerview);
      // A new inner adapter is made on each bind and filled with the TO parcel's order list before
      // it is attached to the nested view.
      BaseQuickAdapter<BriefPickupOrderBean, BaseViewHolder> adapter = new PickupToOrderAdapter();
      adapter.replaceData(feeOrderBean.getSptoOrderList());
      adapter.bindToRecyclerView(nestedRecyclerView);
      // 如果内部单多于4个则固定高度显示
      ViewGroup.LayoutParams layoutParams = nestedRecyclerView.getLayoutParams();
      // For example, 5 inner orders give a fixed 160 dp list that scrolls inside the row, while 4
      // or fewer wrap their content.
      layoutParams.height =
          feeOrderBean.getOrderCount() > 4
              ? ViewUtils.dpToPx(nestedRecyclerView.getContext(), 160.0f)
              : ViewGroup.LayoutParams.WRAP_CONTENT;
      nestedRecyclerView.setLayoutParams(layoutParams);
      ivExpand.setVisibility(View.VISIBLE);
      ivExpand.setClickable(true);
      ivExpand.setFocusable(true);
      // The toggle is reset to unchecked and the list to GONE before the new listener is attached,
      // so each bind starts collapsed; any listener left from an earlier bind is the one still
      // attached while this reset runs.
      ivExpand.setChecked(false);
      nestedRecyclerView.setVisibility(View.GONE);
      ivExpand.setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              nestedRecyclerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
          });
    }
  }

  /**
   * Weights are divided by 1000.0 before formatting as kilograms, so 2500 becomes 2.5. Skip-weight
   * orders show only the sender weight. A driver weight of zero or less shows the sender weight
   * and a prompt to weigh. Otherwise the driver's figures are shown, preceded by the fee only when
   * the fee is zero or more.
   */
  public static String buildWeightInfo(
      @NonNull Context context, @NonNull PickupFeeOrderBean order) {
    if (order.isSkipWeight()) {
      return context.getString(PickupStringIds.sender)
          + " "
          + UnitFormatUtils.formatKilograms(order.getSenderWeight() / 1000.0, true);
    } else if (order.getDriverWeight() <= 0) {
      return context.getString(PickupStringIds.sender)
          + " "
          + UnitFormatUtils.formatKilograms(order.getSenderWeight() / 1000.0, true)
          + "  |  "
          + context.getString(PickupStringIds.please_weigh);
    } else {
      String driverWeight = buildDriverWeightInfo(order);

      if (order.getShippingFee() < 0) {
        return driverWeight;
      } else {
        String fee = FormatUtils.formatDecimalAmount(order.getShippingFee(), true);
        return fee + "  |  " + driverWeight;
      }
    }
  }

  /**
   * The length, width and height, joined by "*" and ending in "cm", follow the weight only when
   * all three are positive. For example, 30, 20 and 10 are added, but a zero width leaves just the
   * kilogram figure.
   */
  public static String buildDriverWeightInfo(@NonNull PickupFeeOrderBean order) {
    if (order.getDriverLength() > 0 && order.getDriverWidth() > 0 && order.getDriverHeight() > 0) {
      return UnitFormatUtils.formatKilograms(order.getDriverWeight() / 1000.0, true)
          + "  |  "
          + UnitFormatUtils.formatCentimeters(order.getDriverLength(), false)
          + "*"
          + UnitFormatUtils.formatCentimeters(order.getDriverWidth(), false)
          + "*"
          + UnitFormatUtils.formatCentimeters(order.getDriverHeight(), false)
          + "cm";
    } else {
      return UnitFormatUtils.formatKilograms(order.getDriverWeight() / 1000.0, true);
    }
  }

  /**
   * Hides the divider on the first row only; the non-Shopee binder applies the same rule inline.
   */
  public void bindDivider(@NonNull BaseViewHolder helper, int position) {
    helper.getView(ViewIdResources.divider).setVisibility(position > 0 ? View.VISIBLE : View.GONE);
  }

  public void setOnWeightClickListener(@Nullable WeightClickListener weightClickListener) {
    this.weightClickListener = weightClickListener;
  }
}
