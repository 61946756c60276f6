/*
 * Ties a DetailLoadingHelper to this activity, which serves as the helper's callback. A subclass
 * calls initLoadingHelper with its container, optional starting data and optional refresh layout.
 * onResume then reports each visit to the helper through onVisible, and dismissLoading closes its
 * waiting view.
 */
package com.dalveren.spx.base.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalveren.sc.common.helper.DetailLoadingHelper;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.constant.AppEnvironment;

public abstract class BaseDetailLoadingActivity<T>
    extends BaseActivity
    implements DetailLoadingHelper.Callback<T> {

    /**
     * Stays null until initLoadingHelper runs, so dismissLoading and onResume check it and do
     * nothing before then.
     */
    public DetailLoadingHelper<T> loadingHelper;

    /**
     * Picks the variant-E drawables when AppEnvironment.isAnyVariantE() is true and the common
     * ones otherwise; a subclass may override this to use other icons.
     */
    public void configureStatusIcons(@NonNull DetailLoadingHelper.Builder<T> builder) {
        builder.setEmptyIcon(AppEnvironment.isAnyVariantE() ? DrawableRes2.ic_empty_normal : DrawableRes2.common_ic_empty_normal);
        builder.setErrorIcon(AppEnvironment.isAnyVariantE() ? DrawableRes2.ic_error_normal : DrawableRes2.common_ic_error_normal);
    }

    /**
     * 网络请求中和异常状态界面
     */
    public void initLoadingHelper(@NonNull View container, @Nullable T loadingData,
                                  @Nullable SwipeRefreshLayout refreshLayout) {
        DetailLoadingHelper.Builder<T> builder = DetailLoadingHelper.builder(container, this);
        builder.setCallback(this);
        builder.setRefreshLayout(refreshLayout);
        builder.setData(loadingData);
        // Must run before build(), since the helper is built from the builder's state at that
        // point.
        configureStatusIcons(builder);
        loadingHelper = builder.build();
    }

    /**
     * 关闭等待界面
     */
    public void dismissLoading() {
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }

    /**
     * Each show callback here only forwards to the interface default, so a subclass that overrides
     * one can still call super for the default behaviour.
     */
    @Override
    public void onShowEmpty() {
        DetailLoadingHelper.Callback.super.onShowEmpty();
    }

    @Override
    public void onShowLoading() {
        DetailLoadingHelper.Callback.super.onShowLoading();
    }

    @Override
    public void onShowError() {
        DetailLoadingHelper.Callback.super.onShowError();
    }

    /** The page's data loads the first time it shows, unless the page came with it or it is loading. */
    @Override
    public void onResume() {
        super.onResume();
        if (loadingHelper != null) {
            loadingHelper.onVisible();
        }
    }

    @Override
    public void onShowContent() {
        DetailLoadingHelper.Callback.super.onShowContent();
    }
}
