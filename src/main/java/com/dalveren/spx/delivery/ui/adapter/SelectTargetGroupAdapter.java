/*
 * Shows the groups that tasks can be moved into as radio rows, and ends the list with a row where
 * the user can type a name for a new group. loadGroups fills groupItems with an optional recommend
 * row, the given groups and a blank bean for the new-group row, then hands that list to the
 * adapter. convert binds each row and wires its radio so a tap marks the item, stores
 * selectedPosition and calls selectGroup. selectGroup clears the other rows and notifies the
 * listener. getSelectedGroup and hasSelection read selectedPosition and newGroupName, and
 * movableGroupCount, counted while loading, decides whether the new-group row is enabled.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.contract.TodoGroupingView;
import com.dalveren.spx.delivery.contract.presenter.GroupingListPresenter;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.DeliveryStringIds;

import java.util.ArrayList;
import java.util.List;

public class SelectTargetGroupAdapter extends BaseQuickAdapter<TodoGroupingSequenceBean, BaseViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backing list that loadGroups appends to and passes to replaceData; getSelectedGroup also
     * checks it for an existing group with the typed name.
     */
    public List<TodoGroupingSequenceBean> groupItems = new ArrayList<>();

    public GroupSelectListener listener;
    public TodoGroupingView presenter;
    /**
     * Name typed for the new-group row; null or empty counts as no name in hasSelection and
     * getSelectedGroup.
     */
    public String newGroupName;
    /**
     * Adapter index of the chosen row, or -1 when nothing is chosen; the last index means the
     * new-group row.
     */
    public int selectedPosition = -1;
    /**
     * 0: 默认; 非0: 批量移入
     */
    public int batchMode = 0;
    /**
     * 是否是扫描新任务的模式
     */
    public boolean scanNewTaskMode = false;
    /**
     * 可以移入的分组个数
     */
    public int movableGroupCount = 0;

    /**
     * 批量移入使用，列表最后一项为新建分组
     */
    public SelectTargetGroupAdapter(@NonNull List<TodoGroupingSequenceBean> groups, TodoGroupingView presenter, GroupSelectListener listener) {
        // Batch constructor: loads right away with no recommend row and no preselection, so only
        // the given groups plus the new-group row are shown.
        super(LayoutIds.delivery_select_new_group_item);
        this.batchMode = 1;
        this.presenter = presenter;
        this.listener = listener;
        loadGroups(groups, false, null);
    }

    public static GroupSelectListener getListener(SelectTargetGroupAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Stores the name as given and returns it so the caller can use the value in the same
     * expression.
     */
    public static String setNewGroupName(SelectTargetGroupAdapter adapter, String name) {
        adapter.newGroupName = name;
        return name;
    }

    /**
     * Loads nothing; loadGroups must be called before any row appears, and batchMode stays 0 so
     * taps log the scan-new-task or scan-new-order events.
     */
    public SelectTargetGroupAdapter(boolean scanNewTaskMode, TodoGroupingView presenter, GroupSelectListener listener) {
        super(LayoutIds.delivery_select_new_group_item);
        this.scanNewTaskMode = scanNewTaskMode;
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TodoGroupingSequenceBean item) {
        // When the PatchProxy call reports the invocation as supported, it has already run a
        // replacement body, so this one is skipped; the same guard opens every method below.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 6832, new Class[]{BaseViewHolder.class, TodoGroupingSequenceBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageView ivRadio = helper.getView(ViewIds.iv_radio_group);
        TextView tvName = helper.getView(ViewIds.tv_group_name);
        EditText editGroupName = helper.getView(ViewIds.edit_text1);
        TextView tvBelowTips = helper.getView(ViewIds.tv_group_below_tips);
        // Rows are recycled, so text colors saved in the tag by an earlier disabled binding are
        // restored before this item is bound.
        Object nameColors = tvName.getTag(ViewIds.tv_group_name);
        if (nameColors instanceof ColorStateList) {
            tvName.setTextColor((ColorStateList) nameColors);
        }
        Object tipsColors = tvBelowTips.getTag(ViewIds.tv_group_below_tips);
        if (tipsColors instanceof ColorStateList) {
            tvBelowTips.setTextColor((ColorStateList) tipsColors);
        }
        // This row's adapter position, captured as final so the click lambdas can store it in
        // selectedPosition.
        final int lastPosition = helper.getAdapterPosition();
        LegacyLogUtils.logWarn("Delivery_SelectTargetGroupAdapter", "convert " + lastPosition + " " + mData.size());
        // loadGroups always appends the blank bean last, so the final position is the new-group
        // row.
        if (lastPosition == mData.size() - 1) {
            helper.getView(ViewIds.last_below_divider_view).setVisibility(View.VISIBLE);
            tvName.setText(mContext.getString(DeliveryStringIds.delivery_create_one_new_group));
            // If the limit is 10 and 10 loaded groups are movable, the row shows a disabled radio
            // and the limit tip, then returns before a click listener is attached.
            if (movableGroupCount >= ConfigManager.getInstance().getDeliveryGroupingMaxGroupNum2()) {
                LegacyLogUtils.logWarn("Delivery_SelectTargetGroupAdapter", "setOnClickListener lastPosition  " + lastPosition);
                helper.getView(ViewIds.normal_divider_view).setVisibility(View.VISIBLE);
                helper.getView(ViewIds.last_divider_view).setVisibility(View.GONE);
                ivRadio.setClickable(false);
                ivRadio.setImageResource(DrawableRes2.ic_radio_disable);
                tvBelowTips.setText(mContext.getString(DeliveryStringIds.delivery_max_create_group_tips, ConfigManager.getInstance().getDeliveryGroupingMaxGroupNum2()));
                tvBelowTips.setVisibility(View.VISIBLE);
                return;
            } else {
                helper.getView(ViewIds.normal_divider_view).setVisibility(View.VISIBLE);
                helper.getView(ViewIds.last_divider_view).setVisibility(View.GONE);
                tvBelowTips.setVisibility(View.GONE);
            }
            // A row already selected keeps its name editor open across rebinds; otherwise the
            // editor is hidden and the plain divider shown.
            if (item.isSelected()) {
                helper.getView(ViewIds.layout_edit_new_group).setVisibility(View.VISIBLE);
                helper.getView(ViewIds.last_below_divider_view).setVisibility(View.GONE);
                helper.getView(ViewIds.last_below_divider_edit_view).setVisibility(View.VISIBLE);
            } else {
                ivRadio.setImageResource(DrawableRes2.ic_radio_normal);
                helper.getView(ViewIds.layout_edit_new_group).setVisibility(View.GONE);
                helper.getView(ViewIds.last_below_divider_view).setVisibility(View.VISIBLE);
                helper.getView(ViewIds.last_below_divider_edit_view).setVisibility(View.GONE);
            }

            editGroupName.setSingleLine();
            // Tapping the new-group radio switches the row into edit mode, focuses the editor,
            // installs a name watcher and selects the row.
            ivRadio.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{lastPosition, ivRadio, helper, editGroupName, item, view}, this, changeQuickRedirect, false, 6837, new Class[]{int.class, ImageView.class, BaseViewHolder.class, EditText.class, TodoGroupingSequenceBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                LegacyLogUtils.logWarn("Delivery_SelectTargetGroupAdapter", "setOnClickListener lastPosition  " + lastPosition);
                ivRadio.setImageResource(DrawableRes2.ic_radio_select);
                helper.getView(ViewIds.normal_divider_view).setVisibility(View.GONE);
                helper.getView(ViewIds.last_divider_view).setVisibility(View.VISIBLE);
                helper.getView(ViewIds.layout_edit_new_group).setVisibility(View.VISIBLE);
                helper.getView(ViewIds.last_below_divider_view).setVisibility(View.GONE);
                helper.getView(ViewIds.last_below_divider_edit_view).setVisibility(View.VISIBLE);
                // Posted so focus and the soft keyboard are requested after the editor, made
                // visible just above, has been processed by the view system.
                editGroupName.post(() -> {
                    if (PatchProxy.proxy(new Object[]{editGroupName}, null, changeQuickRedirect, true, 6838, new Class[]{EditText.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (editGroupName != null) {
                        editGroupName.requestFocus();
                        ViewUtils.showSoftInput(editGroupName);
                    }
                });
                // The watcher from an earlier tap is kept in the tag and removed first, so a
                // recycled EditText carries only one watcher.
                Object oldWatcher = editGroupName.getTag(ViewIds.edit_text1);
                if (oldWatcher instanceof TextWatcher) {
                    editGroupName.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher nameWatcher = new FolderNameWatcher(this, view, editGroupName);
                editGroupName.addTextChangedListener(nameWatcher);
                editGroupName.setTag(ViewIds.edit_text1, nameWatcher);

                // The item is marked and the position stored before selectGroup, which skips this
                // position while clearing the others and then tells the listener.
                item.setSelected(true);
                selectedPosition = lastPosition;
                selectGroup(lastPosition);
                // The tracking event depends on the item and mode: recommend row first, then batch
                // move, then scan-new-task versus scan-new-order.
                if (item.isAtRecommendGroup()) {
                    TrackingUtils.logEvent("btn_lm_todo_list_group_scan_new_task_target_select_recommend");
                } else {
                    TrackingUtils.logEvent(batchMode != 0 ? "btn_lm_todo_list_group_batch_move_target_create"
                            : scanNewTaskMode ? "btn_lm_todo_list_group_scan_new_task_target_select_new_group" : "btn_lm_todo_list_group_scan_new_order_target_select_new_group");
                }
            });
        } else {
            // Regular group row: the editor and extra dividers are always hidden here because
            // recycled views may come from the new-group row.
            tvName.setText(item.getGroupName());

            helper.getView(ViewIds.normal_divider_view).setVisibility(View.VISIBLE);
            helper.getView(ViewIds.last_divider_view).setVisibility(View.GONE);
            helper.getView(ViewIds.layout_edit_new_group).setVisibility(View.GONE);
            helper.getView(ViewIds.last_below_divider_view).setVisibility(View.GONE);
            helper.getView(ViewIds.last_below_divider_edit_view).setVisibility(View.GONE);

            // A group that cannot receive tasks gets a disabled radio, its tip and gray text, and
            // returns before a listener is attached.
            if (item.isUnableMovedGroup()) {
                ivRadio.setClickable(false);
                ivRadio.setImageResource(DrawableRes2.ic_radio_disable);
                tvBelowTips.setText(item.getUnableMoveInTips());
                // Original colors are saved only when the tag is empty, so repeated gray bindings
                // never overwrite them with the gray color.
                if (tvName.getTag(ViewIds.tv_group_name) == null) {
                    tvName.setTag(ViewIds.tv_group_name, tvName.getTextColors());
                }
                if (tvBelowTips.getTag(ViewIds.tv_group_below_tips) == null) {
                    tvBelowTips.setTag(ViewIds.tv_group_below_tips, tvBelowTips.getTextColors());
                }
                tvName.setTextColor(mContext.getResources().getColor(ColorRes2.text_gray_color));
                tvBelowTips.setTextColor(mContext.getResources().getColor(ColorRes2.text_gray_color));
                tvBelowTips.setVisibility(View.VISIBLE);
                return;
            }
            // Rebinding a selected item also updates selectedPosition, so a preselection made by
            // loadGroups becomes the current choice once the row is bound.
            if (item.isSelected()) {
                ivRadio.setImageResource(DrawableRes2.ic_radio_select);
                // Uses getAdapterPosition again, which yields the same value as lastPosition.
                selectedPosition = helper.getAdapterPosition();
            } else {
                ivRadio.setImageResource(DrawableRes2.ic_radio_normal);
            }
            // A recommend row shows the fixed recommend tip, and an algorithm group shows a tip
            // formatted with its name; each is capped at three lines with an ellipsis.
            if (item.isAtRecommendGroup()) {
                tvBelowTips.setMaxLines(3);
                tvBelowTips.setEllipsize(TextUtils.TruncateAt.END);
                tvBelowTips.setText(String.format(mContext.getString(DeliveryStringIds.delivery_group_at_recommend_move_tips)));
                tvBelowTips.setVisibility(View.VISIBLE);
            } else if (item.isAlgorithmGroup()) {
                tvBelowTips.setMaxLines(3);
                tvBelowTips.setEllipsize(TextUtils.TruncateAt.END);
                tvBelowTips.setText(String.format(mContext.getString(DeliveryStringIds.delivery_group_recommend_group_by_algorithm), item.getGroupName()));
                tvBelowTips.setVisibility(View.VISIBLE);
            } else {
                tvBelowTips.setVisibility(View.GONE);
            }
            // Tap on a regular group: shows the selected icon immediately and leaves clearing the
            // other rows to selectGroup.
            ivRadio.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{lastPosition, ivRadio, item, view}, this, changeQuickRedirect, false, 6836, new Class[]{int.class, ImageView.class, TodoGroupingSequenceBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                LegacyLogUtils.logWarn("Delivery_SelectTargetGroupAdapter", "setOnClickListener position  " + lastPosition);
                ivRadio.setImageResource(DrawableRes2.ic_radio_select);
                item.setSelected(true);
                selectedPosition = lastPosition;
                selectGroup(lastPosition);
                if (item.isAtRecommendGroup()) {
                    TrackingUtils.logEvent("btn_lm_todo_list_group_scan_new_task_target_select_recommend");
                } else {
                    TrackingUtils.logEvent(batchMode != 0 ? "btn_lm_todo_list_group_batch_move_target_select"
                            : scanNewTaskMode ? "btn_lm_todo_list_group_scan_new_task_target_select_group" : "btn_lm_todo_list_group_scan_new_order_target_select_group");
                }
            });
        }
    }

    public void loadGroups(@NonNull List<TodoGroupingSequenceBean> groups, boolean havePreGrouping, @Nullable TodoGroupingSequenceBean selectGroup) {
        if (PatchProxy.proxy(new Object[]{groups, new Byte(havePreGrouping ? (byte) 1 : (byte) 0), selectGroup}, this, changeQuickRedirect, false, 6831, new Class[]{List.class, Boolean.TYPE, TodoGroupingSequenceBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // With pre-grouping, a selected recommend row leads the list: the passed bean if it is a
        // recommend group, otherwise a new one named from the recommend string.
        if (havePreGrouping) {
            if (selectGroup != null && selectGroup.isAtRecommendGroup()) {
                selectGroup.setSelected(true);
                groupItems.add(selectGroup);
            } else {
                TodoGroupingSequenceBean recommendSequenceBean = new TodoGroupingSequenceBean();
                recommendSequenceBean.setGroupName(BaseApplication.getApp().getString(DeliveryStringIds.recommend));
                recommendSequenceBean.setAtRecommendGroup(true);
                recommendSequenceBean.setSelected(true);
                groupItems.add(recommendSequenceBean);
            }
        }
        // Each group is first deselected and counted if movable, then reselected only when its id
        // equals the given selection's id.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setSelected(false);
            if (!groups.get(i).isUnableMovedGroup()) {
                movableGroupCount++;
            }
            groupItems.add(groups.get(i));

            // Matching is skipped when there is no selection, when the selection is the recommend
            // row, or when the group has no id; for example, selection id G2 with groups G1 and G2
            // selects only G2.
            if (selectGroup == null || selectGroup.isAtRecommendGroup() || TextUtils.isEmpty(groups.get(i).getGroupId())) {
                continue;
            }
            if (groups.get(i).getGroupId().equals(selectGroup.getGroupId())) {
                groups.get(i).setSelected(true);
            }
        }
        //添加新建组
        groupItems.add(new TodoGroupingSequenceBean());
        // The blank bean appended above becomes the last row, which convert treats as the
        // new-group row.
        replaceData(groupItems);
    }

    /**
     * 获取选中项
     *
     * @param newGroupIfEmpty 为 true 时不通知 presenter 新建的分组
     */
    @Nullable
    public TodoGroupingSequenceBean getSelectedGroup(boolean newGroupIfEmpty) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(newGroupIfEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6834, new Class[]{boolean.class}, TodoGroupingSequenceBean.class);
        if (result.isSupported) {
            return (TodoGroupingSequenceBean) result.result;
        }
        // New-group row: no name gives null, a name already in groupItems gives a blank bean, and
        // any other name builds a new group.
        if (selectedPosition == mData.size() - 1) {
            if (TextUtils.isEmpty(newGroupName)) {
                return null;
            } else if (GroupingListPresenter.hasGroupNamed(groupItems, newGroupName)) {
                TodoGroupingSequenceBean selectGroup = new TodoGroupingSequenceBean();
                return selectGroup;
            } else {
                TodoGroupingSequenceBean newGroup = TodoGroupingSequenceBean.generateNewGroup(newGroupName);
                // When the flag is false the presenter gets the new group's id, name and the
                // current user id for showTimeRange before the group is returned.
                if (!newGroupIfEmpty) {
                    presenter.showTimeRange(newGroup.getGroupId(), newGroup.getGroupName(), AccountManager.getInstance().getUid2());
                }
                return newGroup;
            }
        }
        // Any other row returns the item at the stored index, or null when nothing has been
        // chosen.
        return selectedPosition >= 0 ? mData.get(selectedPosition) : null;

    }

    public boolean hasSelection() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6835, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Nothing chosen yet; a chosen new-group row counts only when a name has been typed.
        if (selectedPosition < 0) {
            return false;
        }
        if (selectedPosition == mData.size() - 1) {
            return !TextUtils.isEmpty(newGroupName);
        }
        return true;
    }

    public final void selectGroup(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6833, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Clears and redraws every other selected row but leaves the given position alone, because
        // the click handler has already updated that row.
        for (int i = 0; i < mData.size(); i++) {
            if (position == i) {
                continue;
            }
            if (mData.get(i).isSelected()) {
                mData.get(i).setSelected(false);
                notifyItemChanged(i);
            }
        }
        // Listener is optional; each selection change triggers at most one callback.
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    public interface GroupSelectListener {
        /**
         * 选中项变化
         */
        void onSelectionChanged();

        void onNewGroupCleared();
    }


}
