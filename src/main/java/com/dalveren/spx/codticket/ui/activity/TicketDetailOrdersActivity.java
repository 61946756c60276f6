/*
 * Shows the orders attached to a ticket as a list. start packs the caller's FeeOrderBean list into
 * the launching Intent under cod_order_list. onCreate reads that list back and sets a title
 * holding the order count through the TicketHandlerContract implementation obtained from
 * CDiffManager. It then hands the same list to TicketOrderAdapter. ButterKnife binds the title and
 * RecyclerView in onCreate, and the stored Unbinder releases them in onDestroy, while each
 * lifecycle callback is bracketed by ActivityLifecycleManager begin and end calls.
 */
package com.dalveren.spx.codticket.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.codticket.CodTicketStringIds;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.codticket.bean.fee.FeeOrderBean;
import com.dalveren.spx.codticket.diff.codexternal.TicketHandlerContract;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import java.util.ArrayList;
import java.util.List;

public class TicketDetailOrdersActivity extends BaseActivity {
  /**
   * Every method here first asks PatchProxy with this field, and if the call is reported as
   * supported it returns without running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @BindView(ResourceIds.common_title)
  public ScCommonTitle mCommonTitle;
  @BindView(ResourceIds.recycler_view)
  public RecyclerView mRecyclerView;

  /**
   * onDestroy checks it for null, since it stays null if the binding step in onCreate never ran.
   */
  public Unbinder unbinder;

  /**
   * The extra key must match the one read in onCreate, and the list travels as parcelable extras.
   */
  public static void start(Context context, ArrayList<FeeOrderBean> orderBeanList) {
    if (PatchProxy.proxy(new Object[]{context, orderBeanList}, null, changeQuickRedirect, true, 1109, new Class[]{Context.class, ArrayList.class}, Void.TYPE).isSupported) {
      return;
    }
    Intent intent = new Intent(context, TicketDetailOrdersActivity.class);
    intent.putParcelableArrayListExtra("cod_order_list", orderBeanList);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1110, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_cod_ticket_detail_orders);
    // Binding must follow setContentView because the views are looked up in the layout just set.
    this.unbinder = ButterKnife.bind(this);

    // A missing extra gives null and the count falls back to 0, so the title is the cod_orders
    // text plus " (0)"; with three orders it ends in " (3)".
    final ArrayList<FeeOrderBean> orderList = getIntent().getParcelableArrayListExtra("cod_order_list");
    int orderCount = orderList == null ? 0 : orderList.size();
    String title = getString(CodTicketStringIds.cod_orders) + " (" + orderCount + ")";
    CDiffManager.getInstance().get(TicketHandlerContract.class).applyTitle(mCommonTitle, title);
    // The adapter receives the list exactly as read, which is null when the extra is absent.
    mRecyclerView.setAdapter(new TicketOrderAdapter(orderList));
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1111, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onDestroy();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1112, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  @Override
  public void onRestart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1113, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1114, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }

  /**
   * Renders one FeeOrderBean per row with the item_cod_order_normal layout.
   */
  public static class TicketOrderAdapter extends BaseQuickAdapter<FeeOrderBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TicketOrderAdapter(@Nullable List<FeeOrderBean> data) {
      super(LayoutIds.item_cod_order_normal, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FeeOrderBean item) {
      if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1108, new Class[]{BaseViewHolder.class, FeeOrderBean.class}, Void.TYPE).isSupported) {
        return;
      }
      // Fills the shipment id, delivery time and fee amount of one row; the time is scaled to
      // milliseconds for formatDate, so 1700000000 becomes 1700000000000, and the long literal
      // keeps that product from overflowing an int.
      helper.setText(ResourceIds.tv_order_id, item.getShipmentId());
      // Delivered time is in seconds
      helper.setText(ResourceIds.tv_time, FormatUtils.formatDate(item.getDeliveredTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
      helper.setText(ResourceIds.tv_amount, FormatUtils.formatAmountTrimmed(item.getFeeAmount()));
    }
  }
}
