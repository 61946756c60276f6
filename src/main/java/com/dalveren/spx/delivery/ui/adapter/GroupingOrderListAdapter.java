/*
 * Binds a sticky, multi-choice list of delivery groups and tracks which groups and orders are
 * ticked for a batch move; each group shows as a header row followed by its order rows.
 * setGroupList builds checkItems, a flat list of per-group and per-order tick states keyed by
 * group id and order id. Every row bind reads those states, every checkbox click writes them, and
 * allChecked acts as a select-all flag on top of them. Header binds push the selected count and
 * select-all state to the GroupingSelectionListener. collectCheckedOrders moves the ticked orders
 * into a target group and reports copies of them to that same listener.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.sticky.StickyMultiItemMultiChoiceAdapter;
import com.dalveren.spx.delivery.R;
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderDisplayEntity;
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderHeaderEntity;
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderItemEntity;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.ui.activity.GroupingBatchMoveActivity;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.core.GuideBubble;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.model.BubbleConfig;

import java.util.ArrayList;
import java.util.List;

public class GroupingOrderListAdapter extends StickyMultiItemMultiChoiceAdapter<GroupingOrderDisplayEntity> {
    /**
     * Passed to every PatchProxy.proxy call below; each guarded method returns straight away (with
     * the proxy's result where it returns a value) whenever that result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source groups in display order; setGroupList never leaves it empty, substituting a single
     * default group when given null or an empty list.
     */
    public List<TodoGroupingSequenceBean> groupList = new ArrayList<>();
    /**
     * Flat tick-state list: for each group, a header entry (isHeader true, no order id) followed
     * by one entry per order of that group. Lookups scan it linearly and stop at the first match
     * on group id (and order id for orders), so a duplicated id always resolves to its earliest
     * entry.
     */
    public List<GroupCheckState> checkItems = new ArrayList<>();
    public Activity activity;
    /**
     * Select-all flag; while true every order row and header renders ticked whatever checkItems
     * holds, except rows of sp or locker groups, which are forced unticked. Any user untick clears
     * it.
     */
    public boolean allChecked = false;
    /**
     * Search term marked in order rows when highlightEnabled is set; an empty keyword means plain
     * text.
     */
    public String keyword = "";
    /**
     * Chooses which tracking event a checkbox click logs; only "grouping_batch_move_page" and
     * "grouping_move_by_list" log anything.
     */
    public String pageSource;
    public GroupingSelectionListener selectionListener;
    public boolean highlightEnabled;

    public GroupingOrderListAdapter(@NonNull Activity activity, String pageSource,
                                    GroupingSelectionListener selectionListener, boolean highlightEnabled) {
        // Starts with no rows; data is supplied later through the base adapter.
        super(null);
        this.activity = activity;
        this.pageSource = pageSource;
        this.selectionListener = selectionListener;
        this.highlightEnabled = highlightEnabled;
        // View type 1 uses the header layout and view type 2 the order layout.
        addItemType(1, R.layout.activity_grouping_order_header);
        addItemType(2, R.layout.activity_grouping_order_item);
    }

    @Override
    public boolean isStickyHeader(GroupingOrderDisplayEntity element, int position) {
        // Header entities pin to the top as sticky headers; order rows scroll under them.
        return element instanceof GroupingOrderHeaderEntity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckedItem<GroupingOrderDisplayEntity> item) {
        // When the proxy reports the call as supported, the body below is skipped entirely.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 6762, new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE).isSupported) {
            return;
        }
        GroupingOrderDisplayEntity orderEntity = item.getModel();
        if (orderEntity instanceof GroupingOrderHeaderEntity) {
            convertGroupView(helper, item, (GroupingOrderHeaderEntity) orderEntity);
        } else if (orderEntity instanceof GroupingOrderItemEntity) {
            TextView tvBuyerName = helper.getView(R.id.tv_buyer_name);
            TextView tvBuyerAddress = helper.getView(R.id.tv_buyer_address);
            TextView tvOrderId = helper.getView(R.id.tv_order_id);

            GroupingOrderItemEntity orderEntity1 = (GroupingOrderItemEntity)orderEntity;

            // With highlighting off or no keyword the three fields get plain text; otherwise
            // ViewUtils marks the keyword inside receiver name, address and order id.
            if (!highlightEnabled || TextUtils.isEmpty(keyword)) {
                helper.setText(R.id.tv_buyer_address, orderEntity1.getReceiverAddress());
                helper.setText(R.id.tv_order_id, orderEntity1.getDeliveryOrderId());
                helper.setText(R.id.tv_buyer_name, orderEntity1.getReceiverName());
            } else {
                ViewUtils.setHighlightText(tvBuyerName, orderEntity1.getReceiverName(), keyword);
                ViewUtils.setHighlightText(tvBuyerAddress, orderEntity1.getReceiverAddress(), keyword);
                ViewUtils.setHighlightText(tvOrderId, orderEntity1.getDeliveryOrderId(), keyword);
            }

            // The divider under the row is hidden only for the entity flagged as the last item.
            if (orderEntity1.isIsLastItem()) {
                helper.setVisible(R.id.move_batch_divider_line, false);
            } else {
                helper.setVisible(R.id.move_batch_divider_line, true);
            }

            helper.setVisible(R.id.tv_return_tag, orderEntity1.isReturnOrder());

            CheckBox compoundButton = helper.getView(R.id.child_compound_button);
            CheckBox disableCompoundButton = helper.getView(R.id.disable_child_compound_button);

            // An order row starts ticked when its checkItems entry is checked or select-all is on;
            // for example, with allChecked true an order whose entry is still false still shows
            // ticked.
            boolean isChild = isOrderChecked(orderEntity1) || allChecked;
            // Orders of sp or locker groups can't be picked: the real checkbox is swapped for a
            // disabled-looking one, the tick is forced off and the text turns gray.
            if (orderEntity1.isSpGroup() || orderEntity1.isLockerGroup()) {
                compoundButton.setVisibility(View.GONE);
                disableCompoundButton.setVisibility(View.VISIBLE);
                isChild = false;
                // Tapping the disabled box explains why via a toast whose text depends on sp
                // versus locker group, then unticks it again because the tap itself toggled the
                // CheckBox.
                disableCompoundButton.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{orderEntity1, disableCompoundButton, v}, this, changeQuickRedirect, false, 6779, new Class[]{GroupingOrderItemEntity.class, CheckBox.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ToastUtils.showImageToast(ContextCompat.getDrawable(mContext, R.drawable.ic_loading_notice),
                            mContext.getString(orderEntity1.isSpGroup() ? R.string.delivery_sp_group_move_toast : R.string.locker_group_order_move_toast));
                    disableCompoundButton.setChecked(false);
                });
                ((TextView)helper.getView(R.id.tv_buyer_address)).setTextColor(mContext.getResources().getColor(R.color.text_gray_color));
                ((TextView)helper.getView(R.id.tv_order_id)).setTextColor(mContext.getResources().getColor(R.color.text_gray_color));
                ((TextView)helper.getView(R.id.tv_buyer_name)).setTextColor(mContext.getResources().getColor(R.color.text_gray_color));
            } else {
                // Visibility and colors are reset here because view holders are recycled, and a
                // holder last used for a gray sp or locker row would otherwise keep that look.
                compoundButton.setVisibility(View.VISIBLE);
                disableCompoundButton.setVisibility(View.GONE);
                ((TextView)helper.getView(R.id.tv_buyer_address)).setTextColor(mContext.getResources().getColor(R.color.notification_title_color));
                ((TextView)helper.getView(R.id.tv_order_id)).setTextColor(mContext.getResources().getColor(R.color.slate_gray));
                ((TextView)helper.getView(R.id.tv_buyer_name)).setTextColor(mContext.getResources().getColor(R.color.slate_gray));
            }

            // The tick is set before the listener is attached, and a click listener (not a
            // checked-change listener) is used, so this programmatic setChecked never counts as a
            // user selection.
            compoundButton.setChecked(isChild);
            // Clicks run in this order: clear select-all on an untick so later binds stop forcing
            // ticks, sync the CheckedItem, update checkItems (which requests a full refresh), then
            // re-derive the group's header tick.
            compoundButton.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{compoundButton, item, orderEntity1, helper, v}, this, changeQuickRedirect, false, 6778, new Class[]{CheckBox.class, CheckedItem.class, GroupingOrderItemEntity.class, BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (!compoundButton.isChecked()) {
                    allChecked = false;
                }
                item.changeCurrentChecked(compoundButton.isChecked());
                updateOrderChecked(orderEntity1, compoundButton.isChecked(), helper.getAdapterPosition());
                // 更新组头选择状态
                updateGroupHeaderState(orderEntity1.getGroupId());
                // Logs a different tracking event depending on the page the adapter was built for.
                if ("grouping_batch_move_page".equals(pageSource)) {
                    TrackingUtils.logEvent("btn_lm_todo_list_group_batch_move_select_order");
                } else if ("grouping_move_by_list".equals(pageSource)) {
                    TrackingUtils.logEvent("btn_lm_todo_list_group_detail_list_select_order");
                }
            });

            // Only the row bound at adapter position 1 can start the onboarding guide.
            if (helper.getAdapterPosition() == 1) {
                // 是否有任一分组包含订单
                boolean hasOrders = false;
                // hasOrders turns true once any group has a non-empty order list; null lists are
                // skipped.
                if (this.groupList != null) {
                    for (TodoGroupingSequenceBean group : this.groupList) {
                        List<DeliveryTodoSequenceBean> groupOrderList = group.getGroupOrderList();
                        if (groupOrderList != null) {
                            hasOrders |= groupOrderList.size() != 0;
                        }
                    }
                }
                // The guide shows only on GroupingBatchMoveActivity and only while guide flag 8 is
                // unset; the flag is saved before showing, so later binds of this row skip the
                // guide even if it is closed early.
                if (hasOrders && activity instanceof GroupingBatchMoveActivity && !CacheAccess.AppSettings.isGroupingGuideShown(8)) {
                    CacheAccess.AppSettings.updateGroupingGuideShown(8, true);
                    GuideBuilder guideBuilder = UserGuide.with(activity);
                    guideBuilder.setLabel("label_always_show");
                    guideBuilder.setAlwaysShow(true);
                    BubbleConfig bubbleConfig = BubbleConfig.create();
                    bubbleConfig.setLayoutRes(R.layout.layout_simple_bubble, R.id.popup_bubble);
                    // Outside touches and cancel are disabled and the close icon is hidden below,
                    // so the bubble closes only through its next button.
                    bubbleConfig.setCancelOnTouchOutside(false);
                    bubbleConfig.setCancelable(false);
                    bubbleConfig.setNextButtonId(R.id.tv_next);
                    bubbleConfig.setOnBubbleViewListener((view, guideBubble) -> {
                        if (PatchProxy.proxy(new Object[]{view, guideBubble}, this, changeQuickRedirect, false, 6776, new Class[]{View.class, GuideBubble.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        view.findViewById(R.id.iv_close).setVisibility(View.GONE);
                        // Shows the step counter area with text "1/3" and the step-one tip text.
                        view.findViewById(R.id.ll_sequence).setVisibility(View.VISIBLE);
                        ((TextView)view.findViewById(R.id.tv_msg)).setText(activity.getString(R.string.text_grouping_batch_move_step1_tips));
                        ((TextView)view.findViewById(R.id.tv_sequence)).setText("1/3");
                        // Next notifies nextListener, read at tap time so it may be set after
                        // binding, and then dismisses the bubble.
                        view.findViewById(R.id.tv_next).setOnClickListener(v -> {
                            if (PatchProxy.proxy(new Object[]{guideBubble, v}, this, changeQuickRedirect, false, 6777, new Class[]{GuideBubble.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            NextActionListener listener = this.nextListener;
                            if (listener != null) {
                                listener.onNext();
                            }
                            guideBubble.dismiss();
                        });
                    });
                    // The bubble points at this row's order checkbox.
                    bubbleConfig.setAnchor(compoundButton, new BubbleOffset(0, 2), 0, 8);
                    guideBuilder.addBubble(bubbleConfig);
                    guideBuilder.show();
                }
            }

        }
    }
    
    /**
     * Binds a group header row: name, order count, tick state and click handling for the group's
     * checkbox.
     */
    private void convertGroupView(BaseViewHolder helper, CheckedItem<GroupingOrderDisplayEntity> item, GroupingOrderHeaderEntity groupEntity) {
        helper.setText(R.id.tv_checked_group_name, groupEntity.getGroupName());
        // The count is shown in parentheses, e.g. 5 orders becomes " (5)", and is hidden for sp
        // groups.
        helper.setText(R.id.tv_order_count, " (" + groupEntity.getOrderQuantity() + ")");
        helper.getView(R.id.tv_order_count).setVisibility(groupEntity.isSpGroup() ? View.GONE : View.VISIBLE);
        CheckBox compoundButtonHeader = helper.getView(R.id.compound_button_header);
        CheckBox disableCompoundButtonHeader = helper.getView(R.id.disable_compound_button_header);
        // The header shows ticked when its own entry is checked, select-all is on, or
        // areAllOrdersSelected holds for the group.
        boolean isChecked = isHeaderSelected(groupEntity) || allChecked || areAllOrdersSelected(groupEntity);
        // Sp and locker groups get the disabled checkbox, a forced untick, gray name and no count;
        // the disabled box's tap shows the same explanatory toast as order rows and unticks
        // itself.
        if (groupEntity.isSpGroup() || groupEntity.isLockerGroup()) {
            compoundButtonHeader.setVisibility(View.GONE);
            disableCompoundButtonHeader.setVisibility(View.VISIBLE);
            disableCompoundButtonHeader.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{groupEntity, disableCompoundButtonHeader, v}, this, changeQuickRedirect, false, 6781, new Class[]{GroupingOrderHeaderEntity.class, CheckBox.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtils.showImageToast(ContextCompat.getDrawable(mContext, R.drawable.ic_loading_notice),
                        mContext.getString(groupEntity.isSpGroup() ? R.string.delivery_sp_group_move_toast : R.string.locker_group_order_move_toast));
                disableCompoundButtonHeader.setChecked(false);
            });
            isChecked = false;
            ((TextView)helper.getView(R.id.tv_checked_group_name)).setTextColor(mContext.getResources().getColor(R.color.text_gray_color));
            helper.getView(R.id.tv_order_count).setVisibility(View.GONE);
        } else {
            // Restores the normal checkbox and name color for recycled holders previously used by
            // disabled headers.
            compoundButtonHeader.setVisibility(View.VISIBLE);
            disableCompoundButtonHeader.setVisibility(View.GONE);
            ((TextView)helper.getView(R.id.tv_checked_group_name)).setTextColor(mContext.getResources().getColor(R.color.notification_title_color));
        }
        // 设置复选框状态
        compoundButtonHeader.setChecked(isChecked);
        // Keeps the base adapter's CheckedItem in step with the computed tick so its multi-choice
        // state agrees with what is shown.
        item.changeCurrentChecked(isChecked);
        // 更新选择状态统计
        if (selectionListener != null) {
            // Every header bind recomputes the counts, so the listener is refreshed each time
            // notifyDataSetChanged rebinds the headers.
            updateSelectionState(selectionListener);
        }
        // A header click syncs the CheckedItem, clears select-all on an untick, then ticks or
        // unticks the header and every order of the group in checkItems.
        compoundButtonHeader.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{item, compoundButtonHeader, groupEntity, helper, v}, this, changeQuickRedirect, false, 6780, new Class[]{CheckedItem.class, CheckBox.class, GroupingOrderHeaderEntity.class, BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            item.changeCurrentChecked(compoundButtonHeader.isChecked());
            if (!compoundButtonHeader.isChecked()) {
                allChecked = false;
            }
            updateGroupChecked(groupEntity, compoundButtonHeader.isChecked(), helper.getAdapterPosition());
            if ("grouping_batch_move_page".equals(pageSource)) {
                TrackingUtils.logEvent("btn_lm_todo_list_group_batch_move_select_group");
            } else if ("grouping_move_by_list".equals(pageSource)) {
                TrackingUtils.logEvent("btn_lm_todo_list_group_detail_list_select_group");
            }
        });
    }
    
    /**
     * 更新选择状态统计
     */
    public final void updateSelectionState(@NonNull GroupingSelectionListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 6763, new Class[]{GroupingSelectionListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no groups the listener is told nothing is selected and the count is 0.
        if (groupList == null || groupList.size() <= 0) {
            listener.onSelectAllChanged(false);
            listener.onSelectedCountChanged(0);
            return;
        }
        // Groups that cannot be moved are skipped. A group with a ticked header contributes its
        // full order total; otherwise its individually ticked orders are counted and select-all is
        // ruled out. E.g. group A ticked with total 5 plus group B with 2 of 4 orders ticked gives
        // 7, and allSelected ends false.
        int selectedCount = 0;
        boolean allSelected = true;
        for (TodoGroupingSequenceBean sequenceBean : groupList) {
            if (sequenceBean == null || sequenceBean.isUnableMovedGroup()) {
                continue;
            }
            // 检查组是否被选中
            if (isGroupSelected(sequenceBean)) {
                // 整个组被选中，计算组内所有订单
                selectedCount += sequenceBean.getGroupOrderTotal();
            } else {
                // 检查组内是否有订单被选中
                int checkedCount = countCheckedOrders(sequenceBean);
                selectedCount += checkedCount;
                allSelected = false;
            }
        }
        // 更新全选状态
        boolean isSelectAll = allChecked || (allSelected && areAllGroupsDisplayed());
        listener.onSelectAllChanged(isSelectAll);
        // 更新已选数量
        listener.onSelectedCountChanged(selectedCount);
    }
    
    /**
     * 检查指定组是否被选中
     */
    public final boolean isGroupSelected(@NonNull TodoGroupingSequenceBean group) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 6770, new Class[]{TodoGroupingSequenceBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns the checked state of the first header entry with this group id; false if none
        // exists.
        for (int i = 0; i < checkItems.size(); i++) {
            if (checkItems.get(i).isHeader() && checkItems.get(i).getGroupId().equals(group.getGroupId())) {
                return checkItems.get(i).isChecked();
            }
        }
        return false;
    }
    
    /**
     * 统计组内被选中的订单数量
     */
    public final int countCheckedOrders(@NonNull TodoGroupingSequenceBean group) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 6771, new Class[]{TodoGroupingSequenceBean.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Counts only order entries of the group; the header entry is ignored.
        int count = 0;
        for (int i = 0; i < checkItems.size(); i++) {
            if (!checkItems.get(i).isHeader() && checkItems.get(i).getGroupId().equals(group.getGroupId())) {
                count = checkItems.get(i).isChecked() ? (count + 1) : count;
            }
        }
        return count;
    }
    
    /**
     * 检查是否显示了所有组（非折叠状态）
     */
    public final boolean areAllGroupsDisplayed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6772, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Counts header rows in the adapter's data and compares with the group count; e.g. 3
        // headers shown for 4 groups gives false.
        List<CheckedItem<GroupingOrderDisplayEntity>> allItems = getData();
        int headerCount = 0;
        for (CheckedItem<GroupingOrderDisplayEntity> item : allItems) {
            if (item.getModel() instanceof GroupingOrderHeaderEntity) {
                headerCount++;
            }
        }
        return headerCount == groupList.size();
    }

    public boolean isHeaderSelected(GroupingOrderHeaderEntity groupEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupEntity}, this, changeQuickRedirect, false, 6768, new Class[]{GroupingOrderHeaderEntity.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Like isGroupSelected, but entries with an empty group id are skipped.
        for (int i = 0; i < checkItems.size(); i++) {
            if (checkItems.get(i).isHeader && !TextUtils.isEmpty(checkItems.get(i).getGroupId()) && checkItems.get(i).getGroupId().equals(groupEntity.getGroupId())) {
                return checkItems.get(i).isChecked();
            }
        }
        return false;
    }

    public boolean isOrderChecked(GroupingOrderItemEntity orderEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderEntity}, this, changeQuickRedirect, false, 6767, new Class[]{GroupingOrderItemEntity.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // An order matches only when both its group id and its delivery order id equal a non-empty
        // entry's ids; false when no entry matches.
        for (int i = 0; i < checkItems.size(); i++) {
            if (!checkItems.get(i).isHeader && !TextUtils.isEmpty(checkItems.get(i).getGroupId())
                    && checkItems.get(i).getGroupId().equals(orderEntity.getGroupId())
                    && !TextUtils.isEmpty(checkItems.get(i).getOrderId()) && checkItems.get(i).getOrderId().equals(orderEntity.getDeliveryOrderId())) {
                return checkItems.get(i).isChecked();
            }
        }
        return false;
    }

    public final boolean areAllOrdersSelected(GroupingOrderHeaderEntity groupEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupEntity}, this, changeQuickRedirect, false, 6766, new Class[]{GroupingOrderHeaderEntity.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isAllChecked = false;
        boolean hasItem = false;
        // Scans every entry sharing the group id, the header entry included, and stops at the
        // first unticked one. The result is true only if at least one entry exists and none is
        // unticked; e.g. all three orders ticked but the header unticked still gives false.
        for (int i = 0; i < checkItems.size(); i++) {
            String groupId = checkItems.get(i).getGroupId();
            if (!TextUtils.isEmpty(groupId) && groupId.equals(groupEntity.getGroupId())) {
                hasItem = true;
                if (!checkItems.get(i).isChecked()) {
                    isAllChecked = true;
                    break;
                }
            }
        }
        return hasItem && !isAllChecked;
    }

    public List<TodoGroupingSequenceBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<TodoGroupingSequenceBean> groupList) {
        if (PatchProxy.proxy(new Object[]{groupList}, this, changeQuickRedirect, false, 6761, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-empty list replaces the groups and rebuilds checkItems from scratch, all unticked.
        if (groupList != null && groupList.size() > 0) {
            this.groupList = groupList;
            this.checkItems = new ArrayList<>();
            for (TodoGroupingSequenceBean bean: groupList) {
                checkItems.add(new GroupCheckState(bean.getGroupId(), true, false));
                // A group with a null order list gets only its header entry.
                if (bean.getGroupOrderList() == null) {
                    continue;
                }
                for (DeliveryTodoSequenceBean item : bean.getGroupOrderList()) {
                    checkItems.add(new GroupCheckState(bean.getGroupId(), item.getOrderId(), false, false));
                }
            }
            // Clears the select-all flag and refreshes the whole list.
            setAllChecked(false);
        } else {
            // Null or empty input gives one default group; its header entry is appended to the
            // existing checkItems rather than replacing them, and allChecked and the displayed
            // rows are left as they were.
            this.groupList = new ArrayList<>();
            TodoGroupingSequenceBean bean = TodoGroupingSequenceBean.generateDefaultGroup();
            this.groupList.add(bean);
            this.checkItems.add(new GroupCheckState(bean.getGroupId(), true, false));
        }
    }

    public final void updateOrderChecked(GroupingOrderItemEntity orderEntity, boolean isCheck, int position) {
        if (PatchProxy.proxy(new Object[]{orderEntity, new Byte(isCheck ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 6765, new Class[]{GroupingOrderItemEntity.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unticking an order also unticks its group's header entry; ticking leaves the header to
        // updateGroupHeaderState. The matching order entry then takes the new state.
        for (int i = 0; i < checkItems.size(); i++) {
            if (checkItems.get(i).isHeader && !TextUtils.isEmpty(checkItems.get(i).getGroupId())
                    && checkItems.get(i).getGroupId().equals(orderEntity.getGroupId())) {
                if (!isCheck) {
                    checkItems.get(i).setChecked(false);
                }
            }
            if (!TextUtils.isEmpty(checkItems.get(i).getGroupId())
                    && checkItems.get(i).getGroupId().equals(orderEntity.getGroupId())
                    && !TextUtils.isEmpty(checkItems.get(i).getOrderId())
                    && checkItems.get(i).getOrderId().equals(orderEntity.getDeliveryOrderId())) {
                checkItems.get(i).setChecked(isCheck);
            }
        }
        // A full refresh is needed because the group's header row must re-evaluate its tick as
        // well.
        notifyDataSetChanged();
    }

    public final void updateGroupChecked(GroupingOrderHeaderEntity groupEntity, boolean isCheck, int position) {
        if (PatchProxy.proxy(new Object[]{groupEntity, new Byte(isCheck ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 6764, new Class[]{GroupingOrderHeaderEntity.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The header entry and every order entry of the group take the same state.
        for (int i = 0; i < checkItems.size(); i++) {
            if (!TextUtils.isEmpty(checkItems.get(i).getGroupId()) && checkItems.get(i).getGroupId().equals(groupEntity.getGroupId())) {
                checkItems.get(i).setChecked(isCheck);
            }
        }
        notifyDataSetChanged();
    }
    
    /**
     * 更新组头选择状态
     * 当组内所有订单都被选中时，自动选中组头复选框
     */
    public final void updateGroupHeaderState(String groupId) {
        if (PatchProxy.proxy(new Object[]{groupId}, this, changeQuickRedirect, false, 6775, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The header entry is only ever ticked here, never unticked. A group with no order entries
        // keeps allOrdersChecked true, so its header gets ticked; an empty group id matches
        // nothing. No refresh is requested here; the order-click path has already requested one
        // through updateOrderChecked.
        GroupCheckState targetGroupItem = null;
        boolean allOrdersChecked = true;
        
        for (GroupCheckState item : checkItems) {
            if (!TextUtils.isEmpty(groupId) && groupId.equals(item.getGroupId())) {
                if (item.isHeader) {
                    targetGroupItem = item;
                } else {
                    // 检查订单的选择状态
                    allOrdersChecked &= item.isChecked();
                }
            }
        }
        
        // 根据订单选择状态更新组头
        if (allOrdersChecked && targetGroupItem != null) {
            targetGroupItem.setChecked(true);
        }
    }

    /**
     * Reassigns the selected orders to the target group and returns them. The originals in
     * groupList are changed in place (group id, group name, sequence), while clones taken before
     * the change go to the listener.
     */
    @NonNull
    public List<DeliveryTodoSequenceBean> collectCheckedOrders(TodoGroupingSequenceBean group) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 6773, new Class[]{TodoGroupingSequenceBean.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<DeliveryTodoSequenceBean> selectedOrders = new ArrayList<>();
        List<DeliveryTodoSequenceBean> move = new ArrayList<>();
        // Moved orders get descending negative sequences in the order collected; e.g. three orders
        // become -1, -2 and -3.
        int orderSequence = 0;
        // Select-all takes every order of every movable group with a non-null order list, ignoring
        // checkItems.
        if (allChecked) {
            for (TodoGroupingSequenceBean todoGroupingSequenceBean: groupList) {
                if (todoGroupingSequenceBean.isUnableMovedGroup() || todoGroupingSequenceBean.getGroupOrderList() == null) {
                    continue;
                }
                for (DeliveryTodoSequenceBean orderBean : todoGroupingSequenceBean.getGroupOrderList()) {
                    // The clone is taken before the setters run, so the listener sees each order's
                    // previous group and sequence.
                    move.add((DeliveryTodoSequenceBean) orderBean.clone());
                    orderBean.setGroupId(group.getGroupId());
                    orderBean.setGroupName(group.getGroupName());
                    orderBean.setSequence(--orderSequence);
                    selectedOrders.add(orderBean);
                }
            }
        } else {
            // Otherwise ticked order entries are taken in checkItems order; header entries are
            // skipped, and an id with no matching order is dropped.
            for (int i = orderSequence; i < checkItems.size(); i++) {
                if (!checkItems.get(i).isChecked() || checkItems.get(i).isHeader()) {
                    continue;
                }
                DeliveryTodoSequenceBean orderBean = findOrderById(checkItems.get(i).getOrderId());
                if(orderBean != null) {
                    move.add((DeliveryTodoSequenceBean) orderBean.clone());
                    orderBean.setGroupId(group.getGroupId());
                    orderBean.setGroupName(group.getGroupName());
                    orderBean.setSequence(--orderSequence);
                    selectedOrders.add(orderBean);
                }
            }

        }

        // 批量移动订单时同步通知选择变化
        if (selectionListener != null) {
            // The listener receives the pre-move clones together with the target group.
            selectionListener.onOrdersSelected(move, group);
        }
        return selectedOrders;
    }

    @Nullable
    public final DeliveryTodoSequenceBean findOrderById(String orderId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 6774, new Class[]{String.class}, DeliveryTodoSequenceBean.class);
        if (result.isSupported) {
            return (DeliveryTodoSequenceBean) result.result;
        }
        // Returns the first order with this id, searching groups in list order; null when no group
        // holds it.
        for (TodoGroupingSequenceBean group : groupList) {
            List<DeliveryTodoSequenceBean> orders = group.getGroupOrderList();
            if (orders == null) {
                continue;
            }
            for (DeliveryTodoSequenceBean order : orders) {
                if (order.getOrderId().equals(orderId)) {
                    return order;
                }
            }
        }
        return null;
    }

    public void setNextListener(NextActionListener nextListener) {
        this.nextListener = nextListener;
    }

    /**
     * Read when the guide's next button is tapped.
     */
    public NextActionListener nextListener;

    /**
     * Takes effect on the next bind; this method does not refresh the list.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setAllChecked(boolean allChecked) {
        if (PatchProxy.proxy(new Object[]{new Byte(allChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6769, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With no groups the call does nothing, so the select-all flag stays as it was.
        if (groupList == null || groupList.size() <= 0) return;
        this.allChecked = allChecked;
        // Every entry, header or order, takes the same state, except that entries of groups
        // that cannot be moved are never ticked.
        for (int i = 0; i < checkItems.size(); i++) {
            checkItems.get(i).setChecked(allChecked && !isUnableMovedGroupId(checkItems.get(i).getGroupId()));
        }
        // Refreshes every row so the forced ticks appear or disappear.
        notifyDataSetChanged();
    }

    /**
     * True when a non-null group with this id is flagged as unable to be moved; TextUtils.equals
     * lets null ids compare without throwing.
     */
    private boolean isUnableMovedGroupId(String groupId) {
        for (TodoGroupingSequenceBean bean : groupList) {
            if (bean != null && bean.isUnableMovedGroup() && TextUtils.equals(bean.getGroupId(), groupId)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 分组选择状态监听器
     */
    public interface GroupingSelectionListener {
        /**
         * 选择状态变化回调
         * @param selectedCount 已选中的订单数量
         */
        void onSelectedCountChanged(int selectedCount);
        
        /**
         * 全选状态变化回调
         * @param isAllSelected 是否全选
         */
        void onSelectAllChanged(boolean isAllSelected);

        /**
         * Called by collectCheckedOrders with the pre-move copies of the moved orders and the
         * target group.
         */
        void onOrdersSelected(List<DeliveryTodoSequenceBean> move, TodoGroupingSequenceBean group);
    }

    /**
     * Callback for the guide bubble's next button.
     */
    public interface NextActionListener {
        void onNext();
    }

    /**
     * Tick state of one header or order row, identified by group id plus, for orders, order id.
     */
    public static class GroupCheckState {
        public String groupId;
        public String orderId;
        public boolean isHeader;
        public boolean checked;

        /**
         * Header form: the order id stays null.
         */
        public GroupCheckState(String groupId, boolean isHeader, boolean checked) {
           this(groupId, null, isHeader, checked);
        }

        public GroupCheckState(String groupId, String orderId, boolean isHeader, boolean checked) {
            this.groupId = groupId;
            this.orderId = orderId;
            this.isHeader = isHeader;
            this.checked = checked;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getOrderId() {
            return orderId;
        }

        public boolean isChecked() {
            return checked;
        }

        public boolean isHeader() {
            return isHeader;
        }

        public void setChecked(boolean isChecked) {
            checked = isChecked;
        }
    }
}
