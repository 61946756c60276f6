package com.dalveren.spx.delivery.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryUniqueInfo;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.delivery.ItemData;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.event.ExpressNumsEntity;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.adapter.GroupedRecyclerViewAdapter;
import com.dalveren.spx.base.ui.adapter.holder.BaseDragViewHolder;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.widget.ShadowDrawable;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.contract.TodoGroupingView;
import com.dalveren.spx.delivery.contract.presenter.GroupingListPresenter;
import com.dalveren.spx.delivery.sort.group.GroupSortCallback;
import com.dalveren.spx.delivery.ui.activity.GroupDetailListActivity;
import com.dalveren.spx.delivery.ui.activity.GroupingBatchMoveActivity;
import com.dalveren.spx.delivery.widget.StickyHeaderLayout;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.dialog.InputDialog;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.core.GuideBubble;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.listener.BubbleViewListener;
import com.dalveren.userguide.model.BubbleConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Besides binding rows, the adapter is its own GroupSortCallback: onItemMoved handles header
 * drags, onRangeRemoved handles in-group child drags, onRangeInserted handles cross-group child
 * drags, and onRangeChanged highlights the group a child is dragged over.
 */
public class GroupingExpandableAdapter extends GroupedRecyclerViewAdapter implements GroupSortCallback {

    /**
     * Passed to every PatchProxy.proxy call below. When a registered patch reports isSupported,
     * the method returns the patch's result, or just returns for void methods, and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<TodoGroupingSequenceBean> groups;
    /**
     * Full group list in the same order as groups. Trailing groups trimmed from groups are
     * restored from here by index, so both lists must agree on order for every index groups still
     * holds.
     */
    public List<TodoGroupingSequenceBean> allGroups;
    /**
     * Most recent "more actions" popup. It is replaced on each click in bindMoreAction, and
     * dismissPopup closes only this latest one.
     */
    public PopupWindow popupWindow;
    /**
     * Presenter that receives reorder, move, rename and delete results and owns the loading and
     * empty views.
     */
    public TodoGroupingView groupingPresenter;
    /**
     * Shared row binder. Child rows are filled through its convert and bindTransferOrder, so
     * settings such as setHideOrderInfo apply to every later bind.
     */
    public NewExpressListAdapter expressListAdapter;
    /**
     * Captured lazily in bindStickyHeader and null until a real group's sticky header is bound.
     * Delete and rename refresh it only when it is set.
     */
    public StickyHeaderLayout stickyHeader;

    /**
     * The activity is kept twice: once by the base class as context, and once as activity for
     * starting screens and anchoring guide bubbles. Each adapter builds its own
     * NewExpressListAdapter for rendering child rows.
     */
    public GroupingExpandableAdapter(Activity context, TodoGroupingView groupingPresenter, GroupingActionListener listener) {
        super(context);
        this.groupingPresenter = groupingPresenter;
        this.expressListAdapter = new NewExpressListAdapter(context);
        this.listener = listener;
        this.activity = context;
    }

    /**
     * Receives create, regroup and page-load requests. Every use is null-checked, so the adapter
     * still works without it, but pages then never load.
     */
    public GroupingActionListener listener;

    public Activity activity;
    /**
     * Batch-move button from the last toolbar bind. Step two of the first-group guide anchors to
     * it, and that step is skipped while it is null.
     */
    public View batchMoveView;

