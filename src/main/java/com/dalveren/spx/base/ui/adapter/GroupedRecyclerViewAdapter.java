package com.dalveren.spx.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.spx.base.ui.adapter.holder.BaseDragViewHolder;

/**
 * A RecyclerView adapter over groups, written from the delivery lists that extend it (grouping, account
 * groups, smart sequence). Each group is laid out flat as its header (view type 1), its children (type 3)
 * and its footer (type 2); subclasses give the counts, layouts and binding and may map the types onto
 * their own. The subclasses name the same hooks differently (getChildItemCount, getChildrenCount,
 * getChildCount; onBindHeaderViewHolder, onBindGroupViewHolder, bindGroupHeader ...): each first name hands
 * on to the next, so whichever one a subclass overrides is the one that runs.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseDragViewHolder holder, int groupPosition);
    }

    public interface OnHeaderLongClickListener {
        boolean onHeaderLongClick(GroupedRecyclerViewAdapter adapter, BaseDragViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseDragViewHolder holder, int groupPosition, int childPosition);
    }

    public interface OnChildLongClickListener {
        boolean onChildLongClick(GroupedRecyclerViewAdapter adapter, BaseDragViewHolder holder, int groupPosition, int childPosition);
    }

    public final Context context;
    public final Context mContext;
    public OnHeaderClickListener onHeaderClickListener;
    public OnHeaderLongClickListener onHeaderLongClickListener;
    public OnChildClickListener onChildClickListener;
    public OnChildLongClickListener onChildLongClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        this.context = context;
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public int getChildItemCount(int groupPosition) {
        return getChildrenCount(groupPosition);
    }

    public int getChildrenCount(int groupPosition) {
        return getChildCount(groupPosition);
    }

    public int getChildCount(int groupPosition) {
        return 0;
    }

    public boolean hasHeader(int groupPosition) {
        return isHeaderEnabled(groupPosition);
    }

    public boolean isHeaderEnabled(int groupPosition) {
        return true;
    }

    public boolean hasFooter(int groupPosition) {
        return getFooterCount() > 0;
    }

    /** Footer rows per group: 1 when the subclass has a footer layout. */
    public int getFooterCount() {
        return getFooterLayout() != 0 ? 1 : 0;
    }

    public boolean isGroupExpanded(int groupPosition) {
        return true;
    }

    public int getHeaderLayout() {
        return getItemLayoutId();
    }

    public int getItemLayoutId() {
        return getGroupLayoutId();
    }

    public int getGroupLayoutId() {
        return 0;
    }

    public int getChildLayout() {
        return getChildLayoutId();
    }

    public int getChildLayoutId() {
        return 0;
    }

    public int getFooterLayout() {
        return getFooterLayoutId();
    }

    public int getFooterLayoutId() {
        return 0;
    }

    /** The view type of a group header, which the sticky header shows. */
    public int getHeaderType() {
        return TYPE_HEADER;
    }

    public int getLayoutId(int viewType) {
        if (viewType == TYPE_HEADER) {
            return getHeaderLayout();
        }
        return viewType == TYPE_FOOTER ? getFooterLayout() : getChildLayout();
    }

    public boolean isGroupDraggable(int groupPosition) {
        return false;
    }

    public boolean isChildDraggable(int groupPosition) {
        return false;
    }

    public boolean isGroupSticky(int groupPosition) {
        return !isGroupPinned(groupPosition);
    }

    /** A pinned group keeps no sticky header. */
    public boolean isGroupPinned(int groupPosition) {
        return false;
    }

    /** The id of the child row's view that takes clicks (0: the whole row). */
    public int getChildClickViewId() {
        return getChildContainerId();
    }

    public int getChildContainerId() {
        return getChildContentViewId();
    }

    public int getChildContentViewId() {
        return 0;
    }

    public void onBindHeaderViewHolder(BaseDragViewHolder holder, int groupPosition) {
        onBindGroupViewHolder(holder, groupPosition);
    }

    public void onBindGroupViewHolder(BaseDragViewHolder holder, int groupPosition) {
        bindGroupHeader(holder, groupPosition);
    }

    public void bindGroupHeader(BaseDragViewHolder holder, int groupPosition) {
    }

    public void onBindChildViewHolder(BaseDragViewHolder holder, int groupPosition, int childPosition) {
        bindChildViewHolder(holder, groupPosition, childPosition);
    }

    public void bindChildViewHolder(BaseDragViewHolder holder, int groupPosition, int childPosition) {
    }

    public void onBindFooterViewHolder(BaseDragViewHolder holder, int groupPosition) {
        bindGroupFooter(holder, groupPosition);
    }

    public void bindGroupFooter(BaseDragViewHolder holder, int groupPosition) {
    }

    /** Binds the pinned copy of a group's header (sticker) shown in the sticky layout. */
    public void bindStickyHeader(FrameLayout stickyLayout, View sticker, int groupPosition) {
        onBindStickyHeader(stickyLayout, sticker, groupPosition);
    }

    public void onBindStickyHeader(FrameLayout stickyLayout, View sticker, int groupPosition) {
    }

    /** Whether a drag over this group toggles it instead of moving into it (drag callbacks of the subclasses). */
    public boolean shouldToggle(int position, boolean isHeader) {
        return false;
    }

    /** Whether a group is the highlighted target of a drag. */
    public boolean isGroupSelected(int groupPosition) {
        return false;
    }

    // ---- the flat layout: header, children, footer of each group in turn ----

    public final int countGroupItem(int groupPosition) {
        int count = getChildItemCount(groupPosition);
        if (hasHeader(groupPosition)) {
            count++;
        }
        if (hasFooter(groupPosition)) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0, n = getGroupCount(); i < n; i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    /** TYPE_HEADER, TYPE_CHILD or TYPE_FOOTER for a position; 0 when it is outside the list. */
    public final int judgeType(int position) {
        int group = getGroupPositionForPosition(position);
        if (group < 0) {
            return 0;
        }
        int offset = position - getPositionForGroupHeader(group);
        if (hasHeader(group) && offset == 0) {
            return TYPE_HEADER;
        }
        if (hasFooter(group) && offset == countGroupItem(group) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = getLayoutId(viewType);
        if (layout == 0) {
            return new BaseDragViewHolder(new View(context));
        }
        return new BaseDragViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        BaseDragViewHolder holder = (BaseDragViewHolder) viewHolder;
        int type = judgeType(position);
        int group = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            holder.itemView.setOnClickListener(v -> {
                int g = getGroupPositionForPosition(holder.getAdapterPosition());
                if (onHeaderClickListener != null && g >= 0) {
                    onHeaderClickListener.onHeaderClick(this, holder, g);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                int g = getGroupPositionForPosition(holder.getAdapterPosition());
                return onHeaderLongClickListener != null && g >= 0
                        && onHeaderLongClickListener.onHeaderLongClick(this, holder, g);
            });
            onBindHeaderViewHolder(holder, group);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, group);
        } else if (type == TYPE_CHILD) {
            View clickView = getChildClickViewId() != 0 ? holder.itemView.findViewById(getChildClickViewId()) : null;
            if (clickView == null) {
                clickView = holder.itemView;
            }
            clickView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                int g = getGroupPositionForPosition(pos);
                if (onChildClickListener != null && g >= 0) {
                    onChildClickListener.onChildClick(this, holder, g, getChildPositionForPosition(g, pos));
                }
            });
            clickView.setOnLongClickListener(v -> {
                int pos = holder.getAdapterPosition();
                int g = getGroupPositionForPosition(pos);
                return onChildLongClickListener != null && g >= 0
                        && onChildLongClickListener.onChildLongClick(this, holder, g, getChildPositionForPosition(g, pos));
            });
            onBindChildViewHolder(holder, group, getChildPositionForPosition(group, position));
        }
    }

    /** The group that holds a position, or -1. */
    public int getGroupPositionForPosition(int position) {
        int count = 0;
        for (int i = 0, n = getGroupCount(); i < n; i++) {
            count += countGroupItem(i);
            if (position < count) {
                return position < 0 ? -1 : i;
            }
        }
        return -1;
    }

    public int getGroupPosition(int position) {
        return getGroupPositionForPosition(position);
    }

    /** The child index of a position inside its group, or -1 when the position is not one of its children. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return -1;
        }
        int child = position - getPositionForGroupHeader(groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
        return child >= 0 && child < getChildItemCount(groupPosition) ? child : -1;
    }

    /** The position where a group starts (its header, when it has one). */
    public int getPositionForGroupHeader(int groupPosition) {
        int count = 0;
        for (int i = 0; i < groupPosition && i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    public int getGroupStartPosition(int groupPosition) {
        return getPositionForGroupHeader(groupPosition);
    }

    /** The last position of a group (its footer, when it has one). */
    public int getGroupEndPosition(int groupPosition) {
        return getPositionForGroupHeader(groupPosition) + countGroupItem(groupPosition) - 1;
    }

    public int getPositionForChild(int groupPosition, int childPosition) {
        return getPositionForGroupHeader(groupPosition) + (hasHeader(groupPosition) ? 1 : 0) + childPosition;
    }

    public int getGroupFirstChildPosition(int groupPosition) {
        return getPositionForChild(groupPosition, 0);
    }

    /** The position of a group's last child (its header's when it shows none). */
    public int getLastChildPosition(int groupPosition) {
        return getPositionForChild(groupPosition, getChildItemCount(groupPosition) - 1);
    }

    public int getGroupLastChildPosition(int groupPosition) {
        return getLastChildPosition(groupPosition);
    }

    public int getGroupFlatPosition(int groupPosition) {
        return getPositionForGroupHeader(groupPosition);
    }

    public boolean isGroupFooter(int position) {
        return judgeType(position) == TYPE_FOOTER;
    }

    public boolean hasGroupChildren(int groupPosition) {
        return getChildItemCount(groupPosition) > 0;
    }

    public boolean isLastGroup(int groupPosition, boolean countAll) {
        return groupPosition == getGroupCount() - 1;
    }

    // ---- changes: the list is laid out anew from the subclass's data ----

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void refreshAllData() {
        notifyDataSetChanged();
    }

    public void notifyGroupChanged(int groupPosition) {
        notifyDataSetChanged();
    }

    public void notifyChildChanged(int groupPosition, int childPosition) {
        if (childPosition >= 0 && childPosition < getChildItemCount(groupPosition)) {
            notifyItemChanged(getPositionForChild(groupPosition, childPosition));
        }
    }

    public void notifyChildrenInserted(int groupPosition) {
        notifyDataSetChanged();
    }

    public void notifyChildrenRemoved(int groupPosition) {
        notifyDataSetChanged();
    }

    public void notifyGroupExpanded(int groupPosition) {
        notifyChildrenInserted(groupPosition);
    }

    public void notifyGroupCollapsed(int groupPosition) {
        notifyChildrenRemoved(groupPosition);
    }

    /** Shows a group's children again after the subclass marked it expanded. */
    public void expandGroup(int groupPosition) {
        notifyGroupExpanded(groupPosition);
    }

    public void collapseGroup(int groupPosition) {
        notifyGroupCollapsed(groupPosition);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        onHeaderClickListener = listener;
    }

    public void setOnHeaderLongClickListener(OnHeaderLongClickListener listener) {
        onHeaderLongClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    public void setOnChildLongClickListener(OnChildLongClickListener listener) {
        onChildLongClickListener = listener;
    }
}
