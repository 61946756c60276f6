/*
 * Drives a grouped RecyclerView in which each AccountInfo becomes a header row followed, when
 * expanded, by its loaded order rows, with no footers. Orders are fetched page by page through
 * OrderLoadListener and appended by setGroupOrderDetailData, while loadMoreChildData asks for
 * further pages of an expanded group. While an expanded group still has unloaded orders, the
 * groups after it are cut from accountGroups so that group ends the list. allGroups keeps the full
 * list from setGroups, so collapseGroup, or a group whose orders are all shown, can append that
 * tail again. Header and child backgrounds pair up into one rounded card per group, and both kinds
 * of row carry drag data with the holder stored under tag -121.
 */
package com.dalveren.spx.delivery.ui.adapter.sg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.delivery.ItemData;
import com.dalveren.spx.base.event.ExpressNumsEntity;
import com.dalveren.spx.base.ui.adapter.GroupedRecyclerViewAdapter;
import com.dalveren.spx.base.ui.adapter.holder.BaseDragViewHolder;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.sg.AccountInfo;
import com.dalveren.spx.delivery.contract.sg.AccountGroupView;
import com.dalveren.spx.delivery.ui.adapter.NewExpressListAdapter;
import com.dalveren.spx.delivery.widget.StickyHeaderLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AccountGroupExpandableAdapter extends GroupedRecyclerViewAdapter {

    // 账户任务列表
    public List<AccountInfo> accountGroups;
    /**
     * Copy of the full group list taken in setGroups; unlike accountGroups it is never trimmed,
     * and its tail is appended back to accountGroups when trimming ends.
     */
    public List<AccountInfo> allGroups;

    /**
     * Binds the order rows for this adapter; it is built with the same tabType.
     */
    public final NewExpressListAdapter expressListAdapter;

    public final AccountGroupView presenter;

    public final int tabType;

    /**
     * Captured the first time onBindStickyHeader receives a StickyHeaderLayout; null until then.
     */
    public StickyHeaderLayout stickyHeaderLayout;

    /**
     * May be null; each call through it is guarded.
     */
    public final OrderLoadListener orderLoadListener;

    @Override
    public int getHeaderLayout() {
        return LayoutIds.delivery_account_group_header_layout;
    }

    @Override public int getChildLayout() {
        return LayoutIds.item_order_info;
    }

    @Override
    public int getChildrenCount(int group) {
        // Collapsed groups contribute no child rows.
        if (!isGroupExpanded(group)) {
            return 0;
        }
        List<ExpressDisplayEntity> groupingDisplayChildList = accountGroups.get(group).getGroupingDisplayChildList();
        if (groupingDisplayChildList != null && groupingDisplayChildList.size() != 0) {
            return groupingDisplayChildList.size();
        } else {
            // An expanded group with a null or empty order list still gets one child row;
            // onBindChildViewHolder binds nothing into it because its position is not below the
            // list size.
            return 1;
        }
    }

    /**
     * Sums getGroupOrderTotal over the current accountGroups and skips null entries, e.g. totals
     * 3, 0 and 5 give 8; a trimmed list gives a smaller sum, so setGroups calls it right after
     * assigning the full list.
     */
    public final int getTotalOrderCount() {
        int total = 0;
        for (AccountInfo accountInfo : accountGroups) {
            if (accountInfo == null) {
                continue;
            }
            total += accountInfo.getGroupOrderTotal();
        }
        return total;
    }

    @Override
    public int getFooterLayout() {
        return 0;
    }

    @Override
    public int getGroupCount() {
        return accountGroups != null ? accountGroups.size() : 0;
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull BaseDragViewHolder holder, int groupPosition) {
        AccountInfo accountInfo = accountGroups.get(groupPosition);
        holder.setText(ViewIds.tv_group_name, accountInfo.getGroupName());
        holder.setText(ViewIds.tv_group_order_quantity, context.getString(DeliveryStringIds.format_total_order, accountInfo.getGroupOrderTotal()));
        int expandIcon = accountInfo.isGroupExpandedState() ? DrawableRes2.ic_group_expand_less : DrawableRes2.ic_group_expand_more;
        holder.setImageResource(ViewIds.iv_expand_more, expandIcon);
        int backgroundRes;
        // Expanded headers round only the top corners so the child rows below close the card;
        // collapsed headers are fully rounded. Suspension groups get a stroked variant whose
        // colour depends on isUnableMovedGroup.
        if (accountInfo.isGroupExpandedState()) {
            if(accountInfo.isSuspensionGroup()) {
                backgroundRes = accountInfo.isUnableMovedGroup() ? DrawableRes2.bg_white_top_radius_8_with_stroke_f32345:
                        DrawableRes2.bg_white_top_radius_8_with_stroke_803274f7;
            } else {
                backgroundRes = DrawableRes2.bg_white_top_radius_8;
            }
        } else {
            if(accountInfo.isSuspensionGroup()) {
                backgroundRes = accountInfo.isUnableMovedGroup() ? DrawableRes2.bg_white_rect_radius_8_with_stroke_f32345:
                        DrawableRes2.bg_white_rect_radius_8_with_stroke_803274f7;
            } else {
                backgroundRes = DrawableRes2.bg_white_rect_radius_8_without_stroke;
            }
        }
        holder.getView(ViewIds.group_header_layout).setBackgroundResource(backgroundRes);
        // for drag and drop
        View itemView = holder.itemView;
        // Stores the holder on the view under key -121 so drag-and-drop code can recover it from
        // the view.
        itemView.setTag(-121,holder);
        holder.setDragData(accountInfo);
        // Visibility comes from the AccountInfo, so a group can be hidden without removing it from
        // the list.
        holder.itemView.setVisibility(accountInfo.getVisibility());
    }

    @Override
    public boolean hasHeader(int group) {
        return true;
    }

    @Override
    public void onBindChildViewHolder(@NonNull BaseDragViewHolder holder, int groupPosition, int childPosition) {
        boolean suspensionGroup = accountGroups.get(groupPosition).isSuspensionGroup();
        boolean unableMovedGroup = accountGroups.get(groupPosition).isUnableMovedGroup();
        boolean currentDriverGroup = accountGroups.get(groupPosition).isCurrentDriverGroup();
        // This size sets both which child positions get data and which one counts as the last
        // child.
        int displayChildCount = accountGroups.get(groupPosition).getGroupingDisplayChildList().size();
        // Only bind item data when inner child position is less than displayChildCount
        if (childPosition < displayChildCount) {
            ExpressDisplayEntity expressDisplayEntity = accountGroups.get(groupPosition).getGroupingDisplayChildList().get(childPosition);
            // The last child is flagged so bindExpressItem gives it bottom-rounded corners.
            bindExpressItem(holder, expressDisplayEntity, childPosition == displayChildCount - 1, suspensionGroup, unableMovedGroup, currentDriverGroup);
            if (expressDisplayEntity instanceof DeliveryOrderBean) {
                // for drag and drop
                // set tag
                holder.itemView.setTag(-121,holder);
                DeliveryOrderBean dragData = (DeliveryOrderBean) expressDisplayEntity;
                // A float view is inflated on each bind to serve as the dragged image; it gets the
                // same tag so the holder can be found from it as well.
                View dragFloatView = LayoutInflater.from(context).inflate(LayoutIds.delivery_grouping_drag_float_view, null);
                dragFloatView.setTag(-121, holder);
                String inputAddress = dragData.getReceiverAddress();
                if (!TextUtils.isEmpty(inputAddress)) {
                    TextView tvFloatAddress = dragFloatView.findViewById(ViewIds.tv_float_address);
                    // The address text is fitted by NewExpressListAdapter.assembleAddressInfo,
                    // given a 48dp value converted to pixels.
                    tvFloatAddress.setText(NewExpressListAdapter.assembleAddressInfo(context, tvFloatAddress, inputAddress, ViewUtils.dpToPx(context, 48.0F)));
                }
                // set drag data and view
                holder.setDragData(expressDisplayEntity);
                holder.setDragView(dragFloatView);
                holder.itemView.setVisibility(((ItemData) expressDisplayEntity).getVisibility());

            }
        }
    }

    @Override
    public void onBindFooterViewHolder(@NonNull BaseDragViewHolder holder, int groupPosition) {
    }

    @Override
    public boolean hasFooter(int group) {
        return false;
    }

    public AccountGroupExpandableAdapter(Activity activity, AccountGroupView presenter, OrderLoadListener orderLoadListener, int tabType) {
        super(activity);
        this.orderLoadListener = orderLoadListener;
        this.presenter = presenter;
        this.tabType = tabType;
        // Created with the same tabType and activity; this adapter only uses its binding methods.
        expressListAdapter = new NewExpressListAdapter(tabType, activity);
    }


    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // 3 is a child item; 103 shows the current driver's orders, 102 the orders of other drivers
        if (type == 3) {
            // Falls back to 102 when the position maps to no valid group or to a null entry.
            int index = getGroupPositionForPosition(position);
            if (index >= 0 && index < accountGroups.size()) {
                AccountInfo accountInfo = accountGroups.get(index);
                if (accountInfo != null) {
                    return accountInfo.isCurrentDriverGroup() ? 103 : 102;
                }
            }
            return 102;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1 is a group header
        if (viewType == 1) {
            return new BaseDragViewHolder(
                    LayoutInflater.from(context).inflate(getHeaderLayout(), parent, false));
        } else if (viewType == 102) {
            return new BaseDragViewHolder(
                    LayoutInflater.from(context).inflate(LayoutIds.item_others_order_info, parent, false));
        } else if (viewType == 103) {
            return new BaseDragViewHolder(
                    LayoutInflater.from(context).inflate(LayoutIds.item_order_info, parent,false));
        } else {
            // Any other view type gets an empty placeholder View.
            return new BaseDragViewHolder(new View(context));
        }
    }

    public final void bindExpressItem(@NonNull final BaseViewHolder baseViewHolder, ExpressDisplayEntity item, boolean lastChild, boolean suspensionGroup, boolean unableMovedGroup, boolean currentDriverGroup) {
        // Orders of other drivers use the basic binding
        if (!currentDriverGroup) {
            expressListAdapter.bindDeliveryOrder(baseViewHolder, item);
        } else {
            // The current driver's rows get the full binding, then show the top divider and hide
            // the divider line and top spacing so rows stack inside the card.
            expressListAdapter.convert(baseViewHolder, item);
            baseViewHolder.getView(ViewIds.divider_order_id_top).setVisibility(View.VISIBLE);
            baseViewHolder.getView(ViewIds.divider_line).setVisibility(View.GONE);
            baseViewHolder.getView(ViewIds.space_item_top_default).setVisibility(View.GONE);
            baseViewHolder.getView(ViewIds.space_item_top_extra).setVisibility(View.GONE);
        }
        // Completes the card the header started: the last child has rounded bottom corners and the
        // others are plain rectangles; suspension groups use stroked versions in the colour chosen
        // by unableMovedGroup.
        if (lastChild) {
            if(suspensionGroup) {
                baseViewHolder.getView(ViewIds.ll_express_item).setBackgroundResource(unableMovedGroup ? DrawableRes2.bg_white_bottom_radius_8_with_stroke_f32345
                        : DrawableRes2.bg_white_bottom_radius_8_with_stroke_803274f7);
            } else {
                baseViewHolder.getView(ViewIds.ll_express_item).setBackgroundResource(DrawableRes2.bg_white_bottom_radius_8);
            }
        } else {
            if(suspensionGroup) {
                baseViewHolder.getView(ViewIds.ll_express_item).setBackgroundResource(unableMovedGroup ? DrawableRes2.bg_white_rect_with_stroke_f32345
                        : DrawableRes2.bg_white_rect_with_stroke_803274f7);
            } else {
                baseViewHolder.getView(ViewIds.ll_express_item).setBackgroundResource(ColorRes2.foreground_color);
            }
        }
    }

    /**
     * A null list becomes empty; otherwise the caller's list object itself is kept, so later
     * trimming of accountGroups changes it too, while allGroups is a separate copy.
     */
    public void setGroups(List<AccountInfo> groups) {
        if (groups == null) {
            this.accountGroups = new ArrayList<>();
        } else {
            this.accountGroups = groups;
        }
        allGroups = new ArrayList<>();
        allGroups.addAll(this.accountGroups);
        // After refreshing rows, posts an ExpressNumsEntity on the default EventBus with the total
        // in the field matching tabType: 1 delivered, 2 retrieved, 3 hold; any other value posts
        // it with no count set.
        notifyDataChanged();
        ExpressNumsEntity expressNumsEntity = new ExpressNumsEntity();
        switch (tabType) {
            case 1:
                expressNumsEntity.setDeliveredNums(String.valueOf(getTotalOrderCount()));
                break;
            case 2:
                expressNumsEntity.setRetrievedNum(String.valueOf(getTotalOrderCount()));
                break;
            case 3:
                expressNumsEntity.setHoldNums(String.valueOf(getTotalOrderCount()));
            default:
                break;
        }
        EventBus.getDefault().post(expressNumsEntity);

    }

    public List<AccountInfo> getGroups() {
        return accountGroups;
    }

    /**
     * Acts only on a valid position whose group shows no orders: it collapses the group if
     * expanded and rebinds its header.
     */
    public void refreshGroup(int position) {
        if (position >= 0 && position < accountGroups.size() && accountGroups.get(position).getGroupDisplayOrderTotal() <= 0) {
            if (accountGroups.get(position).isGroupExpandedState()) {
                collapseGroup(position);
            }
            notifyItemChanged(getPositionForGroupHeader(position));
        }
    }

    public void expandGroup(int position) {
        AccountInfo accountInfo = accountGroups.get(position);
        // Marked first so that getChildrenCount counts this group's children when notified.
        accountInfo.setGroupExpandedState(true);
        // 当前用户没有运单
        if (accountGroups.get(position).getGroupOrderTotal() <= 0) {
            // With no orders the group expands to its single empty child row.
            notifyGroupExpanded(position);
            return;
        }
        // 已有展示的运单数据，直接展开
        if (accountGroups.get(position).getGroupDisplayOrderTotal() > 0) {
            notifyGroupExpanded(position);
        } else {
            Logger2.info("AccountGroupExpandableAdapter", "expandGroup loadOrderDetailData " + position);
            if (orderLoadListener != null) {
                // Nothing shown yet, so the first page is requested with currentPage 0;
                // setGroupOrderDetailData inserts the rows later, and the group is not notified
                // here.
                orderLoadListener.loadOrderDetail(accountInfo.getDriverId(), position, accountGroups.get(position).getGroupOrderTotal(), 0);
            }
        }
        int displayCount = accountGroups.get(position).getGroupDisplayOrderTotal();
        // While more pages remain, every group after this one is dropped so it ends the list, e.g.
        // 5 groups with position 1 leaves 2; collapseGroup or setGroupOrderDetailData appends the
        // rest again from allGroups.
        if (accountGroups.get(position).isNeedLoadMore() && displayCount < accountGroups.get(position).getGroupOrderTotal()) {
            accountGroups.subList(position + 1, accountGroups.size()).clear();
            Logger2.info("AccountGroupExpandableAdapter", "expandGroup notifyOtherGroupRemoved " + position + " " + accountGroups.size());
        }
    }

    public void collapseGroup(int position) {
        // Asks the presenter to refresh before the expanded state changes.
        presenter.refresh();
        accountGroups.get(position).setGroupExpandedState(false);
        if (accountGroups.get(position).getGroupOrderTotal() <= 0) {
            notifyGroupCollapsed(position);
            return;
        }
        notifyGroupCollapsed(position);
        Logger2.info("AccountGroupExpandableAdapter", "collapseGroup " + position + " " + accountGroups.size());
        // Restores the trimmed tail: with allGroups of 5 and accountGroups of 2, entries 2 to 4 of
        // allGroups are appended. This relies on trimming only ever removing a tail, so the kept
        // prefix matches allGroups.
        if (accountGroups.size() < allGroups.size()) {
            Logger2.info("AccountGroupExpandableAdapter", "collapseGroup notifyOtherGroupInserted " + position + " " + allGroups.size());
            List<AccountInfo> list = allGroups.subList(accountGroups.size(), allGroups.size());
            accountGroups.addAll(list);
        }
    }

    /**
     * Appends one page of orders to a group and notifies the inserted rows; a null group list or
     * invalid position is ignored.
     */
    public void setGroupOrderDetailData(int groupPosition, List<ExpressDisplayEntity> orders, boolean needLoadMore) {
        if (accountGroups == null || groupPosition < 0 || groupPosition >= accountGroups.size()) {
            return;
        }
        accountGroups.get(groupPosition).setNeedLoadMore(needLoadMore);
        // Read before appending so the new rows go right after the old last child, e.g. last child
        // at 7 and 10 orders inserts positions 8 to 17.
        int lastChild = getLastChildPosition(groupPosition);
        Logger2.info("AccountGroupExpandableAdapter", " setGroupOrderDetailData lastChildPosition = " + lastChild + " " + needLoadMore + " size = " + orders.size());
        accountGroups.get(groupPosition).addGroupingDisplayChildList(orders);
        notifyItemRangeInserted(lastChild + 1, orders.size());
        // With more pages pending and over 10 orders in total, the groups below are dropped as in
        // expandGroup.
        if (needLoadMore && accountGroups.get(groupPosition).getGroupOrderTotal() > 10) {
            accountGroups.subList(groupPosition + 1, accountGroups.size()).clear();
            Logger2.info("AccountGroupExpandableAdapter", "setGroupOrderDetailData notifyOtherGroupRemoved " + groupPosition + " " + accountGroups.size());
        }

        // True while fewer orders are shown than the group holds, so the tail from allGroups comes
        // back only once every order is shown.
        boolean displayFullOrders = accountGroups.get(groupPosition).getGroupDisplayOrderTotal() < accountGroups.get(groupPosition).getGroupOrderTotal();
        if (accountGroups.size() < allGroups.size() && !displayFullOrders) {
            Logger2.info("AccountGroupExpandableAdapter", "setGroupOrderDetailData " + groupPosition + " " + accountGroups.size());
            List<AccountInfo> list = allGroups.subList(accountGroups.size(), allGroups.size());
            accountGroups.addAll(list);
        }
    }

    public interface OrderLoadListener {
        /**
         * currentPage gets 0 for the first page and the number of orders already shown for later
         * pages.
         */
        void loadOrderDetail(String driverId, int groupPosition, int groupOrderTotal, int currentPage);
    }

    /**
     * Returns true when the group is expanded, flagged for more and shows fewer orders than its
     * total, after requesting the next batch with the shown count as currentPage, e.g. 20 of 35
     * shown passes 20; otherwise returns false.
     */
    public boolean loadMoreChildData(int groupPosition) {
        Logger2.info("AccountGroupExpandableAdapter", "loadMoreChildData " + groupPosition);

        if (groupPosition >= 0 && groupPosition < accountGroups.size() && accountGroups.get(groupPosition).isGroupExpandedState()) {
            // 已经展开并且数据没有完全展示
            int displayCount = accountGroups.get(groupPosition).getGroupDisplayOrderTotal();
            if (accountGroups.get(groupPosition).isNeedLoadMore() && displayCount < accountGroups.get(groupPosition).getGroupOrderTotal()) {
                Logger2.info("AccountGroupExpandableAdapter", " loadMoreChildData  " + displayCount + " " + accountGroups.get(groupPosition).getGroupOrderTotal());
                if (orderLoadListener != null) {
                    // 展示数量小于运单总数时，加载更多数据
                    orderLoadListener.loadOrderDetail(accountGroups.get(groupPosition).getDriverId(), groupPosition, accountGroups.get(groupPosition).getGroupOrderTotal(), displayCount);
                }
                return true;
            }
        }
        return false;

    }

    @Override
    public boolean isGroupExpanded(int group) {
        // No bounds check, so callers must pass a valid group index.
        return accountGroups.get(group).isGroupExpandedState();
    }

    @Override
    public void onBindStickyHeader(FrameLayout suspensionLayout, @NonNull View suspensionView, int position) {
        // position is used as a group index into accountGroups.
        if (stickyHeaderLayout == null && suspensionLayout instanceof StickyHeaderLayout) {
            stickyHeaderLayout = (StickyHeaderLayout) suspensionLayout;
        }
        TextView tvSuspensionTitle = suspensionView.findViewById(ViewIds.tv_sticky_group_title);
        tvSuspensionTitle.setText(accountGroups.get(position).getGroupName());
    }

    public void updateGroupHeader (@NonNull BaseDragViewHolder groupViewHolder, boolean isExpand){
        // Sets only the plain backgrounds; the stroked suspension variants come from a full rebind
        // through onBindHeaderViewHolder.
        int expandIcon = isExpand ? DrawableRes2.ic_group_expand_less : DrawableRes2.ic_group_expand_more;
        groupViewHolder.setImageResource(ViewIds.iv_expand_more, expandIcon);
        groupViewHolder.getView(ViewIds.group_header_layout).setBackgroundResource(isExpand ? DrawableRes2.bg_white_top_radius_8
                : DrawableRes2.bg_white_rect_radius_8_without_stroke);
    }
}
