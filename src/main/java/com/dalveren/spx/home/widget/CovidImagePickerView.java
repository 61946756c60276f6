/*
 * Shows a description line above a ShowImagesLayout child, with the description text coming from
 * an XML attribute. The constructor reads the description before calling initView, because
 * initView writes it into descText right after inflating. getShowImagesLayout hands the
 * ShowImagesLayout child to callers so they can drive it directly.
 */
package com.dalveren.spx.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.StyleableIds;

public class CovidImagePickerView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String description;

    public ShowImagesLayout imagePickerLayout;
    public TextView descText;

    public CovidImagePickerView(Context context) {
        this(context, null);
    }

    public CovidImagePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CovidImagePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.CovidImagePickerView, defStyleAttr, 0);
        // getString returns null when the attribute is absent; TextView.setText treats null as
        // empty text, so the description line is then blank.
        description = typedArray.getString(StyleableIds.CovidImagePickerView_item_description);
        typedArray.recycle();
        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context},
            this, changeQuickRedirect, false, 21152, new Class[]{
                Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // attachToRoot is true, so the returned view is this one and the lookups search its new
        // children.
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_custom_image_picker_view, this, true);
        descText = view.findViewById(HomeViewIds.tv_desc);
        descText.setText(description);
        imagePickerLayout = view.findViewById(HomeViewIds.image_picker_layout);
    }

    /**
     * Returns null if initView returned early through the proxy check or the layout has no view
     * with that id.
     */
    public ShowImagesLayout getShowImagesLayout() {
        return imagePickerLayout;
    }
}
