// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.android.picturepicker;

public final class LayoutIds {
    public static final int picture_picker_activity_pick_album_image = R.layout.picture_picker_activity_pick_album_image;
    public static final int picture_picker_common_layout_load_more = R.layout.picture_picker_common_layout_load_more;
    public static final int picture_picker_dialog_take_photo = R.layout.picture_picker_dialog_take_photo;
    public static final int picture_picker_item_album_image = R.layout.picture_picker_item_album_image;
    public static final int picture_picker_item_image_layout = R.layout.picture_picker_item_image_layout;
    public static final int picture_picker_layout_common_title = R.layout.picture_picker_layout_common_title;
    public static final int picture_picker_layout_image_picker = R.layout.picture_picker_layout_image_picker;
    public static final int picture_picker_preview = R.layout.picture_picker_preview;
}
