/*
 * Lists on-hold parcels and, when the shared view model reports the second or third tab, shows two
 * sections in one list. The first section holds parcels received from others, fetched in pages of
 * 10. The second is the base class's own on-hold list. sectionHeaderMode tells showExpressList
 * which section a page belongs to. receivedPageOffset and onHoldPageOffset keep the last offset of
 * each section so that later pages and the offset shift stay aligned.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.feeder.api.FeederHeaderEntity;
import com.dalveren.spx.delivery.feeder.api.OnHoldHandoverResp;
import com.dalveren.spx.delivery.feeder.list.FeederTabListViewModel;

import io.opentracing.Span;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OnHoldExpressListFragment extends BaseExpressListFragment {

    /**
     * Taken from the activity in onViewCreated, so it is shared with other fragments of that
     * activity; while it is null, loadData uses only the base loader.
     */
    public FeederTabListViewModel viewModel;
    /**
     * True when the last received page held exactly 10 items, meaning another received page may
     * follow.
     */
    public boolean hasMorePages = false;
    /**
     * Null forwards pages unchanged; true marks a received-section page; false marks an on-hold
     * page placed after the received rows.
     */
    public Boolean sectionHeaderMode = null;
    public int receivedPageOffset = 0;
    public int onHoldPageOffset = 0;

    public static OnHoldExpressListFragment newInstance(int pageType) {

        Bundle args = new Bundle();
        args.putInt("key_page_type", pageType);
        OnHoldExpressListFragment fragment = new OnHoldExpressListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageId() {
        return "lm_main_page_onhold";
    }

    @Override
    public int getRequestType() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(FeederTabListViewModel.class);
    }

    @Override
    public void initFilterViews(View view) {
        if (filterLayout != null) {
            filterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateCount(int count) {
        if (count > 0) {
            mLlEmptyStatus.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mLlEmptyStatus.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressWarnings({"SourceCodeAnnotationMismatch", "unchecked"})
    public void showExpressList(@NonNull List<ExpressDisplayEntity> items, int offset, boolean totalInvalid, boolean offsetInvalid) {
        if (sectionHeaderMode == null) {
            super.showExpressList(items, offset, totalInvalid, offsetInvalid);
            return;
        }

        if (sectionHeaderMode) {
            receivedPageOffset = offset;

            // The received-section header is added only on the first page and only if that page
            // has rows.
            if (offset == 0 && !items.isEmpty()) {
                items.add(0, new FeederHeaderEntity(getString(DeliveryStringIds.feeder_header_receive_from_other)));
            }
            super.showExpressList(items, offset, totalInvalid, offsetInvalid);
        } else {
            onHoldPageOffset = offset;

            // More than one adapter item is taken to mean the received section (header plus rows)
            // is already shown.
            boolean hasReceivedList = adapter.getItemCount() > 1;
            if (offset == 0 && !items.isEmpty() && hasReceivedList) {
                items.add(0, new FeederHeaderEntity(getString(DeliveryStringIds.feeder_header_on_hold_by_me)));
            }
            // On-hold offsets are moved past the received rows and header: a received page at
            // offset 0 and an on-hold offset of 0 are passed as 0 + 0 + 1 = 1.
            super.showExpressList(items, hasReceivedList ? offset + receivedPageOffset + 1 : offset, totalInvalid, offsetInvalid);
        }
    }

    @Override
    public void loadData(boolean isPullRefresh, int offset, Span span) {
        if (viewModel != null && viewModel.isSecondOrThirdTab()) {
            setRefreshing(isPullRefresh);
            boolean isFirstPage = offset == 0;

            // Once received pages are exhausted, paging continues in the base on-hold list from
            // one past its last offset.
            if (!isFirstPage && !hasMorePages) {
                super.loadData(isPullRefresh, onHoldPageOffset + 1, span);
            } else {
                // The first page starts at 0; a later received page asks for receivedPageOffset +
                // 1.
                final int usedOffset = isFirstPage ? 0 : (receivedPageOffset + 1);
                viewModel.fetchOnHoldList(usedOffset, 10, (result) -> {
                    setRefreshing(false);

                    // On a null or unsuccessful result only the refresh indicator is cleared;
                    // nothing is shown and the base loader is not started.
                    if (result != null && result.isStrictSuccess()) {

                        List list;
                        if (result.data.getOnholdHandoverList() != null) {
                            list = new ArrayList<>(result.data.getOnholdHandoverList());
                        } else {
                            list = Collections.emptyList();
                        }

                        // The mode is set to true only around this call, then left at false, so
                        // every later page, including base-loader pages, goes through the on-hold
                        // branch.
                        this.sectionHeaderMode = true;
                        showExpressList((List<ExpressDisplayEntity>) (List<?>) list, usedOffset, true, false);
                        sectionHeaderMode = false;

                        // A page of fewer than 10 ends the received section and starts the on-hold
                        // section from offset 0.
                        hasMorePages = list.size() == 10;
                        if (!hasMorePages) {
                            super.loadData(isPullRefresh, 0, span);
                        }
                    }
                    return null;
                });
            }
        } else {
            super.loadData(isPullRefresh, offset, span);
        }
    }
}
