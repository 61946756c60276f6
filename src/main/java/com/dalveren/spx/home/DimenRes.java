// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.home;

public final class DimenRes {
    public static final int activity_horizontal_margin = R.dimen.activity_horizontal_margin;
    public static final int personal_barcode_width = R.dimen.personal_barcode_width;
    public static final int personal_qrcode_height = R.dimen.personal_qrcode_height;
    public static final int personal_qrcode_width = R.dimen.personal_qrcode_width;
}
