/*
 * Runnable that installs three process-wide hooks when run: an error handler for API results and
 * exceptions, a phone-number formatter, and a cookie-timeout handler. The error handler sends
 * traffic-limited results to a dialog and all other errors to ApiErrorHelper, and shows plain
 * messages as short toasts. The formatter reads the account's function type and the app variant on
 * every call, so its output follows their current values without running the task again. run and
 * the formatter first defer to the Robust patch proxy.
 */
package com.dalveren.spx.base.common;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.functions.ErrorHandler;
import com.dalveren.sc.common.helper.CookieTimeoutHelper;
import com.dalveren.sc.common.plugins.ErrorReporter;
import com.dalveren.sc.common.util.PhoneFormatUtils;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.CookieTimeoutHandler;
import com.dalveren.spx.base.network.limit.TrafficLimitDialog;
import com.dalveren.spx.base.utils.ToastUtils;

public class CommonSetupTask implements Runnable {
   public static ChangeQuickRedirect changeQuickRedirect;

   public CommonSetupTask() {
   }

   @Override
   public void run() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10817, new Class[0], void.class).isSupported) {
         return;
      }
      ErrorReporter.setHandler(new ErrorHandler() {
         @Override
         public void onResultError(@NonNull Result<?> result, boolean toastError) {
            // This retcode marks a request rejected by traffic limiting
            if (result.retcode == 989899999) {
               TrafficLimitDialog.postNotify(result.message);
            } else {
               // toastError is passed through unchanged, so ApiErrorHelper decides whether a toast
               // appears.
               ApiErrorHelper.showResultError(result, toastError);
            }
         }

         @Override
         public void showMessage(CharSequence msg) {
            ToastUtils.showShortToast(msg);
         }

         @Override
         public void onException(@NonNull Throwable throwable, boolean toastError) {
            ApiErrorHelper.handleThrowable(throwable, toastError);
         }

         @Override
         public void showMessageRes(int resId) {
            ToastUtils.showShortToast(resId);
         }
      });
      // Normalizes phone numbers that were entered with a local leading digit
      PhoneFormatUtils.setFormatter(phone -> {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{phone}, null, changeQuickRedirect, true, 10818,
               new Class[]{String.class}, String.class);
         if (result.isSupported) {
            return (String) result.result;
         }
         // Null or empty input yields an empty string, never null.
         if (phone != null && phone.length() != 0) {
            // The delivery check comes first, so an account that also passes isFunctionTypeTwo is
            // never sent to resolveLocalizedText.
            if (AccountManager.getInstance().isDeliveryFunction()) {
               if (AppEnvironment.isVariantF()) {
                  // For variant F, "+0123" becomes "+60123" and "+1234" becomes "+601234", since
                  // both drop the first two characters before the new prefix is added.
                  if (phone.startsWith("+0")) {
                     return "+60" + phone.substring(2);
                  }

                  if (phone.startsWith("+1")) {
                     return "+601" + phone.substring(2);
                  }
               } else if (AppEnvironment.isVariantL()) {
                  // For variant L the checks run in order: "+0987" becomes "+84987", and "+840987"
                  // drops four characters to become "+84987".
                  if (phone.startsWith("+0")) {
                     return "+84" + phone.substring(2);
                  }

                  if (phone.startsWith("+840")) {
                     return "+84" + phone.substring(4);
                  }
               }
            } else if (AccountManager.getInstance().isFunctionTypeTwo()) {
               phone = AppEnvironment.resolveLocalizedText(phone);
            }

            // Numbers matching no rule, and numbers in any other variant, are returned unchanged;
            // for type-two accounts this is the resolved text.
            return phone;
         } else {
            return "";
         }
      });
      // Installed last, after the error handler and formatter are in place.
      CookieTimeoutHelper.setHandler(new CookieTimeoutHandler());
   }
}
