/*
 * Drives drag-to-reorder in a grouped RecyclerView: startDrag begins a drag, the host passes each
 * touch to onDragTouchEvent, and the helper moves a floating snapshot, swaps items and
 * auto-scrolls. moveIfNecessary maps raw screen points into list coordinates, finds the child
 * underneath and handles three cases: a dragged group header, a move into another group, or a move
 * inside one group. Each accepted move goes through ItemDragListener, then scrollToTarget, and
 * then lastItemPos is updated. Drag state lives in shared fields and is cleared by stopDrag on up,
 * cancel or outside events.
 */
package com.dalveren.spx.delivery.helper;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ui.adapter.GroupedRecyclerViewAdapter;
import com.dalveren.spx.base.ui.adapter.holder.BaseDragViewHolder;
import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.delivery.R;
import com.dalveren.spx.delivery.listener.ItemDragListener;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.sort.group.GroupSortCallback;

public class RecyclerItemDragHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerView recyclerView;
    /**
     * Adapter position the dragged row currently occupies: set to the start position by startDrag
     * and updated after each accepted move; -1 before any drag.
     */
    public int lastItemPos = -1;
    /**
     * Group currently highlighted as a cross-group target, passed to onRangeChanged as the range
     * to clear; NO_POSITION when none is highlighted.
     */
    public int dragGroupPos = -1;
    /**
     * Last target kept by getTargetItemPosByAdjusting, so a frame with no child under the finger
     * reuses the previous target; reset to -1 by startDrag.
     */
    public int adjustedItemPos = -1;
    public ItemDragListener dragListener;
    public boolean isDragging;
    /**
     * Raw screen coordinates of the latest touch, recorded even before a drag starts so startDrag
     * can use the press point as the grab origin.
     */
    public float lastRawX;
    public float lastRawY;
    /**
     * Full height of the dragged row including vertical margins, used by scrollToTarget when
     * moving downward.
     */
    public int itemHeight;
    /**
     * A copy made with MotionEvent.obtain, so it outlives the event passed in; moveIfNecessary
     * reads its action to detect the end of a cross-group drag.
     */
    public MotionEvent lastEvent;
    public FloatingDragHelper floatingHelper;
    public CustomSwipeRefreshLayout swipeRefreshLayout;

    public final GroupSortCallback groupAdapter;
    // cross grp drag touch advance opt
    public boolean crossGroupPending;

    /**
     * The adapter is read once here, so the RecyclerView must already have its adapter set; a
     * later adapter change is not seen by groupAdapter.
     */
    public RecyclerItemDragHelper(@NonNull RecyclerView recyclerView, CustomSwipeRefreshLayout swipeLayout) {
        this.recyclerView = recyclerView;
        floatingHelper = new FloatingDragHelper();
        swipeRefreshLayout = swipeLayout;
        // Without GroupSortCallback a NoOpGroupSortCallback is used and a warning is logged, so
        // group callbacks do nothing.
        if (recyclerView.getAdapter() instanceof GroupSortCallback) {
            groupAdapter = (GroupSortCallback) recyclerView.getAdapter();
        } else {
            Logger2.warn("ItemDragHelper", "ItemDragHelper: drag item NOT WORKING, check your code !!!!");
            groupAdapter = new GroupSortCallback.NoOpGroupSortCallback();
        }

        // A default listener is built around the same callback; setOnItemDragListener can replace
        // it.
        dragListener = new ItemDragListener(groupAdapter);
    }

    public void setOnItemDragListener(@NonNull ItemDragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * 开始拖拽
     */
    public void startDrag(@NonNull BaseDragViewHolder viewHolder, boolean isGroup) {
        // Clears leftover cross-group state, hides the real row, marks the drag as active and
        // tells the swipe-refresh layout a floating drag is in progress, then creates the floating
        // copy at lastRawX and lastRawY, the point recorded by the last touch event.
        if (PatchProxy.proxy(new Object[]{viewHolder, new Byte((byte) (isGroup ? 1 : 0))}, this,
                changeQuickRedirect, false, 4293, new Class[]{BaseDragViewHolder.class, boolean.class},
                void.class).isSupported) {
            return;
        }
        View viewItem = viewHolder.itemView;
        int pos = viewHolder.getAdapterPosition();
        dragListener.setItemViewHolder(viewHolder);

        crossGroupPending = false;
        adjustedItemPos = -1;

        if (isGroup) {
            // Group headers get their expand icon switched here, before the floating copy is
            // captured below.
            ImageView cover = viewItem.findViewById(R.id.iv_expand_more);
            cover.setImageResource(R.drawable.ic_group_expand_more);
        }
        dragListener.hideItemView(viewItem);
        isDragging = true;
        swipeRefreshLayout.setFloatingWindowDrag(true);

        lastItemPos = pos; // 拖拽起始的位置
        LegacyLogUtils.logVerbose("ItemDragHelper  startDrag " + lastItemPos + " " + pos);
        dragListener.reset();
        View dragView = viewHolder.getDragView();
        // A group drag copies the whole row; an item drag copies only the holder's drag view,
        // centred over the row.
        floatingHelper.startDrag(viewItem, dragView, lastRawX, lastRawY, isGroup);
        RecyclerView.LayoutParams params2 = (RecyclerView.LayoutParams) viewItem.getLayoutParams();
        // For example a 120 px row with 8 px top and bottom margins gives itemHeight 136.
        itemHeight = viewItem.getHeight() + params2.topMargin + params2.bottomMargin;
        dragListener.setRetryCount(0);
    }

    /**
     * Runs one auto-scroll step now instead of waiting for a frame, removing any pending post
     * first so only one chain of the runnable stays scheduled.
     */
    private void forceAutoScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4304, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.removeCallbacks(autoScrollRunnable);
            autoScrollRunnable.run();
            recyclerView.invalidate();
        }
    }

    /**
     * Converts a raw screen point to RecyclerView-local coordinates, divides by the listener's
     * scale factor, and clamps y into the padded content area so findChildViewUnder still hits a
     * row when the finger is above or below the list. Example with scale 1 and no padding: list at
     * screen y 200 and 1000 px high, raw y 1300 gives 1100, clamped to 1000.
     */
    public final float[] toRecyclerCoordinates(RecyclerView rv, float rawX, float rawY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rv, new Float(rawX), new Float(rawY)}, this,
                changeQuickRedirect, false, 4298, new Class[]{RecyclerView.class, float.class, float.class},
                float[].class);
        if (result.isSupported) {
            return (float[]) result.result;
        }
        float[] coords = new float[2];
        int[] location = new int[2];
        rv.getLocationOnScreen(location);
        coords[0] = rawX - location[0];
        coords[1] = rawY - location[1];
        // 处理视图缩放
        coords[0] /= dragListener.getScaleFactor();
        coords[1] /= dragListener.getScaleFactor();

        // 限制在 RecyclerView 内容区域内
        int top = rv.getPaddingTop();
        int bottom = rv.getHeight() - rv.getPaddingBottom();
        coords[1] = Math.min(Math.max(coords[1], top), bottom);
        return coords;
    }

    /**
     * Scrolls by the offset the listener computes; while dragging and the list actually moved, it
     * re-runs the swap check for the same finger point, since content shifted under it, and
     * reposts itself for the next animation frame. The chain stops once no scroll is needed.
     */
    public final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            float[] rvPoint = toRecyclerCoordinates(recyclerView, lastRawX, lastRawY);
            boolean scrolled = autoScrollIfNeeded(recyclerView, (int) rvPoint[0], (int) rvPoint[1]);
            if (isDragging && scrolled) {
                moveIfNecessary(lastRawX, lastRawY);
                recyclerView.removeCallbacks(autoScrollRunnable);
                ViewCompat.postOnAnimation(recyclerView, this);
            }
        }
    };

    /**
     * Reads the adapter position from the child's layout params; returns NO_POSITION for a null
     * view or when reading the params throws, such as for params of another type.
     */
    public final int getItemPosition(View itemView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 4303,
                new Class[]{View.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (itemView == null) {
            return RecyclerView.NO_POSITION;
        }
        try {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            return params.getViewAdapterPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 如果无法获取，返回未定义位置
        return RecyclerView.NO_POSITION;
    }

    /**
     * Returns Integer.MIN_VALUE when no position is known, NO_POSITION when the finger is still
     * over the dragged row, otherwise the position to swap with.
     */
    public int getTargetItemPos(View itemView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 4299,
                new Class[]{View.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int itemPos = getItemPosition(itemView);
        Logger2.debug("ItemDragHelper", "getTargetItemPos: itemPos " + itemPos);
        if (itemPos == RecyclerView.NO_POSITION) {
            return Integer.MIN_VALUE;
        }
        if (itemPos != lastItemPos) {
            return itemPos; // 交换位置
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * MIN_VALUE keeps the previous adjustedItemPos, so a gap between children holds the last
     * target, while NO_POSITION and real positions overwrite it; the result stays -1 until a
     * target is seen after startDrag.
     */
    public int getTargetItemPosByAdjusting(View itemView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 4300,
                new Class[]{View.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int itemPos = getTargetItemPos(itemView);
        LegacyLogUtils.logVerbose("ItemDragHelper", "getTargetItemPosByAdjusting targetItemPos " + itemPos);
        if (itemPos != Integer.MIN_VALUE) {
            adjustedItemPos = itemPos;
        }
        return adjustedItemPos;
    }

    /**
     * Swaps only once the finger crosses a line inside the target row, at top + height *
     * edgeRatio. For example top 400, height 100 and ratio 0.3 give 430: moving up (lastPos
     * greater than nowPos) swaps when y is below 430, moving down when y is above it.
     */
    public boolean isItemNeedChange(View itemView, int lastPos, int nowPos, float y) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{itemView, new Integer(lastPos), new Integer(nowPos), new Float(y)}, this,
                changeQuickRedirect, false, 4301, new Class[]{View.class, int.class, int.class, float.class},
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (itemView == null || lastPos == RecyclerView.NO_POSITION || nowPos == RecyclerView.NO_POSITION
                || lastPos == nowPos) {
            return false;
        }
        int top = itemView.getTop();
        // adjust top edge to favor the swapping item
        int originalTop = (int) (top + itemView.getHeight() * dragListener.getEdgeRatio());
        LegacyLogUtils.logVerbose("ItemDragHelper", "isItemNeedChange top = " + top + " " + originalTop + " " + y);
        if (lastPos > nowPos) {
            return y < originalTop;
        }
        return y > originalTop;
    }

    /**
     * Unlike isItemNeedChange there is no threshold line: any y strictly between the target row's
     * top and bottom accepts the move.
     */
    public boolean isItemNeedChangeForCrossGroup(View itemView, int lastPos, int nowPos, float y) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{itemView, new Integer(lastPos), new Integer(nowPos), new Float(y)}, this,
                changeQuickRedirect, false, 4302, new Class[]{View.class, int.class, int.class, float.class},
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        LegacyLogUtils.logVerbose("ItemDragHelper",
                "isItemNeedChangeForCrossGroup lastItemPos = " + lastPos + " " + nowPos + " " + y);
        if (itemView == null || lastPos == RecyclerView.NO_POSITION || nowPos == RecyclerView.NO_POSITION
                || lastPos == nowPos) {
            return false;
        }
        int top = itemView.getTop();
        int bottom = itemView.getBottom();
        LegacyLogUtils.logVerbose("ItemDragHelper  isItemNeedChangeForCrossGroup " + y + " " + top + " " + bottom);
        return y > top && y < bottom;
    }

    /**
     * Every path returns true; the outcome is carried by the listener calls, the group-highlight
     * callbacks and updates to lastItemPos and dragGroupPos.
     */
    public boolean moveIfNecessary(float x, float y) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(x), new Float(y)}, this,
                changeQuickRedirect, false, 4296, new Class[]{float.class, float.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        float[] rvPoint = toRecyclerCoordinates(recyclerView, x, y);
        x = rvPoint[0];
        y = rvPoint[1];
        View itemView = recyclerView.findChildViewUnder(x, y);
        // When no child is under the point, the previous target is reused.
        int itemPos = getTargetItemPosByAdjusting(itemView);
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) recyclerView.getAdapter();
        LegacyLogUtils.logVerbose("ItemDragHelper", "moveIfNecessary itemPos = " + itemPos + " lastItemPos = " + lastItemPos);

        // A negative target, or also position 0 unless offline mode is enabled, means the finger
        // is outside any movable row: the highlighted group is cleared and nothing moves.
        boolean canIndexOutBound = SmartSortManager.isOfflineModeEnabled() ? itemPos < 0 : itemPos <= 0;
        if (canIndexOutBound) {
            // 切换到 group 组， 清除自身的拖拽位置吧
            groupAdapter.onRangeChanged(dragGroupPos, dragGroupPos, true);
            dragGroupPos = RecyclerView.NO_POSITION;
            return true;
        }
        int lastGroupPos = adapter.getGroupPositionForPosition(lastItemPos);
        // 拖拽的是组头
        if (adapter.getItemViewType(lastItemPos) == 1) {
            // View type 1 marks the dragged row as a group header. A header may only land on the
            // first row of the target group when moving up or its last row when moving down, and a
            // selected group that cannot be deselected blocks downward moves.
            crossGroupPending = false;
            int grpPos = adapter.getGroupPositionForPosition(itemPos);
            int dstPosition;
            if (lastItemPos > itemPos) {
                dstPosition = adapter.getGroupStartPosition(grpPos);
            } else {
                if (adapter.isGroupSelected(grpPos) && !groupAdapter.canDeselect(grpPos)) {
                    return true;
                }
                dstPosition = adapter.getGroupEndPosition(grpPos);
            }
            LegacyLogUtils.logDebug("ItemDragHelper",
                    "moveIfNecessary itemPos =" + itemPos + " dstPosition = " + dstPosition);
            // The move happens only when the finger is over that boundary row and past its
            // threshold; the listener can still refuse, which leaves lastItemPos unchanged.
            if (itemPos == dstPosition &&
                    isItemNeedChange(itemView, lastItemPos, itemPos, y)) {
                boolean changed = dragListener.onItemChangedGroupHeader(recyclerView, lastItemPos, itemPos);
                if (!changed) {
                    return true;
                }
                scrollToTarget(recyclerView, itemView, itemPos);
                lastItemPos = itemPos; // 更新lastPos
            }
            return true;
        }
        int grpPos = adapter.getGroupPositionForPosition(itemPos);

        LegacyLogUtils.logVerbose("ItemDragHelper",
                "moveIfNecessary lastItemPos = " + lastItemPos + " " + "groupPosition = " + grpPos);
        // The target lies in another group, so that group is highlighted and remembered; the move
        // itself is only tried when the copied last event ends the gesture. onDragTouchEvent calls
        // this method before stopDrag, so the final up event can apply the drop here.
        if (lastGroupPos != grpPos) {
            crossGroupPending = true;

            groupAdapter.onRangeChanged(dragGroupPos, grpPos, false);
            dragGroupPos = grpPos;
            if (lastEvent.getActionMasked() == MotionEvent.ACTION_UP ||
                    lastEvent.getActionMasked() == MotionEvent.ACTION_CANCEL ||
                    lastEvent.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
                if (!crossGroupPending) {
                    LegacyLogUtils.logFatal("ItemDragHelper", "moveIfNecessary no match cross group drag type");
                    return true;
                }
                // On release the drop must land strictly inside the target row, and either
                // shouldToggle or the listener can veto it.
                groupAdapter.onRangeChanged(dragGroupPos, grpPos, true);
                if (!isItemNeedChangeForCrossGroup(itemView, lastItemPos, itemPos, y)) {
                    return true;
                }
                if (groupAdapter.shouldToggle(grpPos, true)) {
                    return true;
                }
                boolean changed = dragListener.onItemChangedCrossGroup(recyclerView, lastItemPos, itemPos);
                if (!changed) {
                    return true;
                }
                scrollToTarget(recyclerView, itemView, itemPos);
                lastItemPos = itemPos; // 更新lastPos
            }
            return true;
        }
        // 同一个组，清除跨grp拖拽
        crossGroupPending = false;
        // Inside the same group, rows for which canSelect returns true are not reordered; other
        // rows swap once the threshold check passes.
        if (!groupAdapter.canSelect(itemPos)) {
            // itemPos 变化，如果改变需要回调出去
            if (isItemNeedChange(itemView, lastItemPos, itemPos, y)) {
                boolean changed = dragListener.onItemChangedInnerGroup(recyclerView, lastItemPos, itemPos);
                if (!changed) {
                    return true;
                }
                scrollToTarget(recyclerView, itemView, itemPos);
                lastItemPos = itemPos; // 更新lastPos
            }
        }
        return true;
    }

    /**
     * Returns false without consuming the event when no drag is active, but records the raw point
     * first so a later startDrag knows where the press was. During a drag the order matters: move
     * the floating copy, try a swap, run one auto-scroll step, and only then stop on up, cancel or
     * outside, so the final event can still complete a cross-group drop.
     */
    public boolean onDragTouchEvent(@NonNull MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4294,
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        lastRawX = event.getRawX();
        lastRawY = event.getRawY();
        // 未进入拖拽状态, 不做处理
        if (!isDragging) {
            return false;
        }
        if (lastEvent != null) {
            // The previous copy is recycled before being replaced, because each obtain returns a
            // separate pooled event.
            lastEvent.recycle();
        }
        lastEvent = MotionEvent.obtain(event);
        // 拖动过程中, 悬浮窗跟随
        floatingHelper.updatePosition((int) lastRawX, (int) lastRawY);
        // 执行moveItemIfNecessary判断是否需要移动
        moveIfNecessary(lastRawX, lastRawY);
        // 执行自动滚动
        forceAutoScroll();

        // up 、cancel、outside，就取消拖拽
        if (event.getActionMasked() == MotionEvent.ACTION_UP ||
                event.getActionMasked() == MotionEvent.ACTION_CANCEL ||
                event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            stopDrag();
        }
        return true;
    }

    /**
     * Works when no drag is active: listener and floating-view cleanup are skipped, but the group
     * highlight and the swipe-refresh flag are still reset.
     */
    public void stopDrag() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4295, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (isDragging) {
            dragListener.onDragFinish(recyclerView, lastItemPos);
            floatingHelper.removeFloatingView();
        }

        groupAdapter.onRangeChanged(dragGroupPos, dragGroupPos, true);
        dragGroupPos = RecyclerView.NO_POSITION;
        isDragging = false;
        swipeRefreshLayout.setFloatingWindowDrag(false);
    }

    /**
     * 自动滚动逻辑
     */
    public final boolean autoScrollIfNeeded(RecyclerView rv, int x, int y) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rv, new Integer(x), new Integer(y)}, this,
                changeQuickRedirect, false, 4305, new Class[]{RecyclerView.class, int.class, int.class},
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!isDragging) {
            return false;
        }
        // Only vertical scrolling is considered; the listener derives the offset from the point in
        // list coordinates, and a non-zero offset scrolls and tells the runnable to keep going.
        int scrollDelta = 0;
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm.canScrollVertically()) {
            scrollDelta = dragListener.computeScrollOffset(rv, x, y);
        }

        if (scrollDelta != 0) {
            rv.scrollBy(0, scrollDelta);
            return true;
        }
        return false;
    }

    /**
     * Keeps the target row at the spot preView occupied. Callers update lastItemPos afterwards, so
     * it still holds the old position here. Moving down, the target's top is placed at preView's
     * decorated end minus itemHeight, e.g. end 600 and itemHeight 136 give offset 464; moving up,
     * it starts at preView's decorated start.
     */
    public final void scrollToTarget(RecyclerView recyclerView, View preView, int itemPos) {
        if (PatchProxy.proxy(new Object[]{recyclerView, preView, new Integer(itemPos)}, this, changeQuickRedirect,
                false, 4297, new Class[]{RecyclerView.class, View.class, int.class}, void.class).isSupported) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof ItemTouchHelper.ViewDropHandler) {
            OrientationHelper helper = OrientationHelper.createVerticalHelper(layoutManager);
            int pStart = helper.getDecoratedStart(preView);
            int pEnd = helper.getDecoratedEnd(preView);
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(
                    itemPos, lastItemPos <= itemPos ? pEnd - itemHeight
                            : pStart);
        }
        // Any move from or to position 0 scrolls to the very top, overriding the offset set above.
        if (lastItemPos == 0 || itemPos == 0) {
            recyclerView.scrollToPosition(0);
        }
    }
}
