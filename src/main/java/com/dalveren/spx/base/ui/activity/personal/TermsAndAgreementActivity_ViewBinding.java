/*
 * Connects TermsAndAgreementActivity's views and click handlers. The constructor finds the five
 * annotated views in source, casts them, and stores them in the activity's fields. It also
 * attaches debounced listeners to tv_accept and tv_reject that both call onViewClicked. unbind
 * clears those fields, removes both listeners and refuses a second call.
 */
package com.dalveren.spx.base.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class TermsAndAgreementActivity_ViewBinding implements Unbinder {
  public TermsAndAgreementActivity target;

  public View acceptView;

  public View rejectView;

  @UiThread
  public TermsAndAgreementActivity_ViewBinding(TermsAndAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
    target.mTvFirstTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_first_title, "field 'mTvFirstTitle'", TextView.class);
    // tv_accept is both a field and a click target, so it is found once as a View, cast for the
    // field and kept as acceptView for unbind.
    view = Utils.findRequiredView(source, ViewIds.tv_accept, "field 'mTvAccept' and method 'onViewClicked'");
    target.mTvAccept = Utils.castView(view, ViewIds.tv_accept, "field 'mTvAccept'", TextView.class);
    this.acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // mLlBtn is declared as a plain View, so no cast is needed.
    target.mLlBtn = Utils.findRequiredView(source, ViewIds.ll_btn, "field 'mLlBtn'");
    // tv_reject has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, ViewIds.tv_reject, "method 'onViewClicked'");
    this.rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsAndAgreementActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mCommonTitle = null;
    target.mTvFirstTitle = null;
    target.mTvAccept = null;
    target.mRecyclerView = null;
    target.mLlBtn = null;
    this.acceptView.setOnClickListener(null);
    this.acceptView = null;
    this.rejectView.setOnClickListener(null);
    this.rejectView = null;
  }
}
