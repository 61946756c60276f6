/*
 * Binds the views of a BaseSelectRecipientTypeActivity to its fields and sends their clicks to it.
 * The constructor looks up the title, the radio group, four radio buttons and a next button inside
 * source and stores each on target. The five clickable views each get a DebouncingOnClickListener
 * that forwards to target.onViewClicked(v), so target must tell the views apart by v. The binding
 * keeps its own references to those five views so that unbind can detach their listeners after the
 * target's fields are cleared. A second unbind throws IllegalStateException.
 */
package com.dalveren.spx.base.ui.activity.recipient;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class BaseSelectRecipientTypeActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public BaseSelectRecipientTypeActivity target;

  public View rbBuyerView;

  public View rbSellerView;

  public View rbSomeoneElseView;

  public View rbNoOneView;

  public View btnNextView;

  @UiThread
  public BaseSelectRecipientTypeActivity_ViewBinding(BaseSelectRecipientTypeActivity target, View source) {
    this.target = target;

    target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
    target.mRgSelectRecipientType = Utils.findRequiredViewAsType(source, ViewIds.rg_select_recipient_type, "field 'mRgSelectRecipientType'", RadioGroup.class);
    // Temporary holder reused for each raw view before it is cast, so the same instance can be
    // both stored on target and kept here.
    View view;
    // The assignment inside the call keeps the uncast view in view, while castView checks that it
    // is a RadioButton before it goes to the field.
    target.mRbBuyer = Utils.castView(view = Utils.findRequiredView(source, ViewIds.rb_buyer, "field 'mRbBuyer' and method 'onViewClicked'"), ViewIds.rb_buyer, "field 'mRbBuyer'", RadioButton.class);
    rbBuyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same method and passes itself as v.
        target.onViewClicked(v);
      }
    });
    target.mRbSeller = Utils.castView(view = Utils.findRequiredView(source, ViewIds.rb_seller, "field 'mRbSeller' and method 'onViewClicked'"), ViewIds.rb_seller, "field 'mRbSeller'", RadioButton.class);
    rbSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRbSomeoneElse = Utils.castView(view = Utils.findRequiredView(source, ViewIds.rb_someone_else, "field 'mRbSomeoneElse' and method 'onViewClicked'"), ViewIds.rb_someone_else, "field 'mRbSomeoneElse'", RadioButton.class);
    rbSomeoneElseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRbNoOne = Utils.castView(view = Utils.findRequiredView(source, ViewIds.rb_no_one, "field 'mRbNoOne' and method 'onViewClicked'"), ViewIds.rb_no_one, "field 'mRbNoOne'", RadioButton.class);
    rbNoOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBtnNext = Utils.castView(view = Utils.findRequiredView(source, ViewIds.btn_next, "field 'mBtnNext' and method 'onViewClicked'"), ViewIds.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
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
    // The body runs only when PatchProxy.proxy reports the call as not supported; otherwise
    // nothing is cleared here.
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13288, new Class[0], Void.TYPE).isSupported) {

      BaseSelectRecipientTypeActivity target = this.target;
      if (target != null) {
        // Clearing target first makes any later unbind take the else branch.
        this.target = null;

        target.mCommonTitle = null;
        target.mRgSelectRecipientType = null;
        target.mRbBuyer = null;
        target.mRbSeller = null;
        target.mRbSomeoneElse = null;
        target.mRbNoOne = null;
        target.mBtnNext = null;

        // Removing each listener drops the reference from the view back to target held by the
        // anonymous listener.
        rbBuyerView.setOnClickListener(null);
        this.rbBuyerView = null;
        rbSellerView.setOnClickListener(null);
        this.rbSellerView = null;
        rbSomeoneElseView.setOnClickListener(null);
        this.rbSomeoneElseView = null;
        rbNoOneView.setOnClickListener(null);
        this.rbNoOneView = null;
        btnNextView.setOnClickListener(null);
        this.btnNextView = null;
      } else {
        // Reached on a second unbind, because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
      }

    }
  }
}
