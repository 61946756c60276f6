/*
 * Decides whether proof uploads may run and under which network conditions. A stored preference (0
 * or 1) in KeyValueCache and a flag recording that it was chosen feed computeUploadType. That
 * method combines them with the volatile suspend flag and live connectivity into a code: 0 when
 * offline, 2, 3, or 4 when suspended. refreshUploadType stores the code in cachedUploadType for
 * cheap reads. setSuspendUpload makes ProofScheduler re-evaluate at once.
 */
package com.dalveren.spx.proof.network;

import android.app.Application;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.proof.ProofScheduler;

public class UploadSettingHelper {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final String KEY_UPLOAD_DATA_TYPE = "key_upload_data_type";
  private static final String KEY_HAVE_SET_UPLOAD_DATA_TYPE = "key_have_set_upload_data_type";
  /**
   * Holds -1 until refreshUploadType first runs. It is volatile so reads on other threads see the
   * latest computed code.
   */
  public static volatile int cachedUploadType = -1;
  /**
   * Checked before connectivity, so while true computeUploadType returns 4 even with no network.
   */
  public static volatile boolean suspendUpload = false;
  /**
   * Set and read only through setUploadReady and isUploadReady; no logic in this class consults
   * it.
   */
  public static volatile boolean uploadReady = false;

  public static boolean hasSetUploadDataType(Context context) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {context},
            null,
            changeQuickRedirect,
            true,
            9437,
            new Class[] {Context.class},
            boolean.class);
    if (result.isSupported) return ((Boolean) result.result).booleanValue();

    // Returns false when the key was never written, which lets callers tell an explicit choice
    // from the default type 0.
    return KeyValueCache.getInstance(context, true).getBoolean(KEY_HAVE_SET_UPLOAD_DATA_TYPE, false);
  }

  public static void setHasSetUploadDataType(Context context, boolean upload) {
    // Robust boxes the boolean as a Byte of 1 or 0 in the argument array.
    if (PatchProxy.proxy(
            new Object[] {context, new Byte(upload ? (byte) 1 : (byte) 0)},
            null,
            changeQuickRedirect,
            true,
            9438,
            new Class[] {Context.class, boolean.class},
            void.class)
        .isSupported) {
      return;
    }
    KeyValueCache.getInstance(context, true).putBoolean(KEY_HAVE_SET_UPLOAD_DATA_TYPE, upload);
  }

  public static int getUploadDataType(Context context) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {context},
            null,
            changeQuickRedirect,
            true,
            9439,
            new Class[] {Context.class},
            int.class);
    if (result.isSupported) return ((Integer) result.result).intValue();

    // Returns 0 when unset. computeUploadType treats 0 as the setting that holds uploads to code 2
    // when not on Wi-Fi.
    return KeyValueCache.getInstance(context, true).getInt(KEY_UPLOAD_DATA_TYPE, 0);
  }

  public static void setUploadDataType(Context context, int type) {
    if (PatchProxy.proxy(
            new Object[] {context, new Integer(type)},
            null,
            changeQuickRedirect,
            true,
            9440,
            new Class[] {Context.class, int.class},
            void.class)
        .isSupported) {
      return;
    }
    // Only 0 and 1 are stored; any other value is ignored and the previous setting is kept.
    if (type == 0 || type == 1) {
      KeyValueCache.getInstance(context, true).putInt(KEY_UPLOAD_DATA_TYPE, type);
    }
  }

  public static void setSuspendUpload(boolean is) {
    if (PatchProxy.proxy(
            new Object[] {new Byte(is ? (byte) 1 : (byte) 0)},
            null,
            changeQuickRedirect,
            true,
            9441,
            new Class[] {boolean.class},
            void.class)
        .isSupported) {
      return;
    }
    Logger2.debug("UploadSettingHelper", "setSuspendUpload to " + is);
    suspendUpload = is;
    // The flag is written first, so the scheduler's re-check already sees the new value.
    ProofScheduler.getInstance().onNetworkChanged();
  }

  public static int computeUploadType() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], null, changeQuickRedirect, true, 9442, new Class[0], int.class);
    if (result.isSupported) return ((Integer) result.result).intValue();

    // Stays 0 when upload is not suspended and there is no connection.
    int type = 0;
    if (suspendUpload) {
      type = 4;
    } else {
      Application application = BaseApplication.getApp();
      if (NetworkUtils2.isConnected(application)) {
        // Example: preference 0 on mobile data gives 2. Preference 0 on Wi-Fi, or preference 1 on
        // any connection, gives 3.
        if (UploadSettingHelper.getUploadDataType(application) == 0
            && !NetworkUtils2.isWifiConnected(application)) {
          type = 2;
        } else {
          type = 3;
        }
      }
    }
    return type;
  }

  public static boolean isUploadReady() {
    return uploadReady;
  }

  public static void setUploadReady(boolean ready) {
    uploadReady = ready;
  }

  @SuppressWarnings("unused")
  public static int getCachedUploadType() {
    return cachedUploadType;
  }

  public static int refreshUploadType() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], null, changeQuickRedirect, true, 9443, new Class[0], int.class);
    if (result.isSupported) return ((Integer) result.result).intValue();

    // The result is recomputed from live state, and it goes stale if connectivity or the suspend
    // flag changes before the next refresh.
    cachedUploadType = UploadSettingHelper.computeUploadType();
    return cachedUploadType;
  }
}
