package com.dalveren.spx.base.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.protocol.action.AppType;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.range.LongRange;
import com.dalveren.sc.common.functions.ValueConsumer;
import com.dalveren.sc.common.plugins.ErrorReporter;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.sca.camerascanner.core.utils.ScreenUtils;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.pwdvalidate.IPasswordValidDiff;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class CommonUtils {
   // Hot-fix patch hook checked at the start of patchable methods.
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Computed once at class load by joining four parts with "/": a fixed prefix, brand and model
    * separated by a space, the Android release, and a version literal. It is a different, shorter
    * string from the one buildUserAgent assembles on every call.
    */
   public static final String userAgent = TextUtils.join("/", new String[]{"SPX", Build.BRAND + " " + Build.MODEL, String.valueOf(Build.VERSION.RELEASE), "6.9.9"});
   /**
    * Padding source for getAndroidId: a short id is extended with this string's tail, starting at
    * the id's own length. The whole string is returned when the context is null.
    */
   public static String hexChars = "0123456789abcdef";
   /**
    * Filled lazily by getAndroidId and reused by every later call, whatever context those calls
    * pass. After the first call with a context it holds the already padded value.
    */
   public static String androidId;

   /**
    * True only when getPlayServicesStatus returns 0; every other status code, whatever its cause,
    * counts as unavailable.
    */
   public static boolean isPlayServicesAvailable(Context context) {
      boolean available = true;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13827, new Class[]{Context.class}, boolean.class);
      if (result.isSupported) {
         return (Boolean) result.result;
      }

      int status = getPlayServicesStatus(context);
      if (status != 0) {
         available = false;
      }

      return available;
   }

   /**
    * Compares the main Looper's thread with the calling thread by identity, so it can be called
    * from any thread.
    */
   public static boolean isMainThread() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13825, new Class[0], boolean.class);
      if (result.isSupported) {
         return (Boolean) result.result;
      }

      return Looper.getMainLooper().getThread() == Thread.currentThread();
   }

   public static int getPlayServicesStatus(Context context) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13826, new Class[]{Context.class}, int.class);
      if (result.isSupported) {
         return (Integer) result.result;
      }

      return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
   }

   /**
    * A null context counts as finishing, so callers treat it as unusable. A context that is not an
    * Activity, such as an application context, is never reported as finishing.
    */
   public static boolean isContextFinishing(Context context) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13818, new Class[]{Context.class}, boolean.class);
      if (result.isSupported) {
         return (Boolean) result.result;
      }

      if (context == null) {
         return true;
      } else {
         try {
            return context instanceof Activity && ((Activity) context).isFinishing();
         } catch (ClassCastException e) {
            e.printStackTrace();
            return false;
         }
      }
   }

   /**
    * Reads the global airplane_mode_on setting. A missing setting defaults to 0 and reads as off;
    * any nonzero value reads as on.
    */
   public static boolean isAirplaneModeOn(@NonNull Context context) {
      boolean enabled = true;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13862, new Class[]{Context.class}, boolean.class);
      if (result.isSupported) {
         return (Boolean) result.result;
      }

      if (Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on", 0) == 0) {
         enabled = false;
      }

      return enabled;
   }

   /**
    * Same pattern for the global auto_time setting: nonzero means enabled, and a missing setting
    * counts as disabled.
    */
   public static boolean isAutoTimeEnabled(@NonNull Context context) {
      boolean enabled = true;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13863, new Class[]{Context.class}, boolean.class);
      if (result.isSupported) {
         return (Boolean) result.result;
      }

      if (Settings.Global.getInt(context.getContentResolver(), "auto_time", 0) == 0) {
         enabled = false;
      }

      return enabled;
   }

   /**
    * Returns exactly what isBluetoothEnabled returns.
    */
   public static boolean isBluetoothEnabledSafe() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13853, new Class[0], boolean.class);
      if (result.isSupported) {
         return (Boolean) result.result;
      }

      return isBluetoothEnabled();
   }

   /**
    * A device without an adapter, where getDefaultAdapter returns null, reports disabled. Callers
    * such as showBluetoothDisabledDialog therefore treat it like Bluetooth that is switched off.
    */
   public static boolean isBluetoothEnabled() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13854, new Class[0], boolean.class);
      if (result.isSupported) {
         return (Boolean) result.result;
      }

      BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
      boolean enabled;
      if (adapter == null) {
         enabled = false;
      } else {
         enabled = adapter.isEnabled();
      }

      return enabled;
   }

   /**
    * Alive means non-null, not finishing and not destroyed, checked in that order. A null activity
    * returns false before any call is made on it.
    */
   public static boolean isActivityAlive(Activity activity) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 13858, new Class[]{Activity.class}, boolean.class);
      if (result.isSupported) {
         return (Boolean) result.result;
      }

      if (activity != null && !activity.isFinishing()) {
         return !activity.isDestroyed();
      } else {
         return false;
      }
   }

   /**
    * Judges only the host activity, never the fragment's own state. A fragment with no activity
    * (getActivity returns null) counts as dead. The fragment argument itself must be non-null.
    */
   public static boolean isFragmentAlive(Fragment fragment) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 13857, new Class[]{Fragment.class}, boolean.class);
      if (result.isSupported) {
         return (Boolean) result.result;
      }

      Activity activity = fragment.getActivity();
      if (activity != null && !activity.isFinishing()) {
         return !activity.isDestroyed();
      }

      return false;
   }

   /**
    * Delegates to ScreenUtils.isSupported. Any Throwable it raises is wrapped in an Exception
    * whose message comes from ImageFileUtil.getUserAgent() and recorded with Crashlytics, and the
    * method then returns true.
    */
   public static boolean isFeatureSupported(@NonNull Context context, Integer feature) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context, feature}, null, changeQuickRedirect, true, 13859, new Class[]{Context.class, Integer.class}, boolean.class);
      if (result.isSupported) {
         return (Boolean) result.result;
      }

      try {
         return ScreenUtils.isSupported(context, feature);
      } catch (Throwable e) {
         FirebaseCrashlytics.getInstance().recordException(new Exception(ImageFileUtil.getUserAgent(), e));
         return true;
      }
   }

   /**
    * instanceof matches every IOException subclass and yields false for null.
    */
   public static boolean isIoException(Throwable throwable) {
      return throwable instanceof IOException;
   }

   /**
    * Checks run in a fixed order and stop at the first failure: empty password, then weak password
    * and rule violation (only when rule checks are enabled), then empty confirmation, then
    * mismatch. Each failure calls AppContextHolder.notifyError, shows one message and sets the
    * error state on the relevant field. Returns true only when every check passes.
    */
   public static boolean isPasswordInputValid(@NonNull NewEditLayout passwordLayout, @NonNull NewEditLayout confirmLayout) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{passwordLayout, confirmLayout}, null, changeQuickRedirect, true, 13850, new Class[]{NewEditLayout.class, NewEditLayout.class}, boolean.class);
      if (result.isSupported) {
         return (Boolean) result.result;
      }

      String password = passwordLayout.getCurrentText();
      if (TextUtils.isEmpty(password)) {
         AppContextHolder.notifyError();
         passwordLayout.showError(true, StringResourceIds.account_msg_input_new_password);
         passwordLayout.setErrorState(true);
         return false;
      } else {
         // When the IPasswordValidDiff from CDiffManager reports no rule check is needed, both
         // rule checks are skipped. Any non-empty password that matches its confirmation then
         // passes.
         if (CDiffManager.getInstance().getDiff(IPasswordValidDiff.class).needCheckPasswordRule()) {
            if (StringCheckUtil.isWeakPassword2(password)) {
               AppContextHolder.notifyError();
               passwordLayout.showError(true, StringResourceIds.account_msg_weak_password);
               passwordLayout.setErrorState(true);
               return false;
            }

            if (!StringCheckUtil.isPasswordValid(password)) {
               AppContextHolder.notifyError();
               passwordLayout.showError(true, StringResourceIds.account_hint_password_rule);
               passwordLayout.setErrorState(true);
               return false;
            }
         }

         String confirmation = confirmLayout.getCurrentText();
         if (TextUtils.isEmpty(confirmation)) {
            AppContextHolder.notifyError();
            confirmLayout.showError(true, StringResourceIds.account_msg_input_new_password_again);
            confirmLayout.setErrorState(true);
            return false;
         } else if (!Objects.equals(password, confirmation)) {
            // The texts from getCurrentText differ here under Objects.equals, which compares them
            // character for character. Both fields get the error state, but only the confirmation
            // field shows the message.
            AppContextHolder.notifyError();
            confirmLayout.showError(true, StringResourceIds.account_msg_password_not_match);
            passwordLayout.setErrorState(true);
            confirmLayout.setErrorState(true);
            return false;
         } else {
            return true;
         }
      }
   }

   // Sorts the ranges by lower bound and merges the intersecting ones.
   @NonNull
   public static List<LongRange> mergeRanges(@Nullable List<LongRange> ranges) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{ranges}, null, changeQuickRedirect, true, 13848, new Class[]{List.class}, List.class);
      if (result.isSupported) {
         return (List<LongRange>) result.result;
      }

      // Null and empty input both yield this new empty list, so the caller always receives a fresh
      // list and never the input object.
      List<LongRange> merged = new ArrayList<>();
      if (ranges != null) {
         if (ranges.isEmpty()) {
            return merged;
         } else {
            // Sorting a copied array leaves the caller's list in its original order.
            LongRange[] sorted = ranges.toArray(new LongRange[0]);
            Arrays.sort(sorted, (first, second) -> {
               PatchProxyResult compareResult = PatchProxy.proxy(new Object[]{first, second}, null, changeQuickRedirect, true, 13868, new Class[]{LongRange.class, LongRange.class}, int.class);
               if (compareResult.isSupported) {
                  return (Integer) compareResult.result;
               }

               return Long.compare(first.getLower(), second.getLower());
            });
            // Sweeps the sorted ranges, keeping current as the run being merged. Example, assuming
            // extend spans both ranges: [1,3], [2,5], [7,8]. [1,3] meets [2,5], so current becomes
            // [1,5]; that does not meet [7,8], so [1,5] is added and [7,8] starts a new run.
            LongRange current = sorted[0];

            for (int index = 1; index < sorted.length; ++index) {
               LongRange next = sorted[index];
               if (current.intersect(next) != null) {
                  current = current.extend(next);
               } else {
                  merged.add(current);
                  current = next;
               }
            }

            // The loop only adds a run when a later range breaks it, so the last run must be added
            // here. A single-range input returns just that range.
            merged.add(current);
            return merged;
         }
      } else {
         return merged;
      }
   }

   /**
    * Null or empty text returns the default without logging. Malformed text such as "1,5" or "abc"
    * throws NumberFormatException, which is logged as fatal through LegacyLogUtils and then also
    * yields the default. Double.parseDouble accepts leading and trailing whitespace.
    */
   public static double parseDoubleOrDefault(String text, double defaultValue) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{text, new Double(defaultValue)}, null, changeQuickRedirect, true, 13845, new Class[]{String.class, double.class}, double.class);
       if (result.isSupported) {
           return ((Double) result.result).doubleValue();
       }

       double value;
       if (!TextUtils.isEmpty(text)) {
           try {
               value = Double.parseDouble(text);
           } catch (NumberFormatException e) {
               StringBuilder message = new StringBuilder();
               message.append("parse double error: ");
               message.append(e);
               LegacyLogUtils.logFatal(message.toString());
               return defaultValue;
           }
       } else {
           value = defaultValue;
       }

       return value;
   }

   /**
    * Same contract as parseDoubleOrDefault, but Integer.parseInt rejects whitespace and decimal
    * points. "1.0", " 7" and out-of-range text like "3000000000" therefore all log and return the
    * default.
    */
   public static int parseIntOrDefault(String text, int defaultValue) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{text, new Integer(defaultValue)}, null, changeQuickRedirect, true, 13844, new Class[]{String.class, int.class}, int.class);
       if (result.isSupported) {
           return ((Integer) result.result).intValue();
       }

       int value;
       if (!TextUtils.isEmpty(text)) {
           try {
               value = Integer.parseInt(text);
           } catch (NumberFormatException e) {
               StringBuilder message = new StringBuilder();
               message.append("parse int error: ");
               message.append(e);
               LegacyLogUtils.logFatal(message.toString());
               return defaultValue;
           }
       } else {
           value = defaultValue;
       }

       return value;
   }

   /**
    * Same contract for long: "1.0", surrounding spaces or a value beyond the long range log and
    * return the default.
    */
   public static long parseLongOrDefault(String text, long defaultValue) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{text, new Long(defaultValue)}, null, changeQuickRedirect, true, 13843, new Class[]{String.class, long.class}, long.class);
       if (result.isSupported) {
           return ((Long) result.result).longValue();
       }

       long value;
       if (!TextUtils.isEmpty(text)) {
           try {
               value = Long.parseLong(text);
           } catch (NumberFormatException e) {
               StringBuilder message = new StringBuilder();
               message.append("parse long error: ");
               message.append(e);
               LegacyLogUtils.logFatal(message.toString());
               return defaultValue;
           }
       } else {
           value = defaultValue;
       }

       return value;
   }

   /**
    * Looks up the provider through Router2 and hands it to the consumer only when both arguments
    * and the lookup result are non-null; otherwise the consumer never runs. The raw cast expects
    * Router2 to return an instance of providerClass.
    */
   public static <T extends IProvider> void withProvider(Class<T> providerClass, ValueConsumer<T> consumer) {
       if (PatchProxy.proxy(new Object[]{providerClass, consumer}, null, changeQuickRedirect, true, 13865, new Class[]{Class.class, ValueConsumer.class}, void.class).isSupported) {
           return;
       }

       if (providerClass != null && consumer != null) {
         IProvider provider = Router2.getProvider(providerClass);
         if (provider != null) {
            ((ValueConsumer) consumer).accept(provider);
         }
       }
   }

   // Runs the task with a probability of 1 / sampleRate.
   public static void runWithProbability(int sampleRate, Runnable runnable) {
       if (PatchProxy.proxy(new Object[]{new Integer(sampleRate), runnable}, null, changeQuickRedirect, true, 13864, new Class[]{int.class, Runnable.class}, void.class).isSupported) {
           return;
       }

       // A non-positive rate or a null runnable does nothing. A rate of 1 runs every time without
       // calling Math.random.
       if (sampleRate > 0 && runnable != null) {
           if (sampleRate > 1) {
               // Math.random() lies in [0,1), so the product lies in [0, sampleRate), and the task
               // runs only when the product is at most 1. Example: with sampleRate 4, it runs when
               // the random value is at most 0.25, about one call in four.
               if (Math.random() * (double) sampleRate > 1.0D) {
                   return;
               }
           }

           runnable.run();
       }
   }

   /**
    * Below API 26 there are no notification channels, so the call does nothing. An existing
    * channel with the same id is left untouched, so a different name or importance passed here is
    * not applied to it.
    */
   public static void createNotificationChannelIfAbsent(NotificationManager manager, String channelId, String channelName, int importance) {
       if (PatchProxy.proxy(new Object[]{manager, channelId, channelName, new Integer(importance)}, null, changeQuickRedirect, true, 13841, new Class[]{NotificationManager.class, String.class, String.class, int.class}, void.class).isSupported) {
           return;
       }

       if (Build.VERSION.SDK_INT < 26) {
           return;
       }

       if (manager.getNotificationChannel(channelId) == null) {
           NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
           manager.createNotificationChannel(channel);
       }
   }

   /**
    * Uses the app's msg_copied_to_clipboard string from BaseApplication as the toast text and
    * returns copyTextToClipboard's result.
    */
   public static boolean copyToClipboard(@NonNull Context context, String text) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{context, text}, null, changeQuickRedirect, true, 13851, new Class[]{Context.class, String.class}, boolean.class);
       if (result.isSupported) {
           return ((Boolean) result.result).booleanValue();
       }

       return copyTextToClipboard(context, text, BaseApplication.getApp().getString(StringResourceIds.msg_copied_to_clipboard));
   }

   /**
    * Writes the text as a plain-text clip with a null label. If the write throws, it logs the
    * error as fatal and returns false without a toast. Otherwise it returns true and shows a short
    * toast only when toastMessage is non-empty, so null or "" copies silently.
    */
   public static boolean copyTextToClipboard(@NonNull Context context, String text, String toastMessage) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{context, text, toastMessage}, null, changeQuickRedirect, true, 13852, new Class[]{Context.class, String.class, String.class}, boolean.class);
       if (result.isSupported) {
           return ((Boolean) result.result).booleanValue();
       }

       ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

       try {
          ClipData clip = ClipData.newPlainText(null, text);
          clipboard.setPrimaryClip(clip);
       } catch (Throwable e) {
          StringBuilder message = new StringBuilder();
          message.append("setTextToClip error: ");
          message.append(e);
          LegacyLogUtils.logFatal(message.toString());
          return false;
       }

       if (!TextUtils.isEmpty(toastMessage)) {
           ToastUtils.showShortToast(toastMessage);
       }

       return true;
   }

   /**
    * The flag is added to the caller's own Intent object, so it stays set if the caller reuses
    * that intent. Any Exception is reported through ErrorReporter as the not_install_app message,
    * whatever its actual cause.
    */
   public static void startExternalActivity(@NonNull Context context, @NonNull Intent intent) {
       if (PatchProxy.proxy(new Object[]{context, intent}, null, changeQuickRedirect, true, 13855, new Class[]{Context.class, Intent.class}, void.class).isSupported) {
           return;
       }

       try {
           // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
           // Failures, such as no app handling the intent, are logged and reported rather than
           // thrown.
           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           context.startActivity(intent);
       } catch (Exception e) {
           StringBuilder message = new StringBuilder();
           message.append("startExternalActivity failed: ");
           message.append(e);
           Logger2.warn(message.toString());
           ErrorReporter.getInstance().report(StringResourceIds.not_install_app);
       }
   }

   /**
    * Built fresh on each call in the shape "<prefix>/<version> app_type=<value> (Linux; Android
    * <release>; <manufacturer> Build/<build id>)", with the app_type value taken from AppType.
    * Unlike the userAgent field, it uses the manufacturer rather than brand and model.
    */
   public static String buildUserAgent() {
       PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13819, new Class[0], String.class);
       if (result.isSupported) {
           return (String) result.result;
       }

       StringBuilder builder = new StringBuilder();
       builder.append("shopee-express-driver/");
       builder.append("6.9.9");
       builder.append(" ");
       builder.append("app_type");
       builder.append("=");
       builder.append(AppType.APP_TYPE_SHOPEEEXPRESS_DRIVER.getValue());
       builder.append(" ");
       builder.append("(Linux; Android ");
       builder.append(Build.VERSION.RELEASE);
       builder.append("; ");
       builder.append(Build.MANUFACTURER);
       builder.append(" ");
       builder.append("Build");
       builder.append("/");
       builder.append(Build.ID);
       builder.append(")");
       return builder.toString();
   }

   /**
    * Never returns null: a missing key, or a key whose value is null or not a String, gives "".
    * The activity must be non-null and have an intent.
    */
   public static String getIntentStringExtra(Activity activity, String key) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, key}, null, changeQuickRedirect, true, 13816, new Class[]{Activity.class, String.class}, String.class);
       if (result.isSupported) {
           return (String) result.result;
       }

       String value;
       if (!activity.getIntent().hasExtra(key)) {
           value = "";
       } else if (activity.getIntent().getStringExtra(key) == null) {
           value = "";
       } else {
           value = activity.getIntent().getStringExtra(key);
       }

       return value;
   }

   /**
    * Below API 23 the method returns true without consulting Settings; from API 23 on it returns
    * Settings.canDrawOverlays.
    */
   public static boolean canDrawOverlays(@NonNull Context context) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13815, new Class[]{Context.class}, boolean.class);
       if (result.isSupported) {
           return ((Boolean) result.result).booleanValue();
       }

       boolean allowed;
       if (Build.VERSION.SDK_INT < 23) {
           allowed = true;
       } else {
           allowed = Settings.canDrawOverlays(context);
       }

       return allowed;
   }

   /**
    * Does nothing while Bluetooth is on. When it is off or there is no adapter, builds a new
    * dialog with the cancel button hidden, whose confirm button opens the system Bluetooth
    * settings.
    */
   public static void showBluetoothDisabledDialog(@NonNull Context context) {
       if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13856, new Class[]{Context.class}, void.class).isSupported) {
           return;
       }

       if (!isBluetoothEnabled()) {
           FluentDialog dialog = new FluentDialog(context, LayoutIds.dialog_notify_normal_new)
               .setTextResource(ViewIds.tv_title, StringResourceIds.title_connect_failed)
               .setTextResource(ViewIds.tv_message, StringResourceIds.msg_check_bluetooth)
               .setTextResource(ViewIds.tv_confirm, StringResourceIds.check)
               .setViewVisibility(ViewIds.tv_cancel, View.GONE)
               .setOnClickListener(ViewIds.tv_confirm, view -> {
                   if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 13867, new Class[]{View.class}, void.class).isSupported) {
                       return;
                   }

                   // Goes through startExternalActivity, so NEW_TASK is added and a device without
                   // a Bluetooth settings screen ends in the error report rather than an
                   // exception.
                   startExternalActivity(view.getContext(), new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
               });
           dialog.show();
       }
   }

   /**
    * Like createNotificationChannelIfAbsent, but sets sound and vibration before the channel is
    * created. These settings take effect only at first creation; an existing channel with this id
    * keeps its earlier sound and vibration.
    */
   public static void createNotificationChannelWithSound(@NonNull NotificationManager manager, String channelId, String channelName, int importance, @Nullable Uri sound, boolean vibrate, @Nullable long[] vibrationPattern) {
       if (PatchProxy.proxy(new Object[]{manager, channelId, channelName, new Integer(importance), sound, new Byte((byte) (vibrate ? 1 : 0)), vibrationPattern}, null, changeQuickRedirect, true, 13842, new Class[]{NotificationManager.class, String.class, String.class, int.class, Uri.class, boolean.class, long[].class}, void.class).isSupported) {
           return;
       }

       if (Build.VERSION.SDK_INT < 26) {
           return;
       }

       if (manager.getNotificationChannel(channelId) == null) {
           NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
           // Without a sound Uri, setSound is not called and the channel keeps its default sound
           // settings.
           if (sound != null) {
               AudioAttributes attributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
               channel.setSound(sound, attributes);
           }

           channel.enableVibration(vibrate);
           // vibrationPattern may be null, as the parameter annotation allows.
           channel.setVibrationPattern(vibrationPattern);
           manager.createNotificationChannel(channel);
       }
   }

   /**
    * Applies replaceChars with the app-wide separators from AppEnvironment: the thousands
    * separator is dropped and the decimal separator becomes '.', so the result can go to
    * parseDoubleOrDefault.
    */
   public static String normalizeSeparators(CharSequence text) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 13846, new Class[]{CharSequence.class}, String.class);
       if (result.isSupported) {
          return (String) result.result;
       }

      return replaceChars(text, AppEnvironment.thousandsSeparator, AppEnvironment.decimalSeparator);
   }

   // Drops every removedChar and turns decimalChar into '.'.
   public static String replaceChars(CharSequence text, char removedChar, char decimalChar) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{text, new Character(removedChar), new Character(decimalChar)}, null, changeQuickRedirect, true, 13847, new Class[]{CharSequence.class, char.class, char.class}, String.class);
       if (result.isSupported) {
           return (String) result.result;
       }

       if (TextUtils.isEmpty(text)) {
           return "";
       } else {
           StringBuilder builder = new StringBuilder();

           for (int index = 0; index < text.length(); ++index) {
               char current = text.charAt(index);
               // The decimal test runs first, so if both chars are equal the character becomes '.'
               // instead of being dropped. Example: "1.234,5" with removedChar '.' and decimalChar
               // ',' gives "1234.5".
               if (current == decimalChar) {
                  builder.append('.');
               } else if (current != removedChar) {
                  builder.append(current);
               }
           }

           return builder.toString();
       }
   }

   /**
    * Returns "<startSeconds><separator><endSeconds>", where start is midnight of the start day and
    * end is midnight of the day after the end day. The pair is a half-open range covering whole
    * days, in the zone of start's calendar.
    */
   public static String buildDateRangeKey(@NonNull CalendarBean start, @NonNull CalendarBean end, String separator) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{start, end, separator}, null, changeQuickRedirect, true, 13828, new Class[]{CalendarBean.class, CalendarBean.class, String.class}, String.class);
       if (result.isSupported) {
           return (String) result.result;
       }

       Calendar calendar = start.newCalendar();
       calendar.set(Calendar.HOUR_OF_DAY, 0);
       calendar.set(Calendar.MINUTE, 0);
       calendar.set(Calendar.SECOND, 0);
       // MILLISECOND is never cleared, but the integer division by 1000 drops the leftover
       // milliseconds.
       StringBuilder builder = (new StringBuilder(String.valueOf(calendar.getTimeInMillis() / 1000L))).append(separator);
       // The same calendar is reused: hour, minute and second are still zero from above, so only
       // the date fields change.
       calendar.set(Calendar.YEAR, end.getYear());
       // getMonth is treated as 1-based here, while Calendar.MONTH is 0-based, hence the minus
       // one.
       calendar.set(Calendar.MONTH, end.getMonth() - 1);
       calendar.set(Calendar.DAY_OF_MONTH, end.getDay());
       // add rolls across month and year boundaries, so the last day of a month becomes the first
       // day of the next.
       calendar.add(Calendar.DAY_OF_MONTH, 1);
       return builder.append(calendar.getTimeInMillis() / 1000L).toString();
   }

   /**
    * Encodes the local date in the default zone as the decimal digits yyyyMMdd. Example: year Y,
    * Calendar month index 2 and day 7 give Y*10000 + 307. The month gets +1 because Calendar.MONTH
    * is 0-based.
    */
   public static int toDateInt(long millis) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 13832, new Class[]{long.class}, int.class);
       if (result.isSupported) {
           return ((Integer) result.result).intValue();
       }

       Calendar calendar = Calendar.getInstance();
       calendar.setTimeInMillis(millis);
       int year = calendar.get(Calendar.YEAR);
       return year * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
   }

   /**
    * The current date in the default time zone, in the same encoding as toDateInt.
    */
   public static int getTodayDateInt() {
       PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13831, new Class[0], int.class);
       if (result.isSupported) {
           return ((Integer) result.result).intValue();
       }

       return toDateInt(System.currentTimeMillis());
   }

   /**
    * Midnight of the local day in the default zone, as epoch seconds. Milliseconds left over from
    * the input are discarded by the division by 1000.
    */
   public static long getDayStartSeconds(long millis) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 13833, new Class[]{long.class}, long.class);
       if (result.isSupported) {
           return ((Long) result.result).longValue();
       }

       Calendar calendar = Calendar.getInstance();
       calendar.setTimeInMillis(millis);
       calendar.set(Calendar.HOUR_OF_DAY, 0);
       calendar.set(Calendar.MINUTE, 0);
       calendar.set(Calendar.SECOND, 0);
       return calendar.getTimeInMillis() / 1000L;
   }

   /**
    * Same as getDayStartSeconds, but the day and zone come from bean.newCalendar().
    */
   public static long getCalendarDayStartSeconds(CalendarBean bean) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 13829, new Class[]{CalendarBean.class}, long.class);
       if (result.isSupported) {
           return ((Long) result.result).longValue();
       }

       Calendar calendar = bean.newCalendar();
       calendar.set(Calendar.HOUR_OF_DAY, 0);
       calendar.set(Calendar.MINUTE, 0);
       calendar.set(Calendar.SECOND, 0);
       return calendar.getTimeInMillis() / 1000L;
   }

   /**
    * Returns 23:59:59 of the local day as epoch seconds. On a day without a clock change, this is
    * getDayStartSeconds(millis) + 86399.
    */
   public static long getDayEndSeconds(long millis) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 13834, new Class[]{long.class}, long.class);
       if (result.isSupported) {
           return ((Long) result.result).longValue();
       }

       Calendar calendar = Calendar.getInstance();
       calendar.setTimeInMillis(millis);
       calendar.set(Calendar.HOUR_OF_DAY, 23);
       calendar.set(Calendar.MINUTE, 59);
       calendar.set(Calendar.SECOND, 59);
       return calendar.getTimeInMillis() / 1000L;
   }

   /**
    * Same as getDayEndSeconds, but the day and zone come from bean.newCalendar().
    */
   public static long getCalendarDayEndSeconds(CalendarBean bean) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 13830, new Class[]{CalendarBean.class}, long.class);
       if (result.isSupported) {
           return ((Long) result.result).longValue();
       }

       Calendar calendar = bean.newCalendar();
       calendar.set(Calendar.HOUR_OF_DAY, 23);
       calendar.set(Calendar.MINUTE, 59);
       calendar.set(Calendar.SECOND, 59);
       return calendar.getTimeInMillis() / 1000L;
   }

   /**
    * Reads through the application from BaseApplication, so it shares getAndroidId's cache with
    * the overload below.
    */
   public static String getDeviceId() {
       PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13820, new Class[0], String.class);
       if (result.isSupported) {
           return (String) result.result;
       }

       return getAndroidId(BaseApplication.getApp());
   }

   /** The device id as read through the given context (padded Android id). */
   public static String getDeviceId(Context context) {
       return getAndroidId(context);
   }

   // Caches the Android id and pads it to 16 characters.
   @SuppressLint({"HardwareIds"})
   public static String getAndroidId(Context context) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13821, new Class[]{Context.class}, String.class);
       if (result.isSupported) {
           return (String) result.result;
       }

       // A null context skips the cache and returns hexChars unchanged, without touching
       // androidId.
       if (context == null) {
           return hexChars;
       } else {
           // Only the first call with a context reads Settings.Secure. A null reading is stored as
           // "" so it is not read again.
           if (androidId == null) {
               androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
               if (androidId == null) {
                   androidId = "";
               }
           }

           // Pads from the position the id reaches: a 10-character id gets hexChars.substring(10),
           // its last six characters, to reach 16. Ids of 16 or more characters are kept as read.
           // Because the cache then holds at least 16 characters, padding happens at most once.
           if (androidId.length() < 16) {
               String current = androidId;
               StringBuilder builder = new StringBuilder();
               builder.append(current);
               builder.append(hexChars.substring(androidId.length()));
               androidId = builder.toString();
           }

           return androidId;
       }
   }

   /**
    * Calls a data-enabled getter by reflection: ConnectivityManager's getMobileDataEnabled below
    * API 21, and TelephonyManager's getDataEnabled from API 21 on. Any exception, including a
    * missing method or a null service, is logged and the method returns true, so failures read as
    * enabled.
    */
   public static boolean isMobileDataEnabled(@NonNull Context context) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13861, new Class[]{Context.class}, boolean.class);
       if (result.isSupported) {
           return ((Boolean) result.result).booleanValue();
       }

       try {
           boolean enabled;
           if (Build.VERSION.SDK_INT < 21) {
               ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
               enabled = (Boolean) connectivityManager.getClass().getMethod("getMobileDataEnabled").invoke(connectivityManager);
           } else {
               TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
               enabled = (Boolean) telephonyManager.getClass().getDeclaredMethod("getDataEnabled").invoke(telephonyManager);
           }

           Logger2.debug("CommonUtils", " getMobileDataEnabled state = " + enabled);
           return enabled;
       } catch (Exception e) {
           Logger2.error("CommonUtils", "getMobileDataEnabled exception = " + e.getMessage());
           return true;
       }
   }

   /**
    * millis must be non-null because it is unboxed. Returns the first millisecond of the month
    * containing millis, in AppEnvironment's zone when useAppTimeZone is true and in the default
    * zone otherwise.
    */
   public static Long getMonthStartMillis(Long millis, boolean useAppTimeZone) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{millis, new Byte((byte) (useAppTimeZone ? 1 : 0))}, null, changeQuickRedirect, true, 13838, new Class[]{Long.class, boolean.class}, Long.class);
       if (result.isSupported) {
           return (Long) result.result;
       }

       Calendar calendar = Calendar.getInstance();
       if (useAppTimeZone) {
           calendar.setTimeZone(AppEnvironment.getTimeZone());
       }

       calendar.setTimeInMillis(millis.longValue());
       calendar.set(Calendar.DAY_OF_MONTH, 1);
       calendar.set(Calendar.HOUR_OF_DAY, 0);
       calendar.set(Calendar.MINUTE, 0);
       calendar.set(Calendar.SECOND, 0);
       calendar.set(Calendar.MILLISECOND, 0);
       return calendar.getTimeInMillis();
   }

   /**
    * Seconds in and seconds out. The input is multiplied by 1000, so the millisecond field is
    * already zero and needs no clearing.
    */
   public static long getMonthStartSeconds(long seconds, boolean useAppTimeZone) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(seconds), new Byte((byte) (useAppTimeZone ? 1 : 0))}, null, changeQuickRedirect, true, 13835, new Class[]{long.class, boolean.class}, long.class);
       if (result.isSupported) {
           return ((Long) result.result).longValue();
       }

       Calendar calendar = Calendar.getInstance();
       if (useAppTimeZone) {
           calendar.setTimeZone(AppEnvironment.getTimeZone());
       }

       calendar.setTimeInMillis(seconds * 1000L);
       calendar.set(Calendar.DAY_OF_MONTH, 1);
       calendar.set(Calendar.HOUR_OF_DAY, 0);
       calendar.set(Calendar.MINUTE, 0);
       calendar.set(Calendar.SECOND, 0);
       return calendar.getTimeInMillis() / 1000L;
   }

   /**
    * getActualMaximum gives that month's real length (28 to 31, leap years included), and the time
    * becomes 23:59:59.999. Adding one millisecond to the result reaches the next month's start as
    * getMonthStartMillis computes it.
    */
   public static Long getMonthEndMillis(Long millis, boolean useAppTimeZone) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{millis, new Byte((byte) (useAppTimeZone ? 1 : 0))}, null, changeQuickRedirect, true, 13839, new Class[]{Long.class, boolean.class}, Long.class);
       if (result.isSupported) {
           return (Long) result.result;
       }

       Calendar calendar = Calendar.getInstance();
       if (useAppTimeZone) {
           calendar.setTimeZone(AppEnvironment.getTimeZone());
       }

       calendar.setTimeInMillis(millis.longValue());
       calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
       calendar.set(Calendar.HOUR_OF_DAY, 23);
       calendar.set(Calendar.MINUTE, 59);
       calendar.set(Calendar.SECOND, 59);
       calendar.set(Calendar.MILLISECOND, 999);
       return calendar.getTimeInMillis();
   }

   public static long getWeekStartMillis(long millis, boolean useAppTimeZone) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis), new Byte((byte) (useAppTimeZone ? 1 : 0))}, null, changeQuickRedirect, true, 13836, new Class[]{long.class, boolean.class}, long.class);
       if (result.isSupported) {
           return ((Long) result.result).longValue();
       }

       Calendar calendar = Calendar.getInstance();
       if (useAppTimeZone) {
           calendar.setTimeZone(AppEnvironment.getTimeZone());
       }

       calendar.setTimeInMillis(millis);
       // Weeks are treated as Monday-first. A Sunday input maps to the Monday six days earlier,
       // not to the following day.
       calendar.setFirstDayOfWeek(Calendar.MONDAY);
       calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
       calendar.set(Calendar.HOUR_OF_DAY, 0);
       calendar.set(Calendar.MINUTE, 0);
       calendar.set(Calendar.SECOND, 0);
       // The result is in milliseconds, with the time cleared to 00:00:00.000 on that Monday.
       calendar.set(Calendar.MILLISECOND, 0);
       return calendar.getTimeInMillis();
   }

   /**
    * Together with getWeekStartMillis, gives the Monday 00:00:00.000 to Sunday 23:59:59.999 span
    * of the same week, using the same zone choice.
    */
   public static long getWeekEndMillis(long millis, boolean useAppTimeZone) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis), new Byte((byte) (useAppTimeZone ? 1 : 0))}, null, changeQuickRedirect, true, 13837, new Class[]{long.class, boolean.class}, long.class);
       if (result.isSupported) {
           return ((Long) result.result).longValue();
       }

       Calendar calendar = Calendar.getInstance();
       if (useAppTimeZone) {
           calendar.setTimeZone(AppEnvironment.getTimeZone());
       }

       calendar.setTimeInMillis(millis);
       calendar.setFirstDayOfWeek(Calendar.MONDAY);
       // With a Monday-first week, Sunday is the last day of the week that contains millis.
       calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
       calendar.set(Calendar.HOUR_OF_DAY, 23);
       calendar.set(Calendar.MINUTE, 59);
       calendar.set(Calendar.SECOND, 59);
       calendar.set(Calendar.MILLISECOND, 999);
       return calendar.getTimeInMillis();
   }

   /**
    * Looks the string up through AppContextHolder's context. A missing resource id is logged at
    * debug level and returns "", so lookup failures never surface as an exception or null.
    */
   public static String getResString(@StringRes int resId) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 13866, new Class[]{int.class}, String.class);
       if (result.isSupported) {
           return (String) result.result;
       }

      String value;
      try {
         value = AppContextHolder.getContext().getString(resId);
      } catch (Resources.NotFoundException e) {
         LegacyLogUtils.logDebug("getResString", "fail to get resource string by id[" + resId + "]:" + e);
         value = "";
      }

       return value;
   }

   /**
    * Not routed through PatchProxy. Codes 8 and 30 share the compensation label. Every unlisted
    * code, including 14 and 18, gets the "others" label here; getNotificationSubTypeName overrides
    * 14 and 18 before it calls this method.
    */
   public static int getNotificationSubTypeRes(int subType) {
      switch (subType) {
         case 1:
            return StringResourceIds.notification_sub_type_finance;
         case 2:
            return StringResourceIds.notification_sub_type_work_shift;
         case 3:
            return StringResourceIds.notification_sub_type_sop;
         case 4:
            return StringResourceIds.notification_sub_type_claims;
         case 5:
            return StringResourceIds.notification_sub_type_hr_policy;
         case 6:
            return StringResourceIds.notification_sub_type_app_update;
         case 7:
            return StringResourceIds.notification_sub_type_safety;
         case 8:
         case 30:
            return StringResourceIds.notification_sub_type_compensation;
         case 9:
            return StringResourceIds.notification_sub_type_cod_ticket;
         case 10:
            return StringResourceIds.notification_sub_type_fee_ticket;
         case 11:
            return StringResourceIds.notification_work;
         case 13:
            return StringResourceIds.base_title_covid_center;
         case 17:
            return StringResourceIds.notification_sub_type_driver_profile;
         case 19:
            return StringResourceIds.notification_sub_type_lh_edited;
         case 31:
            return StringResourceIds.announcement;
         default:
            return StringResourceIds.notification_sub_type_others;
      }
   }

   /**
    * Codes 14 and 18 combine two looked-up strings, the work label, ", " and a second label. Every
    * other code is one lookup of getNotificationSubTypeRes's id. All strings come from
    * AppContextHolder's context.
    */
   public static CharSequence getNotificationSubTypeName(int subType) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(subType)}, null, changeQuickRedirect, true, 13849, new Class[]{int.class}, CharSequence.class);
      if (result.isSupported) {
         return (CharSequence) result.result;
      }

      if (subType == 14) {
         return AppContextHolder.getContext().getString(StringResourceIds.notification_work) + ", "
               + AppContextHolder.getContext().getString(StringResourceIds.pickup);
      }
      if (subType == 18) {
         return AppContextHolder.getContext().getString(StringResourceIds.notification_work) + ", "
               + AppContextHolder.getContext().getString(StringResourceIds.locker_retrieval_flag);
      }
      return AppContextHolder.getContext().getString(getNotificationSubTypeRes(subType));
   }

   /**
    * Linear scan that returns on the first match. A null or empty array returns false.
    */
   public static boolean contains(int[] values, int target) {
      if (values == null) {
         return false;
      } else if (values.length <= 0) {
         return false;
      } else {
         for (int value : values) {
            if (value == target) {
               return true;
            }
         }

         return false;
      }
   }
}
