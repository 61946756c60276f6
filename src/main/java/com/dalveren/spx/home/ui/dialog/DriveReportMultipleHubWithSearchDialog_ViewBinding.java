/*
 * Wires a DriveReportMultipleHubWithSearchDialog to its layout. The constructor finds eight
 * required views in the source view by id and stores each one, cast to its widget type, in the
 * dialog's public fields. unbind later sets the same fields to null. The binding holds the dialog
 * in target between the two calls, so unbind can succeed only once per binding.
 */
package com.dalveren.spx.home.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.SearchTitle;

public class DriveReportMultipleHubWithSearchDialog_ViewBinding implements Unbinder {

  public static ChangeQuickRedirect changeQuickRedirect;
  public DriveReportMultipleHubWithSearchDialog target;

  @UiThread
  public DriveReportMultipleHubWithSearchDialog_ViewBinding(
      DriveReportMultipleHubWithSearchDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field when the id is not in source or
    // the view is not of the given class. A layout missing one of these views therefore fails
    // here, instead of leaving a null field to fail later.
    target.mSearchTitle = Utils.findRequiredViewAsType(source, HomeViewIds.layout_header, "field 'mSearchTitle'", SearchTitle.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, HomeViewIds.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSuggestionHub = Utils.findRequiredViewAsType(source, HomeViewIds.tv_suggestion_hub, "field 'mTvSuggestionHub'", TextView.class);
    target.mRvCurrentSelectedOrSearchedResult = Utils
        .findRequiredViewAsType(source, HomeViewIds.rv_selected_or_searched_result, "field 'mRvCurrentSelectedOrSearchedResult'", RecyclerView.class);
    target.mRvSuggestionHub = Utils.findRequiredViewAsType(source, HomeViewIds.rv_suggestion_hub, "field 'mRvSuggestionHub'", RecyclerView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, HomeViewIds.tv_confirm, "field 'mTvConfirm'", PdaTextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, HomeViewIds.iv_close, "field 'mIvClose'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, HomeViewIds.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy.proxy reports the call as supported, the redirected handler replaces this
    // body and no field is cleared here.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20774,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    DriveReportMultipleHubWithSearchDialog target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // before nulling the views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the view fields, so the binding no longer holds the dialog once the
    // views are released.
    this.target = null;

    target.mSearchTitle = null;
    target.mTvTitle = null;
    target.mTvSuggestionHub = null;
    target.mRvCurrentSelectedOrSearchedResult = null;
    target.mRvSuggestionHub = null;
    target.mTvConfirm = null;
    target.mIvClose = null;
    target.mProgressBar = null;
  }
}
