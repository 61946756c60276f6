/*
 * Fragment base that creates a DetailLoadingHelper through bindLoading and forwards view-created,
 * visibility and destroy events to it. The helper exists only between bindLoading and
 * onDestroyView, so every forwarding method checks for null and does nothing outside that window.
 * The fragment itself is the helper's callback, so subclasses implement the
 * DetailLoadingHelper.Callback methods.
 */
package com.dalveren.spx.base.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalveren.sc.common.helper.DetailLoadingHelper;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.constant.AppEnvironment;

public abstract class BaseDetailLoadingFragment<T> extends BaseFragment implements DetailLoadingHelper.Callback<T> {

    public DetailLoadingHelper<T> loadingHelper;


    @Override
    public void onVisible() {
        super.onVisible();
        if (loadingHelper != null) {
            loadingHelper.onVisible();
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        if (loadingHelper != null) {
            loadingHelper.onInvisible();
        }
    }


    /**
     * Does nothing until bindLoading has built the helper.
     */
    public void showLoading() {
        if (loadingHelper != null) {
            loadingHelper.showLoading();
        }
    }

    /**
     * Empty and error icons depend on the app variant; subclasses can override this to set other
     * icons.
     */
    public void configureIcons(@NonNull DetailLoadingHelper.Builder<T> builder) {
        builder.setEmptyIcon(AppEnvironment.isAnyVariantE()
                ? DrawableRes2.ic_empty_normal
                : DrawableRes2.common_ic_empty_normal);
        builder.setErrorIcon(AppEnvironment.isAnyVariantE()
                ? DrawableRes2.ic_error_normal
                : DrawableRes2.common_ic_error_normal);
    }

    /**
     * @param rootView        root view of fragment
     * @param data            could be null
     * @param refreshLayout   could be null
     */
    public void bindLoading(@NonNull View rootView, @Nullable T data,
                            @Nullable SwipeRefreshLayout refreshLayout) {
        DetailLoadingHelper.Builder<T> builder = DetailLoadingHelper.with(rootView, this);
        builder.setRefreshLayout(refreshLayout);
        builder.setData(data);
        // Runs before build so that any subclass override applies to the helper it creates.
        configureIcons(builder);
        loadingHelper = builder.build();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Forwards only when bindLoading already ran, i.e. before this point in the lifecycle.
        if (loadingHelper != null) {
            loadingHelper.onViewCreated();
        }
    }

    @Override
    public void onDestroyView() {
        if (loadingHelper != null) {
            // The helper is released and dropped before the view goes, so a new view needs
            // bindLoading again.
            loadingHelper.release();
            loadingHelper = null;
        }
        super.onDestroyView();
    }
}
