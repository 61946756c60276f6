package com.dalveren.sc.common.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.plugins.ErrorReporter;
import com.dalveren.sc.common.util.DisposableUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the data of a detail page and shows its state over the content view: a spinner while
 * loading, an icon and text when the answer is empty or failed (a tap retries), the content once
 * data is there. The data comes from {@link Callback#loadData()}; a pull on the refresh layout
 * reloads it.
 */
public final class DetailLoadingHelper<T> {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_CONTENT = 4;

    /** The page side of the helper. */
    public interface Callback<T> {
        /** The request for the page data. Pages override this or {@link #requestData()}. */
        default Single<Result<T>> loadData() {
            return requestData();
        }

        default Single<Result<T>> requestData() {
            return Single.error(new UnsupportedOperationException("no data source for " + getClass().getName()));
        }

        void onDataLoaded(@NonNull T data);

        default void onShowLoading() {
            LoadingStateHelper.onShowLoading(this);
        }

        default void onShowEmpty() {
            LoadingStateHelper.onShowEmpty(this);
        }

        default void onShowError() {
            LoadingStateHelper.onShowError(this);
        }

        default void onShowContent() {
            LoadingStateHelper.onShowContent(this);
        }
    }

    /** Told when loading starts and ends, for pages that show their own loading indicator. */
    public interface LoadingListener {
        void onLoadingChanged(boolean loading);
    }

    private final View content;
    private final FrameLayout overlay;
    private final ProgressBar progressBar;
    private final LinearLayout statusLayout;
    private final ImageView statusIcon;
    private final TextView statusText;
    @NonNull
    private Callback<T> callback;
    @Nullable
    private final SwipeRefreshLayout refreshLayout;
    @Nullable
    private final LoadingListener loadingListener;
    @DrawableRes
    private final int emptyIcon;
    @DrawableRes
    private final int errorIcon;
    @Nullable
    private final String emptyText;
    @Nullable
    private final String errorText;
    private final boolean loadOnVisible;
    private int state = STATE_IDLE;
    private boolean loaded;
    @Nullable
    private Disposable disposable;

    private DetailLoadingHelper(Builder<T> builder) {
        this.content = builder.container;
        this.callback = builder.callback;
        this.refreshLayout = builder.refreshLayout;
        this.loadingListener = builder.loadingListener;
        this.emptyIcon = builder.emptyIcon;
        this.errorIcon = builder.errorIcon;
        this.emptyText = builder.emptyText;
        this.errorText = builder.errorText;
        this.loadOnVisible = builder.loadOnVisible;

        Context context = content.getContext();
        overlay = new FrameLayout(context);
        overlay.setClickable(true);
        overlay.setBackgroundColor(Color.WHITE);
        overlay.setVisibility(View.GONE);

        progressBar = new ProgressBar(context);
        overlay.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        statusLayout = new LinearLayout(context);
        statusLayout.setOrientation(LinearLayout.VERTICAL);
        statusLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        statusIcon = new ImageView(context);
        statusLayout.addView(statusIcon, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusText = new TextView(context);
        statusText.setGravity(Gravity.CENTER);
        statusLayout.addView(statusText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        overlay.addView(statusLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        statusLayout.setOnClickListener(v -> {
            if (state == STATE_ERROR || state == STATE_EMPTY) {
                showLoading();
            }
        });
        attachOverlay();

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(() -> load(false));
        }
        if (builder.data != null) {
            loaded = true;
            showContent(builder.data);
        } else if (!loadOnVisible) {
            showLoading();
        }
    }

    /** Puts the overlay on top of the content view, in a frame that takes the content's place. */
    private void attachOverlay() {
        // a scroll view holds one child: one that has its content gets the overlay beside it, in the frame
        boolean fullScrollView = (content instanceof android.widget.ScrollView || content instanceof androidx.core.widget.NestedScrollView)
                && ((ViewGroup) content).getChildCount() > 0;
        if (content instanceof FrameLayout && !fullScrollView) {
            ((FrameLayout) content).addView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent == null) {
            if (content instanceof ViewGroup) {
                ((ViewGroup) content).addView(overlay, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return;
        }
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout frame = new FrameLayout(content.getContext());
        frame.setId(View.generateViewId());
        frame.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, params);
    }

    public static <T> Builder<T> builder(@NonNull View container, @NonNull Callback<T> callback) {
        return new Builder<>(container, callback, false);
    }

    /** For fragments: the first load waits until the page is visible. */
    public static <T> Builder<T> with(@NonNull View rootView, @NonNull Callback<T> callback) {
        return new Builder<>(rootView, callback, true);
    }

    public int getState() {
        return state;
    }

    /** Shows the spinner and (re)loads the data. */
    public void showLoading() {
        load(true);
    }

    private void load(boolean showSpinner) {
        DisposableUtils.dispose(disposable);
        state = STATE_LOADING;
        if (showSpinner) {
            if (loadingListener != null) {
                loadingListener.onLoadingChanged(true);
            } else {
                overlay.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.GONE);
            }
        }
        callback.onShowLoading();
        Single<Result<T>> source;
        try {
            source = callback.loadData();
        } catch (Exception e) {
            onFailed(null, e);
            return;
        }
        disposable = source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loaded = true;
                    if (result == null || !result.isSuccess()) {
                        onFailed(result, null);
                    } else if (result.data == null) {
                        showEmpty();
                    } else {
                        showContent(result.data);
                    }
                }, error -> onFailed(null, error));
    }

    private void onFailed(@Nullable Result<T> result, @Nullable Throwable error) {
        stopLoadingIndicators();
        if (result != null) {
            ErrorReporter.getInstance().reportResult(result);
        } else if (error != null) {
            ErrorReporter.getInstance().report(error);
        }
        state = STATE_ERROR;
        showStatus(errorIcon, errorText);
        callback.onShowError();
    }

    private void showEmpty() {
        stopLoadingIndicators();
        state = STATE_EMPTY;
        showStatus(emptyIcon, emptyText);
        callback.onShowEmpty();
    }

    private void showContent(@NonNull T data) {
        stopLoadingIndicators();
        state = STATE_CONTENT;
        overlay.setVisibility(View.GONE);
        callback.onShowContent();
        callback.onDataLoaded(data);
    }

    private void showStatus(@DrawableRes int icon, @Nullable String text) {
        overlay.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        statusLayout.setVisibility(View.VISIBLE);
        if (icon != 0) {
            statusIcon.setImageResource(icon);
            statusIcon.setVisibility(View.VISIBLE);
        } else {
            statusIcon.setVisibility(View.GONE);
        }
        statusText.setText(text);
        statusText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void stopLoadingIndicators() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (loadingListener != null) {
            loadingListener.onLoadingChanged(false);
        }
    }

    /** Ends a load without waiting for its answer and hides the state views. */
    public void dismiss() {
        DisposableUtils.dispose(disposable);
        stopLoadingIndicators();
        if (state == STATE_LOADING) {
            state = loaded ? STATE_CONTENT : STATE_IDLE;
        }
        overlay.setVisibility(View.GONE);
    }

    public void onViewCreated() {
        if (!loaded && state == STATE_IDLE && content.isShown()) {
            showLoading();
        }
    }

    /** The first time the page shows, its data is loaded. */
    public void onVisible() {
        if (!loaded && state != STATE_LOADING) {
            showLoading();
        }
    }

    public void onInvisible() {
        stopLoadingIndicators();
    }

    /** Stops loading and takes the state views away. */
    public void release() {
        DisposableUtils.dispose(disposable);
        disposable = null;
        stopLoadingIndicators();
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
    }

    public static final class Builder<T> {
        private final View container;
        @NonNull
        private Callback<T> callback;
        private final boolean loadOnVisible;
        @Nullable
        private SwipeRefreshLayout refreshLayout;
        @Nullable
        private T data;
        @Nullable
        private LoadingListener loadingListener;
        @DrawableRes
        private int emptyIcon;
        @DrawableRes
        private int errorIcon;
        @Nullable
        private String emptyText;
        @Nullable
        private String errorText;

        private Builder(@NonNull View container, @NonNull Callback<T> callback, boolean loadOnVisible) {
            this.container = container;
            this.callback = callback;
            this.loadOnVisible = loadOnVisible;
        }

        public Builder<T> setCallback(@NonNull Callback<T> callback) {
            this.callback = callback;
            return this;
        }

        public Builder<T> setRefreshLayout(@Nullable SwipeRefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
            return this;
        }

        /** Data to show at once, without a first load. */
        public Builder<T> setData(@Nullable T data) {
            this.data = data;
            return this;
        }

        public Builder<T> setLoadingListener(@Nullable LoadingListener loadingListener) {
            this.loadingListener = loadingListener;
            return this;
        }

        public Builder<T> setEmptyIcon(@DrawableRes int emptyIcon) {
            this.emptyIcon = emptyIcon;
            return this;
        }

        public Builder<T> setErrorIcon(@DrawableRes int errorIcon) {
            this.errorIcon = errorIcon;
            return this;
        }

        public Builder<T> setEmptyText(@Nullable String emptyText) {
            this.emptyText = emptyText;
            return this;
        }

        public Builder<T> setErrorText(@Nullable String errorText) {
            this.errorText = errorText;
            return this;
        }

        public DetailLoadingHelper<T> build() {
            return new DetailLoadingHelper<>(this);
        }
    }
}
