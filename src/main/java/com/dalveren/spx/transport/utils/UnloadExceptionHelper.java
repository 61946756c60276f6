/*
 * Turns unload exception tag names into LineHaulTagInfo items and shows them in a FlowLabelLayout.
 * initUnloadExceptionView converts the names through convertToUnloadExceptionTags. It then either
 * sets a LineHaulTagAdapter and shows the layout or hides it, and reports whether the layout ended
 * up visible.
 */
package com.dalveren.spx.transport.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.transport.bean.LineHaulTagInfo;
import com.dalveren.spx.transport.ui.adapter.LineHaulTagAdapter;

import java.util.ArrayList;
import java.util.List;

public class UnloadExceptionHelper {

  /**
   * Log tag used for both log lines in this class.
   */
  public static final String TAG = "b";
  public static ChangeQuickRedirect changeQuickRedirect;

  @Nullable
  public static List<LineHaulTagInfo> convertToUnloadExceptionTags(@Nullable List<String> tagList) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {tagList},
            (Object) null,
            changeQuickRedirect,
            true,
            3263,
            new Class[] {List.class},
            List.class);
    if (proxyResult.isSupported) return (List<LineHaulTagInfo>) proxyResult.result;
    // A null or empty input returns null, not an empty list, while a list holding only empty names
    // gives an empty list.
    if (StringCheckUtil.isCollectionEmpty(tagList)) return null;

    List<LineHaulTagInfo> tagInfoList = new ArrayList<>();
    for (String tagName : tagList) {
      // Null and empty names are skipped; each kept name becomes a LineHaulTagInfo built with 1 as
      // its first argument.
      if (!TextUtils.isEmpty(tagName)) {
        tagInfoList.add(new LineHaulTagInfo(1, tagName));
      }
    }

    Logger2.info(TAG, "convertToUnloadExceptionTags tagList=" + tagInfoList);
    return tagInfoList;
  }

  public static boolean initUnloadExceptionView(
      Context context, FlowLabelLayout flowLabelLayout, List<String> unloadExceptionTags) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {context, flowLabelLayout, unloadExceptionTags},
            (Object) null,
            changeQuickRedirect,
            true,
            3262,
            new Class[] {Context.class, FlowLabelLayout.class, List.class},
            boolean.class);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;
    // Without a context or a layout nothing is changed and false is returned.
    if (context == null || flowLabelLayout == null) {
      Logger2.info(TAG, "initUnLoadExceptionView context or unLoadExceptionTagView =null");
      return false;
    }

    List<LineHaulTagInfo> tagList = convertToUnloadExceptionTags(unloadExceptionTags);

    // For a list holding an empty string and null, the converted list is empty, so the layout is
    // hidden and the method returns false.
    if (!StringCheckUtil.isCollectionEmpty(tagList)) {
      LineHaulTagAdapter adapter = new LineHaulTagAdapter(context, tagList);
      flowLabelLayout.setAdapter(adapter);
      flowLabelLayout.setVisibility(View.VISIBLE);
    } else {
      flowLabelLayout.setVisibility(View.GONE);
    }

    return flowLabelLayout.getVisibility() == View.VISIBLE;
  }
}
