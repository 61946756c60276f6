// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class PickupViewIdResources {
    public static final int btn_next = R.id.btn_next;
    public static final int divider_button = R.id.divider_button;
    public static final int ivQrcodeRefresh = R.id.ivQrcodeRefresh;
    public static final int tvFailedRefresh = R.id.tvFailedRefresh;
    public static final int tvFailedSwitchCash = R.id.tvFailedSwitchCash;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_message = R.id.tv_message;
    public static final int tv_qrcode_hint = R.id.tv_qrcode_hint;
    public static final int tv_title = R.id.tv_title;
}
