/*
 * Binds the gallery layout's views into GalleryActivity's fields and sends clicks on the download
 * and back views to its onViewClicked; unbind undoes all of this exactly once.
 */
package com.dalveren.spx.base.ui.activity.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;

public class GalleryActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public GalleryActivity target;

  public View ivDownloadView;

  public View ivBackView;

  @UiThread
  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, ViewIds.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvCurrentNum = Utils.findRequiredViewAsType(source, ViewIds.tv_current_num, "field 'mTvCurrentNum'", TextView.class);
    // One lookup serves both the mIvDownload field and its click handler, and the findRequired
    // calls throw when the view is missing from the layout.
    view = Utils.findRequiredView(source, ViewIds.iv_download, "field 'mIvDownload' and method 'onViewClicked'");
    target.mIvDownload = Utils.castView(view, ViewIds.iv_download, "field 'mIvDownload'", ImageView.class);
    ivDownloadView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so rapid
    // double taps do not both reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13069, new Class[0], void.class).isSupported) {
      return;
    }
    GalleryActivity target = this.target;
    // A second unbind throws because target is cleared first; removing the listeners stops the
    // views from referencing the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvCurrentNum = null;
    target.mIvDownload = null;

    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
