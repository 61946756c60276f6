/*
 * Shows a detail screen as a list of label and content rows above a confirm button. onCreate sets
 * the layout, keeps the confirm button in confirmButton and attaches a new DetailPageAdapter to
 * the recycler view. Rows come from whatever Pair<String, String> items are later given to
 * detailAdapter, each drawn by convert.
 */
package com.dalveren.spx.base.ui.activity;

import android.os.Bundle;
import android.util.Pair;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public abstract class BaseTaskDetailActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Button confirmButton;
    public DetailPageAdapter detailAdapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // When a redirect is installed in changeQuickRedirect and reports this call as supported,
        // the redirected code has already handled it and the rest of the body is skipped; the same
        // guard opens the other methods in these files.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12708, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_base_task_detail);
        confirmButton = findViewById(ViewIds.btn_confirm);

        // The adapter is created here and kept in a field, so it exists only after onCreate has
        // run.
        detailAdapter = new DetailPageAdapter();
        final RecyclerView recyclerView = findViewById(ViewIds.recycler_view);
        recyclerView.setAdapter(detailAdapter);
    }

    public static class DetailPageAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public DetailPageAdapter() {
            super(LayoutIds.item_detail_page_normal);
        }

        @Override
        public void convert(final BaseViewHolder helper, final Pair<String, String> pair) {
            if (PatchProxy.proxy(new Object[]{helper, pair}, this, changeQuickRedirect, false, 12707, new Class[]{BaseViewHolder.class, Pair.class}, Void.TYPE).isSupported) {
                return;
            }
            helper.setText(ViewIds.tv_label, pair.first);
            helper.setText(ViewIds.tv_content, pair.second);
        }
    }
}
