/*
 * Renders a group's detail list, in which a row is either a single delivery order or a nested
 * order group, and lets the user remove a row after a confirmation dialog. convert fills the order
 * id, a name line and an optional address for either kind, then wires the close icon. Confirming
 * the dialog passes the row's entity to the OnDeleteListener given to the constructor, and the
 * removal itself is left to that listener.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

public class GroupDetailListAdapter
    extends BaseQuickAdapter<ExpressDisplayEntity, BaseViewHolder> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Called from the dialog's confirm button with the entity of the row being removed.
   */
  public OnDeleteListener listener;

  public interface OnDeleteListener {
    void onDelete(ExpressDisplayEntity data);
  }

  public GroupDetailListAdapter(OnDeleteListener listener) {
    super(LayoutIds.item_group_list_style);
    this.listener = listener;
  }

  @Override
  public void convert(BaseViewHolder helper, ExpressDisplayEntity data) {
    if (PatchProxy.proxy(new Object[]{helper, data}, this, changeQuickRedirect, false, 6697,
        new Class[]{BaseViewHolder.class, ExpressDisplayEntity.class}, void.class).isSupported) {
      return;
    }
    String address;
    // Single orders show the receiver name, and show the return tag only when isReturnOrder is
    // true. Every other entity is cast to DeliveryOrderGroupBean.
    if (data instanceof DeliveryOrderBean) {
      DeliveryOrderBean item = (DeliveryOrderBean) data;
      helper.setText(ViewIds.tv_order_id, item.getOrderId());
      helper.setText(ViewIds.tv_buyer_name, item.getReceiverName());
      address = item.getReceiverAddress();
      View returnTag = helper.getView(ViewIds.tv_return_tag);
      returnTag.setVisibility(item.isReturnOrder() ? View.VISIBLE : View.GONE);
    } else {
      DeliveryOrderGroupBean item = (DeliveryOrderGroupBean) data;
      helper.setText(ViewIds.tv_order_id, item.getOrderId());
      // For a group, the name slot holds a count string built from the unit_format_dos resource
      // and getTodoOrders instead of a person's name.
      String thisGroupTitle =
          helper
              .itemView
              .getContext()
              .getString(DeliveryStringIds.unit_format_dos, item.getTodoOrders());
      helper.setText(ViewIds.tv_buyer_name, thisGroupTitle);
      address = item.getReceiverAddress();
      // The tag is hidden explicitly because a recycled view may still show it from an order row.
      helper.setGone(ViewIds.tv_return_tag, false);
    }
    // The address line is shown only for a non-empty address. A null or "" address hides it, so a
    // recycled view keeps no stale address.
    if (!TextUtils.isEmpty(address)) {
      helper.setGone(ViewIds.tv_buyer_address, true);
      TextView tvAddress = helper.getView(ViewIds.tv_buyer_address);
      // The styled text comes from NewExpressListAdapter.assembleAddressInfo, which is given the
      // address view and 80dp converted to pixels.
      CharSequence ssb =
          NewExpressListAdapter.assembleAddressInfo(
              mContext, tvAddress, address, ViewUtils.dpToPx(mContext, 80));
      helper.setText(ViewIds.tv_buyer_address, ssb);
    } else {
      helper.setGone(ViewIds.tv_buyer_address, false);
    }

    // The click listener is set again on every bind, so a recycled view deletes the entity it
    // currently shows rather than one bound earlier.
    helper
        .getView(ViewIds.iv_close)
        .setOnClickListener(
            v -> {
              if (PatchProxy.proxy(new Object[]{helper, data, v}, this, changeQuickRedirect, false,
                  6698, new Class[]{BaseViewHolder.class, ExpressDisplayEntity.class, View.class},
                  void.class).isSupported) {
                return;
              }
              FluentDialog fluentDialog =
                  new FluentDialog(helper.itemView.getContext(), LayoutIds.dialog_notify_normal_new, 0);
              fluentDialog
                  .setViewVisibility(ViewIds.tv_title, View.GONE)
                  .setViewText(
                      ViewIds.tv_cancel,
                      helper
                          .itemView
                          .getContext()
                          .getString(DeliveryStringIds.cancel))
                  .setViewText(
                      ViewIds.tv_confirm,
                      helper
                          .itemView
                          .getContext()
                          .getString(DeliveryStringIds.confirm))
                  .setViewText(ViewIds.tv_message, null)
                  .setClickListener(
                      ViewIds.tv_confirm,
                      view -> {
                        // Only confirm reaches the delete listener; cancel is given a null click
                        // listener.
                        if (PatchProxy.proxy(new Object[]{data, view}, this, changeQuickRedirect,
                            false, 6699, new Class[]{ExpressDisplayEntity.class, View.class},
                            void.class).isSupported) {
                          return;
                        }
                        listener.onDelete(data);
                      })
                  .setClickListener(ViewIds.tv_cancel, null);
              // The message was set to null above and is filled here with the formatted text, with
              // the default group name inside it drawn bold in notification_title_color.
              TextView tvMessage = fluentDialog.findViewById(ViewIds.tv_message);
              String content =
                  String.format(
                      mContext.getString(DeliveryStringIds.delivery_group_delete_order_message_title),
                      mContext.getString(DeliveryStringIds.delivery_default_group_name));
              String highlightText = mContext.getString(DeliveryStringIds.delivery_default_group_name);
              @ColorInt
              int color =
                  ContextCompat.getColor(mContext, ColorRes2.notification_title_color);
              ViewUtils.highlightText(tvMessage, content, highlightText, color, Typeface.BOLD);
              // Touching outside the dialog does not cancel it.
              fluentDialog.setCanceledOnTouchOutside(false);
              fluentDialog.show();
              // The event is logged when the dialog opens, whether or not the delete is then
              // confirmed.
              TrackingUtils.logEvent("btn_lm_todo_list_group_detail_delete");
            });
  }
}
