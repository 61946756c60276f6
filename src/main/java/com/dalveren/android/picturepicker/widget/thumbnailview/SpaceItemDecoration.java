/*
 * Gives grid cells equal spacing by setting each item's offsets from its column, which is its
 * adapter position modulo spanCount. With includeEdge the outer edges get spacing too; without it
 * only the gaps between cells do.
 */
package com.dalveren.android.picturepicker.widget.thumbnailview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int spanCount;
    public boolean includeEdge;
    public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            // With four spans and spacing 20, columns 0 to 3 get left/right offsets of 20/5,
            // 15/10, 10/15 and 5/20. Adjacent sides add up to 20.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // The same example without edges gives 0/15, 5/10, 10/5 and 15/0, so the outer sides
            // stay flush.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
