/*
 * Lays out child views left to right, wrapping onto new lines, and can cap the number of lines so
 * that the last child appears as a trailing marker. onMeasure walks the children in order and
 * fills rects with one bounding box per placed child. It also records whether the line cap cut the
 * list short. onLayout only applies those boxes, so a measure pass must come before each layout.
 * When the cap is hit, addOverflowRect places the last child after the last label that still fits,
 * and onLayout gives the skipped children empty bounds.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowLabelLayout extends ViewGroup {
   /**
    * Passed to every PatchProxy.proxy call below; whenever that call reports isSupported, the
    * method returns at once without running its own body.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Line cap, read only in onMeasure; the Integer.MAX_VALUE set by the constructors means the cap
    * is never reached.
    */
   public int maxLines;
   /**
    * Set by addOverflowRect and reset at the start of each onMeasure; tells onLayout that the
    * final rect belongs to the last child.
    */
   public boolean overflowed;
   /**
    * Bounds for each placed child in child order, in this view's own coordinates starting at 0,0;
    * cleared and rebuilt on every measure pass.
    */
   public List<Rect> rects;

   public FlowLabelLayout(Context context) {
      super(context);
      this.rects = new ArrayList<Rect>();
      this.maxLines = Integer.MAX_VALUE;
      this.overflowed = false;
   }

   public FlowLabelLayout(Context context, AttributeSet set) {
      super(context, set);
      this.rects = new ArrayList<Rect>();
      this.maxLines = Integer.MAX_VALUE;
      this.overflowed = false;
   }

   // Places the last child right after the last visible label once the line limit is reached,
   // dropping that label first if there is not enough room left on the line.
   public final void addOverflowRect(int remainingWidth, int width, int height) {
      if (PatchProxy.proxy(new Object[]{remainingWidth, width, height}, this, FlowLabelLayout.changeQuickRedirect, false, 14517, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      // Nothing has been placed yet, so there is no label to anchor the marker to, and overflowed
      // stays false.
      if (this.rects.size() == 0) {
         return;
      }
      // Gap between the marker and the label before it.
      final int gap = ViewUtils.dpToPx(this.getContext(), 7.0f);
      int last = this.rects.size() - 1;
      // remainingWidth is the free space left on the last allowed line. If the gap plus the marker
      // width does not fit, the last label's rect is dropped and the marker anchors to the label
      // before it. Example: 60px free, 7dp as 21px, marker 50px gives 60 <= 71, so the last label
      // goes. The free space is not measured again after the drop.
      if (remainingWidth <= gap + width) {
         this.rects.remove(last);
         // If no rect is left after the drop, return without marking overflow.
         if (--last < 0 || last >= this.rects.size()) {
            return;
         }
      }
      final Rect rect = this.rects.get(last);
      final int left = rect.right + gap;
      // The marker's bottom sits 5dp below the vertical centre of the anchor label, and its top
      // sits height above that. Example: anchor top 40 and bottom 80, with 5dp as 15px, gives
      // bottom 75, so a 30px marker spans 45 to 75.
      final int bottom = rect.top + (rect.bottom - rect.top) / 2 + ViewUtils.dpToPx(this.getContext(), 5.0f);
      this.rects.add(new Rect(left, bottom - height, left + width, bottom));
      this.overflowed = true;
   }

   @Override
   public LayoutParams generateLayoutParams(final AttributeSet set) {
      // Children inflated from XML get MarginLayoutParams, which onMeasure casts to and which
      // measureChildWithMargins reads.
      final PatchProxyResult result = PatchProxy.proxy(new Object[]{set}, this, FlowLabelLayout.changeQuickRedirect, false, 14513, new Class[]{AttributeSet.class}, LayoutParams.class);
      if (result.isSupported) {
         return (LayoutParams) result.result;
      } else {
         return new MarginLayoutParams(this.getContext(), set);
      }
   }

   @Override
   public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
      if (!PatchProxy.proxy(new Object[]{changed, left, top, right, bottom}, this, FlowLabelLayout.changeQuickRedirect, false, 14516, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
         // With no rects, for example before any measure, nothing is laid out.
         if (this.rects.size() != 0) {
            // Child i takes rect i. Example: with 10 children overflowed and four labels fitting,
            // rects has 5 entries. Children 0 to 3 take rects 0 to 3, and the last child, index 9,
            // takes rect 4.
            for (int min = Math.min(this.rects.size(), this.getChildCount()), i = 0; i < min; ++i) {
               if (this.rects.size() <= i) {
                  break;
               }
               View view = this.getChildAt(i);
               final Rect rect = this.rects.get(i);
               // When overflowed, the final rect is given to the last child. Children between it
               // and the last child are given empty bounds below.
               if (i == min - 1 && this.overflowed) {
                  view = this.getChildAt(this.getChildCount() - 1);
               }
               view.layout(rect.left, rect.top, rect.right, rect.bottom);
            }
            if (this.overflowed) {
               // Starts at the first child that has no rect of its own. In the example above,
               // children 4 to 8 get zero bounds so they take no space, while the last child keeps
               // its marker rect.
               for (int i = this.rects.size() - 1; i < this.getChildCount() - 1; ++i) {
                  this.getChildAt(i).layout(0, 0, 0, 0);
               }
            }
         }
      }
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, FlowLabelLayout.changeQuickRedirect, false, 14515, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      // Fresh state on each pass, so an earlier overflow does not carry into this one.
      this.rects.clear();
      this.overflowed = false;
      // 1dp is held back from the spec width before labels are fitted.
      final int availableWidth = MeasureSpec.getSize(widthMeasureSpec) - ViewUtils.dpToPx(this.getContext(), 1.0f);
      final int mode = MeasureSpec.getMode(widthMeasureSpec);
      int maxWidth = 0;
      int lineHeight = 0;
      int index = 0;
      int usedHeight = 0;
      int lineWidth = 0;
      // lines counts the line the current child is on, starting from 1.
      int lines = 1;
      while (index < this.getChildCount()) {
         final View child = this.getChildAt(index);
         // Measured against the height used so far; measured again after a wrap, once usedHeight
         // has grown.
         this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, usedHeight);
         final MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
         // Free width left on the current line.
         final int remaining = availableWidth - lineWidth;
         // The label does not fit on the current line: wrap, or stop once the line limit is exceeded
         if (mode != MeasureSpec.UNSPECIFIED && marginLayoutParams.leftMargin + child.getMeasuredWidth() > remaining) {
            ++lines;
            if (lines > this.maxLines) {
               // The cap is exceeded. The last child is measured as the marker and placed by
               // addOverflowRect using the free width of the last allowed line. Measuring then
               // stops, so later children get no rects.
               final View lastChild = this.getChildAt(this.getChildCount() - 1);
               this.measureChildWithMargins(lastChild, widthMeasureSpec, 0, heightMeasureSpec, usedHeight);
               this.addOverflowRect(remaining, lastChild.getMeasuredWidth(), lastChild.getMeasuredHeight());
               break;
            }
            // Closes the finished line: its tallest child height is added to usedHeight, and the
            // child is measured again with the new used height.
            usedHeight += lineHeight;
            lineHeight = 0;
            this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, usedHeight);
            lineWidth = 0;
         }
         final Rect rect;
         if (this.rects.size() >= index) {
            rect = new Rect();
            this.rects.add(rect);
         } else {
            rect = this.rects.get(index);
         }
         final int measuredWidth = child.getMeasuredWidth();
         final int measuredHeight = child.getMeasuredHeight();
         final int left;
         final int right;
         // A line's first label starts at x 0 and ignores its left margin; later labels start
         // leftMargin after the previous right edge. Example: with 300px free and 100px labels
         // with a 10px margin, the first takes 0 to 100 and the second 110 to 210. The third needs
         // 110 > 90, so it wraps.
         if (lineWidth == 0) {
            left = lineWidth;
            right = lineWidth + measuredWidth;
         } else {
            left = lineWidth + marginLayoutParams.leftMargin;
            right = left + measuredWidth;
         }
         int top;
         int bottom;
         // Top margins apply only from the second line on; line height is the tallest child,
         // including that margin.
         if (lines == 1) {
            top = usedHeight;
            bottom = usedHeight + measuredHeight;
            lineHeight = Math.max(lineHeight, measuredHeight);
         } else {
            top = usedHeight + marginLayoutParams.topMargin;
            lineHeight = Math.max(lineHeight, marginLayoutParams.topMargin + measuredHeight);
            bottom = top + measuredHeight;
         }
         rect.set(left, top, right, bottom);
         maxWidth = Math.max(right, maxWidth);
         ++index;
         // lineWidth becomes the right edge just placed, so the next label's free width is
         // measured from it.
         lineWidth = right;
      }
      // Width is the widest right edge reached, and height is the closed lines plus the current
      // one; the spec's size and mode are not applied here.
      this.setMeasuredDimension(maxWidth, usedHeight + lineHeight);
   }

   /**
    * Discards all current children and creates one holder per position, binding it before adding
    * its view. Child order therefore follows adapter position, and the last item is the one used
    * as the overflow marker.
    */
   public void setAdapter(final Adapter adapter) {
      if (PatchProxy.proxy(new Object[]{adapter}, this, FlowLabelLayout.changeQuickRedirect, false, 14514, new Class[]{Adapter.class}, Void.TYPE).isSupported) {
         return;
      }
      this.removeAllViews();
      for (int itemCount = adapter.getItemCount(), i = 0; i < itemCount; ++i) {
         final ViewHolder onCreateViewHolder = adapter.onCreateViewHolder(this, i);
         adapter.onBindViewHolder(onCreateViewHolder, i);
         this.addView(onCreateViewHolder.itemView);
      }
   }

   /**
    * Read only in onMeasure, so a new value applies on the next measure pass.
    */
   public void setMaxLines(final int maxLines) {
      this.maxLines = maxLines;
   }

   /**
    * Holders are created and bound once per setAdapter call, for positions 0 to getItemCount()
    * minus 1.
    */
   public abstract static class Adapter<VH extends ViewHolder> {
      public abstract int getItemCount();

      public abstract void onBindViewHolder(VH holder, int position);

      public abstract VH onCreateViewHolder(final ViewGroup parent, final int position);
   }

   /**
    * Carries the view that setAdapter adds as a child; a null view is rejected at construction.
    */
   public abstract static class ViewHolder {
      public final View itemView;

      public ViewHolder(final View itemView) {
         if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
         }
         this.itemView = itemView;
      }
   }
}
