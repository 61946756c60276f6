package com.dalveren.spx.delivery.ui.adapter.sg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryUniqueInfo;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.delivery.ItemData;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.event.ExpressNumsEntity;
import com.dalveren.spx.base.ui.adapter.GroupedRecyclerViewAdapter;
import com.dalveren.spx.base.ui.adapter.holder.BaseDragViewHolder;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.delivery.R;
import com.dalveren.spx.delivery.bean.sg.ToDoAccountInfo;
import com.dalveren.spx.delivery.contract.sg.ToDoListView;
import com.dalveren.spx.delivery.ui.adapter.NewExpressListAdapter;
import com.dalveren.spx.delivery.widget.StickyHeaderLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ToDoAccountGroupExpandableAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; the bodies below run only
     * while the proxy reports the call as unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not attached to any RecyclerView here; it is used only as a binder that fills child rows in
     * bindChildItem.
     */
    public final NewExpressListAdapter expressListAdapter;
    /**
     * Groups currently shown, always in the same order as the start of fullGroupList, so the
     * removed tail can be restored with fullGroupList.subList(groupList.size(),
     * fullGroupList.size()). setGroupData keeps the caller's list by reference, so truncating it
     * also changes the caller's list.
     */
    public List<ToDoAccountInfo> groupList;
    public final OnGroupLoadListener loadListener;
    public final ToDoListView contract;
    /**
     * Snapshot of every group, built as a new list in setGroupData and reordered in step with
     * groupList by moveDataGroupHeader so both keep the same order.
     */
    public List<ToDoAccountInfo> fullGroupList;
    /**
     * Set the first time onBindStickyHeader receives a StickyHeaderLayout container, and kept from
     * then on.
     */
    public StickyHeaderLayout stickyHeaderLayout;

    /**
     * groupList and fullGroupList stay null until setGroupData runs, so most methods below must
     * not be called before that.
     */
    public ToDoAccountGroupExpandableAdapter(
            Activity context, ToDoListView contract, OnGroupLoadListener loadListener) {
        super(context);
        this.contract = contract;
        this.expressListAdapter = new NewExpressListAdapter(context);
        this.loadListener = loadListener;
    }

    /**
     * Number of header rows; 0 while no data has been set.
     */
    @Override
    public int getGroupCount() {
        PatchProxyResult result =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6877, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return groupList != null ? groupList.size() : 0;
    }

    @Override
    public int getGroupLayoutId() {
        return R.layout.delivery_account_group_header_layout;
    }

    /**
     * Returns 0 for a collapsed group even when it holds loaded orders, so collapsing hides rows
     * without discarding them. For an expanded group it is the size of the displayed child list,
     * with a null list counting as 0.
     */
    @Override
    public int getChildCount(int groupPosition) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[] {groupPosition}, this, changeQuickRedirect, false, 6878, new Class[] {int.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (!isGroupExpanded(groupPosition)) {
            return 0;
        }
        List<ExpressDisplayEntity> childList =
                groupList.get(groupPosition).getGroupingDisplayChildList();
        int childCount = (childList != null && childList.size() != 0) ? childList.size() : 0;
        return childCount;
    }

    /**
     * No group header is pinned, and every group may be dragged.
     */
    @Override
    public boolean isGroupSticky(int groupPosition) {
        return false;
    }

    @Override
    public boolean isGroupDraggable(int groupPosition) {
        return true;
    }

    @Override
    public int getChildContainerId() {
        return R.id.ll_express_item;
    }

    @Override
    public int getChildLayoutId() {
        return R.layout.item_order_info;
    }

    /**
     * 0 means no footer layout, so footers get the bare View created at the end of
     * onCreateViewHolder.
     */
    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public void onBindFooterViewHolder(BaseDragViewHolder holder, int groupPosition) {
        // nothing
    }

    /**
     * Binds one order row using flags read from its group, so stroke and background follow the
     * group's suspension and unable-moved state.
     */
    @Override
    public void onBindChildViewHolder(BaseDragViewHolder holder, int groupPosition, int childPosition) {
        if (PatchProxy.proxy(new Object[]{
                        holder, groupPosition, childPosition
                }, this, changeQuickRedirect, false, 6882,
                new Class[]{BaseDragViewHolder.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean suspensionGroup = groupList.get(groupPosition).isSuspensionGroup();
        boolean unableMovedGroup =
                groupList.get(groupPosition).isUnableMovedGroup();
        boolean currentDriver = groupList.get(groupPosition).isCurrentDriver();

        int groupTotal =
                groupList.get(groupPosition).getGroupingDisplayChildList().size();
        // Positions past the end of the displayed list are left unbound.
        if (childPosition < groupTotal) {
            ExpressDisplayEntity item =
                    groupList.get(groupPosition).getGroupingDisplayChildList().get(childPosition);

            // The last child gets the rounded bottom background that closes the group card started
            // by the header.
            bindChildItem(
                    holder,
                    item,
                    childPosition == groupTotal - 1,
                    suspensionGroup,
                    unableMovedGroup,
                    currentDriver);
            // Only ExpressDisplayBean rows get drag support; the holder is stored as a tag on both
            // the row and its float view, and the float view, inflated without a parent, is what
            // is shown while dragging.
            if (item instanceof ExpressDisplayBean) {
                holder.itemView.setTag(-121, holder);
                ExpressDisplayBean order = (ExpressDisplayBean) item;
                View dragFloatView =
                        LayoutInflater.from(context).inflate(R.layout.delivery_grouping_drag_float_view, null);
                dragFloatView.setTag(-121, holder);
                String orderId = order.getOrderId();
                // The address line is filled only when the order has an id; otherwise the float
                // view keeps its layout text. The address text is built with a 48dp value passed
                // to assembleAddressInfo.
                if (!TextUtils.isEmpty(orderId)) {
                    TextView tvAddress = dragFloatView.findViewById(R.id.tv_float_address);
                    tvAddress.setText(NewExpressListAdapter.assembleAddressInfo(
                            context, tvAddress, orderId, ViewUtils.dp2px(context, 48.0F)));
                }
                holder.setDragData(item);
                holder.setDragView(dragFloatView);
                // The entity is cast to ItemData here, so every ExpressDisplayBean is expected to
                // be an ItemData whose visibility value the row takes.
                holder.itemView.setVisibility(((ItemData) item).getVisibility());
            }
        }
    }

    /**
     * Fills the header with the group name, formatted order total and expand arrow, then chooses
     * the card background from the expanded, suspension and unable-moved flags.
     */
    @Override
    public void onBindGroupViewHolder(BaseDragViewHolder holder, int groupPosition) {
        if (PatchProxy.proxy(
                new Object[] {holder, groupPosition}, this, changeQuickRedirect, false, 6881,
                new Class[] {BaseDragViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        ToDoAccountInfo groupInfo = groupList.get(groupPosition);
        holder.setText(R.id.tv_group_name, groupInfo.getGroupName());
        holder.setText(
                R.id.tv_group_order_quantity,
                context.getString(R.string.format_total_order, groupInfo.getGroupOrderTotal()));
        holder.setImageResource(
                R.id.iv_expand_more,
                groupInfo.isGroupExpandedState() ? R.drawable.ic_group_expand_less : R.drawable.ic_group_expand_more);

        // Expanded groups use a top-only rounded shape because their child rows finish the card;
        // collapsed groups use a fully rounded one. A suspension group gets a stroked variant,
        // whose colour depends on whether it is unable-moved; for example, collapsed, suspension
        // and not unable-moved gives bg_white_rect_radius_8_with_stroke_803274f7.
        int backgroundRes =
                groupInfo.isGroupExpandedState()
                        ? (groupInfo.isSuspensionGroup()
                                ? (groupInfo.isUnableMovedGroup()
                                        ? R.drawable.bg_white_top_radius_8_with_stroke_f32345
                                        : R.drawable.bg_white_top_radius_8_with_stroke_803274f7)
                                : R.drawable.bg_white_top_radius_8)
                        : (groupInfo.isSuspensionGroup()
                                ? (groupInfo.isUnableMovedGroup()
                                        ? R.drawable.bg_white_rect_radius_8_with_stroke_f32345
                                        : R.drawable.bg_white_rect_radius_8_with_stroke_803274f7)
                                : R.drawable.bg_white_rect_radius_8_without_stroke);

        holder.getView(R.id.group_header_layout).setBackgroundResource(backgroundRes);
        // The holder is tagged and given the group as drag data, just as child rows are given
        // their order.
        holder.itemView.setTag(-121, holder);
        holder.setDragData(groupInfo);
        holder.itemView.setVisibility(groupInfo.getVisibility());
    }

    /**
     * Only the group name is set on the sticky header; the container is cached once.
     */
    @Override
    public void onBindStickyHeader(FrameLayout headerContainer, View stickyHeader, int groupPosition) {
        if (PatchProxy.proxy(new Object[]{
                        headerContainer, stickyHeader, groupPosition
                }, this, changeQuickRedirect, false, 6884,
                new Class[]{FrameLayout.class, View.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (stickyHeaderLayout == null && headerContainer instanceof StickyHeaderLayout) {
            stickyHeaderLayout = (StickyHeaderLayout) headerContainer;
        }
        TextView tvGroup = (TextView) stickyHeader.findViewById(R.id.tv_sticky_group_title);
        tvGroup.setText(groupList.get(groupPosition).getGroupName());
    }

    /**
     * View type 1 gets the group header layout; 102 and 103, produced by getItemViewType for
     * children, get the other-order and own-order layouts; any other type, footers included, gets
     * an empty View.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[] {parent, viewType}, this, changeQuickRedirect, false, 6879,
                new Class[] {ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(getGroupLayoutId(), parent, false);
            return new BaseDragViewHolder(itemView);
        }

        if (viewType == 102) {
            View itemView =
                    LayoutInflater.from(context).inflate(R.layout.item_others_order_info, parent, false);
            return new BaseDragViewHolder(itemView);
        }

        if (viewType == 103) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_order_info, parent, false);
            return new BaseDragViewHolder(itemView);
        }

        return new BaseDragViewHolder(new View(context));
    }

    /**
     * Takes the base type and replaces child type 3 with 102 or 103 by looking up the owning
     * group.
     */
    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[] {position}, this, changeQuickRedirect, false, 6880, new Class[] {int.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int type = super.getItemViewType(position);

        // children of the current driver's groups get 103, all other children 102
        if (type == 3) {
            int groupPosition = getGroupPositionForPosition(position);
            // A group index outside groupList, or a null group, falls back to 102.
            if (groupPosition >= 0 && groupPosition < groupList.size()) {
                ToDoAccountInfo groupInfo = groupList.get(groupPosition);
                if (groupInfo != null && groupInfo.isCurrentDriver()) {
                    return 103;
                }
            }

            return 102;
        }

        return type;
    }

    public NewExpressListAdapter getExpressListAdapter() {
        return expressListAdapter;
    }

    @Override
    public boolean isGroupExpanded(int groupPosition) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[] {groupPosition}, this, changeQuickRedirect, false, 6885, new Class[] {int.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (groupPosition >= 0 && groupPosition < groupList.size()) {
            return groupList.get(groupPosition).isGroupExpandedState();
        }

        return false;
    }

    /**
     * Collapses a group: clears the contract's to-do list, marks the group collapsed and removes
     * its child rows; a group with orders then also gets back any groups cut off while it was
     * paging.
     */
    public void collapseGroup(int groupPosition) {
        if (PatchProxy.proxy(
                new Object[] {groupPosition}, this, changeQuickRedirect, false, 6887, new Class[] {int.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (groupPosition < 0 || groupPosition >= groupList.size()) {
            return;
        }
        contract.clearTodoList();
        groupList.get(groupPosition).setGroupExpandedState(false);
        // A group with no orders has nothing more to restore, so the method stops after removing
        // rows.
        if (groupList.get(groupPosition).getGroupOrderTotal() <= 0) {
            notifyChildrenRemoved(groupPosition);
            return;
        }
        notifyChildrenRemoved(groupPosition);

        Logger2.info("Delivery_GroupExpandableAdapter", "collapseGroup " + groupPosition + " " + groupList.size());

        // show all section
        if (groupList.size() < fullGroupList.size()) {
            Logger2.info(
                    "Delivery_GroupExpandableAdapter",
                    "collapseGroup notifyOtherGroupInserted "
                            + groupPosition
                            + " "
                            + fullGroupList.size());
            List<ToDoAccountInfo> appendGroup =
                    fullGroupList.subList(groupList.size(), fullGroupList.size());
            groupList.addAll(appendGroup);
        }
    }

    /**
     * Expands a group and either shows rows it already has or asks the listener for the first
     * page; a group that still pages then becomes the last group shown.
     */
    public void expandGroup(int groupPosition) {
        if (PatchProxy.proxy(
                new Object[] {groupPosition}, this, changeQuickRedirect, false, 6886, new Class[] {int.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (groupPosition < 0 || groupPosition >= groupList.size()) {
            return;
        }
        groupList.get(groupPosition).setGroupExpandedState(true);
        // A group with no orders only notifies, which inserts nothing because its display list is
        // empty.
        if (groupList.get(groupPosition).getGroupOrderTotal() <= 0) {
            notifyChildrenInserted(groupPosition);
            return;
        }
        // exist display data
        if (groupList.get(groupPosition).getGroupDisplayOrderTotal() > 0) {
            notifyChildrenInserted(groupPosition);
        } else {
            Logger2.info("Delivery_GroupExpandableAdapter", "expandGroup loadOrderDetailData " + groupPosition);
            if (loadListener != null) {
                loadListener.loadGroupOrderDetail(
                        groupPosition, groupList.get(groupPosition).getGroupOrderList(), 0);
            }
        }

        // Runs right after the request, so it sees the count from before any reply. For example,
        // 10 shown of 30 with needLoadMore set cuts every later group, so scrolling to the end
        // pages this group.
        int scanOrderRealTotal = groupList.get(groupPosition).getGroupDisplayOrderTotal();
        if (groupList.get(groupPosition).isNeedLoadMore()
                && scanOrderRealTotal < groupList.get(groupPosition).getGroupOrderTotal()) {
            groupList.subList(groupPosition + 1, groupList.size()).clear();
            notifyDataChanged();
            Logger2.info(
                    "Delivery_GroupExpandableAdapter",
                    "expandGroup notifyOtherGroupRemoved "
                            + groupPosition
                            + " "
                            + groupList.size());
        }
    }

    /**
     * Requests the next page for an expanded group when its needLoadMore flag is set and fewer
     * orders are shown than its total, using the shown count as offset; for example, 20 shown of
     * 45 sends offset 20. Returns true once those checks pass, whether or not a listener is set.
     */
    public boolean loadMoreChildData(int groupPosition) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[] {groupPosition}, this, changeQuickRedirect, false, 6889, new Class[] {int.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Logger2.info("Delivery_GroupExpandableAdapter", "loadMoreChildData " + groupPosition);
        if (groupPosition < 0 || groupPosition >= groupList.size()) {
            return false;
        }
        if (!groupList.get(groupPosition).isGroupExpandedState()) {
            return false;
        }
        int scanOrderRealTotal = groupList.get(groupPosition).getGroupDisplayOrderTotal();
        if (!groupList.get(groupPosition).isNeedLoadMore()
                || scanOrderRealTotal >= groupList.get(groupPosition).getGroupOrderTotal()) {
            return false;
        }
        Logger2.info(
                "Delivery_GroupExpandableAdapter",
                " loadMoreChildData  "
                        + scanOrderRealTotal
                        + " "
                        + groupList.get(groupPosition).getGroupOrderTotal());
        if (loadListener != null) {
            loadListener.loadGroupOrderDetail(
                    groupPosition, groupList.get(groupPosition).getGroupOrderList(), scanOrderRealTotal);
        }
        return true;
    }

    /**
     * For a group with no displayed orders, collapses it if expanded and refreshes its header row
     * so the arrow and background follow the new state.
     */
    public void refreshEmptyGroup(int groupPosition) {
        if (PatchProxy.proxy(
                new Object[] {groupPosition}, this, changeQuickRedirect, false, 6888, new Class[] {int.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (groupPosition < 0 || groupPosition >= groupList.size()) {
            return;
        }

        if (groupList.get(groupPosition).getGroupDisplayOrderTotal() <= 0) {
            if (groupList.get(groupPosition).isGroupExpandedState()) {
                collapseGroup(groupPosition);
            }
            notifyItemChanged(getPositionForGroupHeader(groupPosition));
        }
    }

    /**
     * Sums order totals over groupList only, skipping null entries, so after groups have been cut
     * from the tail their orders are not counted.
     */
    public final int getTotalOrderCount() {
        PatchProxyResult result =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6893, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int total = 0;
        for (ToDoAccountInfo info : groupList) {
            if (info == null) {
                continue;
            }
            total += info.getGroupOrderTotal();
        }
        return total;
    }

    /**
     * Replaces all data; null becomes an empty list. The snapshot is taken before anything is cut,
     * so fullGroupList starts equal to groupList.
     */
    public void setGroupData(List<ToDoAccountInfo> groupList) {
        if (PatchProxy.proxy(
                new Object[] {groupList}, this, changeQuickRedirect, false, 6876, new Class[] {List.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (groupList == null) {
            this.groupList = new ArrayList<>();
        } else {
            this.groupList = groupList;
        }
        fullGroupList = new ArrayList<>();
        fullGroupList.addAll(this.groupList);
        notifyDataChanged();

        // Posts the total order count, as a string, on the default EventBus after every data set.
        ExpressNumsEntity numsEntity = new ExpressNumsEntity();
        numsEntity.setTodoNums(String.valueOf(getTotalOrderCount()));
        EventBus.getDefault().post(numsEntity);
    }

    /**
     * Appends one page of orders to a group, notifies exactly the inserted range, then cuts or
     * restores the groups after it depending on whether the group still pages.
     */
    public void setGroupOrderDetailData(
            int groupPosition, List<ExpressDisplayEntity> scanOrderList, boolean needLoadMore) {
        if (PatchProxy.proxy(new Object[] {
                        groupPosition, scanOrderList, new Byte(needLoadMore ? (byte) 1 : (byte) 0)
                }, this,
                changeQuickRedirect, false, 6890,
                new Class[] {int.class, List.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike most methods here, this one tolerates a null groupList. scanOrderList, however,
        // must not be null, since its size is used below.
        if (groupList == null
                || groupPosition < 0
                || groupPosition >= groupList.size()) {
            return;
        }

        groupList.get(groupPosition).setNeedLoadMore(needLoadMore);
        // The adapter position of the group's current last row is read before the append, so the
        // new rows are announced from the next position for the page's size.
        int startPosition = getLastChildPosition(groupPosition);
        Logger2.info(
                "Delivery_GroupExpandableAdapter",
                " setGroupOrderDetailData lastChildPosition = "
                        + startPosition
                        + " "
                        + needLoadMore
                        + " size = "
                        + scanOrderList.size());
        groupList.get(groupPosition).addGroupingDisplayChildList(scanOrderList);
        notifyItemRangeInserted(startPosition + 1, scanOrderList.size());

        if (needLoadMore) {
            // Later groups are cut only for a group with more than 10 orders whose page reports
            // more to load.
            if (groupList.get(groupPosition).getGroupOrderTotal() > 10) {
                groupList.subList(groupPosition + 1, groupList.size()).clear();
                notifyDataChanged();
                Logger2.info(
                        "Delivery_GroupExpandableAdapter",
                        "setGroupOrderDetailData notifyOtherGroupRemoved "
                                + groupPosition
                                + " "
                                + groupList.size());
            }
        }

        // needFull is true while fewer orders are shown than the group's total. For example, a
        // total of 12 with two pages of 6 and 6 gives needFull false, so the cut groups are
        // appended back below.
        boolean needFull =
                groupList.get(groupPosition).getGroupDisplayOrderTotal()
                        < groupList.get(groupPosition).getGroupOrderTotal();
        // show all section, and we have enough display items
        if (groupList.size() < fullGroupList.size() && !needFull) {
            Logger2.info(
                    "Delivery_GroupExpandableAdapter",
                    "setGroupOrderDetailData " + groupPosition + " " + groupList.size());
            List<ToDoAccountInfo> appendGroup =
                    fullGroupList.subList(groupList.size(), fullGroupList.size());
            groupList.addAll(appendGroup);
        }
    }

    /**
     * Move data for group list.
     */
    public void moveDataGroupHeader(int fromPosition, int toPosition) {
        // fromPosition and toPosition are adapter positions. Position 0 and group 0 are rejected
        // on both sides, so the first group can neither be moved nor displaced.
        if (PatchProxy.proxy(
                new Object[] {fromPosition, toPosition}, this, changeQuickRedirect, false, 6898,
                new Class[] {int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        if (fromPosition <= 0 || toPosition <= 0) {
            Logger2.info("Delivery_GroupExpandableAdapter", " fromPosition == 0 || toPosition == 0");
            return;
        }

        Logger2.info(
                "Delivery_GroupExpandableAdapter",
                " start move: moveDataGroupHeader fromPosition = "
                        + fromPosition
                        + " toPosition = "
                        + toPosition);
        int fromGroupPosition = getGroupPositionForPosition(fromPosition);
        int toGroupPosition = getGroupPositionForPosition(toPosition);
        int groupCount = groupList.size();
        // Both groups must be visible and not first; otherwise nothing changes.
        if (fromGroupPosition >= groupCount || fromGroupPosition <= 0
                || toGroupPosition >= groupCount || toGroupPosition <= 0) {
            return;
        }

        Logger2.info(
                "Delivery_GroupExpandableAdapter",
                " start move: moveDataGroupHeader fromGroupPosition = "
                        + fromGroupPosition
                        + " toGroupPosition = "
                        + toGroupPosition);
        // Read before the move: the group that sat at the destination, whose expanded rows decide
        // how the change is announced.
        ToDoAccountInfo oldInfo = groupList.get(toGroupPosition);
        ToDoAccountInfo itemToMove = groupList.remove(fromGroupPosition);
        groupList.add(toGroupPosition, itemToMove);
        // fullGroupList gets the same move so that restoring the tail keeps the new order.
        if (groupList.size() <= fullGroupList.size()) {
            ToDoAccountInfo fullItem = fullGroupList.remove(fromGroupPosition);
            fullGroupList.add(toGroupPosition, fullItem);
        }

        // After the move, index fromGroupPosition holds the group shifted into the old slot and
        // toGroupPosition the moved group; both are passed to the contract.
        contract.showAccountInfo(groupList.get(fromGroupPosition), groupList.get(toGroupPosition));

        // if the item to position is expanded, we need notify new adapter
        if (oldInfo.isGroupExpandedState()) {
            notifyDataChanged();
        } else {
            notifyItemMoved(fromPosition, toPosition);
            notifyItemRangeChanged(
                    Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1);
        }
        contract.hideLoading();
    }

    /**
     * Marks every displayed order with a matching shipment id as contacted by message or by phone
     * and rebinds that row; the search stops at the first match in each group but goes on through
     * the other groups.
     */
    public void updateContactStatus(String shipmentId, boolean isByMsg) {
        if (PatchProxy.proxy(
                new Object[] {shipmentId, new Byte(isByMsg ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6900,
                new Class[] {String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int groupPosition = 0; groupPosition < groupList.size(); groupPosition++) {
            ToDoAccountInfo info = groupList.get(groupPosition);
            if (info == null) {
                continue;
            }
            List<ExpressDisplayEntity> orderList = info.getGroupingDisplayChildList();
            if (orderList == null || orderList.size() == 0) {
                continue;
            }

            for (int childPosition = 0; childPosition < orderList.size(); childPosition++) {
                ExpressDisplayEntity entity = orderList.get(childPosition);
                // Only DeliveryUniqueInfo children carry a shipment id; other entity types are
                // skipped.
                if (entity instanceof DeliveryUniqueInfo) {
                    DeliveryUniqueInfo unique = (DeliveryUniqueInfo) entity;
                    if (unique.getShipmentId().equals(shipmentId)) {
                        if (isByMsg) {
                            unique.setContactByMsg(true);
                        } else {
                            unique.setContactByPhone(true);
                        }
                        notifyChildChanged(groupPosition, childPosition);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns true only for view type 1, the type onCreateViewHolder inflates with the group
     * header layout.
     */
    public boolean isChildItemType(int positions) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[] {positions}, this, changeQuickRedirect, false, 6897, new Class[] {int.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int type = getItemViewType(positions);
        return type == 1;
    }

    /**
     * Reorders an order inside the group that holds fromPosition; toPosition is converted relative
     * to the same group. Both indices must fall within the displayed orders, or the call does
     * nothing.
     */
    public void moveDataItem(int fromPosition, int toPosition) {
        if (PatchProxy.proxy(
                new Object[] {fromPosition, toPosition}, this, changeQuickRedirect, false, 6894,
                new Class[] {int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        int groupPosition = getGroupPositionForPosition(fromPosition);
        Logger2.info(
                "Delivery_GroupExpandableAdapter",
                " moveDataItem:" + groupPosition + " " + fromPosition + " " + toPosition);
        int fromDataPosition = getChildPositionForPosition(groupPosition, fromPosition);
        int toDataPosition = getChildPositionForPosition(groupPosition, toPosition);
        Logger2.info(
                "Delivery_GroupExpandableAdapter",
                " moveDataItem:" + groupPosition + " " + fromDataPosition + " " + toDataPosition);

        if (fromDataPosition < 0
                || fromDataPosition >= groupList.get(groupPosition).getGroupDisplayOrderTotal()) {
            return;
        }
        if (toDataPosition < 0
                || toDataPosition >= groupList.get(groupPosition).getGroupDisplayOrderTotal()) {
            return;
        }

        // Moves the item by adjacent swaps rather than remove and insert, applying each swap to
        // the display list and the order list together, so index i in both keeps referring to the
        // same order. For example, 2 to 5 swaps (2,3), (3,4), (4,5).
        if (fromDataPosition < toDataPosition) {
            for (int i = fromDataPosition; i < toDataPosition; i++) {
                Collections.swap(
                        groupList.get(groupPosition).getGroupingDisplayChildList(), i, i + 1);
                Collections.swap(groupList.get(groupPosition).getGroupOrderList(), i, i + 1);
                // Runs after each swap, so it reports the sequence pair now at i and its
                // neighbour.
                swapLocalSequence(
                        groupList.get(groupPosition).getGroupingDisplayChildList(), i, i + 1);
            }
        } else {
            for (int i = fromDataPosition; i > toDataPosition; i--) {
                Collections.swap(groupList.get(groupPosition).getGroupingDisplayChildList(), i, i - 1);
                Collections.swap(groupList.get(groupPosition).getGroupOrderList(), i, i - 1);
                swapLocalSequence(
                        groupList.get(groupPosition).getGroupingDisplayChildList(), i, i - 1);
            }
        }
        // Full refresh and a contract refresh after every completed reorder.
        notifyDataChanged();
        contract.refreshTodoList();
    }

    /**
     * Reports the local sequence beans at two indices to the contract; if either entry is not an
     * ExpressDisplayBean, nothing is reported.
     */
    public final void swapLocalSequence(List<ExpressDisplayEntity> childList, int formIndex, int toIndex) {
        if (PatchProxy.proxy(
                new Object[] {childList, formIndex, toIndex}, this, changeQuickRedirect, false, 6896,
                new Class[] {List.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        ExpressDisplayBean fromBean = null;
        ExpressDisplayBean toBean = null;
        if (childList.get(formIndex) instanceof ExpressDisplayBean) {
            fromBean = (ExpressDisplayBean) childList.get(formIndex);
        }
        if (childList.get(toIndex) instanceof ExpressDisplayBean) {
            toBean = (ExpressDisplayBean) childList.get(toIndex);
        }

        if (fromBean == null || toBean == null) {
            return;
        }
        contract.showSequenceRange(
                fromBean.getLocalSequenceBean(), toBean.getLocalSequenceBean());
    }

    /**
     * Returns true when a move must be blocked: for an invalid group index, which is logged, or
     * for an unable-moved group, which also shows a toast whose text depends on isCrossMove.
     */
    public boolean handleUnableMovedOperation(int groupPosition, boolean isCrossMove) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{
                        groupPosition, new Byte(isCrossMove ? (byte) 1 : (byte) 0)
                }, this, changeQuickRedirect, false, 6901,
                new Class[]{int.class, boolean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (groupList == null || groupPosition < 0 || groupPosition >= groupList.size()) {
            Logger2.error("Delivery_GroupExpandableAdapter", "handleUnableMovedOperation group data error.");
            return true;
        }

        if (groupList.get(groupPosition).isUnableMovedGroup()) {
            ToastUtils.showImageToast(ContextCompat.getDrawable(context, R.drawable.ic_loading_notice),
                    context.getString(isCrossMove ?
                            R.string.other_driver_group_cross_move_toast : R.string.other_driver_group_order_move_toast));
            return true;
        }
        return false;
    }

    /**
     * Move data for group list.
     */
    public void moveDataItemCrossGroup(int fromPosition, int toPosition) {
        if (PatchProxy.proxy(
                new Object[] {fromPosition, toPosition}, this, changeQuickRedirect, false, 6895,
                new Class[] {int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        int fromGroupPosition = getGroupPositionForPosition(fromPosition);
        int toGroupPosition = getGroupPositionForPosition(toPosition);
        Logger2.info(
                "Delivery_GroupExpandableAdapter",
                " moveDataItemCrossGroup:" + fromGroupPosition + " " + toGroupPosition);
        int fromDataPosition = getChildPositionForPosition(fromGroupPosition, fromPosition);
        int toDataPosition = getChildPositionForPosition(toGroupPosition, toPosition);
        Logger2.info(
                "Delivery_GroupExpandableAdapter",
                " moveDataItemCrossGroup:" + fromDataPosition + " " + toDataPosition);

        // Only the source index is checked against the displayed orders; the same index is then
        // used in the order list, which relies on both lists staying aligned.
        if (fromDataPosition < 0
                || fromDataPosition
                >= groupList.get(fromGroupPosition).getGroupDisplayOrderTotal()) {
            return;
        }

        DeliveryTodoSequenceBean targetMoveItem =
                
                        groupList.get(fromGroupPosition).getGroupOrderList().get(fromDataPosition);
        // A collapsed target with nothing displayed receives only the order entry, leaving its
        // display list empty so that expanding it loads from offset 0.
        if (groupList.get(toGroupPosition).getGroupDisplayOrderTotal() > 0
                || groupList.get(toGroupPosition).isGroupExpandedState()) {
            groupList
                    .get(toGroupPosition)
                    .insertFrontGroupDisplayOrder(groupList
                            .get(fromGroupPosition)
                            .getGroupingDisplayChildList()
                            .get(fromDataPosition));
        }
        groupList.get(toGroupPosition).insertFrontGroupOrder(targetMoveItem);

        // Removal from the source follows the inserts, so the index still points at the moved
        // order while it is copied.
        groupList.get(fromGroupPosition).getGroupingDisplayChildList().remove(fromDataPosition);
        groupList.get(fromGroupPosition).getGroupOrderList().remove(fromDataPosition);
        notifyDataChanged();

        contract.showSequenceDetail(
                groupList.get(toGroupPosition).getGroupId(),
                groupList.get(toGroupPosition).getGroupName(),
                targetMoveItem);

        // if the from group data is small, let load more
        if (groupList.get(fromGroupPosition).getGroupDisplayOrderTotal() <= 5) {
            Logger2.info(
                    "Delivery_GroupExpandableAdapter",
                    " moveDataItemCrossGroup total = "
                            + groupList.get(fromGroupPosition).getGroupDisplayOrderTotal());
            loadMoreChildData(fromGroupPosition);
        }
    }

    /**
     * Moves the suspension highlight during a cross-group drag: the from group loses it and the
     * group last dragged over gains it unless fromBackgroundChangeState is set. Group 0 and
     * out-of-range indices are logged and ignored.
     */
    public void updateDragOverGroup(
            int fromGroupPosition, int lastGroupPosition, boolean fromBackgroundChangeState) {
        if (PatchProxy.proxy(new Object[] {
                        fromGroupPosition, lastGroupPosition, new Byte(fromBackgroundChangeState ? (byte) 1 : (byte) 0)
                }, this,
                changeQuickRedirect, false, 6899,
                new Class[] {int.class, int.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        int groupCount = groupList.size();
        if (fromGroupPosition >= groupCount || fromGroupPosition <= 0
                || lastGroupPosition >= groupCount || lastGroupPosition <= 0) {
            Logger2.info(
                    "Delivery_GroupExpandableAdapter",
                    " changeCrossGroupDragBackground lastGroup = "
                            + fromGroupPosition
                            + " currentGroup = "
                            + lastGroupPosition);
            return;
        }

        // If both indices are the same group, the second call decides its state. The flag changes
        // stroke backgrounds on the next bind, which the full refresh triggers.
        groupList.get(fromGroupPosition).setSuspensionGroup(false);
        groupList.get(lastGroupPosition).setSuspensionGroup(!fromBackgroundChangeState);
        notifyDataChanged();
    }

    /**
     * Check all order loaded
     * @param groupPosition index
     * @return true： all data loaded
     */
    public boolean isGroupAllChildrenLoaded(int groupPosition) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[] {groupPosition}, this, changeQuickRedirect, false, 6891, new Class[] {int.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns true when the order list and display list have the same size, that is, every
        // order of the group has a display row; an invalid index gives false.
        if (groupList == null || groupPosition < 0 || groupPosition >= groupList.size()) {
            return false;
        }
        return groupList.get(groupPosition).getGroupOrderList().size()
                == groupList.get(groupPosition).getGroupingDisplayChildList().size();
    }

    /**
     * Sets the arrow and background directly on a bound header, for instant feedback without a
     * rebind; only the backgrounds without a stroke are used here.
     */
    public void updateGroupHeaderState(@NonNull BaseDragViewHolder holder, boolean stateChange) {
        if (PatchProxy.proxy(new Object[]{
                        holder, new Byte(stateChange ? (byte) 1 : (byte) 0)
                }, this,
                changeQuickRedirect, false, 6892, new Class[]{BaseDragViewHolder.class, boolean.class}, Void.TYPE)
                .isSupported) {
            return;
        }

        holder.setImageResource(R.id.iv_expand_more,
                stateChange ? R.drawable.ic_group_expand_less : R.drawable.ic_group_expand_more);

        holder.getView(R.id.group_header_layout).setBackgroundResource(stateChange ? R.drawable.bg_white_top_radius_8 : R.drawable.bg_white_rect_radius_8_without_stroke);
    }

    /**
     * Fills an order row, then sets its background so the stack of rows ends the group card.
     */
    public final void bindChildItem(
            @NonNull BaseViewHolder holder,
            ExpressDisplayEntity item,
            boolean isLastItem,
            boolean isSuspensionGroup,
            boolean isUnableMovedGroup,
            boolean isCurrentDriver) {
        if (PatchProxy.proxy(new Object[] {
                        holder, item,
                        new Byte(isLastItem ? (byte) 1 : (byte) 0),
                        new Byte(isSuspensionGroup ? (byte) 1 : (byte) 0),
                        new Byte(isUnableMovedGroup ? (byte) 1 : (byte) 0),
                        new Byte(isCurrentDriver ? (byte) 1 : (byte) 0)
                }, this, changeQuickRedirect, false, 6883, new Class[] {
                        BaseViewHolder.class, ExpressDisplayEntity.class, boolean.class, boolean.class, boolean.class, boolean.class
                },
                Void.TYPE).isSupported) {
            return;
        }
        // Other drivers' orders use the delivery-order binding; the current driver's orders use
        // the full convert binding with the top divider shown and the extra spacing hidden.
        if (!isCurrentDriver) {
            expressListAdapter.bindDeliveryOrder(holder, item);
        } else {
            expressListAdapter.convert(holder, item);
            holder.getView(R.id.divider_order_id_top).setVisibility(View.VISIBLE);
            holder.getView(R.id.divider_line).setVisibility(View.GONE);
            holder.getView(R.id.space_item_top_default).setVisibility(View.GONE);
            holder.getView(R.id.space_item_top_extra).setVisibility(View.GONE);
        }

        // The last row gets rounded bottom corners; middle rows are square. Both get the group's
        // stroke when it is a suspension group, and middle rows of other groups use the plain
        // foreground colour.
        if (isLastItem) {
            holder.getView(R.id.ll_express_item).setBackgroundResource(
                    isSuspensionGroup ? (isUnableMovedGroup ?
                            R.drawable.bg_white_bottom_radius_8_with_stroke_f32345 : R.drawable.bg_white_bottom_radius_8_with_stroke_803274f7) :
                            R.drawable.bg_white_bottom_radius_8);
        } else {
            holder.getView(R.id.ll_express_item).setBackgroundResource(
                    isSuspensionGroup ? (isUnableMovedGroup ? R.drawable.bg_white_rect_with_stroke_f32345 :
                            R.drawable.bg_white_rect_with_stroke_803274f7) : R.color.foreground_color);
        }
    }

    /**
     * Requests the order details of a group, starting at the given offset.
     */
    public interface OnGroupLoadListener {

        /**
         * scanOrderExtList is the group's full order list and scanOrderRealTotal the number
         * already shown, 0 on the first expand, so the offset matches the end of the rows that
         * setGroupOrderDetailData appends to.
         */
        void loadGroupOrderDetail(
                int groupPosition, List<DeliveryTodoSequenceBean> scanOrderExtList, int scanOrderRealTotal);
    }
}
