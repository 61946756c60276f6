/*
 * Wires a DriveReportMultipleLHTripsWithSearchDialog to its layout. The constructor finds six
 * required views by id in the source view and assigns each one, cast to its type, to the matching
 * bound field. unbind nulls those fields and the stored target. A second unbind throws, so each
 * binding can be released only once.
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

public class DriveReportMultipleLHTripsWithSearchDialog_ViewBinding implements Unbinder {

  public static ChangeQuickRedirect changeQuickRedirect;
  public DriveReportMultipleLHTripsWithSearchDialog target;

  @UiThread
  public DriveReportMultipleLHTripsWithSearchDialog_ViewBinding(
      DriveReportMultipleLHTripsWithSearchDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field when the id is not in source or
    // the view has another type. A layout without one of these views therefore fails here, instead
    // of leaving a null field.
    target.mSearchTitle = Utils.findRequiredViewAsType(source, HomeViewIds.layout_header, "field 'mSearchTitle'", SearchTitle.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, HomeViewIds.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, HomeViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, HomeViewIds.tv_confirm, "field 'mTvConfirm'", PdaTextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, HomeViewIds.iv_close, "field 'mIvClose'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, HomeViewIds.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy.proxy reports the call as supported, the redirected handler replaces this
    // body.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20798,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    DriveReportMultipleLHTripsWithSearchDialog target = this.target;
    // Reached on a repeated unbind, because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSearchTitle = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvConfirm = null;
    target.mIvClose = null;
    target.mProgressBar = null;
  }
}
