/*
 * Turns a photo bitmap into a watermark view. The watermark layout is inflated with the bitmap as
 * its background, inside a new FrameLayout that holds it. Texts from the bean are then filled in,
 * and text sizes and spacer heights are multiplied by the ratio of the bitmap width to 360dp. The
 * constructor calls bindViews at once, so the container, view and bean must be set before that
 * call. updateMaxSize reports the bitmap's pixel size as the size limit.
 */
package com.dalveren.spx.base.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.bean.PodWaterMarkBean;
import com.dalveren.spx.base.DimenIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.widget.helper.LayoutViewHelper;

public class PodWaterMarkView extends LayoutViewHelper {

    public final PodWaterMarkBean bean;
    public final int imageWidth;
    public final int imageHeight;
    /**
     * Ratio of the bitmap width in pixels to 360dp in device pixels. For example, a 1080px-wide
     * bitmap on a density-2 screen (360dp = 720px) gives 1.5, and on a density-3 screen (360dp =
     * 1080px) gives 1.0.
     */
    public final float scale;

    public static PodWaterMarkView fromLayout(Context context, @NonNull Bitmap bitmap,
            @NonNull PodWaterMarkBean bean) {
        FrameLayout fl = new FrameLayout(context);
        // Passing the FrameLayout as parent with attachToRoot false lets the inflater build
        // FrameLayout layout params from the layout's root attributes; the view is attached by
        // hand two lines later.
        View view = LayoutInflater.from(context).inflate(LayoutIds.layout_water_mark_view, fl, false);
        view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
        fl.addView(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            LegacyLogUtils.logVerbose("fromLayoutRes lp width = " + lp.width + ", height=" + lp.height);
        }
        return new PodWaterMarkView(fl, view, bitmap, bean);
    }

    public PodWaterMarkView(@Nullable FrameLayout container,
            @NonNull View view,
            @NonNull Bitmap bitmap,
            @NonNull PodWaterMarkBean bean) {
        this.container = container;
        this.view = view;
        this.imageWidth = bitmap.getWidth();
        this.imageHeight = bitmap.getHeight();

        // The bean must be assigned before bindViews runs, because bindViews reads it; the scale
        // likewise needs imageWidth set first.
        this.bean = bean;
        // scale relative to a 360dp-wide layout
        this.scale = (float) imageWidth / ViewUtils.dpToPx(AppContextHolder.getContext(), 360.0f);
        bindViews();
    }

    public final void bindViews() {
        TextView tvShootTime = (TextView) findView(ViewIds.tv_shoottime);
        View spaceBetweenTimeDistrict = findView(ViewIds.space_between_time_district);
        TextView tvDistrict = (TextView) findView(ViewIds.tv_districtinfo);
        TextView tvCity = (TextView) findView(ViewIds.tv_cityinfo);
        TextView tvGeoinfo = (TextView) findView(ViewIds.tv_geoinfo);
        View spaceBetweenGeoDriver = findView(ViewIds.space_between_geo_driver);
        TextView tvDriverInfo = (TextView) findView(ViewIds.tv_driverinfo);

        String cityStr = bean.getCityInfoStr();
        String districtStr = bean.getDistrictInfoStr();
        tvDriverInfo.setText(bean.getTrackingNumberAndDriverInfo());
        ViewUtils.setText(tvGeoinfo, bean.getGeoInfo());
        ViewUtils.setText(tvCity, cityStr);
        ViewUtils.setText(tvDistrict, districtStr);

        // With no shoot time, the time text is made INVISIBLE, so it still takes up its space. The
        // spacer below it is made GONE and takes no space at all.
        if (TextUtils.isEmpty(bean.getShootTime())) {
            tvShootTime.setVisibility(View.INVISIBLE);
            spaceBetweenTimeDistrict.setVisibility(View.GONE);
        } else {
            tvShootTime.setText(bean.getShootTime());
        }

        // The spacer above the driver line is removed only when all three location texts are
        // empty. If any one of them has text, the spacer stays.
        if (TextUtils.isEmpty(bean.getGeoInfo()) &&
                TextUtils.isEmpty(districtStr) &&
                TextUtils.isEmpty(cityStr)) {
            spaceBetweenGeoDriver.setVisibility(View.GONE);
        }
        // setTextSize(float) takes scaled-pixel units, so each line gets 14.4sp times the scale;
        // with scale 1.5 that is 21.6sp.
        tvShootTime.setTextSize(14.4f * scale);
        tvDistrict.setTextSize(14.4f * scale);
        tvCity.setTextSize(14.4f * scale);
        tvGeoinfo.setTextSize(14.4f * scale);
        tvDriverInfo.setTextSize(14.4f * scale);

        int padding = view.getContext().getResources().getDimensionPixelSize(DimenIds.base_label_filter_text_padding);
        ViewGroup.LayoutParams lp = spaceBetweenTimeDistrict.getLayoutParams();
        // Pixel padding from the dimension resource, scaled and truncated by the int cast: 8px at
        // scale 1.5 gives 12. Heights are set even on spacers already made GONE.
        lp.height = (int) (padding * scale);
        spaceBetweenTimeDistrict.setLayoutParams(lp);

        lp = spaceBetweenGeoDriver.getLayoutParams();
        lp.height = (int) (padding * scale);
        spaceBetweenGeoDriver.setLayoutParams(lp);
    }

    @Override
    public void updateMaxSize() {
        // The maximum size is the source bitmap's own pixel size, not the size of any screen.
        this.maxWidth = this.imageWidth;
        this.maxHeight = this.imageHeight;
    }
}
