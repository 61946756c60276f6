/*
 * Binds the login screen's views into fields of NewLoginActivity and wires three clickable views
 * to its methods, then undoes all of it in unbind. The constructor looks up each view by id under
 * source, using ButterKnife's required lookups, which throw with the quoted description if a view
 * is missing or has the wrong type. It keeps the three clickable views in view, view2 and view3 so
 * that unbind can detach their listeners. unbind is meant to run once after construction, and a
 * second call throws because activity has already been cleared.
 */
package com.dalveren.spx.login.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

public class NewLoginActivity_ViewBinding implements Unbinder {
   /**
    * Static hook read by every PatchProxy.proxy call in this class; when a runtime patch reports
    * it handled a call (isSupported), the method's own body is skipped.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   public NewLoginActivity activity;
   /**
    * view, view2 and view3 hold the login button, the forgot-password row and the logo, kept only
    * so unbind can clear their click listeners.
    */
   public View view;
   public View view2;
   public View view3;

   @UiThread
   public NewLoginActivity_ViewBinding(final NewLoginActivity activity, View source) {
      this.activity = activity;
      activity.mNelPhoneNumber = Utils.findRequiredViewAsType(source, ViewIds.nel_phone_number, "field 'mNelPhoneNumber'", NewEditLayout.class);
      activity.mNelPassword = Utils.findRequiredViewAsType(source, ViewIds.nel_password, "field 'mNelPassword'", NewEditLayout.class);
      // The description names both the field and the method, so a lookup failure says which
      // binding broke.
      View clickView = Utils.findRequiredView(source, ViewIds.tv_log_in, "field 'mTvLogIn' and method 'attemptToLogin'");
      activity.mTvLogIn = Utils.castView(clickView, ViewIds.tv_log_in, "field 'mTvLogIn'", PdaTextView.class);
      this.view = clickView;
      // ButterKnife's debouncing listener ignores further clicks until its re-enable runs, so a
      // fast double tap calls attemptToLogin once.
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            activity.attemptToLogin();
         }
      });
      clickView = Utils.findRequiredView(source, ViewIds.rl_forgot, "field 'mRlForgot' and method 'forgetPassword'");
      activity.mRlForgot = Utils.castView(clickView, ViewIds.rl_forgot, "field 'mRlForgot'", ViewGroup.class);
      this.view2 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            activity.forgetPassword();
         }
      });
      activity.mTvForgotPassword = Utils.findRequiredViewAsType(source, ViewIds.tv_forgot_pwd, "field 'mTvForgotPassword'", TextView.class);
      activity.mTvContactUs = Utils.findRequiredViewAsType(source, ViewIds.tv_contact_us, "field 'mTvContactUs'", TextView.class);
      activity.mTvVersion = Utils.findRequiredViewAsType(source, ViewIds.tv_version, "field 'mTvVersion'", TextView.class);
      // The logo gets a listener but no activity field, so view3 is its only reference here.
      clickView = Utils.findRequiredView(source, ViewIds.iv_logo, "method 'showDevelopMode'");
      this.view3 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            activity.showDevelopMode();
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      // If a patch handles unbind, nothing below runs and the fields stay bound.
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15718, new Class[0], Void.TYPE).isSupported) {
         NewLoginActivity activity = this.activity;
         if (activity != null) {
            // activity is cleared first, so a repeated unbind finds null and reaches the
            // IllegalStateException.
            this.activity = null;
            activity.mNelPhoneNumber = null;
            activity.mNelPassword = null;
            activity.mTvLogIn = null;
            activity.mRlForgot = null;
            activity.mTvForgotPassword = null;
            activity.mTvContactUs = null;
            activity.mTvVersion = null;
            this.view.setOnClickListener(null);
            this.view = null;
            this.view2.setOnClickListener(null);
            this.view2 = null;
            this.view3.setOnClickListener(null);
            this.view3 = null;
         } else {
            throw new IllegalStateException("Bindings already cleared.");
         }
      }
   }
}
