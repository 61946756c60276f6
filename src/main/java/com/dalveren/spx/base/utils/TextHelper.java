/*
 * Display text helpers. One shortens a string to fit a width measured with a TextView's paint: it
 * keeps the part from the last splitter onward behind "..." and trims characters off the end of
 * what comes before. The other keeps only ASCII digits.
 */
package com.dalveren.spx.base.utils;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TextHelper {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 智能截断文本, 默认从中间截断, 如果没长出最大宽度, 原样返回.
   *
   * @param tv TextView
   * @param text 需要截断的文本
   * @param splitter 分割的字符, 如果没有找到, 原样返回, 注意例如没找到下划线就不分割
   * @param maxContentWidth 文本的最大长度, 如果小于等于 0, 原样返回.
   * @return 截断后的文本
   */
  public static String ellipsizeText(
      @NonNull TextView tv, String text, String splitter, float maxContentWidth) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[]{tv, text, splitter, new Float(maxContentWidth)},
            null,
            changeQuickRedirect,
            true,
            13773,
            new Class[]{TextView.class, String.class, String.class, float.class},
            String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }

    if (TextUtils.isEmpty(text)
        || TextUtils.isEmpty(splitter)
        || maxContentWidth <= 0) {
      return text;
    }

    // Measured with the TextView's current paint, so the result depends on its text size and
    // typeface at the time of the call.
    if (maxContentWidth >= tv.getPaint().measureText(text)) {
      return text;
    }

    // Uses the last occurrence, so for "a_b_c" with "_" the kept tail is "..._c".
    int splitterIndex = text.lastIndexOf(splitter);
    if (splitterIndex == -1) {
      return text;
    }

    String head = text.substring(0, splitterIndex);
    String tail = "..." + text.substring(splitterIndex);

    float headWidth = tv.getPaint().measureText(head);
    float tailWidth = tv.getPaint().measureText(tail);
    // If "..." plus the tail alone doesn't fit, the whole text is returned unshortened rather than
    // cut further.
    if (tailWidth >= maxContentWidth) {
      return text;
    }

    // Drops one character at a time from the end of head and re-measures. Because the tail fits by
    // itself, the loop always ends with a fitting result, at worst when head is empty, e.g.
    // "long_name_07" becomes some leading part of "long_name" followed by "..._07".
    while ((headWidth + tailWidth) > maxContentWidth && !head.isEmpty()) {
      head = head.substring(0, head.length() - 1);
      headWidth = tv.getPaint().measureText(head);
    }
    return head + tail;
  }

  @NonNull
  public static String extractDigits(String text) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[]{text}, null, changeQuickRedirect, true, 13774, new Class[]{String.class}, String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    if (TextUtils.isEmpty(text)) {
      return "";
    }
    StringBuilder stringBuilder = new StringBuilder();
    for (char c : text.toCharArray()) {
      // Only '0'–'9' are kept; other Unicode digits are dropped. For example, "A-12 b3" gives
      // "123".
      if ('0' <= c && c <= '9') {
        stringBuilder.append(c);
      }
    }
    return stringBuilder.toString();
  }
}
