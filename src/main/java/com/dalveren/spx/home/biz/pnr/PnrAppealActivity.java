package com.dalveren.spx.home.biz.pnr;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownController;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.biz.pnr.adapter.PnrTicketListAdapter;
import com.dalveren.spx.home.biz.pnr.adapter.SequenceFilterAdapter;
import com.dalveren.spx.home.biz.pnr.adapter.StatusFilterAdapter;
import com.dalveren.spx.home.biz.pnr.bean.PnrTicketBean;
import com.dalveren.spx.home.biz.pnr.model.FilterOption;
import com.dalveren.spx.home.biz.pnr.model.PnrAppealViewModel;
import com.dalveren.spx.home.databinding.ActivityPnrAppealBinding;

import io.reactivex.Single;

/**
 * The driver's PNR tickets (the drawer's PNR appeal entry, the PNR push popup and the pending-ticket
 * notification open it): one page at a time, sorted and filtered by status through
 * PnrAppealViewModel; a row opens the ticket's detail.
 */
@Route(path = "/home/PNRAppealActivity")
public class PnrAppealActivity extends BaseViewBindingPagingActivity<PnrTicketBean, ActivityPnrAppealBinding> {

    public PnrAppealViewModel viewModel;
    public DropdownController2 dropdownController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = PnrAppealViewModel.obtain(this, getApplication());
        getBinding().commonTitle.setOnBackClickListener(v -> onBackPressed());
        viewModel.getTotalCountLiveData().observe(this, total -> getBinding().commonTitle.setCenterTitle(
                getString(HomeStringIds.pnr_appeal) + " (" + total + ")"));

        DropdownController2.Builder builder = DropdownController2.builder();
        builder.setMaskView(getBinding().viewMask);
        builder.addItem(new DropdownController(getBinding().cbSequenceFilter, getBinding().bgSequenceFilter),
                new DropdownAnchor(getBinding().dropdownSequenceFilterContainer));
        builder.addItem(new DropdownController(getBinding().cbStatusFilter, getBinding().bgStatusFilter),
                new DropdownAnchor(getBinding().dropdownStatusFilterContainer));
        dropdownController = builder.build();
        getBinding().viewMask.setOnClickListener(v -> dropdownController.close(true));

        SequenceFilterAdapter sequenceAdapter = new SequenceFilterAdapter(viewModel.getOrderSortOptions(this));
        sequenceAdapter.setOnCheckedChangeListener((option, position) -> {
            if (option != null) {
                viewModel.setSortType(option);
            } else {
                viewModel.sortType = 0;
            }
            onFilterChanged(getBinding().cbSequenceFilter, option);
        });
        addFilterList(getBinding().dropdownSequenceFilterContainer, sequenceAdapter);

        StatusFilterAdapter statusAdapter = new StatusFilterAdapter(viewModel.getStatusOptions(this));
        statusAdapter.setOnCheckedChangeListener((option, position) -> {
            if (option != null) {
                viewModel.setStatusFilter(option);
            } else {
                viewModel.statusFilter = 0;
            }
            onFilterChanged(getBinding().cbStatusFilter, option);
        });
        addFilterList(getBinding().dropdownStatusFilterContainer, statusAdapter);

        initPaging(getBinding().swipeRefreshLayout, getBinding().recyclerView, new PnrTicketListAdapter(null));
    }

    public final void addFilterList(@NonNull FrameLayout container, @NonNull SingleChoiceAdapter<FilterOption> adapter) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        container.addView(list);
    }

    /** A picked option names its tab and the list reloads from its first page. */
    public final void onFilterChanged(@NonNull CheckBox tab, @Nullable FilterOption option) {
        if (option != null) {
            tab.setText(option.getName());
        }
        dropdownController.close(true);
        reloadPaging();
    }

    @Override
    public Single<Result<PagingResp<PnrTicketBean>>> fetchPagingResp(int page, int pageSize, boolean forceFetch) {
        return viewModel.getTicketList(page, pageSize);
    }
}
