package com.dalveren.spx.delivery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.spx.base.ui.adapter.GroupedRecyclerViewAdapter;
import com.dalveren.spx.delivery.helper.RecyclerItemDragHelper;
import com.dalveren.spx.delivery.helper.sg.TodoAccountItemDragHelper;

/**
 * The frame around a grouped list that pins the header of the group at the top of the list: when that
 * group's own header has scrolled away, the sticky view (a copy of the header laid out over the list) is
 * shown and bound by the adapter's bindStickyHeader; otherwise it is hidden. Written from its callers (the
 * grouping, account-group and smart-sequence lists).
 */
public class StickyHeaderLayout extends FrameLayout {

    public RecyclerView recyclerView;
    public View stickyView;
    public Object dragHelper;
    public int stickyGroup = RecyclerView.NO_POSITION;

    public StickyHeaderLayout(@NonNull Context context) {
        super(context);
    }

    public StickyHeaderLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void attach(RecyclerItemDragHelper dragHelper, RecyclerView recyclerView, View stickyView) {
        connect(dragHelper, recyclerView, stickyView);
    }

    public void bind(TodoAccountItemDragHelper dragHelper, RecyclerView recyclerView, View stickyView) {
        connect(dragHelper, recyclerView, stickyView);
    }

    private void connect(Object dragHelper, RecyclerView recyclerView, View stickyView) {
        this.dragHelper = dragHelper;
        this.recyclerView = recyclerView;
        this.stickyView = stickyView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                updateStickyHeader(false);
            }
        });
        clearStickyHeader();
    }

    /** Lays the sticky header out anew after the list's data changed. */
    public void refresh() {
        post(() -> updateStickyHeader(true));
    }

    public void clearStickyHeader() {
        stickyGroup = RecyclerView.NO_POSITION;
        if (stickyView != null) {
            stickyView.setVisibility(View.GONE);
        }
    }

    /** Shows the header of the group at the list's top when its own header is out of sight; force binds it again. */
    public void updateStickyHeader(boolean force) {
        if (recyclerView == null || stickyView == null
                || !(recyclerView.getAdapter() instanceof GroupedRecyclerViewAdapter)
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) recyclerView.getAdapter();
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int group = first == RecyclerView.NO_POSITION ? -1 : adapter.getGroupPositionForPosition(first);
        boolean headerInSight = group >= 0 && first == adapter.getPositionForGroupHeader(group)
                && recyclerView.getChildCount() > 0 && recyclerView.getChildAt(0).getTop() >= 0;
        if (group < 0 || headerInSight || !adapter.hasHeader(group) || !adapter.isGroupSticky(group)) {
            clearStickyHeader();
            return;
        }
        if (force || group != stickyGroup) {
            adapter.bindStickyHeader(this, stickyView, group);
            stickyGroup = group;
        }
        stickyView.setVisibility(View.VISIBLE);
    }
}
