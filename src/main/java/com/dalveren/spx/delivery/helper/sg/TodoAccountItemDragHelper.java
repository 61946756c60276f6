package com.dalveren.spx.delivery.helper.sg;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.bean.delivery.ItemData;
import com.dalveren.spx.base.ui.adapter.holder.BaseDragViewHolder;
import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.delivery.R;
import com.dalveren.spx.delivery.helper.RecyclerItemDragHelper;
import com.dalveren.spx.delivery.helper.FloatingDragHelper;
import com.dalveren.spx.delivery.listener.sg.TodoAccountOnItemDragListener;
import com.dalveren.spx.delivery.ui.adapter.sg.ToDoAccountGroupExpandableAdapter;

public class TodoAccountItemDragHelper extends RecyclerItemDragHelper {

    /**
     * Passed to every PatchProxy.proxy call below; whenever the returned result reports
     * isSupported, that result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final RecyclerView recyclerView;
    private final FloatingDragHelper floatingViewHelper;
    private boolean isDragging;
    private float lastRawX;
    private float lastRawY;
    private final CustomSwipeRefreshLayout swipeRefreshLayout;

    /**
     * A private copy of the latest touch event while dragging, kept because the framework may
     * reuse the original; moveIfNecessary reads its action to spot the release.
     */
    private MotionEvent lastEvent;
    /**
     * Adapter position the dragged row currently occupies, or -1 before any drag; it is updated
     * only after a move succeeds.
     */
    private int lastItemPos = -1;
    /**
     * Full vertical footprint of the dragged row including its top and bottom margins, used by
     * scrollToDropPosition to align a downward drop.
     */
    private int dragItemHeight;
    /**
     * -1 means no group is marked as drag-over; otherwise it is the group last passed to
     * updateDragOverGroup.
     */
    private int targetGroupPos = -1; //最后的分组
    private boolean isCrossGroupDrag; //标记是否真正发生了跨组拖拽
    /**
     * Keeps the last valid target so that a finger over a gap between rows reuses the previous
     * target instead of losing it.
     */
    private int adjustedItemPos = -1; //调整后的item pos

    private final TodoAccountOnItemDragListener dragListener = new DefaultDragListener();

    public TodoAccountItemDragHelper(@NonNull RecyclerView recyclerView, CustomSwipeRefreshLayout swipeRefreshLayout) {
        super(recyclerView, swipeRefreshLayout);

        this.recyclerView = recyclerView;
        this.floatingViewHelper = new FloatingDragHelper();
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public boolean onDragTouchEvent(@NonNull MotionEvent e) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 4353,
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Raw coordinates are stored even when no drag is active so that a following startDrag can
        // place the floating view under the finger.
        lastRawX = e.getRawX();
        lastRawY = e.getRawY();

        if (!isDragging) {
            return false;
        }

        // The previous copy is recycled before a new one is obtained, so only one copied event is
        // held at a time.
        if (lastEvent != null) {
            lastEvent.recycle();
        }
        lastEvent = MotionEvent.obtain(e);
        floatingViewHelper.updatePosition((int) lastRawX, (int) lastRawY);
        // Order matters here: lastEvent is set before moveIfNecessary runs, because its
        // cross-group path dereferences it.
        moveIfNecessary(lastRawX, lastRawY);

        autoScrollIfNecessary();

        // The release check comes after the final move, so moveIfNecessary still sees the
        // ACTION_UP, ACTION_CANCEL or ACTION_OUTSIDE event and can commit a cross-group drop
        // before stopDrag clears state.
        if ((e.getActionMasked() == MotionEvent.ACTION_UP) || (e.getActionMasked()
                == MotionEvent.ACTION_CANCEL) || (e.getActionMasked()
                == MotionEvent.ACTION_OUTSIDE)) {
            stopDrag();
        }

        return true;
    }