    /**
     * Replaces all group data. A non-empty list is used directly and the toolbar placeholder is
     * inserted into the caller's own list. A null or empty list becomes [placeholder, default
     * group]. Example: three groups in yields groups of size 4, and allGroups is a separate copy
     * of those 4. After refreshing, it posts an ExpressNumsEntity on the default EventBus carrying
     * the summed order total.
     */
    public void setGroupData(List<TodoGroupingSequenceBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 6702, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data != null && data.size() > 0) {
            this.groups = data;
            //第0组为分组工具栏占位
            this.groups.add(0, new TodoGroupingSequenceBean());
        } else {
            this.groups = createDefaultGroups();
        }
        this.allGroups = new ArrayList();
        this.allGroups.addAll(groups);
        this.notifyDataChanged();
        //通知底部todoTab更新数量
        ExpressNumsEntity expressNumsEntity = new ExpressNumsEntity();
        // The total counts only groups present after the assignment above; the placeholder
        // contributes whatever its own getGroupOrderTotal returns.
        expressNumsEntity.setTodoNums(String.valueOf(getTotalOrderCount()));
        EventBus.getDefault().post(expressNumsEntity);
    }

    /**
     * Receives one page of order rows for a group, and data must be non-null. The page is appended
     * to the group's display list and announced as an insertion. A group with more than 10 orders
     * that still needs paging then cuts every group after it, so the list ends at the paging
     * group. Once the display count reaches the total, the cut groups are appended back from
     * allGroups. Out-of-range positions and a null groups list are ignored.
     */
    public void setGroupOrderDetailData(int groupPosition, List<ExpressDisplayEntity> data, boolean needLoadMore) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(groupPosition), data, Byte.valueOf(needLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6720, new Class[]{Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (groups != null && groupPosition >= 0 && groupPosition < groups.size()) {
            //更新是否需要加载分页
            groups.get(groupPosition).setNeedLoadMore(needLoadMore);
            // Read before the page is added, so the inserted range starts right after the group's
            // old last row.
            int lastChildPosition = getLastChildPosition(groupPosition);
            Logger2.info("Delivery_GroupExpandableAdapter", " setGroupOrderDetailData lastChildPosition = " + lastChildPosition + " " + needLoadMore + " size = " + data.size());
            groups.get(groupPosition).addGroupingDisplayChildList(data);
            notifyItemRangeInserted(lastChildPosition + 1, data.size());
            //需要分页时移除后面的组
            if (needLoadMore && groups.get(groupPosition).getGroupOrderTotal() > 10) {
                groups.subList(groupPosition + 1, groups.size()).clear();
                notifyDataChanged();
                Logger2.info("Delivery_GroupExpandableAdapter", "setGroupOrderDetailData notifyOtherGroupRemoved " + groupPosition + " " + groups.size());
            }
            // Example continued: after pages of 10, 10 and 5, A shows 25 of 25, so isLoadingMore
            // is false. groups (size 2) is shorter than allGroups (size 4), so B and C are
            // appended again. A 12-order group whose only page already covers all 12 is trimmed
            // and restored within this same call.
            boolean isLoadingMore = groups.get(groupPosition).getGroupDisplayOrderTotal() < groups.get(groupPosition).getGroupOrderTotal();
            if (groups.size() < allGroups.size() && !isLoadingMore) {
                Logger2.info("Delivery_GroupExpandableAdapter", "setGroupOrderDetailData " + groupPosition + " " + groups.size());
                // The restore takes allGroups by index, starting at groups' current size, which is
                // why allGroups must mirror the order of groups.
                List<TodoGroupingSequenceBean> folTodoGroup = allGroups.subList(groups.size(), allGroups.size());
                groups.addAll(folTodoGroup);
            }
        }
    }

    /**
     * Collapses a group, first telling the presenter to show its empty view. Child rows are
     * announced as removed whether or not the group has orders. For a group with orders, any
     * groups trimmed earlier for paging are appended back from allGroups, because a collapsed
     * group no longer needs to be the last one shown. groupIndex must be a valid index into
     * groups.
     */
    public void collapseGroup(int groupIndex) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(groupIndex)}, this, changeQuickRedirect, false, 6717, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        groupingPresenter.showEmptyView();
        groups.get(groupIndex).setGroupExpandedState(false);
        //收起只刷新自身即可
        if (groups.get(groupIndex).getGroupOrderTotal() <= 0) {
            this.notifyChildrenRemoved(groupIndex);
        } else {
            this.notifyChildrenRemoved(groupIndex);
            Logger2.info("Delivery_GroupExpandableAdapter", "collapseGroup " + groupIndex + " " + groups.size());
            if (groups.size() < allGroups.size()) {
                Logger2.info("Delivery_GroupExpandableAdapter", "collapseGroup notifyOtherGroupInserted " + groupIndex + " " + allGroups.size());
                List<TodoGroupingSequenceBean> folTodoGroup = allGroups.subList(groups.size(), allGroups.size());
                groups.addAll(folTodoGroup);
            }
        }
    }

    /**
     * Expands a group. A group with no orders, or one that already holds displayed rows, just
     * announces its children. Otherwise the first page is requested with offset 0, and the rows
     * arrive later. Finally, if the group's needLoadMore flag is set and fewer rows are shown than
     * it has orders, every group after it is trimmed so paging happens at the end of the list.
     */
    public void expandGroup(int groupIndex) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(groupIndex)}, this, changeQuickRedirect, false, 6716, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        groups.get(groupIndex).setGroupExpandedState(true);
        TrackingUtils.logEvent("lm_todo_list_group_unfold");
        // An orderless group still gets one child row, because getChildItemCount returns 1 for an
        // empty display list, and that row becomes the empty-state view.
        if (groups.get(groupIndex).getGroupOrderTotal() <= 0) {
            this.notifyChildrenInserted(groupIndex);
        } else {
            //已有展示数据时无需再请求
            if (groups.get(groupIndex).getGroupDisplayOrderTotal() > 0) {
                this.notifyChildrenInserted(groupIndex);
            } else {
                Logger2.info("Delivery_GroupExpandableAdapter", "expandGroup loadOrderDetailData " + groupIndex);
                if (listener != null) {
                    listener.loadGroupOrderDetail(groupIndex, groups.get(groupIndex).getGroupOrderList(), 0);
                }
            }
            int displayCount = groups.get(groupIndex).getGroupDisplayOrderTotal();
            // The flag is the one stored by the last setGroupOrderDetailData call for this group.
            // On a first expand the displayed count is still 0, so the check depends on that
            // earlier value.
            boolean hasMoreData = groups.get(groupIndex).isNeedLoadMore() && displayCount < groups.get(groupIndex).getGroupOrderTotal();
            if (hasMoreData) {
                //还有数据未加载时暂时移除后面的分组
                groups.subList(groupIndex + 1, groups.size()).clear();
                notifyDataChanged();
                Logger2.info("Delivery_GroupExpandableAdapter", "expandGroup notifyOtherGroupRemoved " + groupIndex + " " + groups.size());
            }
        }
    }

    /**
     * Collapses a real group (index 1 or above) whose displayed rows have all gone, for example
     * after its orders were moved away, and always rebinds its header so the count and arrow
     * update. The toolbar at index 0 and out-of-range indexes are ignored.
     */
    public void collapseEmptyGroup(int groupPosition) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(groupPosition)}, this, changeQuickRedirect, false, 6718, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //没有展示中的运单时收起分组并刷新组头
        if (groupPosition >= 1 && groupPosition < groups.size() && groups.get(groupPosition).getGroupDisplayOrderTotal() <= 0) {
            if (groups.get(groupPosition).isGroupExpandedState()) {
                collapseGroup(groupPosition);
            }
            notifyItemChanged(getPositionForGroupHeader(groupPosition));
        }
    }

    /**
     * Requests the next page for an expanded group when its needLoadMore flag is set and displayed
     * rows are fewer than its total. Example: 20 shown of 35 requests offset 20. Returns true
     * whenever such a page is due, even with no listener set. Returns false for index 0,
     * out-of-range indexes, collapsed groups or fully loaded groups.
     */
    public boolean loadMoreChildData(int groupPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(groupPosition)}, this, changeQuickRedirect, false, 6719, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            Logger2.info("Delivery_GroupExpandableAdapter", "loadMoreChildData " + groupPosition);
            if (groupPosition > 0 && groupPosition < groups.size()) {
                if (!groups.get(groupPosition).isGroupExpandedState()) {
                    return false;
                }
                int displayCount = groups.get(groupPosition).getGroupDisplayOrderTotal();
                boolean hasMoreData = groups.get(groupPosition).isNeedLoadMore() && displayCount < groups.get(groupPosition).getGroupOrderTotal();
                if (hasMoreData) {
                    Logger2.info("Delivery_GroupExpandableAdapter", " loadMoreChildData  " + displayCount + " " + groups.get(groupPosition).getGroupOrderTotal());
                    if (listener != null) {
                        listener.loadGroupOrderDetail(groupPosition, groups.get(groupPosition).getGroupOrderList(), displayCount);
                    }
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Child rows with orders use this layout; onCreateViewHolder also inflates it directly for
     * type 103.
     */
    @Override
    public int getChildLayoutId() {
        return LayoutIds.delivery_grouping_child_layout;
    }

    /**
     * Group headers are never reported as draggable here, although onItemMoved still handles
     * header moves that the base class reports.
     */
    @Override
    public boolean isGroupDraggable(int groupPosition) {
        return false;
    }

    @Override
    public boolean isChildDraggable(int groupPosition) {
        return true;
    }

    /**
     * Counts the toolbar placeholder as a group, so an adapter holding only [placeholder, default]
     * reports 2.
     */
    @Override
    public int getGroupCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6703, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (groups != null) {
            return groups.size();
        }
        return 0;
    }

    /**
     * The parameter is a group index. Collapsed groups, including the toolbar, have no children.
     * An expanded group has one row per displayed entity, or exactly one row when its display list
     * is null or empty. Example: 7 loaded orders gives 7 rows, and none loaded gives 1.
     */
    @Override
    public int getChildItemCount(int groupItemCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(groupItemCount)}, this, changeQuickRedirect, false, 6704, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (!isGroupExpanded(groupItemCount)) {
            return 0;
        }
        List<ExpressDisplayEntity> childs = groups.get(groupItemCount).getGroupingDisplayChildList();
        return childs != null && childs.size() > 0 ? childs.size() : 1;
    }

    /**
     * Maps the base class's types to this adapter's own kinds. Type 1 at position 0 becomes 101,
     * the toolbar. Type 3 inside a real group becomes 104 for another driver's group, 102 when the
     * group has no order list or a non-positive total, and 103 otherwise. Every other case keeps
     * the base type.
     */
    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 6706, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int type = super.getItemViewType(position);
            if (type == 1 && position == 0) {
                //分组工具栏
                return 101;
            }
            if (type == 3) {
                int groupPositon = getGroupPositionForPosition(position);
                // Checked in this order, so a group flagged as another driver's always gets 104,
                // even when it has no orders.
                if (groupPositon >= 1 && groupPositon < groups.size()) {
                    TodoGroupingSequenceBean groupData = groups.get(groupPositon);
                    if (groupData.isOtherDriverGroupFlag()) {
                        //其他运单列表
                        return 104;
                    } else if (groupData.getGroupOrderList() == null || groupData.getGroupOrderTotal() <= 0) {
                        //无运单列表
                        return 102;
                    } else {
                        //运单列表
                        return 103;
                    }
                }
            }
            return type;
        }
    }

    /**
     * Creates a BaseDragViewHolder for each type from getItemViewType. Type 1 uses the group item
     * layout, 101 the toolbar, 102 the empty-group view, 103 the child order layout and 104 the
     * other-driver layout. Any other type gets a bare View so creation never fails.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 6705, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
            return new BaseDragViewHolder(view);
        } else {
            if (viewType == 101) {
                //添加排序工具栏
                View view = LayoutInflater.from(context).inflate(LayoutIds.delivery_grouping_header_layout, parent, false);
                return new BaseDragViewHolder(view);
            } else if (viewType == 102) {
                //group没有运单
                View view = LayoutInflater.from(context).inflate(LayoutIds.delivery_grouping_no_order_view, parent, false);
                return new BaseDragViewHolder(view);
            } else if (viewType == 103) {
                //group中有运单的子项
                View view = LayoutInflater.from(context).inflate(LayoutIds.delivery_grouping_child_layout, parent, false);
                return new BaseDragViewHolder(view);
            } else if (viewType == 104) {
                View view = LayoutInflater.from(context).inflate(LayoutIds.item_others_order_info, parent, false);
                return new BaseDragViewHolder(view);
            } else {
                return new BaseDragViewHolder(new View(context));
            }
        }
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.delivery_grouping_item_layout;
    }

    /**
     * Child clicks are taken from the whole express item container.
     */
    @Override
    public int getChildClickViewId() {
        return ViewIds.ll_express_item;
    }

    /**
     * Left empty, which matches getFooterCount returning 0.
     */
    @Override
    public void onBindFooterViewHolder(BaseDragViewHolder holder, int groupItemPosition) {

    }

    /**
     * Binds either the toolbar (group 0) or a real group header. For the toolbar it lays out the
     * buttons, wires batch move and create folder, and may show a one-bubble tip. For a group it
     * fills name, count, icons and background, stores drag data, wires the recommend icon and
     * more-actions popup, and on group 1 may run a two-step guide.
     */
    @Override
    public void onBindHeaderViewHolder(BaseDragViewHolder holder, int groupPosition) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(groupPosition)}, this, changeQuickRedirect, false, 6708, new Class[]{BaseDragViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (groupPosition == 0) {
            //分组工具栏
            setupBatchMoveBar(holder);
            // Saved so the second guide step, shown from a later header bind, can anchor to this
            // button.
            batchMoveView = holder.getView(ViewIds.layout_batch_move);
            //批量移动
            holder.getView(ViewIds.layout_batch_move).setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6760, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                GroupingBatchMoveActivity.start29(activity);
                TrackingUtils.logEvent("btn_lm_todo_list_group_batch_move");
            });

            //创建文件夹
            holder.getView(ViewIds.layout_create_group).setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6759, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (listener != null) {
                    listener.onCreateGroupClicked();
                    TrackingUtils.logEvent("btn_lm_todo_list_group_create_group");
                }
            });

            //引导动画
            if (!shouldShowBatchMove()) {
                //运单不够的引导气泡
                GuideBuilder builder = UserGuide.with(activity);
                // Shown while batch move is hidden, with a label built by
                // CacheAccess.prefixUserKey so the tip is tracked per user. The bubble hides its
                // next and close buttons and auto-dismisses after the overlay duration set in
                // createGuideBubble.
                builder.setLabel(CacheAccess.prefixUserKey("KEY_GROUPING_CREATE_FOLDER_FLAGS_SHOWN"));
                BubbleConfig config = createGuideBubble(true);
                config.setOnBubbleViewListener((parent, guideBubble) -> {
                    if (PatchProxy.proxy(new Object[]{parent, guideBubble}, this, changeQuickRedirect, false, 6758, new Class[]{View.class, GuideBubble.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    parent.findViewById(ViewIds.tv_next).setVisibility(View.GONE);
                    parent.findViewById(ViewIds.iv_close).setVisibility(View.GONE);
                    TextView message = parent.findViewById(ViewIds.tv_msg);
                    message.setText(context.getString(DeliveryStringIds.text_grouping_create_folder_tips));
                });
                config.setAnchor(holder.getView(ViewIds.layout_create_group), new BubbleOffset(0, 2), 0, 0);
                builder.addBubble(config);
                builder.show();
            }
        } else {
            // groupPosition is at least 1 here and must be a valid index into groups.
            TodoGroupingSequenceBean item = groups.get(groupPosition);
            holder.setText(ViewIds.tv_group_name, item.getGroupName());
            //配置订单数量
            if (item.isLockerGroup()) {
                // Locker groups join up to two parts. With delivery only, the text is the
                // formatted to-deliver count. With retrieval only, it is the retrieval flag alone.
                // With both, it is "<count text> & <flag>". With neither, null text is set.
                String orderCountTxt = null;
                if (item.isNeedDelivery()) {
                    orderCountTxt = context.getString(DeliveryStringIds.locker_to_delivery_orders, item.getTodoDeliveryOrders());
                }
                if (item.isNeedRetrieval()) {
                    if (TextUtils.isEmpty(orderCountTxt)) {
                        orderCountTxt = context.getString(DeliveryStringIds.locker_retrieval_flag);
                    } else {
                        orderCountTxt += " & " + context.getString(DeliveryStringIds.locker_retrieval_flag);
                    }
                }
                holder.setText(ViewIds.tv_group_order_quantity, orderCountTxt);
            } else {
                // SP groups show their own to-do count with the unit format, and every other group
                // shows its total order count.
                holder.setText(ViewIds.tv_group_order_quantity, context.getString(item.isSpGroup() ? DeliveryStringIds.unit_format_dos : DeliveryStringIds.format_total_order, item.isSpGroup() ? item.getSpGroupTodoOrders() : item.getGroupOrderTotal()));
            }
            // The default-group icon wins over the SP icon, and every other group gets the
            // non-empty icon.
            holder.setImageResource(ViewIds.iv_group_icon, item.isDefaultFlag() ? DrawableRes2.ic_empty_group : item.isSpGroup() ? DrawableRes2.ic_sp_group : DrawableRes2.ic_no_empty_group);
            holder.setImageResource(ViewIds.iv_expand_more, item.isGroupExpandedState() ? DrawableRes2.ic_group_expand_less : DrawableRes2.ic_group_expand_more);
            // Expanded headers use top-rounded shapes so they join the child rows below, and
            // collapsed headers use fully rounded ones. A group currently highlighted as a drop
            // target (suspension) gets a stroke, and the stroke colour differs when the group
            // cannot be moved into.
            int expandBg;
            if (item.isGroupExpandedState()) {
                if (item.isSuspensionGroup()) {
                    expandBg = item.isUnableMovedGroup() ? DrawableRes2.bg_white_top_radius_8_with_stroke_f32345 : DrawableRes2.bg_white_top_radius_8_with_stroke_803274f7;
                } else {
                    expandBg = DrawableRes2.bg_white_top_radius_8;
                }
            } else {
                if (item.isSuspensionGroup()) {
                    expandBg = item.isUnableMovedGroup() ? DrawableRes2.bg_white_rect_radius_8_with_stroke_f32345 : DrawableRes2.bg_white_rect_radius_8_with_stroke_803274f7;
                } else {
                    expandBg = DrawableRes2.bg_white_rect_radius_8_without_stroke;
                }
            }
            holder.getView(ViewIds.group_header_layout).setBackgroundResource(expandBg);
            // Unmovable groups hide the enter/more icon, which also disables the popup set up on
            // it below. The recommend icon shows for algorithm groups and for unmovable ones.
            holder.getView(ViewIds.iv_enter_group).setVisibility(item.isUnableMovedGroup() ? View.GONE : View.VISIBLE);
            holder.getView(ViewIds.iv_recommend_group).setVisibility(item.isAlgorithmGroup() || item.isUnableMovedGroup() ? View.VISIBLE : View.GONE);
            // The lambda captures groupPosition at bind time and reads groups again on click, so
            // it depends on the header being rebound after the group list shifts.
            holder.getView(ViewIds.iv_recommend_group).setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(groupPosition), v}, this, changeQuickRedirect, false, 6757, new Class[]{BaseDragViewHolder.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                showRecommendGuide(holder.getView(ViewIds.iv_recommend_group), groups.get(groupPosition));
                TrackingUtils.logEvent("icon_lm_todo_list_group_recommend_tips");
            });

            //为item设置tag，生成拖拽项时使用
            holder.itemView.setTag(-121, holder);
            holder.setDragData(item);
            // Visibility comes from the bean, so a header hidden during a drag stays hidden when
            // recycled.
            holder.itemView.setVisibility(item.getVisibility());
            //第一组
            if (groupPosition == 1 && shouldShowBatchMove() && !CacheAccess.AppSettings.isGroupingGuideShown(2)) {
                // The flag is written before the bubble is shown, so later rebinds of group 1
                // never start the guide again even if it is interrupted.
                CacheAccess.AppSettings.updateGroupingGuideShown(2, true);
                GuideBuilder builder = UserGuide.with(activity);
                // setAlwaysShow with a shared label lets this guide show each time the code
                // reaches it; the persisted flags 2 and 4 are what limit it to once.
                builder.setLabel("label_always_show");
                builder.setAlwaysShow(true);
                final BubbleConfig config = createGuideBubble(false);
                config.setNextViewId(ViewIds.tv_next);
                config.setOnBubbleViewListener((parent, guideBubble) -> {
                    if (PatchProxy.proxy(new Object[]{parent, guideBubble}, this, changeQuickRedirect, false, 6753, new Class[]{View.class, GuideBubble.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    parent.findViewById(ViewIds.iv_close).setVisibility(View.GONE);
                    parent.findViewById(ViewIds.ll_sequence).setVisibility(View.VISIBLE);
                    ((TextView) parent.findViewById(ViewIds.tv_msg)).setText(context.getString(DeliveryStringIds.text_grouping_show_more_tips));
                    ((TextView) parent.findViewById(ViewIds.tv_sequence)).setText("1/2");
                    final View nextBtn = parent.findViewById(ViewIds.tv_next);
                    nextBtn.setOnClickListener(view -> {
                        if (PatchProxy.proxy(new Object[]{guideBubble, view}, this, changeQuickRedirect, false, 6754, new Class[]{GuideBubble.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Step one closes before step two opens. Step two is skipped when the
                        // toolbar was never bound or flag 4 is already set.
                        guideBubble.dismiss();
                        if (batchMoveView != null && !CacheAccess.AppSettings.isGroupingGuideShown(4)) {
                            CacheAccess.AppSettings.updateGroupingGuideShown(4, true);
                            GuideBuilder batchBuilder = UserGuide.with(activity);
                            batchBuilder.setLabel("label_always_show");
                            batchBuilder.setAlwaysShow(true);
                            final BubbleConfig batchConfig = createGuideBubble(false);
                            batchConfig.setNextViewId(ViewIds.tv_next);
                            batchConfig.setOnBubbleViewListener((batchParent, batchBubble) -> {
                                if (PatchProxy.proxy(new Object[]{batchParent, batchBubble}, this, changeQuickRedirect, false, 6755, new Class[]{View.class, GuideBubble.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                batchParent.findViewById(ViewIds.iv_close).setVisibility(View.GONE);
                                batchParent.findViewById(ViewIds.ll_sequence).setVisibility(View.VISIBLE);
                                ((TextView) batchParent.findViewById(ViewIds.tv_next)).setText(context.getString(DeliveryStringIds.lm_got_it));
                                ((TextView) batchParent.findViewById(ViewIds.tv_msg)).setText(context.getString(DeliveryStringIds.text_grouping_batch_move_tips));
                                ((TextView) batchParent.findViewById(ViewIds.tv_sequence)).setText("2/2");
                                final View batchNextBtn = batchParent.findViewById(ViewIds.tv_next);
                                batchNextBtn.setOnClickListener(nextView -> {
                                    if (PatchProxy.proxy(new Object[]{batchBubble, nextView}, null, changeQuickRedirect, true, 6756, new Class[]{GuideBubble.class, View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    batchBubble.dismiss();
                                });
                            });
                            // Anchored to the saved toolbar button rather than a view in this
                            // holder, since the toolbar is a different row.
                            batchConfig.setAnchor(batchMoveView, new BubbleOffset(0, 2), 0, 8);
                            batchBuilder.addBubble(batchConfig);
                            batchBuilder.show();
                        }
                    });
                });
                // Step one points at the enter/more icon of the first real group.
                config.setAnchor(holder.getView(ViewIds.iv_enter_group), new BubbleOffset(0, 2), 0, 8);
                builder.addBubble(config);
                builder.show();
            }
            // The header popup opens above the icon, because isSuspendingGroup is false here.
            bindMoreAction(groupPosition, item.getGroupId(), item.getGroupName(), (ImageView) holder.getView(ViewIds.iv_enter_group), false);
        }
    }

    /**
     * Binds one child row of a real group. Groups with orders bind the entity at childPosition
     * through the other-driver or regular binder and, for DeliveryOrderBean, prepare drag data and
     * a float view. Groups without orders get the empty-state row, whose move-in button opens
     * GroupDetailListActivity. The toolbar group has no children.
     */
    @Override
    public void onBindChildViewHolder(BaseDragViewHolder holder, int groupPosition, int childPosition) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(groupPosition), Integer.valueOf(childPosition)}, this, changeQuickRedirect, false, 6711, new Class[]{BaseDragViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //第0组为分组工具栏，没有子项
        if (groupPosition == 0) {
            return;
        }
        int groupCount = groups.get(groupPosition).getGroupOrderTotal();
        boolean isSuspensionGroup = groups.get(groupPosition).isSuspensionGroup();
        boolean isUnableMoveGroup = groups.get(groupPosition).isUnableMovedGroup();
        int groupChildCount = 0;
        if (groupCount > 0) {
            // A group with orders but nothing loaded still has one row from getChildItemCount.
            // That row has index 0 but the list size is 0, so it returns here and stays unbound.
            groupChildCount = groups.get(groupPosition).getGroupingDisplayChildList().size();
            //越界保护
            if (childPosition >= groupChildCount) {
                return;
            }
            ExpressDisplayEntity childData = groups.get(groupPosition).getGroupingDisplayChildList().get(childPosition);
            // Only the last displayed row gets bottom-rounded corners, so the group's card closes
            // after the currently loaded page.
            boolean isLastChild = (childPosition == groupChildCount - 1);
            //运单和locker构造时候的 分组名字是没有的，需要设置
            if (childData instanceof DeliveryOrderBean) {
                ((DeliveryOrderBean) childData).setReportGroupName(groups.get(groupPosition).getGroupName());
            } else if (childData instanceof DeliveryOrderGroupBean) {
                ((DeliveryOrderGroupBean) childData).setReportGroupName(groups.get(groupPosition).getGroupName());
            } else if (childData instanceof DeliveryLockerGroupBean) {
                ((DeliveryLockerGroupBean) childData).setReportGroupName(groups.get(groupPosition).getGroupName());
            }
            // The entities are built without a group name, so each bind writes the current group's
            // name into them for reporting.
            if (groups.get(groupPosition).isOtherDriverGroupFlag()) {
                bindOtherDriverChild(holder, childData, isLastChild, isSuspensionGroup);
            } else {
                bindChildItem(holder, childData, childPosition, isLastChild, isSuspensionGroup, isUnableMoveGroup);
            }

            if (childData instanceof DeliveryOrderBean) {
                holder.itemView.setTag(-121, holder);
                DeliveryOrderBean item = (DeliveryOrderBean) childData;
                //拖拽时显示的浮动View
                View logDragView = LayoutInflater.from(context).inflate(LayoutIds.delivery_grouping_drag_float_view, null);
                // A fresh float view is inflated on every bind and tagged with the holder, so the
                // drag layer can map it back to this row.
                logDragView.setTag(-121, holder);
                // The address is trimmed to fit the width minus a 48 dp allowance; an empty
                // address leaves the layout's default text.
                String address = item.getReceiverAddress();
                if (!TextUtils.isEmpty(address)) {
                    ((TextView) logDragView.findViewById(ViewIds.tv_float_address)).setText(NewExpressListAdapter.assembleAddressInfo(context, (TextView) logDragView.findViewById(ViewIds.tv_float_address), address, ViewUtils.dpToPx(context, 48F)));
                }

                // Only DeliveryOrderBean rows get drag data and a float view, so other entity
                // kinds in the list cannot be dragged through this holder.
                holder.setDragData(childData);
                holder.setDragView(logDragView);
                if (childData instanceof ItemData) {
                    holder.itemView.setVisibility(((ItemData) childData).getVisibility());
                }
            }
        } else {
            // The empty-state row is the bottom of the group's card, so it uses bottom-rounded
            // shapes with the same stroke rules as the header.
            int noOrderBg;
            if (isSuspensionGroup) {
                noOrderBg = isUnableMoveGroup ? DrawableRes2.bg_white_bottom_radius_8_with_stroke_f32345 : DrawableRes2.bg_white_bottom_radius_8_with_stroke_803274f7;
            } else {
                noOrderBg = DrawableRes2.bg_white_bottom_radius_8;
            }
            holder.getView(ViewIds.group_no_order_layout).setBackgroundResource(noOrderBg);
            holder.getView(ViewIds.tv_move_orders_in).setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(groupPosition), v}, this, changeQuickRedirect, false, 6749, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                GroupDetailListActivity.startForResult(activity, groups.get(groupPosition).getGroupName(), groups.get(groupPosition).getGroupId(), false);
                TrackingUtils.logEvent("btn_lm_todo_list_group_empty_move_in");
            });
        }
    }

    /**
     * Marks a shipment as contacted by message or by phone in every group's loaded rows, and
     * refreshes each matching row. The inner break stops after the first match within a group, but
     * the outer loop continues, so a shipment loaded in several groups is updated in each. Rows
     * not yet loaded are not touched.
     */
    public void markShipmentContacted(String shipmentId, boolean byMessage) {
        if (PatchProxy.proxy(new Object[]{shipmentId, Byte.valueOf(byMessage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6739, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            TodoGroupingSequenceBean group = groups.get(groupIndex);
            if (group == null) continue;
            List<ExpressDisplayEntity> groupData = group.getGroupingDisplayChildList();
            if (groupData == null || groupData.size() <= 0) continue;
            for (int i = 0; i < groupData.size(); i++) {
                ExpressDisplayEntity entity = groupData.get(i);
                if (entity instanceof DeliveryUniqueInfo) {
                    DeliveryUniqueInfo item = (DeliveryUniqueInfo) entity;
                    // Each DeliveryUniqueInfo row must have a non-null shipment id, because equals
                    // is called on it.
                    if (item.getShipmentId().equals(shipmentId)) {
                        if (byMessage) {
                            item.setContactByMsg(true);
                        } else {
                            item.setContactByPhone(true);
                        }
                        notifyChildChanged(groupIndex, i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows a dark bubble explaining why a group is marked. Unmovable groups use the auto-SP text
     * and others use the algorithm text, and both are formatted with the recommended group name,
     * or the group's own name when no recommendation is set. The bubble auto-dismisses and always
     * shows, whatever was seen before.
     */
    public final void showRecommendGuide(View anchor, @NonNull TodoGroupingSequenceBean groupItem) {
        if (PatchProxy.proxy(new Object[]{anchor, groupItem}, this, changeQuickRedirect, false, 6710, new Class[]{View.class, TodoGroupingSequenceBean.class}, Void.TYPE).isSupported) {
            return;
        }
        String groupName = TextUtils.isEmpty(groupItem.getRecommendGroupName()) ? groupItem.getGroupName() : groupItem.getRecommendGroupName();
        int tips = groupItem.isUnableMovedGroup() ? DeliveryStringIds.delivery_auto_sp_group : DeliveryStringIds.delivery_group_recommend_group_by_algorithm;
        GuideBuilder builder = UserGuide.with(activity);
        builder.setLabel("key_delivery_identification_group");
        BubbleConfig config = BubbleConfig.newInstance();
        config.setLayout(LayoutIds.layout_simple_black_bubble, ViewIds.popup_bubble);
        config.setOutsideCancelable(false);
        config.setAutoDismiss(true);
        config.setOnBubbleViewListener(new BubbleViewListener() {
            @Override
            public void onViewCreated(View parent, GuideBubble guideBubble) {
                TextView message = parent.findViewById(ViewIds.tv_msg);
                message.setText(String.format(context.getString(tips), groupName));
                parent.findViewById(ViewIds.iv_close).setVisibility(View.GONE);
            }
        });
        config.setAnchor(anchor, new BubbleOffset(0, 1), 0, 8);
        builder.addBubble(config);
        builder.setAlwaysShow(true);
        builder.show();
    }

    /**
     * Updates only the arrow and the plain background of a header in place. It never picks the
     * suspension stroke variants, so a highlighted group loses its stroke until the next full
     * bind.
     */
    public void updateGroupHeaderExpanded(@NonNull BaseDragViewHolder holder, boolean isGroupExpanded) {
        if (PatchProxy.proxy(new Object[]{holder, Byte.valueOf(isGroupExpanded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6722, new Class[]{BaseDragViewHolder.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        holder.setImageResource(ViewIds.iv_expand_more, isGroupExpanded ? DrawableRes2.ic_group_expand_less : DrawableRes2.ic_group_expand_more);
        holder.getView(ViewIds.group_header_layout).setBackgroundResource(isGroupExpanded ? DrawableRes2.bg_white_top_radius_8 : DrawableRes2.bg_white_rect_radius_8_without_stroke);
    }

    /**
     * The toolbar (index 0) and out-of-range indexes always count as collapsed.
     */
    @Override
    public boolean isGroupExpanded(int groupPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(groupPosition)}, this, changeQuickRedirect, false, 6715, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            if (groupPosition >= 1 && groupPosition < groups.size()) {
                return groups.get(groupPosition).isGroupExpandedState();
            }
            return false;
        }
    }

    /**
     * Handles a dragged group header. Adapter positions become group indexes; the toolbar and
     * out-of-range values are rejected. The bean is moved in groups, and also in allGroups while
     * groups is not the longer list, keeping the two orders aligned. The presenter then gets the
     * bean now at the source index (the neighbour that shifted) and the moved bean. Example:
     * [T,A,B,C] moving 1 to 2 gives [T,B,A,C] and reports (B, A).
     */
    @Override
    public void onItemMoved(int fromGroupItemPosition, int toGroupItemPosition) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(fromGroupItemPosition), Integer.valueOf(toGroupItemPosition)}, this, changeQuickRedirect, false, 6737, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (fromGroupItemPosition <= 0 || toGroupItemPosition <= 0) {
            Logger2.info("Delivery_GroupExpandableAdapter", " fromPosition == 0 || toPosition == 0");
            return;
        }
        Logger2.info("Delivery_GroupExpandableAdapter", " start move: moveDataGroupHeader fromPosition = " + fromGroupItemPosition + " toPosition = " + toGroupItemPosition);
        int fromGroupPosition = getGroupPositionForPosition(fromGroupItemPosition);
        int toGroupPosition = getGroupPositionForPosition(toGroupItemPosition);
        int groupSize = groups.size();
        if (fromGroupPosition >= groupSize || fromGroupPosition <= 0) {
            return;
        }
        if (toGroupPosition >= groupSize || toGroupPosition <= 0) {
            return;
        }

        Logger2.info("Delivery_GroupExpandableAdapter", " start move: moveDataGroupHeader fromGroupPosition = " + fromGroupPosition + " toGroupPosition = " + toGroupPosition);
        // Read before the move so the refresh choice depends on the group that was at the target.
        TodoGroupingSequenceBean toData = groups.get(toGroupPosition);
        //移动分组
        groups.add(toGroupPosition, groups.remove(fromGroupPosition));
        if (groups.size() <= allGroups.size()) {
            allGroups.add(toGroupPosition, allGroups.remove(fromGroupPosition));
        }
        groupingPresenter.swapGroupingItems(groups.get(fromGroupPosition), groups.get(toGroupPosition));
        //目标分组展开时整体刷新，否则局部刷新范围
        if (toData.isGroupExpandedState()) {
            notifyDataChanged();
        } else {
            this.notifyItemMoved(fromGroupItemPosition, toGroupItemPosition);
            // Example: moving from adapter position 3 to 5 moves the row and rebinds 3 rows
            // starting at 3, so headers in between pick up their new indexes.
            this.notifyItemRangeChanged(Math.min(fromGroupItemPosition, toGroupItemPosition), Math.abs(fromGroupItemPosition - toGroupItemPosition) + 1);
        }
        //更新Sequence数据
        groupingPresenter.onLoadEmpty();
    }

    /**
     * Reorders a child inside one group. The second argument is used as the target adapter
     * position, not as a count. Both child indexes must lie within the displayed rows and within
     * the total; otherwise nothing happens. The entity walks to the target by adjacent swaps
     * applied to the display list and the order list together, keeping the two lists aligned by
     * index. Each swapped pair is reported through swapChildBeans. Then everything is refreshed
     * and the presenter's hideLoading is called.
     */
    @Override
    public void onRangeRemoved(int startItemPosition, int itemCount) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(startItemPosition), Integer.valueOf(itemCount)}, this, changeQuickRedirect, false, 6733, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int groupPosition = getGroupPositionForPosition(startItemPosition);
        Logger2.info("Delivery_GroupExpandableAdapter", " moveDataItem:" + groupPosition + " " + startItemPosition + " " + itemCount);
        int fromChildPos = getChildPositionForPosition(groupPosition, startItemPosition);
        int toChildPos = getChildPositionForPosition(groupPosition, itemCount);
        Logger2.info("Delivery_GroupExpandableAdapter", " moveDataItem:" + groupPosition + " " + fromChildPos + " " + toChildPos);
        if (fromChildPos < 0 || fromChildPos >= groups.get(groupPosition).getGroupDisplayOrderTotal()) {
            return;
        }
        if (toChildPos < 0 || toChildPos >= groups.get(groupPosition).getGroupDisplayOrderTotal()) {
            return;
        }
        //超出运单总数时不处理
        if (fromChildPos >= groups.get(groupPosition).getGroupOrderTotal()) {
            return;
        }
        if (toChildPos >= groups.get(groupPosition).getGroupOrderTotal()) {
            return;
        }
        TodoGroupingSequenceBean group = groups.get(groupPosition);
        Logger2.info("Delivery_GroupExpandableAdapter", "moveDataItemInnerGroup " + (group == null ? "" : group.getGroupScene()) + "from position " + fromChildPos + " to position " + toChildPos);
        // Example: [a,b,c,d] from 1 to 3 swaps (1,2) then (2,3), giving [a,c,b,d] then [a,c,d,b],
        // so b ends at 3 and the rows between move up one place.
        if (fromChildPos < toChildPos) {
            for (int i = fromChildPos; i < toChildPos; i++) {
                Collections.swap(groups.get(groupPosition).getGroupingDisplayChildList(), i, i + 1);
                Collections.swap(groups.get(groupPosition).getGroupOrderList(), i, i + 1);
                // Called after the swap, so the presenter receives the beans already at their new
                // indexes.
                swapChildBeans(groups.get(groupPosition).getGroupingDisplayChildList(), i, i + 1);
            }
        } else {
            for (int i = fromChildPos; i > toChildPos; i--) {
                Collections.swap(groups.get(groupPosition).getGroupingDisplayChildList(), i, i - 1);
                Collections.swap(groups.get(groupPosition).getGroupOrderList(), i, i - 1);
                swapChildBeans(groups.get(groupPosition).getGroupingDisplayChildList(), i, i - 1);
            }
        }
        notifyDataChanged();
        //上报序列
        groupingPresenter.hideLoading();
    }

    /**
     * Moves the drag highlight between groups. The group left behind loses its suspension flag,
     * and the group now under the drag gains it only when lastGroupExpand is false. Both indexes
     * must be real groups; otherwise the call is only logged and nothing changes.
     */
    @Override
    public void onRangeChanged(int lastGroup, int MovedGroup, boolean lastGroupExpand) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(lastGroup), Integer.valueOf(MovedGroup), Byte.valueOf(lastGroupExpand ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6738, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int groupSize = groups.size();
        if (lastGroup < groupSize && lastGroup > 0 && MovedGroup < groupSize && MovedGroup > 0) {
            groups.get(lastGroup).setSuspensionGroup(false);
            groups.get(MovedGroup).setSuspensionGroup(!lastGroupExpand);
            notifyDataChanged();
            return;
        }
        Logger2.info("Delivery_GroupExpandableAdapter", " changeCrossGroupDragBackground lastGroup = " + lastGroup + " currentGroup = " + MovedGroup);
    }

    /**
     * Reports one adjacent swap to the presenter, but only when both entries are
     * ExpressDisplayBean; any other mix of entity kinds is left unreported.
     */
    public final void swapChildBeans(List<ExpressDisplayEntity> groupList, int fromChildPos, int toChildPos) {
        if (PatchProxy.proxy(new Object[]{groupList, Integer.valueOf(fromChildPos), Integer.valueOf(toChildPos)}, this, changeQuickRedirect, false, 6735, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ExpressDisplayBean fromChildReportDate = null;
        ExpressDisplayBean toChildReportDate = null;
        if (groupList.get(fromChildPos) instanceof ExpressDisplayBean) {
            fromChildReportDate = (ExpressDisplayBean) groupList.get(fromChildPos);
        }
        if (groupList.get(toChildPos) instanceof ExpressDisplayBean) {
            toChildReportDate = (ExpressDisplayBean) groupList.get(toChildPos);
        }
        if (fromChildReportDate != null && toChildReportDate != null) {
            groupingPresenter.swapExpressItems(fromChildReportDate, toChildReportDate);
        }
    }

    /**
     * Moves one order from its group to the front of another group, given adapter positions of
     * source and target. The source child must be inside both the displayed rows and the total.
     * The target display list receives the entity only when the target already shows rows or is
     * expanded, while the target's order list always receives it. Both source lists then lose the
     * item at the same index, which relies on their alignment.
     */
    @Override
    public void onRangeInserted(int fromGroupItemPosition, int toGroupItemPosition) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(fromGroupItemPosition), Integer.valueOf(toGroupItemPosition)}, this, changeQuickRedirect, false, 6734, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //根据位置计算出分组的序号
        int fromGroupPosition = getGroupPositionForPosition(fromGroupItemPosition);
        int toGroupPosition = getGroupPositionForPosition(toGroupItemPosition);

        Logger2.info("Delivery_GroupExpandableAdapter", " moveDataItemCrossGroup: from group " + fromGroupPosition + " to  group " + toGroupPosition);

        //计算分组内部的position
        int fromChildPos = getChildPositionForPosition(fromGroupPosition, fromGroupItemPosition);
        int toChildPos = getChildPositionForPosition(toGroupPosition, toGroupItemPosition);
        Logger2.info("Delivery_GroupExpandableAdapter", " moveDataItemCrossGroup: from position " + fromChildPos + " to position " + toChildPos);
        //异常入参之间直接返回
        if (fromChildPos < 0 || fromChildPos >= groups.get(fromGroupPosition).getGroupDisplayOrderTotal()) {
            return;
        }
        if (fromChildPos >= groups.get(fromGroupPosition).getGroupOrderTotal()) {
            return;
        }
        DeliveryTodoSequenceBean moveData = groups.get(fromGroupPosition).getGroupOrderList().get(fromChildPos);
        //跨组的插入，插到目标分组的最前面
        if (groups.get(toGroupPosition).getGroupDisplayOrderTotal() > 0 || groups.get(toGroupPosition).isGroupExpandedState()) {
            // A collapsed group with nothing loaded keeps an empty display list, so its first
            // expand still loads from the server instead of showing a lone moved row.
            groups.get(toGroupPosition).insertFrontGroupDisplayOrder(groups.get(fromGroupPosition).getGroupingDisplayChildList().get(fromChildPos));
        }
        groups.get(toGroupPosition).insertFrontGroupOrder(moveData);
        //移除源数据
        groups.get(fromGroupPosition).getGroupingDisplayChildList().remove(fromChildPos);
        // Removal happens after the reads above, because moveData and the display entity are taken
        // from these same indexes.
        groups.get(fromGroupPosition).getGroupOrderList().remove(fromChildPos);
        notifyDataChanged();
        //更新转移以后的位置
        this.groupingPresenter.updateSequenceDetail(groups.get(toGroupPosition).getGroupId(), groups.get(toGroupPosition).getGroupName(), moveData);

        //两个分组都可移动时上报推荐分组的变更
        if (!groups.get(fromGroupPosition).isUnableMovedGroup() && !groups.get(toGroupPosition).isUnableMovedGroup()) {
            // Two beans with the same order id, stamped with the current time, record the old and
            // new group names. They are sent only when neither group is unmovable.
            RecommendGroupMoveBean fromGroupMoveNgd = new RecommendGroupMoveBean(moveData.getOrderId(), System.currentTimeMillis(), groups.get(fromGroupPosition).getGroupName());
            RecommendGroupMoveBean toGroupMoveNgd = new RecommendGroupMoveBean(moveData.getOrderId(), System.currentTimeMillis(), groups.get(toGroupPosition).getGroupName());
            this.groupingPresenter.moveRecommendGroups(fromGroupMoveNgd, toGroupMoveNgd);
        }
        //源分组剩余不超过5条时加载下一页
        if (groups.get(fromGroupPosition).getGroupDisplayOrderTotal() <= 5) {
            // Example: a source group showing 6 rows drops to 5 and asks for the next page;
            // loadMoreChildData still requires the group to be expanded and to have unloaded
            // orders.
            Logger2.info("Delivery_GroupExpandableAdapter", " moveDataItemCrossGroup total = " + groups.get(fromGroupPosition).getGroupDisplayOrderTotal());
            loadMoreChildData(fromGroupPosition);
        }
    }

    /**
     * Callbacks the adapter needs from its host screen: regroup confirmation from the toolbar
     * dialog, a click on create folder, and page loading for a group's orders.
     */
    public interface GroupingActionListener {
        void onRegroupConfirmed();

        void onCreateGroupClicked();

        /**
         * offset is 0 for the first page and the number of rows already displayed for later pages,
         * and the list is the group's full order list.
         */
        void loadGroupOrderDetail(int groupIndex, List<DeliveryTodoSequenceBean> deliveryTodoDetailBeans, int offset);
    }

    /**
     * Binds one regular order row. The first row shows the top divider and later rows show the
     * normal one. The last row gets bottom corners, and middle rows get a plain rectangle or the
     * foreground colour. Suspension strokes switch colour for unmovable groups. The content itself
     * is drawn by the shared NewExpressListAdapter with order info hidden.
     */
    public final void bindChildItem(@NonNull BaseViewHolder holder, ExpressDisplayEntity item, int childPosition, boolean isLastChild, boolean isSuspendingGroup, boolean isUnableMovedGroup) {
        if (PatchProxy.proxy(new Object[]{holder, item, Integer.valueOf(childPosition), Byte.valueOf(isLastChild ? (byte) 1 : (byte) 0), Byte.valueOf(isSuspendingGroup ? (byte) 1 : (byte) 0), Byte.valueOf(isUnableMovedGroup ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6712, new Class[]{BaseViewHolder.class, ExpressDisplayEntity.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (childPosition == 0) {
            holder.setVisible(ViewIds.divider_line, false);
            holder.setVisible(ViewIds.first_divider_line, true);
        } else {
            holder.setVisible(ViewIds.divider_line, true);
            holder.setVisible(ViewIds.first_divider_line, false);
        }
        if (isLastChild) {
            int bgLayout;
            if (isSuspendingGroup) {
                bgLayout = isUnableMovedGroup ? DrawableRes2.bg_white_bottom_radius_8_with_stroke_f32345 : DrawableRes2.bg_white_bottom_radius_8_with_stroke_803274f7;
            } else {
                bgLayout = DrawableRes2.bg_white_bottom_radius_8;
            }
            holder.getView(ViewIds.ll_express_item).setBackgroundResource(bgLayout);
        } else {
            int bgLayout;
            if (isSuspendingGroup) {
                bgLayout = isUnableMovedGroup ? DrawableRes2.bg_white_rect_with_stroke_f32345 : DrawableRes2.bg_white_rect_with_stroke_803274f7;
            } else {
                // A colour resource used as the background, which fills the row without corners or
                // stroke.
                bgLayout = ColorRes2.foreground_color;
            }
            holder.getView(ViewIds.ll_express_item).setBackgroundResource(bgLayout);
        }
        // Set before every convert because the binder is shared and its flag persists between
        // calls.
        expressListAdapter.setHideOrderInfo(true);
        expressListAdapter.convert(holder, item);
    }

    /**
     * Wires the enter/more icon of a header or sticky header to a popup with move-in, rename and
     * delete entries. The default group hides rename and delete. isSuspendingGroup only chooses
     * the vertical placement: true (sticky header) opens the popup below the icon, and false opens
     * it above.
     */
    public final void bindMoreAction(int groupPosition, String groupId, String groupName, ImageView view, boolean isSuspendingGroup) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(groupPosition), groupId, groupName, view, Byte.valueOf(isSuspendingGroup ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6724, new Class[]{Integer.TYPE, String.class, String.class, ImageView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        view.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(groupPosition), view, Byte.valueOf(isSuspendingGroup ? (byte) 1 : (byte) 0), groupId, groupName, v}, this, changeQuickRedirect, false, 6748, new Class[]{Integer.TYPE, ImageView.class, Boolean.TYPE, String.class, String.class, View.class}, Void.TYPE).isSupported) {
                return;
            }

            // Inflated and measured on every click, so each popup starts with fresh listeners
            // bound to this group's position, id and name.
            View layout = LayoutInflater.from(context).inflate(LayoutIds.delivery_grouping_popup_window, null);
            popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            if (groups.get(groupPosition).isDefaultFlag()) {
                layout.findViewById(ViewIds.tv_rename).setVisibility(View.GONE);
                layout.findViewById(ViewIds.tv_delete).setVisibility(View.GONE);
            }
            // measure(0, 0) passes unspecified specs, so the popup's natural wrap-content size is
            // known before it is placed.
            layout.measure(0, 0);
            int layoutWidth = layout.getMeasuredWidth();
            int layoutHeight = layout.getMeasuredHeight();
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // The x value puts the popup's right edge at the icon's centre. Example: icon left at
            // 900 px, width 48, popup width 300 gives 900 + 24 − 300 = 624.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - layoutWidth, isSuspendingGroup ? location[1] + v.getHeight() : location[1] - layoutHeight);
            popupWindow.setOutsideTouchable(true);
            // Draws a white card with a semi-transparent black shadow of 4 dp around the popup
            // content.
            ShadowDrawable.applyShadowBackground(layout, Color.parseColor("#FFFFFFFF"), 0, Color.parseColor("#40000000"), ViewUtils.dpToPx(context, 4F), 0, 0);
            bindMoveInAction(layout, groupPosition, groupId, groupName);
            bindRenameAction(groupPosition, groupName, layout);
            bindDeleteAction(groupPosition, groupName, layout);
            TrackingUtils.logEvent(isGroupExpanded(groupPosition) ? "icon_lm_todo_list_group_unfold_more_action" : "icon_lm_todo_list_group_fold_more_action");
        });
    }

    /**
     * Wires the popup's delete entry to a confirmation dialog. On confirm, any trimmed groups are
     * restored, the deleted group's orders are put at the front of the default group, the default
     * group is cleared and collapsed, the group is removed, allGroups is rebuilt from groups, and
     * the sticky header is refreshed around a full rebind. The presenter is told through
     * showGroupingDialog with true.
     */
    public final void bindDeleteAction(int groupPosition, String groupName, View layout) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(groupPosition), groupName, layout}, this, changeQuickRedirect, false, 6727, new Class[]{Integer.TYPE, String.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView delete = (TextView) layout.findViewById(ViewIds.tv_delete);
        delete.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{groupName, Integer.valueOf(groupPosition), v}, this, changeQuickRedirect, false, 6741, new Class[]{String.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }

            FluentDialog customDialog = new FluentDialog(context, LayoutIds.dialog_notify_normal_new, 0)
                    .setViewText(ViewIds.tv_title, String.format(context.getString(DeliveryStringIds.delivery_group_delete_group_name), groupName))
                    .setViewText(ViewIds.tv_cancel, context.getString(DeliveryStringIds.cancel))
                    .setViewText(ViewIds.tv_confirm, context.getString(DeliveryStringIds.confirm))
                    .setViewText(ViewIds.tv_message, null)
                    .bindDismissClick(ViewIds.tv_confirm, v2 -> {
                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(groupPosition), groupName, v2}, this, changeQuickRedirect, false, 6742, new Class[]{Integer.TYPE, String.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        //需要保证当前group的数据全部添加,需要展示的分组数
                        int showListSize = groups.size();
                        //全部的分组数
                        int allGroupListSize = allGroups.size();
                        // Restored first so the default group can be found even when it sits in
                        // the trimmed tail, and so allGroups rebuilt below stays complete.
                        if (showListSize < allGroupListSize) {
                            Logger2.info("Delivery_GroupExpandableAdapter", "deleteGroup " + groupPosition + " " + groups.size());
                            List<TodoGroupingSequenceBean> folTodoGroup = allGroups.subList(groups.size(), allGroups.size());
                            groups.addAll(folTodoGroup);
                        }
                        //定位默认组的位置
                        int defaultPs = getDefaultGroupPosition();
                        // groupPosition was captured when the popup was bound, so it is checked
                        // against the list as it is now.
                        if (groupPosition < 0 || groupPosition >= groups.size()) {
                            Logger2.info("Delivery_GroupExpandableAdapter", "delete group failed with error position " + groupPosition + "and group size is " + groups.size());
                            return;
                        }
                        //删除的操作
                        String groupId = groups.get(groupPosition).getGroupId();

                        // Only the order list is moved over. The default group's display list is
                        // cleared and the group collapsed, so its rows reload from the merged
                        // order list on the next expand.
                        groups.get(defaultPs).insertFrontGroupOrder(groups.get(groupPosition).getGroupOrderList());
                        groups.get(defaultPs).getGroupingDisplayChildList().clear();
                        groups.get(defaultPs).setGroupExpandedState(false);

                        groups.remove(groupPosition);
                        // A fresh copy rather than an edit, so allGroups exactly matches groups
                        // after the removal.
                        allGroups = new ArrayList<>();
                        allGroups.addAll(groups);

                        // Cleared before the rebind so the sticky view never shows the deleted
                        // group, then rebuilt 500 ms later, after the list has rebound.
                        if (stickyHeader != null) {
                            stickyHeader.clearStickyHeader();
                        }
                        notifyDataChanged();
                        groupingPresenter.showGroupingDialog(groupId, groupName, true);
                        if (stickyHeader != null) {
                            stickyHeader.postDelayed(() -> {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6743, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                stickyHeader.updateStickyHeader(true);
                            }, 500L);
                        }
                        TrackingUtils.logEvent("btn_lm_todo_list_group_delete_confirm");
                    })
                    .bindNamedDismissClick(ViewIds.tv_cancel, null, "cancel");

            customDialog.setPageName("lm_todo_list_group_delete");
            TextView message = (TextView) customDialog.findViewById(ViewIds.tv_message);
            // The message names the default group where the orders will go and shows that name in
            // bold with the title colour.
            ViewUtils.highlightText(message, String.format(context.getString(DeliveryStringIds.delivery_group_delete_message_title), context.getString(DeliveryStringIds.delivery_default_group_name)), context.getString(DeliveryStringIds.delivery_default_group_name), ContextCompat.getColor(context, ColorRes2.notification_title_color), Typeface.BOLD);
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.show();
            dismissPopup();
            TrackingUtils.logEvent(isGroupExpanded(groupPosition) ? "icon_lm_todo_list_group_unfold_more_action_delete" : "icon_lm_todo_list_group_fold_more_action_delete");
        });
    }

    /**
     * Wires the popup's rename entry to an input dialog prefilled with the current name, with a
     * clear button and an InputHintWatcher tied to the confirm button. A valid new name is written
     * to both lists at groupPosition, the header row is rebound, the presenter is told through
     * showGroupingDialog with false, and the sticky header is refreshed.
     */
    public final void bindRenameAction(int groupPosition, String groupName, View layout) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(groupPosition), groupName, layout}, this, changeQuickRedirect, false, 6726, new Class[]{Integer.TYPE, String.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView rename = (TextView) layout.findViewById(ViewIds.tv_rename);
        rename.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{groupName, Integer.valueOf(groupPosition), v}, this, changeQuickRedirect, false, 6744, new Class[]{String.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            InputDialog dialog = new InputDialog(context, LayoutIds.common_dialog_input);
            dialog.setViewText(ViewIds.tv_cancel, context.getString(DeliveryStringIds.cancel)).setViewText(ViewIds.tv_confirm, context.getString(DeliveryStringIds.confirm)).setViewText(ViewIds.tv_message, context.getString(DeliveryStringIds.delivery_group_rename_input_message)).setViewText(ViewIds.tv_title, context.getString(DeliveryStringIds.delivery_group_rename_title)).bindNamedDismissClick(ViewIds.tv_cancel, null, "cancel");
            dialog.setPageName("lm_todo_list_group_rename");
            dialog.setInputIds(ViewIds.edit_text1);
            final EditText oldET = (EditText) dialog.findViewById(ViewIds.edit_text1);
            final PdaTextView confirm = (PdaTextView) dialog.findViewById(ViewIds.tv_confirm);
            final ImageView deleteInput = (ImageView) dialog.findViewById(ViewIds.iv_clear_input);
            oldET.setText(groupName);
            oldET.setSingleLine();
            deleteInput.setVisibility(View.VISIBLE);
            oldET.addTextChangedListener(new InputHintWatcher(GroupingExpandableAdapter.this, confirm, deleteInput, dialog));
            deleteInput.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{oldET, view}, null, changeQuickRedirect, true, 6746, new Class[]{EditText.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (oldET != null) {
                    oldET.setText(null);
                }
            });
            dialog.setConfirm(ViewIds.tv_confirm, inputs -> {
                if (PatchProxy.proxy(new Object[]{v, groupName, dialog, Integer.valueOf(groupPosition), inputs}, this, changeQuickRedirect, false, 6745, new Class[]{View.class, String.class, InputDialog.class, Integer.TYPE, String[].class}, Void.TYPE).isSupported) {
                    return;
                }

                // An empty input does nothing and leaves the dialog open.
                if (TextUtils.isEmpty(inputs[0])) {
                    return;
                }
                // Names too wide for GroupingListPresenter.isWidthWithinLimit are rejected with a
                // toast, and the dialog stays open.
                if (!GroupingListPresenter.isWidthWithinLimit(inputs[0])) {
                    ToastUtils.showShortToast(v.getContext().getString(DeliveryStringIds.text_grouping_create_folder_input_illeagal_tips));
                    return;
                }
                //校验重名
                if (!TextUtils.isEmpty(inputs[0])) {
                    // Duplicates are checked against allGroups, so groups hidden by paging count
                    // too. Keeping the same name is allowed. The inline hint and rejection apply
                    // only while the dialog is showing; if it is not showing, the rename goes
                    // ahead.
                    if (!inputs[0].equals(groupName) && GroupingListPresenter.hasGroupNamed(allGroups, inputs[0])) {
                        //在存在弹框的时候
                        if (dialog.isShowing()) {
                            dialog.setViewText(ViewIds.tv_input_hint, context.getString(DeliveryStringIds.text_delivery_grouping_create_group_dialog_hint));
                            dialog.setTextColorById(ViewIds.tv_input_hint, ColorRes2.payment_fail);
                            dialog.setViewVisibility(ViewIds.tv_input_hint, View.VISIBLE);
                            return;
                        }
                    }
                    dialog.dismiss();
                    groups.get(groupPosition).setGroupName(inputs[0]);
                    // The same index is used in both lists, which assumes allGroups holds this
                    // group at the same position as groups.
                    allGroups.get(groupPosition).setGroupName(inputs[0]);
                    refreshGroupItem(groupPosition);
                    groupingPresenter.showGroupingDialog(groups.get(groupPosition).getGroupId(), inputs[0], false);
                    if (stickyHeader != null) {
                        stickyHeader.updateStickyHeader(true);
                    }
                }
                TrackingUtils.logEvent("btn_lm_todo_list_group_rename_confirm");
            });
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dismissPopup();
            TrackingUtils.logEvent(isGroupExpanded(groupPosition) ? "icon_lm_todo_list_group_unfold_more_action_rename" : "icon_lm_todo_list_group_fold_more_action_rename");
        });
    }

    /**
     * Rebinds only the header row of one group, skipping positions outside the adapter's current
     * range.
     */
    public final void refreshGroupItem(int groupPosition) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(groupPosition)}, this, changeQuickRedirect, false, 6723, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int refreshPosition = getPositionForGroupHeader(groupPosition);
        if (refreshPosition < 0 || refreshPosition >= getItemCount()) {
            return;
        }
        notifyItemChanged(refreshPosition);
    }

    /**
     * Wires the popup's move-in entry to open GroupDetailListActivity for this group (for a
     * result, with false as its last argument), then closes the popup.
     */
    public final void bindMoveInAction(View layout, int groupPosition, String groupId, String groupName) {
        if (PatchProxy.proxy(new Object[]{layout, Integer.valueOf(groupPosition), groupId, groupName}, this, changeQuickRedirect, false, 6725, new Class[]{View.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView moveIn = (TextView) layout.findViewById(ViewIds.tv_move_order_in);
        moveIn.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{groupName, groupId, Integer.valueOf(groupPosition), v}, this, changeQuickRedirect, false, 6747, new Class[]{String.class, String.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            GroupDetailListActivity.startForResult(activity, groupName, groupId, false);
            dismissPopup();
            TrackingUtils.logEvent(isGroupExpanded(groupPosition) ? "icon_lm_todo_list_group_unfold_more_action_move_in" : "icon_lm_todo_list_group_fold_more_action_move_in");
        });
    }

    public final void dismissPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * Builds the light bubble used by toolbar and first-group guides. With overlay true, it closes
     * itself after 5000 ms. With false, it stays until code dismisses it, which is how the guide's
     * next button drives the steps.
     */
    public final BubbleConfig createGuideBubble(boolean overlay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(overlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6707, new Class[]{Boolean.TYPE}, BubbleConfig.class);
        if (result.isSupported) {
            return (BubbleConfig) result.result;
        } else {
            if (overlay) {
                BubbleConfig config = BubbleConfig.newInstance();
                config.setLayout(LayoutIds.layout_simple_bubble, ViewIds.popup_bubble);
                config.setOutsideCancelable(false);
                config.setAutoDismiss(true);
                config.setDuration(5000L);
                return config;
            } else {
                BubbleConfig config = BubbleConfig.newInstance();
                config.setLayout(LayoutIds.layout_simple_bubble, ViewIds.popup_bubble);
                config.setOutsideCancelable(false);
                config.setAutoDismiss(false);
                return config;
            }
        }
    }

    /**
     * Lays out the toolbar for the driver-grouping feature flag and for whether batch move is
     * shown. With the flag on, regroup is visible. If batch move is shown, an 8 dp spacer sits
     * between buttons; otherwise create and regroup share the width, with an 8 dp gap. With the
     * flag off, regroup is hidden, and batch move and create share the width only when both show.
     */
    public final void setupBatchMoveBar(BaseDragViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 6709, new Class[]{BaseDragViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean isFF = FeatureToggles.isDriverGroupingEnabled();
        HorizontalScrollView scrollView = holder.getView(ViewIds.group_horizontal_scroll_view);
        LinearLayout batchMoveLayout = holder.getView(ViewIds.layout_batch_move);
        LinearLayout createGroupLayout = holder.getView(ViewIds.layout_create_group);
        View middleView = holder.getView(ViewIds.view_middle);
        // Batch move shows only when at least two real groups exist and some order is present.
        boolean shouldShowBatchMove = shouldShowBatchMove();
        batchMoveLayout.setVisibility(shouldShowBatchMove ? View.VISIBLE : View.GONE);
        int margin = ViewUtils.dpToPx(context, 8F);
        LinearLayout.LayoutParams fillWidth = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        if (isFF) {
            scrollView.setNestedScrollingEnabled(true);
            holder.getView(ViewIds.layout_regroup).setVisibility(View.VISIBLE);

            if (shouldShowBatchMove) {
                // The spacer height comes from getMeasuredHeight, which reflects the last measure
                // pass of that view.
                middleView.setLayoutParams(new LinearLayout.LayoutParams(margin, middleView.getMeasuredHeight()));
                middleView.setVisibility(View.VISIBLE);
            } else {
                middleView.setVisibility(View.GONE);
                createGroupLayout.setLayoutParams(fillWidth);
                LinearLayout.LayoutParams regroupParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                regroupParams.setMarginStart(margin);
                holder.getView(ViewIds.layout_regroup).setLayoutParams(regroupParams);
            }

            holder.getView(ViewIds.tv_regroup).setOnClickListener((click) -> {
                if (PatchProxy.proxy(new Object[]{click}, this, changeQuickRedirect, false, 6750, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                TrackingUtils.logEvent("btn_lm_todo_list_group_regroup");
                // Above the configured maximum, regroup is refused with an informational dialog
                // showing that limit; at or below it, a confirmation dialog leads to
                // listener.onRegroupConfirmed.
                if (getTotalOrderCount() > ConfigManager.getInstance().getDeliveryMaxRequestOrderForGroup2()) {
                    FluentDialog warnRegroupDialog = new FluentDialog(activity, LayoutIds.dialog_notify_normal_new)
                            .setViewText(ViewIds.tv_message, context.getString(DeliveryStringIds.delivery_group_regroup_max_orders_notification_title,
                                    ConfigManager.getInstance().getDeliveryMaxRequestOrderForGroup2(),
                                    context.getString(DeliveryStringIds.delivery_group_delivered),
                                    context.getString(DeliveryStringIds.delivery_group_onhold)))
                            .setTextColorById(ViewIds.tv_message, ColorRes2.notification_text_light_grey)
                            .setTextResource(ViewIds.tv_confirm, DeliveryStringIds.got_it)
                            .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                            .setViewVisibility(ViewIds.tv_title, View.GONE)
                            .bindDismissClick(ViewIds.tv_confirm, null);
                    warnRegroupDialog.setPageName("lm_todo_list_group_regroup");
                    warnRegroupDialog.setCancelable(false);
                    warnRegroupDialog.show();

                } else {
                    // Neither dialog can be cancelled by back or outside taps, so the user must
                    // pick a button.
                    FluentDialog customDialog = new FluentDialog(activity, LayoutIds.dialog_notify_normal_new)
                            .setTextResource(ViewIds.tv_message, DeliveryStringIds.delivery_group_regrop_notification_title)
                            .setTextColorById(ViewIds.tv_message, ColorRes2.notification_text_light_grey)
                            .setTextResource(ViewIds.tv_confirm, DeliveryStringIds.confirm)
                            .setTextResource(ViewIds.tv_cancel, DeliveryStringIds.cancel)
                            .setTextResource(ViewIds.tv_title, DeliveryStringIds.delivery_regroup)
                            .bindDismissClick(ViewIds.tv_cancel, v -> {
                                if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 6752, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                TrackingUtils.logEvent("btn_lm_todo_list_group_regroup_cancel");
                            }).bindDismissClick(ViewIds.tv_confirm, v -> {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6751, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                if (listener != null) {
                                    listener.onRegroupConfirmed();
                                    TrackingUtils.logEvent("btn_lm_todo_list_group_regroup_confirm");
                                }
                            });
                    customDialog.setCancelable(false);
                    customDialog.show();
                }
            });

        } else {
            scrollView.setNestedScrollingEnabled(false);
            holder.getView(ViewIds.layout_regroup).setVisibility(View.GONE);

            if (shouldShowBatchMove) {
                middleView.setLayoutParams(new LinearLayout.LayoutParams(margin, middleView.getMeasuredHeight()));
                middleView.setVisibility(View.VISIBLE);
                batchMoveLayout.setLayoutParams(fillWidth);
                createGroupLayout.setLayoutParams(fillWidth);
            } else {
                middleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds a row from another driver's group through bindTransferOrder, then sets the background.
     * The shape follows last-row and suspension state like regular rows, but a suspended group
     * always gets the red stroke variant regardless of movability.
     */
    public final void bindOtherDriverChild(BaseDragViewHolder holder, ExpressDisplayEntity item,
                                           boolean isLastChild, boolean isSuspendingGroup) {
        if (PatchProxy.proxy(new Object[]{holder, item,
                Byte.valueOf(isLastChild ? (byte) 1 : (byte) 0), Byte.valueOf(isSuspendingGroup ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6713, new Class[]{BaseDragViewHolder.class, ExpressDisplayEntity.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        expressListAdapter.bindTransferOrder(holder, item);
        if (isLastChild) {
            int bgLayout;
            if (isSuspendingGroup) {
                bgLayout = DrawableRes2.bg_white_bottom_radius_8_with_stroke_f32345;
            } else {
                bgLayout = DrawableRes2.bg_white_bottom_radius_8;
            }
            holder.getView(ViewIds.ll_express_item).setBackgroundResource(bgLayout);
        } else {
            int bgLayout;
            if (isSuspendingGroup) {
                bgLayout = DrawableRes2.bg_white_rect_with_stroke_f32345;
            } else {
                bgLayout = ColorRes2.foreground_color;
            }
            holder.getView(ViewIds.ll_express_item).setBackgroundResource(bgLayout);
        }
    }

    /**
     * Sums getGroupOrderTotal over the shown groups, skipping null entries. Groups trimmed away
     * for paging are not counted until they are restored.
     */
    public final int getTotalOrderCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6732, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        int total = 0;
        for (TodoGroupingSequenceBean todoGroup : groups) {
            if (todoGroup == null) continue;
            total += todoGroup.getGroupOrderTotal();
        }
        return total;
    }

    /**
     * Builds the smallest valid list: the toolbar placeholder at 0 and a generated default group
     * at 1.
     */
    public final List<TodoGroupingSequenceBean> createDefaultGroups() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6730, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        List<TodoGroupingSequenceBean> groups = new ArrayList<>();
        groups.add(new TodoGroupingSequenceBean());
        groups.add(TodoGroupingSequenceBean.generateDefaultGroup());
        return groups;
    }

    /**
     * Returns the index of the first group flagged as default, searching from 1. If none exists,
     * groups is replaced with [placeholder, default], dropping every other shown group, the list
     * is refreshed, and 1 is returned. allGroups is not updated there.
     */
    public final int getDefaultGroupPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6729, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        int defaultPosition = 1;
        for (int i = 1; i < groups.size(); ++i) {
            TodoGroupingSequenceBean group = groups.get(i);
            if (group == null) {
                continue;
            }
            if (group.isDefaultFlag()) {
                return i;
            }
        }
        //找不到默认组时重建默认分组
        groups = createDefaultGroups();
        notifyDataChanged();
        return defaultPosition;
    }

    /**
     * Example: [toolbar, default] gives false because the size is 2. [toolbar, default, A] with 3
     * orders in total gives true. Three groups with 0 orders give false.
     */
    public final boolean shouldShowBatchMove() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6731, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return groups != null && groups.size() > 2 && getTotalOrderCount() > 0;
    }

    /**
     * Binds the pinned header for a real group: its name, the edit icon (hidden for unmovable
     * groups) and the same popup as the list header, opening below. The first StickyHeaderLayout
     * seen is kept for delete and rename to refresh later. The toolbar never gets a sticky header.
     */
    @Override
    public void bindStickyHeader(FrameLayout mStickyHeaderLayout, View sticker, int groupPosition) {
        if (PatchProxy.proxy(new Object[]{mStickyHeaderLayout, sticker, Integer.valueOf(groupPosition)}, this, changeQuickRedirect, false, 6714, new Class[]{FrameLayout.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (groupPosition == 0) {
            return;
        }
        if (stickyHeader == null && mStickyHeaderLayout instanceof StickyHeaderLayout) {
            stickyHeader = (StickyHeaderLayout) mStickyHeaderLayout;
        }

        TextView textView = (TextView) sticker.findViewById(ViewIds.tv_sticky_group_title);
        String groupName = groups.get(groupPosition).getGroupName();
        String groupId = groups.get(groupPosition).getGroupId();
        boolean isUnableMove = groups.get(groupPosition).isUnableMovedGroup();
        textView.setText(groupName);
        sticker.findViewById(ViewIds.iv_sticky_group_edit).setVisibility(isUnableMove ? View.GONE : View.VISIBLE);
        bindMoreAction(groupPosition, groupId, groupName, (ImageView) sticker.findViewById(ViewIds.iv_sticky_group_edit), true);
    }

    /**
     * Only positions that the base class types as 1 (the rows built with the group item layout)
     * can be selected.
     */
    @Override
    public boolean canSelect(int childAdapterPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(childAdapterPosition)}, this, changeQuickRedirect, false, 6736, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return getItemViewType(childAdapterPosition) == 1;
    }

    /**
     * The group can be deselected only when every order in its order list is loaded into its
     * display list. Example: 12 orders with 10 rows loaded gives false. An index outside groups or
     * a null groups list also gives false.
     */
    @Override
    public boolean canDeselect(int groupPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(groupPosition)}, this, changeQuickRedirect, false, 6721, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (groups != null && groupPosition >= 0 && groupPosition < groups.size()) {
            return groups.get(groupPosition).getGroupOrderList().size() == groups.get(groupPosition).getGroupingDisplayChildList().size();
        }
        return false;
    }

    /**
     * position is used as a group index. Returns true to block the action: for an unmovable group
     * it also shows an image toast with that group's tip, which differs for header and child; for
     * bad data it logs an error. Returns false for any movable group.
     */
    @Override
    public boolean shouldToggle(int position, boolean isHeader) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), Byte.valueOf(isHeader ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6740, new Class[]{Integer.TYPE, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (groups != null && position >= 0 && position < groups.size()) {
            TodoGroupingSequenceBean group = groups.get(position);
            if (group.isUnableMovedGroup()) {
                ToastUtils.showImageToast(ContextCompat.getDrawable(context, DrawableRes2.ic_loading_notice),
                        group.getUnableMoveTips(isHeader));
                return true;
            } else {
                return false;
            }
        } else {
            Logger2.error("Delivery_GroupExpandableAdapter", "handleUnableMovedOperation group data error.");
            return true;
        }
    }

    /**
     * Exposes the shared row binder, including the hide-order-info setting this adapter forces on
     * it.
     */
    public NewExpressListAdapter getExpressListAdapter() {
        return expressListAdapter;
    }

    @Override
    public int getFooterCount() {
        return 0;
    }
}
