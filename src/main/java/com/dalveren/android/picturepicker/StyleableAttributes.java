// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.android.picturepicker;

public final class StyleableAttributes {
    public static final int[] BGAImageView = R.styleable.BGAImageView;
    public static final int BGAImageView_android_src = R.styleable.BGAImageView_android_src;
    public static final int BGAImageView_bga_iv_borderColor = R.styleable.BGAImageView_bga_iv_borderColor;
    public static final int BGAImageView_bga_iv_borderWidth = R.styleable.BGAImageView_bga_iv_borderWidth;
    public static final int BGAImageView_bga_iv_circle = R.styleable.BGAImageView_bga_iv_circle;
    public static final int BGAImageView_bga_iv_cornerRadius = R.styleable.BGAImageView_bga_iv_cornerRadius;
    public static final int BGAImageView_bga_iv_disable_bg = R.styleable.BGAImageView_bga_iv_disable_bg;
    public static final int BGAImageView_bga_iv_imageHeight = R.styleable.BGAImageView_bga_iv_imageHeight;
    public static final int BGAImageView_bga_iv_imageWidth = R.styleable.BGAImageView_bga_iv_imageWidth;
    public static final int BGAImageView_bga_iv_square = R.styleable.BGAImageView_bga_iv_square;
    public static final int[] ClearImageView = R.styleable.ClearImageView;
    public static final int ClearImageView_clear_iv_paddingBottom = R.styleable.ClearImageView_clear_iv_paddingBottom;
    public static final int ClearImageView_clear_iv_paddingTop = R.styleable.ClearImageView_clear_iv_paddingTop;
    public static final int[] CommonTitle = R.styleable.CommonTitle;
    public static final int CommonTitle_centerTitle = R.styleable.CommonTitle_centerTitle;
    public static final int CommonTitle_rightIcon = R.styleable.CommonTitle_rightIcon;
    public static final int CommonTitle_showBottomDivider = R.styleable.CommonTitle_showBottomDivider;
    public static final int CommonTitle_titleStyle = R.styleable.CommonTitle_titleStyle;
    public static final int[] ShowImagesLayout = R.styleable.ShowImagesLayout;
    public static final int ShowImagesLayout_capability_level_picture_preview = R.styleable.ShowImagesLayout_capability_level_picture_preview;
    public static final int ShowImagesLayout_captureType = R.styleable.ShowImagesLayout_captureType;
    public static final int ShowImagesLayout_picturePickerChildAddDrawable = R.styleable.ShowImagesLayout_picturePickerChildAddDrawable;
    public static final int ShowImagesLayout_picturePickerChildBackground = R.styleable.ShowImagesLayout_picturePickerChildBackground;
    public static final int ShowImagesLayout_picturePickerItemHeight = R.styleable.ShowImagesLayout_picturePickerItemHeight;
    public static final int ShowImagesLayout_picturePickerItemOrientation = R.styleable.ShowImagesLayout_picturePickerItemOrientation;
    public static final int ShowImagesLayout_picturePickerItemSpace = R.styleable.ShowImagesLayout_picturePickerItemSpace;
    public static final int ShowImagesLayout_picturePickerItemSpanCount = R.styleable.ShowImagesLayout_picturePickerItemSpanCount;
    public static final int ShowImagesLayout_picturePickerItemWidth = R.styleable.ShowImagesLayout_picturePickerItemWidth;
    public static final int ShowImagesLayout_picturePickerMaxItem = R.styleable.ShowImagesLayout_picturePickerMaxItem;
    public static final int ShowImagesLayout_picturePickerShowMode = R.styleable.ShowImagesLayout_picturePickerShowMode;
    public static final int ShowImagesLayout_picturePickerTransferFile = R.styleable.ShowImagesLayout_picturePickerTransferFile;
    public static final int ShowImagesLayout_picturePickerType = R.styleable.ShowImagesLayout_picturePickerType;
}
