/*
 * Defines the three steps of the heat map guide as constants, each bundling the resource ids one
 * step needs. Each step holds a title string, a description string, a background drawable, a text
 * colour for the negative button, a positive button label and the id of the dot view that marks
 * the step. The keys are 0, 1 and 2 in declaration order. getGuide turns a stored or passed key
 * back into its step and returns null for any other key. getGuide first lets the Robust patch
 * proxy supply a result before running its own scan.
 */
package com.dalveren.spx.p2p.helper;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;

/**
 * 热力版引导
 */
public enum P2PHeatMapGuideEnum {

    /**
     * 订单密度分布
     */
    ORDER_HEAT(0,
            StringResourceIds.p2p_heat_map_guide_order_heat,
            StringResourceIds.p2p_heat_map_guide_order_heat_des,
            DrawableRes2.bg_heatmap_guide1,
            ColorRes2.font_color_second_50,
            StringResourceIds.next,
            ViewIds.iv_dot0),

    /**
     * 选择地图位置
     */
    SELECTED_LOCATION(1,
            StringResourceIds.p2p_heat_map_guide_location,
            StringResourceIds.p2p_heat_map_guide_location_des,
            DrawableRes2.bg_heatmap_guide2,
            ColorRes2.font_color_second,
            StringResourceIds.next,
            ViewIds.iv_dot1),

    /**
     * 显示骑手位置
     */
    RIDER_LOCATION(2,
            StringResourceIds.p2p_heat_map_guide_rider,
            StringResourceIds.p2p_heat_map_guide_rider_des,
            DrawableRes2.bg_heatmap_guide3,
            ColorRes2.font_color_second,
            StringResourceIds.got_it,
            ViewIds.iv_dot2);

    /**
     * Hook that PatchProxy.proxy consults in getGuide before the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Step key that getGuide matches against; the three constants use 0, 1 and 2.
     */
    public int mGuideKey;
    public int mTitle;
    public int mDes;
    public int mImage;
    /**
     * ORDER_HEAT uses the _50 variant of font_color_second, while the other two steps use the
     * plain colour.
     */
    public int mNegativeTextColor;
    /**
     * The first two steps show next and the last step shows got_it.
     */
    public int mPositiveText;
    /**
     * View id of the dot for this step, one of iv_dot0, iv_dot1 and iv_dot2 in key order.
     */
    public int mDot;

    P2PHeatMapGuideEnum(int key, @StringRes int title,
                        @StringRes int des,
                        @DrawableRes int bg,
                        @ColorRes int negativeTextColor,
                        @StringRes int positiveText,
                        @IdRes int dot) {
        this.mGuideKey = key;
        this.mTitle = title;
        this.mDes = des;
        this.mImage = bg;
        this.mNegativeTextColor = negativeTextColor;
        this.mPositiveText = positiveText;
        this.mDot = dot;
    }

    public int getGuideKey() {

        return mGuideKey;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getDes() {
        return mDes;
    }

    public int getImage() {
        return mImage;
    }

    public int getNegativeTextColor() {
        return mNegativeTextColor;
    }

    public int getPositiveText() {
        return mPositiveText;
    }

    public int getDot() {
        return mDot;
    }

    /**
     * Finds a step by scanning values() and comparing keys. getGuide(1) returns SELECTED_LOCATION,
     * while getGuide(3) or getGuide(-1) matches nothing and returns null, so callers must handle
     * null.
     */
    public static P2PHeatMapGuideEnum getGuide(int guideKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(guideKey)}, null, changeQuickRedirect,
                true, 15802, new Class[]{Integer.TYPE}, P2PHeatMapGuideEnum.class);
        // When the patch proxy reports the call as supported, its result is returned and the scan
        // below is skipped.
        if (result.isSupported) {
            return (P2PHeatMapGuideEnum) result.result;
        }
        for (P2PHeatMapGuideEnum guide : values()) {
            if (guideKey == guide.getGuideKey()) {
                return guide;
            }
        }
        return null;
    }
}
