/*
 * Shows a fixed list of scanned strings in a RecyclerView. newInstance stores the list in the
 * fragment arguments, onCreate reads it back into scanResults, and initView hands it to
 * ScanResultAdapter, which writes each string into the order-id text of one row. Swipe refresh is
 * turned off, so the list shows only what was passed in.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.databinding.FragmentDeliveryGroupFragmentListBinding;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ScanResultListFragment extends BaseViewBindingFragment<FragmentDeliveryGroupFragmentListBinding> {

    /**
     * Robust redirect for this class; when PatchProxy reports a call as supported, the method
     * returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Arguments key under which newInstance stores the scan result list and onCreate reads it
     * back.
     */
    private static final String KEY_STATUS = "key_status";
    public ScanResultAdapter adapter;
    /**
     * Stays null when the fragment has no arguments or the key holds no list.
     */
    public ArrayList<String> scanResults;

    public static ScanResultListFragment newInstance(ArrayList<String> scanResults) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scanResults}, null, changeQuickRedirect, true, 7104, new Class[]{ArrayList.class}, ScanResultListFragment.class);
        if (result.isSupported) {
            return (ScanResultListFragment) result.result;
        }
        ScanResultListFragment fragment = new ScanResultListFragment();
        Bundle bundle = new Bundle();
        // The list travels in the arguments Bundle rather than a constructor because Android
        // restores arguments when it recreates the fragment.
        bundle.putStringArrayList(KEY_STATUS, scanResults);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7105, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            scanResults = getArguments().getStringArrayList(KEY_STATUS);
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7106, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        adapter = new ScanResultAdapter(scanResults);

        createBinding().recyclerView.setAdapter(adapter);

        // Disabling the swipe layout removes pull-to-refresh, since nothing here reloads the list.
        createBinding().swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Binds one row per string, using the order row layout that has a margin.
     */
    public static class ScanResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ScanResultAdapter(List<String> data) {
            super(LayoutIds.item_delivery_order_with_margin, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, String item) {
            if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 7103, new Class[]{BaseViewHolder.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // The raw scanned string is shown as is, in the order-id view.
            holder.setText(ViewIds.tv_order_id, item);
        }
    }
}
