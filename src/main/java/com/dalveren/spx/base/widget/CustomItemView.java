/*
 * Builds a configurable list row that inflates one of three layouts according to a style attribute
 * and fills title, subtitle and description text from XML attributes. The constructor reads every
 * attribute into the public fields first. inflateViews then picks the layout, looks up the child
 * views and pushes the stored strings through setTitle, setSubTitle and setDesc. The style value
 * decides both the layout and which view a setter writes to, so it must be set before inflateViews
 * runs.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StyleableRes;
import com.dalveren.spx.base.ViewIds;

public class CustomItemView extends ConstraintLayout {

    //标题
    public String title;
    //副标题
    public String subtitle;
    /**
     * Colour applied to whichever subtitle view the style selects; it comes from
     * item_subtitle_color or a fixed default.
     */
    public int subtitleColor;

    //描述
    public String desc;
    public int descColor;

    public View doubleTextLayout;
    public TextView titleView;
    public TextView subtitle1View;
    public TextView subtitle2View;
    public TextView descView;

    /**
     * Read from item_style, 0 when absent. Style 1 routes the subtitle to subtitle1View, 2 and 4
     * to subtitle2View, and 2 to 4 also drive the description; 0 and any other value ignore both.
     */
    public Integer style;

    public CustomItemView(Context context) {
        this(context, null);
    }

    public CustomItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.CustomItemView, defStyleAttr, 0);
        title = ta.getString(StyleableRes.CustomItemView_item_tile);
        subtitle = ta.getString(StyleableRes.CustomItemView_item_subtitle);
        subtitleColor = ta.getColor(StyleableRes.CustomItemView_item_subtitle_color, Color.parseColor("#FF5722"));
        desc = ta.getString(StyleableRes.CustomItemView_item_desc);
        descColor = ta.getColor(StyleableRes.CustomItemView_item_desc_color, Color.parseColor("#FF8C9AA8"));
        style = ta.getInt(StyleableRes.CustomItemView_item_style, 0);
        ta.recycle();
        // Runs last because the setters it calls read title, subtitle, desc, the colours and style
        // filled above.
        inflateViews(context,null);
    }

    public final void inflateViews(Context context, View view) {
        View inflate;
        // Styles 3 and 4 get their own layouts, while 0, 1, 2 and any other value share
        // item_custom. The lookups below return null for ids the chosen layout does not contain.
        switch (style){
            case 3:
                inflate = LayoutInflater.from(context).inflate(LayoutIds.item_custom_single_text, this, true);
                break;
            case 4:
                inflate = LayoutInflater.from(context).inflate(LayoutIds.item_custom_double_text, this, true);
                break;
            default:
                inflate = LayoutInflater.from(context).inflate(LayoutIds.item_custom, this, true);
                break;
        }
        titleView = inflate.findViewById(ViewIds.tv_title);
        subtitle1View = inflate.findViewById(ViewIds.tv_subtitle1);
        subtitle2View = inflate.findViewById(ViewIds.tv_subtitle2);
        doubleTextLayout = inflate.findViewById(ViewIds.layout_double_text);
        descView = inflate.findViewById(ViewIds.tv_desc1);
        TextView tagView = inflate.findViewById(ViewIds.tv_tag);
        setTitle(title);
        setSubTitle(subtitle);
        setDesc(desc);
    }

    /**
     * Sets a 16dp left margin and keeps the other three margins. The cast needs v's layout params
     * to be ConstraintLayout.LayoutParams, or it throws ClassCastException.
     */
    public void setLeftMargin(View v){
        LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
        layoutParams.setMargins(ViewUtils.dp2px(getContext(),16.0F),layoutParams.topMargin,layoutParams.rightMargin,layoutParams.bottomMargin);
        v.setLayoutParams(layoutParams);
    }

    /**
     * Gives the same 16dp offset as setLeftMargin, but as padding inside the view.
     */
    public void setLeftPadding(View v){
        v.setPadding(ViewUtils.dp2px(getContext(),16.0F),v.getPaddingTop(),v.getPaddingRight(),v.getPaddingBottom());
    }

    public void setTitle(String value) {
        if(titleView == null){
            return;
        }
        // An empty value sets GONE. The non-empty branch sets text and makes the view visible.
        if(TextUtils.isEmpty(value)){
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(value);
        }
    }

    /**
     * An empty value returns at once and leaves the subtitle views as they were. Style 1 shows the
     * value in a padded subtitle1View. Style 2 reveals the double-text block, adds a left margin
     * and continues into the style 4 branch. Style 4 only sets text and colour on subtitle2View,
     * without touching visibility.
     */
    public void setSubTitle(String value) {
        if(TextUtils.isEmpty(value)){
            return;
        }
        switch (style){
            case 1:
                subtitle1View.setVisibility(VISIBLE);
                subtitle1View.setText(value);
                subtitle1View.setTextColor(subtitleColor);
                setLeftPadding(subtitle1View);
                break;
            case 2:
                doubleTextLayout.setVisibility(VISIBLE);
                subtitle2View.setText(value);
                subtitle2View.setTextColor(subtitleColor);
                setLeftMargin(subtitle2View);
                // falls through
            case 4:
                subtitle2View.setTextColor(subtitleColor);
                subtitle2View.setText(value);
                break;
        }

    }


    /**
     * Under style 2, 3 or 4 an empty value goes to setDescText, which hides descView; other styles
     * do nothing. A non-empty value under style 2 also reveals the double-text block.
     */
    public void setDesc(String value) {
        if(TextUtils.isEmpty(value)){
            if(style == 2 || style == 3 || style == 4){
                setDescText(value);
            }
            return;
        }
        switch (style){
            case 2:
                doubleTextLayout.setVisibility(VISIBLE);
                setDescText(value);
                break;
            case 3:
                setDescText(value);
                break;
            case 4:
                setDescText(value);
                break;
        }
    }

    /**
     * Every "|" is widened with two spaces on each side before highlighting, so "A|B" becomes "A
     * |  B".
     */
    public final void setDescText(String text) {
        if (TextUtils.isEmpty(text)) {
            descView.setVisibility(GONE);
        } else {
            descView.setVisibility(VISIBLE);
            descView.setTextColor(descColor);
            // colours the "|" separators
            descView.setText(ViewUtils.highlightText(text.replace("|", "  |  "), "|",
                    2139921064));
        }
    }
}
