// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.android.picturepicker;

public final class Drawables {
    public static final int ic_grey_delete_unit = R.drawable.ic_grey_delete_unit;
    public static final int ic_pdf = R.drawable.ic_pdf;
    public static final int ic_reupload_circle = R.drawable.ic_reupload_circle;
    public static final int placeholder_shopee = R.drawable.placeholder_shopee;
}
