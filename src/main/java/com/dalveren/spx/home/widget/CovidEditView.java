/*
 * Shows a two-line result card whose container tint and text colors switch between a normal and an
 * abnormal palette, plus an edit control whose click is handed to the caller. The constructor
 * reads six colors from XML attributes, falling back to fixed defaults, then inflates the layout
 * and caches its four child views. showState picks one palette from its boolean flag. The setters
 * first check areViewsReady and do nothing if any child lookup came back null. The layout and
 * state methods each begin with a PatchProxy check that can return before the body runs.
 */
package com.dalveren.spx.home.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.StyleableIds;

public class CovidEditView extends ConstraintLayout {
    /**
     * Static, so one value is shared by every instance and passed to each PatchProxy.proxy call;
     * when the returned result reports isSupported, the calling method returns without running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConstraintLayout containerLayout;
    public TextView resultText, descText, editText;
    // 默认背景颜色
    public final int normalBgColor;
    /**
     * Applied to resultText and descText respectively by showNormalState.
     */
    public final int normalTitleColor;
    public final int normalDescColor;
    // 异常时背景颜色
    public final int abnormalBgColor;
    /**
     * Applied to resultText and descText respectively by showAbnormalState.
     */
    public final int abnormalTitleColor;
    public final int abnormalDescColor;

    public CovidEditView(Context context) {
        this(context, null);
    }

    public CovidEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CovidEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values come from the XML attributes first, then the style named by defStyleAttr; no
        // default style resource is given, so any attribute still unset takes the parseColor
        // fallback below.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.CustomCovidEditView, defStyleAttr, 0);
        normalBgColor = typedArray.getColor(StyleableIds.CustomCovidEditView_item_normal_bg_color, Color.parseColor("#F5F6F9"));
        normalTitleColor = typedArray.getColor(StyleableIds.CustomCovidEditView_item_normal_title_color, Color.parseColor("#303844"));
        normalDescColor = typedArray.getColor(StyleableIds.CustomCovidEditView_item_normal_desc_color, Color.parseColor("#8C9AA8"));

        abnormalBgColor = typedArray.getColor(StyleableIds.CustomCovidEditView_item_abnormal_bg_color, Color.parseColor("#FFF0F0"));
        abnormalTitleColor = typedArray.getColor(StyleableIds.CustomCovidEditView_item_abnormal_title_color, Color.parseColor("#F32345"));
        // The eight-digit form puts an alpha byte first, so this default is the abnormal title
        // color at 0x80 of 0xFF opacity.
        abnormalDescColor = typedArray.getColor(StyleableIds.CustomCovidEditView_item_abnormal_desc_color, Color.parseColor("#80F32345"));
        // All six reads must happen before recycle, because a recycled TypedArray may not be read
        // again.
        typedArray.recycle();
        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context},
            this, changeQuickRedirect, false, 21147, new Class[]{
                Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the children just attached to it.
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_custom_edit_view, this, true);
        containerLayout = view.findViewById(HomeViewIds.cl_container);
        resultText = view.findViewById(HomeViewIds.tv_result);
        descText = view.findViewById(HomeViewIds.tv_desc);
        editText = view.findViewById(HomeViewIds.tv_edit);
    }

    /**
     * True only when all four lookups found a view; every setter tests this so that a layout
     * missing one id, or an early return from initView, leaves the card unchanged instead of
     * throwing.
     */
    public final boolean areViewsReady() {
        return containerLayout != null && resultText != null && descText != null && editText != null;
    }

    public void showState(String resultContent, String descContent,
            boolean normal) {
        // The flag is boxed as a Byte of 1 or 0 in the argument array, while the declared
        // parameter type stays Boolean.TYPE.
        if (PatchProxy.proxy(
            new Object[]{resultContent, descContent, new Byte(normal ? (byte) 1 : (byte) 0)},
            this, changeQuickRedirect, false, 21148,
            new Class[]{String.class, String.class,
                Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (normal) {
            showNormalState(resultContent, descContent);
        } else {
            showAbnormalState(resultContent, descContent);
        }
    }

    public void showNormalState(String resultContent, String descContent) {
        if (PatchProxy.proxy(new Object[]{resultContent, descContent},
            this, changeQuickRedirect, false, 21149, new Class[]{
                String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!areViewsReady()) {
            return;
        }
        // Tinting recolors the container's existing background drawable instead of replacing it;
        // ColorStateList.valueOf applies the single color in every view state.
        containerLayout.setBackgroundTintList(ColorStateList.valueOf(normalBgColor));
        resultText.setText(resultContent);
        resultText.setTextColor(normalTitleColor);
        descText.setText(descContent);
        descText.setTextColor(normalDescColor);
    }

    public void showAbnormalState(String resultContent, String descContent) {
        if (PatchProxy.proxy(new Object[]{resultContent, descContent},
            this, changeQuickRedirect, false, 21150, new Class[]{
                String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!areViewsReady()) {
            return;
        }
        containerLayout.setBackgroundTintList(ColorStateList.valueOf(abnormalBgColor));
        resultText.setText(resultContent);
        resultText.setTextColor(abnormalTitleColor);
        descText.setText(descContent);
        descText.setTextColor(abnormalDescColor);
    }

    public void setEditClickListener(OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener},
            this, changeQuickRedirect, false, 21151, new Class[]{
                OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!areViewsReady()) {
            return;
        }
        // If any view is missing, the listener is dropped rather than stored, so a later call is
        // needed once the views exist.
        editText.setOnClickListener(clickListener);
    }
}
