/*
 * Lays out label views left to right, starting a new line when the next label does not fit, and
 * caps how many lines are used. onMeasure computes one Rect per child into itemRects and sets
 * overflowed, and onLayout then applies those Rects, so a measure pass must come before layout.
 * The last child added through setAdapter is never placed as a label. It is kept as an overflow
 * marker, placed after the last visible label when wrapping would exceed maxLines and collapsed to
 * zero size otherwise. Children must carry MarginLayoutParams, whose left and top margins space
 * labels within a line and between lines.
 */
package com.dalveren.spx.delivery.widget;

import com.dalveren.sc.common.util.ViewUtils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FlowLabelLayout extends ViewGroup {
    /**
     * Rebuilt on every measure. Entry i holds child i's bounds, except that when overflowed is
     * true the final entry belongs to the last child.
     */
    public List<Rect> itemRects = new ArrayList<>();
    /**
     * The default means no cap, since line is an int and can never exceed Integer.MAX_VALUE.
     */
    public int maxLines = Integer.MAX_VALUE;
    /**
     * Set by placeOverflowView and cleared at the start of each measure; onLayout reads it to swap
     * in the marker view.
     */
    public boolean overflowed = false;

    public FlowLabelLayout(Context context) {
        super(context);
    }

    public FlowLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds all children from the adapter, creating and binding one holder per position and
     * passing the position as the viewType. The adapter's final item becomes the overflow marker.
     * A null adapter throws NullPointerException at getItemCount.
     */
    public void setAdapter(FlowLabelAdapter adapter){
        // When PatchProxy reports the call as supported, the body is skipped. placeOverflowView,
        // generateLayoutParams, onLayout and onMeasure open with the same guard.
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 6859, new Class[]{FlowLabelAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        removeAllViews();
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ItemViewHolder holder = adapter.onCreateViewHolder(this, i);
            adapter.onBindViewHolder(holder,i);
            addView(holder.itemView);
        }
    }

    /**
     * Wraps one child view. The constructor rejects null with IllegalArgumentException, so
     * itemView is always non-null.
     */
    public static abstract class ItemViewHolder {
        public final View itemView;

        public ItemViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /**
     * Creation and binding run once per position, only inside setAdapter; nothing here recycles
     * holders or reports changes.
     */
    public static abstract class FlowLabelAdapter<VH extends ItemViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    /**
     * Takes effect on the next measure only, because nothing here requests a layout. The check
     * runs only on a wrap, so with 0 or 1 the first line still fills and the first wrap shows the
     * marker.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    // Places the last child (overflow view) after the last visible item, dropping that item if there is no room.
    public final void placeOverflowView(int remainRight, int width, int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(remainRight), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 6862, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The marker needs its own width plus this 7dp gap. At density 2 the gap is 14px, so a
        // 60px marker needs remainRight above 74px; otherwise the last item is dropped unless it
        // is the only one.
        int space = ViewUtils.dp2px(getContext(), 7.0F);
        // With no labels placed the marker goes to the top-left corner. For example, the first
        // label alone is too wide and maxLines is 1.
        int index = itemRects.size() - 1;
        if (index < 0) {
            itemRects.add(new Rect(0, 0, width, height));
            overflowed = true;
            return;
        }
        // At most one label is removed here.
        if (remainRight <= width + space && index > 0) {
            itemRects.remove(index);
            index--;
        }

        Rect lastRect = itemRects.get(index);
        int left = lastRect.right + space;
        int top = lastRect.top;
        // The marker's bottom edge sits 5dp below the vertical centre of the label it follows. At
        // density 2, a label spanning 40 to 80 gives cy 60 + 10 = 70, and a 30px marker spans 40
        // to 70.
        int cy = top + (lastRect.bottom - top) / 2;
        cy += ViewUtils.dp2px(getContext(), 5.0F);

        Rect overflowRect = new Rect(left, cy - height, left + width, cy);
        itemRects.add(overflowRect);
        overflowed = true;
    }

    /**
     * Returns MarginLayoutParams for children inflated from XML. The MarginLayoutParams casts in
     * onMeasure and in measureChildWithMargins depend on this.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 6858, new Class[]{AttributeSet.class}, LayoutParams.class);
        if (proxyResult.isSupported) {
            return (LayoutParams) proxyResult.result;
        }
        return new MarginLayoutParams(getContext(), attrs);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Applies the Rects from the last measure in child order. When overflowed, the final Rect goes
     * to the last child. Example: five labels plus a marker with three labels fitting give four
     * Rects. Children 0 to 2 take the first three, the marker takes the fourth, and children 3 and
     * 4 are collapsed. Rects are relative to this view, so l, t, r and b go unused.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte)1 : (byte)0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 6861, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Returns before the collapse loop, so with an empty list no child is laid out in this
        // pass.
        if (itemRects.size() == 0) {
            return;
        }
        int count = Math.min(itemRects.size(), getChildCount());
        for (int i = 0; i < count; i++) {
            if (itemRects.size() <= i) {
                return;
            }

            View child = getChildAt(i);
            Rect rect = itemRects.get(i);
            if (i == count - 1 && overflowed) {
                child = getChildAt(getChildCount()-1);
            }
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
        // Children without a rect are collapsed so they do not keep bounds from an earlier pass.
        int first = overflowed ? count - 1 : count;
        // Without overflow the range reaches the last child, which hides the marker. With overflow
        // it stops before the marker, which already took the final Rect.
        int last = overflowed ? getChildCount() - 1 : getChildCount();
        for (int i = first; i < last; i++) {
            getChildAt(i).layout(0, 0, 0, 0);
        }
    }

    /**
     * Walks every child except the last, measuring each one and assigning its Rect. A label wraps
     * when its leftMargin plus its measured width exceeds the room left on the line.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 6860, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        itemRects.clear();
        overflowed = false;
        // 1dp is held back, so labels must fit in a slightly smaller width than the spec gives.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec)-ViewUtils.dp2px(getContext(), 1.0F);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        int maxWidth = 0;
        int top = 0;
        int left = 0;
        int right = 0;
        int maxHeight = 0;
        int line = 1;
        // The bound excludes the marker. With no children, or only the marker, the loop does not
        // run and the view measures 0 by 0.
        for (int i = 0; i < getChildCount()-1; i++) {
            final View child = getChildAt(i);
            // heightUsed is top, so each child's available height shrinks by the lines above it.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, top);
            LayoutParams params = child.getLayoutParams();
            int remainRight = sizeWidth - left ;
            // Example: sizeWidth 300 with 100px labels and leftMargin 10 places labels at 0 to 100
            // and 110 to 210. The third has remainRight 90, less than 110, so it wraps. An
            // UNSPECIFIED width never wraps.
            if (modeWidth != MeasureSpec.UNSPECIFIED &&
                    ((MarginLayoutParams) params).leftMargin + child.getMeasuredWidth() > remainRight) {
                line++;
                // A wrap that would open line maxLines + 1 ends the pass. The marker is measured
                // and placed, and this child and every later one get no Rect.
                if (line > maxLines) {
                    View lastChild = getChildAt(getChildCount()-1);
                    measureChildWithMargins(lastChild, widthMeasureSpec, 0, heightMeasureSpec, top);
                    placeOverflowView(remainRight, lastChild.getMeasuredWidth(), lastChild.getMeasuredHeight());
                    break;
                }
                // For lines after the first, maxHeight already includes topMargin, so the next
                // line starts below that margin.
                top += maxHeight;
                maxHeight = 0;
                left = 0;

                // Measured again because heightUsed changed with the new top.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, top);
            }

            Rect childRect;
            if (itemRects.size() >= i) {
                childRect = new Rect();
                itemRects.add(childRect);
            } else {
                childRect = itemRects.get(i);
            }

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int childLeft, childRight;
            int childTop, childBottom;
            // A line's first label starts at 0 and ignores its leftMargin. Later labels sit
            // leftMargin past the previous label's right edge.
            if (left == 0) {
                childLeft = left;
                childRight = childLeft + childWidth;
                right = childRight;
            } else {
                childLeft = left + ((MarginLayoutParams) params).leftMargin;
                childRight = left + ((MarginLayoutParams) params).leftMargin + childWidth;
                right = childRight;
                left = childLeft;
            }
            // First-line labels ignore topMargin. Later lines offset each label by its own
            // topMargin.
            if (line == 1) {
                childTop = top;
                childBottom = top + childHeight;
                maxHeight = Math.max(maxHeight, childHeight);
            } else {
                childTop = top + ((MarginLayoutParams) params).topMargin;
                maxHeight = Math.max(maxHeight, childHeight + ((MarginLayoutParams) params).topMargin);
                childBottom = childTop + childHeight;
            }
            childRect.set(childLeft, childTop, childRight, childBottom);
            maxWidth = Math.max(right, maxWidth);
            left = right;
        }

        // The width ignores the spec's size: an EXACTLY 300px spec with labels reaching 210 yields
        // 210.
        setMeasuredDimension(maxWidth, top + maxHeight);
    }
}
