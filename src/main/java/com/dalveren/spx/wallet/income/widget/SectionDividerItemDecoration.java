/*
 * Draws a thin horizontal divider under each attached RecyclerView child except the last one,
 * spanning the child from its left edge to its right edge.
 */
package com.dalveren.spx.wallet.income.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.base.utils.UiUtils;
import com.dalveren.spx.base.widget.cropiwa.util.ResUtil;
import com.dalveren.spx.wallet.WalletColorRes;

public class SectionDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reused across draws; its color is set again on every onDraw.
     */
    public final Paint dividerPaint = new Paint();

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        if (!PatchProxy
                .proxy(new Object[]{canvas, recyclerView, state}, this, changeQuickRedirect, false, 8534,
                        new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            // Nothing is drawn while the RecyclerView has no adapter.
            if (recyclerView.getAdapter() != null) {
                this.dividerPaint.setColor(new ResUtil(recyclerView.getContext()).getColor(WalletColorRes.color_E3E6E9));
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = recyclerView.getChildAt(i);
                    // Skipping the last attached child keeps a line off the end of the visible
                    // list. Each line starts at the child's bottom and is 0.5dp tall. It is drawn
                    // in onDraw, which runs before the item views are drawn.
                    if (i < childCount - 1) {
                        int bottom = childAt.getBottom();
                        canvas.drawRect((float) childAt.getLeft(), (float) bottom,
                                (float) childAt.getRight(), (float) (UiUtils
                                        .dpToPx(recyclerView.getContext(), 0.5f) + bottom), this.dividerPaint);
                    }
                }
            }
        }
    }
}
