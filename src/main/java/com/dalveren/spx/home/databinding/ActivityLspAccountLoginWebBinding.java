/*
 * Binds the LSP account login web layout: a LinearLayout root with a close icon and a WebView.
 * inflate creates the views and hands the root to bind. bind looks up both children and builds the
 * binding only if each is present and of the expected class.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ActivityLspAccountLoginWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWebClose;

  @NonNull
  public final WebView webView;

  public ActivityLspAccountLoginWebBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWebClose, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivWebClose = ivWebClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLspAccountLoginWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_lsp_account_login_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLspAccountLoginWebBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      // The close icon comes from iv_lsp_web_close, not from an id matching the field name.
      id = HomeViewIds.iv_lsp_web_close;
      ImageView ivWebClose = (ImageView) rootView.findViewById(id);
      if (ivWebClose == null) {
        break missingId;
      }

      // Looked up before the root cast, so a missing WebView is reported even when the root type
      // is also wrong.
      id = HomeViewIds.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new ActivityLspAccountLoginWebBinding((LinearLayout) rootView, ivWebClose, webView);
    }
    // Only reached through a break, with id naming the first missing view, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