    public void autoScrollIfNecessary() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4354, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (recyclerView != null) {
            // Removing any pending post before running synchronously keeps only one chain of
            // autoScrollRunnable alive, even though this is called on every touch event.
            recyclerView.removeCallbacks(autoScrollRunnable);
            autoScrollRunnable.run();
            recyclerView.invalidate();
        }
    }

    @Override
    public void startDrag(@NonNull BaseDragViewHolder holder, boolean elevationEnabled) {
        if (PatchProxy.proxy(new Object[]{holder, new Byte(elevationEnabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 4355,
                new Class[]{BaseDragViewHolder.class, boolean.class}, void.class).isSupported) {
            return;
        }

        // Adapter position is captured as the starting lastItemPos; if the drag data is not an
        // ItemData nothing is reset and no drag begins.
        final View itemView = holder.itemView;
        final int position = holder.getAdapterPosition();
        Object itemData = holder.getDragData();
        if (!(itemData instanceof ItemData)) {
            return;
        }

        dragListener.setItemViewHolder(holder);
        // Per-drag flags are reset here so that a target left over from an earlier drag cannot
        // leak into this one.
        isCrossGroupDrag = false;
        adjustedItemPos = -1;
        // 展开的card执行拖拽效果时收起
        if (elevationEnabled) {
            ((ImageView) itemView.findViewById(R.id.iv_expand_more)).setImageResource(R.drawable.ic_group_expand_more);
        }

        dragListener.hideDragView(itemView);
        isDragging = true;
        // Paired with setFloatingWindowDrag(false) in stopDrag.
        swipeRefreshLayout.setFloatingWindowDrag(true);
        lastItemPos = position;
        Logger.log("TodoAccountItemDragHelper", "startDrag " + lastItemPos + " " + position);

        dragListener.onDragCleared();

        // Uses the raw point recorded by the most recent onDragTouchEvent, so a touch event must
        // have arrived before this call for the floating view to start under the finger.
        floatingViewHelper.startDrag(itemView, holder.getDragView(), lastRawX, lastRawY, elevationEnabled);

        // The cast assumes the row is a direct RecyclerView child. For example, a height of 100
        // with margins of 8 and 12 gives dragItemHeight 120.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        dragItemHeight = itemView.getHeight() + lp.topMargin + lp.bottomMargin;
        dragListener.setRetryCount(0);
    }

    // Keeps scrolling the list while the dragged item stays near an edge
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Each frame scrolls by whatever computeScrollOffset returns and then re-runs
            // moveIfNecessary, so the target updates while content slides under a finger that is
            // not moving; the chain stops once dragging ends or the offset is 0.
            final float[] point = getTouchPointInRecyclerView(recyclerView, lastRawX, lastRawY);

            final boolean canScroll = scrollIfNecessary(recyclerView, (int) point[0], (int) point[1]);
            if (isDragging && canScroll) {
                moveIfNecessary(lastRawX, lastRawY);
                recyclerView.removeCallbacks(autoScrollRunnable);
                ViewCompat.postOnAnimation(recyclerView, this);
            }
        }
    };

    /**
     * Converts screen coordinates into the list's own coordinate space. For example, with the list
     * on screen at y=300, rawY=900 and a scale factor of 1, y becomes 600; y is then clamped
     * between the top padding and height minus bottom padding, while x is left unclamped.
     */
    private float[] getTouchPointInRecyclerView(RecyclerView recyclerView, float rawX, float rawY) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{recyclerView, new Float(rawX), new Float(rawY)},
                this,
                changeQuickRedirect,
                false,
                4359,
                new Class[]{RecyclerView.class, float.class, float.class},
                float[].class);
        if (result.isSupported) {
            return (float[]) result.result;
        }
        float[] point = new float[2];
        int[] loc = new int[2];
        recyclerView.getLocationOnScreen(loc);
        point[0] = rawX - loc[0];
        point[1] = rawY - loc[1];

        point[0] /= dragListener.getScaleFactor();
        point[1] /= dragListener.getScaleFactor();

        int top = recyclerView.getPaddingTop();
        int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();

        point[1] = Math.min(Math.max(point[1], top), bottom);
        return point;
    }

    /**
     * Returns NO_POSITION for a null child, and also when reading the layout params throws, for
     * instance if they are not RecyclerView.LayoutParams.
     */
    private int getViewAdapterPosition(View child) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{child}, this, changeQuickRedirect, false, 4364,
                new Class[]{View.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            return child == null ? RecyclerView.NO_POSITION :
                    ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewAdapterPosition();
        } catch (Exception e) {
            e.printStackTrace();
            return RecyclerView.NO_POSITION;
        }

    }

    /**
     * Returns three kinds of value: Integer.MIN_VALUE when no row is under the point, -1 when the
     * row under the point is the dragged row's current position, and otherwise the target's
     * adapter position.
     */
    public int getTargetItemPos(View targetItemView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{targetItemView}, this, changeQuickRedirect, false,
                4360,
                new Class[]{View.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int targetItemPos = getViewAdapterPosition(targetItemView);
        if (targetItemPos == RecyclerView.NO_POSITION) {
            return Integer.MIN_VALUE;
        }

        if (targetItemPos == lastItemPos) {
            return -1;
        } else {
            return targetItemPos;
        }
    }

    /**
     * Only MIN_VALUE is filtered out. For example, after hovering row 7, a finger over empty space
     * still yields 7, whereas a finger over the dragged row itself stores and returns -1.
     */
    public int getTargetItemPosByAdjusting(View targetItemView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{targetItemView}, this, changeQuickRedirect, false,
                4361,
                new Class[]{View.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int targetItemPos = getTargetItemPos(targetItemView);
        Logger.debug("TodoAccountItemDragHelper", "getTargetItemPosByAdjusting targetItemPos " + targetItemPos);
        if (targetItemPos != Integer.MIN_VALUE) {
            adjustedItemPos = targetItemPos;
        }
        return adjustedItemPos;
    }

    public boolean isItemNeedChange(View rView, int lastItemPos, int nowItemPos, float rawY) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{rView, new Integer(lastItemPos), new Integer(nowItemPos), new Float(rawY)}, this,
                changeQuickRedirect, false, 4362,
                new Class[]{View.class, int.class, int.class, float.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The arguments are the row under the finger, the dragged row's position, that row's
        // position and y in list coordinates.
        if ((rView != null) && (lastItemPos != RecyclerView.NO_POSITION) &&
                (nowItemPos != RecyclerView.NO_POSITION)) {
            if (lastItemPos == nowItemPos) {
                return false;
            }

            // Example: top 200, height 100 and a drag ratio of 0.5 give a threshold of 250; moving
            // up (last > now) needs y below 250, while moving down needs y above it, so the row
            // swaps only after the finger crosses that fraction of the target.
            final int threshold = (int) (rView.getTop() + rView.getHeight() * dragListener.getDragRatio());
            Logger.debug("TodoAccountItemDragHelper", "isItemNeedChange top = " + rView.getTop() + " " + threshold
                    + " " + rawY);
            if (lastItemPos > nowItemPos) {
                return rawY < threshold;
            } else {
                return rawY > threshold;
            }
        }

        return false;
    }

    /**
     * Unlike isItemNeedChange there is no ratio threshold: any y strictly between the target's top
     * and bottom counts.
     */
    public boolean isItemNeedChangeForCrossGroup(View rView, int lastItemPos, int nowItemPos, float rawY) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{rView, new Integer(lastItemPos), new Integer(nowItemPos), new Float(rawY)}, this,
                changeQuickRedirect, false, 4363,
                new Class[]{View.class, int.class, int.class, float.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Logger.debug("TodoAccountItemDragHelper", "isItemNeedChangeForCrossGroup lastItemPos = " + lastItemPos + " " + nowItemPos + " " + rawY);
        if ((rView != null) && (lastItemPos != RecyclerView.NO_POSITION) &&
                (nowItemPos != RecyclerView.NO_POSITION)) {
            if (lastItemPos == nowItemPos) {
                return false;
            }

            int top = rView.getTop();
            int bottom = rView.getBottom();

            Logger.log("TodoAccountItemDragHelper", "isItemNeedChangeForCrossGroup " + rawY + " " + top + " " + bottom);
            return rawY > top && rawY < bottom;
        }

        return false;
    }

    public boolean moveIfNecessary(float rawX, float rawY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(rawX), new Float(rawY)}, this,
                changeQuickRedirect, false,
                4357,
                new Class[]{float.class, float.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // findChildViewUnder uses the scaled and clamped point, so hit testing matches the same
        // coordinates that scrolling uses.
        final float[] point = getTouchPointInRecyclerView(recyclerView, rawX, rawY);
        float dx = point[0];
        float dy = point[1];
        View targetItemView = recyclerView.findChildViewUnder(dx, dy);

        final int nowItemPos = getTargetItemPosByAdjusting(targetItemView);
        // The adapter check comes after the target is computed, so adjustedItemPos may still be
        // updated even when this returns false.
        if (!(recyclerView.getAdapter() instanceof ToDoAccountGroupExpandableAdapter)) {
            Logger.error("TodoAccountItemDragHelper", "moveIfNecessary adapter is not ToDoAccountGroupExpandableAdapter");
            return false;
        }
        ToDoAccountGroupExpandableAdapter accountGroupExpandableAdapter = (ToDoAccountGroupExpandableAdapter) recyclerView.getAdapter();

        Logger.debug("TodoAccountItemDragHelper", "moveIfNecessary itemPos = " + nowItemPos + " lastItemPos = " + lastItemPos);

        // Covers the dragged row's own position (-1), position 0 and the initial -1; the current
        // drag-over group is passed with true and then forgotten, and no move happens.
        if (nowItemPos <= 0) {
            accountGroupExpandableAdapter.updateDragOverGroup(targetGroupPos, targetGroupPos, true);
            targetGroupPos = -1;
            return true;
        }

        int lastGroupPos = accountGroupExpandableAdapter.getGroupPosition(lastItemPos);

        // When the adapter reports view type 1 for the dragged position, that row only moves onto
        // the edge of a group: onto its first child when moving up and its last child when moving
        // down.
        if (accountGroupExpandableAdapter.getItemViewType(lastItemPos) == 1) {
            isCrossGroupDrag = false;
            int groupPosition = accountGroupExpandableAdapter.getGroupPosition(nowItemPos);
            int dstPosition;
            // Example: dragging up from 10 over group children 5 to 8, the finger over 6 gives
            // dstPosition 5 and nothing moves until the finger reaches row 5 and passes the ratio
            // threshold.
            if (lastItemPos > nowItemPos) { //上移
                dstPosition = accountGroupExpandableAdapter.getGroupFirstChildPosition(groupPosition);
            } else {
                // A downward drag over a collapsed group that has children is ignored entirely.
                if (accountGroupExpandableAdapter.hasGroupChildren(groupPosition) &&
                        !accountGroupExpandableAdapter.isGroupExpanded(groupPosition)) {
                    return true;
                }
                dstPosition = accountGroupExpandableAdapter.getGroupLastChildPosition(groupPosition);
            }
            Logger.info("TodoAccountItemDragHelper", "moveIfNecessary dstPosition = " + dstPosition);
            if (nowItemPos == dstPosition) {
                if (isItemNeedChange(targetItemView, lastItemPos, nowItemPos,
                        point[1])) { //判断没有进入到不同的group,垂直移动item需要进行动画判断
                    if (!dragListener.onItemChangedGroupHeader(recyclerView, lastItemPos, nowItemPos)) {
                        return true;
                    }

                    scrollToDropPosition(recyclerView, targetItemView, nowItemPos);
                    // lastItemPos is updated only after scrollToDropPosition, because that method
                    // reads the old value to choose its offset.
                    lastItemPos = nowItemPos;
                }
            }
            return true;
        }

        int nowGroupPos = accountGroupExpandableAdapter.getGroupPosition(nowItemPos);
        Logger.debug("TodoAccountItemDragHelper", "moveIfNecessary lastItemPos = " + lastItemPos + " groupPosition = " + nowGroupPos);
        // While the finger sits over another group, each event only moves the drag-over marking to
        // that group; the actual cross-group move is tried only when the stored event is a
        // release.
        if (lastGroupPos != nowGroupPos) {
            isCrossGroupDrag = true;
            accountGroupExpandableAdapter.updateDragOverGroup(targetGroupPos, nowGroupPos, false);
            targetGroupPos = nowGroupPos;
            if (lastEvent.getActionMasked() == MotionEvent.ACTION_UP
                    || lastEvent.getActionMasked() == MotionEvent.ACTION_CANCEL
                    || lastEvent.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
                if (!isCrossGroupDrag) { //跨组拖动没有执行
                    Logger.warn("TodoAccountItemDragHelper", "moveIfNecessary no match cross group drag type");
                    return true;
                }
                accountGroupExpandableAdapter.updateDragOverGroup(targetGroupPos, nowGroupPos, true);

                // A cross-group drop needs the finger strictly inside the target row, and it is
                // refused when isLastGroup reports true for the target group or when the listener
                // returns false.
                if (isItemNeedChangeForCrossGroup(targetItemView, lastItemPos, nowItemPos, point[1])) { //项目跨组拖到新项目上触发动画才需要进行移动
                    if (accountGroupExpandableAdapter.isLastGroup(nowGroupPos, true)) { //最后一个分组 不能拖入
                        return true;
                    }
                    if (!dragListener.onItemChangedCrossGroup(recyclerView, lastItemPos, nowItemPos)) {
                        return true;
                    }

                    scrollToDropPosition(recyclerView, targetItemView, nowItemPos);
                    lastItemPos = nowItemPos;
                }
            }
            return true;
        } else {
            isCrossGroupDrag = false;
        }

        // A footer row of the current group is never a drop target.
        if (accountGroupExpandableAdapter.isGroupFooter(nowItemPos)) {//拖拽到当前分组底部
            return true;
        }

        // Same-group moves follow the ratio threshold and then ask onItemChangedInnerGroup; if the
        // listener declines, position and scroll stay unchanged.
        if (isItemNeedChange(targetItemView, lastItemPos, nowItemPos,
                point[1])) { //判断没有进入到不同的group,垂直移动item需要进行动画判断
            if (!dragListener.onItemChangedInnerGroup(recyclerView, lastItemPos, nowItemPos)) {
                return true;
            }

            scrollToDropPosition(recyclerView, targetItemView, nowItemPos);
            lastItemPos = nowItemPos;
        }


        return true;
    }

    /**
     * Reports whether any scrolling happened; autoScrollRunnable uses this to decide whether to
     * post itself again for the next animation frame.
     */
    private boolean scrollIfNecessary(RecyclerView recyclerView, int x, int y) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView, new Integer(x), new Integer(y)}, this,
                changeQuickRedirect,
                false,
                4365,
                new Class[]{RecyclerView.class, int.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!isDragging) {
            return false;
        }

        final RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
        if (layout == null) {
            return false;
        }

        int offsetY = 0;

        // Only vertical scrolling is supported; x is passed to the listener but horizontal offsets
        // are never applied.
        if (layout.canScrollVertically()) {
            offsetY = dragListener.computeScrollOffset(recyclerView, x, y);
        }

        if (offsetY != 0) {
            recyclerView.scrollBy(0, offsetY);
        }

        return offsetY != 0;
    }

    /**
     * Keeps the moved row visually under the finger after the adapter move by scrolling with an
     * offset.
     */
    private void scrollToDropPosition(RecyclerView rv, View dropTarget, int dropPosition) {
        if (PatchProxy.proxy(new Object[]{rv, dropTarget, new Integer(dropPosition)}, this, changeQuickRedirect,
                false,
                4358,
                new Class[]{RecyclerView.class, View.class, int.class}, void.class).isSupported) {
            return;
        }
        final RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof ItemTouchHelper.ViewDropHandler) {
            OrientationHelper helper = OrientationHelper.createVerticalHelper(lm);
            final int topSpace = helper.getDecoratedStart(dropTarget);
            final int bottomSpace = helper.getDecoratedEnd(dropTarget);

            // Moving down aligns the dragged row's bottom with the target's bottom edge, for
            // example end 800 minus dragItemHeight 120 gives offset 680; moving up aligns it with
            // the target's top edge.
            int offset = lastItemPos <= dropPosition ? bottomSpace - dragItemHeight : topSpace;

            ((LinearLayoutManager) lm).scrollToPositionWithOffset(dropPosition, offset);
        }
        // Whenever the old or new position is 0, the list is pinned to the top.
        if (lastItemPos == 0 || dropPosition == 0) {
            rv.scrollToPosition(0);
        }
    }

    /**
     * Can also run without an active drag; in that case no finish callback is made, but the
     * drag-over marking and the flags are still cleared.
     */
    public void stopDrag() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4356, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (isDragging) {
            // Receives the final position the row reached, which is only the start position if no
            // move succeeded.
            dragListener.onDragFinish(recyclerView, lastItemPos);
            floatingViewHelper.removeFloatingView();
        }

        if (!(recyclerView.getAdapter() instanceof ToDoAccountGroupExpandableAdapter)) {
            Logger.error("TodoAccountItemDragHelper", "stopDrag adapter is not ToDoAccountGroupExpandableAdapter");
            return;
        }
        ToDoAccountGroupExpandableAdapter accountGroupExpandableAdapter = (ToDoAccountGroupExpandableAdapter) recyclerView.getAdapter();
        // Passing the same group as both arguments with true clears whatever group is still
        // marked, mirroring the early branch in moveIfNecessary.
        accountGroupExpandableAdapter.updateDragOverGroup(targetGroupPos, targetGroupPos, true);

        targetGroupPos = -1;
        isDragging = false;
        swipeRefreshLayout.setFloatingWindowDrag(false);
    }

    public static class DefaultDragListener extends TodoAccountOnItemDragListener {
    }
}
