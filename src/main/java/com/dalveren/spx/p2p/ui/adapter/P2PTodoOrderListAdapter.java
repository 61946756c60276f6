/*
 * Binds each to-do P2P order row and also holds the status mapping that the done list shares.
 * convert fills in the order number, COD tag and status. It then picks the buyer or seller side by
 * status to supply the name, address, phone and route buttons. Next it makes a row tap open the
 * order details. When the ticket toggle is on, it wires the ticket icon either to filing a new
 * ticket or to viewing an existing one with an unread dot. Because rows are recycled, every path
 * sets the visibility of the COD tag, status, ticket icon and red dot, so no leftover from a
 * previous order stays visible.
 */
package com.dalveren.spx.p2p.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.issue.IssueTicketOrderBean;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.ui.activity.ticket.AddIssueTicketActivity;
import com.dalveren.spx.base.ui.activity.ticket.IssueTicketProgressActivity;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.ui.activity.P2POrderDetailActivity;
import com.dalveren.spx.p2p.utils.P2POrderUtils;

public class P2PTodoOrderListAdapter
    extends BaseQuickAdapter<P2POrderEntity, BaseViewHolder> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public P2PTodoOrderListAdapter() {
    super(LayoutIds.item_p2p_order_todo);
  }

  /**
   * Resource id 0 means no status. The view is hidden and the method returns before setText, since
   * 0 is not a valid resource id to show or to resolve as a colour.
   */
  public static void setStatusText(TextView textView, @StringRes int textResId, @ColorRes int colorResId) {
    if (PatchProxy.proxy(new Object[]{textView, Integer.valueOf(textResId), Integer.valueOf(colorResId)}, null, changeQuickRedirect, true, 16295, new Class[]{TextView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    if (textResId == 0) {
      textView.setVisibility(View.GONE);
      return;
    }
    // Visibility is restored here because a recycled row may have been hidden by an earlier order
    // with no status.
    textView.setVisibility(View.VISIBLE);
    textView.setText(textResId);
    // The colour resource is resolved through ContextCompat against the view's own context.
    textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorResId));
  }

  /**
   * Maps status codes to a label and colour. Code 2 is picking up and code 5 is delivering, both
   * orange. Codes 6, 8 and 9 are delivered, returning and returned, in the secondary font colour.
   * Codes 7 and 10 are the two on-hold states.
   */
  public static void bindStatus(final P2POrderEntity p2POrderEntity, TextView textView) {
    if (PatchProxy.proxy(new Object[]{p2POrderEntity, textView}, null, changeQuickRedirect, true, 16294, new Class[]{P2POrderEntity.class, TextView.class}, Void.TYPE).isSupported) {
      return;
    }
    int status = p2POrderEntity.getStatus();
    if (status == 2) {
      setStatusText(textView, StringResourceIds.status_picking_up, ColorRes2.orange_light);
    } else if (status == 5) {
      setStatusText(textView, StringResourceIds.status_delivering, ColorRes2.orange_light);
    } else if (status == 6) {
      setStatusText(textView, StringResourceIds.delivered, ColorRes2.font_color_second);
    } else if (status == 7) {
      setStatusText(textView, StringResourceIds.status_delivery_on_hold, ColorRes2.colorOnHold);
    } else if (status == 8) {
      setStatusText(textView, StringResourceIds.status_returning, ColorRes2.font_color_second);
    } else if (status == 9) {
      setStatusText(textView, StringResourceIds.status_returned, ColorRes2.font_color_second);
    } else if (status != 10) {
      setStatusText(textView, 0, 0);
    } else {
      setStatusText(textView, StringResourceIds.status_return_on_hold, ColorRes2.colorOnHold);
    }
  }

  @Override
  public void convert(@NonNull BaseViewHolder baseViewHolder, final P2POrderEntity p2POrderEntity) {
    // Starts false on every bind and becomes true only when an existing ticket reports unread.
    boolean hasUnread = false;
    if (PatchProxy.proxy(new Object[]{baseViewHolder, p2POrderEntity}, this, changeQuickRedirect, false, 16293, new Class[]{BaseViewHolder.class, P2POrderEntity.class}, Void.TYPE).isSupported) {
      return;
    }
    baseViewHolder.setText(ViewIds.tv_order_id, p2POrderEntity.getOrderSN());
    // 0 and 8 are View.VISIBLE and View.GONE, the same choice the done list makes.
    baseViewHolder
            .getView(ViewIds.tv_cod_tag)
            .setVisibility(
                    StringListUtils.isCod(p2POrderEntity.getPaymentMethod())
                            ? 0
                            : 8);
    TextView textView = (TextView) baseViewHolder.getView(ViewIds.tv_status);
    bindStatus(p2POrderEntity, textView);
    // Delivering and delivery-on-hold orders show the buyer, the rest the seller
    final boolean showBuyer = p2POrderEntity.getStatus() == 5 || p2POrderEntity.getStatus() == 7;
    if (showBuyer) {
      // Buyer side: the name is prefixed with the localized buyer label, for example "Buyer: "
      // followed by the buyer name.
      baseViewHolder.setText(
              ViewIds.tv_name,
              baseViewHolder.itemView.getContext().getString(StringResourceIds.buyer)
                      + ": "
                      + p2POrderEntity.getBuyerName());
      baseViewHolder.setText(ViewIds.tv_address, p2POrderEntity.getBuyerAddress());
      // Each lambda captures this row's order, so rebinding a recycled row replaces these
      // listeners with ones for the new order.
      baseViewHolder
              .getView(ViewIds.iv_phone)
              .setOnClickListener(
                      view -> {
                          if (PatchProxy.proxy(new Object[]{p2POrderEntity, view}, null, changeQuickRedirect, true, 16302, new Class[]{P2POrderEntity.class, View.class}, Void.TYPE).isSupported) {
                              return;
                          }
                          ShareHelper.sharePhone(view.getContext(), p2POrderEntity.getBuyerPhone());
                      });
      baseViewHolder
              .getView(ViewIds.iv_route)
              .setOnClickListener(
                      view -> {
                          if (PatchProxy.proxy(new Object[]{p2POrderEntity, view}, null, changeQuickRedirect, true, 16301, new Class[]{P2POrderEntity.class, View.class}, Void.TYPE).isSupported) {
                              return;
                          }
                          P2POrderUtils.navigateToBuyer(view.getContext(), p2POrderEntity);
                      });
    } else {
      // Seller side mirrors the buyer branch, using seller name, address, phone and navigation
      // instead.
      baseViewHolder.setText(
              ViewIds.tv_name,
              baseViewHolder.itemView.getContext().getString(StringResourceIds.seller)
                      + ": "
                      + p2POrderEntity.getSellerName());
      baseViewHolder.setText(ViewIds.tv_address, p2POrderEntity.getSellerAddress());
      baseViewHolder
              .getView(ViewIds.iv_phone)
              .setOnClickListener(
                      view -> {
                          if (PatchProxy.proxy(new Object[]{p2POrderEntity, view}, null, changeQuickRedirect, true, 16300, new Class[]{P2POrderEntity.class, View.class}, Void.TYPE).isSupported) {
                              return;
                          }
                          ShareHelper.sharePhone(view.getContext(), p2POrderEntity.getSellerPhone());
                      });
      baseViewHolder
              .getView(ViewIds.iv_route)
              .setOnClickListener(
                      view -> {
                          if (PatchProxy.proxy(new Object[]{p2POrderEntity, view}, null, changeQuickRedirect, true, 16299, new Class[]{P2POrderEntity.class, View.class}, Void.TYPE).isSupported) {
                              return;
                          }
                          P2POrderUtils.navigateToSeller(view.getContext(), p2POrderEntity);
                      });
    }
    // The row tap passes the order's isNeedRestrictAction flag to the detail screen.
    baseViewHolder.itemView.setOnClickListener(
        view -> {
            if (PatchProxy.proxy(new Object[]{p2POrderEntity, view}, null, changeQuickRedirect, true, 16298, new Class[]{P2POrderEntity.class, View.class}, Void.TYPE).isSupported) {
              return;
            }
            P2POrderDetailActivity.start(view.getContext(), p2POrderEntity, p2POrderEntity.isNeedRestrictAction());
        });
    // The toggle is read on every bind, so rows pick up a change the next time they are bound.
    if (FeatureToggles.isTicketSystemEnabled()) {
      baseViewHolder.getView(ViewIds.iv_ticket).setVisibility(View.VISIBLE);
      // No ticket yet: a tap opens ticket creation, prefilled from the order id, order number and
      // buyer details. The red dot is hidden because there is nothing to be unread.
      if (p2POrderEntity.getTicketBean() == null) {
        final IssueTicketOrderBean issueTicketOrderBean =
                new IssueTicketOrderBean(
                        p2POrderEntity.getOrderId(),
                        p2POrderEntity.getOrderSN(),
                        p2POrderEntity.getBuyerName(),
                        p2POrderEntity.getBuyerAddress());
          baseViewHolder
                  .getView(ViewIds.iv_ticket)
                  .setOnClickListener(
                          view -> {
                              if (PatchProxy.proxy(new Object[]{baseViewHolder, issueTicketOrderBean, view}, null, changeQuickRedirect, true, 16297, new Class[]{BaseViewHolder.class, IssueTicketOrderBean.class, View.class}, Void.TYPE).isSupported) {
                                  return;
                              }
                              AddIssueTicketActivity.start(baseViewHolder.itemView.getContext(), issueTicketOrderBean);
                          });
        baseViewHolder.getView(ViewIds.view_red_dot).setVisibility(View.GONE);
      } else {
        // An existing ticket: a tap opens its progress screen, carrying the ticket bean together
        // with the order id and number.
        final IssueTicketOrderBean existingTicketOrder =
                new IssueTicketOrderBean(
                        p2POrderEntity.getOrderId(),
                        p2POrderEntity.getOrderSN(),
                        p2POrderEntity.getTicketBean());
          baseViewHolder
                  .getView(ViewIds.iv_ticket)
                  .setOnClickListener(
                          view -> {
                              if (PatchProxy.proxy(new Object[]{baseViewHolder, existingTicketOrder, view}, null, changeQuickRedirect, true, 16296, new Class[]{BaseViewHolder.class, IssueTicketOrderBean.class, View.class}, Void.TYPE).isSupported) {
                                  return;
                              }
                              IssueTicketProgressActivity.start(baseViewHolder.itemView.getContext(), existingTicketOrder);
                          });
        View redDot = baseViewHolder.getView(ViewIds.view_red_dot);
        if (p2POrderEntity.getTicketBean().getUnRead()) {
          hasUnread = true;
        }
        // The dot is visible only when the existing ticket's getUnRead returns true, and gone
        // otherwise.
        redDot.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
      }
    } else {
      // With the ticket feature off, both the icon and the red dot are hidden, whatever an earlier
      // bind showed.
      baseViewHolder.getView(ViewIds.iv_ticket).setVisibility(View.GONE);
      baseViewHolder.getView(ViewIds.view_red_dot).setVisibility(View.GONE);
    }
  }
}
