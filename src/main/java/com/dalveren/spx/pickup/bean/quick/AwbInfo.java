/*
 * Holds the AWB message map and label flag that Gson fills from JSON, and picks one message string
 * to display. getAwbMessage tries the local text on a non-English locale, then the English text,
 * then any value in the map. isLabelShow compares the label against LABEL_SHOW.
 */
package com.dalveren.spx.pickup.bean.quick;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.utils.LanguageUtils;

import java.util.Iterator;
import java.util.Map;

public class AwbInfo {
  /**
   * Robust hot-patch hook. Each PatchProxy.proxy call below consults it before the method's own
   * body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String LOCAL_MESSAGE = "local";
  public static final String EN_MESSAGE = "en";
  public static final int LABEL_SHOW = 1;
  @SerializedName("awb_message")
  public Map<String, String> awbMessage;

  @SerializedName("awb_label")
  public int awbLabel;

  /**
   * Returns "" when the map is null or has no entries. For example, on a non-English locale,
   * {local: "", en: "Ready"} gives "Ready", because the empty local text fails the isEmpty check.
   */
  public String getAwbMessage() {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21867, new Class[0], String.class);
    // When a patch supports this method, its result replaces the body below.
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    if (awbMessage == null) {
      return "";
    }
    if (LanguageUtils.isNotEnglish() && !TextUtils.isEmpty(awbMessage.get(LOCAL_MESSAGE))) {
      return awbMessage.get(LOCAL_MESSAGE);
    } else if (!TextUtils.isEmpty(awbMessage.get(EN_MESSAGE))) {
      return awbMessage.get(EN_MESSAGE);
    } else {
      // This fallback catches cases such as an English locale with only {local: "X"}, which
      // returns "X". With several keys, the result is whichever entry the map's iterator yields
      // first.
      Iterator<Map.Entry<String, String>> iterator = awbMessage.entrySet().iterator();
      if (iterator.hasNext()) {
        return iterator.next().getValue();
      }
    }
    return "";
  }

  public boolean isLabelShow() {
    return awbLabel == LABEL_SHOW;
  }
}
