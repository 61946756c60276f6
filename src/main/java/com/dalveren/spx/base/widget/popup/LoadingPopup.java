/*
 * Lazily builds a single wrap-content PopupWindow holding a loading text view and shows it centred
 * over the activity's content, raised by 40dp. Both show methods share that window: the first call
 * inflates it from the given activity, and later calls reuse it until release(). dismissLoading
 * only hides the window, so its settings and views carry over to the next show.
 */
package com.dalveren.spx.base.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public class LoadingPopup {
    public PopupWindow popupWindow;

    /**
     * Assigned in createPopup; its text and icon are reset on every show.
     */
    public PdaTextView loadingText;

    public void release() {
        // Dismisses the window and drops the reference; the next show call inflates a new popup.
        dismissLoading();
        popupWindow = null;
    }

    public void dismissLoading() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Runs only when popupWindow is null, so the activity passed to later shows is used for
     * anchoring but not for inflation.
     */
    public final void createPopup(@NonNull Activity activity) {
        LayoutInflater inflater =
                (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(LayoutIds.layout_loading_popup, null);

        loadingText = popupView.findViewById(ViewIds.tv_loading);

        popupWindow =
                new PopupWindow(
                        popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showLoadingWithIcon(
            @NonNull Activity activity, CharSequence text, @DrawableRes int iconId) {
        if (popupWindow == null) {
            createPopup(activity);
        }
        loadingText.setText(text);
        loadingText.setRefreshing(false);
        // Places the icon at the start, beside the text; the zeros clear the other drawable
        // positions.
        loadingText.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0);
        // With CENTER gravity, the negative y offset moves the popup up by 40dp from the centre of
        // the content view.
        popupWindow.showAtLocation(
                activity.<View>findViewById(android.R.id.content),
                Gravity.CENTER,
                0,
                -ViewUtils.dpToPx(activity, 40f));
    }

    public void showLoadingWithOutsideTouch(
            @NonNull Activity activity, CharSequence text, @DrawableRes int iconId) {
        if (popupWindow == null) {
            createPopup(activity);
        }
        loadingText.setText(text);
        loadingText.setRefreshing(false);
        // Places the icon above the text instead of beside it.
        loadingText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconId, 0, 0);
        // Set on the shared window, so outside touches stay enabled for later showLoadingWithIcon
        // calls until release recreates the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(
                activity.<View>findViewById(android.R.id.content),
                Gravity.CENTER,
                0,
                -ViewUtils.dpToPx(activity, 40f));
    }
}
