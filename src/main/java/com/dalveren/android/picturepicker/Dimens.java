// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.android.picturepicker;

public final class Dimens {
    public static final int default_clear_image_padding = R.dimen.default_clear_image_padding;
    public static final int picture_picker_default_item_height = R.dimen.picture_picker_default_item_height;
    public static final int picture_picker_default_item_margin = R.dimen.picture_picker_default_item_margin;
    public static final int picture_picker_default_item_width = R.dimen.picture_picker_default_item_width;
    public static final int showImagePickerLayout_horizontal_padding = R.dimen.showImagePickerLayout_horizontal_padding;
}
