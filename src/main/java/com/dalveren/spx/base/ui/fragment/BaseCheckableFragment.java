package com.dalveren.spx.base.ui.fragment;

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

    /**
     * The _ViewBinding class fills these fields by fixed view ids. The layout from getLayoutId
     * must contain every one of them.
     */
    @BindView
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView
    public RecyclerView mRecyclerView;

    @BindView
    public CheckBox mCbSelectAll;

    @BindView
    public TextView mTvTotal;

    @BindView
    public TextView mTvPositive;

    @BindView
    public TextView mTvNegative;

    @BindView
    public LinearLayout mBtnLinearLayout;

    public MultiChoiceAdapter<T> adapter;

    // 为true时，不根据选中数量同步全选按钮状态
    public boolean isAutoSelectAllSync() {
        return false;
    }

    /**
     * Both buttons are activated only while at least one item is checked. Overrides must call
     * super.
     */
    @CallSuper
    public void updateButtonState(int checkedCount) {
        mTvPositive.setActivated(checkedCount > 0);
        mTvNegative.setActivated(checkedCount > 0);
    }

    @Override
    public void initView() {
        adapter = createAdapter();
        initPagingHelper(mSwipeRefreshLayout, mRecyclerView, adapter);

        // A click listener reacts only to user taps. The setChecked call in the multi-check
        // callback therefore cannot trigger checkAll or uncheckAll again.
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
                // totalCount > 0 keeps the box unchecked on an empty list, where 0 == 0 would
                // otherwise tick it.
                mCbSelectAll.setChecked(checkedCount == totalCount && totalCount > 0);
            }
        });
        // This syncs the buttons once before any check change has fired.
        updateButtonState(adapter.getCheckedCount());
    }

    public abstract MultiChoiceAdapter<T> createAdapter();

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_base_multi_choice;
    }

    /**
     * The binding class calls this through a debouncing listener on tv_positive.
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
