/*
 * Binds quick pickup items into rows of one layout, whose title, time, counts and click target
 * depend on the item type and on the tab and list type given at construction. convert works in a
 * fixed order: title and time first, then the counts and click routing for the item type, then the
 * handover counts for tab 4 in list type 2, then the divider, and last the overrides for handshake
 * mode. Because of that order, later steps overwrite the text, color and visibility set by earlier
 * ones. Clicks on items of type other than 1 open one of several activities chosen from listType
 * and tabType.
 */
package com.dalveren.spx.pickup.ui.adapter.quick;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.pickup.bean.quick.QuickPickupItemBean;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupPluralsRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.helper.HandoverTypeResolver;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupEndTabListActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupOrderDetailPageActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupOrderListActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupTaskInfoActivity;
import com.dalveren.spx.pickup.ui.handshake.HandShakeQuickPickupOrderListActivity;
import com.dalveren.spx.pickup.utils.PickupHelper;

public class QuickPickupItemAdapter extends BaseQuickAdapter<QuickPickupItemBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    //tab type
    public int tabType;
    //list type
    public int listType;

    /**
     * Leaves listType at 0, so clicks on rows of type other than 1 always go to the fallback order
     * list.
     */
    @Deprecated
    public QuickPickupItemAdapter(int tabType) {
        super(PickupLayoutRes.item_quick_pickup_item);
        this.tabType = tabType;
    }

    public QuickPickupItemAdapter(int tabType, int listType) {
        super(PickupLayoutRes.item_quick_pickup_item);
        this.tabType = tabType;
        this.listType = listType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, QuickPickupItemBean bean) {
        if (PatchProxy.proxy(new Object[]{holder, bean}, this, changeQuickRedirect, false, 24806, new Class[]{BaseViewHolder.class, QuickPickupItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The title shows the third-party tracking number if that display is enabled and the
        // number is non-empty. Otherwise it shows the SLS tracking number under the same
        // conditions, and otherwise the item id.
        if (PickupHelper.shouldDisplay3PLTN() && !TextUtils.isEmpty(bean.getThirdPartyTrackingNum()))
            holder.setText(ViewIdResources.tv_title, bean.getThirdPartyTrackingNum());
        else if (PickupHelper.shouldDisplaySLSTN() && !TextUtils.isEmpty(bean.getSlsTrackingNumber()))
            holder.setText(ViewIdResources.tv_title, bean.getSlsTrackingNumber());
        else
            holder.setText(ViewIdResources.tv_title, bean.getQuickPickupItemId());

        String format = CDiffManager.getInstance().get(IPickupDiff.class).getQuickPickupItemTimeFormatPattern();
        // Uses the scan time when it is positive, else the creation time. The value is multiplied
        // by 1000 as a long before formatting, so the bean holds seconds.
        long ctime = bean.getScanTime() > 0 ? bean.getScanTime() : bean.getCtime();
        String time = FormatUtils.formatDate(ctime * 1000, format);
        // On the pickup homepage the formatted time is wrapped in the pickup_time template.
        if (AccountManager.getInstance().isPickupHomepage()) {
            holder.setText(ViewIdResources.tv_time, holder.itemView.getContext().getString(PickupStringIds.pickup_time, time));
        } else {
            holder.setText(ViewIdResources.tv_time, time);
        }

        // Type 1 rows hide the order count and never navigate.
        if (bean.getType() == 1) {
            holder.setGone(ViewIdResources.tv_order_count, false);
            if (TextUtils.isEmpty(bean.getThirdPartyTrackingNum()))
                holder.setGone(ViewIdResources.tv_3pl_tn, false);
            else {
                // The third-party number line is visible only when neither tracking number display
                // is enabled, that is, when the title is not already set by those display
                // settings.
                holder.setGone(ViewIdResources.tv_3pl_tn, !PickupHelper.shouldDisplay3PLTN() && !PickupHelper.shouldDisplaySLSTN());
                holder.setText(ViewIdResources.tv_3pl_tn, holder.itemView.getContext().getString(PickupTaskHelper.get4plDescRes(), bean.getThirdPartyTrackingNum()));
            }
            // An empty listener replaces any listener left on a recycled holder, so type 1 rows do
            // nothing when tapped.
            holder.itemView.setOnClickListener(v -> {
            });
        } else {
            holder.setGone(ViewIdResources.tv_3pl_tn, false);
            holder.setVisible(ViewIdResources.tv_order_count, true);
            // The order quantity is both the plural selector and the format argument.
            holder.setText(ViewIdResources.tv_order_count, holder.itemView.getResources()
                    .getQuantityString(PickupPluralsRes.order_count, bean.getOrderQuantity(), bean.getOrderQuantity()));
            holder.itemView.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{holder, bean, v}, this, changeQuickRedirect, false, 24807, new Class[]{BaseViewHolder.class, QuickPickupItemBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // List type 1 handles only tabs 0 and 2, and list type 2 handles tabs 0, 2 and 4.
                // Any other tab in these list types makes the tap do nothing, and any other list
                // type uses the fallback order list.
                if (listType == 1) {
                    if (tabType == 0) {
                        QuickPickupOrderDetailPageActivity.start(holder.itemView.getContext(), bean, 0, bean.getQuickPickupItemId());
                    } else if (tabType == 2) {
                        // The item id is passed as both launch arguments.
                        QuickPickupEndTabListActivity.launch(holder.itemView.getContext(), bean.getQuickPickupItemId(), bean.getQuickPickupItemId());
                    }
                } else if (listType == 2) {
                    if (tabType == 0) {
                        QuickPickupOrderDetailPageActivity.start(holder.itemView.getContext(), bean, 0, bean.getQuickPickupItemId());
                    } else if (tabType == 2) {
                        // Passes -1 as the tab to the task info page.
                        QuickPickupTaskInfoActivity.startWithBean(mContext, bean, -1);
                    } else if (tabType == 4) {
                        if (HandoverTypeResolver.isHandShakeMode()){
                            HandShakeQuickPickupOrderListActivity.launch(mContext, bean.getQuickPickupItemId());
                        }else {
                            QuickPickupEndTabListActivity.launch(holder.itemView.getContext(), bean.getQuickPickupItemId(), holder.itemView.getContext().getResources().getString(PickupStringIds.task_detail_order_list));
                        }
                    }
                } else {
                    QuickPickupOrderListActivity.start105(mContext, bean.getQuickPickupItemId(), bean.getQuickPickupItemId());
                }
            });
        }

        // Both count lines are hidden first and then shown from the quantities. Nothing picked up
        // shows the handed-over count in the time slot (even when it is 0), nothing handed over
        // shows only the on-hold count, and both non-zero show both. For example, 3 handed over
        // and 0 picked up gives the handed-over label + ": 3".
        if (tabType == 4 && listType == 2) {
            holder.setGone(ViewIdResources.tv_onhold_count, false);
            holder.setGone(ViewIdResources.tv_time, false);
            if (bean.getPickedupQuantity() == 0) {
                holder.setVisible(ViewIdResources.tv_time, true);
                holder.setText(ViewIdResources.tv_time, holder.itemView.getContext().getString(PickupStringIds.title_pickup_order_handed_over)
                        + ": " + bean.getHandoverQuantity());
            } else if (bean.getHandoverQuantity() == 0) {
                holder.setVisible(ViewIdResources.tv_onhold_count, true);
                holder.setText(ViewIdResources.tv_onhold_count, holder.itemView.getContext().getString(PickupStringIds.quickpickup_handover_onhold)
                        + ": " + bean.getPickedupQuantity());
            } else if ((bean.getHandoverQuantity() != 0) && (bean.getPickedupQuantity() != 0)) {
                holder.setVisible(ViewIdResources.tv_time, true);
                holder.setVisible(ViewIdResources.tv_onhold_count, true);
                holder.setText(ViewIdResources.tv_time, holder.itemView.getContext().getString(PickupStringIds.title_pickup_order_handed_over)
                        + ": " + bean.getHandoverQuantity());
                holder.setText(ViewIdResources.tv_onhold_count, holder.itemView.getContext().getString(PickupStringIds.quickpickup_handover_onhold)
                        + ": " + bean.getPickedupQuantity());
            }
            // The quantity color is applied to the time view whether or not it ended up visible.
            holder.setTextColor(ViewIdResources.tv_time, holder.itemView.getContext().getResources().getColor(ColorRes2.quick_pickup_quantity_text_color));
        }

        // The row at layout position 0 has no divider above it.
        if (holder.getLayoutPosition() == 0) {
            holder.setGone(ViewIdResources.divider, false);
        } else {
            holder.setVisible(ViewIdResources.divider, true);
        }
        TextView tvTitle = holder.getView(ViewIdResources.tv_title);

        // Handshake mode runs last, so its values replace those set above for the same views.
        if (HandoverTypeResolver.isHandShakeMode()) {
            if (tabType == 2) {
                if (bean.isHandoverOngoing()) {
                    // On tab 2, titles of items whose handover is still ongoing use the secondary
                    // font color.
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, ColorRes2.font_color_second));
                } else {
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, ColorRes2.font_color));
                }
            } else if (tabType == 4) {
                // On tab 4 in handshake mode, the row shows the inbound count, the hand-over count
                // in the time slot and the hand-over on-hold quantity, and hides the order count.
                holder.setText(ViewIdResources.tv_inbound_count, mContext.getString(PickupStringIds.inbounded) + ":" + bean.getInboundQuantity());
                holder.setGone(ViewIdResources.tv_inbound_count, true);
                holder.setGone(ViewIdResources.tv_time, true);
                holder.setText(ViewIdResources.tv_time, mContext.getString(PickupStringIds.hand_over) + ":" + bean.getHandoverQuantity());
                holder.setGone(ViewIdResources.tv_order_count, false);
                holder.setTextColor(ViewIdResources.tv_onhold_count, ContextCompat.getColor(mContext, ColorRes2.font_color));
                holder.setGone(ViewIdResources.tv_onhold_count, true);
                holder.setText(ViewIdResources.tv_onhold_count, holder.itemView.getContext().getString(PickupStringIds.quickpickup_handover_onhold)
                        + ": " + bean.getHandoverOnholdQuantity());
            }
        }
    }
}
