/*
 * Loads a list of on-hold reasons from a source the subclass supplies, shows them as a
 * single-choice list, and passes the chosen reason back through submitReason. onCreate may open a
 * root tracing span and a child page span, then inflates and binds the layout, and then either
 * exits on an invalid intent or calls setupViews. setupViews wires the listeners and starts
 * loadReasons, and the fetched list is pushed into the adapter by showReasons. Choosing a reason
 * enables Next. When needsReattempt returns true, choosing a reason flagged for reattempt display
 * submits it at once.
 */
package com.dalveren.spx.base.ui.activity.recipient;

import io.opentracing.Span;

import io.opentracing.noop.NoopSpan;

import com.dalveren.sc.tracing.CachingTracer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;

import java.util.List;

public abstract class BaseSelectOnHoldReasonActivity extends BaseActivity {
    /**
     * These are assigned by ButterKnife.bind in onCreate and set back to null by unbinder.unbind
     * in onDestroy.
     */
    @BindView(ViewIds.common_title) public ScCommonTitle mCommonTitle;
    @BindView(ViewIds.btn_next) public Button mBtnNext;
    @BindView(ViewIds.recycler_view) public RecyclerView mRecyclerView;
    @BindView(ViewIds.container_no_ros_reason) public View mContainerNoRosReason;

    public Unbinder unbinder;
    /**
     * Starts as the no-op span, so span.finish() can be called on every exit path even when no
     * trace name was given.
     */
    @NonNull
    public Span span = NoopSpan.INSTANCE;
    @NonNull
    public Span getSpan() {
        return span;
    }

    /**
     * Created in setupViews, so it stays null if onCreate exits early on an invalid intent.
     */
    public SingleOnHoldReasonAdapter adapter;
    /**
     * Holds the most recently checked reason, or null when the adapter reports no checked item;
     * Next and submission both read it.
     */
    public OnHoldReasonItem selectedReason;

    /**
     * A null or empty name turns off tracing in onCreate, so span stays the no-op span.
     */
    public String getTraceName() {
        return null;
    }

    /**
     * Returning false makes onCreate show an internal-error toast and finish before any views are
     * set up.
     */
    public boolean isIntentValid(Intent intent) {
        return true;
    }

    /**
     * Only a result that passes isStrictSuccess fills the list; any other result is handed to
     * ApiErrorHelper.reportResult.
     */
    @NonNull
    public abstract Single<Result<List<OnHoldReasonItem>>> fetchOnHoldReasons();
    public abstract void submitReason(@NonNull OnHoldReasonItem reason);

    /**
     * When true, checking a reason whose isReattemptDisplay is true submits it straight away, with
     * no tap on Next.
     */
    public boolean needsReattempt() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String traceName = getTraceName();
        if (!TextUtils.isEmpty(traceName)) {
            // ignoreActiveSpan starts this root span without a parent, and the page span named
            // select_reason is created as its child.
            span = CachingTracer.getCurrent().buildSpan(traceName).ignoreActiveSpan().start();
            setPageSpan(CachingTracer.getCurrent().buildSpan("select_reason")
                .asChildOf(span)
                .start());
        }

        setContentView(LayoutIds.activity_select_on_hold_reason);
        // The unbinder is kept before the intent check, so onDestroy can unbind even after an
        // early finish.
        unbinder = ButterKnife.bind(this);

        // This early return skips setupViews, so the spans are closed here instead.
        if (!isIntentValid(getIntent())) {
            ToastUtils.showShortToast(StringResourceIds.internal_error);
            finish();
            finishPageSpan();
            span.finish();
            return;
        }

        setupViews();
    }

    @CallSuper
    public void setupViews() {
        mCommonTitle.setOnBackClickListener(v -> onBackPressed());

        // Starts with no data and checked position -1, meaning nothing is selected; showReasons
        // fills it later.
        adapter = new SingleOnHoldReasonAdapter(null, -1);
        adapter.setDescriptionEnabled(LanguageUtils.isEnglish());
        mRecyclerView.setAdapter(adapter);

        adapter.setOnCheckedChangeListener((data, pos) -> {
            selectedReason = data;
            // A null selection disables Next again.
            mBtnNext.setEnabled(data != null);

            if (needsReattempt()) {
                if (selectedReason != null && selectedReason.isReattemptDisplay()) {
                    finishPageSpanAfter(-1L);
                    submitReason(selectedReason);
                }
            }
        });

        mBtnNext.setOnClickListener(v -> {
            if (selectedReason != null) {
                finishPageSpanAfter(-1L);
                submitReason(selectedReason);
            }
        });

        loadReasons();
    }

    /**
     * doFinally hides the loading indicator whether the call succeeds, fails, or is disposed.
     * Failed results and throwables are reported, and the list is left unchanged.
     */
    public final void loadReasons() {
        setLoadingVisible(true);
        addDisposables(fetchOnHoldReasons()
            .doFinally(() -> {
                setLoadingVisible(false);
            })
            .subscribe(data -> {
                if (data.isStrictSuccess()) {
                    showReasons(data.data);
                } else {
                    ApiErrorHelper.reportResult(data);
                }
            }, throwable -> {
                LegacyLogUtils.logError("get config error:", throwable);
                ApiErrorHelper.showThrowable(throwable);
            }));
    }

    public void showReasons(@NonNull List<OnHoldReasonItem> data) {
        // This replaces the rows and resets the checked position to -1. selectedReason is not
        // cleared here.
        adapter.setNewCheckedData(data, -1);
    }

    @Override
    public void onBackPressed() {
        // The back press is handled first, then the page span and the root span are closed.
        super.onBackPressed();
        finishPageSpan();
        span.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Renders each reason as a radio row. Its text comes from getDescription(descriptionEnabled),
     * and rows that are not checkable are disabled and drawn in the secondary font colour.
     */
    public static class SingleOnHoldReasonAdapter extends SingleChoiceAdapter<OnHoldReasonItem> {
        public boolean descriptionEnabled;

        public SingleOnHoldReasonAdapter(List<OnHoldReasonItem> data, int checkedPosition) {
            super(LayoutIds.item_single_config_normal_radio_start, data, checkedPosition);
            // The default follows LanguageUtils.isEnglish; setupViews sets the same flag again
            // through setDescriptionEnabled.
            this.descriptionEnabled = LanguageUtils.isEnglish();
        }

        public void setDescriptionEnabled(boolean descriptionEnabled) {
            this.descriptionEnabled = descriptionEnabled;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<OnHoldReasonItem> data) {
            helper.itemView.setBackgroundResource(ColorRes2.foreground_color);
            CompoundButton checkBox = getCheckBox(helper);
            checkBox.setText(data.getModel().getDescription(descriptionEnabled));
            checkBox.setChecked(data.isCurrentChecked());
            if(data.isCheckable()){
                checkBox.setEnabled(true);
                checkBox.setTextColor(ContextCompat.getColor(checkBox.getContext(),ColorRes2.font_color));
            }else {
                checkBox.setEnabled(false);
                checkBox.setTextColor(ContextCompat.getColor(checkBox.getContext(),ColorRes2.font_color_second));
            }

            // The divider's visibility depends on whether this row is the adapter's last item,
            // compared by reference.
            helper.setGone(ViewIds.divider, data != getLastItem());
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder helper) {
            return helper.getView(ViewIds.compound_button);
        }
    }
}
