// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.home;

public final class DrawableRes2 {
    public static final int bg_contract_pending_driver = R.drawable.bg_contract_pending_driver;
    public static final int bg_contract_pending_spx = R.drawable.bg_contract_pending_spx;
    public static final int bg_contract_sign_success = R.drawable.bg_contract_sign_success;
    public static final int bg_contract_tag_gray = R.drawable.bg_contract_tag_gray;
    public static final int bg_contract_tag_green = R.drawable.bg_contract_tag_green;
    public static final int bg_contract_tag_red = R.drawable.bg_contract_tag_red;
    public static final int bg_contract_tag_yellow = R.drawable.bg_contract_tag_yellow;
    public static final int bg_rect_edit_text_input_grey = R.drawable.bg_rect_edit_text_input_grey;
}
