/*
 * Handles drag-and-drop in a grouped, expandable to-do account list. Move callbacks pass the start
 * and target positions to the list's adapter for moves inside a group, across groups or onto a
 * group header, and each returns true. During a drag the item data from the dragged view holder is
 * hidden. When the drag finishes, that data and the view at the target position are shown again,
 * retrying until the row is laid out. Near the top and bottom edges, auto-scroll speed grows with
 * how deep the pointer is inside the edge band.
 */
package com.dalveren.spx.delivery.listener.sg;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.ItemData;
import com.dalveren.spx.base.ui.adapter.holder.BaseDragViewHolder;
import com.dalveren.spx.delivery.ui.adapter.sg.ToDoAccountGroupExpandableAdapter;

public abstract class TodoAccountOnItemDragListener {

    private static final String TAG = "TodoAccountOnItemDragListener";

    public ItemData itemData;

    public boolean onItemChangedInnerGroup(RecyclerView rv, int startPosition, int targetPosition) {
        Logger2.info(TAG, " onItemChangedInnerGroup  " + startPosition + " " + targetPosition);
        ToDoAccountGroupExpandableAdapter adapter = (ToDoAccountGroupExpandableAdapter) rv.getAdapter();
        adapter.moveDataItem(startPosition, targetPosition);
        return true;
    }

    public boolean onItemChangedCrossGroup(RecyclerView rv, int startPosition, int targetPosition) {
        Logger2.info(TAG, " onItemChangedCrossGroup  " + startPosition + " " + targetPosition);
        ToDoAccountGroupExpandableAdapter adapter = (ToDoAccountGroupExpandableAdapter) rv.getAdapter();
        adapter.moveDataItemCrossGroup(startPosition, targetPosition);
        return true;
    }

    public boolean onItemChangedGroupHeader(RecyclerView rv, int startPosition, int targetPosition) {
        Logger2.info(TAG, " onItemChangedGroupHeader  " + startPosition + " " + targetPosition);
        ToDoAccountGroupExpandableAdapter adapter = (ToDoAccountGroupExpandableAdapter) rv.getAdapter();
        adapter.moveDataGroupHeader(startPosition, targetPosition);
        return true;
    }

    public void setItemViewHolder(@NonNull BaseDragViewHolder viewHolder) {
        Object data = viewHolder.getDragData();
        // Only data implementing ItemData is kept; otherwise the message is logged and itemData
        // keeps its previous value, which hideDragView and onDragFinish dereference, so one must
        // be set before them.
        if (data instanceof ItemData) {
            itemData = (ItemData) data;
        } else {
            Logger2.info(TAG, "setItemViewHolder数据源必须实现ItemData接口");
        }

    }

    /**
     * Shared by every onDragFinish attempt and not reset there; callers start a new count through
     * setRetryCount.
     */
    public int retryCount = 0;

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    // -1 when y is within the top edge area, 1 within the bottom edge area, otherwise 0
    public int compareDragPosition(int y, int height) {
        if ((float) y < getEdgeThreshold()) {
            return -1;
        } else if ((float) y > height - getEdgeThreshold()) {
            return 1;
        }
        return 0;
    }

    public int computeScrollOffset(View view, int dy, int y) {
        int compareDragPosition = compareDragPosition(y, view.getHeight());
        int offset = 0;
        if (compareDragPosition < 0) {
            // Depth into the band scales the step: with the defaults (band 200, step 20, scale 1)
            // and y = 50, the ratio is 150 / 200 = 0.75, giving an offset of -15.
            offset = -computeScaledOffset((getEdgeThreshold() - y) / getEdgeThreshold(), getScrollStep());
        } else if (compareDragPosition > 0) {
            // Mirror of the top case: in a 1000-high view, y = 950 gives (950 - 1000 + 200) / 200
            // = 0.75, so an offset of 15.
            offset = computeScaledOffset((y - view.getHeight() + getEdgeThreshold()) / getEdgeThreshold(), getScrollStep());
        }
        return offset;
    }

    public float getEdgeThreshold() {
        // Band size is divided by getScaleFactor, which subclasses can override; the base factor
        // of 1 keeps it at 200.
        return this.edgeScrollDistance / getScaleFactor();
    }

    public float edgeScrollDistance = 200.0f;

    public int getScrollStep() {
        return (int) (this.scrollStepPx / getScaleFactor());
    }

    public int scrollStepPx = 20;

    public float getScaleFactor() {
        return 1.0f;
    }

    public float getDragRatio() {
        return 0.5f;
    }

    public int computeScaledOffset(float ratio, int maxSpeed) {
        // Clamping caps the speed when the pointer is past the view edge, for example y = 1100 in
        // a 1000-high view gives ratio 1.5, cut to 1, so the offset is 20.
        if (ratio > 1.0f) {
            ratio = 1.0f;
        }
        return (int) (ratio * maxSpeed);
    }

    //当拖拽item时，隐藏原始item
    public void hideDragView(View view) {
        itemData.setVisibility(View.INVISIBLE);
        view.setVisibility(View.INVISIBLE);
    }

    public void onDragCleared() {
    }

    // Retries up to 10 times, 200 ms apart, until the target view holder is available
    public void onDragFinish(RecyclerView rv, int toPosition) {
        Logger2.info(TAG, "onDragFinish " + toPosition + " " + retryCount);
        itemData.setVisibility(View.VISIBLE);
        Logger2.info(TAG, "onDragFinish " + rv.findViewHolderForAdapterPosition(toPosition));
        // The holder is null until the moved row is laid out at its new position, so the view is
        // made visible only once it exists.
        if (rv.findViewHolderForAdapterPosition(toPosition) != null && rv.findViewHolderForAdapterPosition(toPosition).itemView != null) {
            rv.findViewHolderForAdapterPosition(toPosition).itemView.setVisibility(View.VISIBLE);
        } else if (++retryCount < 10)
            rv.postDelayed(() -> {
                onDragFinish(rv, toPosition);
            }, 200);
    }
}
