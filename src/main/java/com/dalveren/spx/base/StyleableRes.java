// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class StyleableRes {
    public static final int[] CircleProgressView = R.styleable.CircleProgressView;
    public static final int CircleProgressView_cpvProgress = R.styleable.CircleProgressView_cpvProgress;
    public static final int CircleProgressView_cpvProgressColor = R.styleable.CircleProgressView_cpvProgressColor;
    public static final int CircleProgressView_cpvProgressStartAngle = R.styleable.CircleProgressView_cpvProgressStartAngle;
    public static final int CircleProgressView_cpvProgressWidth = R.styleable.CircleProgressView_cpvProgressWidth;
    public static final int CircleProgressView_cpvRingColor = R.styleable.CircleProgressView_cpvRingColor;
    public static final int CircleProgressView_cpvRingWidth = R.styleable.CircleProgressView_cpvRingWidth;
    public static final int[] CommonTitle = R.styleable.CommonTitle;
    public static final int CommonTitle_centerTitle = R.styleable.CommonTitle_centerTitle;
    public static final int CommonTitle_rightIcon = R.styleable.CommonTitle_rightIcon;
    public static final int CommonTitle_rightIconSecond = R.styleable.CommonTitle_rightIconSecond;
    public static final int CommonTitle_showBottomDivider = R.styleable.CommonTitle_showBottomDivider;
    public static final int CommonTitle_titleStyle = R.styleable.CommonTitle_titleStyle;
    public static final int[] FlexibleWidthHorizontalTab = R.styleable.FlexibleWidthHorizontalTab;
    public static final int FlexibleWidthHorizontalTab_fhtIndicatorColor = R.styleable.FlexibleWidthHorizontalTab_fhtIndicatorColor;
    public static final int FlexibleWidthHorizontalTab_fhtShowIndicatorBottomDivider = R.styleable.FlexibleWidthHorizontalTab_fhtShowIndicatorBottomDivider;
    public static final int FlexibleWidthHorizontalTab_fhtTabPadding = R.styleable.FlexibleWidthHorizontalTab_fhtTabPadding;
    public static final int FlexibleWidthHorizontalTab_fhtTextColorAnimation = R.styleable.FlexibleWidthHorizontalTab_fhtTextColorAnimation;
    public static final int FlexibleWidthHorizontalTab_fhtTextColorNormal = R.styleable.FlexibleWidthHorizontalTab_fhtTextColorNormal;
    public static final int FlexibleWidthHorizontalTab_fhtTextColorSelected = R.styleable.FlexibleWidthHorizontalTab_fhtTextColorSelected;
    public static final int FlexibleWidthHorizontalTab_fhtTextSize = R.styleable.FlexibleWidthHorizontalTab_fhtTextSize;
    public static final int[] MaxLimitScrollView = R.styleable.MaxLimitScrollView;
    public static final int MaxLimitScrollView_scrollViewMaxHeight = R.styleable.MaxLimitScrollView_scrollViewMaxHeight;
    public static final int MaxLimitScrollView_scrollViewMaxWidth = R.styleable.MaxLimitScrollView_scrollViewMaxWidth;
    public static final int[] SelectTimeView = R.styleable.SelectTimeView;
    public static final int SelectTimeView_displayType = R.styleable.SelectTimeView_displayType;
}
