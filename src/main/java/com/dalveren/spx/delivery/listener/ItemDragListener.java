/*
 * Supports drag reordering in a grouped RecyclerView: it turns a touch near the top or bottom edge
 * into an auto-scroll step, hides and restores the dragged item, and passes moves to a
 * GroupSortCallback. The dragged ItemData must be set through setItemViewHolder before
 * hideItemView or onDragFinish runs, or those calls fail on a null itemData.
 */
package com.dalveren.spx.delivery.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.bean.delivery.ItemData;
import com.dalveren.spx.base.ui.adapter.holder.BaseDragViewHolder;
import com.dalveren.spx.delivery.sort.group.GroupSortCallback;

public class ItemDragListener {

    public final GroupSortCallback groupManager;
    /**
     * Largest step computeScrollOffset returns, reached when the edge ratio is 1 or more.
     */
    public int scrollThreshold = 20;
    /**
     * Read through getScrollSpeed as the depth of each edge zone and as the divisor of the edge
     * ratio.
     */
    public float maxScrollSpeed = 200f;
    public ItemData itemData;
    /**
     * Not reset by onDragFinish, so it has to be cleared with setRetryCount before another drag
     * gets its full set of retries.
     */
    public int retryCount = 0;
    public ItemDragListener(GroupSortCallback groupManager) {
        this.groupManager = groupManager;
    }

    public void reset(){

    }

    // -1 when close to the top edge, 1 when close to the bottom edge, 0 otherwise
    public int checkScrollEdge(int topEdge, int bottomEdge){
        if (topEdge < getScrollSpeed()) {
            return -1;
        } else if (topEdge > bottomEdge - getScrollSpeed()) {
            return 1;
        }
        return 0;
    }
    /**
     * With the defaults (zone 200, max step 20) and a height of 1000: touchY 50 gives ratio 0.75
     * and offset -15, touchY 950 gives (950-1000+200)/200 = 0.75 and offset 15, and touchY from
     * 200 to 800 gives 0. Touches beyond the view push the ratio over 1, which is capped, so the
     * step stays within 20.
     */
    public int computeScrollOffset(View recyclerView, int touchX, int touchY){
        int scrollOffset = 0;
        int result = checkScrollEdge(touchY, recyclerView.getHeight());
        if (result < 0) {
            float ratio = (getScrollSpeed() - touchY) / getScrollSpeed();
            scrollOffset = -computeScaledOffset(ratio, getScrollThreshold());
        } else if (result > 0) {
            float ratio = (touchY - recyclerView.getHeight() + getScrollSpeed()) / getScrollSpeed();
            scrollOffset = computeScaledOffset(ratio, getScrollThreshold());
        }
        return scrollOffset;
    }

    /**
     * Fixed at 1, so threshold and zone are the raw field values; a larger factor would shrink
     * both.
     */
    public float getScaleFactor() {
        return 1;
    }
    public int getScrollThreshold() {
        return (int) (scrollThreshold / getScaleFactor());
    }

    public float getScrollSpeed(){
        return maxScrollSpeed / getScaleFactor();
    }

    public int computeScaledOffset(float ratio, int scrollThreshold) {
        final float offsetRatio = ratio > 1f ? 1f : ratio;
        // The int cast truncates, so with threshold 20 any ratio below 0.05 gives no scroll.
        return (int) (offsetRatio * scrollThreshold);
    }



    public float getEdgeRatio(){
        return 0.5f;
    }

    /**
     * Restores the item data at once, but the view holder may not exist yet; then it retries every
     * 200 ms while the pre-incremented counter stays below 10, which from zero allows at most nine
     * retries.
     */
    public void onDragFinish(RecyclerView recyclerView, int pos){
        LegacyLogUtils.logWarn("OnItemDragListener","onDragFinish "+pos+ " "+retryCount);
        itemData.setVisibility(View.VISIBLE);
        LegacyLogUtils.logWarn("OnItemDragListener","onDragFinish "+ recyclerView.findViewHolderForAdapterPosition(pos));
        if(recyclerView.findViewHolderForAdapterPosition(pos) == null || recyclerView.findViewHolderForAdapterPosition(pos).itemView == null){
            if(++retryCount < 10){
                recyclerView.postDelayed(() -> onDragFinish(recyclerView, pos), 200);
            }
        }else {
            recyclerView.findViewHolderForAdapterPosition(pos).itemView.setVisibility(View.VISIBLE);
        }
    }

    public boolean onItemChangedCrossGroup(RecyclerView recyclerView,  int fromPosition, int toPosition){
        LegacyLogUtils.logWarn("OnItemDragListener"," onItemChangedCrossGroup  "+fromPosition +" "+toPosition);
        groupManager.onRangeInserted(fromPosition, toPosition);
        return true;
    }

    public boolean onItemChangedGroupHeader(RecyclerView recyclerView,  int fromPosition, int toPosition){
        LegacyLogUtils.logWarn("OnItemDragListener"," onItemChangedGroupHeader  "+fromPosition +" "+toPosition);
        groupManager.onItemMoved(fromPosition, toPosition);
        return true;
    }

    public boolean onItemChangedInnerGroup(RecyclerView recyclerView,  int fromPosition, int toPosition){
        LegacyLogUtils.logWarn("OnItemDragListener"," onItemChangedInnerGroup  "+fromPosition +" "+toPosition);
        groupManager.onRangeRemoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Hides both the model and the current view; onDragFinish restores both.
     */
    public void hideItemView(View itemView){
        itemData.setVisibility(View.INVISIBLE);
        itemView.setVisibility(View.INVISIBLE);
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setItemViewHolder(@NonNull BaseDragViewHolder itemViewHolder) {
        Object dragData = itemViewHolder.getDragData();
        // Drag data of any other type leaves the previous itemData in place and only logs a
        // warning.
        if(dragData instanceof ItemData){
            itemData = (ItemData)dragData;
        }else {
            LegacyLogUtils.logWarn("OnItemDragListener","setItemViewHolder"+"数据源必须实现ItemData接口");
        }
    }
}
