/*
 * Connects the search activity's fields and clicks to its layout. The constructor looks up each
 * required view, casts it into the activity's fields and sends clicks on the clear button and the
 * cancel view to onViewClicked. The two clickable views are kept here so that unbind can remove
 * their listeners. unbind clears the target and every bound field, and it may run only once.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.ViewIdResources;

public class QuickPickupTaskSearchActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    public QuickPickupTaskSearchActivity mTarget;

    /**
     * The clear button view, kept only so that unbind can detach its click listener.
     */
    public View mClearInputView;

    public View mCancelView;

    /**
     * Must run on the UI thread. Each findRequired call uses the quoted description in its error
     * when a view is missing or has the wrong type.
     */
    @UiThread
    public QuickPickupTaskSearchActivity_ViewBinding(QuickPickupTaskSearchActivity target, View source) {
        this.mTarget = target;
        target.mEtSearchInput = Utils.findRequiredViewAsType(source, ViewIdResources.et_search_input, "field 'mEtSearchInput'", EditText.class);
        View view = Utils.findRequiredView(source, ViewIdResources.iv_clear_input, "field 'mIvClearInput' and method 'onViewClicked'");
        target.mIvClearInput = Utils.castView(view, ViewIdResources.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
        this.mClearInputView = view;
        // The debouncing listener drops clicks that arrive in quick succession before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mResultContainerView = Utils.findRequiredView(source, ViewIdResources.container_result, "field 'mResultContainerView'");
        target.mRlSearchResult = Utils.findRequiredView(source,
                ViewIdResources.rl_search_result, "field 'mRlSearchResult'");
        target.mTvSearchResult = Utils.findRequiredViewAsType(source, ViewIdResources.tv_search_result,
                "field 'mTvSearchResult'", TextView.class);
        target.mRvSearchResult = Utils.findRequiredViewAsType(source, ViewIdResources.rv_search_result,
                "field 'mRvSearchResult'", RecyclerView.class);
        // The cancel view has no field in the activity; it is looked up only to wire its click.
        view = Utils.findRequiredView(source, ViewIdResources.tv_cancel, "method 'onViewClicked'");
        this.mCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                24303, new Class[0], Void.TYPE).isSupported)
            return;
        QuickPickupTaskSearchActivity target = this.mTarget;
        // A second call throws, because the first call has already set mTarget to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.mTarget = null;
        target.mEtSearchInput = null;
        target.mIvClearInput = null;
        target.mResultContainerView = null;
        target.mRlSearchResult = null;
        target.mTvSearchResult = null;
        target.mRvSearchResult = null;
        // Detaching the listeners drops the anonymous listeners' references to the activity.
        this.mClearInputView.setOnClickListener(null);
        this.mClearInputView = null;
        this.mCancelView.setOnClickListener(null);
        this.mCancelView = null;
    }
}
