/*
 * Paging list fragment with a select-all checkbox, a total label and two action buttons over items
 * wrapped in CheckedItem. Subclasses supply the MultiChoiceAdapter through createAdapter. initView
 * hands it to the paging helper and wires select-all and the adapter's check-change listener. That
 * listener keeps the buttons' activated state and the checkbox in step with the checked count. The
 * view fields must be bound before initView, which dereferences them.
 */
package com.dalveren.spx.base.ui.fragment;

import com.dalveren.spx.base.ViewIds;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.base.LayoutIds;

/**
 * 支持批量选择的Fragment，RecyclerView布局自动初始化
 *
 * @param <T> 数据类型，由{@link com.dalveren.sc.common.bean.CheckedItem}包装
 */
public abstract class BaseCheckableFragment<T> extends BasePagingFragment<CheckedItem<T>> {

    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(ViewIds.cb_select_all)
    public CheckBox mCbSelectAll;

    @BindView(ViewIds.tv_total)
    public TextView mTvTotal;

    @BindView(ViewIds.tv_positive)
    public TextView mTvPositive;

    @BindView(ViewIds.tv_negative)
    public TextView mTvNegative;

    @BindView(ViewIds.ll_btn)
    public LinearLayout mBtnLinearLayout;

    public MultiChoiceAdapter<T> adapter;

    // 为true时，不根据选中数量同步全选按钮状态
    public boolean isAutoSelectAllSync() {
        // With the default false the listener below does sync the checkbox.
        return false;
    }

    @CallSuper
    public void updateButtonState(int checkedCount) {
        // Both buttons are active once one item is checked; with 0 checked both go inactive.
        mTvPositive.setActivated(checkedCount > 0);
        mTvNegative.setActivated(checkedCount > 0);
    }

    @Override
    public void initView() {
        adapter = createAdapter();
        initPagingHelper(mSwipeRefreshLayout, mRecyclerView, adapter);

        // A click listener rather than a change listener, so the setChecked call in the adapter
        // callback cannot trigger checkAll or uncheckAll again.
        mCbSelectAll.setOnClickListener(v -> {
            if (mCbSelectAll.isChecked()) {
                adapter.checkAll();
            } else {
                adapter.uncheckAll();
            }
        });

        adapter.setOnMultiCheckedChangeListener((item, position, checked, checkedCount, totalCount) -> {
            updateButtonState(adapter.getCheckedCount());
            if (!isAutoSelectAllSync()) {
                // E.g. 3 of 3 checked ticks the box, 2 of 3 clears it, and 0 of 0 clears it so an
                // empty list never shows as all selected.
                mCbSelectAll.setChecked(checkedCount == totalCount && totalCount > 0);
            }
        });
        // Sets the initial button state, since the listener only fires on later changes.
        updateButtonState(adapter.getCheckedCount());
    }

    public abstract MultiChoiceAdapter<T> createAdapter();

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_base_multi_choice;
    }

    /**
     * Does nothing by default; the click wiring to the positive button is done in the binding
     * class, and subclasses override this to act.
     */
    @OnClick
    public void onPositiveClicked(View v) {
        // default do nothing
    }

    @OnClick
    public void onNegativeClicked(View v) {
        // default do nothing
    }
}
